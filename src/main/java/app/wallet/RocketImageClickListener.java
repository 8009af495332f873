/*
 * Forwards any click on its view to the static WalletSelectionFragment.selectRocket with the
 * fragment held since construction; the clicked view is ignored, and RocketRadioClickListener does
 * the same.
 */
package app.wallet;

import android.view.View;

import com.belrirex.app.android.belrirex_wallet.WalletSelectionFragment;

/**
 * Click listener for wallet payment rocket option
 */
public class RocketImageClickListener implements View.OnClickListener {

    public final WalletSelectionFragment fragment;

    public RocketImageClickListener(WalletSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WalletSelectionFragment.selectRocket(fragment);
    }

}
