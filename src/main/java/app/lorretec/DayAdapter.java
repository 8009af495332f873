/*
 * Lists day counts as selectable cards in a RecyclerView, showing one in blue and the rest in
 * gray. The chosen index lives in the static selectedPosition, which DayClickListener changes on
 * taps and LorreTecGroupFragment reads to learn the chosen day. Building a new adapter resets it
 * to -1.
 */
package app.lorretec;

import app.util.ViewInflater;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.analytics.PriceFormatter;

import java.util.List;

public class DayAdapter extends RecyclerView.Adapter {

    /**
     * Static, so every adapter instance and every reader shares one selection; -1 means nothing is
     * chosen yet.
     */
    public static int selectedPosition;
    public int day;
    public boolean disabled;
    /**
     * The card currently painted blue, kept so that a tap can repaint it gray without rebinding.
     */
    public LinearLayout selectedLayout;
    public List<Integer> days;


    public DayAdapter(Context context, List<Integer> days, boolean disabled) {
        Log.e("getDaysss wete", days.toString());
        this.disabled = disabled;
        this.days = days;
        selectedPosition = -1;

    }


    @Override
    public int getItemCount() {
        // no day list exists for the disabled mode
        if (disabled) {
            return 0;
        }
        return days.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayViewHolder dayViewHolder = (DayViewHolder) holder;
        // Both branches set a background because holders are recycled. With no selection, binding
        // position 0 claims it, so the first day starts selected and later rebinds of 0 stay blue.
        if (position == selectedPosition || (selectedPosition == -1 && position == 0)) {
            selectedLayout = dayViewHolder.dayCard;
            selectedPosition = position;
            dayViewHolder.dayCard.setBackgroundResource(R.drawable.free_buy_button_blue);
        } else {
            dayViewHolder.dayCard.setBackgroundResource(R.drawable.bg_round_day_btn_gray);
        }
        if (disabled) {
            throw null;
        }
        Log.e("getDaysss", days.toString());

        day = days.get(position);
        dayViewHolder.dayText.setText(PriceFormatter.format(day + ""));
        // The listener keeps the position bound now and stores it as the selection on tap.
        dayViewHolder.itemView.setOnClickListener(new DayClickListener(this, dayViewHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayViewHolder(ViewInflater.inflate(parent, R.layout.item_view_group_time, parent, false));
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout dayCard;
        public TextView dayText;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayText = (TextView) itemView.findViewById(R.id.days);
            dayCard = (LinearLayout) itemView.findViewById(R.id.days_card_lay);
        }
    }

}
