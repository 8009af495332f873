/*
 * Handles a tap on the filter sheet's end-date field. It opens the shared range picker only after
 * a start date exists, and sets the static flags that the picker's onDateSet reads.
 */
package app.belrirex.ui.listeners;

import android.view.View;
import android.widget.Toast;

/**
 * DateRangeEndListener.java
 * <p>
 * Click listener that opens the date picker for the end date once a start date is chosen.
 */

public class DateRangeEndListener implements View.OnClickListener {
    public final PointFilterFragment filterFragment;

    public DateRangeEndListener(PointFilterFragment filterFragment) {
        this.filterFragment = filterFragment;
    }

    @Override
    public void onClick(View v) {
        // An empty list means no start date yet. Setting clearDates to false lets the picker take
        // its minimum from selectedDates.get(0), so the end date cannot come before the start.
        if (PointFilterFragment.selectedDates.size() > 0) {
            PointFilterFragment.clearDates = false;
            new PointFilterFragment.DateRangePickerDialogFragment().show(filterFragment.getParentFragmentManager(), "datepicker");
            // Target 3 together with endPicked sends the picker's result to the end field and to
            // index 1 of selectedDates.
            PointFilterFragment.pickerTarget = 3;
            PointFilterFragment.endPicked = true;
            filterFragment.filterArgs.putBoolean("mFlagClearTrack", true);
        } else {
            Toast.makeText(filterFragment.getActivity(), " শুরুর  তারিখ  দিন", Toast.LENGTH_SHORT).show();
        }
    }
}
