package com.belrirex.app.android.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import v.b.c;

public class CategoryWiseEventPercentage_ViewBinding implements Unbinder {

	public CategoryWiseEventPercentage_ViewBinding(CategoryWiseEventPercentage target, View source) {
		target.mImageViewForLeftDrawer = c.a(c.b(source, R.id.backToLeftDrawer, "field 'mImageViewForLeftDrawer'"), R.id.backToLeftDrawer, "field 'mImageViewForLeftDrawer'", ImageView.class);
		target.mBouniOfferBannerImage = c.a(c.b(source, R.id.bouni_offer_banner_img, "field 'mBouniOfferBannerImage'"), R.id.bouni_offer_banner_img, "field 'mBouniOfferBannerImage'", ImageView.class);
		target.mBouniTextView = c.a(c.b(source, R.id.bouni_offer_txtView, "field 'mBouniTextView'"), R.id.bouni_offer_txtView, "field 'mBouniTextView'", TextView.class);
		target.mRecyclerView = c.a(c.b(source, R.id.bouni_offer_recyclerview, "field 'mRecyclerView'"), R.id.bouni_offer_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
		target.toolbar = c.a(c.b(source, R.id.lastPage, "field 'toolbar'"), R.id.lastPage, "field 'toolbar'", Toolbar.class);
	}
}
