/*
 * Passes each click to WalletSelectionFragment.selectDbbl with the stored fragment, ignoring which
 * view fired; it behaves exactly like DbblImageClickListener, so either control gives the same
 * selection.
 */
package app.wallet;

import android.view.View;

import com.belrirex.app.android.belrirex_wallet.WalletSelectionFragment;

/**
 * Click listener for wallet payment dbbl option
 */
public class DbblRadioClickListener implements View.OnClickListener {

    public final WalletSelectionFragment fragment;

    public DbblRadioClickListener(WalletSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WalletSelectionFragment.selectDbbl(fragment);
    }

}
