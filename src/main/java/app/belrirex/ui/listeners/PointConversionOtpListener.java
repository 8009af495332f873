/*
 * On a tap in the conversion verify dialog, closes that dialog and starts the OTP verification
 * screen for the customer held in the fragment's static customerId.
 */
package app.belrirex.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment;
import com.belrirex.app.android.ui.otp.OTPVerificationActivity;

/**
 * PointConversionOtpListener.java
 * <p>
 * Click listener that dismisses the conversion dialog and opens OTP verification
 * for the current customer.
 */

public class PointConversionOtpListener implements View.OnClickListener{
    public final BelriRexPointConversionFragment fragment;
    public PointConversionOtpListener(BelriRexPointConversionFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.verifyDialog.dismiss();
        Intent intent = new Intent(fragment.getActivity(), OTPVerificationActivity.class);
        // The id travels as the "customerId" extra, so the OTP screen must read it under that same
        // key.
        intent.putExtra("customerId", BelriRexPointConversionFragment.customerId);
        fragment.startActivity(intent);
    }
}
