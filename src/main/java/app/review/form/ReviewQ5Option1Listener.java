/*
 * Checking the first of four answers to question 5 unchecks the other three boxes and stores this
 * option's fixed Unicode text in crmService. Unlike the coded questions, crmService holds text
 * rather than a numeric code.
 */
package app.review.form;

import android.widget.CompoundButton;

import com.belrirex.app.android.product_review.ProductReviewFormFragment;

public class ReviewQ5Option1Listener implements CompoundButton.OnCheckedChangeListener {
    public final ProductReviewFormFragment fragment;

    public ReviewQ5Option1Listener(ProductReviewFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            fragment.Q5Check2.setChecked(false);
            fragment.Q5Check3.setChecked(false);
            fragment.Q5Check4.setChecked(false);
            fragment.crmService = "\u09ac\u09c7\u09b6 \u09ad\u09be\u09b2\u09cb";
        }
    }
}
