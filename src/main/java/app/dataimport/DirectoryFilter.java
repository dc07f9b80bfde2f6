package app.dataimport;

import java.io.File;
import java.io.FileFilter;

/**
 * Only readable directories pass, so unreadable folders never appear in the list.
 */
public final class DirectoryFilter implements FileFilter {
    public DirectoryFilter() {
    }

    @Override
    public final boolean accept(File file) {
        return file.isDirectory() && file.canRead();
    }
}
