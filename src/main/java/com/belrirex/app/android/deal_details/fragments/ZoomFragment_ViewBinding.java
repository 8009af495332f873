package com.belrirex.app.android.deal_details.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import v.b.c;

public class ZoomFragment_ViewBinding implements Unbinder {


    /**
     * This is Unbinder class for ViewBinder...
     * @param target -> fragment whose views are bound
     * @param source => View source
     */
    public ZoomFragment_ViewBinding(ZoomFragment target, View source) {

                target.zoomIn = c.a(c.b(source, R.id.imageZoomIn, "field 'zoomIn'"), R.id.imageZoomIn, "field 'zoomIn'", Button.class);
                target.zoomOut = c.a(c.b(source, R.id.imageZoomOut, "field 'zoomOut'"), R.id.imageZoomOut, "field 'zoomOut'", Button.class);
    }
}
