/*
 * Looks up the checkout screen's views under an inflated layout and assigns some of them to fields
 * on the fragment passed in. The constructor works in one pass. Each step finds a view by resource
 * id beneath source, casts it to the expected widget class, and then either stores it on target or
 * lets it go. The steps are independent of each other, but the first lookup that fails throws and
 * ends the constructor, so every field after that point stays unassigned. The unbind method has an
 * empty body, so nothing assigned here is released through it.
 */
package com.belrirex.app.android.bangla_meds.check_out;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;

/**
 * Implements Butterknife's Unbinder, so a caller can hold this object and call unbind later.
 * Building it is what binds the views.
 */
public final class BMCheckOutFragment_ViewBinding implements Unbinder {
  // Views that are not stored in fields are still looked up and type-checked, so a missing or mistyped view fails here.
  public BMCheckOutFragment_ViewBinding(final BMCheckOutFragment target, View source) {
    // Each step follows the same pattern. findRequiredView calls findViewById on source and throws
    // IllegalStateException if the id is absent. castView then casts the result to the given class
    // and throws IllegalStateException if the view is of another type. The quoted description only
    // feeds those error messages. For example, if the layout lacks tv_products_total_price, this
    // first step throws, and not one target field gets set.
    Utils.castView(Utils.findRequiredView(source, R.id.tv_products_total_price, "field 'tvProductsTotalPrice'"), R.id.tv_products_total_price, "field 'tvProductsTotalPrice'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.tv_products_price, "field 'tvProductsPrice'"), R.id.tv_products_price, "field 'tvProductsPrice'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.tv_products_delivery_charge, "field 'tvProductsDeliveryCharge'"), R.id.tv_products_delivery_charge, "field 'tvProductsDeliveryCharge'", TextView.class);
    // findViewById searches the whole hierarchy under source. So ids with the item_view_shop_cart
    // prefix can come from a nested or included layout, as long as that layout sits beneath
    // source.
    Utils.castView(Utils.findRequiredView(source, R.id.item_view_shop_cart_deal_image, "field 'ivProducts'"), R.id.item_view_shop_cart_deal_image, "field 'ivProducts'", ImageView.class);
    // This is the first value written to target. The field must be visible from this class, which
    // sits in the same package, so it cannot be private.
    target.etZelaTown = Utils.castView(Utils.findRequiredView(source, R.id.et_zela_town, "field 'etZelaTown'"), R.id.et_zela_town, "field 'etZelaTown'", EditText.class);
    // The post code field is only checked here. The fragment gets no reference to it from this
    // binding, unlike the address and phone fields on either side of it.
    Utils.castView(Utils.findRequiredView(source, R.id.et_post_code, "field 'etPostCode'"), R.id.et_post_code, "field 'etPostCode'", EditText.class);
    target.etAddress = Utils.castView(Utils.findRequiredView(source, R.id.et_address, "field 'etAddress'"), R.id.et_address, "field 'etAddress'", EditText.class);
    target.etMobileNo = Utils.castView(Utils.findRequiredView(source, R.id.et_mobile_no, "field 'etMobileNo'"), R.id.et_mobile_no, "field 'etMobileNo'", EditText.class);
    target.etAlterNo = Utils.castView(Utils.findRequiredView(source, R.id.et_alter_no, "field 'etAlterNo'"), R.id.et_alter_no, "field 'etAlterNo'", EditText.class);
    // The wrapper layout around the confirm button is only checked. The button itself is stored on
    // the next step.
    Utils.castView(Utils.findRequiredView(source, R.id.check_order_confirm_button_layout, "field 'checkOrderConfirmButtonLayout'"), R.id.check_order_confirm_button_layout, "field 'checkOrderConfirmButtonLayout'", LinearLayout.class);
    target.checkOrderConfirmButton = Utils.castView(Utils.findRequiredView(source, R.id.check_order_confirm_button, "field 'checkOrderConfirmButton'"), R.id.check_order_confirm_button, "field 'checkOrderConfirmButton'", Button.class);
    // This stores the scroll container for the whole checkout form.
    target.gbMainScrollBar = Utils.castView(Utils.findRequiredView(source, R.id.gb_main_scroll_bar, "field 'gbMainScrollBar'"), R.id.gb_main_scroll_bar, "field 'gbMainScrollBar'", NestedScrollView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.check_order_payment_lay, "field 'checkOrderPaymentLay'"), R.id.check_order_payment_lay, "field 'checkOrderPaymentLay'", LinearLayout.class);
    // The delivery address section and the product summary section are both stored. Their
    // containers differ: one is a LinearLayout and the other is a ConstraintLayout.
    target.deliveryAddressLay = Utils.castView(Utils.findRequiredView(source, R.id.delivery_address_lay, "field 'deliveryAddressLay'"), R.id.delivery_address_lay, "field 'deliveryAddressLay'", LinearLayout.class);
    target.productCartLayout = Utils.castView(Utils.findRequiredView(source, R.id.checkout_product_details_layout, "field 'productCartLayout'"), R.id.checkout_product_details_layout, "field 'productCartLayout'", ConstraintLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.checkout_shopCartItemShowTV, "field 'productCartTitleTv'"), R.id.checkout_shopCartItemShowTV, "field 'productCartTitleTv'", TextView.class);
    // This stores the drop-down arrow beside the cart item title. The title text view on the step
    // above is only checked.
    target.cardArrowCo = Utils.castView(Utils.findRequiredView(source, R.id.checkout_shopCartItemDropDown_icon, "field 'cardArrowCo'"), R.id.checkout_shopCartItemDropDown_icon, "field 'cardArrowCo'", ImageView.class);
    // This stores the root of the single cart item row. Among its children, only the decrease and
    // increase controls on the following steps are stored. The title, price, size, count and
    // remove views are checked without being kept.
    target.singleOrderLay = Utils.castView(Utils.findRequiredView(source, R.id.item_view_shop_cart_root, "field 'singleOrderLay'"), R.id.item_view_shop_cart_root, "field 'singleOrderLay'", ConstraintLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.item_view_shop_cart_deal_title, "field 'dealTitleTV'"), R.id.item_view_shop_cart_deal_title, "field 'dealTitleTV'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.item_view_shop_cart_deal_price, "field 'dealPriceTV'"), R.id.item_view_shop_cart_deal_price, "field 'dealPriceTV'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.item_view_shop_cart_deal_size, "field 'dealSizeTV'"), R.id.item_view_shop_cart_deal_size, "field 'dealSizeTV'", TextView.class);
    // The quantity decrease and increase controls are bound as TextView. A layout that used
    // ImageView or ImageButton for them would fail the cast.
    target.tvQuantityMinus = Utils.castView(Utils.findRequiredView(source, R.id.item_view_shop_cart_quantity_decrease, "field 'tvQuantityMinus'"), R.id.item_view_shop_cart_quantity_decrease, "field 'tvQuantityMinus'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.item_view_shop_cart_quantity_count, "field 'tvQuantity'"), R.id.item_view_shop_cart_quantity_count, "field 'tvQuantity'", TextView.class);
    target.tvQuantityPlus = Utils.castView(Utils.findRequiredView(source, R.id.item_view_shop_cart_quantity_increase, "field 'tvQuantityPlus'"), R.id.item_view_shop_cart_quantity_increase, "field 'tvQuantityPlus'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.item_view_shop_cart_remove, "field 'removeProduct'"), R.id.item_view_shop_cart_remove, "field 'removeProduct'", ImageView.class);
    // This stores the card list. The second RecyclerView in this block, for payment types, is
    // stored a few steps later.
    target.rvCardList = Utils.castView(Utils.findRequiredView(source, R.id.rv_card_list, "field 'rvCardList'"), R.id.rv_card_list, "field 'rvCardList'", RecyclerView.class);
    target.cashBackCondition = Utils.castView(Utils.findRequiredView(source, R.id.cash_back_condition, "field 'cashBackCondition'"), R.id.cash_back_condition, "field 'cashBackCondition'", TextView.class);
    // The thana and alaka inputs are stored alongside the other address fields. They complete the
    // set of address EditTexts that target receives.
    target.etThana = Utils.castView(Utils.findRequiredView(source, R.id.et_thana, "field 'etThana'"), R.id.et_thana, "field 'etThana'", EditText.class);
    target.etAlaka = Utils.castView(Utils.findRequiredView(source, R.id.et_alaka, "field 'etAlaka'"), R.id.et_alaka, "field 'etAlaka'", EditText.class);
    // The toolbar back arrow and title are stored together.
    target.imageArrowBack = Utils.castView(Utils.findRequiredView(source, R.id.image_arrow_back, "field 'imageArrowBack'"), R.id.image_arrow_back, "field 'imageArrowBack'", ImageView.class);
    target.tvToolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'"), R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.check_out_groups, "field 'checkOutGroups'"), R.id.check_out_groups, "field 'checkOutGroups'", LinearLayout.class);
    // The first ShimmerFrameLayout is only checked, together with the RecyclerView that follows
    // it. The other shimmer container, check_out_shimmer_view_container, is the one stored on
    // target.
    Utils.castView(Utils.findRequiredView(source, R.id.gb_shimmer_view_container, "field 'gbShimmerViewContainer'"), R.id.gb_shimmer_view_container, "field 'gbShimmerViewContainer'", ShimmerFrameLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.gb_running_rv, "field 'gbRunningRv'"), R.id.gb_running_rv, "field 'gbRunningRv'", RecyclerView.class);
    target.rvPaymentType = Utils.castView(Utils.findRequiredView(source, R.id.rv_payment_type, "field 'rvPaymentType'"), R.id.rv_payment_type, "field 'rvPaymentType'", RecyclerView.class);
    target.checkOutShimmerViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.check_out_shimmer_view_container, "field 'checkOutShimmerViewContainer'"), R.id.check_out_shimmer_view_container, "field 'checkOutShimmerViewContainer'", ShimmerFrameLayout.class);
    // The left and right arrow images are both stored.
    target.ivArrowLeft = Utils.castView(Utils.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'"), R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
    target.ivArrowRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight'"), R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    // This stores the cash back condition container. Its text view was stored earlier as
    // cashBackCondition.
    target.cashBackConditionLay = Utils.castView(Utils.findRequiredView(source, R.id.cash_back_condition_lay, "field 'cashBackConditionLay'"), R.id.cash_back_condition_lay, "field 'cashBackConditionLay'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.tv_payment_media, "field 'tvPaymentMedia'"), R.id.tv_payment_media, "field 'tvPaymentMedia'", TextView.class);
    // The cast accepts any subclass of RelativeLayout, because a view only fails when it is not an
    // instance of the requested class.
    target.dynamicPaymentLay = Utils.castView(Utils.findRequiredView(source, R.id.dynamic_payment_lay, "field 'dynamicPaymentLay'"), R.id.dynamic_payment_lay, "field 'dynamicPaymentLay'", RelativeLayout.class);
    // The whole voucher section runs from here through the progress bar below. Every view in it is
    // only checked. So the layout must contain each of these ids, yet target receives no reference
    // to any of them.
    Utils.castView(Utils.findRequiredView(source, R.id.coupon_apply_parent_layout, "field 'voucherParentLayout'"), R.id.coupon_apply_parent_layout, "field 'voucherParentLayout'", RelativeLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.couponbannerLayout, "field 'layoutCouponbanner'"), R.id.couponbannerLayout, "field 'layoutCouponbanner'", ConstraintLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.coupon_apply_linear_layout, "field 'layout_coupon_apply'"), R.id.coupon_apply_linear_layout, "field 'layout_coupon_apply'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.coupon_arrowImg, "field 'imgCouponArrow'"), R.id.coupon_arrowImg, "field 'imgCouponArrow'", ImageView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.checkout_voucher_code_layout, "field 'voucherCouponLayout'"), R.id.checkout_voucher_code_layout, "field 'voucherCouponLayout'", ConstraintLayout.class);
    // The voucher input is required to be an EditText. Replacing it with a plain TextView would
    // make castView throw.
    Utils.castView(Utils.findRequiredView(source, R.id.checkout_voucher_code_ET, "field 'voucherCodeET'"), R.id.checkout_voucher_code_ET, "field 'voucherCodeET'", EditText.class);
    Utils.castView(Utils.findRequiredView(source, R.id.checkout_voucher_code_apply_btn, "field 'voucherCodeApplyBtn'"), R.id.checkout_voucher_code_apply_btn, "field 'voucherCodeApplyBtn'", Button.class);
    Utils.castView(Utils.findRequiredView(source, R.id.checkout_voucher_price_title, "field 'voucherCodeTV'"), R.id.checkout_voucher_price_title, "field 'voucherCodeTV'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.tv_voucher_discount, "field 'voucherDiscountTV'"), R.id.tv_voucher_discount, "field 'voucherDiscountTV'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.checkout_voucher_remove_layout, "field 'voucherRemoveLayout'"), R.id.checkout_voucher_remove_layout, "field 'voucherRemoveLayout'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.checkout_voucher_remove_title, "field 'voucherRemoveTV'"), R.id.checkout_voucher_remove_title, "field 'voucherRemoveTV'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.checkout_voucher_code_my_voucher, "field 'showAllVoucher'"), R.id.checkout_voucher_code_my_voucher, "field 'showAllVoucher'", ImageView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.coupon_apply_recyclerView, "field 'voucherRecyclerView'"), R.id.coupon_apply_recyclerView, "field 'voucherRecyclerView'", RecyclerView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.coupon_apply_emptyView, "field 'voucherEmptyView'"), R.id.coupon_apply_emptyView, "field 'voucherEmptyView'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.coupon_apply_progressBar, "field 'voucherProgressBar'"), R.id.coupon_apply_progressBar, "field 'voucherProgressBar'", ProgressBar.class);
    // The EMI block, with its two spinners and amount and charge texts, is checked the same way
    // and left unstored. Both Spinner ids must exist even if that block is hidden at runtime.
    Utils.castView(Utils.findRequiredView(source, R.id.cons_lay_emi, "field 'consLayEmi'"), R.id.cons_lay_emi, "field 'consLayEmi'", ConstraintLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.sp_emi_month_list, "field 'spEmiMonthList'"), R.id.sp_emi_month_list, "field 'spEmiMonthList'", Spinner.class);
    Utils.castView(Utils.findRequiredView(source, R.id.tv_emi_amount, "field 'tvEmiAmount'"), R.id.tv_emi_amount, "field 'tvEmiAmount'", TextView.class);
    // tv_emi_amount and tv_emi_amount1 are separate ids. Each lookup needs its own view; one view
    // cannot satisfy both.
    Utils.castView(Utils.findRequiredView(source, R.id.tv_emi_amount1, "field 'tvEmiAmount1'"), R.id.tv_emi_amount1, "field 'tvEmiAmount1'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.sp_emi_bank_list, "field 'spEmiBankList'"), R.id.sp_emi_bank_list, "field 'spEmiBankList'", Spinner.class);
    Utils.castView(Utils.findRequiredView(source, R.id.checkout_emi_title, "field 'checkoutEmiTitle'"), R.id.checkout_emi_title, "field 'checkoutEmiTitle'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.tv_products_emi_charge, "field 'tvProductsEmiCharge'"), R.id.tv_products_emi_charge, "field 'tvProductsEmiCharge'", TextView.class);
    // Two parallel alert groups come next, each with a progress bar, a text, a ConstraintLayout
    // and a LinearLayout. The second group repeats the first with a 2 suffix on every id, and all
    // eight ids are required.
    Utils.castView(Utils.findRequiredView(source, R.id.pbAlert, "field 'progressBarAlert'"), R.id.pbAlert, "field 'progressBarAlert'", ProgressBar.class);
    Utils.castView(Utils.findRequiredView(source, R.id.tvAlert, "field 'tvAlert'"), R.id.tvAlert, "field 'tvAlert'", TextView.class);
    // freeDelChargeProgress must be a ConstraintLayout, while the shopCartChargeProgressLay on the
    // next step must be a LinearLayout. The same pairing holds in the second group.
    Utils.castView(Utils.findRequiredView(source, R.id.freeDelChargeProgress, "field 'freeDelChargeProgressLay'"), R.id.freeDelChargeProgress, "field 'freeDelChargeProgressLay'", ConstraintLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.shopCartChargeProgressLay, "field 'shopCartChargeProgressLay'"), R.id.shopCartChargeProgressLay, "field 'shopCartChargeProgressLay'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.pbAlert2, "field 'progressBarAlert2'"), R.id.pbAlert2, "field 'progressBarAlert2'", ProgressBar.class);
    Utils.castView(Utils.findRequiredView(source, R.id.tvAlert2, "field 'tvAlert2'"), R.id.tvAlert2, "field 'tvAlert2'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.freeDelChargeProgress2, "field 'freeDelChargeProgressLay2'"), R.id.freeDelChargeProgress2, "field 'freeDelChargeProgressLay2'", ConstraintLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.shopCartChargeProgressLay2, "field 'shopCartChargeProgressLay2'"), R.id.shopCartChargeProgressLay2, "field 'shopCartChargeProgressLay2'", LinearLayout.class);
    // This is the last assignment to target. If any check from here to the end throws, every
    // stored field has already been set, but the constructor still does not return.
    target.layAddToCard = Utils.castView(Utils.findRequiredView(source, R.id.layAddToCard, "field 'layAddToCard'"), R.id.layAddToCard, "field 'layAddToCard'", LinearLayout.class);
    // The outer main layout around the add to card section is only checked. The inner layAddToCard
    // on the step above is stored.
    Utils.castView(Utils.findRequiredView(source, R.id.layAddToCardMainLay, "field 'layAddToCardMainLay'"), R.id.layAddToCardMainLay, "field 'layAddToCardMainLay'", ConstraintLayout.class);
    // The closing status views, a message text, two status images and a dot container, are checked
    // for presence and type only.
    Utils.castView(Utils.findRequiredView(source, R.id.tvBikashMsg, "field 'tvBikashMsg'"), R.id.tvBikashMsg, "field 'tvBikashMsg'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.ivBikashStatus, "field 'ivBikashStatus'"), R.id.ivBikashStatus, "field 'ivBikashStatus'", ImageView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.layBikashDotDot, "field 'layBikashDotDot'"), R.id.layBikashDotDot, "field 'layBikashDotDot'", ConstraintLayout.class);
    // ivBikashStatus2 is checked as an ImageView, matching ivBikashStatus.
    Utils.castView(Utils.findRequiredView(source, R.id.ivBikashStatus2, "field 'ivBikashStatus2'"), R.id.ivBikashStatus2, "field 'ivBikashStatus2'", ImageView.class);
  }

  /**
   * The body is empty. After a call to unbind, the target fields assigned in the constructor still
   * point at their views.
   */
  @Override
  public void unbind() {
  }
}
