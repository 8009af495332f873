/*
 * On click, calls MerchantViewFragment.showHomeFragment with false for the given fragment.
 * MerchantViewEnableListener passes true instead.
 */
package app.merchant.callbacks;

import android.view.View;

import com.belrirex.app.android.merchant_profile.fragment.MerchantViewFragment;

public class MerchantViewToggleListener implements View.OnClickListener {
    public final MerchantViewFragment fragment;

    public MerchantViewToggleListener(MerchantViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MerchantViewFragment.showHomeFragment(fragment, false);
    }
}
