/*
 * Shows a preference dialog with a grid of color swatches. onCreate copies the choices, shape,
 * size, column count and current color from the Pref_ColorChooserDialog. onBindDialogView then
 * builds the grid from them. Clicks are routed through ItemClickRouter and update selectedColor.
 * Only a positive close hands that color to the preference's change listener and then stores it.
 */
package pickers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import de.zalrerio.karteikarten.Preference.Pref_ColorChooserDialog;

import androidx.preference.PreferenceDialogFragmentCompat;

import de.zalrerio.karteikarten.R;

public class ColorChooserDialog extends PreferenceDialogFragmentCompat
{
    public Context context;                 // Context required for resource resolution
    public ColorAdapter adapter;
    public int selectedColor;
    public int[] colorChoices;
    public int swatchSize;
    public int swatchShape;
    public int columnCount;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Fields read here must be set before onBindDialogView builds the grid and adapter.
        super.onCreate(savedInstanceState);

        // Load values from the preference
        colorChoices = ((Pref_ColorChooserDialog) getPreference()).colors;
        swatchShape = ((Pref_ColorChooserDialog) getPreference()).swatchShape;
        swatchSize = ((Pref_ColorChooserDialog) getPreference()).swatchSize;
        columnCount = ((Pref_ColorChooserDialog) getPreference()).columns;
        selectedColor = ((Pref_ColorChooserDialog) getPreference()).color;
        context = getContext();
    }

    @Override
    public final void onBindDialogView(View view)
    {
        super.onBindDialogView(view);

        GridView gridView = view.findViewById(R.id.colorc_grid);
        gridView.setNumColumns(columnCount);
        // Kind 0 makes the router cast its owner to this dialog, so a click updates selectedColor
        // and the adapter's highlight.
        gridView.setOnItemClickListener(new ItemClickRouter(this, 0));

        // The adapter is created once and kept on later binds, so its color list is fixed from the
        // first bind.
        if (adapter == null)
        {
            adapter = new ColorAdapter(this);
        }

        // Copies the dialog's current choice into the adapter so the grid highlights it when first
        // shown.
        adapter.selectedColor = selectedColor;
        adapter.notifyDataSetChanged();

        gridView.setAdapter(adapter);
    }

    @Override
    public final void onDialogClosed(boolean positiveResult)
    {
        // On cancel nothing is written, and a color picked in the grid is dropped.
        if (positiveResult)
        {
            int newValue = selectedColor;

            ((Pref_ColorChooserDialog) getPreference()).callChangeListener(newValue);
            ((Pref_ColorChooserDialog) getPreference()).setColor(newValue);
        }
    }

}
