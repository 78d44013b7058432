/*
 * Wraps one FileSystemBase and sends each operation on to it, keeping the delegate as its only
 * state. Most methods first call getClass() on their arguments, so a null argument throws
 * NullPointerException before the delegate is reached. sink checks each ancestor with the
 * inherited exists, then creates the missing ones through this class's own createDirectory before
 * asking the delegate for the sink. close closes the delegate, so the wrapper owns its lifetime.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Passes calls to the delegate. sink adds parent creation, list adds sorting, and metadataOrNull
 * rebuilds symlink entries.
 */
public final class ForwardingFileSystem extends FileSystemBase {
    public final FileSystemBase delegate;

    public ForwardingFileSystem(FileSystemBase delegate) {
        super();
        // A null delegate fails here at construction rather than on the first forwarded call.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final OpenFile openReadOnly(FilePath file) {
        return this.delegate.openReadOnly(file);
    }

    @Override
    public final DataSink sink(FilePath file, boolean mustCreate) {
        FilePath parent = file.parent();
        if (parent != null) {
            // Create the missing parent directories first, outermost first.
            DoubleEndedQueue missingDirs = new DoubleEndedQueue();

            // For example, writing a/b/c/f when only a exists creates a/b, then a/b/c, before
            // opening f.
            while(parent != null && !exists(parent)) {
                // The walk goes from the innermost parent outward, so addFirst leaves the
                // outermost missing directory at the head of the queue.
                missingDirs.addFirst(parent);
                parent = parent.parent();
            }

            Iterator iterator = missingDirs.iterator();
            while (iterator.hasNext()) {
                // Goes through this class's override, which null-checks the path and forwards it
                // to the delegate.
                createDirectory((FilePath) iterator.next());
            }
        }

        // mustCreate only affects the file itself, not the parents. Directories created above stay
        // in place even if this call throws.
        return this.delegate.sink(file, mustCreate);
    }

    @Override
    public final DataSource source(FilePath path) {
        path.getClass();
        return this.delegate.source(path);

    }

    @Override
    public final DataSink appendingSink(FilePath file) {

        file.getClass();
        return this.delegate.appendingSink(file);

    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final void atomicMove(FilePath source, FilePath target) {
        source.getClass();
        target.getClass();

        this.delegate.atomicMove(source, target);

    }

    @Override
    public final void createDirectory(FilePath dir) {
        dir.getClass();

        this.delegate.createDirectory(dir);

    }

    @Override
    public final void delete(FilePath path) {
        path.getClass();

        this.delegate.delete(path);

    }

    @Override
    public final String toString() {
        // The result looks like ForwardingFileSystem(...), with the delegate's own toString inside
        // the parentheses.
        String name = ClassNames.of(ForwardingFileSystem.class).simpleName();
        FileSystemBase target = this.delegate;
        return name + '(' + target + ')';
    }

    @Override
    public final List list(FilePath dir) {
        Iterable paths = this.delegate.list(dir);
        ArrayList result = new ArrayList<FilePath>();
        Iterator iterator = paths.iterator();

        while(iterator.hasNext()) {
            Object next = iterator.next();
            FilePath path = (FilePath)next;
            // A null entry from the delegate throws here, before any sorting happens.
            path.getClass();

            result.add(next);
        }

        // Entries are sorted before returning, so callers do not see the delegate's order.
        ListSorting.sort(result);
        return result;
    }

    @Override
    public final FileInfo metadataOrNull(FilePath path) {
        path.getClass();
        FileInfo metadata = this.delegate.metadataOrNull(path);
        // A null from the delegate is passed straight through, and no FileInfo is built.
        if (metadata == null) {
            return null;
        } else {
            FilePath symlinkTarget = metadata.symlinkTarget;
            // Metadata without a symlink target is returned unchanged. Otherwise a new FileInfo is
            // built from the same fields.
            if (symlinkTarget == null) {
                return metadata;
            } else {
                boolean isRegularFile = metadata.isRegularFile;
                boolean isDirectory = metadata.isDirectory;
                Long byteCount = metadata.byteCount;
                Long createdAtMillis = metadata.createdAtMillis;
                Long lastModifiedAtMillis = metadata.lastModifiedAtMillis;
                Long lastAccessedAtMillis = metadata.lastAccessedAtMillis;

                Map extras = metadata.extras;

                // Symlink metadata with a null extras map throws here, while metadata without a
                // symlink target is returned even if its extras map is null.
                extras.getClass();

                return new FileInfo(isRegularFile, isDirectory, symlinkTarget, byteCount, createdAtMillis, lastModifiedAtMillis, lastAccessedAtMillis, extras);
            }
        }
    }
}
