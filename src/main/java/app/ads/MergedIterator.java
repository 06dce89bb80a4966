/*
 * Walks a SortedMap's entry list by index first and then its overflow map through a lazily created
 * iterator, and supports one removal after each next().
 */
package app.ads;

import java.util.Iterator;
import java.util.Map;

public final class MergedIterator implements Iterator {
    public final SortedMap map;
    public Iterator overflowIterator;
    public boolean nextCalled;
    /**
     * Index of the entry last returned; it starts at -1, so the first next() returns index 0.
     */
    public int position;

    @Override
    public final boolean hasNext() {
        int i = this.position;
        if (i + 1 < this.map.entries.size()) {
            return true;
        }
        // Once the list is used up, iteration continues only while the overflow map is non-empty
        // and its iterator has more entries.
        return !this.map.overflow.isEmpty() && getOverflowIterator().hasNext();
    }

    @Override
    public final Object next() {
        this.nextCalled = true;
        int i = this.position + 1;
        this.position = i;
        return i < this.map.entries.size() ? (Map.Entry) this.map.entries.get(this.position) : (Map.Entry) getOverflowIterator().next();
    }

    /**
     * The overflow iterator is created on first use and then reused, so its position is kept
     * between calls.
     */
    public final Iterator getOverflowIterator() {
        if (this.overflowIterator == null) {
            this.overflowIterator = this.map.overflow.entrySet().iterator();
        }
        return this.overflowIterator;
    }

    @Override
    public final void remove() {
        if (this.nextCalled) {
            this.nextCalled = false;
            SortedMap SortedMap = this.map;
            SortedMap.checkMutable();
            // A list removal moves the following entries down by one, so position is decremented
            // to keep the next call on the right entry. For example, with position 1, remove
            // deletes index 1 and sets position to 0, and next() then returns the former index 2,
            // which is now at index 1.
            if (this.position < this.map.entries.size()) {
                SortedMap SortedMap2 = this.map;
                int i2 = this.position;
                this.position = i2 - 1;
                SortedMap2.removeEntryAt(i2);
                return;
            }
            getOverflowIterator().remove();
            return;
        }
        throw new IllegalStateException("remove() was called before next()");
    }

    public MergedIterator(SortedMap SortedMap) {
        this.map = SortedMap;
        this.position = -1;
    }
}
