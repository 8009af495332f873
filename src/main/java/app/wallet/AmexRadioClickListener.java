/*
 * Passes each click to WalletSelectionFragment.selectAmex with the stored fragment, ignoring which
 * view fired; it behaves exactly like AmexImageClickListener, so either control gives the same
 * selection.
 */
package app.wallet;

import android.view.View;

import com.belrirex.app.android.belrirex_wallet.WalletSelectionFragment;

/**
 * Click listener for wallet payment amex option
 */
public class AmexRadioClickListener implements View.OnClickListener {

    public final WalletSelectionFragment fragment;

    public AmexRadioClickListener(WalletSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WalletSelectionFragment.selectAmex(fragment);
    }

}
