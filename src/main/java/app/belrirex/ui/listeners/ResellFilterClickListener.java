/*
 * Opens the reselling report filter as a bottom sheet tagged "BottomBar".
 */
package app.belrirex.ui.listeners;

import android.view.View;

import com.belrirex.app.android.my_ajker_deal.ResellReportFragment;

/**
 * Listener for the reselling report filter button click.
 */
public class ResellFilterClickListener implements View.OnClickListener {

    public final ResellReportFragment reportFragment;

    public ResellFilterClickListener(ResellReportFragment fragment) {
        this.reportFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A fresh PointFilterFragment is stored in the static field before it is shown, replacing
        // any earlier instance, so code that reads the field sees the dialog shown now.
        ResellReportFragment.pointFilterFragment = new PointFilterFragment();
        ResellReportFragment.pointFilterFragment.show(reportFragment.getActivity().getSupportFragmentManager(), "BottomBar");
    }
}
