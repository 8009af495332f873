/*
 * Shows a two-item buy-one-get-one deal cart built from the fragment's argument Bundle and turns
 * the pair into a checkout request. onCreateView fills the bound views and the cartItems list from
 * the arguments, taking voucher fields from the "SpinnSharedPref" preferences. The checkout button
 * either goes straight to startCheckout or first opens sign-in with request code 997, and
 * onActivityResult resumes checkout after a successful sign-in. startCheckout depends on
 * cartItems, spinnPrefs and context, so it only works after onAttach and onCreateView have run.
 */
package com.belrirex.app.android.coupon_management;

import com.bumptech.glide.Glide;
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

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNewActivity;
import com.belrirex.app.android.checkout.CheckoutActivity;

import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.analytics.UserPrefs;
import app.checkout.delivery.CheckoutData;
import app.checkout.web.HomeMainFragment;
import app.remote.model.CartItem;
import app.checkout.ordertype.DeliveryType;
import app.checkout.ordertype.OrderType;
import app.bogo.products.AllBogoProductsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class BogoCartFrgment extends Fragment {

    /**
     * ButterKnife assigns these views in onCreateView, so they are null until ButterKnife.bind has
     * run on the inflated layout.
     */
    @BindView(R.id.cart_image1)
    public ImageView image1;
    @BindView(R.id.cart_image2)
    public ImageView image2;

    @BindView(R.id.deal_Title1)
    public TextView dealTitle1;
    @BindView(R.id.dealPrice1)
    public TextView dealPrice1;

    @BindView(R.id.deal_Title2)
    public TextView dealTitle2;
    @BindView(R.id.dealPrice2)
    public TextView dealPrice2;


    @BindView(R.id.dealfree2)
    public TextView dealfree2;

    @BindView(R.id.dealSize1)
    public TextView dealSize1;
    @BindView(R.id.dealSize2)
    public TextView dealSize2;
    @BindView(R.id.dealCode1)
    public TextView dealCode1;
    @BindView(R.id.dealCode2)
    public TextView dealCode2;
    @BindView(R.id.sizeLayout1)
    public LinearLayout sizeLayout1;
    @BindView(R.id.sizeLayout2)
    public LinearLayout sizeLayout2;


    @BindView(R.id.bogo_card1)
    public CardView bogo_card1;
    @BindView(R.id.bogo_card2)
    public CardView bogo_card2;


    @BindView(R.id.bogo_check_out)
    public Button bogo_check_out;


    /**
     * Set in onAttach and used by startCheckout as the source context for the checkout Intent.
     */
    public Context context;
    public Bundle dealArgs;
    /**
     * Supplies the voucher id, voucher code and process type for each cart item, and the event id
     * read again at checkout.
     */
    public SharedPreferences spinnPrefs;



    /**
     * Filled with exactly two entries in onCreateView, first item then free item, and read by
     * startCheckout.
     */
    public List<CartItem> cartItems=new ArrayList<>();
    public AppPrefs loginManager;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must be inflated and bound before any view field below is touched, or those
        // fields are still null.
        View view = inflater.inflate(R.layout.add_to_bogo_cart, container, false);
        ButterKnife.bind(this, view);
        // Every dealArgs lookup below assumes the fragment was created with an arguments Bundle.
        dealArgs = getArguments();
        loginManager = new AppPrefs(getActivity());

        spinnPrefs = getActivity().getSharedPreferences("SpinnSharedPref", Context.MODE_PRIVATE);
        spinnPrefs.edit();
        Log.e("getResponseBIsgstg", String.valueOf(spinnPrefs.getInt("mEventIdBogo", 0)));
        Context mContext= getActivity();


        if (mContext !=null) {
             mContext.getSharedPreferences("AjkerdealprefdistrictInformation", Context.MODE_PRIVATE).edit();
        }
        UserPrefs userPrefs = new UserPrefs(getActivity());
        HashMap<String, String> userDetails = userPrefs.getUserDetails();
        HashMap<String, Integer> deliveryInfo = userPrefs.getDeliveryInfo();
        Log.w("districtId", "onClick: " + userDetails);
        // Requires a "district_id" entry in the delivery info, because intValue on a missing entry
        // throws NullPointerException.
        deliveryInfo.get("district_id").intValue();
        String districtBangla = userDetails.get("districtbangla");



        // Image loading is wrapped so a Glide failure is only logged with its cause and the rest
        // of the screen setup still runs.
        try {
            Glide.with(getActivity()).load(dealArgs.getString("firstBogoImage")).thumbnail(0.1f).into(image1);
            Glide.with(getActivity()).load(dealArgs.getString("lastBogoImage")).thumbnail(0.1f).into(image2);
        } catch (Exception e) {
            Log.e("bogoDeal1", String.valueOf(e.getCause()));
        }

        // A size row appears only when the size string is non-empty, and the "firstSize" and
        // "lastSize" keys must be present, because calling equals on a null value throws.
        if (!dealArgs.getString("firstSize").equals("")) {
            sizeLayout1.setVisibility(View.VISIBLE);
            dealSize1.setText(dealArgs.getString("firstSize"));
        }
        if (!dealArgs.getString("lastSize").equals("")) {
            sizeLayout2.setVisibility(View.VISIBLE);
            dealSize2.setText(dealArgs.getString("lastSize"));
        }

        // Each deal id is stored as an int, turned into a string and passed through PriceFormatter
        // for display.
        dealCode1.setText(PriceFormatter.format(String.valueOf(dealArgs.getInt("firstBogoDealId"))));
        dealCode2.setText(PriceFormatter.format(String.valueOf(dealArgs.getInt("lastBogoDealId"))));

        dealTitle1.setText(dealArgs.getString("firstBogoTitle"));
        dealTitle2.setText(dealArgs.getString("lastBogoTitle"));

        // The first item's price appears with a currency prefix before the formatted amount.
        dealPrice1.setText(new StringBuilder("৳ ").append(PriceFormatter.format(dealArgs.getInt("firstBogoPrice"))).toString());
        // The strike-through flag is ORed into the existing paint flags so the other text flags
        // are kept, and the second item's price is drawn crossed out.
        dealPrice2.setPaintFlags(dealPrice2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        dealPrice2.setText(new StringBuilder("৳ ").append(PriceFormatter.format(dealArgs.getInt("lastBogoPrice"))).toString());
        // Once bind has succeeded these title views are non-null, so both cards and the free label
        // are made visible.
        if (dealTitle1 != null) {
            bogo_card1.setVisibility(View.VISIBLE);
        }
        if (dealTitle2 != null) {
            bogo_card2.setVisibility(View.VISIBLE);
            dealfree2.setVisibility(View.VISIBLE);
        }


        Log.e("bogo0000", String.valueOf(dealArgs.getIntArray("mValiIntegerList")));
        // Index 0 adds the paid item with its price, cashback, discount and offer amounts, and
        // index 1 adds the second item with 0 for its price and those three amounts. The second
        // item also reads delivery-charge keys that end in "1". Both items take voucher fields
        // from spinnPrefs and fall back to fixed defaults when a key is absent.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                cartItems.add(new CartItem(dealArgs.getString("firstBogoTitle"), String.valueOf(dealArgs.getInt("firstBogoDealId")), 1, dealArgs.getString("firstSize"), "", spinnPrefs.getInt("voucherId", 7877),spinnPrefs.getString("mVoucherCode","5466"),spinnPrefs.getString("processType","556"),1, dealArgs.getString("firstBogoImage"),dealArgs.getInt("firstBogoPrice"),dealArgs.getInt("CashbackPrice"), dealArgs.getInt("DiscountPrice"), dealArgs.getInt("OfferPrice"),dealArgs.getInt("DeliveryChargeAmount"),dealArgs.getInt("DeliveryChargeAmountOutSideDhaka"),dealArgs.getInt("AdvancePaymentDeliveryChargeAmount"),dealArgs.getInt("AdvancePaymentDeliveryChargeAmountOutSideDhaka"),dealArgs.getInt("MultipleProductDeliveryChargeAmount"),dealArgs.getInt("MultipleProductDeliveryChargeAmountOutSideDhaka"),dealArgs.getIntArray("mValidPayment"),dealArgs.getString("mValidPaymentst")));

            } else if (i == 1) {
                cartItems.add(new CartItem(dealArgs.getString("lastBogoTitle"), String.valueOf(dealArgs.getInt("lastBogoDealId")), 1, dealArgs.getString("lastSize"), "",  spinnPrefs.getInt("voucherId", 7877),spinnPrefs.getString("mVoucherCode","5466"),spinnPrefs.getString("processType","556"),0, dealArgs.getString("lastBogoImage"), 0, 0,0.0,0.0,dealArgs.getInt("DeliveryChargeAmount1"),dealArgs.getInt("DeliveryChargeAmountOutSideDhaka1"),dealArgs.getInt("AdvancePaymentDeliveryChargeAmount1"),dealArgs.getInt("AdvancePaymentDeliveryChargeAmountOutSideDhaka1"),dealArgs.getInt("MultipleProductDeliveryChargeAmount1"),dealArgs.getInt("MultipleProductDeliveryChargeAmountOutSideDhaka1"),dealArgs.getIntArray("mValidPayment"),dealArgs.getString("mValidPaymentst")));

            }
        }
        Log.e("Request12", cartItems.toString());

        // A user who is not logged in is sent to sign-in under request code 997, and
        // onActivityResult then continues to checkout. A logged-in user goes to startCheckout
        // directly.
        bogo_check_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!loginManager.isLoggedIn()) {
                    Intent signIn = new Intent(getActivity(), SignInNewActivity.class);
                    startActivityForResult(signIn, 997);
                } else {
                    startCheckout();
                }
            }
        });








        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checkout resumes only for request 997 with RESULT_OK, so a cancelled sign-in leaves the
        // user on this cart.
        if (requestCode == 997) {
            if (resultCode == Activity.RESULT_OK) {
                SharedPreferences pref = getContext().getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                int configPoint = pref.getInt("configPoint", 0);
                // A configPoint below 1, for example the default 0 when none is stored, hides the
                // point counter. Any other value shows it formatted. This writes to a static view
                // on HomeMainFragment, which must already exist.
                if (configPoint < 1) {
                    HomeMainFragment.pointCounterText.setVisibility(View.GONE);
                } else {
                    HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
                    HomeMainFragment.pointCounterText.setText(PriceFormatter.format(configPoint) + "");
                }
                startCheckout();
            }
        }

    }

    /**
     * Each CartItem becomes one AllBogoProductsModel. A null id becomes "0", and a null title,
     * size or image becomes "". Price and quantity are converted to strings.
     */
    public final void startCheckout() {


        ArrayList<AllBogoProductsModel> allProducts = new ArrayList<>();
        for (CartItem item : cartItems) {
            AllBogoProductsModel product = new AllBogoProductsModel();
            product.setDealId(Objects.toString(item.getDealId(), "0"));
            product.setDealTitle(Objects.toString(item.getDealTitle(), ""));
            product.setDealPrice(String.valueOf(item.getCouponPrice()));
            product.setSize(Objects.toString(item.getSizes(), ""));
            product.setImageSrc(Objects.toString(item.getImageLink(), ""));
            product.setQuantity(String.valueOf(item.getCouponQtn()));
            // Every product gets the same event id from spinnPrefs, which is 0 when "mEventIdBogo"
            // was never stored.
            product.setEventId(String.valueOf(spinnPrefs.getInt("mEventIdBogo", 0)));
            allProducts.add(product);
        }

        Log.e("getResponseBIsgstg", String.valueOf(spinnPrefs.getInt("mEventIdBogo", 0)));


        // After onCreateView the list holds two products, so this normally passes. An empty cart
        // launches nothing.
        if (cartItems != null && allProducts.size() > 0) {
            DeliveryType shippingType = DeliveryType.BOTH;
            for (AllBogoProductsModel p : allProducts) {
                if (p.getMerchantDeliveryType() == 1) {
                    shippingType = DeliveryType.NORMAL;
                    break;
                }
            }

            // Parsing cannot fail because the event id string was made with String.valueOf on an
            // int, and the first product's id is the same as all the others.
            int eventId = Integer.parseInt(allProducts.get(0).getEventId());
            // The request is an EVENT_CART order whose item count is the product count, for
            // example 2 for this cart. It carries the event id and the product list, with fixed
            // zeros, empty strings and DeliveryType.BOTH in the other slots.
            CheckoutData checkoutData = new CheckoutData(
                    OrderType.EVENT_CART,
                    allProducts.size(),
                    eventId,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    "",
                    "",
                    0,
                    0,
                    0,
                    "",
                    1,
                    false,
                    "",
                    "",
                    null,
                    DeliveryType.BOTH,
                    0,
                    0,
                    0,
                    "",
                    -1,
                    allProducts, 0, "0", 0, -1, null,0, 0);
            // Uses the context saved in onAttach, so the fragment must still be attached when
            // checkout starts.
            Intent checkout = new Intent(context, CheckoutActivity.class);
            checkout.putExtra("checkoutData", checkoutData);
            startActivity(checkout);
            // After checkout starts, the static cached texts are set so the first marks the
            // request as coming from the bogo cart and the second is cleared.
            AppPrefs.cachedTextOne = "Bogo_Cart";
            AppPrefs.cachedTextTwo = "";
        }

    }


}
