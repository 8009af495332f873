/*
 * Fills every @BindView field of WalletSelectionFragment from the inflated view. ButterKnife.bind
 * finds this class by the "_ViewBinding" name suffix and calls the constructor. Each line looks up
 * one id, checks the view's type and assigns it to the named field. Click listeners are not set
 * here; the fragment attaches them after binding.
 */
package com.belrirex.app.android.belrirex_wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class WalletSelectionFragment_ViewBinding implements Unbinder {
    /**
     * Runs once per ButterKnife.bind call. Each string names the field and is used only in error
     * messages. findRequiredView throws when the id is missing from the layout, and castView
     * throws when the view is not of the given class, so a layout change that drops or retypes a
     * view fails at bind time.
     */
    public WalletSelectionFragment_ViewBinding(WalletSelectionFragment fragment, View view) {
        fragment.rechargeAmountEt = Utils.castView(Utils.findRequiredView(view, R.id.rechargeAmountEt, "field \'rechargeAmountEt\'"), R.id.rechargeAmountEt, "field \'rechargeAmountEt\'", EditText.class);
        // The six selection layouts are bound here just like the other views.
        fragment.amexSelection = Utils.castView(Utils.findRequiredView(view, R.id.amexSelection, "field \'amexSelection\'"), R.id.amexSelection, "field \'amexSelection\'", LinearLayout.class);
        fragment.visaSelection = Utils.castView(Utils.findRequiredView(view, R.id.visaSelection, "field \'visaSelection\'"), R.id.visaSelection, "field \'visaSelection\'", LinearLayout.class);
        fragment.masterSelection = Utils.castView(Utils.findRequiredView(view, R.id.masterSelection, "field \'masterSelection\'"), R.id.masterSelection, "field \'masterSelection\'", LinearLayout.class);
        fragment.dbblSelection = Utils.castView(Utils.findRequiredView(view, R.id.dbblSelection, "field \'dbblSelection\'"), R.id.dbblSelection, "field \'dbblSelection\'", LinearLayout.class);
        fragment.rocketselection = Utils.castView(Utils.findRequiredView(view, R.id.rocketselection, "field \'rocketselection\'"), R.id.rocketselection, "field \'rocketselection\'", LinearLayout.class);
        fragment.bkashselection = Utils.castView(Utils.findRequiredView(view, R.id.bkashselection, "field \'bkashselection\'"), R.id.bkashselection, "field \'bkashselection\'", LinearLayout.class);
        fragment.checkorder_rocket_radio_button = Utils.castView(Utils.findRequiredView(view, R.id.checkorder_rocket_radio_button, "field \'checkorder_rocket_radio_button\'"), R.id.checkorder_rocket_radio_button, "field \'checkorder_rocket_radio_button\'", RadioButton.class);
        // The field name differs from the id: the bKash radio button comes from
        // checkorder_bkashDelivery_radio_button, so renaming either one means changing both the id
        // and the error string.
        fragment.mBkashDeliveryRadioButton = Utils.castView(Utils.findRequiredView(view, R.id.checkorder_bkashDelivery_radio_button, "field \'mBkashDeliveryRadioButton\'"), R.id.checkorder_bkashDelivery_radio_button, "field \'mBkashDeliveryRadioButton\'", RadioButton.class);
        fragment.masterCard_radio_button = Utils.castView(Utils.findRequiredView(view, R.id.masterCard_radio_button, "field \'masterCard_radio_button\'"), R.id.masterCard_radio_button, "field \'masterCard_radio_button\'", RadioButton.class);
        fragment.amex_radio_button = Utils.castView(Utils.findRequiredView(view, R.id.amex_radio_button, "field \'amex_radio_button\'"), R.id.amex_radio_button, "field \'amex_radio_button\'", RadioButton.class);
        fragment.visa_radio_button = Utils.castView(Utils.findRequiredView(view, R.id.visa_radio_button, "field \'visa_radio_button\'"), R.id.visa_radio_button, "field \'visa_radio_button\'", RadioButton.class);
        fragment.dbbl_radio_button = Utils.castView(Utils.findRequiredView(view, R.id.dbbl_radio_button, "field \'dbbl_radio_button\'"), R.id.dbbl_radio_button, "field \'dbbl_radio_button\'", RadioButton.class);
        fragment.rechargeAmountBtn = Utils.castView(Utils.findRequiredView(view, R.id.rechargeAmountBtn, "field \'rechargeAmountBtn\'"), R.id.rechargeAmountBtn, "field \'rechargeAmountBtn\'", Button.class);
        // The toolbar field comes from walletSelectionToolbar, and onCreateView installs it as the
        // action bar.
        fragment.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.walletSelectionToolbar, "field \'toolbar\'"), R.id.walletSelectionToolbar, "field \'toolbar\'", Toolbar.class);
        fragment.wallentGateProgress = Utils.castView(Utils.findRequiredView(view, R.id.wallentGateProgress, "field \'wallentGateProgress\'"), R.id.wallentGateProgress, "field \'wallentGateProgress\'", ProgressBar.class);
        fragment.checkorder_rocket_image_view = Utils.castView(Utils.findRequiredView(view, R.id.checkorder_rocket_image_view, "field \'checkorder_rocket_image_view\'"), R.id.checkorder_rocket_image_view, "field \'checkorder_rocket_image_view\'", ImageView.class);
        // Like the radio button, the bKash logo field name differs from its id
        // checkorder_bkashdelivery_image_view.
        fragment.mBkashDeliveryImageView = Utils.castView(Utils.findRequiredView(view, R.id.checkorder_bkashdelivery_image_view, "field \'mBkashDeliveryImageView\'"), R.id.checkorder_bkashdelivery_image_view, "field \'mBkashDeliveryImageView\'", ImageView.class);
        fragment.masterCard = Utils.castView(Utils.findRequiredView(view, R.id.masterCard, "field \'masterCard\'"), R.id.masterCard, "field \'masterCard\'", ImageView.class);
        fragment.dbbl = Utils.castView(Utils.findRequiredView(view, R.id.dbbl, "field \'dbbl\'"), R.id.dbbl, "field \'dbbl\'", ImageView.class);
        fragment.visa = Utils.castView(Utils.findRequiredView(view, R.id.visa, "field \'visa\'"), R.id.visa, "field \'visa\'", ImageView.class);
        fragment.amex = Utils.castView(Utils.findRequiredView(view, R.id.amex, "field \'amex\'"), R.id.amex, "field \'amex\'", ImageView.class);
        // walletPaymentLay is assigned last, after the image views, but the order does not matter
        // because each lookup is independent.
        fragment.walletPaymentLay = Utils.castView(Utils.findRequiredView(view, R.id.walletPaymentLay, "field \'walletPaymentLay\'"), R.id.walletPaymentLay, "field \'walletPaymentLay\'", LinearLayout.class);
    }

  /**
   * Clears no fields, so the fragment keeps its view references after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
