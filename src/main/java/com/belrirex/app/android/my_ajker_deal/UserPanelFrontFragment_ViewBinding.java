/*
 * Connects a UserPanelFrontFragment to the views of its inflated layout: the constructor finds
 * each view by resource id under the given root, checks its class, and writes most of them into
 * fields of the fragment. Every lookup is required, so a layout that lacks one of the listed ids,
 * or holds a view of another class under it, stops binding with an exception at that lookup. The
 * fragment can read these fields only after the constructor has returned. unbind leaves all of
 * those fields untouched.
 */
package com.belrirex.app.android.my_ajker_deal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import java.util.Objects;

import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so whoever builds this object gets back something it can call
 * unbind on.
 */
public class UserPanelFrontFragment_ViewBinding implements Unbinder {

    /**
     * target receives the views and source is the root searched for every id. Lookups run in the
     * order written, so the first missing or mistyped id is the one reported, with the quoted
     * field name in the exception message.
     */
    public UserPanelFrontFragment_ViewBinding(UserPanelFrontFragment target, View source) {
        // Views looked up without being stored on the fragment; the lookup still fails if they are missing
        LinearLayout myShopBtn = ((LinearLayout)Utils.castView(Utils.findRequiredView(source, R.id.myshopBtn, "field 'myshopBtn'"), R.id.myshopBtn, "field 'myshopBtn'", LinearLayout.class));
        // The null check on target comes after the myshopBtn lookup, so a layout lacking that id
        // fails before a null target is noticed; past this line a null target throws
        // NullPointerException before any field is written.
        Objects.requireNonNull(target);
        // pointToCash, like myShopBtn, ajkerCashTextView and ajkerPointTv, is only checked for
        // presence and class; the fragment keeps no reference to it.
        LinearLayout pointToCash = ((LinearLayout)Utils.castView(Utils.findRequiredView(source, R.id.pointToCash, "field 'pointToCash'"), R.id.pointToCash, "field 'pointToCash'", LinearLayout.class));
        // The quoted string names the fragment field, not the id: the view at countforWishlist is
        // stored in wishListCount, and the same split appears below, for example cartaddItem into
        // mCartLinear.
        target.wishListCount = ((TextView)Utils.castView(Utils.findRequiredView(source, R.id.countforWishlist, "field 'wishListCount'"), R.id.countforWishlist, "field 'wishListCount'", TextView.class));
        target.swipe_container = ((SwipeRefreshLayout)Utils.castView(Utils.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'"), R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class));
        // ajkerCashTextView and ajkerCashText are two separate ids; only the second one is stored
        // on the fragment, and the point pair below follows the same pattern.
        TextView ajkerCashTextView = ((TextView)Utils.castView(Utils.findRequiredView(source, R.id.ajkerCashTextView, "field 'ajkerCashTextView'"), R.id.ajkerCashTextView, "field 'ajkerCashTextView'", TextView.class));
        target.ajkerCashText = ((TextView)Utils.castView(Utils.findRequiredView(source, R.id.ajkerCashText, "field 'ajkerCashText'"), R.id.ajkerCashText, "field 'ajkerCashText'", TextView.class));
        TextView ajkerPointTv = ((TextView)Utils.castView(Utils.findRequiredView(source, R.id.ajkerPointTextView, "field 'ajkerPointTv'"), R.id.ajkerPointTextView, "field 'ajkerPointTv'", TextView.class));
        target.ajkerPointText = ((TextView)Utils.castView(Utils.findRequiredView(source, R.id.ajkerPointText, "field 'ajkerPointText'"), R.id.ajkerPointText, "field 'ajkerPointText'", TextView.class));
        target.myShop = ((LinearLayout)Utils.castView(Utils.findRequiredView(source, R.id.my_shop, "field 'myShop'"), R.id.my_shop, "field 'myShop'", LinearLayout.class));
        // From here on the lookups differ only in id, field and class, and each cast class has to
        // be assignable to the fragment field it fills, or this line would not compile.
        target.ivMyEarnMoney = ((ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_my_earn_money, "field 'ivMyEarnMoney'"), R.id.iv_my_earn_money, "field 'ivMyEarnMoney'", ImageView.class));
        target.ajkerCashDetails = ((LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.ajkerCashDetails, "field 'ajkerCashDetails'"), R.id.ajkerCashDetails, "field 'ajkerCashDetails'", LinearLayout.class));
        target.ajkerPointDetails = ((LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.ajkerPointDetails, "field 'ajkerPointDetails'"), R.id.ajkerPointDetails, "field 'ajkerPointDetails'", LinearLayout.class));
        target.mLinearMyProfile = ((LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.myProfileId, "field 'mLinearMyProfile'"), R.id.myProfileId, "field 'mLinearMyProfile'", LinearLayout.class));
        target.isVerifyImg = ((ImageView) Utils.castView(Utils.findRequiredView(source, R.id.isVerifyImg, "field 'isVerifyImg'"), R.id.isVerifyImg, "field 'isVerifyImg'", ImageView.class));
        target.mCartLinear = ((LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.cartaddItem, "field 'mCartLinear'"), R.id.cartaddItem, "field 'mCartLinear'", LinearLayout.class));
        target.cartcount = ((TextView) Utils.castView(Utils.findRequiredView(source, R.id.countforCart, "field 'cartcount'"), R.id.countforCart, "field 'cartcount'", TextView.class));
        target.mLinearResetPassword = ((LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.passwordResetId, "field 'mLinearResetPassword'"), R.id.passwordResetId, "field 'mLinearResetPassword'", LinearLayout.class));
        target.mLinearwishListStatus = ((LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.wishListStatus, "field 'mLinearwishListStatus'"), R.id.wishListStatus, "field 'mLinearwishListStatus'", LinearLayout.class));
        target.imagePP = ((ImageView) Utils.castView(Utils.findRequiredView(source, R.id.imagePP, "field 'imagePP'"), R.id.imagePP, "field 'imagePP'", ImageView.class));
        target.mUsername = ((TextView) Utils.castView(Utils.findRequiredView(source, R.id.nameId, "field 'mUsername'"), R.id.nameId, "field 'mUsername'", TextView.class));
        target.mUseremail = ((TextView) Utils.castView(Utils.findRequiredView(source, R.id.emailId, "field 'mUseremail'"), R.id.emailId, "field 'mUseremail'", TextView.class));
        // mLoginBtn is cast to Button, so a layout that places some other view class at
        // userPanelFront_Login_btn makes castView throw instead of assigning.
        target.mLoginBtn = ((Button) Utils.castView(Utils.findRequiredView(source, R.id.userPanelFront_Login_btn, "field 'mLoginBtn'"), R.id.userPanelFront_Login_btn, "field 'mLoginBtn'", Button.class));
        target.mUserPanelView = ((RelativeLayout) Utils.castView(Utils.findRequiredView(source, R.id.userPanelFront_view, "field 'mUserPanelView'"), R.id.userPanelFront_view, "field 'mUserPanelView'", RelativeLayout.class));
        target.myTotalOrder = ((TextView) Utils.castView(Utils.findRequiredView(source, R.id.my_total_order, "field 'myTotalOrder'"), R.id.my_total_order, "field 'myTotalOrder'", TextView.class));
        target.myGroup = ((LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.my_group, "field 'myGroup'"), R.id.my_group, "field 'myGroup'", LinearLayout.class));
        target.myOrder = ((LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.my_order, "field 'myOrder'"), R.id.my_order, "field 'myOrder'", LinearLayout.class));
        target.myBalanceRecharge = ((LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.myBalanceRecharge, "field 'myBalanceRecharge'"), R.id.myBalanceRecharge, "field 'myBalanceRecharge'", LinearLayout.class));
        target.myVoucherLayout = ((LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.amr_voucher, "field 'myVoucherLayout'"), R.id.amr_voucher, "field 'myVoucherLayout'", LinearLayout.class));
        // bririVik is the last lookup; no click listeners are attached anywhere in this
        // constructor, only references handed to the fragment.
        target.bririVik = ((LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.bririVik, "field 'bririVik'"), R.id.bririVik, "field 'bririVik'", LinearLayout.class));

    }

    /**
     * Does nothing, so the fields set in the constructor keep their views after unbind, and a
     * second call has no further effect.
     */
    @Override
    public void unbind() {
    }
}
