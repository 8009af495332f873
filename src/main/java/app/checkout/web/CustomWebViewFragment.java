/*
 * Runs a web-based checkout or payment page inside a fragment and turns the page's result
 * callbacks into backend calls. The caller sets the public fields, through newInstance or
 * directly, before onCreateView runs, because that method builds the page URL from them. It picks
 * a URL by pageType, or uses fallbackUrl when pageType is 0, then registers the web view's result
 * listeners. Payment results go through submitBooking into addCartAndSubmit, which posts the
 * accumulated request list. Recharge results either confirm an advance payment or pop the back
 * stack. When loginState is 2, a sign-in screen opens, and onActivityResult then refreshes a point
 * counter and may start checkout for cartItems.
 */
package app.checkout.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNewActivity;
import com.belrirex.app.android.checkout.CheckoutActivity;
import com.belrirex.app.android.utilities.BelriRexWebView;
import com.google.firebase.iid.FirebaseInstanceId;

import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.bogo.products.AllBogoProductsModel;
import app.category.ui.ShebaCategoryFragment;
import app.checkout.delivery.CheckoutData;
import app.checkout.ordertype.DeliveryType;
import app.checkout.ordertype.OrderType;
import app.data.RetrofitSingleton;
import app.network.api.AdCashApi;
import app.network.api.NotificationApi;
import app.remote.model.NotificationAssignRequestBody;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and filled by the caller; their values are read once when the view is created,
 * so later changes do not alter the loaded page.
 */
public class CustomWebViewFragment extends Fragment {


    /**
     * Both views are looked up in onCreateView and stay null until then, so attachBackListener
     * must not run before the view exists.
     */
    public ProgressBar progressBar;
    public BelriRexWebView webView;

    /**
     * Grows by one body on each addCartAndSubmit call and is never cleared, so every request
     * resends all earlier bodies too.
     */
    public List<NotificationAssignRequestBody> cartRequests;
    /**
     * Both start as empty text in the constructor and are replaced in onCreateView by the Android
     * ID and the Firebase token; both go into every booking submission.
     */
    public String deviceId;
    public String fcmToken;
    /**
     * Read only in onActivityResult; when non-null it must hold at least one item, because the
     * first item's event id is parsed there.
     */
    public List<AllBogoProductsModel> cartItems;

    /**
     * newInstance sets this from cId, but onCreateView overwrites it with the id stored in
     * AppPrefs before any URL is built.
     */
    public int customerId;
    /**
     * Only the value 2 has an effect: it launches sign-in at the end of onCreateView.
     */
    public int loginState;
    /**
     * Selects the URL in onCreateView; 0 means load fallbackUrl instead of a built URL.
     */
    public int pageType;
    /**
     * totalPoint, voucherId and voucherKind are appended as query values for several page types;
     * their defaults are 0 when unset.
     */
    public int totalPoint;
    public int groupTrackId;
    public int dealId;
    public int voucherId;
    public int voucherKind;

    public static final int NO_GROUP_ID = 0;
    /**
     * These strings go into the query text as they are; a field left null shows up as the text
     * null in the URL.
     */
    public String url, fallbackUrl, title, mobileNumber, rechargeType, operatorName, connectionType, paymentType,
            orderMessage, transactionSuffix;
    /**
     * Plain ints that default to 0 when the caller does not set them; rechargeAmount, adCashId and
     * buyId feed only the recharge and voucher URLs.
     */
    public int orderId, rechargeAmount, adCashId, buyId;

    /**
     * Stored in onAttach and used for shared preferences and cast to FragmentActivity for
     * back-stack pops, so it must be an activity context.
     */
    public Context context;
    public AppPrefs pointStore;
    /**
     * apiClient and checkoutApi are created only when a successful recharge result arrives for
     * page type 22.
     */
    public AdCashApi checkoutApi;
    public Retrofit apiClient;


    /**
     * The toolbar's back button and title, found by id in onCreateView.
     */
    public ImageView backButton;
    public TextView titleView;


