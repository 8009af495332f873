/*
 * Retrofit callback that loads a product's comments into the comment fragment. Both outcomes hide
 * the progress bar. A successful response with a non-empty comment list appends those items to the
 * fragment's list and refreshes the adapter.
 */
package app.productcomment;

import android.view.View;

import com.belrirex.app.android.product_comment.ProductCommentFragment;

import app.remote.model.CommentList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsFetchCallback implements Callback<CommentList> {
    public final ProductCommentFragment fragment;

    public CommentsFetchCallback(ProductCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<CommentList> call, Response<CommentList> response) {
        fragment.commentProgressBar.setVisibility(View.GONE);
        // An unsuccessful response, null body, null list or empty list each leave the comments
        // unchanged, with no message shown.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().getGetCommentsModel() != null) {
                    if (response.body().getGetCommentsModel().size() > 0) {
                        // Items are appended to what the list already holds rather than replacing
                        // it.
                        fragment.comments.addAll(response.body().getGetCommentsModel());
                        fragment.commentAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<CommentList> call, Throwable t) {
        // if error
        fragment.commentProgressBar.setVisibility(View.GONE);
    }
}
