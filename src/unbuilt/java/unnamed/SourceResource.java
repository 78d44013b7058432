/*
 * Resource whose get returns its SourceHolder's provide() result, passed through
 * Optionals.checkNotNull. kind selects a switch branch, but both branches make the same call.
 */
package unnamed;

public final class SourceResource implements CloseableResource {
    public final int kind;
    public final SourceHolder source;

    public SourceResource(SourceHolder source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0 -> {
                return Optionals.checkNotNull(source.provide());
            }
            default -> {
                return Optionals.checkNotNull(source.provide());
            }
        }
    }
}
