// Stand-in for the unchecked wrapper of a remote call failure of Google Play services (not served by any registry).
package errors;

import android.os.RemoteException;

public class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
