/*
 * Holds the root and three text views of a feed comment row. It only stores the references handed
 * to its public constructor and does no inflating or lookup, so callers must supply views they
 * have already located.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemViewFeedCommentsBinding {

    public final ConstraintLayout root;

    public final TextView commentsTime;

    public final TextView customerComments;

    public final TextView sellerName;

    public ItemViewFeedCommentsBinding(ConstraintLayout root, TextView commentsTime,
            TextView customerComments, TextView sellerName) {
        this.root = root;
        this.commentsTime = commentsTime;
        this.customerComments = customerComments;
        this.sellerName = sellerName;
    }

}
