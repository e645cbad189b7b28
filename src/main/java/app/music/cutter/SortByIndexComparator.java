/*
 * Orders SortableItem objects by ascending getIndex() value, returning the difference of the two
 * indices.
 */
package app.music.cutter;

import app.transfer.SortableItem;

import java.util.Comparator;

public class SortByIndexComparator implements Comparator
{
    public SortByIndexComparator(CategoryTabsFragment categoryTabsFragment) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        return Integer.valueOf(((SortableItem) o1).getIndex()).intValue() - Integer.valueOf(((SortableItem) o2).getIndex()).intValue();
    }
}
