/*
 * Shows customer statuses as a single-choice list of checkbox rows. selectedPosition holds the one
 * checked row, and -1 means none. A tap records its position, tells the listener and then redraws
 * every row. That redraw is what unchecks the previous choice, because each bind checks only the
 * row equal to selectedPosition. The constructor ignores its Context argument.
 */
package app.order.status.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.remote.model.CustomerStatus;

import java.util.List;

public class RejectionStatusAdapter extends RecyclerView.Adapter{
    public List<CustomerStatus> statuses;
    public StatusSelectListener listener;
    public int selectedPosition = -1;

    public RejectionStatusAdapter(Context context, List<CustomerStatus> statusList) {
        this.statuses = statusList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return statuses != null ? statuses.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      StatusViewHolder viewHolder = (StatusViewHolder) holder;
      CustomerStatus status = statuses.get(position);
      viewHolder.statusText.setText(status.getCustomerStatusBng());
      // Rows are recycled, so the checkbox is set on every bind; otherwise a reused view would
      // keep an old checked state.
      viewHolder.checkBox.setChecked(selectedPosition == position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       return new StatusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rejection_status, parent, false));
    }


    public class StatusViewHolder  extends RecyclerView.ViewHolder{
        public AppCompatCheckBox checkBox;
        public TextView statusText;


        public StatusViewHolder(@NonNull View itemView) {
            super(itemView);

            checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.row_rejection_status_check_box);
            statusText = (TextView)itemView.findViewById(R.id.row_rejection_status_TV);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not at bind time, so it reflects where the
                    // row is now. If the row is no longer bound, it returns NO_POSITION (-1),
                    // which leaves nothing checked.
                    selectedPosition = getAdapterPosition();
                    if(listener != null){
                        listener.onSelect(getAdapterPosition());
                    }
                    // A full redraw is needed because both the newly checked row and the
                    // previously checked row must rebind.
                    notifyDataSetChanged();
                }
            });
        }
    }

    // Receives the adapter position of the tapped status row.
    public interface StatusSelectListener{
        void onSelect(int pos);
    }
}
