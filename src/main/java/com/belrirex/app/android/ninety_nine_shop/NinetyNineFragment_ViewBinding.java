/*
 * Looks up each view the fragment needs in the inflated layout and stores it in the matching
 * public field, checking the view's type. Utils.findRequiredView throws when an id is absent.
 * castView throws when the view is not of the expected class, with the quoted field name in the
 * message. The layout must therefore hold every listed id with a compatible view type.
 */
package com.belrirex.app.android.ninety_nine_shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class NinetyNineFragment_ViewBinding implements Unbinder
{
    /**
     * Must run before the fragment reads any bound field; source is the root view inflated from
     * the fragment's layout.
     */
    public NinetyNineFragment_ViewBinding(NinetyNineFragment target, View source)
    {
        // The pattern repeated below: find the view by id, then cast it to the declared field
        // type, passing the field name for error messages.
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbarforNinetyNine, "field 'toolbar'"), R.id.toolbarforNinetyNine, "field 'toolbar'", Toolbar.class);
        target.mRecyclerview =  Utils.castView(Utils.findRequiredView(source, R.id.ninetyNineShop, "field 'mRecyclerview'"), R.id.ninetyNineShop, "field 'mRecyclerview'", RecyclerView.class);
        target.mTextViewTitle =  Utils.castView(Utils.findRequiredView(source, R.id.TitleOfStore, "field 'mTextViewTitle'"), R.id.TitleOfStore, "field 'mTextViewTitle'", TextView.class);
        target.mTextViewWishlistOne =  Utils.castView(Utils.findRequiredView(source, R.id.textviewShopFirst, "field 'mTextViewWishlistOne'"), R.id.textviewShopFirst, "field 'mTextViewWishlistOne'", TextView.class);
        target.mTextViewWishlistThree =  Utils.castView(Utils.findRequiredView(source, R.id.textviewShopThird, "field 'mTextViewWishlistThree'"), R.id.textviewShopThird, "field 'mTextViewWishlistThree'", TextView.class);
        target.mTextViewCount =  Utils.castView(Utils.findRequiredView(source, R.id.textViewShopTotalCount, "field 'mTextViewCount'"), R.id.textViewShopTotalCount, "field 'mTextViewCount'", TextView.class);
        target.mSortingButton =  Utils.castView(Utils.findRequiredView(source, R.id.sorting, "field 'mSortingButton'"), R.id.sorting, "field 'mSortingButton'", LinearLayout.class);
        target.mLoadMoreProgressBar =  Utils.castView(Utils.findRequiredView(source, R.id.ninety_nine_progressbar_load_more, "field 'mLoadMoreProgressBar'"), R.id.ninety_nine_progressbar_load_more, "field 'mLoadMoreProgressBar'", ProgressBar.class);
        // The four price-band layouts get their click listeners in onCreateView, so these bindings
        // must be in place before that code runs.
        target.mShopLayout99 =  Utils.castView(Utils.findRequiredView(source, R.id.price_wise_deal_layout_99, "field 'mShopLayout99'"), R.id.price_wise_deal_layout_99, "field 'mShopLayout99'", LinearLayout.class);
        target.mShopLayout199 =  Utils.castView(Utils.findRequiredView(source, R.id.price_wise_deal_layout_199, "field 'mShopLayout199'"), R.id.price_wise_deal_layout_199, "field 'mShopLayout199'", LinearLayout.class);
        target.mShopLayout299 =  Utils.castView(Utils.findRequiredView(source, R.id.price_wise_deal_layout_299, "field 'mShopLayout299'"), R.id.price_wise_deal_layout_299, "field 'mShopLayout299'", LinearLayout.class);
        target.mShopLayout399 =  Utils.castView(Utils.findRequiredView(source, R.id.price_wise_deal_layout_399, "field 'mShopLayout399'"), R.id.price_wise_deal_layout_399, "field 'mShopLayout399'", LinearLayout.class);
        target.mLoadingProgressBar =  Utils.castView(Utils.findRequiredView(source, R.id.price_wise_deal_progressBar, "field 'mLoadingProgressBar'"), R.id.price_wise_deal_progressBar, "field 'mLoadingProgressBar'", ProgressBar.class);
        // The scroll view whose scroll listener drives loading of further pages.
        target.mNestedScrollView =  Utils.castView(Utils.findRequiredView(source, R.id.price_wise_deal_nestedScrollView, "field 'mNestedScrollView'"), R.id.price_wise_deal_nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    }

    /**
     * Clears nothing, so the fragment keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
