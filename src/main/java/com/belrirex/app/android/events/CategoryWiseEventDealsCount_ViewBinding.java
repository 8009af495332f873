package com.belrirex.app.android.events;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import v.b.c;

public class CategoryWiseEventDealsCount_ViewBinding implements Unbinder {

	public CategoryWiseEventDealsCount_ViewBinding(CategoryWiseEventDealsCount target, View source) {
		ImageView imageViewForLeftDrawer = c.a(c.b(source, R.id.backToLeftDrawer, "field 'mImageViewForLeftDrawer'"), R.id.backToLeftDrawer, "field 'mImageViewForLeftDrawer'", ImageView.class);
		throw null;
	}
}
