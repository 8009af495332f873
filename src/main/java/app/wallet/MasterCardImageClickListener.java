/*
 * Forwards any click on its view to the static WalletSelectionFragment.selectMasterCard with the
 * fragment held since construction; the clicked view is ignored, and MasterCardRadioClickListener
 * does the same.
 */
package app.wallet;

import android.view.View;

import com.belrirex.app.android.belrirex_wallet.WalletSelectionFragment;

/**
 * Click listener for wallet payment master card option
 */
public class MasterCardImageClickListener implements View.OnClickListener {

    public final WalletSelectionFragment fragment;

    public MasterCardImageClickListener(WalletSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WalletSelectionFragment.selectMasterCard(fragment);
    }

}
