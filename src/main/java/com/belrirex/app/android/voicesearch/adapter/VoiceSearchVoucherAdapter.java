/*
 * Lists the voucher models as text rows, one row per entry, showing each entry's routing name. The
 * list is kept by reference, so changes to the caller's list show up on the next count or bind.
 */
package com.belrirex.app.android.voicesearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.remote.model.suggestion.VoiceSearchViewTypeThreeModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;

import java.util.List;

public class VoiceSearchVoucherAdapter extends RecyclerView.Adapter {

    public List<VoiceSearchViewTypeThreeModel> vouchers;

    public class VoiceSearchVoucherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.voucher_text_2)
        public TextView vouchertext;

        public VoiceSearchVoucherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The context argument is not stored; only the list is kept.
     */
    public VoiceSearchVoucherAdapter(List<VoiceSearchViewTypeThreeModel> vouchers, Context context) {
        this.vouchers = vouchers;
    }

    @Override
    public int getItemCount() {

        // The row count comes from the list size, so an empty list shows no rows.
        return vouchers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        VoiceSearchVoucherViewHolder voucherViewHolder = (VoiceSearchVoucherViewHolder) holder;
        // The holder cast holds because onCreateViewHolder only ever returns
        // VoiceSearchVoucherViewHolder.
        voucherViewHolder.vouchertext.setText(vouchers.get(position).getRoutingName());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only for its layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_list_adapter_two, parent, false);
        return new VoiceSearchVoucherViewHolder(itemView);
    }
}
