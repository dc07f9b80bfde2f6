/*
 * Shows each string of the array as one row of the platform's simple_list_item_1 layout, whose
 * single text view receives the string.
 */
package ui;

import android.content.Context;

import android.widget.ArrayAdapter;

/**
 * One plain text row per string, for the lists of the info screen.
 */
public final class StringListAdapter extends ArrayAdapter<String> {

    public StringListAdapter(Context context, String[] rows) {
        super(context, android.R.layout.simple_list_item_1, rows);
    }
}
