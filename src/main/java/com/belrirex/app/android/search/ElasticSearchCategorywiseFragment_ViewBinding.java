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

import v.b.c;

public class ElasticSearchCategorywiseFragment_ViewBinding implements Unbinder {
  public ElasticSearchCategorywiseFragment_ViewBinding(ElasticSearchCategorywiseFragment target,
      View source) {
    target.mEmptyTextView = c.a(c.b(source, R.id.empty_textView_search, "field 'mEmptyTextView'"), R.id.empty_textView_search, "field 'mEmptyTextView'", TextView.class);
    TextView totalProductTextViewOne = c.a(c.b(source, R.id.totalNumberOfProductinsearch1, "field 'mTotalProductTextViewOne'"), R.id.totalNumberOfProductinsearch1, "field 'mTotalProductTextViewOne'", TextView.class);
    target.mTotalProductTextViewTwo = c.a(c.b(source, R.id.totalNumberOfProductinsearch2, "field 'mTotalProductTextViewTwo'"), R.id.totalNumberOfProductinsearch2, "field 'mTotalProductTextViewTwo'", TextView.class);
    TextView totalProductTextViewThree = c.a(c.b(source, R.id.totalNumberOfProductinsearch3, "field 'mTotalProductTextViewThree'"), R.id.totalNumberOfProductinsearch3, "field 'mTotalProductTextViewThree'", TextView.class);
    target.mRecyclerViewForSearchData = c.a(c.b(source, R.id.my_recycler_view_search_data, "field 'mRecyclerViewForSearchData'"), R.id.my_recycler_view_search_data, "field 'mRecyclerViewForSearchData'", RecyclerView.class);
    target.mToolBarTextView = c.a(c.b(source, R.id.toolbarSearchData, "field 'mToolBarTextView'"), R.id.toolbarSearchData, "field 'mToolBarTextView'", TextView.class);
    target.toolbar = c.a(c.b(source, R.id.toolbarSearFragmentDatawise, "field 'toolbar'"), R.id.toolbarSearFragmentDatawise, "field 'toolbar'", Toolbar.class);
    target.mSearchButton = c.a(c.b(source, R.id.search_button, "field 'mSearchButton'"), R.id.search_button, "field 'mSearchButton'", LinearLayout.class);
    target.mLinearLayoutTotalProduct = c.a(c.b(source, R.id.linearLayoutTotalProductCount, "field 'mLinearLayoutTotalProduct'"), R.id.linearLayoutTotalProductCount, "field 'mLinearLayoutTotalProduct'", LinearLayout.class);
    target.mSearchVoiceIV = c.a(c.b(source, R.id.search_btn_voice, "field 'mSearchVoiceIV'"), R.id.search_btn_voice, "field 'mSearchVoiceIV'", ImageView.class);
    target.mCategorySearchProgress = c.a(c.b(source, R.id.search_category_progress, "field 'mCategorySearchProgress'"), R.id.search_category_progress, "field 'mCategorySearchProgress'", ProgressBar.class);
    target.mSubCategoryLayout = c.a(c.b(source, R.id.newRela, "field 'mSubCategoryLayout'"), R.id.newRela, "field 'mSubCategoryLayout'", RelativeLayout.class);
    target.mFilter = c.a(c.b(source, R.id.aaa, "field 'mFilter'"), R.id.aaa, "field 'mFilter'", LinearLayout.class);
    target.progressBarsubAndsubSubCat = c.a(c.b(source, R.id.progressBarsubAndsubSubCat, "field 'progressBarsubAndsubSubCat'"), R.id.progressBarsubAndsubSubCat, "field 'progressBarsubAndsubSubCat'", ProgressBar.class);
    target.mTextViewTitle = c.a(c.b(source, R.id.categoryTitle, "field 'mTextViewTitle'"), R.id.categoryTitle, "field 'mTextViewTitle'", TextView.class);
    target.mRecyclerViewWithOutChild = c.a(c.b(source, R.id.subAndsubSubCatRecylerViewWithoutChild, "field 'mRecyclerViewWithOutChild'"), R.id.subAndsubSubCatRecylerViewWithoutChild, "field 'mRecyclerViewWithOutChild'", RecyclerView.class);
    target.filterRangeTv = c.a(c.b(source, R.id.filterRangeTv, "field 'filterRangeTv'"), R.id.filterRangeTv, "field 'filterRangeTv'", TextView.class);
    target.filterLayout = c.a(c.b(source, R.id.filterLayout, "field 'filterLayout'"), R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
    target.crossFilterIv = c.a(c.b(source, R.id.crossFilterIv, "field 'crossFilterIv'"), R.id.crossFilterIv, "field 'crossFilterIv'", ImageView.class);
  }
}
