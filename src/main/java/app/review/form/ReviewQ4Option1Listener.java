/*
 * Checking the first of three answers to question 4 unchecks Q4Check2 and Q4Check3 and stores
 * deliveryService as "1". Unchecking it leaves the value in place.
 */
package app.review.form;

import android.widget.CompoundButton;

import com.belrirex.app.android.product_review.ProductReviewFormFragment;

public class ReviewQ4Option1Listener implements CompoundButton.OnCheckedChangeListener {
    public final ProductReviewFormFragment fragment;

    public ReviewQ4Option1Listener(ProductReviewFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            fragment.Q4Check2.setChecked(false);
            fragment.Q4Check3.setChecked(false);
            // Question 4 codes count from "1" to "3", one above each box's position.
            fragment.deliveryService = "1";
        }
    }
}
