/*
 * Copies views from an inflated layout into the fields of an ElasticSearchCategorywiseFragment.
 * The constructor does all the work. For each view it finds the id under the given root view,
 * fails if the view is absent, casts it to the widget type the field expects and stores it on the
 * target. It must therefore run after the fragment's layout has been inflated, with that layout's
 * root as source, and before the fragment reads any of these fields.
 */
package com.belrirex.app.android.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so a caller can hold the binding and call unbind later; creating the object
 * is what performs the binding.
 */
public class ElasticSearchCategorywiseFragment_ViewBinding implements Unbinder {
  /**
   * target receives the views, and source is the root searched for each id. The lookups run in a
   * fixed order, and a missing id ends the constructor before the later fields are set.
   */
  public ElasticSearchCategorywiseFragment_ViewBinding(ElasticSearchCategorywiseFragment target,
      View source) {
    // findRequiredView throws an IllegalStateException, whose message includes the quoted field
    // description, when the id is not under source. castView throws when the view found is not of
    // the requested class, so a layout without this id or with a different widget stops the
    // binding here.
    target.mEmptyTextView = Utils.castView(Utils.findRequiredView(source, R.id.empty_textView_search, "field 'mEmptyTextView'"), R.id.empty_textView_search, "field 'mEmptyTextView'", TextView.class);
    TextView totalProductTextViewOne = Utils.castView(Utils.findRequiredView(source, R.id.totalNumberOfProductinsearch1, "field 'mTotalProductTextViewOne'"), R.id.totalNumberOfProductinsearch1, "field 'mTotalProductTextViewOne'", TextView.class);
    target.mTotalProductTextViewTwo = Utils.castView(Utils.findRequiredView(source, R.id.totalNumberOfProductinsearch2, "field 'mTotalProductTextViewTwo'"), R.id.totalNumberOfProductinsearch2, "field 'mTotalProductTextViewTwo'", TextView.class);
    TextView totalProductTextViewThree = Utils.castView(Utils.findRequiredView(source, R.id.totalNumberOfProductinsearch3, "field 'mTotalProductTextViewThree'"), R.id.totalNumberOfProductinsearch3, "field 'mTotalProductTextViewThree'", TextView.class);
    target.mRecyclerViewForSearchData = Utils.castView(Utils.findRequiredView(source, R.id.my_recycler_view_search_data, "field 'mRecyclerViewForSearchData'"), R.id.my_recycler_view_search_data, "field 'mRecyclerViewForSearchData'", RecyclerView.class);
    target.mToolBarTextView = Utils.castView(Utils.findRequiredView(source, R.id.toolbarSearchData, "field 'mToolBarTextView'"), R.id.toolbarSearchData, "field 'mToolBarTextView'", TextView.class);
    // The field is the AndroidX Toolbar, so the layout element must be that class or a subclass
    // for the cast to pass.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbarSearFragmentDatawise, "field 'toolbar'"), R.id.toolbarSearFragmentDatawise, "field 'toolbar'", Toolbar.class);
    // Some ids that act as controls, such as the search button and the filter, are bound as
    // LinearLayout containers rather than buttons, so the layout must declare them as LinearLayout
    // or a subclass.
    target.mSearchButton = Utils.castView(Utils.findRequiredView(source, R.id.search_button, "field 'mSearchButton'"), R.id.search_button, "field 'mSearchButton'", LinearLayout.class);
    target.mLinearLayoutTotalProduct = Utils.castView(Utils.findRequiredView(source, R.id.linearLayoutTotalProductCount, "field 'mLinearLayoutTotalProduct'"), R.id.linearLayoutTotalProductCount, "field 'mLinearLayoutTotalProduct'", LinearLayout.class);
    target.mSearchVoiceIV = Utils.castView(Utils.findRequiredView(source, R.id.search_btn_voice, "field 'mSearchVoiceIV'"), R.id.search_btn_voice, "field 'mSearchVoiceIV'", ImageView.class);
    target.mCategorySearchProgress = Utils.castView(Utils.findRequiredView(source, R.id.search_category_progress, "field 'mCategorySearchProgress'"), R.id.search_category_progress, "field 'mCategorySearchProgress'", ProgressBar.class);
    target.mSubCategoryLayout = Utils.castView(Utils.findRequiredView(source, R.id.newRela, "field 'mSubCategoryLayout'"), R.id.newRela, "field 'mSubCategoryLayout'", RelativeLayout.class);
    target.mFilter = Utils.castView(Utils.findRequiredView(source, R.id.aaa, "field 'mFilter'"), R.id.aaa, "field 'mFilter'", LinearLayout.class);
    target.progressBarsubAndsubSubCat = Utils.castView(Utils.findRequiredView(source, R.id.progressBarsubAndsubSubCat, "field 'progressBarsubAndsubSubCat'"), R.id.progressBarsubAndsubSubCat, "field 'progressBarsubAndsubSubCat'", ProgressBar.class);
    target.mTextViewTitle = Utils.castView(Utils.findRequiredView(source, R.id.categoryTitle, "field 'mTextViewTitle'"), R.id.categoryTitle, "field 'mTextViewTitle'", TextView.class);
    target.mRecyclerViewWithOutChild = Utils.castView(Utils.findRequiredView(source, R.id.subAndsubSubCatRecylerViewWithoutChild, "field 'mRecyclerViewWithOutChild'"), R.id.subAndsubSubCatRecylerViewWithoutChild, "field 'mRecyclerViewWithOutChild'", RecyclerView.class);
    target.filterRangeTv = Utils.castView(Utils.findRequiredView(source, R.id.filterRangeTv, "field 'filterRangeTv'"), R.id.filterRangeTv, "field 'filterRangeTv'", TextView.class);
    target.filterLayout = Utils.castView(Utils.findRequiredView(source, R.id.filterLayout, "field 'filterLayout'"), R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
    target.crossFilterIv = Utils.castView(Utils.findRequiredView(source, R.id.crossFilterIv, "field 'crossFilterIv'"), R.id.crossFilterIv, "field 'crossFilterIv'", ImageView.class);
  }

    /**
     * Has an empty body, so calling it leaves every field set by the constructor holding its view.
     */
    @Override
    public void unbind() {
    }
}