    /**
     * The parameters map to fields as follows: cId to customerId, paymentType to pageType,
     * spendingPoint to totalPoint, and the id parameters to their namesakes; every other field
     * keeps its default until the caller assigns it.
     */
    public static CustomWebViewFragment newInstance(int cId, int orderId, int amount, int paymentType
            , int spendingPoint, int loginState, int groupTrackId, int dealId, int voucherId, int voucherKind) {
        CustomWebViewFragment fragment = new CustomWebViewFragment();
        fragment.customerId = cId;
        fragment.orderId = orderId;
        fragment.pageType = paymentType;
        fragment.totalPoint = spendingPoint;
        fragment.groupTrackId = groupTrackId;
        fragment.dealId = dealId;
        fragment.voucherId = voucherId;
        fragment.voucherKind = voucherKind;
        return fragment;
    }


    /**
     * Giving cartRequests a list here lets addCartAndSubmit append safely, and deviceId and
     * fcmToken are non-null before onCreateView replaces them.
     */
    public CustomWebViewFragment() {
        // Required empty public constructor
        cartRequests = new ArrayList<>();
        deviceId = "";
        fcmToken = "";
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }






    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binding runs first; the views used below are then fetched by id explicitly.
        View contentView = inflater.inflate(R.layout.fragment_customise_web_view, container, false);
        ButterKnife.bind(this, contentView);
        Toolbar toolbar = contentView.findViewById(R.id.custom_toolbar);
        backButton = contentView.findViewById(R.id.customToolbarBackBtn);
        titleView = contentView.findViewById(R.id.customToolbarTitleTV);
        webView = contentView.findViewById(R.id.custom_web_view);
        progressBar = contentView.findViewById(R.id.custom_progress_bar);

