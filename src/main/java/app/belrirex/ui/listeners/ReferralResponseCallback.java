/*
 * Handles the referral lookup reply for the share fragment. On a successful response it stores the
 * referral code and both amounts on the fragment, shows them in its text views and saves them to
 * the fragment's preferences. Failures and unsuccessful responses change nothing, so the views
 * keep whatever they showed before.
 */
package app.belrirex.ui.listeners;

import android.content.SharedPreferences;

import com.belrirex.app.android.my_ajker_deal.ReferralShareFragment;

import app.remote.model.ReferralResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ReferralResponseCallback.java
 * <p>
 * The callback object containing the logic to handle the response received from server with {@link Call Call} instance.
 */

public class ReferralResponseCallback implements Callback<ReferralResponse> {
    public final ReferralShareFragment fragment;

    public ReferralResponseCallback(ReferralShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ReferralResponse> call, Response<ReferralResponse> response) {
        if (response.isSuccessful()){
            // refCode is kept on the fragment because ReferralShareListener puts it into the
            // shared message.
            fragment.refCode = response.body().getReferralCode();
            fragment.referrerAmount = response.body().getReferrerAmount();
            fragment.referralAmount = response.body().getReferralAmount();

            fragment.shareCouponIdTV.setText(fragment.refCode);

            // The referral amount fills one label and the referrer amount fills two; each gets the
            // same fixed suffix.
            fragment.refarral_tv.setText(fragment.referralAmount + " টাকা!");
            fragment.refarr_tv1.setText(fragment.referrerAmount + " টাকা!");
            fragment.refarr_tv2.setText(fragment.referrerAmount + " টাকা!");

            //save to sharedpreference
            SharedPreferences.Editor editor = fragment.refCodePrefs.edit();
            // Saved under the keys refCode, referralAmount and referrerAmount. apply() writes in
            // the background, so the callback is not blocked on disk.
            editor.putString("refCode", fragment.refCode);
            editor.putString("referralAmount", fragment.referralAmount);
            editor.putString("referrerAmount", fragment.referrerAmount);
            editor.apply();
        }
    }

    @Override
    public void onFailure(Call<ReferralResponse> call, Throwable t) {

    }
}
