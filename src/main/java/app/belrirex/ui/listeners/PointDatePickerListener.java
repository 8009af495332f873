/*
 * Opens the bottom sheet's shared date picker for the start date and sets the static flags that
 * tell the picker which field it is filling.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import com.belrirex.app.android.my_ajker_deal.AjkerPointBottomSheet;

/**
 * PointDatePickerListener.java
 * <p>
 * Click listener that opens the sheet's date picker for the start date.
 */

public class PointDatePickerListener implements View.OnClickListener{
    public final AjkerPointBottomSheet sheet;

    public PointDatePickerListener(AjkerPointBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        new AjkerPointBottomSheet.DatePickerFragment().show(sheet.getParentFragmentManager(), "datepicker");
        AjkerPointBottomSheet.minDateSet = true;
        // State 2 marks a start-date pick; the end-date path in this package uses 3 instead.
        AjkerPointBottomSheet.pickerState = 2;
        AjkerPointBottomSheet.startPicking = true;
    }
}
