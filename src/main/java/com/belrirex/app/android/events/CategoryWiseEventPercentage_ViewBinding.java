/*
 * Connects CategoryWiseEventPercentage's five bound fields to views under source: the drawer
 * button, the banner image, the text view, the recycler and the toolbar. Each lookup uses
 * ButterKnife's findRequiredView and castView, which throw if an id is missing or has the wrong
 * type. The progress bar is not bound here, so the fragment finds it itself. unbind does nothing,
 * so the fields keep their views.
 */
package com.belrirex.app.android.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class CategoryWiseEventPercentage_ViewBinding implements Unbinder {

	public CategoryWiseEventPercentage_ViewBinding(CategoryWiseEventPercentage target, View source) {
		target.mImageViewForLeftDrawer = Utils.castView(Utils.findRequiredView(source, R.id.backToLeftDrawer, "field 'mImageViewForLeftDrawer'"), R.id.backToLeftDrawer, "field 'mImageViewForLeftDrawer'", ImageView.class);
		target.mBouniOfferBannerImage = Utils.castView(Utils.findRequiredView(source, R.id.bouni_offer_banner_img, "field 'mBouniOfferBannerImage'"), R.id.bouni_offer_banner_img, "field 'mBouniOfferBannerImage'", ImageView.class);
		target.mBouniTextView = Utils.castView(Utils.findRequiredView(source, R.id.bouni_offer_txtView, "field 'mBouniTextView'"), R.id.bouni_offer_txtView, "field 'mBouniTextView'", TextView.class);
		target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.bouni_offer_recyclerview, "field 'mRecyclerView'"), R.id.bouni_offer_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
		// The toolbar has the id lastPage, and the fragment later installs it as the host's
		// support action bar.
		target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.lastPage, "field 'toolbar'"), R.id.lastPage, "field 'toolbar'", Toolbar.class);
	}

    @Override
    public void unbind() {
    }
}
