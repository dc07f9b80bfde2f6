// Stand-in for the call builder of Google Play services (not served by any registry): its kind and the runner of the call.
package callbuilder;

import calls.RemoteCallRunner;

public final class CallBuilder {
    public final int kind;
    public RemoteCallRunner runner;

    public CallBuilder(int kind, boolean flag) {
        this.kind = kind;
    }
}
