/*
 * Turns the filter sheet's state into an IncomeRequest and opens a new ResellReportFragment with
 * it. The dates come from the shared selectedDates list, the payment type from the spinner and the
 * reseller id from the sheet. The request is handed over through the report fragment's static
 * requestParams before the fragment is added.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import com.belrirex.app.android.my_ajker_deal.ResellReportFragment;

import app.blog.IncomeRequest;

/**
 * ResellReportSearchListener.java
 * <p>
 * Click listener that builds the report request from the filter and shows the resell report.
 */

public class ResellReportSearchListener implements View.OnClickListener {
    public final PointFilterFragment filterFragment;

    public ResellReportSearchListener(PointFilterFragment filterFragment) {
        this.filterFragment = filterFragment;
    }

    @Override
    public void onClick(View view) {
        IncomeRequest incomeRequest = new IncomeRequest();
        // Dates are sent only when both start and end exist, and the list is then cleared so the
        // next filter starts empty. Any other size sends empty strings and leaves the list as it
        // is.
        if (PointFilterFragment.selectedDates.size() == 2) {
            incomeRequest.setFromDate(PointFilterFragment.selectedDates.get(0));
            incomeRequest.setToDate(PointFilterFragment.selectedDates.get(1));
            PointFilterFragment.selectedDates.clear();
        } else {
            incomeRequest.setFromDate("");
            incomeRequest.setToDate("");
        }

        int selectedindex = filterFragment.paymentSpinner.getSelectedItemPosition();
        // Uses the same mapping as the point filter: index 0 gives an empty type, 1 gives debit,
        // and anything else gives credit.
        if (selectedindex == 0) {
            incomeRequest.setPaymentType("");
        } else if (selectedindex == 1) {
            incomeRequest.setPaymentType("debit");
        } else {
            incomeRequest.setPaymentType("credit");
        }

        incomeRequest.setResellerId(filterFragment.resellerId);
        incomeRequest.setOrderBy("asc");

        // The report starts at row 0 with 20 rows. The order set last is the empty string, which
        // replaces the earlier "asc".
        incomeRequest.setIndex(0);
        incomeRequest.setCount(20);
        incomeRequest.setOrderBy("");

        // Closes the sheet through the report fragment's static reference, which must point at
        // this sheet for the sheet to close.
        ResellReportFragment.pointFilterFragment.dismiss();

        int resellerBookingSize = filterFragment.resellerId;

        ResellReportFragment myFirstFragment = new ResellReportFragment();
        ResellReportFragment.requestParams = incomeRequest;
        // The back stack is popped first; the new report is then added under the tag "cash" and
        // pushed onto the back stack, so Back leaves it.
        filterFragment.getParentFragmentManager().popBackStack();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = filterFragment.getParentFragmentManager().beginTransaction();
        fragmentTransaction.add(filterFragment.containerId, myFirstFragment, "cash");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
