/*
 * Fills the row holder's nested recyclerView field from the row view. Binding throws if the view
 * is missing or is not a RecyclerView.
 */
package com.belrirex.app.android.voicesearch.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class VoucherListAdapter$VoiceSearchVoucherModel_ViewBinding implements Unbinder {

    public VoucherListAdapter$VoiceSearchVoucherModel_ViewBinding(VoucherListAdapter.VoiceSearchVoucherModel target, View source) {
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.voice_search_recyler, "field 'recyclerView'"), R.id.voice_search_recyler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
