/*
 * Wires the seven views that MerchantProductFragment uses: the product grid, the category bar with
 * its name label and cancel icon, the total-count label and both progress bars. Each view is
 * looked up by id in the inflated layout and cast to its field's type. ButterKnife.bind in the
 * fragment's onCreateView builds this class, so the fields are set before the fragment builds its
 * requests. A required view missing from the layout makes the lookup fail with an exception that
 * names the field.
 */
package com.belrirex.app.android.merchant_profile.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;

public class MerchantProductFragment_ViewBinding implements Unbinder {

    /**
     * The assignments are independent of one another, but all seven ids must be present in
     * fragment_merchant_product for construction to finish.
     */
    public MerchantProductFragment_ViewBinding(MerchantProductFragment merchantProductFragment, View view) {
        merchantProductFragment.mRecylerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.my_recycler_view, "field 'mRecylerView'"), R.id.my_recycler_view, "field 'mRecylerView'", RecyclerView.class);
        merchantProductFragment.mFrmCat = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.fromCat, "field 'mFrmCat'"), R.id.fromCat, "field 'mFrmCat'", LinearLayout.class);
        merchantProductFragment.mSubName = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.sub_name, "field 'mSubName'"), R.id.sub_name, "field 'mSubName'", TextView.class);
        merchantProductFragment.totalprodugct = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.totalNumberOfProductTow, "field 'totalprodugct'"), R.id.totalNumberOfProductTow, "field 'totalprodugct'", TextView.class);
        merchantProductFragment.mCancelImage = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.cancelImage, "field 'mCancelImage'"), R.id.cancelImage, "field 'mCancelImage'", ImageView.class);
        merchantProductFragment.mProgressBar = (ProgressBar) Utils.castView(Utils.findRequiredView(view, R.id.progressBar3, "field 'mProgressBar'"), R.id.progressBar3, "field 'mProgressBar'", ProgressBar.class);
        merchantProductFragment.mLoadMoreProgressBar = (ProgressBar) Utils.castView(Utils.findRequiredView(view, R.id.merchant_product_progressbar_load_more, "field 'mLoadMoreProgressBar'"), R.id.merchant_product_progressbar_load_more, "field 'mLoadMoreProgressBar'", ProgressBar.class);
    }

    /**
     * Does nothing, so all seven bound fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }

}
