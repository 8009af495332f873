/*
 * Lets the user enter a wallet recharge amount, pick one of six payment gateways and send an
 * advance-payment request for it. onCreateView binds the views and sets up the toolbar, the
 * Retrofit API service, a one-time Firebase read of the "AdWallet" node and a click listener for
 * each gateway's logo and radio button. The static select methods write paymentType and
 * paymentMethod and check one radio button. The recharge button calls submitRecharge, which checks
 * the input, shows a progress dialog and queues the request with a WalletPaymentCallback. When an
 * activity started with request code 1 returns OK, onActivityResult refreshes the shared point
 * counter, passes the result ids to the host activity and pops this screen. The fields are public
 * so the helper classes in app.wallet can read and change the fragment's state.
 */
package com.belrirex.app.android.belrirex_wallet;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.utilities.BelriRexWebView;

import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.checkout.web.HomeMainFragment;
import app.data.RetrofitSingleton;
import app.logging.LogHelper;
import app.network.api.AdCashApi;
import app.remote.model.AdvancePaymentRequest;
import app.wallet.AmexImageClickListener;
import app.wallet.AmexRadioClickListener;
import app.wallet.BkashImageClickListener;
import app.wallet.BkashRadioClickListener;
import app.wallet.DbblImageClickListener;
import app.wallet.DbblRadioClickListener;
import app.wallet.MasterCardImageClickListener;
import app.wallet.MasterCardRadioClickListener;
import app.wallet.RocketImageClickListener;
import app.wallet.RocketRadioClickListener;
import app.wallet.VisaImageClickListener;
import app.wallet.VisaRadioClickListener;
import app.wallet.WalletGatewayListener;
import app.wallet.WalletPaymentCallback;

import retrofit2.Retrofit;

import java.util.HashMap;

public class WalletSelectionFragment extends Fragment {
    /**
     * Starting value of paymentType before any gateway is chosen; the recharge button treats it
     * like bKash (type 1).
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * The host activity, cast in onAttach; it receives the ids from a finished recharge.
     */
    public WalletSelectionFragment.WalletResultListener resultListener;

    @BindView(R.id.rechargeAmountEt)
    public EditText rechargeAmountEt;
    @BindView(R.id.amexSelection)
    public LinearLayout amexSelection;
    @BindView(R.id.visaSelection)
    public LinearLayout visaSelection;
    @BindView(R.id.masterSelection)
    public LinearLayout masterSelection;
    @BindView(R.id.dbblSelection)
    public LinearLayout dbblSelection;
    @BindView(R.id.rocketselection)
    public LinearLayout rocketselection;
    @BindView(R.id.bkashselection)
    public LinearLayout bkashselection;
    @BindView(R.id.checkorder_rocket_radio_button)
    public RadioButton checkorder_rocket_radio_button;
    @BindView(R.id.checkorder_bkashDelivery_radio_button)
    public RadioButton mBkashDeliveryRadioButton;
    @BindView(R.id.masterCard_radio_button)
    public RadioButton masterCard_radio_button;
    @BindView(R.id.amex_radio_button)
    public RadioButton amex_radio_button;
    @BindView(R.id.visa_radio_button)
    public RadioButton visa_radio_button;
    @BindView(R.id.dbbl_radio_button)
    public RadioButton dbbl_radio_button;
    @BindView(R.id.rechargeAmountBtn)
    public Button rechargeAmountBtn;
    @BindView(R.id.walletSelectionToolbar)
    public Toolbar toolbar;
    @BindView(R.id.walletPaymentLay)
    public LinearLayout walletPaymentLay;
    @BindView(R.id.wallentGateProgress)
    public ProgressBar wallentGateProgress;

    @BindView(R.id.checkorder_rocket_image_view)
    public ImageView checkorder_rocket_image_view;
    @BindView(R.id.checkorder_bkashdelivery_image_view)
    public ImageView mBkashDeliveryImageView;
    @BindView(R.id.masterCard)
    public ImageView masterCard;
    @BindView(R.id.dbbl)
    public ImageView dbbl;
    @BindView(R.id.visa)
    public ImageView visa;
    @BindView(R.id.amex)
    public ImageView amex;
    /**
     * The context passed to onAttach; used to build the progress dialog and the web view helper.
     */
    public Context context;
    public String rechargeAmountText;
    /**
     * Parsed amount from the last submitRecharge call that got past both checks.
     */
    public int rechargeAmount;
    /**
     * Gateway label set by the select methods and sent unchanged in the request and the log line;
     * it stays empty until a gateway is picked.
     */
    public String paymentMethod = "";
    /**
     * Read from AppPrefs in onCreateView; sent twice in each request and used as the log key.
     */
    public int userId;
    public AppPrefs userSession;
    public FirebaseDatabase adManager;
    public DatabaseReference adWallet;
    public Retrofit retrofit;
    public AdCashApi apiService;
    /**
     * Created on the first valid submit and reused after that; it stays null until then.
     */
    public ProgressDialog progressDialog;

