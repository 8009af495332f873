package com.belrirex.app.android.voicesearch.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import v.b.c;

public class VoucherListAdapter$VoiceSearchVoucherModel_ViewBinding implements Unbinder {

    public VoucherListAdapter$VoiceSearchVoucherModel_ViewBinding(VoucherListAdapter.VoiceSearchVoucherModel target, View source) {
        target.recyclerView = c.a(c.b(source, R.id.voice_search_recyler, "field 'recyclerView'"), R.id.voice_search_recyler, "field 'recyclerView'", RecyclerView.class);
    }
}
