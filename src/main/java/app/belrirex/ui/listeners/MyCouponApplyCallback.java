/*
 * Handles the server reply to a referral code submission. A 200 body status with a fresh referral
 * shows a notification and the result message and clears the input. When that result also carries
 * an access model, the referrer status and mobile are written under the user's id in
 * refCouponNode. An already-referred result, any other body status or an HTTP error shows a toast
 * instead. Each branch, including onFailure, makes the apply button clickable again.
 */
package app.belrirex.ui.listeners;

import android.widget.Toast;

import com.belrirex.app.android.my_ajker_deal.MyCouponApplyFragment;

import app.remote.model.ApiResponse2;
import app.remote.model.ReferralStatusUpdate;

public class MyCouponApplyCallback implements retrofit2.Callback<ApiResponse2> {
    public final MyCouponApplyFragment fragment;

    public MyCouponApplyCallback(MyCouponApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<ApiResponse2> call, retrofit2.Response<ApiResponse2> response) {
        if (response.isSuccessful()) {
            // The HTTP result and the body's own status are checked separately; a 2xx reply whose
            // body status is not 200 is reported as an invalid code.
            if (response.body().getStatus() == 200) {
                if (!response.body().getResult().isAlreadyReferred()) {

                    try {

                        // Inside the try, a failure in the notification or the toast is only
                        // printed and does not skip the button re-enable below.
                        MyCouponApplyFragment.showReferralNotification(fragment, response.body().getResult().getReferralAmount(), fragment.getActivity());

                        fragment.applyCoupon.setText("");
                        Toast.makeText(fragment.getActivity(), response.body().getResult().getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    fragment.applyCouponBtn.setClickable(true);
                    if (response.body().getResult().isReferralAccessModelAvailable()) {
                        fragment.applyCouponBtn.setClickable(true);
                        String referrerMobile = response.body().getResult().getReferralAccessModel().getReferrerMobile();
                        int status = response.body().getResult().getReferralAccessModel().getReferrerStatus();
                        // The entry is keyed by the user id as a string, and setValue overwrites
                        // it, so repeated applies replace a single entry.
                        fragment.refCouponNode.child(String.valueOf(fragment.userId)).setValue(new ReferralStatusUpdate(status, referrerMobile));
                    }

                } else {
                    fragment.applyCouponBtn.setClickable(true);
                    fragment.applyCoupon.setText("");
                    try {
                        Toast.makeText(fragment.getActivity(), response.body().getResult().getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            } else {
                fragment.applyCouponBtn.setClickable(true);
                fragment.applyCoupon.setText("");
                try {
                    Toast.makeText(fragment.getActivity(), "আপনার রেফার কোডটি ভ্যালিড নয়", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        } else {
            fragment.applyCouponBtn.setClickable(true);
            try {
                Toast.makeText(fragment.getActivity(), "কিছু ভুল হয়েছে, আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(retrofit2.Call<ApiResponse2> call, Throwable t) {
        fragment.applyCouponBtn.setClickable(true);
        try {
            Toast.makeText(fragment.getActivity(), "কিছু ভুল হয়েছে, আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
