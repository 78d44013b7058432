/*
 * A Compose node holding a settable PrefetchState and reporting a fixed class-name string as its
 * lookup name.
 */
package unnamed;

public final class TraversablePrefetchStateNode extends TraversableNode implements PrefetchNode {
    public PrefetchState prefetchState;

    @Override
    public final Object getLookupName() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
