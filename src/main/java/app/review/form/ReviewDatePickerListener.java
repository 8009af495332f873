/*
 * Records the date picked in a dialog on the review form fragment. It sets the fragment's
 * calendar, formats that date with the fragment's dateFormat into deliveredDate, and shows the
 * same text on the date button.
 */
package app.review.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.belrirex.app.android.product_review.ProductReviewFormFragment;

public class ReviewDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final ProductReviewFormFragment fragment;

    public ReviewDatePickerListener(ProductReviewFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // month arrives zero-based from DatePickerDialog, which is the form Calendar.set expects,
        // so no adjustment is made.
        fragment.calendar.set(year, month, dayOfMonth);
        fragment.deliveredDate = fragment.dateFormat.format(fragment.calendar.getTime());
        fragment.mDatePickerBtn.setText(fragment.deliveredDate);
    }
}
