/*
 * Recomputes the total for a rate row while the user types, writing maxPoints, totalPoints and
 * lastTotal on the shared adapter for PointAmountClickListener to read later.
 */
package app.order.status.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.analytics.PriceFormatter;

public final class PointAmountWatcher implements TextWatcher {
    public final PointRateChartAdapter fragment;

    public final int index;

    public final PointRateChartAdapter.RateViewHolder holder;

    public PointAmountWatcher(PointRateChartAdapter fragment, int index, PointRateChartAdapter.RateViewHolder holder) {

        this.fragment = fragment;

        this.index = index;

        this.holder = holder;
    }
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    public void afterTextChanged(Editable s) {
        // A pointRate of 0 or empty text resets maxPoints and shows a zero total, leaving
        // totalPoints as it was.
        if ((fragment.pointRate == 0 || (s.toString().isEmpty()) )) {
            fragment.maxPoints = 0;
            holder.totalPointsText.setText(PriceFormatter.format("0৳"));
        }else {
            try {
                fragment.maxPoints = (int) Double.parseDouble(s.toString());
                // Amounts above the row's max still update maxPoints, but the total and its text
                // stay unchanged. Example: with a max of 1000, typing 1500 leaves the previous
                // total shown.
                if((fragment.rates!= null && (fragment.maxPoints <= fragment.rates.get(index).getMaxPoints()))) {
                    double rate = fragment.getRateForPoints(fragment.maxPoints);
                    fragment.totalPoints = fragment.lastTotal =(int) (rate * fragment.maxPoints);
                    holder.totalPointsText.setText(PriceFormatter.format(PriceFormatter.format(fragment.totalPoints)+"৳"));
                }
            } catch (Exception e) {
                // Unparsable text, or a rates list too short for index, resets maxPoints to 0 and
                // leaves the total untouched.
                fragment.maxPoints = 0;
            }
        }
    }
}
