/*
 * Submits a typed referral code. With a non-empty code it disables the apply button, sends a
 * credit referral request through the fragment's API service and hides the keyboard, and
 * MyCouponApplyCallback makes the button clickable again. An empty code only re-enables the button
 * and shows a toast.
 */
package app.belrirex.ui.listeners;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.belrirex.app.android.my_ajker_deal.MyCouponApplyFragment;

import app.network.client.AudioRecorder;
import app.remote.model.ReferralRequest;

public class CouponApplyClickListener implements View.OnClickListener {
    public final MyCouponApplyFragment fragment;

    public CouponApplyClickListener(MyCouponApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.couponCode = fragment.applyCoupon.getText().toString();
        if ((!TextUtils.isEmpty(fragment.couponCode))) {
            // The button is made unclickable so a second tap cannot send a duplicate request while
            // the reply is pending.
            fragment.applyCouponBtn.setClickable(false);
            // The user id fills two argument slots, and the amount comes from the shared
            // requestHelper.
            ReferralRequest referralRequest = new ReferralRequest(AudioRecorder
                    .requestHelper.getOfReferralAmount(), "credit", fragment.userId,
                    "customer", "andriod",
                    fragment.userId, "referral", "", 0,
                    0, 0, fragment.couponCode);
            fragment.apiService.applyReferral(referralRequest).enqueue(new MyCouponApplyCallback(fragment));
            // getCurrentFocus returns null when no view has focus; the catch keeps that from
            // breaking the click.
            try {
                // Hide keyboard
                InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fragment.applyCouponBtn.setClickable(true);
            Toast.makeText(fragment.getActivity(), "আপনার রেফার কোডটি এপ্লাই করুন", Toast.LENGTH_SHORT).show();
        }

    }
}
