/*
 * Inflates a comment row layout and looks up four text views, each of them required. A missing
 * view aborts with a NullPointerException naming its resource. On success the views, with the root
 * cast to ConstraintLayout, go into final fields that callers read directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrirex.app.android.R;

public final class CommentItemBinding {

    public final ConstraintLayout root;

    public final TextView time;

    public final TextView comment;

    public final TextView replyCount;

    public final TextView sellerName;

    public CommentItemBinding(ConstraintLayout root, TextView commentsTime,
            TextView customerComments, TextView replyCount, TextView sellerName) {
        this.root = root;
        this.time = commentsTime;
        this.comment = customerComments;
        this.replyCount = replyCount;
        this.sellerName = sellerName;
    }

    public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the layout params derived from parent, while adding the view stays
        // under this method's control.
        View root = inflater.inflate(R.layout.item_view_video_shopping_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Each lookup stores its ID in id first, so a break leaves exactly the missing ID for the
        // message below. Lookups run in order, so only the first missing view is reported.
        missingId: {
            id = R.id.commentsTime;
            TextView commentsTime = root.findViewById(id);
            if (commentsTime == null) {
                break missingId;
            }

            id = R.id.customerComments;
            TextView customerComments = root.findViewById(id);
            if (customerComments == null) {
                break missingId;
            }

            id = R.id.replyCount;
            TextView replyCount = root.findViewById(id);
            if (replyCount == null) {
                break missingId;
            }

            id = R.id.sellerName;
            TextView sellerName = root.findViewById(id);
            if (sellerName == null) {
                break missingId;
            }

            return new CommentItemBinding((ConstraintLayout) root, commentsTime,
                    customerComments, replyCount, sellerName);
        }
        // getResourceName turns the raw integer ID into a readable name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
