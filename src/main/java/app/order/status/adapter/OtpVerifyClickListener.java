/*
 * Dismisses the dialog held in the adapter's dialog field, then starts OTPVerificationActivity
 * with fragment.pointLimit passed as the customerId extra.
 */
package app.order.status.adapter;

import android.content.Intent;
import android.view.View;

import com.belrirex.app.android.ui.otp.OTPVerificationActivity;

public final class OtpVerifyClickListener implements View.OnClickListener {
    public final PointRateChartAdapter fragment;

    public OtpVerifyClickListener(PointRateChartAdapter fragment) {

        this.fragment = fragment;
    }
    @Override public void onClick(View view) {

        fragment.dialog.dismiss();
        Intent i  = new Intent(fragment.context, OTPVerificationActivity.class);
        i.putExtra("customerId", fragment.pointLimit);
        fragment.context.startActivity(i);
    }
}
