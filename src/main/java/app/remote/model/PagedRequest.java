/*
 * Pairs an Index with a Count that only the constructor sets, with no setters, and toString prints
 * them under the label WishlistIndexCount.
 */
package app.remote.model;

public class PagedRequest {
    private int Index;
    private int Count;

    public PagedRequest(int index,int count) {
        Index = index;
        Count = count;
    }

    public int getCount() {
        return Count;
    }

    public int getIndex() {
        return Index;
    }

    @Override
    public String toString() {
        return "WishlistIndexCount{" +
                "Index=" + Index +
                ", Count=" + Count +
                '}';
    }
}