    // 1 for bKash, 2 for the other gateways
    public int paymentType;

    /**
     * When above zero before onCreateView runs, this value fills the amount field. For example,
     * 500 shows "500".
     */
    public int initialAmount;


    public WalletSelectionFragment() {
        // Required empty public constructor
    }




    /**
     * Handles only request code 1 with RESULT_OK; any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                SharedPreferences appConfigPref = getContext().getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor appConfigEditor = appConfigPref.edit();
                // A stored configPoint below 1, or a missing one (default 0), hides the counter.
                // For example, 1500 shows it with PriceFormatter.format(1500).
                if (appConfigPref.getInt("configPoint", 0) < 1) {
                    HomeMainFragment.pointCounterText.setVisibility(View.GONE);
                } else {
                    HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
                    int userNetPoint=appConfigPref.getInt("configPoint", 0);
                    HomeMainFragment.pointCounterText.setText(""+PriceFormatter.format(userNetPoint));

                }

                // Each extra defaults to 0 when absent, and the four values go to the host in this
                // order before the back press closes this screen.
                int resultId = data.getIntExtra("resultId",0);
                int customerId = data.getIntExtra("customerId",0);
                int totalAmount = data.getIntExtra("totalAmount",0);
                int adcashId = data.getIntExtra("adcashId",0);
                resultListener.onRechargeComplete(resultId, customerId,totalAmount,adcashId);
                getActivity().onBackPressed();




            }

        }
    }

    @Override
    public void onAttach(Context context) {
        // The host must implement WalletResultListener, or this cast throws a ClassCastException
        // when the fragment attaches.
        resultListener = (WalletSelectionFragment.WalletResultListener) context;
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet_selection, container, false);
        // Fills every @BindView field through the generated binding class; the views below are
        // used only after this call.
        ButterKnife.bind(this, view);

        // The host must be a WalletActivity. setSupportActionBar has to run before
        // getSupportActionBar so the action bar wraps this toolbar.
        WalletActivity activity = (WalletActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar ab = activity.getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("\u0993\u09df\u09be\u09b2\u09c7\u099f \u09b0\u09bf\u099a\u09be\u09b0\u09cd\u099c");
            // The up arrow acts like the system back button; it is wired only when an action bar
            // exists.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    getActivity().onBackPressed();
                }
            });
        }

        // Resets the selection each time the view is created, so a rebuilt view starts with no
        // gateway chosen in this field.
        paymentType = DEFAULT_VALUE;


        // Builds the Retrofit client under the "apiBase" key; submitRecharge later calls
        // apiService.
        retrofit = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        apiService = retrofit.create(AdCashApi.class);
        new BelriRexWebView(context);

        adManager = FirebaseDatabase.getInstance();
        adWallet = adManager.getReference("AdWallet");


        userSession = new AppPrefs(getActivity());

        SharedPreferences sharedPref = getActivity().getSharedPreferences("AjkerdealprefForUserInformation", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("email", sharedPref.getString("email", ""));
        hashMap.put("name", sharedPref.getString("name", ""));
        hashMap.put("mobilenumber", sharedPref.getString("mobilenumber", ""));
        hashMap.put("gender", sharedPref.getString("gender", ""));
        hashMap.put("address", sharedPref.getString("address", ""));
        hashMap.put("districtbangla", sharedPref.getString("districtbangla", ""));
        hashMap.put("districtenglish", sharedPref.getString("districtenglish", ""));
        hashMap.put("knowaboutus", sharedPref.getString("knowaboutus", ""));

        String phone = hashMap.get("mobilenumber");


        // Looks up the user id under "userIdKey" in the AppPrefs map and casts it to int.
        userId = (int) userSession.getUserAndDistrictIds().get("userIdKey");


        // If a starting amount was given, it goes into the field. Otherwise the current field text
        // is stored, and submitRecharge reads it again anyway.
        if (initialAmount > 0) {
            rechargeAmountEt.setText(String.valueOf(initialAmount));
        } else {
            rechargeAmountText = rechargeAmountEt.getText().toString();
        }

        adWallet.addListenerForSingleValueEvent(new WalletGatewayListener(this));


        // Every gateway has two listeners, one on its logo and one on its radio button, and each
        // holds this fragment so it can change the shared selection state.
        mBkashDeliveryImageView.setOnClickListener(new BkashImageClickListener(this));
        mBkashDeliveryRadioButton.setOnClickListener(new BkashRadioClickListener(this));
        checkorder_rocket_image_view.setOnClickListener(new RocketImageClickListener(this));
        checkorder_rocket_radio_button.setOnClickListener(new RocketRadioClickListener(this));
        dbbl.setOnClickListener(new DbblImageClickListener(this));
        dbbl_radio_button.setOnClickListener(new DbblRadioClickListener(this));
        masterCard.setOnClickListener(new MasterCardImageClickListener(this));
        masterCard_radio_button.setOnClickListener(new MasterCardRadioClickListener(this));
        amex.setOnClickListener(new AmexImageClickListener(this));
        amex_radio_button.setOnClickListener(new AmexRadioClickListener(this));
        visa.setOnClickListener(new VisaImageClickListener(this));
        visa_radio_button.setOnClickListener(new VisaRadioClickListener(this));


        rechargeAmountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paymentType 2 sends 2. Both 1 (bKash) and the default 0 send 1, though with
                // 0 and no radio checked submitRecharge stops with a toast.
                if (paymentType == 2) {
                    submitRecharge(WalletSelectionFragment.this, 2);
                } else {
                    submitRecharge(WalletSelectionFragment.this, 1);
                }
            }
        });





        return view;
    }

    /**
     * Static, so the listener classes can call it with the fragment. The second argument is only
     * logged and passed to WalletPaymentCallback. Checks run in order: empty amount, then no
     * gateway checked. Each failure closes any open dialog and shows a toast.
     */
    public static void submitRecharge(WalletSelectionFragment walletSelectionFragment, int i) {
        walletSelectionFragment.rechargeAmountText = walletSelectionFragment.rechargeAmountEt.getText().toString();
        if (TextUtils.isEmpty(walletSelectionFragment.rechargeAmountText)) {
            walletSelectionFragment.dismissProgressDialog();
            Toast.makeText(walletSelectionFragment.getActivity(), "আপনার রিচার্জ অ্যামাউন্টটি লিখুন", Toast.LENGTH_SHORT).show();

        } else {

            // Goes on when at least one of the six radio buttons is checked, whatever paymentType
            // holds.
            if (!(walletSelectionFragment.mBkashDeliveryRadioButton.isChecked() || walletSelectionFragment.amex_radio_button.isChecked() || walletSelectionFragment.visa_radio_button.isChecked() || walletSelectionFragment.dbbl_radio_button.isChecked()
                    || walletSelectionFragment.checkorder_rocket_radio_button.isChecked() || walletSelectionFragment.masterCard_radio_button.isChecked())) {
                walletSelectionFragment.dismissProgressDialog();
                Toast.makeText(walletSelectionFragment.getActivity(), "আপনার পেমেন্ট মাধ্যম নির্বাচন করুন", Toast.LENGTH_SHORT).show();
            } else {

                // Parses the trimmed text as a whole number; the same value is also stored in
                // rechargeAmount.
                final int amount = Integer.parseInt(walletSelectionFragment.rechargeAmountText.trim());
                walletSelectionFragment.rechargeAmount = Integer.parseInt(walletSelectionFragment.rechargeAmountText.trim());
                try {
                    if (walletSelectionFragment.progressDialog == null) {
                        // The dialog is built once with the loading message and kept for later
                        // submits.
                        walletSelectionFragment.progressDialog = new ProgressDialog(
                                walletSelectionFragment.context);
                        walletSelectionFragment.progressDialog.setMessage(walletSelectionFragment.getString(R.string.loading_checkorder_process));
                        walletSelectionFragment.progressDialog.setIndeterminate(true);
                    }
                    walletSelectionFragment.progressDialog.show();
                    // A dialog that can't be cancelled keeps the user from leaving it while the
                    // request is in flight; an exception while showing it is only printed, and the
                    // request still goes out.
                    walletSelectionFragment.progressDialog.setCancelable(false);
                } catch (Exception e) {
                    e.printStackTrace();

                }

                // For example, type 2, amount 500 and "VISA" log "2 500  VISA  ".
                String str = i + " " + amount + "  " + walletSelectionFragment.paymentMethod + "  ";
                LogHelper.appendAndLog(new StringBuilder(str), walletSelectionFragment.userId, "checkRechargeee");

                // Sends the request without blocking; WalletPaymentCallback gets the fragment, the
                // type and the amount to handle the reply.
                walletSelectionFragment.apiService.insertAdvancePayment(new AdvancePaymentRequest(amount, "credit", walletSelectionFragment.userId, "customer", "android", walletSelectionFragment.userId, walletSelectionFragment.paymentMethod, "", 0))
                        .enqueue(new WalletPaymentCallback(walletSelectionFragment, i, amount));
            }


        }


    }

