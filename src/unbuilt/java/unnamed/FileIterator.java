/*
 * Walks one directory level: the root's children are listed lazily on the first call and returned
 * one by one, then the root itself is returned, and every call after that returns null.
 */
package unnamed;

import java.io.File;

public final class FileIterator extends WalkState {
    public boolean rootReturned;
    public File[] files;
    public int index;
    public boolean listFailed;

    @Override
    public final File nextFile() {
        if (!this.listFailed && this.files == null) {
            File[] listedFiles = this.root.listFiles();
            this.files = listedFiles;
            if (listedFiles == null) {
                // A null listing, as for a plain file or an I/O error, is recorded so listing is
                // not retried and only the root comes back.
                this.listFailed = true;
            }
        }
        File[] fileArr = this.files;
        if (fileArr != null) {
            int i = this.index;
            if (i < fileArr.length) {
                this.index = i + 1;
                return fileArr[i];
            }
        }
        if (this.rootReturned) {
            return null;
        }
        this.rootReturned = true;
        return this.root;
    }

    public FileIterator(File file) {
        super(file);
    }
}
