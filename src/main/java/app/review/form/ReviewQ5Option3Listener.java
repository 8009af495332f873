/*
 * Checking the third of four answers to question 5 unchecks the first, second and fourth boxes and
 * stores this option's own fixed text in crmService. Unchecking it keeps the previous text.
 */
package app.review.form;

import android.widget.CompoundButton;

import com.belrirex.app.android.product_review.ProductReviewFormFragment;

public class ReviewQ5Option3Listener implements CompoundButton.OnCheckedChangeListener {
    public final ProductReviewFormFragment fragment;

    public ReviewQ5Option3Listener(ProductReviewFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            fragment.Q5Check1.setChecked(false);
            fragment.Q5Check2.setChecked(false);
            fragment.Q5Check4.setChecked(false);
            fragment.crmService = "\u09ae\u09cb\u099f\u09be\u09ae\u099f\u09bf";
        }
    }
}
