/*
 * Binds views for CategoryWiseEventDealsCount. The constructor looks up the required
 * backToLeftDrawer view under source and casts it to ImageView, keeping it in a local variable
 * rather than a field of target. unbind does nothing.
 */
package com.belrirex.app.android.events;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class CategoryWiseEventDealsCount_ViewBinding implements Unbinder {

	public CategoryWiseEventDealsCount_ViewBinding(CategoryWiseEventDealsCount target, View source) {
		ImageView imageViewForLeftDrawer = Utils.castView(Utils.findRequiredView(source, R.id.backToLeftDrawer, "field 'mImageViewForLeftDrawer'"), R.id.backToLeftDrawer, "field 'mImageViewForLeftDrawer'", ImageView.class);
		throw null;
	}

  @Override
  public void unbind() {
  }
}
