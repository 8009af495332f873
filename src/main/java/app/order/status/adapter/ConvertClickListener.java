/*
 * Handles the convert button on a rate row. A presentBalance of -1 makes the tap do nothing.
 * Otherwise the userVerify flag in the UserVrification preferences decides the path. An unverified
 * user gets a dialog whose buttons use DismissDialogListener and OtpVerifyClickListener. A
 * verified user either sees the row's conversion input toggled or gets a message, depending on
 * presentBalance and balance.
 */
package app.order.status.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment;

import app.analytics.PriceFormatter;

public final class ConvertClickListener implements View.OnClickListener {
    public final PointRateChartAdapter fragment;

    public final PointRateChartAdapter.RateViewHolder holder;

    public ConvertClickListener(PointRateChartAdapter fragment, PointRateChartAdapter.RateViewHolder holder) {

        this.fragment = fragment;

        this.holder = holder;
    }
    @Override public void onClick(View view) {

        if ((BelriRexPointConversionFragment.presentBalance != -1)){
            // Any stored value other than 1, including the default 0 when nothing is stored,
            // counts as unverified.
            if (((fragment.context.getSharedPreferences("UserVrification", Context.MODE_PRIVATE).getInt("userVerify", 0))!=1)){
                fragment.dialog = new Dialog(fragment.context);
                fragment.dialog = new Dialog(fragment.context,R.style.MyAlertDialogTheme);
                fragment.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                fragment.dialog.setContentView(R.layout.user_verify_alert);
                fragment.dialog.setCancelable(false);
                Button verifyBtn = fragment.dialog.findViewById(R.id.alertVerifyBtn);
                ImageView cicon = fragment.dialog.findViewById(R.id.dialoge_close);
                TextView verifyTV = fragment.dialog.findViewById(R.id.mobile_no_verify_tv);

                verifyTV.setText("পয়েন্ট থেকে টাকায় Convert করতে আপনার মোবাইল নাম্বারটি ভেরিফাই করতে হবে");
                cicon.setOnClickListener(new DismissDialogListener(fragment));
                verifyBtn.setOnClickListener(new OtpVerifyClickListener(fragment));

                fragment.dialog.show();

            }else {
                // The comparison is strict: with balance 500, a presentBalance of 300 toggles the
                // input, but 500 or more shows the limit message.
                if (BelriRexPointConversionFragment.presentBalance < fragment.balance) {
                    // Each tap flips the row's conversion area between shown and hidden.
                    if (holder.convertLayout.getVisibility() == View.GONE) {
                        holder.convertLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.convertLayout.setVisibility(View.GONE);
                    }
                } else {
                    PointRateChartAdapter.showMessageDialog(fragment, fragment.context, "আপনার ব্যালেন্স " + PriceFormatter.format("" + fragment.balance) + " এর বেশি হলে পয়েন্ট কনভার্ট করতে পারবেন না ।");
                }
            }

        }
    }
}
