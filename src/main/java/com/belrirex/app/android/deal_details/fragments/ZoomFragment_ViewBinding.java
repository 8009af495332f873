package com.belrirex.app.android.deal_details.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class ZoomFragment_ViewBinding implements Unbinder {


    /**
     * This is Unbinder class for ViewBinder...
     * @param target -> fragment whose views are bound
     * @param source => View source
     */
    public ZoomFragment_ViewBinding(ZoomFragment target, View source) {

                // Both buttons must exist in the layout as Buttons. Otherwise binding throws
                // before onCreateView adds its touch listeners.
                target.zoomIn = Utils.castView(Utils.findRequiredView(source, R.id.imageZoomIn, "field 'zoomIn'"), R.id.imageZoomIn, "field 'zoomIn'", Button.class);
                target.zoomOut = Utils.castView(Utils.findRequiredView(source, R.id.imageZoomOut, "field 'zoomOut'"), R.id.imageZoomOut, "field 'zoomOut'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
