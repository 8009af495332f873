/*
 * Assigns each @BindView field of MerchantShopFragment from the inflated view, finding each id and
 * casting it to the field's type. The string labels name the field in ButterKnife's error when a
 * view is missing or has the wrong type. ButterKnife.bind in onCreateView creates this class, so
 * every bound field is set before the rest of that method uses it.
 */
package com.belrirex.app.android.merchant_profile.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

/**
 * Implements Unbinder, so this instance is what ButterKnife.bind returns and the fragment keeps in
 * its unbinder field.
 */
public class MerchantShopFragment_ViewBinding implements Unbinder {

    /**
     * findRequiredView throws when an id is absent from the layout, and castView throws on a type
     * mismatch, so layout changes show up at bind time and not as later null dereferences.
     */
    public MerchantShopFragment_ViewBinding(MerchantShopFragment merchantShopFragment, View view) {

        merchantShopFragment.tabLayout = Utils.castView(Utils.findRequiredView(view, R.id.merchant_shop_tab, "field 'tabLayout'"), R.id.merchant_shop_tab, "field 'tabLayout'", TabLayout.class);
        merchantShopFragment.mRatingImage = Utils.castView(Utils.findRequiredView(view, R.id.award_value, "field 'mRatingImage'"), R.id.award_value, "field 'mRatingImage'", LinearLayout.class);
        merchantShopFragment.mMerchantLevelLayout = Utils.castView(Utils.findRequiredView(view, R.id.merchant_level_lay, "field 'mMerchantLevelLayout'"), R.id.merchant_level_lay, "field 'mMerchantLevelLayout'", LinearLayout.class);
        merchantShopFragment.mProgressBar2 = Utils.castView(Utils.findRequiredView(view, R.id.progressBar2, "field 'mProgressBar2'"), R.id.progressBar2, "field 'mProgressBar2'", ProgressBar.class);
        merchantShopFragment.mProgressBar3 = Utils.castView(Utils.findRequiredView(view, R.id.progressBar3, "field 'mProgressBar3'"), R.id.progressBar3, "field 'mProgressBar3'", ProgressBar.class);
        merchantShopFragment.mRecylerViewShop = Utils.castView(Utils.findRequiredView(view, R.id.my_recycler_view, "field 'mRecylerViewShop'"), R.id.my_recycler_view, "field 'mRecylerViewShop'", RecyclerView.class);
        merchantShopFragment.mTotalNumber = Utils.castView(Utils.findRequiredView(view, R.id.totalNumberOfProductShop, "field 'mTotalNumber'"), R.id.totalNumberOfProductShop, "field 'mTotalNumber'", TextView.class);
        merchantShopFragment.mTotalProduct = Utils.castView(Utils.findRequiredView(view, R.id.product_total_count, "field 'mTotalProduct'"), R.id.product_total_count, "field 'mTotalProduct'", TextView.class);
        merchantShopFragment.mTotalOrder = Utils.castView(Utils.findRequiredView(view, R.id.product_deal_count, "field 'mTotalOrder'"), R.id.product_deal_count, "field 'mTotalOrder'", TextView.class);
        merchantShopFragment.mRating = Utils.castView(Utils.findRequiredView(view, R.id.rating_count, "field 'mRating'"), R.id.rating_count, "field 'mRating'", TextView.class);
        merchantShopFragment.mMerchantJoint = Utils.castView(Utils.findRequiredView(view, R.id.merchant_joint, "field 'mMerchantJoint'"), R.id.merchant_joint, "field 'mMerchantJoint'", TextView.class);
        merchantShopFragment.mShopCard = Utils.castView(Utils.findRequiredView(view, R.id.card_merchant_shop, "field 'mShopCard'"), R.id.card_merchant_shop, "field 'mShopCard'", NestedScrollView.class);
        merchantShopFragment.verifiedShopIV = Utils.castView(Utils.findRequiredView(view, R.id.official_store_icon, "field 'verifiedShopIV'"), R.id.official_store_icon, "field 'verifiedShopIV'", ImageView.class);

    }

    /**
     * Empty body: unbinding clears none of the fragment's bound fields.
     */
    @Override
    public void unbind() {
    }
}
