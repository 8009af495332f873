/*
 * Click handler used while the merchant is not followed: it records follow action 2 on the
 * fragment, then either calls toggleFollow at once or, for a signed-out user, opens sign-in with
 * request code 520 so the fragment's onActivityResult can replay the action.
 */
package com.belrirex.app.android.merchant_profile.fragment;

import android.content.Intent;
import android.view.View;

import com.belrirex.app.android.authentication.SignInNewActivity;

public class UnfollowClickListener implements View.OnClickListener {

    public final MerchantDetailsCallback callback;

    public UnfollowClickListener(MerchantDetailsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Set before the login check so the value survives the sign-in round trip.
        callback.merchantFragment.followAction = 2;
        if (callback.merchantFragment.session.isLoggedIn()) {
            callback.merchantFragment.toggleFollow(callback.merchantFragment.followAction, Integer.parseInt(callback.merchantId), callback.merchantFragment.userId);

        } else {
            Intent goToLogin = new Intent(callback.merchantFragment.getActivity(), SignInNewActivity.class);
            callback.merchantFragment.startActivityForResult(goToLogin, 520);

        }
    }
}
