/*
 * Opens the cash filter's date picker in mode 3 with minDateDisabled false, but only when
 * selectedDates already holds a date. With an empty list it shows a toast instead.
 */
package app.belrirex.ui.listeners;

import android.view.View;
import android.widget.Toast;

public class ClearTrackClickListener implements View.OnClickListener {
    public final CashFilterBottomSheet fragment;

    public ClearTrackClickListener(CashFilterBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (CashFilterBottomSheet.selectedDates.size() > 0) {
            CashFilterBottomSheet.minDateDisabled =false;
            new CashFilterBottomSheet.DatePickerFragment().show(fragment.getParentFragmentManager(), "datepicker");
            // pickerMode and endDatePicked are static state shared through CashFilterBottomSheet.
            // DatePickerOpenListener sets mode 2 and startDatePicked instead.
            CashFilterBottomSheet.pickerMode = 3;
            CashFilterBottomSheet.endDatePicked = true;
            fragment.filterArgs.putBoolean("mFlagClearTrack",true);
        } else {
            Toast.makeText(fragment.getActivity(), " শুরুর  তারিখ  দিন", Toast.LENGTH_SHORT).show();
        }
    }
}
