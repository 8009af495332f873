/*
 * Shows a list of strings as radio-button rows with at most one selected; the selected index lives
 * in selectedPositions and is mirrored into selectedValue and selectedPosition. The constructor's
 * status index becomes the initial selection when that row is first bound. Taps go through
 * GenderClickListener, which calls selectItem, refreshes the list and saves the choice.
 */
package app.order.status.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<String> items;
    public int selectedIndex;
    /**
     * selectItem keeps this list at zero or one entries; it decides which row shows as checked.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();

    public String selectedValue = "";
    public int selectedPosition;

    public SingleChoiceAdapter(List<String> items, Context context, int status) {
        this.items = items;
        this.context = context;
        this.selectedIndex = status;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View ItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_update_userinformation, parent, false);
        return new ChoiceViewHolder(ItemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChoiceViewHolder holder = (ChoiceViewHolder) viewHolder;
        if (selectedPositions.contains(position)) {
            selectedValue = items.get(position);
            selectedPosition = position;
        }

        // Applied once: with status 2, binding row 2 selects it and sets selectedIndex to -1, so
        // later rebinds do not restore it after the user picks another row. A negative status
        // selects nothing.
        if (selectedIndex == position) {
            selectItem(position);
            selectedIndex = -1;
        }

        holder.titleView.setText(items.get(position));
        holder.radioButton.setChecked(false);
        // Both check states are set on every bind because holders are recycled and may carry the
        // last row's state.
        if (selectedPositions.contains(position)) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

        // A new listener per bind captures this row's position and holder.
        holder.chooseLayout.setOnClickListener(new GenderClickListener(this, position, holder));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ChoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public RadioButton radioButton;
        public LinearLayout chooseLayout;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.district_adapter_title_name_text_view);
            radioButton = itemView.findViewById(R.id.district_adapter_radiobutton);
            chooseLayout = itemView.findViewById(R.id.district_adapter_choosdistrict);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Selection is handled by GenderClickListener on the choose layout.
        }
    }


    public void selectItem(Integer position) {
        // Selecting the current row only refreshes the value fields; otherwise the old index is
        // removed and the new one added. On the first selection the list is empty, so remove(0)
        // throws and the exception is ignored.
        if (selectedPositions.contains(position)) {
            selectedValue = items.get(position);
            selectedPosition = position;
        } else {
            try {
                selectedPositions.remove(0);
            } catch (Exception e) {
            }

            selectedValue = items.get(position);
            selectedPosition = position;
            selectedPositions.add(position);
        }

    }
}
