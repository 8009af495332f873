package com.belrirex.app.android.deal_details.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public final class ShowImageFragment_ViewBinding implements Unbinder {

    /**
     * This is Unbinder class for ViewBinder...
     * @param target -> fragment whose views are bound
     * @param source => View source
     */
    public ShowImageFragment_ViewBinding(ShowImageFragment target, View source) {
                // Throws when imageView_android is missing or is not an ImageView.
                target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.imageView_android, "field 'imageView'"), R.id.imageView_android, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
