/*
 * Runs the reseller checkout screen. It collects a quantity, the reseller's income amount, a
 * payout mobile number, the customer's name, phone and address, a delivery district, thana or
 * area, and a payment method, then fills a DealInfo order and posts it through ApiService3. The
 * payment list is drawn from a cached list in DeliveryPrefs and kept current by a Firebase
 * listener that filters entries by checkOutType. Tapping a payment entry, a radio button or its
 * layout sets the paired paymentType and cardType strings and selectedPaymentRadio, and the
 * confirm check reads all three. The host fills the public fields (mode, builder, prices, IDs,
 * names) before the view is created, because onViewCreated and the click handlers read them
 * directly.
 */
package com.belrirex.app.android.checkOutProcess;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.utilities.BelriRexWebView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.checkout.confirm.CancelDialogListener;
import app.checkout.confirm.DistrictSelectionFragment;
import app.checkout.confirm.IncomeTextWatcher;
import app.checkout.confirm.OrderConfirmCallback;
import app.checkout.confirm.PaymentDialogCallback;
import app.checkout.confirm.PaymentTypeLastListener;
import app.checkout.confirm.PaymentTypeResetListener;
import app.checkout.confirm.PaymentTypeScrollListener;
import app.checkout.confirm.PopupDismissClickListener;
import app.checkout.confirm.PopupTouchDismissListener;
import app.checkout.confirm.PopupTouchDismissRefreshListener;
import app.checkout.confirm.ScrollToBottomRunnable;
import app.checkout.coupon2.AreaAdapter;
import app.checkout.coupon2.PaymentTypeAdapter;
import app.data.RetrofitSingleton;
import app.network.api.ApiService3;
import app.network.api.DistrictApi2;
import app.remote.model.Area;
import app.remote.model.CourierDistrictResponse;
import app.remote.model.DistrictListResponse;
import app.remote.model.Thana;
import app.deal.live.model.DeliveryInfo;
import payment.model.PaymentType;
import app.checkout.ordertype.DealInfo;
import app.checkout.ordertype.DeliveryType;
import app.checkout.ordertype.OrderType;
import app.checkout.ordertype.PaymentMode;
import app.shop.client.core.order.details.DeliveryOrderDetails;
import app.analytics.AppPrefs;
import app.analytics.DeliveryPrefs;
import app.analytics.PhoneValidator;
import app.analytics.PriceFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.ArrayList;

/**
 * One fragment instance is the click listener for every view registered in onViewCreated. Mutable
 * public fields carry the order state between the click handlers, the Retrofit and Firebase
 * callbacks, and the helper listener classes, which all receive this fragment.
 */
public class ResellingCheckOutFragment extends Fragment implements View.OnClickListener {
    /**
     * isValidIncome compares the parsed income against this value, so an income of 0 is rejected.
     */
    public static final int ZERO = 0;

    @BindView(R.id.rvPaymentType)
    public RecyclerView rvPaymentType;
    @BindView(R.id.resell_checkorder_cashon_delivery_radio_button)
    public RadioButton checkorderCashonDeliveryRadioButton;
    @BindView(R.id.resell_checkorder_advanced_delivery_radio_button)
    public RadioButton checkorderAdvancedDeliveryRadioButton;
    @BindView(R.id.resell_checkorder_bkashDelivery_radio_button)
    public RadioButton checkorderBkashDeliveryRadioButton;
    @BindView(R.id.resell_checkorder_rocket_radio_button)
    public RadioButton checkorderRocketRadioButton;
    @BindView(R.id.resell_check_out_ajker_cash_radio_button)
    public RadioButton checkOutAjkerCashRadioButton;
    @BindView(R.id.resell_check_order_confirm_button)
    public Button checkOrderConfirmButton;
    @BindView(R.id.resell_tv_quantity_minus)
    public TextView tvQuantityMinus;
    @BindView(R.id.resell_tv_quantity)
    public TextView tvQuantity;
    @BindView(R.id.resell_tv_quantity_plus)
    public TextView tvQuantityPlus;
    @BindView(R.id.resell_tv_products_price)
    public TextView tvProductsPrice;
    @BindView(R.id.resell_tv_products_deliveryCharge)
    public TextView tvProductsDeliveryCharge;
    @BindView(R.id.resell_tv_products_totalPrice)
    public TextView tvProductsTotalPrice;
    @BindView(R.id.resell_tv_yourIncome)
    public TextView resellTvYourIncome;
    @BindView(R.id.resell_et_income_amount)
    public EditText etIncomeAmount;
    @BindView(R.id.resell_check_order_cash_on_payment_lay)
    public LinearLayout checkOrderCashOnPaymentLay;
    @BindView(R.id.resell_check_order_advanced_payment_lay)
    public LinearLayout checkOrderAdvancedPaymentLay;
    @BindView(R.id.resell_check_order_bikash_payment_lay)
    public LinearLayout checkOrderBikashPaymentLay;
    @BindView(R.id.resell_check_order_rocket_payment_lay)
    public LinearLayout checkOrderRocketPaymentLay;
    @BindView(R.id.resell_reseller_check_order_bikash_payment_number_et)
    public EditText resellEtBikashNumber;
    @BindView(R.id.resell_checkout_et_name)
    public EditText etName;
    @BindView(R.id.resell_etCheckOutPhone)
    public EditText etMobileNo;
    @BindView(R.id.resell_etCheckOutDeliveryMethodBillingAddress)
    public EditText etAddress;
    @BindView(R.id.resell_etCheckOutPostcode)
    public EditText etPostCode;
    @BindView(R.id.resell_deliveryAddressLay)
    public LinearLayout deliveryAddressLay;
    @BindView(R.id.resell_et_zela_town)
    public EditText etZelaTown;
    @BindView(R.id.resell_iv_products)
    public ImageView ivProducts;
    @BindView(R.id.resell_et_thana)
    public EditText etThana;
    @BindView(R.id.resell_et_alaka)
    public EditText etAlaka;
    @BindView(R.id.resell_gbMainScrollBar)
    public ScrollView gbMainScrollBar;
    @BindView(R.id.resell_cashBackConditionLay)
    public LinearLayout cashBackConditionLay;
    @BindView(R.id.cash_back_condition)
    public TextView cashBackCondition;
    @BindView(R.id.resell_image_arrow_back)
    public ImageView imageArrowBack;
    @BindView(R.id.resell_checkout_shimmer_view_container)
    public ShimmerFrameLayout checkOutShimmerViewContainer;
    @BindView(R.id.resell_gbPaymentLay)
    public LinearLayout gbPaymentLay;
    @BindView(R.id.resell_iv_arrow_left)
    public ImageView ivArrowLeft;
    @BindView(R.id.resell_iv_arrow_right)
    public ImageView ivArrowRight;
    @BindView(R.id.resell_dynamicPaymentLay)
    public RelativeLayout dynamicPaymentLay;

