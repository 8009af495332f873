/*
 * Copies the views of the featured-product layout into the fragment's public fields by resource
 * id, as ButterKnife.bind does for its @BindView annotations. Each lookup is required, so a layout
 * lacking one of the ids fails binding instead of leaving a field null. castView also checks the
 * view's type against the field's.
 */
package com.belrirex.app.android.home.featured.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;

public class FeaturedProductFragment_ViewBinding implements Unbinder {
    public FeaturedProductFragment_ViewBinding(FeaturedProductFragment fragment, View view) {
        // The quoted field name only describes the failure if the view is missing or of the wrong
        // type.
        fragment.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.featured_product_swipeRefreshLayout, "field \'mSwipeRefreshLayout\'"), R.id.featured_product_swipeRefreshLayout, "field \'mSwipeRefreshLayout\'", SwipeRefreshLayout.class);
        fragment.mFeaturedRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.featured_product_recyclerView, "field \'mFeaturedRecyclerView\'"), R.id.featured_product_recyclerView, "field \'mFeaturedRecyclerView\'", RecyclerView.class);
        fragment.mLoadingErrorLayout = Utils.castView(Utils.findRequiredView(view, R.id.featured_product_retry_layout, "field \'mLoadingErrorLayout\'"), R.id.featured_product_retry_layout, "field \'mLoadingErrorLayout\'", LinearLayout.class);
        fragment.mLoadingProgressBar = Utils.castView(Utils.findRequiredView(view, R.id.featured_product_progressBar, "field \'mLoadingProgressBar\'"), R.id.featured_product_progressBar, "field \'mLoadingProgressBar\'", ProgressBar.class);
        fragment.mEndlessProgressBar = Utils.castView(Utils.findRequiredView(view, R.id.featured_product_endless_progressBar, "field \'mEndlessProgressBar\'"), R.id.featured_product_endless_progressBar, "field \'mEndlessProgressBar\'", ProgressBar.class);
    }

    /**
     * Releases nothing; the fragment's fields keep their views after unbinding.
     */
    public void unbind() {
    }
}
