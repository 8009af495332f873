package com.belrirex.app.android.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import v.b.c;

public class ElasticSearchFragment_ViewBinding implements Unbinder {
  public ElasticSearchFragment_ViewBinding(ElasticSearchFragment target, View source) {
    TextView isSearchTypeProductHas = c.a(c.b(source, R.id.textViewhide, "field 'mIsSearchTypeProductHas'"), R.id.textViewhide, "field 'mIsSearchTypeProductHas'", TextView.class);
    target.mMerchantSearchRv = c.a(c.b(source, R.id.recyleMerchant, "field 'mMerchantSearchRv'"), R.id.recyleMerchant, "field 'mMerchantSearchRv'", RecyclerView.class);
    target.mProductSearchRv = c.a(c.b(source, R.id.recycleDeals, "field 'mProductSearchRv'"), R.id.recycleDeals, "field 'mProductSearchRv'", RecyclerView.class);
    target.mCategorySearchRv = c.a(c.b(source, R.id.recycleCategory, "field 'mCategorySearchRv'"), R.id.recycleCategory, "field 'mCategorySearchRv'", RecyclerView.class);
  }
}
