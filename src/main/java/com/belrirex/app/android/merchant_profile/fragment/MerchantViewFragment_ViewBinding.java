/*
 * Fills MerchantViewFragment's view fields from a root view. Each statement looks up one required
 * id under sourceView, checks that the found view has the expected widget type, and assigns it
 * straight to the matching field of target. The assignments need the fragment's fields to be
 * non-private, and all thirteen ids must be present in the inflated layout.
 */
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

import butterknife.internal.Utils;

public class MerchantViewFragment_ViewBinding implements Unbinder {
    /**
     * Every lookup runs eagerly in the constructor. With ButterKnife's Utils, a missing id or a
     * view of another type stops construction with an exception that names the field from the
     * quoted description, and fields assigned on earlier lines keep their views.
     */
    public MerchantViewFragment_ViewBinding(MerchantViewFragment target, View sourceView) {
        target.toolbar = Utils.castView(Utils.findRequiredView(sourceView, R.id.htab_toolbar, "field 'toolbar'"), R.id.htab_toolbar, "field 'toolbar'", Toolbar.class);
        target.sViewPager = Utils.castView(Utils.findRequiredView(sourceView, R.id.htab_viewpager, "field 'sViewPager'"), R.id.htab_viewpager, "field 'sViewPager'", ViewPager.class);
        target.mMerchantImage = Utils.castView(Utils.findRequiredView(sourceView, R.id.merchant_image, "field 'mMerchantImage'"), R.id.merchant_image, "field 'mMerchantImage'", ImageView.class);
        target.mHeaderImage = Utils.castView(Utils.findRequiredView(sourceView, R.id.htab_header, "field 'mHeaderImage'"), R.id.htab_header, "field 'mHeaderImage'", ImageView.class);
        target.mPlus = Utils.castView(Utils.findRequiredView(sourceView, R.id.plusbutton, "field 'mPlus'"), R.id.plusbutton, "field 'mPlus'", ImageView.class);
        target.mSearchVoiceIV = Utils.castView(Utils.findRequiredView(sourceView, R.id.search_btn_voice, "field 'mSearchVoiceIV'"), R.id.search_btn_voice, "field 'mSearchVoiceIV'", ImageView.class);
        target.mSearchButton = Utils.castView(Utils.findRequiredView(sourceView, R.id.search_button, "field 'mSearchButton'"), R.id.search_button, "field 'mSearchButton'", LinearLayout.class);
        // Two distinct ids feed two different LinearLayout fields: follwing_lay here and
        // follwing_lay_1 further down. Renaming either id in the layout means changing both the
        // R.id reference and nothing else, since the description string only names the field.
        target.mMerchantFollowLayout = Utils.castView(Utils.findRequiredView(sourceView, R.id.follwing_lay, "field 'mMerchantFollowLayout'"), R.id.follwing_lay, "field 'mMerchantFollowLayout'", LinearLayout.class);
        target.mMerchantNameTv = Utils.castView(Utils.findRequiredView(sourceView, R.id.merchantName, "field 'mMerchantNameTv'"), R.id.merchantName, "field 'mMerchantNameTv'", TextView.class);
        target.mMerchantFollowing = Utils.castView(Utils.findRequiredView(sourceView, R.id.merchant_following, "field 'mMerchantFollowing'"), R.id.merchant_following, "field 'mMerchantFollowing'", TextView.class);
        target.mMerChantLastActivitation = Utils.castView(Utils.findRequiredView(sourceView, R.id.merchant_lastActivitation, "field 'mMerChantLastActivitation'"), R.id.merchant_lastActivitation, "field 'mMerChantLastActivitation'", TextView.class);
        target.tabLayout = Utils.castView(Utils.findRequiredView(sourceView, R.id.htab_tabs, "field 'tabLayout'"), R.id.htab_tabs, "field 'tabLayout'", TabLayout.class);
        target.followingLayChat = Utils.castView(Utils.findRequiredView(sourceView, R.id.follwing_lay_1, "field 'followingLayChat'"), R.id.follwing_lay_1, "field 'followingLayChat'", LinearLayout.class);
    }

    /**
     * The body is empty, so unbinding clears no field and the target keeps references to all
     * thirteen views.
     */
    @Override
    public void unbind() {
    }
}
