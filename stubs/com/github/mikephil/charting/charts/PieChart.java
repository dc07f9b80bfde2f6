// Stand-in for MPAndroidChart's PieChart (not served by any registry): draws each entry of the
// first data set as a plain slice in the data set's colours, its value labelled by the set's
// formatter, the description and a legend wrapped to the chart's width.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends View {
    private PieData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private boolean drawHole = true;
    private boolean rotationEnabled = true;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Kept for the caller; this stand-in does not turn the chart by touch. */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeft = offset;
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRight = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without data here, where MPAndroidChart draws its no-data text in the
        // middle of the chart.
        if (data == null || data.dataSets == null || data.dataSets.isEmpty()) {
            return;
        }
        PieDataSet set = data.dataSets.get(0);
        List<PieEntry> entries = set.entries;
        float density = getResources().getDisplayMetrics().density;
        float formSize = legend.formSize * density;
        float lineHeight = Math.max(formSize, legend.textSize) * 1.8f;
        float total = 0f;
        for (PieEntry entry : entries) {
            total += entry.value;
        }

        // Legend lines: each entry is a colour square and its label, wrapped at the chart's width
        paint.setTextSize(legend.textSize);
        float left = extraLeft * density, right = getWidth() - extraRight * density;
        float[] legendX = new float[entries.size()];
        int[] legendLine = new int[entries.size()];
        float x = left;
        int lines = 1;
        for (int n = 0; n < entries.size(); n++) {
            float width = formSize * 1.5f + paint.measureText(entries.get(n).label) + formSize;
            if (x > left && x + width > right) {
                x = left;
                lines++;
            }
            legendX[n] = x;
            legendLine[n] = lines - 1;
            x += width;
        }
        // The legend always sits at the bottom in rows from the left, and its alignment and
        // orientation fields are not read; MPAndroidChart places the legend by them.
        float legendTop = getHeight() - extraBottom * density - lines * lineHeight;

        // The pie fills the rest, below the description
        float top = extraTop * density;
        if (description.text != null && description.position != null) {
            top = Math.max(top, description.position.y + description.textSize / 2f);
        }
        float bottom = legendTop;
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        for (int n = 0; total > 0f && n < entries.size(); n++) {
            float sweep = entries.get(n).value / total * 360f;
            if (sweep <= 0f) {
                continue;
            }
            paint.setColor(set.colors.get(n % set.colors.size()));
            // The slice space is taken off each sweep as degrees, where MPAndroidChart converts it
            // from dp and cuts a gap of that width between slices.
            canvas.drawArc(oval, angle + set.sliceSpace / 2f, Math.max(0f, sweep - set.sliceSpace), true, paint);
            angle += sweep;
        }
        // Only the hole is drawn; MPAndroidChart also draws a translucent circle around it by
        // default, at 55% of the radius.
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius / 2f, paint);
        }

        // Value labels in the middle of each slice
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.valueTextSize);
        angle = 270f;
        for (int n = 0; total > 0f && n < entries.size(); n++) {
            PieEntry entry = entries.get(n);
            float sweep = entry.value / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) {
                continue;
            }
            float sx = cx + (float) Math.cos(middle) * radius * 0.65f;
            float sy = cy + (float) Math.sin(middle) * radius * 0.65f;
            if (set.drawValues && set.valueFormatter != null) {
                paint.setColor(set.valueColors.get(n % set.valueColors.size()));
                canvas.drawText(set.valueFormatter.getFormattedValue(entry.value), sx, sy, paint);
            }
            if (drawEntryLabels) {
                paint.setColor(entryLabelColor);
                canvas.drawText(entry.label, sx, sy + set.valueTextSize, paint);
            }
        }

        // Description at its position
        if (description.text != null && description.position != null) {
            // Drawn only when a position is set; MPAndroidChart draws a description without a
            // position at the chart's bottom right.
            paint.setTextAlign(description.textAlign);
            paint.setTextSize(description.textSize);
            paint.setColor(description.textColor);
            canvas.drawText(description.text, description.position.x, description.position.y, paint);
        }

        // Legend
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(legend.textSize);
        for (int n = 0; n < entries.size(); n++) {
            float y = legendTop + legendLine[n] * lineHeight + lineHeight / 2f;
            paint.setColor(set.colors.get(n % set.colors.size()));
            canvas.drawRect(legendX[n], y - formSize / 2f, legendX[n] + formSize, y + formSize / 2f, paint);
            paint.setColor(legend.textColor);
            canvas.drawText(entries.get(n).label, legendX[n] + formSize * 1.5f, y + legend.textSize / 3f, paint);
        }
    }
}
