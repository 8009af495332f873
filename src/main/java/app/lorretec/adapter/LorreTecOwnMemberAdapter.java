/*
 * Shows a group's member names, one row for each CustomerNameModel, with its customer name in
 * memberName. The adapter keeps the list reference it was given, and getItemCount reads its size
 * on each call, so changes to the list need notify calls before they show.
 */
package app.lorretec.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.group.model.CustomerNameModel;

import java.util.List;

public class LorreTecOwnMemberAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null, because getItemCount calls size() on it directly.
     */
    public List<CustomerNameModel> customers;

    public LorreTecOwnMemberAdapter(List<CustomerNameModel> customers) {
        this.customers = customers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.free_buy_own_group_member_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       // The cast holds because onCreateViewHolder creates only MemberViewHolder.
       MemberViewHolder viewHolder = (MemberViewHolder)holder;
       viewHolder.memberName.setText(customers.get(position).getCustomerName());
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {

        public TextView memberName;

        public MemberViewHolder(View itemView) {
            super(itemView);
            memberName = itemView.findViewById(R.id.memberName);
        }
    }

}
