/*
 * Connects a resell checkout fragment to the views of its inflated layout and later releases them.
 * The constructor takes the fragment and the root view, looks up each view by resource id under
 * that root, and stores it, cast to its widget class, in a field of the fragment. The fragment can
 * therefore use those fields only after construction. unbind() is the other half and may run once
 * per binding object: it drops the link to the fragment and sets every field it filled back to
 * null, so the fragment holds no references to a view tree being torn down.
 */
package com.belrirex.app.android.checkOutProcess;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object keeps it and calls unbind()
 * when the fragment's view goes away. Each instance serves one fragment and one view tree.
 */
public class ResellingCheckOutFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until the first
   * unbind() and null afterwards, which is how a second unbind() is detected.
   */
  public ResellingCheckOutFragment target;

  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here with an
   * exception whose message carries the field description. That is better than leaving a null
   * field that breaks later. castView likewise fails if the view found is not of the expected
   * class, so every id below must exist inside source with a matching type.
   */
  public ResellingCheckOutFragment_ViewBinding(ResellingCheckOutFragment target, View source) {
    // Stored first so unbind() can reach the fragment; the field assignments below do not depend
    // on it.
    this.target = target;

    // Each line pairs one id with one field. The same id and description appear twice, once for
    // the lookup and once for the cast, and both copies must be kept in step when an id or field
    // is renamed.
    target.tvProductsTotalPrice = Utils.castView(Utils.findRequiredView(source, R.id.resell_tv_products_total_price, "field 'tvProductsTotalPrice'"), R.id.resell_tv_products_total_price, "field 'tvProductsTotalPrice'", TextView.class);
    target.tvQuantityMinus = Utils.castView(Utils.findRequiredView(source, R.id.resell_tv_quantity_minus, "field 'tvQuantityMinus'"), R.id.resell_tv_quantity_minus, "field 'tvQuantityMinus'", TextView.class);
    target.tvQuantity = Utils.castView(Utils.findRequiredView(source, R.id.resell_tv_quantity, "field 'tvQuantity'"), R.id.resell_tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvQuantityPlus = Utils.castView(Utils.findRequiredView(source, R.id.resell_tv_quantity_plus, "field 'tvQuantityPlus'"), R.id.resell_tv_quantity_plus, "field 'tvQuantityPlus'", TextView.class);
    target.tvProductsPrice = Utils.castView(Utils.findRequiredView(source, R.id.resell_tv_products_price, "field 'tvProductsPrice'"), R.id.resell_tv_products_price, "field 'tvProductsPrice'", TextView.class);
    target.tvProductsDeliveryCharge = Utils.castView(Utils.findRequiredView(source, R.id.resell_tv_products_delivery_charge, "field 'tvProductsDeliveryCharge'"), R.id.resell_tv_products_delivery_charge, "field 'tvProductsDeliveryCharge'", TextView.class);
    // ImageView, EditText and the other widget fields are bound the same way. Only the class
    // passed to castView changes, and it must be assignable to the field's declared type or the
    // assignment will not compile.
    target.ivProducts = Utils.castView(Utils.findRequiredView(source, R.id.resell_iv_products, "field 'ivProducts'"), R.id.resell_iv_products, "field 'ivProducts'", ImageView.class);
    target.etIncomeAmount = Utils.castView(Utils.findRequiredView(source, R.id.resell_et_income_amount, "field 'etIncomeAmount'"), R.id.resell_et_income_amount, "field 'etIncomeAmount'", EditText.class);
    target.etName = Utils.castView(Utils.findRequiredView(source, R.id.resell_et_name, "field 'etName'"), R.id.resell_et_name, "field 'etName'", EditText.class);
    target.etZelaTown = Utils.castView(Utils.findRequiredView(source, R.id.resell_et_zela_town, "field 'etZelaTown'"), R.id.resell_et_zela_town, "field 'etZelaTown'", EditText.class);
    target.etPostCode = Utils.castView(Utils.findRequiredView(source, R.id.resell_et_post_code, "field 'etPostCode'"), R.id.resell_et_post_code, "field 'etPostCode'", EditText.class);
    target.etAddress = Utils.castView(Utils.findRequiredView(source, R.id.resell_et_address, "field 'etAddress'"), R.id.resell_et_address, "field 'etAddress'", EditText.class);
    target.etMobileNo = Utils.castView(Utils.findRequiredView(source, R.id.resell_et_mobile_no, "field 'etMobileNo'"), R.id.resell_et_mobile_no, "field 'etMobileNo'", EditText.class);
    // Four payment containers and, below them, four radio buttons with matching id stems. Each is
    // its own field, and nothing here links a button to its container.
    target.checkOrderCashOnPaymentLay = Utils.castView(Utils.findRequiredView(source, R.id.resell_check_order_cash_on_payment_lay, "field 'checkOrderCashOnPaymentLay'"), R.id.resell_check_order_cash_on_payment_lay, "field 'checkOrderCashOnPaymentLay'", LinearLayout.class);
    target.checkOrderAdvancedPaymentLay = Utils.castView(Utils.findRequiredView(source, R.id.resell_check_order_advanced_payment_lay, "field 'checkOrderAdvancedPaymentLay'"), R.id.resell_check_order_advanced_payment_lay, "field 'checkOrderAdvancedPaymentLay'", LinearLayout.class);
    target.checkOrderBikashPaymentLay = Utils.castView(Utils.findRequiredView(source, R.id.resell_check_order_bikash_payment_lay, "field 'checkOrderBikashPaymentLay'"), R.id.resell_check_order_bikash_payment_lay, "field 'checkOrderBikashPaymentLay'", LinearLayout.class);
    target.checkOrderRocketPaymentLay = Utils.castView(Utils.findRequiredView(source, R.id.resell_check_order_rocket_payment_lay, "field 'checkOrderRocketPaymentLay'"), R.id.resell_check_order_rocket_payment_lay, "field 'checkOrderRocketPaymentLay'", LinearLayout.class);
    target.checkorderCashonDeliveryRadioButton = Utils.castView(Utils.findRequiredView(source, R.id.resell_checkorder_cashon_delivery_radio_button, "field 'checkorderCashonDeliveryRadioButton'"), R.id.resell_checkorder_cashon_delivery_radio_button, "field 'checkorderCashonDeliveryRadioButton'", RadioButton.class);
    target.checkorderAdvancedDeliveryRadioButton = Utils.castView(Utils.findRequiredView(source, R.id.resell_checkorder_advanced_delivery_radio_button, "field 'checkorderAdvancedDeliveryRadioButton'"), R.id.resell_checkorder_advanced_delivery_radio_button, "field 'checkorderAdvancedDeliveryRadioButton'", RadioButton.class);
    target.checkorderBkashDeliveryRadioButton = Utils.castView(Utils.findRequiredView(source, R.id.resell_checkorder_bkashDelivery_radio_button, "field 'checkorderBkashDeliveryRadioButton'"), R.id.resell_checkorder_bkashDelivery_radio_button, "field 'checkorderBkashDeliveryRadioButton'", RadioButton.class);
    target.checkorderRocketRadioButton = Utils.castView(Utils.findRequiredView(source, R.id.resell_checkorder_rocket_radio_button, "field 'checkorderRocketRadioButton'"), R.id.resell_checkorder_rocket_radio_button, "field 'checkorderRocketRadioButton'", RadioButton.class);
    target.checkOrderConfirmButton = Utils.castView(Utils.findRequiredView(source, R.id.resell_check_order_confirm_button, "field 'checkOrderConfirmButton'"), R.id.resell_check_order_confirm_button, "field 'checkOrderConfirmButton'", Button.class);
    target.gbMainScrollBar = Utils.castView(Utils.findRequiredView(source, R.id.resell_gb_main_scroll_bar, "field 'gbMainScrollBar'"), R.id.resell_gb_main_scroll_bar, "field 'gbMainScrollBar'", ScrollView.class);
    target.gbPaymentLay = Utils.castView(Utils.findRequiredView(source, R.id.resell_gb_payment_lay, "field 'gbPaymentLay'"), R.id.resell_gb_payment_lay, "field 'gbPaymentLay'", LinearLayout.class);
    target.deliveryAddressLay = Utils.castView(Utils.findRequiredView(source, R.id.resell_delivery_address_lay, "field 'deliveryAddressLay'"), R.id.resell_delivery_address_lay, "field 'deliveryAddressLay'", LinearLayout.class);
    target.resellTvYourIncome = Utils.castView(Utils.findRequiredView(source, R.id.resell_tv_your_income, "field 'resellTvYourIncome'"), R.id.resell_tv_your_income, "field 'resellTvYourIncome'", TextView.class);
    // From here on most ids lack the resell_ prefix used above. They are still required lookups,
    // so the layout bound here must contain them too.
    target.cashBackCondition = Utils.castView(Utils.findRequiredView(source, R.id.cash_back_condition, "field 'cashBackCondition'"), R.id.cash_back_condition, "field 'cashBackCondition'", TextView.class);
    target.etThana = Utils.castView(Utils.findRequiredView(source, R.id.resell_et_thana, "field 'etThana'"), R.id.resell_et_thana, "field 'etThana'", EditText.class);
    target.etAlaka = Utils.castView(Utils.findRequiredView(source, R.id.resell_et_alaka, "field 'etAlaka'"), R.id.resell_et_alaka, "field 'etAlaka'", EditText.class);
    target.imageArrowBack = Utils.castView(Utils.findRequiredView(source, R.id.image_arrow_back, "field 'imageArrowBack'"), R.id.image_arrow_back, "field 'imageArrowBack'", ImageView.class);
    TextView toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'"), R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // A RecyclerView for payment types, followed by a shimmer container and two arrow images. This
    // class only binds them; nothing here sets an adapter or starts the shimmer.
    target.rvPaymentType = Utils.castView(Utils.findRequiredView(source, R.id.rv_payment_type, "field 'rvPaymentType'"), R.id.rv_payment_type, "field 'rvPaymentType'", RecyclerView.class);
    target.checkOutShimmerViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.check_out_shimmer_view_container, "field 'checkOutShimmerViewContainer'"), R.id.check_out_shimmer_view_container, "field 'checkOutShimmerViewContainer'", ShimmerFrameLayout.class);
    target.checkOutAjkerCashRadioButton = Utils.castView(Utils.findRequiredView(source, R.id.check_out_ajker_cash_radio_button, "field 'checkOutAjkerCashRadioButton'"), R.id.check_out_ajker_cash_radio_button, "field 'checkOutAjkerCashRadioButton'", RadioButton.class);
    target.ivArrowLeft = Utils.castView(Utils.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'"), R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
    target.ivArrowRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight'"), R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.dynamicPaymentLay = Utils.castView(Utils.findRequiredView(source, R.id.dynamic_payment_lay, "field 'dynamicPaymentLay'"), R.id.dynamic_payment_lay, "field 'dynamicPaymentLay'", RelativeLayout.class);
    target.cashBackConditionLay = Utils.castView(Utils.findRequiredView(source, R.id.cash_back_condition_lay, "field 'cashBackConditionLay'"), R.id.cash_back_condition_lay, "field 'cashBackConditionLay'", LinearLayout.class);
    target.resellEtBikashNumber = Utils.castView(Utils.findRequiredView(source, R.id.resell_et_bikash_number, "field 'resellEtBikashNumber'"), R.id.resell_et_bikash_number, "field 'resellEtBikashNumber'", EditText.class);
  }

  /**
   * Throws IllegalStateException if called a second time, because the first call sets target to
   * null. Call it exactly once per binding object.
   */
  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the null check and the resets below all
    // work on the same fragment even though this.target is emptied first.
    ResellingCheckOutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets so this object stops referring to the fragment either way. This
    // also makes the double-call check above fire on any later call.
    this.target = null;

    // Nulls the fields the constructor filled, in the same order. A field added to the constructor
    // needs a matching line here, or the fragment keeps that view after unbinding.
    target.tvProductsTotalPrice = null;
    target.tvQuantityMinus = null;
    target.tvQuantity = null;
    target.tvQuantityPlus = null;
    target.tvProductsPrice = null;
    target.tvProductsDeliveryCharge = null;
    target.ivProducts = null;
    target.etIncomeAmount = null;
    target.etName = null;
    target.etZelaTown = null;
    target.etPostCode = null;
    target.etAddress = null;
    target.etMobileNo = null;
    target.checkOrderCashOnPaymentLay = null;
    target.checkOrderAdvancedPaymentLay = null;
    target.checkOrderBikashPaymentLay = null;
    target.checkOrderRocketPaymentLay = null;
    target.checkorderCashonDeliveryRadioButton = null;
    target.checkorderAdvancedDeliveryRadioButton = null;
    target.checkorderBkashDeliveryRadioButton = null;
    target.checkorderRocketRadioButton = null;
    target.checkOrderConfirmButton = null;
    target.gbMainScrollBar = null;
    target.gbPaymentLay = null;
    target.deliveryAddressLay = null;
    target.resellTvYourIncome = null;
    target.cashBackCondition = null;
    target.etThana = null;
    target.etAlaka = null;
    target.imageArrowBack = null;
    target.rvPaymentType = null;
    target.checkOutShimmerViewContainer = null;
    target.checkOutAjkerCashRadioButton = null;
    target.ivArrowLeft = null;
    target.ivArrowRight = null;
    target.dynamicPaymentLay = null;
    target.cashBackConditionLay = null;
    target.resellEtBikashNumber = null;
  }
}