    /**
     * Created in onViewCreated. The adapter wraps the paymentTypes list, and filterPaymentTypes
     * rewrites that list in place before notifying the adapter.
     */
    public LinearLayoutManager paymentLayoutManager;
    public PaymentTypeAdapter paymentAdapter;

    /**
     * onAttach sets this by casting the host context, so a host that does not implement
     * CheckOutListener fails with ClassCastException at attach time.
     */
    public CheckOutListener listener;

    /**
     * A null value means no payment method is chosen, and validateAndPlaceOrder then stops with
     * the flashing-payment-area prompt. It is set by selectPaymentRadio, by the payment adapter's
     * click callback and by the COD default in onViewCreated.
     */
    public RadioButton selectedPaymentRadio;

    public AppPrefs sessionManager;

    public ArrayList<PaymentType> paymentTypes;

    /**
     * Read from AppPrefs in onViewCreated. A negative id makes validateAndPlaceOrder return
     * without a message.
     */
    public int customerId;

    /**
     * Controls which payment entries filterPaymentTypes keeps and which default applies in
     * onViewCreated. COD keeps only type 5 and preselects cash on delivery. INIT keeps everything
     * with no preselection. Any other value drops types 4 and 5 and hides the cash-on-delivery
     * layout.
     */
    public PaymentMode checkOutType;

    public Context hostContext;
    /**
     * CART and EVENT_CART skip the product image and price display in onViewCreated. They also
     * skip the build and submit step in validateAndPlaceOrder, so in those modes confirm only runs
     * the checks.
     */
    public OrderType checkOutMode;
    /**
     * Must be non-null in non-cart modes. validateAndPlaceOrder sets every order field on it
     * before calling build.
     */
    public DealInfo.OrderBuilder orderBuilder;
    public String productImageUrl = "";

    public int catalogId;
    public int maxQuantity;
    /**
     * Kept between minQuantity and maxQuantity by the plus and minus handlers. It also multiplies
     * couponPrice in every total shown and sent.
     */
    public int quantity = 1;

    /**
     * The order total is couponPrice * quantity + deliveryCharge + resellerCommission. For
     * example, a price of 500, quantity 2, delivery 60 and income 100 give 1160.
     */
    public int deliveryCharge;
    public int paymentTypeTotal;
    public int paymentTypeCount;
    /**
     * Set to true only at the end of onViewCreated. Before that, validateAndPlaceOrder returns
     * silently.
     */
    public boolean isPriceReady;
    public String appVersion = "";
    /**
     * paymentType and cardType always change as a pair. Each selection path in onClick, the
     * adapter callback and the COD default sets both.
     */
    public String paymentType = "MPD";
    public String customerMobile = "";
    public String bikashNumber = "";
    public String orderNote;
    /**
     * Replaced on every confirm attempt, by thanaName when isSundarban is set and otherwise by the
     * trimmed address field, so the initial value is never submitted.
     */
    public String billingAddress = "Test order";
    /**
     * Confirm needs thanaId or deliveryDistrictId to be nonzero. thanaId is also passed to
     * showAreaPicker to load areas for that thana.
     */
    public int deliveryDistrictId, thanaId, areaId, cashBackAmount, couponPrice;
    public String cardType = "Manual";
    public String onlineTransactionId = "";
    public String transactionId = "";
    public DeliveryPrefs paymentPrefs;

    public String alternateMobile = "";
    public String postalCode = "";
    public int deliveryOption;
    public String zelaTown = "";
    public Dialog checkOutDialog;
    public BelriRexWebView webView;
    /**
     * Written by isValidIncome as a side effect of parsing the income field. A value that fails to
     * parse leaves the previous number in place.
     */
    public int resellerCommission = 0;
    public int minQuantity = 1;
    public String thanaName = "";
    public String zelaTownName = "";
    public String alakaName = "";
    public boolean isSundarban = false;
    public DeliveryType orderSource;
    public Retrofit apiClient;
    public DeliveryInfo cartSummary;
    public String savedOrderCode;
    /**
     * Starts at -1. The value at onViewCreated time is handed to PaymentTypeAdapter, and the same
     * field is compared to the order total when cardType is "Internal".
     */
    public float walletBalance = -1;
    /**
     * When zero, tapping the thana field pops the back stack instead of opening a picker.
     */
    public int thanaCount;

