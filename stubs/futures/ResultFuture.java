// Stand-in for the settable future of the Google Mobile Ads SDK internals (not served by any registry), the base of SettableAdFuture: completed once with a value or an error.
package futures;

public class ResultFuture {
    private static final Object NULL = new Object();

    /** Null while open; then the value, NULL or a Failure. */
    public volatile Object value;

    public synchronized boolean complete(Object result) {
        if (value != null) {
            return false;
        }
        value = result == null ? NULL : result;
        notifyAll();
        return true;
    }

    public synchronized boolean fail(Throwable error) {
        if (value != null) {
            return false;
        }
        value = new Failure(error);
        notifyAll();
        return true;
    }

    public boolean set(Object result) {
        return complete(result);
    }

    public boolean setException(Throwable error) {
        return fail(error);
    }

    static final class Failure {
        final Throwable error;

        Failure(Throwable error) {
            this.error = error;
        }
    }
}
