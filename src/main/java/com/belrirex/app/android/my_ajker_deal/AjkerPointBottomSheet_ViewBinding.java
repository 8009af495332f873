package com.belrirex.app.android.my_ajker_deal;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import v.b.c;

public class AjkerPointBottomSheet_ViewBinding implements Unbinder {
    public AjkerPointBottomSheet_ViewBinding(AjkerPointBottomSheet target, View sourceView) {
        target.mFilterButton = c.a(c.b(sourceView, R.id.pointBottomSheetFilter, "field 'mFilterButton'"), R.id.pointBottomSheetFilter, "field 'mFilterButton'", Button.class);
        target.mSpinner = c.a(c.b(sourceView, R.id.pointSpinner, "field 'mSpinner'"), R.id.pointSpinner, "field 'mSpinner'", Spinner.class);
        target.mSearchText = c.a(c.b(sourceView, R.id.pointSearchText, "field 'mSearchText'"), R.id.pointSearchText, "field 'mSearchText'", TextView.class);
    }
}
