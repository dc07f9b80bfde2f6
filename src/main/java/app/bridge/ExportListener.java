package app.bridge;

/**
 * Receiver of an export, handed to ExportState when the export is set up.
 */
public interface ExportListener {
}
