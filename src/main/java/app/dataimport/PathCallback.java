package app.dataimport;

// Callback-Interface zur Rückgabe des ausgewählten Pfads
public interface PathCallback {
    /**
     * Receives the selected path as a String.
     */
    void onPathSelected(String path);
}
