/*
 * Holds a mutable raw list of items and a modified flag; they start empty and false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemStore {
    public final List items;
    public boolean modified;

    public ItemStore() {
        this.items = new ArrayList();
        this.modified = false;
    }
}
