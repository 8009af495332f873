/*
 * Forwards any click on its view to the static WalletSelectionFragment.selectVisa with the
 * fragment held since construction; the clicked view is ignored, and VisaRadioClickListener does
 * the same.
 */
package app.wallet;

import android.view.View;

import com.belrirex.app.android.belrirex_wallet.WalletSelectionFragment;

/**
 * Click listener for wallet payment visa option
 */
public class VisaImageClickListener implements View.OnClickListener {

    public final WalletSelectionFragment fragment;

    public VisaImageClickListener(WalletSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WalletSelectionFragment.selectVisa(fragment);
    }

}
