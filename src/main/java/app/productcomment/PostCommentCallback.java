/*
 * Retrofit callback for submitting a comment. The post button is re-enabled on both success and
 * failure. A positive integer result reloads the comments and hides the empty view.
 */
package app.productcomment;

import android.view.View;

import com.belrirex.app.android.product_comment.ProductCommentFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostCommentCallback implements Callback<Integer> {
    public final ProductCommentFragment fragment;

    public PostCommentCallback(ProductCommentFragment fragment) { this.fragment = fragment; }

    @Override
    public void onResponse(Call<Integer> call, Response<Integer> response) {
        fragment.mPostCmtBtn.setEnabled(true);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // The boxed body is unboxed only after the null check. Zero or a negative value
                // counts as not posted and changes nothing else.
                int isPosted = response.body();
                if (isPosted > 0) {
                    fragment.loadComments();
                    fragment.emptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<Integer> call, Throwable t) {
        fragment.mPostCmtBtn.setEnabled(true);
    }
}
