/*
 * Carries an int mode into ExportState as an ExportListener and has no behaviour of its own.
 */
package app.bridge;

/**
 * The export listener the home screen's subject chooser hands to ExportState; mode names the caller.
 */
public final class ExportCallback implements ExportListener {
    public final int mode;

    public ExportCallback(int mode) {
        this.mode = mode;
    }
}
