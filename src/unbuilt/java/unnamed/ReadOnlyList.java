/*
 * Partial List base for read-only lists. Every index-based mutator throws
 * UnsupportedOperationException. Searching, equality and hashing are built on size() and on
 * iteration through IndexedIterator and ReadOnlyListIterator over this list. equals and hashCode
 * follow the java.util.List contract, so a ReadOnlyList can equal any other List holding equal
 * elements in the same order.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {
    @Override // java.util.List
    public ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    public ReadOnlyList() {
    }

    @Override // java.util.List
    public final void add(int index, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Sizes are compared first, so the lockstep walk never advances the other iterator past its
     * end. Elements are matched with Equality.areEqual.
     */
    @Override // java.util.List, java.util.Collection
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        Collection collection = (Collection) obj;
        if (size() != collection.size()) {
            return false;
        }
        Iterator otherIterator = collection.iterator();
        Iterator it = iterator();
        while (it.hasNext()) {
            if (!Equality.areEqual(it.next(), otherIterator.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same formula as List.hashCode: start at 1, then for each element multiply by 31 and add its
     * hash, with null counting as 0. Example: [1, 2] gives (1*31+1)*31+2 = 994.
     */
    @Override // java.util.List, java.util.Collection
    public final int hashCode() {
        Iterator it = iterator();
        int hash = 1;
        while (it.hasNext()) {
            Object next = it.next();
            hash = (hash * 31) + (next != null ? next.hashCode() : 0);
        }
        return hash;
    }

    /**
     * Returns the first position whose element matches through Equality.areEqual, or -1 when
     * nothing matches, which includes an empty list.
     */
    @Override // java.util.List
    public int indexOf(Object obj) {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            if (Equality.areEqual(it.next(), obj)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override // java.util.List, java.lang.Iterable, java.util.Collection
    public Iterator iterator() {
        return new IndexedIterator(0, this);
    }

    /**
     * Walks backward from the end. Once previous() returns the match, nextIndex() is that
     * element's index, so no separate counter is needed.
     */
    @Override // java.util.List
    public int lastIndexOf(Object obj) {
        ListIterator listIterator = listIterator(size());
        while (listIterator.hasPrevious()) {
            if (Equality.areEqual(listIterator.previous(), obj)) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override // java.util.List
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final Object set(int index, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public List subList(int fromIndex, int toIndex) {
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }

    public ReadOnlyList(int unused) {
    }
}
