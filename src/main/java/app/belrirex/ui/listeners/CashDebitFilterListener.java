/*
 * Toggles the debit-only filter on the cash transactions screen: each click flips the fragment's
 * shared request transaction type between "debit" and empty, restyles both filter buttons to
 * match, and reloads the list.
 */
package app.belrirex.ui.listeners;

import android.graphics.Color;
import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.my_ajker_deal.AmarAjkerCashFragment;

/**
 * Listener for debit filter toggle in the cash transactions filter.
 */
public class CashDebitFilterListener implements View.OnClickListener {

    public final AmarAjkerCashFragment cashFragment;

    public CashDebitFilterListener(AmarAjkerCashFragment fragment) {
        this.cashFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any type other than "debit" (empty or "credit") selects debit and resets the credit
        // button to outline, and a second click clears it. getTransactionType must not return
        // null.
        if (!cashFragment.requestParams.getTransactionType().equals("debit")) {
            cashFragment.creditFilter.setBackgroundResource(R.drawable.cash_green_filter);
            cashFragment.creditFilter.setTextColor(Color.parseColor("#ff19ae4b"));
            cashFragment.debitFilter.setBackgroundResource(R.drawable.cash_red_filled_filter);
            cashFragment.debitFilter.setTextColor(Color.parseColor("#ffffff"));
            cashFragment.requestParams.setTransactionType("debit");
            cashFragment.loadCashTransactions();
        } else {
            // Both buttons go back to outline style and the type is reset to empty before
            // reloading.
            cashFragment.creditFilter.setBackgroundResource(R.drawable.cash_green_filter);
            cashFragment.creditFilter.setTextColor(Color.parseColor("#ff19ae4b"));
            cashFragment.debitFilter.setBackgroundResource(R.drawable.cash_red_filter);
            cashFragment.debitFilter.setTextColor(Color.parseColor("#ff0000"));
            cashFragment.requestParams.setTransactionType("");
            cashFragment.loadCashTransactions();
        }
    }
}
