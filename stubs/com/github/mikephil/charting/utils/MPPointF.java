// Stand-in for MPAndroidChart's MPPointF (not served by any registry): a point.
package com.github.mikephil.charting.utils;

public final class MPPointF {
    public float x;
    public float y;

    public MPPointF(int value) {
        x = value;
        y = value;
    }

    /**
     * A new point on each call; MPAndroidChart takes points from a pool, to be given back with
     * recycleInstance.
     */
    public static MPPointF getInstance(float x, float y) {
        MPPointF point = new MPPointF(0);
        point.x = x;
        point.y = y;
        return point;
    }
}
