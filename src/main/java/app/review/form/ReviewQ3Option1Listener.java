/*
 * Checking the first of three answers to question 3 unchecks Q3Check2 and Q3Check3 and stores
 * priceQuality as the string "0". Unchecking it keeps the previous value.
 */
package app.review.form;

import android.widget.CompoundButton;

import com.belrirex.app.android.product_review.ProductReviewFormFragment;

public class ReviewQ3Option1Listener implements CompoundButton.OnCheckedChangeListener {
    public final ProductReviewFormFragment fragment;

    public ReviewQ3Option1Listener(ProductReviewFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            fragment.Q3Check2.setChecked(false);
            fragment.Q3Check3.setChecked(false);
            // Question 3 codes start at "0", while question 4 codes start at "1".
            fragment.priceQuality = "0";
        }
    }
}
