package app.belrirex.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.belrirex.app.android.my_ajker_deal.AjkerPointBottomSheet;

/**
 * PointClearListener.java
 * <p>
 * Click listener that opens the sheet's date picker for the end date once a start date is chosen.
 */

public class PointClearListener implements View.OnClickListener{
    public final AjkerPointBottomSheet sheet;

    public PointClearListener(AjkerPointBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // End-date picking needs a stored start date; with none, only a short toast is shown.
        if (AjkerPointBottomSheet.selectedDates.size() > 0) {
            // The end target uses minDateSet false and state 3; the start listener uses true and
            // 2.
            AjkerPointBottomSheet.minDateSet = false;
            new AjkerPointBottomSheet.DatePickerFragment().show(sheet.getParentFragmentManager(), "datepicker");
            AjkerPointBottomSheet.pickerState = 3;
            AjkerPointBottomSheet.endPicking = true;
            sheet.args.putBoolean("mFlagClearTrack", true);
        } else {
            Toast.makeText(sheet.getActivity(), " শুরুর  তারিখ  দিন", Toast.LENGTH_SHORT).show();
        }
    }
}