    public ResellingCheckOutFragment() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resell_et_zela_town:
                Fragment deliverySpeedFragment = ((FragmentActivity) hostContext).getSupportFragmentManager().findFragmentByTag
                        ("DeliverySpeedChargeFragment");

                Fragment districtFragment = ((FragmentActivity) hostContext).getSupportFragmentManager().
                        findFragmentByTag("DistrictFragment");
                // If a DistrictFragment is already registered, two pops step back past it.
                // Otherwise one pop is followed by adding a fresh DistrictSelectionFragment that
                // receives the current mode, builder, image, price, quantities, order code, card
                // type, cart summary, source and catalog id.
                if (districtFragment != null) {
                    ((FragmentActivity) hostContext).getSupportFragmentManager().popBackStack();
                    ((FragmentActivity) hostContext).getSupportFragmentManager().popBackStack();
                } else {
                    ((FragmentActivity) hostContext).getSupportFragmentManager().popBackStack();
                    DistrictSelectionFragment districtSelectionFragment = DistrictSelectionFragment.newInstance(checkOutMode,
                            orderBuilder, productImageUrl, couponPrice, quantity, maxQuantity, savedOrderCode, cardType, cartSummary,
                            orderSource, catalogId);
                    ((FragmentActivity) hostContext).getSupportFragmentManager().beginTransaction().add(R.id.containerHome,
                            districtSelectionFragment, "DistrictFragment").addToBackStack("DistrictFragment").
                            commit();
                }
                break;
            case R.id.resell_et_thana:
                // With no thanas known for the district, the tap just leaves this screen through
                // the back stack.
                if (thanaCount == 0) {
                    ((FragmentActivity) hostContext).getSupportFragmentManager().popBackStack();
                    break;
                } else {
                    // Display type 5 is not 4, so showAreaPicker takes its else branches: the
                    // thana list, or the isSundarban list when that flag is set.
                    showAreaPicker(5, thanaId);
                    break;
                }
            case R.id.resell_et_alaka:
                // Display type 4 loads the area list for the current thanaId through mode 2 of
                // loadAreaOrThana.
                showAreaPicker(4, thanaId);
                break;
            case R.id.resell_tv_quantity_minus:
                // Pre-decrement changes quantity before it is formatted, so the label and total
                // agree. With minQuantity 1 and quantity 2, one tap shows 1, and further taps do
                // nothing.
                if (quantity > minQuantity) {
                    tvQuantity.setText(PriceFormatter.format(--quantity, true));
                    // This total includes resellerCommission, while the first total drawn in
                    // onViewCreated does not, so the shown figure can change on the first quantity
                    // tap after an income is entered.
                    tvProductsTotalPrice.setText(new StringBuilder("৳ ").append(PriceFormatter.format((couponPrice * quantity) + deliveryCharge
                            + resellerCommission, true)).toString());
                }
                break;
            case R.id.resell_tv_quantity_plus:
                // Stops at maxQuantity. If maxQuantity is not above 1, plus taps never change the
                // count.
                if (quantity < maxQuantity) {
                    tvQuantity.setText(PriceFormatter.format(++quantity, true));
                    tvProductsTotalPrice.setText(new StringBuilder("৳ ").append(PriceFormatter.format((couponPrice * quantity) + deliveryCharge
                            + resellerCommission, true)).toString());
                }
                break;
            case R.id.cash_back_condition:
                webView.showLocationPage("https://m.shop.example/CashbackConditionForApp.aspx?Id=1", "শর্ত");
                break;
            // A payment layout and its radio button share a case, so tapping either one selects
            // the same method.
            case R.id.resell_check_order_cash_on_payment_lay:
            case R.id.resell_checkorder_cashon_delivery_radio_button:
                paymentType = "MPD";
                cardType = "Manual";
                selectPaymentRadio(checkorderCashonDeliveryRadioButton);
                break;
            case R.id.resell_check_order_advanced_payment_lay:
            case R.id.resell_checkorder_advanced_delivery_radio_button:
                paymentType = "OPS";
                cardType = "Card";
                selectPaymentRadio(checkorderAdvancedDeliveryRadioButton);
                break;
            case R.id.resell_check_order_bikash_payment_lay:
            case R.id.resell_checkorder_bkashDelivery_radio_button:
                paymentType = "MPS";
                cardType = "bKashGateway";
                selectPaymentRadio(checkorderBkashDeliveryRadioButton);
                break;
            case R.id.resell_check_order_rocket_payment_lay:
            case R.id.resell_checkorder_rocket_radio_button:
                paymentType = "MPS";
                cardType = "ROCKET";
                selectPaymentRadio(checkorderRocketRadioButton);
                break;
            case R.id.resell_check_order_confirm_button:
                validateAndPlaceOrder();
                break;
            default:
                break;
        }
    }


    /**
     * Checks run in a fixed order, and the first failure shows a toast (for most checks), focuses
     * the field and returns. Only when every check passes and the mode is not a cart mode is the
     * builder filled and the order posted, with the confirm button hidden and disabled while the
     * request runs.
     */
    private void validateAndPlaceOrder() {

        customerMobile = etMobileNo.getText().toString().trim();
        bikashNumber = resellEtBikashNumber.getText().toString();
        zelaTown = etZelaTown.getText().toString().trim();

        // When isSundarban is set, the thana name becomes the billing address and the two address
        // checks below are skipped.
        if (isSundarban) {
            billingAddress = thanaName;
        } else {
            billingAddress = "" + etAddress.getText().toString().trim();
        }


        // Only the district text is checked for emptiness here. The district and thana ids are
        // checked later, after payment.
        if (zelaTown.isEmpty()) {
            showToast(getString(R.string.write_everything));
            hideKeyboard();
            return;
        }

        // This call also stores the parsed income in resellerCommission, which the wallet check
        // and the submitted amount read further down.
        if (!isValidIncome(etIncomeAmount.getText().toString())) {
            showToast(getString(R.string.input_valid_input));
            etIncomeAmount.requestFocus();
            hideKeyboard();
            return;
        }

        // The payout number is validated before the customer's name and phone, so its error
        // appears first.
        if (bikashNumber.isEmpty()) {
            showToast(getString(R.string.write_bikash_number));
            resellEtBikashNumber.requestFocus();
            hideKeyboard();
            return;
        } else if (!PhoneValidator.isValidNumber(bikashNumber)) {
            showToast(getString(R.string.write_proper_bikash_number));
            resellEtBikashNumber.requestFocus();
            hideKeyboard();
            return;
        }

        if (etName.getText().toString().isEmpty()) {
            showToast(getString(R.string.give_yr_name));
            etName.requestFocus();
            hideKeyboard();
            return;
        }

        if (customerMobile.isEmpty()) {
            showToast(getString(R.string.write_cus_phone_number));
            etMobileNo.requestFocus();
            hideKeyboard();
            return;
        } else if (!PhoneValidator.isValidNumber(customerMobile)) {
            showToast(getString(R.string.write_proper_phone_number2));
            etMobileNo.requestFocus();
            hideKeyboard();
            return;
        }

        if (billingAddress.isEmpty() && !isSundarban) {
            showToast(getString(R.string.write_address));
            etAddress.requestFocus();
            hideKeyboard();
            return;
        }

        // The trimmed address must be at least 10 characters. For example, "Road 5" has 6 and is
        // rejected.
        if (billingAddress.length() < 10 && !isSundarban) {
            etAddress.requestFocus();
            showToast(getString(R.string.details_address));
            hideKeyboard();
            return;
        }


        // With no payment chosen, the scroll view moves to the bottom. The payment area's
        // background then animates from red to white over 1.5 s, played nine times (the first run
        // plus 8 repeats). The text fields then lose focus.
        if (selectedPaymentRadio == null) {

            showToast(getString(R.string.select_payment_type));
            gbMainScrollBar.post(new ScrollToBottomRunnable(this));
            ObjectAnimator anim = ObjectAnimator.ofInt(dynamicPaymentLay, "backgroundColor", Color.RED, Color.parseColor
                    ("#FFFFFF"));
            anim.setDuration(1500);
            anim.setRepeatCount(8);
            anim.setAutoCancel(true);
            anim.start();

            hideKeyboard();

            resetEditText(etAddress);
            resetEditText(etMobileNo);
            resetEditText(etIncomeAmount);
            resetEditText(etName);
            hideKeyboard();
            return;
        }

        // Either id being nonzero is enough to pass this check.
        if (thanaId == 0 && deliveryDistrictId == 0) {
            showToast(getString(R.string.select_delivery_zela));
            hideKeyboard();
            return;
        }

        // This check and the customer id check return without any toast.
        if (!isPriceReady) {
            hideKeyboard();
            return;
        }

        if (customerId < 0) {
            hideKeyboard();
            return;
        }

        // Wallet payment is only allowed when walletBalance covers the full total. For example, a
        // balance of 1000 against a total of 1160 is refused.
        if (cardType.equals("Internal") && walletBalance < (couponPrice * quantity) + deliveryCharge + resellerCommission) {
            showToast(getString(R.string.insufficient_ad_cash));
            hideKeyboard();
            return;
        }

        hideKeyboard();

        OrderType checkOutMode = this.checkOutMode;
        // Cart modes end here with nothing sent.
        if (checkOutMode != OrderType.CART && checkOutMode != OrderType.EVENT_CART) {
            orderBuilder.setCouponQtn(quantity);
            orderBuilder.setPaymentType(paymentType);
            orderBuilder.setCustomerBillingAddress(billingAddress);

            orderBuilder.setCustomerMobile(customerMobile);
            orderBuilder.setDeliveryDist(deliveryDistrictId);
            orderBuilder.setThanaId(thanaId);
            orderBuilder.setCustomerId(customerId);
            orderBuilder.setDeliveryCharge(deliveryCharge);

            orderBuilder.setOrderFrom("android");
            orderBuilder.setCustomerAlternateMobile(alternateMobile);
            orderBuilder.setOrderSource("android");

            orderBuilder.setAppVersion(appVersion);

            orderBuilder.setCouponPrice(couponPrice);

            orderBuilder.setCardType(cardType);
            orderBuilder.setPaymentStatus("I");
            orderBuilder.setOnlineTransactionId(onlineTransactionId);

            orderBuilder.setTransactionId(transactionId);
            orderBuilder.setResellercommission(resellerCommission);

            orderBuilder.setCustomername(etName.getText().toString());

            orderBuilder.setPostalInformation(postalCode);
            orderBuilder.setCatalogId(catalogId);
            orderBuilder.setAreaId(areaId);
            orderBuilder.setBikashMobileNumber(bikashNumber);

            // If build returns null, nothing is sent and the button stays visible and enabled.
            DealInfo dealInfo = orderBuilder.build();

            if (dealInfo != null) {
                // Hiding and disabling the button before the request blocks a second tap from
                // sending the same order again. OrderConfirmCallback receives the progress dialog,
                // card type, computed amount and order.
                checkOrderConfirmButton.setVisibility(View.GONE);
                setConfirmEnabled(false);
                final String type = cardType;
                final int amount = (couponPrice * quantity) + deliveryCharge + resellerCommission;
                Log.e("paymentType", paymentType);

                final ProgressDialog progress = new ProgressDialog(hostContext);
                progress.setMessage("অপেক্ষা করুন");
                progress.show();
                // Non-cancelable, so the back key cannot dismiss the wait dialog while the order
                // request is in flight.
                progress.setCancelable(false);

                Log.e("response.is rBody", dealInfo.toString());

                ApiService3 av = apiClient.create(ApiService3.class);
                av.placeOrder(dealInfo).enqueue(new OrderConfirmCallback(this, progress, type, amount, dealInfo));
            }
        }

    }


    /**
     * Half alpha marks the disabled state, and full alpha restores it.
     */
    public final void setConfirmEnabled(boolean isEnable) {
        if (isEnable) {
            checkOrderConfirmButton.setEnabled(true);
            checkOrderConfirmButton.setAlpha(1.0f);
        } else {
            checkOrderConfirmButton.setEnabled(false);
            checkOrderConfirmButton.setAlpha(0.5f);
        }
    }

    /**
     * setFocusable(false) clears any current focus on the field. setFocusableInTouchMode(true)
     * then makes the field focusable again, so the next tap still focuses it.
     */
    public final void resetEditText(EditText editText) {
        editText.setSelected(false);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(true);
    }

    /**
     * Empty or null input is rejected before parsing. A trimmed integer is stored in
     * resellerCommission and is valid unless it is 0. So "150" gives 150 and true, "0" gives 0 and
     * false, and "-50" passes. Non-numeric text such as "12a" throws, and the exception is caught,
     * so the result is false and the earlier commission is kept.
     */
    public final boolean isValidIncome(String income) {
        if (income == null || income.isEmpty())
            return false;
        boolean isValid = false;
        try {
            resellerCommission = Integer.parseInt(income.trim());
            if (resellerCommission != ZERO) {
                isValid = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isValid;
    }

    /**
     * Opens a non-cancelable list dialog with empty backing lists. loadAreaOrThana fills the
     * adapter asynchronously. Display type 4 asks for areas (mode 2); any other type asks for
     * thanas (mode 1), or for mode 3 when isSundarban is set.
     */
    public final void showAreaPicker(int displayType, int thanaId1) {
        ArrayList<Area> courierTemp = new ArrayList<>();
        ArrayList<Thana> thanaTemp = new ArrayList<>();

        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_data, null);
        adb.setView(convertView);
        adb.setCancelable(false);

        TextView headerDisitritThana = (TextView) convertView.findViewById(R.id.headerDisitritThana);
        ProgressBar progresbarArea = convertView.findViewById(R.id.pb_area);
        ImageView distClose = (ImageView) convertView.findViewById(R.id.dist_close_iv);

        AlertDialog dialog = adb.create();
        RecyclerView rvAreaList = (RecyclerView) convertView.findViewById(R.id.rv_list_of_thana);
        rvAreaList.setLayoutManager(new LinearLayoutManager(getActivity()));
        dialog.show();
        dialog.setCancelable(false);

        distClose.setOnClickListener(new CancelDialogListener(this, dialog));

        AreaAdapter adapter;
        if (displayType == 4) {
            headerDisitritThana.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u098f\u09b0\u09bf\u09af\u09bc\u09be/\u09aa\u09cb\u09b8\u09cd\u099f \u0985\u09ab\u09bf\u09b8 \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c1\u09a8");
            adapter = new AreaAdapter(courierTemp, thanaTemp, 2);
            loadAreaOrThana(2, adapter, progresbarArea, thanaId1);
        } else if (!isSundarban) {
            headerDisitritThana.setText("আপনার থানা নির্বাচন করুন");
            adapter = new AreaAdapter(courierTemp, thanaTemp, 1);
            loadAreaOrThana(1, adapter, progresbarArea, thanaId1);
        } else {
            headerDisitritThana.setText("আপনার সুন্দরবন ব্রাঞ্চ নির্বাচন করুন");
            adapter = new AreaAdapter(courierTemp, thanaTemp, 3);
            loadAreaOrThana(3, adapter, progresbarArea, thanaId1);
        }

        // The click handler is set after the load starts. The Retrofit callbacks that fill the
        // list arrive later on the main thread, so the handler is already in place when items
        // appear.
        adapter.clickArea = new PaymentDialogCallback(this, dialog);
        rvAreaList.setAdapter(adapter);

    }

    /**
     * Turns the mode into request arguments. Mode 1 calls getDistrictsByParent with the district
     * id. Mode 2 calls the courier endpoint with the thana id and district id. Mode 3 calls it
     * with the district id twice and the flag set to 1. Mode 0 sends all zeros. The progress bar
     * stays visible until a response or failure arrives.
     */
    public final void loadAreaOrThana(int t, AreaAdapter adapter, ProgressBar
            progressDialog, int
                                         thanaId1) {
        int di = 0;
        int dc = 0;
        int sundarbanFlag = 0;
        progressDialog.setVisibility(View.VISIBLE);

        switch (t) {
            case 0:
                break;
            case 1:
                dc = deliveryDistrictId;
                break;
            case 2:
                dc = thanaId1;
                di = deliveryDistrictId;
                break;
            case 3:
                sundarbanFlag = 1;
                dc = deliveryDistrictId;
                di = deliveryDistrictId;
                break;

        }

        DistrictApi2 service = apiClient.create(DistrictApi2.class);
        if (t != 1) {
            service.getDistrictForCourier(dc, di, sundarbanFlag).enqueue(new Callback<CourierDistrictResponse>() {
                @Override
                public void onResponse(Call<CourierDistrictResponse> call, Response<CourierDistrictResponse> response) {
                    progressDialog.setVisibility(View.GONE);
                    if (response.isSuccessful()) {

                        // A successful response fills both the area list and the thana list of the
                        // adapter from the same payload.
                        adapter.setAreaList(response.body().getData().getArea());
                        adapter.setCourierList(response.body().getData().getThanaShundarban());
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<CourierDistrictResponse> call, Throwable t) {
                    progressDialog.setVisibility(View.GONE);
                }
            });
        } else {
            service.getDistrictsByParent(dc).enqueue(new Callback<DistrictListResponse>() {
                @Override
                public void onResponse(Call<DistrictListResponse> call, Response<DistrictListResponse> response) {
                    progressDialog.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // Only the first district entry's home thana list is used.
                        adapter.setCourierList(response.body().getData().getDistrictInfo().get(0).getThanaHome());
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<DistrictListResponse> call, Throwable t) {
                    progressDialog.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Keeps at most one of these radio buttons checked by unchecking the previous one by hand.
     * Reselecting the same button just checks it again.
     */
    public final void selectPaymentRadio(RadioButton rb) {
        if (selectedPaymentRadio != null && selectedPaymentRadio != rb) {
            selectedPaymentRadio.setChecked(false);
        }
        rb.setChecked(true);
        selectedPaymentRadio = rb;
        Log.e("paymentType", paymentType);
    }

    /**
     * versionName is sent with the order. If the package lookup fails, appVersion stays empty.
     */
    public final void loadAppVersion() {
        try {
            PackageInfo pInfo = hostContext.getPackageManager().getPackageInfo(hostContext.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static helper that takes the fragment explicitly. It forces the soft keyboard open and moves
     * focus to the income field, and any exception is only printed.
     */
    public static void focusIncomeField(ResellingCheckOutFragment fragment, Context context) {
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            fragment.etIncomeAmount.setFocusableInTouchMode(true);
            fragment.etIncomeAmount.requestFocus();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
        listener = (CheckOutListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reselling_check_out, container, false);
        ButterKnife.bind(this, rootView);

        imageArrowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        // Built and shown on every view creation. The touch and click helpers on its income field,
        // payout field and main layout get this fragment, so they can act on it.
        checkOutDialog = new Dialog(hostContext, R.style.AppTheme_NoActionBar_PopupOverlay);
        checkOutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        checkOutDialog.setContentView(R.layout.earn_amount_alert_lay);
        if (checkOutDialog.getWindow() != null) {
            checkOutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        EditText etAmountInput = (EditText) checkOutDialog.findViewById(R.id.et_alert_income_amount);
        LinearLayout alertMainLayout = (LinearLayout) checkOutDialog.findViewById(R.id.check_order_alert_main_lay);
        EditText etAlertBikashNumber = (EditText) checkOutDialog.findViewById(R.id.et_alert_bikash_number);
        etAmountInput.setOnTouchListener(new PopupTouchDismissListener(this));
        etAlertBikashNumber.setOnTouchListener(new PopupTouchDismissRefreshListener(this));
        alertMainLayout.setOnClickListener(new PopupDismissClickListener(this));
        checkOutDialog.show();


        // Created here so it exists before onViewCreated reads the cached payment types from it.
        paymentPrefs = new DeliveryPrefs(hostContext);

        etZelaTown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
        etThana.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
        etAlaka.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);

        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        sessionManager = new AppPrefs(hostContext);
        customerId = sessionManager.getUserId();
        webView = new BelriRexWebView(hostContext);
        // apiClient only exists after the view is created, so both the area picker and the order
        // submission depend on this having run.
        apiClient = RetrofitSingleton.getRetrofit(hostContext, "apiBase");

        OrderType checkOutMode = this.checkOutMode;
        if (checkOutMode == OrderType.CART || checkOutMode == OrderType.EVENT_CART) {

        } else {
            Glide.with(hostContext).load(productImageUrl).
                    apply(new RequestOptions().placeholder(R.drawable.icon_default_square)).into(ivProducts);


            tvProductsPrice.setText(new StringBuilder("৳ ").append(PriceFormatter.format(couponPrice, true)).toString());
            // The first total leaves out resellerCommission. An income entered later is added by
            // the quantity handlers and the submitted amount.
            tvProductsTotalPrice.setText(new StringBuilder("৳ ").append(PriceFormatter.format((couponPrice * quantity) + deliveryCharge,
                    true)).toString());
            tvQuantity.setText(PriceFormatter.format(quantity, true));
        }

        checkOrderCashOnPaymentLay.setOnClickListener(this);
        checkOrderAdvancedPaymentLay.setOnClickListener(this);
        checkOrderBikashPaymentLay.setOnClickListener(this);
        checkOrderRocketPaymentLay.setOnClickListener(this);

        checkorderCashonDeliveryRadioButton.setOnClickListener(this);
        checkorderAdvancedDeliveryRadioButton.setOnClickListener(this);
        checkorderBkashDeliveryRadioButton.setOnClickListener(this);
        checkorderRocketRadioButton.setOnClickListener(this);
        tvQuantityMinus.setOnClickListener(this);
        tvQuantityPlus.setOnClickListener(this);

        gbPaymentLay.setOnClickListener(this);
        deliveryAddressLay.setOnClickListener(this);
        etZelaTown.setOnClickListener(this);
        etThana.setOnClickListener(this);
        etAlaka.setOnClickListener(this);
        cashBackCondition.setOnClickListener(this);
        checkOrderConfirmButton.setOnClickListener(this);

        // Horizontal payment type list, filled from the cached list or loaded remotely
        paymentLayoutManager = new LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false);
        paymentTypes = new ArrayList<>();
        paymentAdapter = new PaymentTypeAdapter(hostContext, paymentTypes, walletBalance);
        rvPaymentType.setLayoutManager(paymentLayoutManager);
        rvPaymentType.setAdapter(paymentAdapter);

        // A cached list is drawn immediately, and loadPaymentTypes still attaches the live
        // listener to refresh it. An empty cache shows the shimmer until the first snapshot or an
        // error.
        ArrayList<PaymentType> data = paymentPrefs.getDeliveryPaymentTypeModels();

        if (data.isEmpty()) {
            checkOutShimmerViewContainer.setVisibility(View.VISIBLE);
            checkOutShimmerViewContainer.startShimmer();
            loadPaymentTypes();
        } else {
            filterPaymentTypes(data);
            loadPaymentTypes();
        }

        paymentPrefs.prefs.getString(paymentPrefs.customerMobileNo, "");
        paymentPrefs.prefs.getString(paymentPrefs.deliveryAddress, "");

        loadAppVersion();

        etIncomeAmount.addTextChangedListener(new IncomeTextWatcher(this));

        // Optional location labels are hidden when empty, and a postal code of "0" counts as none.
        if (alakaName.isEmpty()) {
            etAlaka.setVisibility(View.GONE);
        } else {
            etAlaka.setText(new StringBuilder("পোস্ট অফিস - ").append(alakaName).toString());
        }

        if (postalCode.isEmpty() || postalCode.equals("0")) {
            etPostCode.setVisibility(View.GONE);
        } else {
            etPostCode.setText(new StringBuilder("পোস্ট কোড : ").append(postalCode).toString());
        }

        etThana.setText("" + thanaName);
        etZelaTown.setText("" + zelaTownName);

        isPriceReady = true;
        tvProductsDeliveryCharge.setText(new StringBuilder("৳ ").append(PriceFormatter.format(deliveryCharge, true)).toString());
        tvProductsTotalPrice.setText(new StringBuilder("৳ ").append(PriceFormatter.format((couponPrice * quantity) + deliveryCharge,
                true)).toString());
        // Default payment setup runs only when savedOrderCode is null.
        if (savedOrderCode == null) {
            PaymentMode paymentMode = this.checkOutType;
            if (paymentMode == PaymentMode.COD) {
                paymentType = "MPD";
                cardType = "Manual";
                selectedPaymentRadio = checkorderCashonDeliveryRadioButton;
                checkorderCashonDeliveryRadioButton.setChecked(true);

                //remove advanced payment
                checkOrderRocketPaymentLay.setVisibility(View.GONE);
                checkOrderBikashPaymentLay.setVisibility(View.GONE);
                checkOrderAdvancedPaymentLay.setVisibility(View.GONE);

            } else if (paymentMode == PaymentMode.INIT) {


            } else {
                // Outside COD and INIT, nothing is preselected and cash on delivery is hidden, so
                // the user must pick a method before confirm passes.
                selectedPaymentRadio = null;
                checkOrderCashOnPaymentLay.setVisibility(View.GONE);
                checkorderCashonDeliveryRadioButton.setChecked(false);
            }
        }

        // When isSundarban is set, the address, postcode and area fields are hidden, and the thana
        // field gets a different label prefix.
        if (isSundarban) {
            etAddress.setVisibility(View.GONE);
            etThana.setText(new StringBuilder("সুন্দরবন - ").append(thanaName).append("").toString());
            etPostCode.setVisibility(View.GONE);
            etAlaka.setVisibility(View.GONE);
        } else {
            etThana.setText(new StringBuilder("থানা - ").append(thanaName).append("").toString());
        }

    }

    /**
     * Rebuilds paymentTypes in place, skipping null entries. With IDs [1, 2, 4, 5], COD keeps [5]
     * and stops at the first match, INIT keeps all four, and any other mode keeps [1, 2]. A single
     * remaining entry is auto-selected in the adapter.
     */
    public final void filterPaymentTypes(ArrayList<PaymentType> paymentList) {
        paymentTypes.clear();
        for (PaymentType payment : paymentList) {

            if (payment == null) {
                continue;
            }
            PaymentMode paymentMode = checkOutType;
            if (paymentMode == PaymentMode.COD) {
                if (payment.getPaymentTypeID() == 5) {
                    paymentTypes.add(payment);
                    break;
                }
            } else if (paymentMode == PaymentMode.INIT) {
                paymentTypes.add(payment);
            } else {
                if (payment.getPaymentTypeID() == 5 || payment.getPaymentTypeID() == 4) {
                    continue;
                }
                paymentTypes.add(payment);
            }


        }
        // Count after filtering, kept alongside paymentTypeCount for the arrow and scroll helper
        // classes that receive the fragment.
        paymentTypeTotal = paymentTypes.size();
        paymentAdapter.notifyDataSetChanged();

        if (paymentTypes.size() == 1) {
            paymentAdapter.setSelectedPosition(0);
            paymentAdapter.refreshSelection();
        }
        // The left and right arrows get helper listeners that act on the fragment. Each call
        // replaces the previous arrow listeners.
        ivArrowLeft.setOnClickListener(new PaymentTypeResetListener(this));
        ivArrowRight.setOnClickListener(new PaymentTypeLastListener(this));
        if (checkOutType != PaymentMode.COD) {
            rvPaymentType.addOnScrollListener(new PaymentTypeScrollListener(this));
        }
    }

    private DatabaseReference paymentRef, cashBackRef;
    private ValueEventListener paymentListener, cashBackListener;

    /**
     * Attaches two persistent Firebase listeners, stored in fields so onDestroyView can detach
     * them. The payment listener re-filters on every change and caches the full list. The adapter
     * click callback maps each colorType to a paymentType/cardType pair and a radio reference.
     */
    public final void loadPaymentTypes() {
        paymentRef = FirebaseDatabase.getInstance().
                getReference("rootParents").
                child("advancedPaymentTypeList").
                child("key");
        paymentListener = paymentRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Shimmer stops only when data exists. A missing node or a cancelled read just
                // hides it.
                if (dataSnapshot.exists()) {
                    checkOutShimmerViewContainer.stopShimmer();
                    checkOutShimmerViewContainer.setVisibility(View.GONE);
                    ArrayList<PaymentType> paymentList = new ArrayList<>();

                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        PaymentType payment = ds.getValue(PaymentType.class);
                        if (payment != null) {
                            paymentList.add(payment);
                        }
                    }

                    filterPaymentTypes(paymentList);
                    // The cache holds the unfiltered list, so the next screen filters it again
                    // with its own checkOutType.
                    paymentPrefs.setDeliveryPaymentTypeModels(paymentList);
                } else {
                    checkOutShimmerViewContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                checkOutShimmerViewContainer.setVisibility(View.GONE);
            }
        });

        paymentAdapter.setPaymentClickListener(new PaymentTypeAdapter.PaymentClickListener() {
            @Override
            public void onPaymentSelected(int position, int colorType) {
                // Only case 5 also checks its radio button. The other cases just store the
                // reference that validateAndPlaceOrder tests for null, and an unknown colorType
                // leaves the selection unchanged.
                switch (colorType) {
                    case 1:
                        paymentType = "MPS";
                        cardType = "bKashGateway";
                        selectedPaymentRadio = checkorderBkashDeliveryRadioButton;
                        break;

                    case 2:
                        paymentType = "OPS";
                        cardType = "Card";
                        selectedPaymentRadio = checkorderAdvancedDeliveryRadioButton;
                        break;
                    case 3:
                        paymentType = "MPS";
                        cardType = "ROCKET";
                        selectedPaymentRadio = checkorderRocketRadioButton;
                        break;

                    case 4:
                        paymentType = "ADC";
                        cardType = "Internal";
                        selectedPaymentRadio = checkOutAjkerCashRadioButton;
                        break;
                    case 5:
                        paymentType = "MPD";
                        cardType = "Manual";
                        selectedPaymentRadio = checkorderCashonDeliveryRadioButton;
                        selectedPaymentRadio.setChecked(true);
                        break;
                }
            }
        });

        cashBackRef = FirebaseDatabase.getInstance().
                getReference("rootParents").
                child("showCashBackCondition").
                child("key");

        cashBackListener = cashBackRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // The node value must be a boolean for this cast. The layout is only ever
                    // shown here, never hidden again, and never for GROUP_BUY.
                    boolean show1 = (boolean) dataSnapshot.getValue();
                    if (show1 && checkOutMode != OrderType.GROUP_BUY) {
                        cashBackConditionLay.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Detaching stops Firebase callbacks from touching views after they are destroyed. The
        // null checks cover a view that never reached loadPaymentTypes.
        if (paymentListener != null) paymentRef.removeEventListener(paymentListener);
        if (cashBackListener != null) cashBackRef.removeEventListener(cashBackListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets a static flag on DeliveryOrderDetails whenever this fragment is destroyed.
        DeliveryOrderDetails.isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment pauses.
        hideKeyboard();
    }

    public final void showToast(String message) {
        Toast toast = Toast.makeText(hostContext, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Needs an attached activity with a focused view. Otherwise the resulting exception is caught,
     * printed, and the keyboard state is left as it is.
     */
    public final void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * onAttach requires the host context to implement this interface.
     */
    public interface CheckOutListener {
        void onOrderPlaced(int successCount, String savedOrderCode1, int deliveryOption1, String paymentType,
                           String cardType);
    }
}
