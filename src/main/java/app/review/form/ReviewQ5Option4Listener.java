/*
 * Checking the fourth answer to question 5 unchecks the first three boxes and stores this option's
 * own fixed text in crmService. Unchecking it leaves the text as it was, so a value can remain
 * with no box checked.
 */
package app.review.form;

import android.widget.CompoundButton;

import com.belrirex.app.android.product_review.ProductReviewFormFragment;

public class ReviewQ5Option4Listener implements CompoundButton.OnCheckedChangeListener {
    public final ProductReviewFormFragment fragment;

    public ReviewQ5Option4Listener(ProductReviewFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            fragment.Q5Check1.setChecked(false);
            fragment.Q5Check2.setChecked(false);
            fragment.Q5Check3.setChecked(false);
            fragment.crmService = "\u09ad\u09be\u09b2\u09cb \u09a8\u09df";
        }
    }
}
