/*
 * Checking the third answer to question 2 shows Q2CommentLayout, unchecks the other two boxes and
 * sets overAllExperience to "No". Unchecking it hides the layout.
 */
package app.review.form;

import android.view.View;
import android.widget.CompoundButton;

import com.belrirex.app.android.product_review.ProductReviewFormFragment;

public class ReviewQ2Option3Listener implements CompoundButton.OnCheckedChangeListener {
    public final ProductReviewFormFragment fragment;

    public ReviewQ2Option3Listener(ProductReviewFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            fragment.Q2CommentLayout.setVisibility(View.VISIBLE);
            fragment.Q2Check1.setChecked(false);
            fragment.Q2Check2.setChecked(false);
            fragment.overAllExperience = "No";
        } else {
            // Unlike question 1, the comment text is not cleared here, so it reappears when the
            // box is checked again.
            fragment.Q2CommentLayout.setVisibility(View.GONE);
        }
    }
}
