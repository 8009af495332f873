/*
 * Passes each click to WalletSelectionFragment.selectMasterCard with the stored fragment, ignoring
 * which view fired; it behaves exactly like MasterCardImageClickListener, so either control gives
 * the same selection.
 */
package app.wallet;

import android.view.View;

import com.belrirex.app.android.belrirex_wallet.WalletSelectionFragment;

/**
 * Click listener for wallet payment master card option
 */
public class MasterCardRadioClickListener implements View.OnClickListener {

    public final WalletSelectionFragment fragment;

    public MasterCardRadioClickListener(WalletSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WalletSelectionFragment.selectMasterCard(fragment);
    }

}
