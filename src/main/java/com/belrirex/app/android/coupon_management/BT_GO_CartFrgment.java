/*
 * Shows a buy-one-get-one deal of three products taken from the fragment's arguments and prepares
 * them as cart entries. onCreateView binds the views and reads user and district data from
 * preference helpers. It then fills three deal cards, with the third price struck through, and
 * builds three CartItem objects from the same argument keys plus voucher values from a preferences
 * file. The checkout button copies the first item's multiple-product delivery charges into two
 * static fields and writes them, with the user's district, to district preferences.
 * onActivityResult separately updates a point counter on the home fragment from stored config
 * points.
 */
package com.belrirex.app.android.coupon_management;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.analytics.AppPrefs;
import app.analytics.DistrictPrefs;
import app.analytics.PriceFormatter;
import app.analytics.UserPrefs;
import app.checkout.web.HomeMainFragment;
import app.remote.model.CartItem;
import app.util.ViewInflater;
import com.belrirex.app.android.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Arguments must be set before the view is created. onCreateView reads them without a null check
 * and calls equals() on the three size strings, so missing arguments or missing size keys end in a
 * NullPointerException.
 */
public class BT_GO_CartFrgment extends Fragment {

    /**
     * Index into cartItems whose delivery charges the checkout button uses; 0 picks the first
     * deal.
     */
    public static final int defaultCount = 0;
    /**
     * Static, so the values written by the latest checkout click are shared by every instance and
     * can be read without a reference to this fragment. Both stay 0.0 until a click happens.
     */
    public static double multipleProductDeliveryChargeOutsideDhaka;
    public static double multipleProductDeliveryCharge;
    @BindView(R.id.dealImage1)
    public ImageView image1;
    @BindView(R.id.dealImage2)
    public ImageView image2;
    @BindView(R.id.dealImage3)
    public ImageView image3;
    @BindView(R.id.dealPrice1)
    public TextView dealPrice1;
    @BindView(R.id.dealPrice2)
    public TextView dealPrice2;
    @BindView(R.id.dealPrice3)
    public TextView dealPrice3;
    @BindView(R.id.dealTitle1)
    public TextView dealTitle1;
    @BindView(R.id.dealTitle2)
    public TextView dealTitle2;
    @BindView(R.id.dealTitle3)
    public TextView dealTitle3;
    @BindView(R.id.dealCode1)
    public TextView dealCode1;
    @BindView(R.id.dealfree3)
    public TextView dealfree3;
    @BindView(R.id.bogo_card1)
    public CardView bogo_card1;
    @BindView(R.id.bogo_card2)
    public CardView bogo_card2;
    @BindView(R.id.bogo_card3)
    public CardView bogo_card3;
    @BindView(R.id.dealCode2)
    public TextView dealCode2;
    @BindView(R.id.dealCode3)
    public TextView dealCode3;
    /**
     * Set from getArguments() in onCreateView and read again when the cart items are built.
     */
    public Bundle bogoBundle;
    @BindView(R.id.bogo_check_out)
    public Button bogo_check_out;
    /**
     * Source of the voucher id, voucher code and process type for every cart item. The defaults
     * given in the CartItem calls apply when these keys are absent.
     */
    public SharedPreferences spinnPrefs;
    @BindView(R.id.dealSize1)
    public TextView dealSize1;
    @BindView(R.id.dealSize2)
    public TextView dealSize2;
    @BindView(R.id.dealSize3)
    public TextView dealSize3;
    @BindView(R.id.sizeLayout1)
    public LinearLayout sizeLayout1;
    @BindView(R.id.sizeLayout2)
    public LinearLayout sizeLayout2;
    @BindView(R.id.sizeLayout3)
    public LinearLayout sizeLayout3;
    /**
     * Filled in onCreateView, which appends three items each time it runs, so a recreated view
     * makes the list grow. The checkout button reads only index defaultCount.
     */
    public List<CartItem> cartItems = new ArrayList<>();
    public DistrictPrefs prefsHelper;
    public int districtId;
    public String districtName;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the result for request code 998 with RESULT_OK is handled. Any other code or a
        // cancelled result leaves the counter unchanged.
        if (requestCode == 998) {
            if (resultCode == Activity.RESULT_OK) {
                SharedPreferences pref = getContext().getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
                pref.edit();
                // A missing configPoint reads as 0, so the counter is hidden for 0 or any negative
                // value. For example, 12 makes it visible and shows the formatted number.
                if (pref.getInt("configPoint", 0) < 1) {
                    HomeMainFragment.pointCounterText.setVisibility(View.GONE);
                } else {
                    HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
                    HomeMainFragment.pointCounterText.setText("" + PriceFormatter.format(pref.getInt("configPoint", 0)));
                }

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_to_bogo_cart, container, false);
        // Must come before any use of the @BindView fields, which stay null until bind runs.
        ButterKnife.bind(this, view);
        bogoBundle = getArguments();
        new AppPrefs(getActivity());
        spinnPrefs = getActivity().getSharedPreferences("SpinnSharedPref", Context.MODE_PRIVATE);
        spinnPrefs.edit();
        UserPrefs userPrefs;

        prefsHelper = new DistrictPrefs(getActivity());
        userPrefs = new UserPrefs(getActivity());
        // getUserDetails supplies the district name and getDeliveryInfo the district id; the
        // checkout button later saves both.
        HashMap<String, String> user = userPrefs.getUserDetails();
        HashMap<String, Integer> delivery = userPrefs.getDeliveryInfo();

        Log.w("districtId", "onClick: " + user);

        // Unboxes an Integer from the map. If the delivery info has no district_id entry, this
        // throws a NullPointerException before any view is filled.
        districtId = delivery.get("district_id");
        districtName = user.get("districtbangla");
        // Image loads are wrapped so that a failure is logged with its cause and the texts below
        // are still set. thumbnail(0.1f) first shows each image at a tenth of its size while the
        // full image loads.
        try {
            Glide.with(getActivity()).load(bogoBundle.getString("firstBogoImage")).thumbnail(0.1f).into(image1);
            Glide.with(getActivity()).load(bogoBundle.getString("lastBogoImage")).thumbnail(0.1f).into(image2);
            Glide.with(getActivity()).load(bogoBundle.getString("thirdBogoImage")).thumbnail(0.1f).into(image3);
        } catch (Exception e) {
            Log.e("bogoDeal1", String.valueOf(e.getCause()));
        }

        // Bundle.getInt returns 0 for a missing key, so an absent deal id is shown as the
        // formatted form of "0" rather than failing.
        dealCode1.setText(PriceFormatter.format(String.valueOf(bogoBundle.getInt("firstBogoDealId"))));
        dealCode2.setText(PriceFormatter.format(String.valueOf(bogoBundle.getInt("lastBogoDealId"))));
        dealCode3.setText(PriceFormatter.format(String.valueOf(bogoBundle.getInt("thirdBogoDealId"))));
        dealTitle1.setText(bogoBundle.getString("firstBogoTitle"));
        dealTitle2.setText(bogoBundle.getString("lastBogoTitle"));
        dealTitle3.setText(bogoBundle.getString("thirdBogoTitle"));
        // Each price is shown after the taka sign. The third price gets a strike-through flag
        // OR-ed into its existing paint flags, which keeps any flags it already had.
        dealPrice1.setText(ViewInflater.newBuilder("৳ ").append(PriceFormatter.format(bogoBundle.getInt("firstBogoPrice"))).toString());
        dealPrice2.setText(ViewInflater.newBuilder("৳ ").append(PriceFormatter.format(bogoBundle.getInt("lastBogoPrice"))).toString());
        dealPrice3.setPaintFlags(dealPrice3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        dealPrice3.setText(ViewInflater.newBuilder("৳ ").append(PriceFormatter.format(bogoBundle.getInt("thirdBogoPrice"))).toString());
        // Tests the bound TextView, not the bundle title. The view is non-null once bind has
        // succeeded, so the first two cards are made visible whenever this runs, while card three
        // depends on the title in the bundle.
        if (dealTitle1 != null) {
            bogo_card1.setVisibility(View.VISIBLE);

        }
        if (dealTitle2 != null) {
            bogo_card2.setVisibility(View.VISIBLE);
        }
        // Card three and its free label are shown only when a third title is present in the
        // arguments.
        if (bogoBundle.getString("thirdBogoTitle") != null) {
            bogo_card3.setVisibility(View.VISIBLE);
            dealfree3.setVisibility(View.VISIBLE);
        }
        // getString returns null for a missing key, and equals would then throw, so all three size
        // keys must be present. An empty size leaves its row at the layout's default visibility.
        if (!bogoBundle.getString("firstSize").equals("")) {
            sizeLayout1.setVisibility(View.VISIBLE);
            dealSize1.setText(bogoBundle.getString("firstSize"));
        }
        if (!bogoBundle.getString("lastSize").equals("")) {
            sizeLayout2.setVisibility(View.VISIBLE);
            dealSize2.setText(bogoBundle.getString("lastSize"));

        }
        if (!bogoBundle.getString("thirdSize").equals("")) {
            sizeLayout3.setVisibility(View.VISIBLE);
            dealSize3.setText(bogoBundle.getString("thirdSize"));

        }
        // The loop always runs three times and adds one item per pass, so the list order is first
        // deal, last deal, third deal.
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                // The first item uses the unsuffixed price and delivery keys; the second uses keys
                // ending in 1 and the third keys ending in 3. The voucher values, mValidPayment
                // and mValidPaymentst are the same for all three.
                cartItems.add(new CartItem(bogoBundle.getString("firstBogoTitle"), String.valueOf(bogoBundle.getInt("firstBogoDealId")), 1,
                        bogoBundle.getString("firstSize"), "",
                        spinnPrefs.getInt("voucherId", 7877),
                        spinnPrefs.getString("mVoucherCode", "5466"),
                        spinnPrefs.getString("processType", "556"),
                        1, bogoBundle.getString("firstBogoImage"), bogoBundle.getInt("firstBogoPrice"),
                        bogoBundle.getInt("CashbackPrice"), bogoBundle.getInt("DiscountPrice"), bogoBundle.getInt("OfferPrice"),
                        bogoBundle.getInt("DeliveryChargeAmount"), bogoBundle.getInt("DeliveryChargeAmountOutSideDhaka"),
                        bogoBundle.getInt("AdvancePaymentDeliveryChargeAmount"), bogoBundle.getInt("AdvancePaymentDeliveryChargeAmountOutSideDhaka"),
                        bogoBundle.getInt("MultipleProductDeliveryChargeAmount"), bogoBundle.getInt("MultipleProductDeliveryChargeAmountOutSideDhaka"),
                        bogoBundle.getIntArray("mValidPayment"), bogoBundle.getString("mValidPaymentst")
                ));
            } else if (i == 1) {
                cartItems.add(new CartItem(bogoBundle.getString("lastBogoTitle"), String.valueOf(bogoBundle.getInt("lastBogoDealId")), 1, bogoBundle.getString("lastSize")
                        , "", spinnPrefs.getInt("voucherId", 7877), spinnPrefs.getString("mVoucherCode", "5466"), spinnPrefs.getString("processType", "556"), 1,
                        bogoBundle.getString("lastBogoImage"), bogoBundle.getInt("lastBogoPrice"), bogoBundle.getInt("CashbackPrice1"), bogoBundle.getInt("DiscountPrice1"),
                        bogoBundle.getInt("OfferPrice1"), bogoBundle.getInt("DeliveryChargeAmount1"), bogoBundle.getInt("DeliveryChargeAmountOutSideDhaka1"),
                        bogoBundle.getInt("AdvancePaymentDeliveryChargeAmount1"), bogoBundle.getInt("AdvancePaymentDeliveryChargeAmountOutSideDhaka1"),
                        bogoBundle.getInt("MultipleProductDeliveryChargeAmount1"), bogoBundle.getInt("MultipleProductDeliveryChargeAmountOutSideDhaka1"), bogoBundle.getIntArray("mValidPayment"), bogoBundle.getString("mValidPaymentst")));


            } else if (i == 2) {
                // Unlike the first two, this item passes 0 where they pass 1 after the process
                // type, and 0 as its price. This matches the struck-through price shown on card
                // three.
                cartItems.add(new CartItem(bogoBundle.getString("thirdBogoTitle"), String.valueOf(bogoBundle.getInt("thirdBogoDealId")), 1, bogoBundle.getString("thirdSize"), "",
                        spinnPrefs.getInt("voucherId", 7877), spinnPrefs.getString("mVoucherCode", "5466"),
                        spinnPrefs.getString("processType", "556"), 0, bogoBundle.getString("thirdBogoImage"), 0,
                        bogoBundle.getInt("CashbackPrice3"), bogoBundle.getInt("DiscountPrice3"), bogoBundle.getInt("OfferPrice3"),
                        bogoBundle.getInt("DeliveryChargeAmount3"), bogoBundle.getInt("DeliveryChargeAmountOutSideDhaka3"), bogoBundle.getInt("AdvancePaymentDeliveryChargeAmount3"),
                        bogoBundle.getInt("AdvancePaymentDeliveryChargeAmountOutSideDhaka3"),
                        bogoBundle.getInt("MultipleProductDeliveryChargeAmount3"), bogoBundle.getInt("MultipleProductDeliveryChargeAmountOutSideDhaka3")
                        , bogoBundle.getIntArray("mValidPayment"), bogoBundle.getString("mValidPaymentst")));
            }
        }

