/*
 * On click, calls MerchantViewFragment.showHomeFragment with true for the given fragment.
 * MerchantViewToggleListener makes the same call with false.
 */
package app.merchant.callbacks;

import android.view.View;

import app.analytics.AppPrefs;

import com.belrirex.app.android.merchant_profile.fragment.MerchantViewFragment;

public class MerchantViewEnableListener implements View.OnClickListener {
    public final MerchantViewFragment fragment;

    public MerchantViewEnableListener(MerchantViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppPrefs prefs = AppPrefs.instance;
        MerchantViewFragment.showHomeFragment(fragment, true);
    }
}
