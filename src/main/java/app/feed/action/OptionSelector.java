/*
 * Declares only a nested callback interface that receives one selected String.
 */
package app.feed.action;

public class OptionSelector {
    public interface PositionSelectListener {
        void onSelection(String selection);
    }
}