        Log.e("Request12", cartItems.toString());
        // Each click overwrites the static charges and the stored district data with the current
        // values.
        bogo_check_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The charges come from the first item only. For example, if it carries 150 and
                // 200, those become the two static values even when the other items carry
                // different amounts.
                multipleProductDeliveryCharge = cartItems.get(defaultCount).getMultipleProductDeliveryChargeAmount();
                multipleProductDeliveryChargeOutsideDhaka = cartItems.get(defaultCount).getMultipleProductDeliveryChargeAmountOutSideDhaka();

                Log.e("mBogoVoucherData", 0.0 + " " + 0.0 + " " + 0.0 + " " + 0.0 + " " + multipleProductDeliveryCharge + " " + multipleProductDeliveryChargeOutsideDhaka);
                prefsHelper.editor.putString("districtname", districtName);
                prefsHelper.editor.putInt("districtid", districtId);
                // The int cast drops any fractional part, so 120.7 becomes 120. The four puts are
                // committed together on the next line.
                prefsHelper.editor.putInt("districtdeliverycharge", (int) multipleProductDeliveryCharge);
                prefsHelper.editor.putInt("districtdeliverychargeout", (int) multipleProductDeliveryChargeOutsideDhaka);
                prefsHelper.editor.commit();

                refreshCart();
            }
        });
        return view;
    }

    /**
     * Called by the checkout listener after the district values have been committed.
     */
    public final void refreshCart() {
        new BT_GO_CartFrgment();
    }
}
