/*
 * Toggles the credit-only filter on the cash transactions screen: each click flips the fragment's
 * shared request transaction type between "credit" and empty, restyles both filter buttons to
 * match, and reloads the list.
 */
package app.belrirex.ui.listeners;

import android.graphics.Color;
import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.my_ajker_deal.AmarAjkerCashFragment;

/**
 * Listener for credit filter toggle in the cash transactions filter.
 */
public class CashCreditFilterListener implements View.OnClickListener {

    public final AmarAjkerCashFragment cashFragment;

    public CashCreditFilterListener(AmarAjkerCashFragment fragment) {
        this.cashFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any type other than "credit" (empty or "debit") selects credit, and a second click
        // clears it. getTransactionType must not return null, or equals throws.
        if (!cashFragment.requestParams.getTransactionType().equals("credit")) {
            cashFragment.debitFilter.setBackgroundResource(R.drawable.cash_red_filter);
            cashFragment.debitFilter.setTextColor(Color.parseColor("#ff0000"));
            cashFragment.creditFilter.setBackgroundResource(R.drawable.cash_green_filled_filter);
            cashFragment.creditFilter.setTextColor(Color.parseColor("#ffffff"));
            cashFragment.requestParams.setTransactionType("credit");
            cashFragment.loadCashTransactions();
        } else {
            // Both buttons go back to outline style and the type is reset to empty before
            // reloading.
            cashFragment.debitFilter.setBackgroundResource(R.drawable.cash_red_filter);
            cashFragment.debitFilter.setTextColor(Color.parseColor("#ff0000"));
            cashFragment.creditFilter.setBackgroundResource(R.drawable.cash_green_filter);
            cashFragment.creditFilter.setTextColor(Color.parseColor("#ff19ae4b"));
            cashFragment.requestParams.setTransactionType("");
            cashFragment.loadCashTransactions();
        }
    }
}
