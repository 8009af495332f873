/*
 * Passes each click to WalletSelectionFragment.selectBkash with the stored fragment, ignoring
 * which view fired; it behaves exactly like BkashImageClickListener, so either control gives the
 * same selection.
 */
package app.wallet;

import android.view.View;

import com.belrirex.app.android.belrirex_wallet.WalletSelectionFragment;

/**
 * Click listener for wallet payment bkash option
 */
public class BkashRadioClickListener implements View.OnClickListener {

    public final WalletSelectionFragment fragment;

    public BkashRadioClickListener(WalletSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WalletSelectionFragment.selectBkash(fragment);
    }

}
