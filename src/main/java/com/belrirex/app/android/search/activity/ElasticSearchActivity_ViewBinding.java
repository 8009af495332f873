/*
 * Binds the search screen's views to fields of an ElasticSearchActivity by looking each one up by
 * resource id under a given root view and casting it to the field's widget type. All the work
 * happens in the constructor, so the activity's layout must already be inflated under that root
 * before this is built. Every lookup is required, so a missing or wrongly typed view stops binding
 * with an error.
 */
package com.belrirex.app.android.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;

public class ElasticSearchActivity_ViewBinding implements Unbinder {

  /**
   * Lookups run in order, so if one view is missing or has the wrong type, the fields assigned
   * before it stay set and those after it stay unassigned. The quoted strings only label the
   * failing field in the error message.
   */
  public ElasticSearchActivity_ViewBinding(ElasticSearchActivity target, View view) {
    target.toolbar = Utils.castView(
        Utils.findRequiredView(view, R.id.tooltest, "field 'toolbar'"), R.id.tooltest,
        "field 'toolbar'", Toolbar.class);
    // Despite its name, this field receives a TextView found under textViewhide.
    target.mIsSearchTypeProductHas = Utils.castView(
        Utils.findRequiredView(view, R.id.textViewhide, "field 'mIsSearchTypeProductHas'"),
        R.id.textViewhide, "field 'mIsSearchTypeProductHas'", TextView.class);
    target.progressBar = Utils.castView(
        Utils.findRequiredView(view, R.id.progressBar4, "field 'progressBar'"), R.id.progressBar4,
        "field 'progressBar'", ProgressBar.class);
    // Looked up and checked, but not assigned to the activity
    RecyclerView merchantSearchRv = Utils.castView(
        Utils.findRequiredView(view, R.id.recyleMerchant, "field 'mMerchantSearchRv'"),
        R.id.recyleMerchant, "field 'mMerchantSearchRv'", RecyclerView.class);
    target.mProductSearchRv = Utils.castView(
        Utils.findRequiredView(view, R.id.recycleDeals, "field 'mProductSearchRv'"), R.id.recycleDeals,
        "field 'mProductSearchRv'", RecyclerView.class);
    target.mCategorySearchRv = Utils.castView(
        Utils.findRequiredView(view, R.id.recycleCategory, "field 'mCategorySearchRv'"),
        R.id.recycleCategory, "field 'mCategorySearchRv'", RecyclerView.class);
    target.mScroll = Utils.castView(
        Utils.findRequiredView(view, R.id.deal, "field 'mScroll'"), R.id.deal,
        "field 'mScroll'", NestedScrollView.class);
    target.elastic_coordinator = Utils.castView(
        Utils.findRequiredView(view, R.id.elastic_coordinator, "field 'elastic_coordinator'"), R.id.elastic_coordinator,
        "field 'elastic_coordinator'", CoordinatorLayout.class);
    target.backBtn = Utils.castView(
            Utils.findRequiredView(view, R.id.search_back_btn, "field 'backBtn'"), R.id.search_back_btn,
            "field 'backBtn'", ImageView.class);
    target.searchEditText = Utils.castView(
            Utils.findRequiredView(view, R.id.search_edit_text, "field 'searchEditText'"), R.id.search_edit_text,
            "field 'searchEditText'", EditText.class);

  }

  /**
   * Clears no fields, so the activity keeps its references to the views after this is called.
   */
  @Override
  public void unbind() {
  }

}
