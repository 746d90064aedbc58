/*
 * An entry with a position, which SortComparator's kind 0 orders by.
 */
package unnamed;

public final class OrderedEntry {
    public final long position;

    public OrderedEntry(long position) {
        this.position = position;
    }
}
