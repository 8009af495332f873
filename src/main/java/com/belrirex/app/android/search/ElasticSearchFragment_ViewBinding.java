/*
 * Binds the views of ElasticSearchFragment's layout. The constructor finds each required id under
 * source, casts it to RecyclerView and assigns the matching list field. It throws if an id is
 * missing or a view has another type.
 */
package com.belrirex.app.android.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class ElasticSearchFragment_ViewBinding implements Unbinder {
  public ElasticSearchFragment_ViewBinding(ElasticSearchFragment target, View source) {
    TextView isSearchTypeProductHas = Utils.castView(Utils.findRequiredView(source, R.id.textViewhide, "field 'mIsSearchTypeProductHas'"), R.id.textViewhide, "field 'mIsSearchTypeProductHas'", TextView.class);
    target.mMerchantSearchRv = Utils.castView(Utils.findRequiredView(source, R.id.recyleMerchant, "field 'mMerchantSearchRv'"), R.id.recyleMerchant, "field 'mMerchantSearchRv'", RecyclerView.class);
    target.mProductSearchRv = Utils.castView(Utils.findRequiredView(source, R.id.recycleDeals, "field 'mProductSearchRv'"), R.id.recycleDeals, "field 'mProductSearchRv'", RecyclerView.class);
    target.mCategorySearchRv = Utils.castView(Utils.findRequiredView(source, R.id.recycleCategory, "field 'mCategorySearchRv'"), R.id.recycleCategory, "field 'mCategorySearchRv'", RecyclerView.class);
  }

    /**
     * Empty body; the bound fields keep their views after it is called.
     */
    @Override
    public void unbind() {
    }
}
