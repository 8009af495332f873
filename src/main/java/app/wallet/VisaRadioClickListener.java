/*
 * Passes each click to WalletSelectionFragment.selectVisa with the stored fragment, ignoring which
 * view fired; it behaves exactly like VisaImageClickListener, so either control gives the same
 * selection.
 */
package app.wallet;

import android.view.View;

import com.belrirex.app.android.belrirex_wallet.WalletSelectionFragment;

/**
 * Click listener for wallet payment visa option
 */
public class VisaRadioClickListener implements View.OnClickListener {

    public final WalletSelectionFragment fragment;

    public VisaRadioClickListener(WalletSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WalletSelectionFragment.selectVisa(fragment);
    }

}
