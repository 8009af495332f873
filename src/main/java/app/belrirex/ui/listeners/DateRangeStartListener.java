package app.belrirex.ui.listeners;

import android.view.View;

/**
 * DateRangeStartListener.java
 * <p>
 * Click listener that opens the date picker for the start date of the range.
 */

public class DateRangeStartListener implements View.OnClickListener {
    public final PointFilterFragment filterFragment;

    public DateRangeStartListener(PointFilterFragment filterFragment) {
        this.filterFragment = filterFragment;
    }

    @Override
    public void onClick(View v) {
        new PointFilterFragment.DateRangePickerDialogFragment().show(filterFragment.getParentFragmentManager(), "datepicker");
        // These flags are set after show(); the dialog reads them later, when a date is set. true
        // skips the minimum date, and 2 marks the start target.
        PointFilterFragment.clearDates = true;
        PointFilterFragment.pickerTarget = 2;
        PointFilterFragment.startPicked = true;
    }
}
