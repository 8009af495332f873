/*
 * RecyclerView adapter that shows product comments, one row per item, each with commenter name,
 * comment text and posted date. It uses the row layout resource id as the view type:
 * getItemViewType returns that id, and onCreateViewHolder inflates whatever layout the view type
 * names. The adapter keeps a reference to the caller's list, so changes to that list appear after
 * a notify call.
 */
package app.productcomment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.remote.model.CommentItem;

import com.belrirex.app.android.R;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {

    public List<CommentItem> comments;

    public CommentAdapter(Context context, List<CommentItem> comments) {
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list simply yields zero rows.
        if (comments.size() == 0)
            return 0;
        else
            return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CommentViewHolder instances.
        CommentViewHolder commentHolder = (CommentViewHolder) holder;
        String productComments = comments.get(position).getProductComments();
        String customerName = comments.get(position).getCustomerName();
        String date = comments.get(position).getPostedDate();
        commentHolder.commenterName.setText(customerName);
        commentHolder.commentText.setText(productComments);
        commentHolder.customerNameDate.setText(date);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // the view type is the row layout id
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same layout id, so the adapter has a single view type.
        return R.layout.product_comment_custom_view_row;
    }

    /**
     * Inner holder that looks up the three TextViews once per inflated row so binding does not
     * search the view tree again.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView commenterName, commentText, customerNameDate;

        public CommentViewHolder(View item) {
            super(item);
            commenterName = item.findViewById(R.id.comment_row_commenter_name);
            commentText = item.findViewById(R.id.comment_row_comment_TV);
            customerNameDate = item.findViewById(R.id.comment_row_customer_name_date);
        }
    }
}
