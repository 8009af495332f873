/*
 * Wires MerchantCategorywiseproductFragment's recycler view and progress bar fields to their views
 * by id, casting each one to its declared type. ButterKnife.bind in the fragment's onCreateView
 * builds this class, and a required view missing from the layout makes the lookup fail with an
 * exception that names the field.
 */
package com.belrirex.app.android.merchant_profile.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;

public class MerchantCategorywiseproductFragment_ViewBinding implements Unbinder {

    public MerchantCategorywiseproductFragment_ViewBinding(MerchantCategorywiseproductFragment merchantCategorywiseproductFragment, View view) {
        merchantCategorywiseproductFragment.mCategoryRecyler = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.merchnatCategoryRecylerview, "field 'mCategoryRecyler'"), R.id.merchnatCategoryRecylerview, "field 'mCategoryRecyler'", RecyclerView.class);
        merchantCategorywiseproductFragment.mprogressbar = (ProgressBar) Utils.castView(Utils.findRequiredView(view, R.id.progressBar2, "field 'mprogressbar'"), R.id.progressBar2, "field 'mprogressbar'", ProgressBar.class);
    }

    /**
     * Does nothing, so both bound fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }

}
