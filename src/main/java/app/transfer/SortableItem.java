package app.transfer;

/**
 * An item that sorts by its index (SortByIndexComparator); the index is a whole number as text.
 */
public interface SortableItem {
    /**
     * Must be a whole number written as text, for example "12".
     */
    String getIndex();
}
