/*
 * Wires MerchantAllProductFragment's tab bar and pager fields to their views, looking each one up
 * by id in the inflated layout and casting it to its expected type; ButterKnife.bind in the
 * fragment builds this class.
 */
package com.belrirex.app.android.merchant_profile.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;
import com.google.android.material.tabs.TabLayout;

public class MerchantAllProductFragment_ViewBinding implements Unbinder {

    public MerchantAllProductFragment_ViewBinding(MerchantAllProductFragment merchantAllProductFragment, View view) {
        merchantAllProductFragment.tabfooter = (TabLayout) Utils.castView(Utils.findRequiredView(view, R.id.merchant_product_tab, "field 'tabfooter'"), R.id.merchant_product_tab, "field 'tabfooter'", TabLayout.class);
        merchantAllProductFragment.mViewPager = (ViewPager) Utils.castView(Utils.findRequiredView(view, R.id.merchant_product_viewpager, "field 'mViewPager'"), R.id.merchant_product_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    /**
     * Does nothing, so the bound fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }

}
