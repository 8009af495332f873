/*
 * Wires the views of an inflated category-listing layout into the fields of a
 * NewCategoryWiseFragment. The constructor does all the work: for each field it looks up an id
 * under the given source view and, for every field except the four highlighters, checks the
 * widget's type before assigning it. The lookups run eagerly and in the order written, so all
 * fields are set once the constructor returns, and unbind leaves them in place.
 */
package com.belrirex.app.android.category_selection;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;

/**
 * Final, and holds no state of its own; everything it finds is written straight into the target
 * object passed to the constructor.
 */
public final class NewCategoryWiseFragment_ViewBinding implements Unbinder {
  /**
   * source must be the root that contains every id below, because ids are searched only beneath
   * it; the same id in another layout, such as rb_popular in the sort dialog used by
   * EventFragment, is never reached here. If a lookup fails, Utils throws an IllegalStateException
   * whose message includes the quoted field description, and the fields later in the sequence stay
   * unassigned.
   */
  public NewCategoryWiseFragment_ViewBinding(final NewCategoryWiseFragment target, View source) {
    // Each line follows one pattern. findRequiredView finds the view by id, then castView checks
    // it against the class given last and fails if the layout declares another widget type under
    // that id. Changing a widget's type in the layout therefore needs the matching class here and
    // on the fragment's field.
    target.mTextViewTitle = Utils.castView(Utils.findRequiredView(source, R.id.categoryTitle, "field 'mTextViewTitle'"), R.id.categoryTitle, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewTotalProductOne = Utils.castView(Utils.findRequiredView(source, R.id.totalNumberOfProductOne, "field 'mTextViewTotalProductOne'"), R.id.totalNumberOfProductOne, "field 'mTextViewTotalProductOne'", TextView.class);
    target.mTextViewTotalProductTwo = Utils.castView(Utils.findRequiredView(source, R.id.totalNumberOfProductTow, "field 'mTextViewTotalProductTwo'"), R.id.totalNumberOfProductTow, "field 'mTextViewTotalProductTwo'", TextView.class);
    target.mTextViewTotalProductThree = Utils.castView(Utils.findRequiredView(source, R.id.totalNumberOfProductThree, "field 'mTextViewTotalProductThree'"), R.id.totalNumberOfProductThree, "field 'mTextViewTotalProductThree'", TextView.class);
    target.mTextViewPriceRange = Utils.castView(Utils.findRequiredView(source, R.id.textviewPriceRange, "field 'mTextViewPriceRange'"), R.id.textviewPriceRange, "field 'mTextViewPriceRange'", TextView.class);
    target.mTextViewPriceRangeDash = Utils.castView(Utils.findRequiredView(source, R.id.textviewPriceRangeDash, "field 'mTextViewPriceRangeDash'"), R.id.textviewPriceRangeDash, "field 'mTextViewPriceRangeDash'", TextView.class);
    target.mTextViewMinPrice = Utils.castView(Utils.findRequiredView(source, R.id.textviewMinPrice, "field 'mTextViewMinPrice'"), R.id.textviewMinPrice, "field 'mTextViewMinPrice'", TextView.class);
    target.mTextViewMaxPrice = Utils.castView(Utils.findRequiredView(source, R.id.textviewMaxPrice, "field 'mTextViewMaxPrice'"), R.id.textviewMaxPrice, "field 'mTextViewMaxPrice'", TextView.class);
    target.mTextViewSortingHead = Utils.castView(Utils.findRequiredView(source, R.id.sortingHead, "field 'mTextViewSortingHead'"), R.id.sortingHead, "field 'mTextViewSortingHead'", TextView.class);
    target.mTopsellText = Utils.castView(Utils.findRequiredView(source, R.id.top_sell_text, "field 'mTopsellText'"), R.id.top_sell_text, "field 'mTopsellText'", TextView.class);
    target.mTrendingText = Utils.castView(Utils.findRequiredView(source, R.id.trending_text, "field 'mTrendingText'"), R.id.trending_text, "field 'mTrendingText'", TextView.class);
    target.mNewText = Utils.castView(Utils.findRequiredView(source, R.id.new_text, "field 'mNewText'"), R.id.new_text, "field 'mNewText'", TextView.class);
    target.mEmptyTextView = Utils.castView(Utils.findRequiredView(source, R.id.empty_textView, "field 'mEmptyTextView'"), R.id.empty_textView, "field 'mEmptyTextView'", TextView.class);
    target.cateProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.categoryProgressbar, "field 'cateProgressBar'"), R.id.categoryProgressbar, "field 'cateProgressBar'", ProgressBar.class);
    // MoreNewLoad must be a Button, while clearFilterBtn and the three fields after it must be
    // ImageViews; a layout that swaps these types fails at bind time rather than later.
    target.MoreNewLoad = Utils.castView(Utils.findRequiredView(source, R.id.moreNew, "field 'MoreNewLoad'"), R.id.moreNew, "field 'MoreNewLoad'", Button.class);
    target.clearFilterBtn = Utils.castView(Utils.findRequiredView(source, R.id.CancelButtonforFilter, "field 'clearFilterBtn'"), R.id.CancelButtonforFilter, "field 'clearFilterBtn'", ImageView.class);
    target.mLayoutImage = Utils.castView(Utils.findRequiredView(source, R.id.layoutImage, "field 'mLayoutImage'"), R.id.layoutImage, "field 'mLayoutImage'", ImageView.class);
    target.mPrice_asc = Utils.castView(Utils.findRequiredView(source, R.id.price_asc, "field 'mPrice_asc'"), R.id.price_asc, "field 'mPrice_asc'", ImageView.class);
    target.mPrice_dsce = Utils.castView(Utils.findRequiredView(source, R.id.price_desc, "field 'mPrice_dsce'"), R.id.price_desc, "field 'mPrice_dsce'", ImageView.class);
    target.mSearchVoiceIV = Utils.castView(Utils.findRequiredView(source, R.id.search_btn_voice, "field 'mSearchVoiceIV'"), R.id.search_btn_voice, "field 'mSearchVoiceIV'", ImageView.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTrending = Utils.castView(Utils.findRequiredView(source, R.id.trending, "field 'mTrending'"), R.id.trending, "field 'mTrending'", LinearLayout.class);
    // topSellLayout and newArrivalLayout are bound as LinearLayouts even though their ids begin
    // with rb_; only the class argument decides which type is accepted.
    target.topSellLayout = Utils.castView(Utils.findRequiredView(source, R.id.rb_popular, "field 'topSellLayout'"), R.id.rb_popular, "field 'topSellLayout'", LinearLayout.class);
    target.newArrivalLayout = Utils.castView(Utils.findRequiredView(source, R.id.rb_newArrival, "field 'newArrivalLayout'"), R.id.rb_newArrival, "field 'newArrivalLayout'", LinearLayout.class);
    target.mPriceLayout = Utils.castView(Utils.findRequiredView(source, R.id.price_sorting, "field 'mPriceLayout'"), R.id.price_sorting, "field 'mPriceLayout'", LinearLayout.class);
    target.mLayoutNetworkNotfound = Utils.castView(Utils.findRequiredView(source, R.id.cloudImage, "field 'mLayoutNetworkNotfound'"), R.id.cloudImage, "field 'mLayoutNetworkNotfound'", LinearLayout.class);
    target.mCategoryNameClick = Utils.castView(Utils.findRequiredView(source, R.id.categorynameClick, "field 'mCategoryNameClick'"), R.id.categorynameClick, "field 'mCategoryNameClick'", LinearLayout.class);
    // filterBtn is taken from the id aaa as it stands and must be a LinearLayout, so any click
    // handler for it attaches to a layout, not to a Button widget.
    target.filterBtn = Utils.castView(Utils.findRequiredView(source, R.id.aaa, "field 'filterBtn'"), R.id.aaa, "field 'filterBtn'", LinearLayout.class);
    target.mlayoutButton = Utils.castView(Utils.findRequiredView(source, R.id.layoutchange, "field 'mlayoutButton'"), R.id.layoutchange, "field 'mlayoutButton'", LinearLayout.class);
    target.mSearchButton = Utils.castView(Utils.findRequiredView(source, R.id.search_button, "field 'mSearchButton'"), R.id.search_button, "field 'mSearchButton'", LinearLayout.class);
    target.mSubCategoryLayout = Utils.castView(Utils.findRequiredView(source, R.id.newRela, "field 'mSubCategoryLayout'"), R.id.newRela, "field 'mSubCategoryLayout'", RelativeLayout.class);
    target.scrollToTapBtn = Utils.castView(Utils.findRequiredView(source, R.id.tap_to_top_lay, "field 'scrollToTapBtn'"), R.id.tap_to_top_lay, "field 'scrollToTapBtn'", LinearLayout.class);
    target.mRecyclerViewWithOutChild = Utils.castView(Utils.findRequiredView(source, R.id.subAndsubSubCatRecylerViewWithoutChild, "field 'mRecyclerViewWithOutChild'"), R.id.subAndsubSubCatRecylerViewWithoutChild, "field 'mRecyclerViewWithOutChild'", RecyclerView.class);
    target.progressBarsubAndsubSubCat = Utils.castView(Utils.findRequiredView(source, R.id.progressBarsubAndsubSubCat, "field 'progressBarsubAndsubSubCat'"), R.id.progressBarsubAndsubSubCat, "field 'progressBarsubAndsubSubCat'", ProgressBar.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.my_recycler_view, "field 'mRecyclerView'"), R.id.my_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.categoryListingProgressbar = Utils.castView(Utils.findRequiredView(source, R.id.categoryListingProgressbar, "field 'categoryListingProgressbar'"), R.id.categoryListingProgressbar, "field 'categoryListingProgressbar'", ProgressBar.class);
    // The four highlighter fields skip castView and accept any View subclass, so the layout may
    // use any widget type for them.
    target.view1 = Utils.findRequiredView(source, R.id.highlighter1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.highlighter2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.highlighter3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.highlighter4, "field 'view4'");
    target.content_cat_total_ly = Utils.castView(Utils.findRequiredView(source, R.id.content_cat_total_ly, "field 'content_cat_total_ly'"), R.id.content_cat_total_ly, "field 'content_cat_total_ly'", LinearLayout.class);
  }

  /**
   * No listeners were attached in the constructor, so there is nothing to detach, and the fields
   * keep the views assigned above.
   */
  @Override
  public void unbind() {
  }
}
