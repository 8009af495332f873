/*
 * Checking the first of three answers to question 2 unchecks the other two and sets
 * overAllExperience to "VYes". Unchecking it leaves the value unchanged, so the value can remain
 * with no box checked.
 */
package app.review.form;

import android.widget.CompoundButton;

import com.belrirex.app.android.product_review.ProductReviewFormFragment;

public class ReviewQ2Option1Listener implements CompoundButton.OnCheckedChangeListener {
    public final ProductReviewFormFragment fragment;

    public ReviewQ2Option1Listener(ProductReviewFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            fragment.Q2Check2.setChecked(false);
            fragment.Q2Check3.setChecked(false);
            fragment.overAllExperience = "VYes";
        }
    }
}
