/*
 * Holds three public static int arrays of identifiers for other code to read. The class is
 * abstract and declares no methods, so it serves only as a holder for these constants, and any
 * caller can overwrite their elements.
 */
package attrs;

public abstract class Attrs {

    public static final int[] firstAttrIds = {
            16843173,
            16843551,
            16844359,
            2130968630,
            2130969121
    };

    public static final int[] secondAttrIds = {
            2130969011,
            2130969012,
            2130969013,
            2130969014,
            2130969015,
            2130969016,
            2130969017
    };

    public static final int[] thirdAttrIds = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969009,
            2130969018,
            2130969019,
            2130969020,
            2130969659
    };
}
