// Stand-in for MPAndroidChart's MPPointF (not served by any registry): a point, b = x, c = y.
package j1;

public final class b_2 {
    public float b;
    public float c;

    public b_2(int value) {
        b = value;
        c = value;
    }

    public static b_2 b(float x, float y) {
        b_2 point = new b_2(0);
        point.b = x;
        point.c = y;
        return point;
    }
}
