/*
 * Validates the point amount typed into a rate row and, if every check passes, asks for
 * confirmation before converting. The total is recomputed from the input, and the shared adapter
 * fields are updated. The checks run in order and the first failure shows its own message.
 * Confirming hands off to ConversionConfirmListener; declining uses CancelDialogListener.
 */
package app.order.status.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment;

import app.analytics.PriceFormatter;

public final class PointAmountClickListener implements View.OnClickListener {
    public final PointRateChartAdapter fragment;

    public final PointRateChartAdapter.RateViewHolder holder;

    public final int index;

    public PointAmountClickListener(PointRateChartAdapter fragment, PointRateChartAdapter.RateViewHolder holder, int index) {

        this.fragment = fragment;

        this.holder = holder;

        this.index = index;
    }
    @Override public void onClick(View view) {

        // The text is parsed as a double and truncated, so 12.7 becomes 12. If parsing fails, the
        // exception is swallowed, and maxPoints and totalPoints keep their last values, such as
        // those set by PointAmountWatcher.
        try {
            fragment.maxPoints = (int) Double.parseDouble(holder.amountInput.getText().toString());
            double rate = fragment.getRateForPoints(fragment.maxPoints);
            // Example: a rate of 0.5 and 1000 points give a total of 500, which is stored in both
            // totalPoints and lastTotal.
            fragment.totalPoints = fragment.lastTotal =(int) (rate * fragment.maxPoints);
        }catch (Exception e){}

        // A presentBalance of -1 skips every check and shows nothing.
        if ((BelriRexPointConversionFragment.presentBalance != -1)) {
            // The total must fit under balance. Example: balance 1000, presentBalance 600 and
            // total 500 give 1100 > 1000, so the message reports 400 as the most that can be
            // converted now.
            if ((fragment.balance >= BelriRexPointConversionFragment.presentBalance+fragment.totalPoints)) {
                // The amount must be nonzero and within this row's inclusive min and max, and
                // currentPoints must be nonzero.
                if ((fragment.maxPoints != 0 && fragment.maxPoints >= fragment.rates.get(index).getMinPoints() && fragment.maxPoints <= fragment.rates.get(index).getMaxPoints() && fragment.currentPoints != 0)) {
                    // A total of zero is rejected; this happens when the rate times the points
                    // truncates to 0.
                    if (fragment.totalPoints != 0) {
                        // The amount cannot exceed availablePoints, even when it lies inside the
                        // row's range.
                        if (fragment.maxPoints <= fragment.availablePoints) {
                            final EditText amountInputET = holder.amountInput;

                            fragment.alertDialog = new AlertDialog.Builder(fragment.context);

                            String appendAjkerCash =  PriceFormatter.format(fragment.maxPoints);
                            SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
                            String preText = "আপনি কি ";
                            SpannableString ssPreText = new SpannableString(preText);
                            // The title has three spans; only the middle one, the formatted point
                            // amount, gets its own colour and 1.1 times the size.
                            ssPreText.setSpan(new ForegroundColorSpan(Color.parseColor("#212121")), 0, preText.length(), 0);
                            ssPreText.setSpan(new RelativeSizeSpan(1f), 0, preText.length(), 0);
                            ssBuilder.append(ssPreText);
                            SpannableString ssAjkerCash = new SpannableString(appendAjkerCash);
                            ssAjkerCash.setSpan(new ForegroundColorSpan(Color.parseColor("#0080C8")), 0, appendAjkerCash.length(), 0);
                            ssAjkerCash.setSpan(new RelativeSizeSpan(1.1f), 0, appendAjkerCash.length(), 0);
                            ssBuilder.append(ssAjkerCash);
                            String postText = " \"আজকেরডিল\" পয়েন্ট টাকায় Convert করতে চান?";
                            SpannableString ssPostText = new SpannableString(postText);
                            ssPostText.setSpan(new ForegroundColorSpan(Color.parseColor("#212121")), 0, postText.length(), 0);
                            ssPostText.setSpan(new RelativeSizeSpan(1f), 0, postText.length(), 0);
                            ssBuilder.append(ssPostText);

                            fragment.alertDialog.setTitle(ssBuilder);

                            fragment.alertDialog.setCancelable(false);

                            // The values are copied into finals now, so later edits to the
                            // adapter's fields do not change the request that is sent on
                            // confirmation.
                            final int point = fragment.maxPoints;
                            final int conversionId = fragment.totalPoints;
                            fragment.alertDialog.setPositiveButton("হ্যাঁ", new ConversionConfirmListener(fragment, point, conversionId, amountInputET));

                            fragment.alertDialog.setNegativeButton("না", new CancelDialogListener(fragment));

                            fragment.alertDialog.show();
                        } else {
                            Toast.makeText(fragment.context, "আপনার মোট ব্যবহারযোগ্য পয়েন্ট এর বেশি Convert করতে পারবেন না", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(fragment.context, "সঠিক সংখ্যা লিখুন", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(fragment.context, "পয়েন্ট পরিমাণ রেঞ্জ এর ভিতর লিখুন।", Toast.LENGTH_SHORT).show();
                }
            } else {
                PointRateChartAdapter.showMessageDialog(fragment, fragment.context, "আপনি এই মুহূর্তে " + PriceFormatter.format("" + (fragment.balance-BelriRexPointConversionFragment.presentBalance)) + " টাকার বেশি পয়েন্ট কনভার্ট করতে পারবেন না ।");
            }
        }
    }
}
