/*
 * Opens the cash filter's date picker, then sets minDateDisabled, pickerMode 2 and startDatePicked
 * in CashFilterBottomSheet's shared static state.
 */
package app.belrirex.ui.listeners;

import android.view.View;

public class DatePickerOpenListener implements View.OnClickListener {
    public final CashFilterBottomSheet fragment;

    public DatePickerOpenListener(CashFilterBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new CashFilterBottomSheet.DatePickerFragment().show(fragment.getParentFragmentManager(), "datepicker");
        CashFilterBottomSheet.minDateDisabled=true;
        CashFilterBottomSheet.pickerMode = 2;
        CashFilterBottomSheet.startDatePicked = true;
    }
}
