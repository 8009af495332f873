/*
 * Click handler that calls the fragment's static replaceWithFragment with false.
 * ShowCommentFormListener makes the same call with true.
 */
package app.productcomment;

import android.view.View;

import com.belrirex.app.android.product_comment.ProductCommentFragment;

public class HideCommentFormListener implements View.OnClickListener {

    public final ProductCommentFragment fragment;

    public HideCommentFormListener(ProductCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProductCommentFragment.replaceWithFragment(fragment, false);
    }
}
