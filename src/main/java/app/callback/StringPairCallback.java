/*
 * Callback that receives a path together with a result string.
 */
package app.callback;

public interface StringPairCallback {
    void onResult(String path, String result);
}
