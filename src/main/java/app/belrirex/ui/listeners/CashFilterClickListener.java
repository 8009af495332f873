/*
 * Applies the cash filter sheet. It builds a transaction-details request from the picked dates,
 * the spinner choice and the search box. It then pops the sheet and shows a new
 * AmarAjkerCashFragment built from that request in containerId.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import app.remote.model.ADCashTransactionDetailsRequestBody;

import com.belrirex.app.android.my_ajker_deal.AmarAjkerCashFragment;

public class CashFilterClickListener implements View.OnClickListener {
    public final CashFilterBottomSheet fragment;

    public CashFilterClickListener(CashFilterBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ADCashTransactionDetailsRequestBody transactionRequest = new ADCashTransactionDetailsRequestBody();

        // Only exactly two picked dates form a range, used as from and to, and then the shared
        // static list is cleared. Any other count sends empty dates.
        if(CashFilterBottomSheet.selectedDates.size() == 2){
            transactionRequest.setFromDate(CashFilterBottomSheet.selectedDates.get(0));
            transactionRequest.setToDate(CashFilterBottomSheet.selectedDates.get(1));
            CashFilterBottomSheet.selectedDates.clear();
        }
        else{
            transactionRequest.setFromDate("");
            transactionRequest.setToDate("");
        }

        final int selectedPos = fragment.cashSpinner.getSelectedItemPosition();
        // Spinner position 0 sends an empty type, 1 sends debit, and 2 or any later position sends
        // credit.
        if(selectedPos == 0){
            transactionRequest.setTransactionType("");
        } else if (selectedPos == 1) {
            transactionRequest.setTransactionType("debit");
        } else {
            transactionRequest.setTransactionType("credit");
        }

        // The trimmed search text is parsed as the coupon id. Blank or non-numeric input such as
        // "12a" sends 0.
        if(!fragment.searchInput.getText().toString().trim().isEmpty()){
            try {
                transactionRequest.setCouponId(Integer.valueOf(fragment.searchInput.getText().toString().trim()));
            } catch (NumberFormatException e) {
                transactionRequest.setCouponId(0);
            }
        } else {
            transactionRequest.setCouponId(0);
        }

        transactionRequest.setUserId(fragment.userId);
        transactionRequest.setOrderBy("asc");
        transactionRequest.setIndex(0);
        transactionRequest.setCount(20);
        transactionRequest.setOrderBy("");
        transactionRequest.setUserType("customer");

        AmarAjkerCashFragment fr = AmarAjkerCashFragment.newInstance(transactionRequest);
        // The sheet is popped from the parent manager first, then the replace adds its own
        // back-stack entry.
        fragment.getParentFragmentManager().popBackStack();
        androidx.fragment.app.FragmentManager fragmentManager = fragment.getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(fragment.containerId,fr,"cash");
        ft.addToBackStack(null);
        ft.commit();

    }
}
