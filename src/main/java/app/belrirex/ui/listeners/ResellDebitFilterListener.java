/*
 * Toggles the debit filter on the reselling report: each click flips the payment type in
 * ResellReportFragment's static request params between "debit" and empty, restyles both buttons
 * and reloads the reports.
 */
package app.belrirex.ui.listeners;

import android.graphics.Color;
import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.my_ajker_deal.ResellReportFragment;

/**
 * Listener for debit filter toggle in reselling report.
 */
public class ResellDebitFilterListener implements View.OnClickListener {

    public final ResellReportFragment reportFragment;

    public ResellDebitFilterListener(ResellReportFragment fragment) {
        this.reportFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // requestParams is static, so the type set here is shared by every ResellReportFragment
        // instance. Any type other than "debit" selects debit, and a repeat click clears it.
        // getPaymentType must not return null.
        if (!ResellReportFragment.requestParams.getPaymentType().equals("debit")) {
            reportFragment.creditFilter.setBackgroundResource(R.drawable.cash_green_filter);
            reportFragment.creditFilter.setTextColor(Color.parseColor("#ff19ae4b"));
            reportFragment.debitFilter.setBackgroundResource(R.drawable.cash_red_filled_filter);
            reportFragment.debitFilter.setTextColor(Color.parseColor("#ffffff"));
            ResellReportFragment.requestParams.setPaymentType("debit");
            reportFragment.loadReports();
        } else {
            // Both buttons go back to outline style with the payment type reset to empty.
            reportFragment.creditFilter.setBackgroundResource(R.drawable.cash_green_filter);
            reportFragment.creditFilter.setTextColor(Color.parseColor("#ff19ae4b"));
            reportFragment.debitFilter.setBackgroundResource(R.drawable.cash_red_filter);
            reportFragment.debitFilter.setTextColor(Color.parseColor("#ff0000"));
            ResellReportFragment.requestParams.setPaymentType("");
            reportFragment.loadReports();
        }
    }
}