    /**
     * Does nothing when the dialog was never created or is not showing, so the check branches can
     * call it freely.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The only gateway that sets paymentType 1. Each select method checks its own radio button and
     * clears the other five by hand, so exactly one of the six stays checked.
     */
    public static void selectBkash(WalletSelectionFragment walletSelectionFragment) {
        walletSelectionFragment.paymentType = 1;
        walletSelectionFragment.paymentMethod = "bKash";
        walletSelectionFragment.mBkashDeliveryRadioButton.setChecked(true);
        walletSelectionFragment.checkorder_rocket_radio_button.setChecked(false);
        walletSelectionFragment.masterCard_radio_button.setChecked(false);
        walletSelectionFragment.amex_radio_button.setChecked(false);
        walletSelectionFragment.visa_radio_button.setChecked(false);
        walletSelectionFragment.dbbl_radio_button.setChecked(false);
    }

    /**
     * Sets paymentType 2 with the label "ROCKET" and leaves only the Rocket radio button checked.
     */
    public static void selectRocket(WalletSelectionFragment walletSelectionFragment) {
        walletSelectionFragment.paymentType = 2;
        walletSelectionFragment.paymentMethod = "ROCKET";
        walletSelectionFragment.mBkashDeliveryRadioButton.setChecked(false);
        walletSelectionFragment.checkorder_rocket_radio_button.setChecked(true);
        walletSelectionFragment.masterCard_radio_button.setChecked(false);
        walletSelectionFragment.amex_radio_button.setChecked(false);
        walletSelectionFragment.visa_radio_button.setChecked(false);
        walletSelectionFragment.dbbl_radio_button.setChecked(false);
    }

