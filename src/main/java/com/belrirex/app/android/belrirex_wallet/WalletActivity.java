/*
 * Hosts the wallet: WalletContainer goes into wallet_container under its TAG, and recharge results
 * arrive through WalletSelectionFragment.WalletResultListener. A reported recharge is confirmed
 * over AdCashApi, with WalletActivityCallback given this activity. onRechargeSuccess marks
 * RESULT_OK and reloads the container's balance.
 */
package com.belrirex.app.android.belrirex_wallet;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.belrirex.app.android.R;

import app.data.RetrofitSingleton;
import app.network.api.AdCashApi;
import app.wallet.WalletActivityCallback;

public class WalletActivity extends AppCompatActivity implements WalletSelectionFragment.WalletResultListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Only on first creation; after recreation the fragment manager has already restored the
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.wallet_container, new WalletContainer(), WalletContainer.TAG)
                    .commit();
        }
    }

    @Override
    public void onRechargeComplete(int resultId, int customerId, int totalAmount, int adcashId) {
        confirmPayment(adcashId);
    }

    private void confirmPayment(int adCashId) {
        // Ids of zero or below send no request.
        if (adCashId > 0) {
            RetrofitSingleton.getRetrofit(this, "apiBase").create(AdCashApi.class)
                    .confirmAdvancePayment(adCashId, 1)
                    .enqueue(new WalletActivityCallback(this));
        }
    }

    public void onRechargeSuccess() {
        setResult(RESULT_OK);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(WalletContainer.TAG);
        // Skipped when the container is not found or is not added to the activity.
        if (fragment instanceof WalletContainer && fragment.isAdded()) {
            ((WalletContainer) fragment).loadBalance();
        }
    }
}
