/*
 * Checking the second answer to question 1 shows Q1CommentLayout, unchecks Q1Check1 and sets
 * productQuality to "No". Unchecking it hides the comment box and clears its text.
 */
package app.review.form;

import android.view.View;
import android.widget.CompoundButton;

import com.belrirex.app.android.product_review.ProductReviewFormFragment;

public class ReviewQ1Option2Listener implements CompoundButton.OnCheckedChangeListener {
    public final ProductReviewFormFragment fragment;

    public ReviewQ1Option2Listener(ProductReviewFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.Q1CommentLayout.setVisibility(View.VISIBLE);
            fragment.Q1Check1.setChecked(false);
            fragment.productQuality = "No";
        } else {
            // productQuality stays "No" here until the first option's listener overwrites it, so
            // the value can outlive the unchecked box.
            fragment.Q1CommentLayout.setVisibility(View.GONE);
            fragment.Q1CommentET.getText().clear();
        }
    }
}
