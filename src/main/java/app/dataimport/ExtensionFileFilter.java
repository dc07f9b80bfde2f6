/*
 * Accepts readable plain files and, when the chooser has an extension, only those whose lowercased
 * name ends with it. Directories are refused, since DirectoryFilter lists them.
 */
package app.dataimport;

import java.io.File;
import java.io.FileFilter;

public final class ExtensionFileFilter implements FileFilter {
    public final FileChooser chooser;

    public ExtensionFileFilter(FileChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public final boolean accept(File file) {
        if (!file.isDirectory()) {
            if (!file.canRead()) {
                return false;
            }
            FileChooser chooser = this.chooser;
            if (chooser.extension == null) {
                return true;
            }
            // chooser.extension is read on each call, so a change takes effect on the next
            // listing.
            return file.getName().toLowerCase().endsWith(chooser.extension);
        }
        return false;
    }
}
