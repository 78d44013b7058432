/*
 * Resolving produces a new EdgeGroup built by resolving each item against the same context,
 * leaving this group and its item list unchanged; toString always reports "Edge", whatever the
 * items are.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * A PathGroup labelled "Edge" whose items are resolved one by one.
 */
public final class EdgeGroup extends PathGroup {
    public EdgeGroup(final List<PathItem> items) {
        super(items);
    }

    @Override
    public final PathGroup resolve(final ResolveContext context) {
        final List<PathItem> items = this.items;
        final MutableListBuilder builder = KotlinHelpers.newListBuilder();
        for (int size = items.size(), i = 0; i < size; ++i) {
            // Items are resolved in list order, so each result keeps its original position in the
            // new group.
            builder.add(items.get(i).resolve(context));
        }
        final MutableListBuilder built = KotlinHelpers.buildList(builder);
        return new EdgeGroup(Objects.requireNonNull(built));
    }

    @Override
    public final String toString() {
        return "Edge";
    }
}
