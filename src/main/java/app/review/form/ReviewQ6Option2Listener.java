/*
 * Checking the second of two answers to question 6 unchecks Q6Check1 and sets furtherShopping to
 * "0". Unchecking it keeps the last stored value.
 */
package app.review.form;

import android.widget.CompoundButton;

import com.belrirex.app.android.product_review.ProductReviewFormFragment;

public class ReviewQ6Option2Listener implements CompoundButton.OnCheckedChangeListener {
    public final ProductReviewFormFragment fragment;

    public ReviewQ6Option2Listener(ProductReviewFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            fragment.Q6Check1.setChecked(false);
            fragment.furtherShopping = "0";
        }
    }
}
