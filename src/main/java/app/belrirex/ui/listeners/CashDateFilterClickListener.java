/*
 * Opens a date and type filter dialog for cash transactions. Once the user applies it, the chosen
 * dates and type are copied into the fragment's request params, the dialog is closed and the list
 * is reloaded.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import com.belrirex.app.android.my_ajker_deal.AmarAjkerCashFragment;

import app.recharge.RechargeFilterFragment;

/**
 * Listener for the cash transactions date filter button.
 */
public class CashDateFilterClickListener implements View.OnClickListener {

    public final AmarAjkerCashFragment cashFragment;

    public CashDateFilterClickListener(AmarAjkerCashFragment fragment) {
        this.cashFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RechargeFilterFragment filter = new RechargeFilterFragment();
        filter.spinnerType = 1;
        filter.show(cashFragment.getActivity().getSupportFragmentManager(), "");
        filter.setFilterListener(new RechargeFilterFragment.FilterListener() {
            @Override
            public void onFilterApplied(String fromDate, String toDate, int transactionTypeIndex) {
                cashFragment.requestParams.setFromDate(fromDate);
                cashFragment.requestParams.setToDate(toDate);

                // Spinner index maps to type: 0 gives empty, 1 gives "debit", and any other index,
                // for example 2, gives "credit".
                if (transactionTypeIndex == 0) {
                    cashFragment.requestParams.setTransactionType("");
                } else if (transactionTypeIndex == 1) {
                    cashFragment.requestParams.setTransactionType("debit");
                } else {
                    cashFragment.requestParams.setTransactionType("credit");
                }
                // Dismisses before reloading. The dates are passed on unchanged, in whatever
                // format the dialog returns them.
                filter.dismiss();
                cashFragment.loadCashTransactions();
            }
        });
    }
}
