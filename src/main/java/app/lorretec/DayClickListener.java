/*
 * Moves the day highlight on tap: the previous card turns gray and the tapped card turns blue, and
 * adapter.selectedLayout and the static selectedPosition both now point at the tapped card.
 */
package app.lorretec;

import android.view.View;

import com.belrirex.app.android.R;

public class DayClickListener implements View.OnClickListener {

    public final int position;
    public final DayAdapter.DayViewHolder holder;
    public final DayAdapter adapter;

    public DayClickListener(DayAdapter adapter, DayAdapter.DayViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Skipped when nothing is selected yet or no card has been recorded.
        if (DayAdapter.selectedPosition != -1 && adapter.selectedLayout != null) {
            adapter.selectedLayout.setBackgroundResource(R.drawable.bg_round_day_btn_gray);
        }
        adapter.selectedLayout = holder.dayCard;
        DayAdapter.selectedPosition = position;
        adapter.selectedLayout.setBackgroundResource(R.drawable.free_buy_button_blue);
    }
}
