/*
 * Outer list adapter: it makes one row for each Voucher in items, and each row holds a nested
 * list. Binding a row gives that nested list the whole vouchers list through
 * VoiceSearchVoucherAdapter, so every row shows the same entries. The two lists do different jobs:
 * items sets how many rows there are, and vouchers sets what each row shows.
 */
package com.belrirex.app.android.voicesearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.model.Voucher;
import app.remote.model.suggestion.VoiceSearchViewTypeThreeModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;

import java.util.List;

public class VoucherListAdapter extends RecyclerView.Adapter {

    public List<Voucher> items;
    public List<VoiceSearchViewTypeThreeModel> vouchers;
    public Context context;

    public VoucherListAdapter(List<Voucher> items, List<VoiceSearchViewTypeThreeModel> vouchers, Context context) {
        this.items = items;
        this.context = context;
        this.vouchers = vouchers;
    }

    public class VoiceSearchVoucherModel extends RecyclerView.ViewHolder {
        @BindView(R.id.voice_search_recyler)
        public RecyclerView recyclerView;

        public VoiceSearchVoucherModel(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        // Counting items rather than vouchers means that with 3 items and 5 vouchers there are 3
        // rows, each listing all 5 vouchers.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        VoiceSearchVoucherModel viewHolder = (VoiceSearchVoucherModel) holder;
        // With an empty vouchers list the nested view is left untouched: no adapter is set and its
        // visibility is not changed here.
        if (!vouchers.isEmpty()) {
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
            // A span count of 1 makes the grid lay out as a single vertical column.
            viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(viewHolder.itemView.getContext(), 1));
            // A new inner adapter and layout manager are made on every bind, including when a
            // recycled row is bound again.
            VoiceSearchVoucherAdapter voiceSearchVoucherAdapter = new VoiceSearchVoucherAdapter(this.vouchers, this.context);
            viewHolder.recyclerView.setAdapter(voiceSearchVoucherAdapter);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_list_adapter, parent, false);
        return new VoiceSearchVoucherModel(itemView);
    }

}
