// Stand-in for MPAndroidChart's PieDataSet (not served by any registry): the fields the fragment sets.
package com.github.mikephil.charting.data;

import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

public final class PieDataSet {
    /** Slice colours, one per entry in order. */
    public List<Integer> colors;
    /** Value text colours. */
    public List<Integer> valueColors;
    public String label;
    /** Axis (1 left, 2 right). */
    public int axisDependency;
    public boolean highlightEnabled;
    /** Formatter of the value labels. */
    public ValueFormatter valueFormatter;
    /** Shape of the set's legend marks (3 default), their size and line width. */
    public int form;
    public float formSize, formLineWidth;
    /** Draw the value labels. */
    public boolean drawValues;
    public MPPointF iconsOffset;
    /** Value text size in pixels. */
    public float valueTextSize;
    public boolean visible;
    /** The entries. */
    public List<PieEntry> entries;
    /** Largest and smallest value, largest and smallest x. */
    public float yMax, yMin, xMax, xMin;
    /** Space between slices in pixels. */
    public float sliceSpace;
    /** How far a selected slice moves out, in pixels. */
    public float selectionShift;
    /** Where the labels sit (1 inside the slice, 2 outside) and the lines to outside labels. */
    public int xValuePosition, yValuePosition, valueLineColor;
    public float valueLineWidth, valueLinePart1OffsetPercentage, valueLinePart1Length;
    public float valueLinePart2Length;
    public boolean valueLineVariableLength;
}
