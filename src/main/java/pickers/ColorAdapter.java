/*
 * Adapts a ColorChooserDialog's color choices for a grid. Each cell shows one color as a sized,
 * bordered swatch drawable. A cell's background highlights it when its color equals selectedColor,
 * which the owning dialog and its click handler update before calling notifyDataSetChanged.
 */
package pickers;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import de.zalrerio.karteikarten.R;

public final class ColorAdapter extends BaseAdapter
{
    public final ColorChooserDialog dialog;
    public int selectedColor;
    /**
     * Holds the boxed Integer colors copied from the dialog's colorChoices, in order, at
     * construction; later changes to that array are not seen.
     */
    public final ArrayList colors = new ArrayList();

    public ColorAdapter(ColorChooserDialog chooser)
    {
        dialog = chooser;
        int[] colorChoices = chooser.colorChoices;
        for (int j = 0; j < colorChoices.length; j++) {
            colors.add(colorChoices[j]);
        }
    }

    @Override
    public final int getCount()
    {
        return colors.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return colors.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The item id is the color value itself, so two equal colors in the list share one id.
        return ((Integer) colors.get(position)).intValue();
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        ColorChooserDialog colorChooserDialog = dialog;
        // A recycled cell is reused as is; only a fresh one is inflated from the layout.
        if (view == null)
        {
            view = LayoutInflater.from(colorChooserDialog.getActivity()).inflate(R.layout.colorc_cell, parent, false);
        }
        // Swatch size converted from dp to pixels
        int px = (int) (colorChooserDialog.context.getResources().getDisplayMetrics().density * colorChooserDialog.swatchSize);
        // Example of the size above: density 2.0 and swatchSize 40 give an 80 px square image.
        int ci = (Integer) this.colors.get(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.colorc_cell_image);
        imageView.getLayoutParams().width = px;
        imageView.getLayoutParams().height = px;
        imageView.getContext().getResources();
        Drawable drawable = imageView.getDrawable();
        GradientDrawable gd;
        // A recycled cell keeps its existing GradientDrawable and so keeps its shape; the shape is
        // chosen only when a new drawable is built.
        if (drawable instanceof GradientDrawable)
        {
            gd = (GradientDrawable) drawable;
        }
        else
        {
            gd = new GradientDrawable();
            // GradientDrawable shape 1 is OVAL and 0 is RECTANGLE, so any swatchShape other than 1
            // gives a rectangle.
            if (colorChooserDialog.swatchShape == 1)
            {
                gd.setShape(1);
            }
            else
            {
                gd.setShape(0);
            }
        }
        int bgColor = ContextCompat.getColor(colorChooserDialog.context, R.color.swatch_border);
        gd.setColor(ci);
        // The border is 2 pixels wide, not scaled by density like the swatch size.
        gd.setStroke(2, bgColor);
        imageView.setImageDrawable(gd);
        // Selection is matched by color value, so equal colors at several positions are all
        // highlighted.
        if (ci == this.selectedColor)
        {
            view.setBackgroundColor(ContextCompat.getColor(colorChooserDialog.context, R.color.chooser_selected));
        }
        else
        {
            view.setBackgroundColor(ContextCompat.getColor(colorChooserDialog.context, R.color.chooser_background));
        }
        return view;
    }
}
