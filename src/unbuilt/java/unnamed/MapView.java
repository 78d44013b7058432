/*
 * Read-only collection view over a SourceMap, showing either its entries or its keys depending on
 * kind. Size comes from the map's size field, membership is checked against the map, and iteration
 * walks the map's node table through a NodeIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends AbstractCollectionBase {
    // 0 views the map's entries, any other value its keys
    public final int kind;
    public final SourceMap map;

    public MapView(SourceMap map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override // unnamed.AbstractCollectionBase
    public final int getSize() {
        // Both branches return the same size, because a map has as many keys as entries.
        int kind = this.kind;
        SourceMap sourceMap = this.map;
        switch (kind) {
            case 0:
                sourceMap.getClass();
                return sourceMap.size;
            default:
                sourceMap.getClass();
                return sourceMap.size;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int kind = this.kind;
        SourceMap sourceMap = this.map;
        switch (kind) {
            case 0:
                // An entry matches only when the map holds an equal value for its key. A null
                // value counts only if the key is actually present, since get also returns null
                // for absent keys. With {a=null}, (a, null) matches but (b, null) does not.
                boolean isEntry = obj instanceof Map.Entry;
                boolean matches = false;
                if (!isEntry) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object value = sourceMap.get(entry.getKey());
                if (value != null) {
                    matches = value.equals(entry.getValue());
                } else if (entry.getValue() == null && sourceMap.containsKey(entry.getKey())) {
                    matches = true;
                }
                return matches;
            default:
                // Key view: membership is simply key presence.
                return sourceMap.containsKey(obj);
        }
    }

    @Override // unnamed.AbstractCollectionBase
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                NodeTable nodeTable = this.map.table;
                // Eight slots are created up front. The two branches differ only in the NodeSlot
                // argument, 0 here for entries and 1 below for keys.
                MapEntryImpl[] slots = new MapEntryImpl[8];
                for (int i = 0; i < 8; i++) {
                    slots[i] = new NodeSlot(0);
                }
                return new NodeIterator(nodeTable, slots);
            default:
                NodeTable nodeTable2 = this.map.table;
                MapEntryImpl[] slots2 = new MapEntryImpl[8];
                for (int i2 = 0; i2 < 8; i2++) {
                    slots2[i2] = new NodeSlot(1);
                }
                return new NodeIterator(nodeTable2, slots2);
        }
    }
}
