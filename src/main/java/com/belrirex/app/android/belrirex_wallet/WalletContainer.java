/*
 * Wallet balance screen. onCreateView binds the views, and onViewCreated wires the back, statement
 * and recharge buttons and pull-to-refresh before the first loadBalance. The statement and
 * recharge targets open through open, which replaces this fragment inside the activity's
 * wallet_container.
 */
package com.belrirex.app.android.belrirex_wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrirex.app.android.R;
import com.belrirex.app.android.my_ajker_deal.AmarAjkerCashFragment;

import app.analytics.AppPrefs;
import app.data.RetrofitSingleton;
import app.network.api.AdCashApi;
import app.remote.model.ADCashTransactionDetailsRequestBody;
import app.wallet.WalletBalanceCallback;

public class WalletContainer extends Fragment {

    /**
     * WalletActivity adds this fragment under this tag and finds it again by the same tag to
     * reload the balance.
     */
    public static final String TAG = "WalletContainer";

    /**
     * Public and filled in onCreateView; they are null before the view exists.
     */
    public SwipeRefreshLayout swipe_container;
    public TextView totalTakaTv;
    public TextView lastMonthOutcomeTv;
    public TextView lastMonthIncomeTv;
    public TextView thisMonthIncome;
    public TextView thisMonthExpense;
    public ProgressBar progressBarWallet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_wallet_container, container, false);
        swipe_container = view.findViewById(R.id.wallet_swipe_container);
        totalTakaTv = view.findViewById(R.id.wallet_total_taka);
        lastMonthOutcomeTv = view.findViewById(R.id.wallet_last_month_outcome);
        lastMonthIncomeTv = view.findViewById(R.id.wallet_last_month_income);
        thisMonthIncome = view.findViewById(R.id.wallet_this_month_income);
        thisMonthExpense = view.findViewById(R.id.wallet_this_month_expense);
        progressBarWallet = view.findViewById(R.id.wallet_progress);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.wallet_back).setOnClickListener(v -> requireActivity().onBackPressed());
        // Pull-to-refresh reruns the same balance load as the first display.
        swipe_container.setOnRefreshListener(this::loadBalance);
        view.findViewById(R.id.wallet_statement_button).setOnClickListener(v -> {
            int userId = AppPrefs.getInstance(requireContext()).getUserId();
            ADCashTransactionDetailsRequestBody request = new ADCashTransactionDetailsRequestBody(
                    userId, "customer", 0, 20, "", "", "", "desc", 0);
            open(AmarAjkerCashFragment.newInstance(request), "AmarAjkerCashFragment");
        });
        view.findViewById(R.id.wallet_recharge_button).setOnClickListener(v ->
                open(new WalletSelectionFragment(), "WalletSelectionFragment"));
        loadBalance();
    }

    /**
     * replace swaps this fragment out of wallet_container. addToBackStack with the same tag lets
     * Back return to the wallet screen, which then rebuilds its view, runs onViewCreated and loads
     * the balance again.
     */
    private void open(Fragment fragment, String tag) {
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.wallet_container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Shows the progress bar, then enqueues the balance request for the stored user id, with
     * WalletBalanceCallback given this fragment. It needs the views from onCreateView, since
     * progressBarWallet is used at once.
     */
    public void loadBalance() {
        progressBarWallet.setVisibility(View.VISIBLE);
        int userId = AppPrefs.getInstance(requireContext()).getUserId();
        RetrofitSingleton.getRetrofit(requireContext(), "apiBase").create(AdCashApi.class)
                .getAdCashBalance(userId)
                .enqueue(new WalletBalanceCallback(this));
    }
}
