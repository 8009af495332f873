/*
 * Fills the view holder's vouchertext field from the row view. The view must exist and be a
 * TextView, or binding throws.
 */
package com.belrirex.app.android.voicesearch.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class VoiceSearchVoucherAdapter$VoiceSearchVoucherViewHolder_ViewBinding implements Unbinder {

    public VoiceSearchVoucherAdapter$VoiceSearchVoucherViewHolder_ViewBinding(VoiceSearchVoucherAdapter.VoiceSearchVoucherViewHolder target, View source) {
        target.vouchertext = Utils.castView(Utils.findRequiredView(source, R.id.voucher_text_2, "field 'vouchertext'"), R.id.voucher_text_2, "field 'vouchertext'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
