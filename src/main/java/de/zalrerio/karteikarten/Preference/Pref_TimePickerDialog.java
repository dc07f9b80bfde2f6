/*
 * Keeps a time as a string preference and mirrors it in the row summary, with the time-picker
 * dialog layout set in every constructor. setTime is the one path that stores the time, persists
 * it and updates the summary. Both onSetInitialValue overloads go through setTime with the
 * persisted value or the XML default.
 */
package de.zalrerio.karteikarten.Preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import de.zalrerio.karteikarten.R;

public class Pref_TimePickerDialog extends DialogPreference {
    public String time;

    public Pref_TimePickerDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All four constructors assign the same dialog layout. Keep them in step when changing it.
        setDialogLayoutResource(R.layout.timepicker_dialog);
    }

    public Pref_TimePickerDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 0);
        setDialogLayoutResource(R.layout.timepicker_dialog);
    }

    public Pref_TimePickerDialog(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setDialogLayoutResource(R.layout.timepicker_dialog);
    }

    public Pref_TimePickerDialog(Context context) {
        super(context, null);
        setDialogLayoutResource(R.layout.timepicker_dialog);
    }

    public final void setTime(String time) {
        this.time = time;
        persistString(this.time);
        setSummary("gewählte Uhrzeit: " + this.time + " Uhr");
    }

    @Override
    public final Object onGetDefaultValue(TypedArray a, int index) {
        // Returns null when the attribute is missing, and onSetInitialValue then uses the current
        // time field instead.
        return a.getString(index);
    }

    @Override
    public final void onSetInitialValue(Object defaultValue) {
        // getPersistedString returns the stored string when one exists, otherwise the XML default
        // or the current time field.
        setTime(getPersistedString(defaultValue == null ? time : (String) defaultValue));
        setSummary("gewählte Uhrzeit: " + this.time + " Uhr");
    }

    @Override
    public final void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        if (restorePersistedValue) {
            setTime(getPersistedString(time));
        } else {
            // Without restoring, the XML default overwrites whatever value was persisted before.
            setTime((String) defaultValue);
        }
    }

}
