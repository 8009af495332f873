/*
 * Dismisses the verification dialog and opens the OTP verification screen, passing the user id as
 * the "customerId" extra.
 */
package app.belrirex.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.belrirex.app.android.my_ajker_deal.MyCouponApplyFragment;
import com.belrirex.app.android.ui.otp.OTPVerificationActivity;

public class CouponOtpClickListener implements View.OnClickListener {

    public final MyCouponApplyFragment fragment;

    public CouponOtpClickListener(MyCouponApplyFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.verifyDialog.dismiss();

        // The dialog is always dismissed first. The activity starts only while the fragment is
        // attached, because the Intent needs its activity as context.
        if (fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), OTPVerificationActivity.class);
            intent.putExtra("customerId", fragment.userId);
            fragment.startActivity(intent);
        }
    }
}
