// Stand-in for Google Mobile Ads' flag registry (not served by any registry): every flag answers
// its default value.
package adsinit;

import com.google.android.gms.internal.ads.AdFlag;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(AdFlag flag) {
            return flag.getValue();
        }
    }
}
