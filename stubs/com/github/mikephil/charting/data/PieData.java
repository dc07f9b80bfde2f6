// Stand-in for MPAndroidChart's PieData (not served by any registry): the data sets and their
// combined value ranges.
package com.github.mikephil.charting.data;

import java.util.List;

public final class PieData {
    public float yMax, yMin, xMax, xMin, leftAxisMax, leftAxisMin, rightAxisMax, rightAxisMin;
    public List<PieDataSet> dataSets;
}
