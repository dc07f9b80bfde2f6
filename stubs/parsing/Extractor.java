// Stand-in for a change-set extractor of the Google Mobile Ads SDK internals (not served by any registry).
package parsing;

import com.google.android.gms.internal.ads.AdChangeSet;

import java.util.ArrayDeque;

public interface Extractor {
    void extract(AdChangeSet changeSet, ArrayDeque queue, String name);
}
