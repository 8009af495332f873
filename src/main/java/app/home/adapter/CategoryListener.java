/*
 * Callback for an item click, reported by its adapter position.
 */
package app.home.adapter;

public interface CategoryListener {
    void onItemClick(int position);
}
