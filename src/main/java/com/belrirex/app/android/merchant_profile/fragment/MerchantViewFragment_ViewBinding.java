package com.belrirex.app.android.merchant_profile.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.belrirex.app.android.R;
import com.google.android.material.tabs.TabLayout;

import v.b.c;

public class MerchantViewFragment_ViewBinding implements Unbinder {
    public MerchantViewFragment_ViewBinding(MerchantViewFragment target, View sourceView) {
        target.toolbar = c.a(c.b(sourceView, R.id.htab_toolbar, "field 'toolbar'"), R.id.htab_toolbar, "field 'toolbar'", Toolbar.class);
        target.sViewPager = c.a(c.b(sourceView, R.id.htab_viewpager, "field 'sViewPager'"), R.id.htab_viewpager, "field 'sViewPager'", ViewPager.class);
        target.mMerchantImage = c.a(c.b(sourceView, R.id.merchant_image, "field 'mMerchantImage'"), R.id.merchant_image, "field 'mMerchantImage'", ImageView.class);
        target.mHeaderImage = c.a(c.b(sourceView, R.id.htab_header, "field 'mHeaderImage'"), R.id.htab_header, "field 'mHeaderImage'", ImageView.class);
        target.mPlus = c.a(c.b(sourceView, R.id.plusbutton, "field 'mPlus'"), R.id.plusbutton, "field 'mPlus'", ImageView.class);
        target.mSearchVoiceIV = c.a(c.b(sourceView, R.id.search_btn_voice, "field 'mSearchVoiceIV'"), R.id.search_btn_voice, "field 'mSearchVoiceIV'", ImageView.class);
        target.mSearchButton = c.a(c.b(sourceView, R.id.search_button, "field 'mSearchButton'"), R.id.search_button, "field 'mSearchButton'", LinearLayout.class);
        target.mMerchantFollowLayout = c.a(c.b(sourceView, R.id.follwing_lay, "field 'mMerchantFollowLayout'"), R.id.follwing_lay, "field 'mMerchantFollowLayout'", LinearLayout.class);
        target.mMerchantNameTv = c.a(c.b(sourceView, R.id.merchantName, "field 'mMerchantNameTv'"), R.id.merchantName, "field 'mMerchantNameTv'", TextView.class);
        target.mMerchantFollowing = c.a(c.b(sourceView, R.id.merchant_following, "field 'mMerchantFollowing'"), R.id.merchant_following, "field 'mMerchantFollowing'", TextView.class);
        target.mMerChantLastActivitation = c.a(c.b(sourceView, R.id.merchant_lastActivitation, "field 'mMerChantLastActivitation'"), R.id.merchant_lastActivitation, "field 'mMerChantLastActivitation'", TextView.class);
        target.tabLayout = c.a(c.b(sourceView, R.id.htab_tabs, "field 'tabLayout'"), R.id.htab_tabs, "field 'tabLayout'", TabLayout.class);
        target.followingLayChat = c.a(c.b(sourceView, R.id.follwing_lay_1, "field 'followingLayChat'"), R.id.follwing_lay_1, "field 'followingLayChat'", LinearLayout.class);
    }
}