        // A null or empty title falls back to a fixed built-in label.
        if (title != null && !title.equals("")) {
            titleView.setText(title);
        } else {
            titleView.setText("\u09ac\u09be\u099c\u09be\u09b0\u0998\u09b0");
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back is delegated to the host activity, which pops this fragment like the system
                // back key.
                getActivity().onBackPressed();
            }
        });

        pointStore = new AppPrefs(context);
        customerId = pointStore.getUserId();

        // Resize mode lets the keyboard shrink the page instead of covering payment inputs; any
        // exception here, such as a null activity, is ignored so loading continues.
        try {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (Exception exception) { }
        // The progress bar is shown when a page starts loading and when a load error occurs, and
        // hidden when a page finishes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                progressBar.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // a link to another site opens outside the app's bridge
                if (!request.hasGesture() || request.getUrl().getHost() == null || request.getUrl().getHost().equals(Uri.parse(String.valueOf(view.getUrl())).getHost())) {
                    webView.loadUrl(request.getUrl().toString());
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                }
                return true;
            }
        });
        // Read after the client is set and before the listeners, so any callback that submits a
        // booking already has both values.
        deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        fcmToken = FirebaseInstanceId.getInstance().getToken();
        // A pageType of 0 skips the URL chain and loads fallbackUrl.
        if(pageType!=0){
            // Each branch fills url from fields. Example: pageType 21 with orderId 500, totalPoint
            // 10, voucherId 3 and voucherKind 1 gives
            // ...checkoutforapp.aspx?CID=500&totalPoint=10&vId=3&vType=1; here orderId, not
            // customerId, fills CID.
            if (pageType == 21) {
                // bKash tokenized checkout
                url = "https://m.store.example/msingleorder/bkashtokenizedcheckoutforapp.aspx?CID="
                        + orderId +
                        "&totalPoint=" + totalPoint +
                        "&vId=" + voucherId +
                        "&vType=" + voucherKind;
            } else if (pageType == 44) {
                // Group-buy order confirmation
                url = "https://m.store.example/MSingleOrder/GroupbyConfirmationForApp.aspx?CI=" +
                        orderId +
                        "&dealId=" + dealId +
                        "&groupTrack=" + groupTrackId +
                        "&totalPoint=" + totalPoint;
            } else if (pageType == 22) {
                // Cart bKash tokenized checkout
                url = "https://m.store.example/MCart/cartbkashtokenizedcheckoutforapp.aspx?SCID="
                        + orderId +
                        "&CID=" + customerId +
                        "&totalPoint=" + totalPoint +
                        "&vId=" + voucherId +
                        "&vType=" + voucherKind;
            } else if (pageType == 11) {
                // Payment confirmation
                url = "https://m.store.example/MSingleOrder/ConfirmPaymentForApp.aspx?CID=" +
                        orderId +
                        "&totalPoint=" + totalPoint +
                        "&vId=" + voucherId +
                        "&vType=" + voucherKind;
            } else if (pageType == 12) {
                // Cart payment confirmation
                url = "https://m.store.example/MCart/CartConfirmPaymentForApp.aspx?SCID=" +
                        orderId +
                        "&totalPoint=" + totalPoint +
                        "&vId=" + voucherId +
                        "&vType=" + voucherKind;
            } else if (pageType == 31) {
                // Booking confirmation
                url = "https://m.store.example/MSingleOrder/ConfirmBookingForApp.aspx?OrderCode=" +
                        orderId +
                        "&totalPoint=" + totalPoint;
            } else if (pageType == 32) {
                // Cart booking confirmation
                url = "https://m.store.example/MCart/CartConfirmBookingForApp.aspx?ShopCartId=" +
                        orderId +
                        "&CID=" + customerId +
                        "&totalPoint=" + totalPoint;

            } else if (pageType == 51) {
                // Balance recharge
                url = "https://m.store.example/MSingleOrder/RechargeBalanceFromApp.aspx?cid=" + customerId +
                        "&CM=" + mobileNumber +
                        "&Amount=" + rechargeAmount +
                        "&Type=" + rechargeType +
                        "&ConnectionType=" + connectionType +
                        "&Operator=" + operatorName;
            } else if (pageType == 61) {
                // AdCash recharge
                url = "https://m.store.example/MSingleOrder/AdCashRechargeFromApp.aspx?cid=" +
                        customerId +
                        "&TransactionId=cash_recharge" + transactionSuffix +
                        "&Amount=" + rechargeAmount +
                        "&Type=" + rechargeType +
                        "&AdCashId=" + adCashId;
            }
            else if (pageType == 33) {
                // Appends orderMessage and then a fixed encoded suffix directly after it within
                // the same parameter.
                url = "https://m.store.example/MSingleOrder/ShebaConfirmBookingForApp.aspx?orderId=" +
                        orderId +
                        "&orderMsg=" + orderMessage + "%22sucecss%22";
            }
            else if (pageType == 99) {
                // Voucher payment confirmation
                url = "https://m.store.example/MSingleOrder/ConfirmPaymentForVoucherFromApp.aspx?cid=" +
                        customerId +
                        "&Type=" + paymentType +
                        "&BuyId=" + buyId +
                        "&Amount=" + rechargeAmount;
            }
            else if (pageType == 98) {
                // EMI confirmation
                url = "https://m.store.example/MSingleOrder/confirmemiforapp.aspx?CID=" +
                        orderId +
                        "&EP=" + 0;
            }
            // Loads whatever url holds after the chain; for a nonzero pageType with no branch,
            // that is the value the caller assigned to url.
            webView.loadUrl(url);
        }else {
            webView.loadUrl(fallbackUrl);
        }
        // The listener's pageType argument shadows the field, so branching follows the page's
        // reported type. For types 21 and 22, a nonzero sub_payment_type submits a booking and
        // zero installs a back handler; type 20 always submits.
        webView.setSuccessFailureListener(new BelriRexWebView.SuccessFailureListener() {
            @Override
            public void onSuccessFailure(int sub_payment_type, String sixDigitCodeFromSheba, String orderId,
                          String adCashResult, String messageId, int pageType) {
                Log.e("check All", orderId + " " + messageId + " " + pageType);
                if (pageType == 21) {
                    if (sub_payment_type != 0) {
                        if (adCashResult.equals("S")) {
                            // The 21 branch tests for "S": "S" submits with 84 and 5, and any
                            // other result submits with 83 and 4. The page's orderId string is
                            // passed as the productId argument.
                            submitBooking(CustomWebViewFragment.this, orderId, 84, 5, 2, 82, 82, deviceId, fcmToken, customerId, 1, "", 0, sub_payment_type, messageId);
                        } else {
                            submitBooking(CustomWebViewFragment.this, orderId, 83, 4, 2, 82, 82, deviceId, fcmToken, customerId, 1, "", 0, sub_payment_type, messageId);
                        }
                    } else {
                        // With no sub-payment type, nothing is submitted; instead a
                        // WebClickCallback handles the page's next back check.
                        webView.setCheckBackListener(new WebClickCallback(CustomWebViewFragment.this));
                    }

                } else if (pageType == 22) {
                    if (sub_payment_type != 0) {
                        // The 22 branch tests for "C" rather than "S": "C" gives 83 and 4, and any
                        // other value gives 72 and 3.
                        if (adCashResult.equals("C")) {
                            submitBooking(CustomWebViewFragment.this, orderId, 83, 4, 2, 82, 82, deviceId, fcmToken, customerId, 1, "", 0, sub_payment_type, messageId);
                        } else {
                            submitBooking(CustomWebViewFragment.this, orderId, 72, 3, 2, 82, 82, deviceId, fcmToken, customerId, 1, "", 0, sub_payment_type, messageId);
                        }
                    } else {
                        webView.setCheckBackListener(new WebClickCallback(CustomWebViewFragment.this));
                    }

                } else if (pageType == 20) {
                    // Type 20 does not look at sub_payment_type: "C" gives 83 and 4, and anything
                    // else gives 127 and 3.
                    if (adCashResult.equals("C")) {
                        submitBooking(CustomWebViewFragment.this, orderId, 83, 4, 2, 82, 82, deviceId, fcmToken, customerId, 1, "", 0, sub_payment_type, messageId);
                    } else {
                        submitBooking(CustomWebViewFragment.this, orderId, 127, 3, 2, 82, 82, deviceId, fcmToken, customerId, 1, "", 0, sub_payment_type, messageId);
                    }
                }
            }
        });

        // An isSuccess of 0 does nothing. For nonzero values, type 22 confirms an advance payment,
        // type 11 pops two back-stack entries, and type 33 installs a back handler.
        webView.setRechargeSuccessOrFailListener(new BelriRexWebView.RechargeSuccessOrFailListener() {
            @Override
            public void onRechargeSuccessOrFail(int isSuccess, String sheba_trackno, String orderId, int pageType) {
                if (isSuccess != 0) {
                    if (pageType == 22) {
                        // orderId must be numeric text for parseInt; the parsed id and isSuccess
                        // go to confirmAdvancePayment on the "apiBase" client.
                        int orId = Integer.parseInt(orderId);
                        apiClient = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
                        checkoutApi = apiClient.create(AdCashApi.class);
                        Log.e("checkTrackk", orId + " ");
                        // The asynchronous result is handled by BookingResponseCallback, which
                        // holds this fragment.
                        checkoutApi.confirmAdvancePayment(orId, isSuccess).enqueue(
                                new BookingResponseCallback(CustomWebViewFragment.this));
                    } else if (pageType == 11) {
                        ((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager().popBackStack();
                        ((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager().popBackStack();
                    } else if (pageType == 33) {
                        // The pop is posted to the UI thread because fragment-manager transactions
                        // must run there; an exception during the pop is ignored.
                        webView.setCheckBackListener(new BelriRexWebView.CheckBackListener() {
                            @Override
                            public void onCheckBack(String value) {
                                ((Activity) getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                                                // Flag 0 pops entries above the
                                                // ShebaCategoryFragment entry but keeps that entry
                                                // itself on the stack.
                                                getParentFragmentManager().popBackStack(ShebaCategoryFragment.class.getName(), 0);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
        // Request code 997 is the only code onActivityResult reacts to.
        if (loginState == 2) {
            Intent intent = new Intent(getActivity(), SignInNewActivity.class);
            startActivityForResult(intent, 997);
        }

        return contentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores any result other than RESULT_OK for request 997.
        if (resultCode != Activity.RESULT_OK || requestCode != 997) return;

        SharedPreferences point = context.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = point.edit();

        // A stored configPoint below 1, including the default 0 when missing, hides the static
        // home counter; otherwise the counter shows the formatted value.
        if (point.getInt("configPoint", 0) < 1) {
            HomeMainFragment.pointCounterText.setVisibility(View.GONE);
        } else {
            HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
            HomeMainFragment.pointCounterText.setText("" + PriceFormatter.format(point.getInt("configPoint", 0)));
        }

        // Removes this fragment before any checkout screen is started.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();

        if (cartItems != null) {
            DeliveryType deliveryType = DeliveryType.BOTH;

            // Delivery type stays BOTH unless at least one item has merchant delivery type 1.
            // Example: items with types 2, 1, 2 give NORMAL.
            for (AllBogoProductsModel item : cartItems) if (item.getMerchantDeliveryType() == 1) {
                deliveryType = DeliveryType.NORMAL;
            }

            // The event id comes only from the first item and must parse as an int.
            int eventId = Integer.parseInt(cartItems.get(0).getEventId());
            // Builds an EVENT_CART order with the item count, event id, chosen delivery type and
            // the item list; the remaining positional values are fixed defaults.
            CheckoutData checkoutData = new CheckoutData(OrderType.EVENT_CART, cartItems.size(), eventId
                    , 0, 0, 0, 0, 0, 0, "",
                    "", 0, 0, 0, "", 1
                    , false, "", "", null, deliveryType, 0, 0, 0
                    , "", -1, cartItems, 0, "0", 0
                    , -1, null, 0, 0);
            Intent intent = new Intent(getContext(), CheckoutActivity.class);
            intent.putExtra("checkoutData", checkoutData);
            startActivity(intent);
        }
    }

    /**
     * Posts to the "awsBase" client; productId must be numeric text because it is parsed to an int
     * for the request body.
     */
    public final void addCartAndSubmit(String productId, int productQuantity, int productColorId,
                                  int productSizeId, int productModelId,
                                  int productWeightId, String deviceId, String fcm_id, int customerId,
                                  int cashOrPaypal, String deliveryType, int pageType, String messsageId) {
        Retrofit retrofit = RetrofitSingleton.getRetrofit(getActivity(), "awsBase");
        NotificationApi api = retrofit.create(NotificationApi.class);

        NotificationAssignRequestBody requestBody = new NotificationAssignRequestBody(Integer.parseInt(productId), productQuantity,
                productColorId, productSizeId, productModelId, productWeightId, deviceId, fcm_id, customerId,
                cashOrPaypal, deliveryType, pageType);

        // Because the body is appended before sending, the second call sends two bodies, the third
        // sends three, and so on.
        cartRequests.add(requestBody);
        // The callback receives messsageId so the response can be tied to the page's message.
        api.assignNotifications(cartRequests).enqueue(new AssignNotificationCallback
                (CustomWebViewFragment.this, messsageId));
    }

    // sub_payment_type is accepted but not passed on
    public static void submitBooking(CustomWebViewFragment customWebViewFragment, String productId,
                                      int productQuantity, int productColorId,
                                      int productSizeId, int productModelId,
                                      int productWeightId, String deviceId, String fcm_id, int customerId,
                                      int cashOrPaypal, String deliveryType, int pageType, int sub_payment_type, String messsageId) {
        // Static so the anonymous listeners can pass the fragment explicitly. All arguments except
        // sub_payment_type are forwarded in the same order to addCartAndSubmit.
        customWebViewFragment.addCartAndSubmit(productId, productQuantity,
                productColorId, productSizeId, productModelId, productWeightId,
                deviceId, fcm_id, customerId, cashOrPaypal, deliveryType, pageType, messsageId);
    }

    /**
     * Requires onCreateView to have run, since webView is null before then; each call replaces the
     * previous back listener.
     */
    public static void attachBackListener(CustomWebViewFragment customWebViewFragment) {
        customWebViewFragment.webView.setCheckBackListener(new WebClickCallback(customWebViewFragment));

    }
}
