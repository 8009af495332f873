/*
 * Gives typed access to the comment list screen: a title, a RecyclerView of comments and a
 * write-comment text view under a LinearLayout root. inflate creates the tree from
 * R.layout.fragment_comment_list and delegates to bind, which checks each child before building an
 * instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belrirex.app.android.R;

public final class FragmentCommentListBinding {

    public final LinearLayout root;

    public final TextView commentTitle;

    public final RecyclerView commentList;

    public final TextView writeComment;

    public FragmentCommentListBinding(LinearLayout root, TextView commentTitle, RecyclerView commentList, TextView writeComment) {
        this.root = root;
        this.commentTitle = commentTitle;
        this.commentList = commentList;
        this.writeComment = writeComment;
    }

    /**
     * Passing parent with false lets the inflater size the root from parent's layout parameters,
     * leaving attachment to the explicit addView. attachToParent true with a null parent throws
     * NullPointerException.
     */
    public static FragmentCommentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_comment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up commentTitle, commentList and writeComment in that order, stopping at the first one
     * that is absent. The root must be a LinearLayout for the cast before construction.
     */
    public static FragmentCommentListBinding bind(View root) {
        int id;
        missingId: {
            id = R.id.commentTitle;
            TextView commentTitle = root.findViewById(id);
            if (commentTitle == null) {
                break missingId;
            }

            id = R.id.commentList;
            RecyclerView commentList = root.findViewById(id);
            if (commentList == null) {
                break missingId;
            }

            id = R.id.writeComment;
            TextView writeComment = root.findViewById(id);
            if (writeComment == null) {
                break missingId;
            }

            return new FragmentCommentListBinding((LinearLayout) root, commentTitle, commentList, writeComment);
        }
        // Runs only after a break, with id naming the first of commentTitle, commentList and
        // writeComment that was absent.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
