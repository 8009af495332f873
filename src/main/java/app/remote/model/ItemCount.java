/*
 * Holds one integer count, fixed at construction, with no setter.
 */
package app.remote.model;

public class ItemCount {

    public ItemCount(int count) {
        Count = count;
    }

    private int Count;

    public int getCount() {
        return Count;
    }
}
