package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ResourceHolder {        // A Class to Retain a Resource
    public final Object source;                        // The database context or an exception
    public final Serializable flag;                    // In-use flag or status code
    public final Serializable label;                   // Lazy statement or message

    /**
     * When bit 4 of the mask is set, the label is dropped to null. The status code is always null
     * on this path.
     */
    public ResourceHolder(Exception message, String label, int mask) {
        this(message, null, (mask & 4) != 0 ? null : label);
    }

    public ResourceHolder(Exception message, Integer statusCode, String reason) {
        this.source = message;
        this.flag = statusCode;
        this.label = reason;
    }

    public abstract String key();

    /**
     * The statement is compiled lazily on first use. The flag starts as false, meaning the cached
     * statement is free.
     */
    public ResourceHolder(HostContext source) {
        this.source = source;
        LazyInitializer valueFactory = new LazyInitializer(0, this);
        this.label = new Lazy(valueFactory);
        this.flag = new AtomicBoolean(false);
    }

    // Reuses the cached statement when it is free, otherwise compiles a new one
    public Statement acquire() {
        HostContext host = (HostContext) this.source;
        host.assertOpen();

        AtomicBoolean inUse = (AtomicBoolean) this.flag;

        // The compare-and-set gives the cached statement to one caller at a time. Callers that
        // lose the race get a freshly compiled statement.
        if (inUse.compareAndSet(false, true)) {
            return (Statement) ((Lazy) this.label).getValue();
        } else {
            String statementKey = this.key();
            host.assertOpen();
            host.assertReady();

            return host.database().openHelper().compileStatement(statementKey);
        }
    }

    // Marks the cached statement as free again
    public void release(Statement statement) {
        // Only the cached statement clears the flag; other statements change nothing here. This
        // comparison also forces the lazy statement to be created.
        if (statement == (Statement) ((Lazy) this.label).getValue()) {
            AtomicBoolean inUse = (AtomicBoolean) this.flag;
            inUse.set(false);
        }
    }
}