    /**
     * Sets paymentType 2 with the label "DBBL Nexus"; the dbbl radio button is the only one left
     * checked.
     */
    public static void selectDbbl(WalletSelectionFragment walletSelectionFragment) {
        walletSelectionFragment.paymentType = 2;
        walletSelectionFragment.paymentMethod = "DBBL Nexus";
        walletSelectionFragment.mBkashDeliveryRadioButton.setChecked(false);
        walletSelectionFragment.checkorder_rocket_radio_button.setChecked(false);
        walletSelectionFragment.masterCard_radio_button.setChecked(false);
        walletSelectionFragment.amex_radio_button.setChecked(false);
        walletSelectionFragment.visa_radio_button.setChecked(false);
        walletSelectionFragment.dbbl_radio_button.setChecked(true);
    }

    /**
     * Sets paymentType 2 with the label "Master Card" and checks only the Master Card radio
     * button.
     */
    public static void selectMasterCard(WalletSelectionFragment walletSelectionFragment) {
        walletSelectionFragment.paymentType = 2;
        walletSelectionFragment.paymentMethod = "Master Card";
        walletSelectionFragment.mBkashDeliveryRadioButton.setChecked(false);
        walletSelectionFragment.checkorder_rocket_radio_button.setChecked(false);
        walletSelectionFragment.masterCard_radio_button.setChecked(true);
        walletSelectionFragment.amex_radio_button.setChecked(false);
        walletSelectionFragment.visa_radio_button.setChecked(false);
        walletSelectionFragment.dbbl_radio_button.setChecked(false);
    }

    /**
     * Sets paymentType 2 with the label "AMEX" and checks only the AMEX radio button.
     */
    public static void selectAmex(WalletSelectionFragment walletSelectionFragment) {
        walletSelectionFragment.paymentType = 2;
        walletSelectionFragment.paymentMethod = "AMEX";
        walletSelectionFragment.mBkashDeliveryRadioButton.setChecked(false);
        walletSelectionFragment.checkorder_rocket_radio_button.setChecked(false);
        walletSelectionFragment.masterCard_radio_button.setChecked(false);
        walletSelectionFragment.amex_radio_button.setChecked(true);
        walletSelectionFragment.visa_radio_button.setChecked(false);
        walletSelectionFragment.dbbl_radio_button.setChecked(false);
    }

    /**
     * Sets paymentType 2 with the label "VISA" and checks only the VISA radio button.
     */
    public static void selectVisa(WalletSelectionFragment walletSelectionFragment) {
        walletSelectionFragment.paymentType = 2;
        walletSelectionFragment.paymentMethod = "VISA";
        walletSelectionFragment.mBkashDeliveryRadioButton.setChecked(false);
        walletSelectionFragment.checkorder_rocket_radio_button.setChecked(false);
        walletSelectionFragment.masterCard_radio_button.setChecked(false);
        walletSelectionFragment.amex_radio_button.setChecked(false);
        walletSelectionFragment.visa_radio_button.setChecked(true);
        walletSelectionFragment.dbbl_radio_button.setChecked(false);
    }

    /**
     * onActivityResult calls this once for each OK result with request code 1, passing the four
     * intent extras, or 0 for any that is missing.
     */
    public interface WalletResultListener {
        void onRechargeComplete(int resultId, int customerId, int totalAmount, int adcashId);
    }

}
