/*
 * Static list and collection helpers: copying an Iterable into a collection, removing in place the
 * elements that match a ServiceCall predicate, and removing from either end of a list. Removal by
 * predicate picks its strategy from the list type. Random-access lists are compacted by index and
 * then trimmed from the tail, while other lists are walked with an iterator. The remove-from-end
 * helpers differ only in how they treat an empty list.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public abstract class CollectionsUtilKt extends CollectionsBaseKt {
    /**
     * A Collection source goes to addAll in one call; any other Iterable is copied element by
     * element in iteration order.
     */
    public static final void addAllTo(Iterable iterable, AbstractCollection target) {
        if (iterable instanceof Collection) {
            target.addAll((Collection) iterable);
            return;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            target.add(it.next());
        }
    }

    public static final void removeAllMatching(List list, ServiceCall condition) {
        if (list instanceof RandomAccess) {
            // Move the kept elements to the front, then trim the leftover tail.
            int lastIndex = list.size() - 1;
            int writeIndex = 0;
            if (lastIndex >= 0) {
                int readIndex = 0;
                while (true) {
                    Object element = list.get(readIndex);
                    // Elements for which the condition is false are kept and slid down to
                    // writeIndex. Traced on [a,b,c,d] with b and d matching: a stays at 0, c is
                    // set at index 1, and writeIndex ends at 2. The trim then removes indices 3
                    // and 2, leaving [a,c].
                    if (!((Boolean) condition.invoke(element)).booleanValue()) {
                        if (writeIndex != readIndex) {
                            list.set(writeIndex, element);
                        }
                        writeIndex++;
                    }
                    if (readIndex == lastIndex) {
                        break;
                    } else {
                        readIndex++;
                    }
                }
            } else {
                writeIndex = 0;
            }
            if (writeIndex < list.size()) {
                int removeIndex = list.size() - 1;
                if (writeIndex > removeIndex) {
                    return;
                }
                // Removing from the last index down to writeIndex means no element has to shift
                // during the trim.
                while (true) {
                    list.remove(removeIndex);
                    if (removeIndex == writeIndex) {
                        return;
                    } else {
                        removeIndex--;
                    }
                }
            }
        } else {
            // A list that carries MappedMarker but not MutableIterableMarker is passed to
            // throwCast before any element is touched.
            if ((list instanceof MappedMarker) && !(list instanceof MutableIterableMarker)) {
                RuntimeHelpers.throwCast(list, "kotlin.collections.MutableIterable");
                throw null;
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (((Boolean) condition.invoke(it.next())).booleanValue()) {
                    it.remove();
                }
            }
        }
    }

    public static final Object removeFirstOrThrow(ArrayList arrayList) {
        // ArrayList.remove(0) shifts every remaining element down by one; an empty list goes to
        // ErrorHelpers.fail with "List is empty." instead of being indexed.
        if (!arrayList.isEmpty()) {
            return arrayList.remove(0);
        }
        ErrorHelpers.fail("List is empty.");
        return null;
    }

    public static final Object removeLastOrNull(AbstractList abstractList) {
        // A null result means either the list was empty or its last element was null.
        if (abstractList.isEmpty()) {
            return null;
        }
        return abstractList.remove(abstractList.size() - 1);
    }

    public static final Object removeLastOrThrow(List list) {
        if (!list.isEmpty()) {
            return list.remove(list.size() - 1);
        }
        ErrorHelpers.fail("List is empty.");
        return null;
    }
}
