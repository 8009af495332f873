/*
 * Click handler that calls the fragment's static replaceWithFragment with true, the counterpart to
 * HideCommentFormListener, which passes false.
 */
package app.productcomment;

import android.view.View;

import com.belrirex.app.android.product_comment.ProductCommentFragment;

public class ShowCommentFormListener implements View.OnClickListener {
    public final ProductCommentFragment fragment;

    public ShowCommentFormListener(ProductCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProductCommentFragment.replaceWithFragment(fragment, true);
    }
}
