package app.music.transition.models;

import app.transfer.SortableItem;

/**
 * A music category of the online catalogue: its id (sorts the tabs) and its name.
 */
public class Category implements SortableItem {
    public String id;
    public String name;

    @Override
    public String getIndex() {
        // The id doubles as the sort index, so it must be a whole number as text.
        return id;
    }
}
