// Stand-in for the object wrapper of Google Play services (not served by any registry): holds one object.
package wrapping;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class WrappedObject implements IObjectWrapper {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
