/*
 * Fills the wallet container's balance fields from the balance API reply and ends its refresh and
 * loading indicators whatever the outcome.
 */
package app.wallet;

import android.view.View;
import android.widget.Toast;

import com.belrirex.app.android.belrirex_wallet.WalletContainer;

import app.analytics.PriceFormatter;
import app.remote.model.AdCashBalance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for Wallet Balance API
 */
public class WalletBalanceCallback implements Callback<AdCashBalance> {

    public final WalletContainer container;

    public WalletBalanceCallback(WalletContainer container) {
        this.container = container;
    }

    @Override
    public void onResponse(Call<AdCashBalance> call, Response<AdCashBalance> response) {
        if (response.isSuccessful()) {
            container.swipe_container.setRefreshing(false);
            // Each of the five amounts in the body goes through PriceFormatter into its own text
            // view: the total balance, plus credit and debit for the previous and the current
            // month.
            container.totalTakaTv.setText(PriceFormatter.format(response.body().getTotalBlance()));
            container.lastMonthOutcomeTv.setText(PriceFormatter.format(response.body().getPreviousMonthDebit()));
            container.lastMonthIncomeTv.setText(PriceFormatter.format(response.body().getPreviousMonthCredit()));
            container.thisMonthIncome.setText(PriceFormatter.format(response.body().getPresentMonthCredit()));
            container.thisMonthExpense.setText(PriceFormatter.format(response.body().getPresentMonthDebit()));
        } else {
            container.swipe_container.setRefreshing(false);
            // The toast is skipped when the container has no activity, as happens once it is
            // detached.
            if (container.getActivity() != null) {
                Toast.makeText(container.getActivity(), "দুঃখিত! অনুগ্রহ করে কিছুক্ষণ পর আবার চেষ্টা করুন।", Toast.LENGTH_SHORT).show();
            }
        }
        // Hidden after both branches, so the loading bar is gone for any HTTP status.
        container.progressBarWallet.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<AdCashBalance> call, Throwable t) {
        // Any exception from these UI calls is swallowed, so a late failure callback cannot crash
        // the app; a throw also skips the remaining steps.
        try {
            container.swipe_container.setRefreshing(false);
            container.progressBarWallet.setVisibility(View.GONE);
            Toast.makeText(container.getActivity(), "দুঃখিত! অনুগ্রহ করে কিছুক্ষণ পর আবার চেষ্টা করুন।", Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        }
    }
}
