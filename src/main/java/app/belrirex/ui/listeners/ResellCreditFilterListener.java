/*
 * Toggles the credit filter on the reselling report: each click flips the payment type in
 * ResellReportFragment's static request params between "credit" and empty, restyles both buttons
 * and reloads the reports.
 */
package app.belrirex.ui.listeners;

import android.graphics.Color;
import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.my_ajker_deal.ResellReportFragment;

/**
 * Listener for credit filter toggle in reselling report.
 */
public class ResellCreditFilterListener implements View.OnClickListener {

    public final ResellReportFragment reportFragment;

    public ResellCreditFilterListener(ResellReportFragment fragment) {
        this.reportFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // requestParams is static, so the type set here is shared by every ResellReportFragment
        // instance. Any type other than "credit" selects credit, and a repeat click clears it.
        // getPaymentType must not return null.
        if (!ResellReportFragment.requestParams.getPaymentType().equals("credit")) {
            reportFragment.debitFilter.setBackgroundResource(R.drawable.cash_red_filter);
            reportFragment.debitFilter.setTextColor(Color.parseColor("#ff0000"));
            reportFragment.creditFilter.setBackgroundResource(R.drawable.cash_green_filled_filter);
            reportFragment.creditFilter.setTextColor(Color.parseColor("#ffffff"));
            ResellReportFragment.requestParams.setPaymentType("credit");
            reportFragment.loadReports();
        } else {
            // Both buttons go back to outline style with the payment type reset to empty.
            reportFragment.debitFilter.setBackgroundResource(R.drawable.cash_red_filter);
            reportFragment.debitFilter.setTextColor(Color.parseColor("#ff0000"));
            reportFragment.creditFilter.setBackgroundResource(R.drawable.cash_green_filter);
            reportFragment.creditFilter.setTextColor(Color.parseColor("#ff19ae4b"));
            ResellReportFragment.requestParams.setPaymentType("");
            reportFragment.loadReports();
        }
    }
}
