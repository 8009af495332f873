/*
 * A screen where a signed-in user converts loyalty points into cash balance. onCreateView binds
 * the views, reads the limits and the login state, and may call refreshPoints. refreshPoints
 * stores the balance and point counts in static fields. It then either fetches the rate chart
 * through fetchPointRate or reuses the cached pointRateInfo through updateRateData, which fills
 * rateChart and the convertible-points views. The text watcher and the convert button price the
 * typed points with getRateForPoints and check the balance ceiling and the base-point floor before
 * a confirmation dialog hands the points and amount to ConvertPointsDialogListener. onAttach must
 * run first because every later step uses the stored context.
 */
package com.belrirex.app.android.my_ajker_deal;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrirex.app.android.R;
import com.belrirex.app.android.belrirex_wallet.WalletActivity;
import com.belrirex.app.android.authentication.SignInNewActivity;
import com.belrirex.app.android.home.HomeActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.analytics.ConfigPrefs;
import app.analytics.PriceFormatter;
import app.checkout.web.HomeMainFragment;
import app.data.RetrofitSingleton;
import app.network.api.ApiService2;
import app.network.client.AudioRecorder;
import app.order.status.adapter.PointRateChartAdapter;
import app.remote.model.CashConversionRateChart;
import app.remote.model.TransactionRequest;
import app.belrirex.ui.listeners.ConvertPointsDialogListener;
import app.belrirex.ui.listeners.PointBalanceCallback;
import app.belrirex.ui.listeners.PointConversionCancelClickListener;
import app.belrirex.ui.listeners.PointConversionOtpListener;
import app.belrirex.ui.listeners.PointConversionDialogDismissListener;
import app.belrirex.ui.listeners.PointConversionDialogIgnoreListener;
import app.belrirex.ui.listeners.PointConversionDismissClickListener;
import app.belrirex.ui.listeners.PointConversionOkListener;
import app.belrirex.ui.listeners.PointDataCallback;


import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Its public fields are shared with the listener classes that receive this fragment, so renaming
 * or retyping one affects those classes too.
 */
public class BelriRexPointConversionFragment extends Fragment {
    public View rootView;
    public RecyclerView rateRecycler;
    public Button convertButton,loginButton;
    public Toolbar toolbar;
    public ImageView convertIcon;
    public TextView totalConvertText;
    /**
     * pointControl is the balance ceiling: a conversion passes only while presentBalance plus the
     * converted amount stays at or below it. basePoint is the number of points that must remain,
     * so only points above it can be converted.
     */
    public int pointControl,basePoint;
    public int points;
    public EditText pointInput;
    public TextView pointRateText;
    public LinearLayout convertLayout,akniConvertLayout,armatroConvertLayout,referLayout,pointStatementLayout;
    public Double pointRate = 0.0;
    public int amount = 0;
    public int configPoint;
    /**
     * The tier rows from the latest rate response; null until updateRateData runs, and
     * getRateForPoints returns 0.0 while it is null.
     */
    public List<CashConversionRateChart.PointRate> rateChart;
    public TextView totalAmountText;
    public LinearLayout balanceStatementLayout,conversionLayout;
    public TextView presentBalanceText;
    public TextView rulesLink;
    public Context context;
    public TextView dynamicTaka,dynamicPoint,greedyDynamicPoint,basePointText;
    public String pendingMessage = "";
    public Dialog verifyDialog;
    public Bundle args;
    public SwipeRefreshLayout swipeRefresh;
    public AppBarLayout appBar;
    /**
     * The cash value of the typed points, set by the text watcher and the convert button and
     * checked against pointControl.
     */
    public int totalAmount;
    public ConfigPrefs configPrefs;
    /**
     * Static, so it is shared by every instance of this fragment; -1 marks that refreshPoints has
     * not yet run, and the convert icon and button do nothing until it changes.
     */
    public static int presentBalance=-1;
    /**
     * When true, refreshPoints drops the cached pointRateInfo so that a new fetch happens; only
     * the fetch branch of refreshPoints sets it back to false.
     */
    public static boolean forceRefresh;
    /**
     * Static and overwritten by each refreshPoints call; availablePoints drives the base-point
     * checks and customerId is sent with the rate request.
     */
    public static int availablePoints,customerId;
    public CashConversionRateChart pointRateInfo;
    /**
     * Set only by updateRateData as availablePoints minus basePoint; the convert button rejects
     * any typed amount above it.
     */
    public static int maxConvertible;
    public int dynamicAmount;
    public LinearLayout pointMainLayout;
    public AppPrefs appPrefs;
    public HashMap<String,Integer> userInfo;


        @Override
        public void onAttach(@NonNull Context context) {
            // The context is kept here because onCreateView and onActivityCreated, which run after
            // attach, build prefs and dialogs from it.
            super.onAttach(context);
            this.context = context;
        }

        // rules dialog
    public Dialog rulesDialog;
    // progress dialog
    public ProgressDialog progressDialog;
    // progress bar
    public ProgressBar rulesProgress;
    // list view
    public ListView rulesListView;
    // rules array list
    public ArrayList<String> rulesList;
    // alert dialog builder
   public AlertDialog.Builder alertBuilder;
    // firebase database
    public FirebaseDatabase database;
    // firebase database reference
    public DatabaseReference rulesRef;
    public Retrofit retrofit;
    public ApiService2 apiService;
    private static final String TAG_APIS = "apiBase";


    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A Retrofit instance keyed by TAG_APIS; fetchPointRate rebuilds the same pair before each
        // request.
        retrofit = RetrofitSingleton.getRetrofit(context,TAG_APIS);
        apiService = retrofit.create(ApiService2.class);
        args = this.getArguments();

        // The toolbar becomes the action bar only when arguments were passed in; the cast assumes
        // the host activity is HomeActivity.
        if (args!=null){
            ((HomeActivity) context).setSupportActionBar(toolbar);
            ActionBar actionBar = ((HomeActivity) context).getSupportActionBar();

            if (actionBar != null) {
                appBar.setVisibility(View.VISIBLE);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }

        }

        // click listener
        convertIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // presentBalance stays -1 until refreshPoints has run, so taps before the first
                // load are ignored.
                if (presentBalance!=-1){
                    boolean isVerify = true;
                    SharedPreferences verifyPerf = context.getSharedPreferences("UserVrification", Context.MODE_PRIVATE);
                    int verifyKEy = verifyPerf.getInt("userVerify", 0);
                    // Any stored value other than 1, including the default 0 when the key is
                    // absent, opens the verify dialog and skips the panel toggle; its close and
                    // verify buttons get this fragment through their listeners.
                    if (verifyKEy != 1) {
                        isVerify = false;
                        verifyDialog = new Dialog(context, R.style.MyAlertDialogTheme);
                        verifyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        verifyDialog.setContentView(R.layout.user_verify_alert);
                        verifyDialog.setCancelable(false);
                        Button alertVerifyBtn = (Button) verifyDialog.findViewById(R.id.alertVerifyBtn);
                        ImageView closeDialog = (ImageView) verifyDialog.findViewById(R.id.dialoge_close);
                        TextView mobileNoVerifyTv = (TextView) verifyDialog.findViewById(R.id.mobile_no_verify_tv);
                        mobileNoVerifyTv.setText("পয়েন্ট থেকে টাকায় Convert করতে আপনার মোবাইল নাম্বারটি ভেরিফাই করতে হবে");
                        closeDialog.setOnClickListener(new PointConversionDismissClickListener(BelriRexPointConversionFragment.this));
                        alertVerifyBtn.setOnClickListener(new PointConversionOtpListener(BelriRexPointConversionFragment.this));
                        verifyDialog.show();
                    }
                    if(isVerify){
                        // The panel toggles only while the balance is strictly below pointControl;
                        // with pointControl 1000 and presentBalance 1000 the message dialog is
                        // shown instead.
                        if (presentBalance < pointControl) {
                            if (convertLayout.getVisibility() == View.VISIBLE) {
                                convertLayout.setVisibility(View.GONE);
                                hideKeyboard();
                            } else {
                                convertLayout.setVisibility(View.VISIBLE);

                            }
                        } else {

                            showMessageDialog(BelriRexPointConversionFragment.this,context, "আপনার ব্যালেন্স " + PriceFormatter.format("" + pointControl) + " এর বেশি হলে পয়েন্ট কনভার্ট করতে পারবেন না ।");
                        }
                    }



                }

            }
        });
        // underline text
        rulesLink.setPaintFlags(rulesLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // rules link click event
        rulesLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ad point rules dialog
                rulesDialog = new Dialog(context);
                // rules progress bar
                rulesProgress = new ProgressBar(context);
                // initialize rules dialog
                rulesDialog = new Dialog(requireActivity(), R.style.MyAlertDialogTheme);
                // no title
                rulesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // rules dialog view
                rulesDialog.setContentView(R.layout.dialoge_ad_point_point_getting_rules);
                // background
                rulesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.LTGRAY));
                // get database instance
                database = FirebaseDatabase.getInstance();
                // database reference
                rulesRef = database.getReference("PointConversionRule").child("PointConversionRulesList");
                // dismiss button
                ImageView btnCancel = rulesDialog.findViewById(R.id.point_dialogue_btn_cancel);
                // set dismiss button background
                btnCancel.setBackground(AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_vec_cross));
                // rules list view
                rulesListView = rulesDialog.findViewById(R.id.point_dialogue_lv);
                // rules progress bar
                rulesProgress = rulesDialog.findViewById(R.id.rules_looder);
                // dismiss button click
                btnCancel.setOnClickListener(new PointConversionCancelClickListener(BelriRexPointConversionFragment.this));
                // rules array list
                rulesList = new ArrayList<>();
                new ArrayList<>();
                // load rules
                rulesRef.addValueEventListener(new PointDataCallback(BelriRexPointConversionFragment.this));
                // rules dialog show
                rulesDialog.show();
            }
        });
        // refer layout click event
        referLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReferralShareFragment profileFrg = new ReferralShareFragment();

                androidx.fragment.app.FragmentManager fManager = requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fmFragmentTransaction = fManager.beginTransaction();
                // This replaces the content of containerHome and adds the transaction to the back
                // stack, so Back returns to this screen.
                fmFragmentTransaction.replace(R.id.containerHome, profileFrg);
                fmFragmentTransaction.addToBackStack("ReferralShareFragment");
                fmFragmentTransaction.commit();
                RetrofitSingleton.hideKeyboard(BelriRexPointConversionFragment.this);
                AnalyticsTracker.logEvent(context, "ReferShare-PointConversion");

                hideKeyboard();

            }
        });


        balanceStatementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireContext(), WalletActivity.class));

                RetrofitSingleton.hideKeyboard(BelriRexPointConversionFragment.this);
                AnalyticsTracker.logEvent(context, "CashStatement");
                hideKeyboard();

            }
        });
        pointStatementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The request carries the signed-in user id, the "customer" key and fixed values,
                // and BelriRexPointFragment.newInstance receives it.
                TransactionRequest transactionRequest = new TransactionRequest(appPrefs.getUserId(),"customer",0,20,
                        "","","","desc",0,0);
                androidx.fragment.app.FragmentManager fManager = requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fmFragmentTransaction = fManager.beginTransaction();
                fmFragmentTransaction.replace(R.id.containerHome, BelriRexPointFragment.newInstance(transactionRequest));
                fmFragmentTransaction.addToBackStack("BelriRexPointFragment");
                fmFragmentTransaction.commit();
                RetrofitSingleton.hideKeyboard(BelriRexPointConversionFragment.this);

                AnalyticsTracker.logEvent(context, "PointStatement");
                hideKeyboard();
            }
        });
        conversionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the main layout only closes an open convert panel; it never opens it.
                if (convertLayout.getVisibility() == View.VISIBLE) {
                    convertLayout.setVisibility(View.GONE);
                    hideKeyboard();
                }
            }
        });
        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The text is parsed as a double and cast to int, which truncates, so "150.9"
                    // gives 150. For empty or non-numeric text the parse throws, and the catch
                    // below zeroes points but leaves totalAmount from the previous computation.
                    amount = (int) Double.parseDouble(pointInput.getText().toString());
                    points = amount;
                    Double rate = getRateForPoints(points);
                    // With a chart row 100–500 at 0.5, 150 points give (int)(0.5 × 150) = 75.
                    amount = (int) (rate * points);
                    totalAmount = amount;

                } catch (Exception e) {
                    points = 0;

                }
                // The checks run from outside in: balance ceiling, base-point floor, non-zero
                // input, maxConvertible, then a final positive check. Each failure shows its own
                // message.
                if(presentBalance != -1){

                    // Example: pointControl 1000, presentBalance 900 and totalAmount 75 give 975,
                    // which passes. totalAmount 150 gives 1050, which fails, and the dialog below
                    // quotes 1000 − 900 = 100.
                    if(pointControl >= (presentBalance+totalAmount)){
                        if(availablePoints>basePoint){
                            // A typed value outside every chart row has rate 0.0, so totalAmount
                            // becomes 0 and this branch rejects it even when points is non-zero.
                            if(points != 0 && totalAmount !=0){
                                if(points<=maxConvertible){
                                    // A negative entry passes the outer checks, since it is
                                    // non-zero and below maxConvertible, and is stopped here by
                                    // points > 0.
                                    if (availablePoints > basePoint && points>0) {
                                        alertBuilder = new AlertDialog.Builder(requireContext());
                                        String message = "আপনি কি <font color='#0080C8'>" + PriceFormatter.format(points) + "</font> \"আজকেরডিল\" পয়েন্ট টাকায় Convert করতে চান?";
                                        alertBuilder.setTitle(Html.fromHtml(message));
                                        alertBuilder.setCancelable(false);
                                        // The listener receives the point count and the cash
                                        // amount computed above; both are captured now, so later
                                        // edits to the input do not change this confirmation.
                                        alertBuilder.setPositiveButton("হ্যাঁ", new ConvertPointsDialogListener(BelriRexPointConversionFragment.this,points,totalAmount));
                                        alertBuilder.setNegativeButton("না", new PointConversionDialogIgnoreListener(BelriRexPointConversionFragment.this));
                                        alertBuilder.show();

                                    } else {
                                        Toast.makeText(requireContext(), "সর্বনিম্ন ব্যবহারযোগ্য পয়েন্ট ২০০ হতে হবে", Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    Toast.makeText(requireContext(), "আপনার মোট ব্যবহারযোগ্য পয়েন্ট এর বেশি Convert করতে পারবেন না", Toast.LENGTH_SHORT).show();
                                }

                            }else {
                                Toast.makeText(requireContext(), "সঠিক সংখ্যা লিখুন", Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            // The shortfall is basePoint + 1 − availablePoints, because the
                            // earlier check needs availablePoints strictly above basePoint; with
                            // basePoint 200 and 150 points the message asks for 51 more.
                            Toast.makeText(requireContext(),
                                    "আর " + PriceFormatter.format("" + ((basePoint + 1) - availablePoints))
                                            + " পয়েন্ট যোগ করলে টাকায় Convert করতে পারবেন", Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        showMessageDialog(BelriRexPointConversionFragment.this, context, "আপনি এই মুহূর্তে " + PriceFormatter.format("" + (pointControl - (presentBalance))) + " টাকার বেশি পয়েন্ট কনভার্ট করতে পারবেন না ।");

                    }
                }

            }
        });
        // swipe refresh
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Signed-out users get no reload; the spinner is just stopped so it does not stay
                // visible.
                if(appPrefs.isLoggedIn()){
                    // refreshPoints takes the config point count as its first argument, which
                    // becomes availablePoints, and the config balance as its second, which becomes
                    // presentBalance.
                    refreshPoints(configPrefs.getConfigPoint() ,configPrefs.getConfigBalance());
                }else {
                    SwipeRefreshLayout swipeRefreshLayout = swipeRefresh;
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

            }
        });
        // point edit text
        pointInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // This watcher also fires when updateRateData or showConvertSuccess set the text,
                // so those programmatic writes also recompute totalAmount.
                if(!s.toString().isEmpty()){
                    try {

                        points = (int) Double.parseDouble(s.toString());
                        // Before the first rate response rateChart is null, so points is updated
                        // but the amount and rate views stay as they are.
                        if (rateChart != null) {
                            Double rate = getRateForPoints(points);
                            amount = (int) (rate * points);
                            totalAmount = amount;

                            // The rate shown is the one for the typed amount's tier, replacing the
                            // rate updateRateData computed for the whole balance.
                            totalAmountText.setText(PriceFormatter.format(PriceFormatter.format(totalAmount) + "৳"));
                            pointRateText.setText(PriceFormatter.format(rate + "৳"));
                        }
                    } catch (Exception e) {
                        points = 0;
                    }
                }
                else {
                    // Clearing the box zeroes points and resets both views, but totalAmount keeps
                    // its last value.
                    points = 0;
                    totalAmountText.setText(PriceFormatter.format("0৳"));
                    pointRateText.setText(PriceFormatter.format("0.0৳"));

                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 720 is the request code the login button passes to startActivityForResult, so this
        // branch handles the return from the sign-in screen.
        if(requestCode==720 && resultCode==Activity.RESULT_OK){
            // HomeMainFragment.pointCounterText is a static view updated directly from here; it is
            // hidden when fewer than one point is stored.
            if (configPrefs.getConfigPoint()<1){
                HomeMainFragment.pointCounterText.setVisibility(View.GONE);
            }else {
                HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
                HomeMainFragment.pointCounterText.setText(""+PriceFormatter.format(configPrefs.getConfigPoint()));
            }
            if(appPrefs.isLoggedIn() && basePoint !=0){
                Log.e("responseBodyss",""+configPrefs.getConfigPoint());
                if (configPrefs.getConfigPoint()<1){
                    HomeMainFragment.pointCounterText.setVisibility(View.GONE);
                }else {
                    HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
                    HomeMainFragment.pointCounterText.setText(""+PriceFormatter.format(configPrefs.getConfigPoint()));
                }
                // Clearing the cached rate info forces refreshPoints to take the fetch path, so
                // the newly signed-in user's chart is requested.
                pointRateInfo=null;
                refreshPoints(configPrefs.getConfigPoint() ,configPrefs.getConfigBalance());

            }

        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded guards against calls before attach, when appPrefs and the views are not yet set
        // up.
        if (isVisibleToUser) {
            if (isAdded()) {
                if(appPrefs.isLoggedIn() && basePoint !=0){
                    refreshPoints(configPrefs.getConfigPoint() ,configPrefs.getConfigBalance());
                }

            }
        }
    }

    public BelriRexPointConversionFragment() {
    }


    public final void showConvertSuccess(int totalPoint, int totalAmount) {
        alertBuilder = new AlertDialog.Builder(context);
        // The point views reload before the success dialog opens, and setting the input to "0"
        // triggers the text watcher, which computes the rate and amount for zero points.
        refreshPoints(configPrefs.getConfigPoint() ,configPrefs.getConfigBalance());
        pointInput.setText("0");
        convertLayout.setVisibility(View.GONE);

        alertBuilder.setTitle("অভিনন্দন !");
        String message = "আপনার <font color='#0080C8'>" + PriceFormatter.format(totalPoint) + " </font> \"আজকেরডিল\" পয়েন্ট <font color='#f05a2b'>" + PriceFormatter.format("" + totalAmount) + "</font> টাকায় Convert হয়েছে";
        alertBuilder.setMessage(Html.fromHtml(message));
        hideKeyboard();
        alertBuilder.setNegativeButton("ঠিক আছে", new PointConversionDialogDismissListener(this));
        AlertDialog dialog = alertBuilder.show();

        // The colour and underline are applied to the button fetched by BUTTON_POSITIVE from the
        // shown dialog.
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        negativeButton.setTextColor(Color.parseColor("#ff9e9e9e"));
        negativeButton.setPaintFlags(negativeButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }

    public final void fetchPointRate(int cusId, String userKey, int points) {
        retrofit = RetrofitSingleton.getRetrofit(context,TAG_APIS);
        apiService = retrofit.create(ApiService2.class);

        // The request is enqueued asynchronously with the customer id, the "customer" key and the
        // point count. PointBalanceCallback gets this fragment to handle the reply off the calling
        // path.
        apiService.convertPoints(cusId, userKey,points).enqueue(new PointBalanceCallback(this));
    }
    public final Double getRateForPoints(double points) {
        // Anything below one point is priced at 0.0 without looking at the chart.
        if (points < 1) return 0.0;
        if (rateChart != null) {
            // A linear scan returns the pointPerPrice of the first row whose inclusive range holds
            // the value. With rows 1–999 at 0.25 and 1000–4999 at 0.5, 999 gives 0.25, 1000 gives
            // 0.5 and 5000 falls through to 0.0.
            for (int i = 0; i < rateChart.size(); i++) {
                if (points >= rateChart.get(i).getMinPoints() && points <= rateChart.get(i).getMaxPoints()) {
                    return rateChart.get(i).getPointPerPrice().doubleValue();
                }
            }
        } else {
            return 0.0;
        }
        return 0.0;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ajker_deal_point_conversion, container, false);
        conversionLayout = (LinearLayout)rootView.findViewById(R.id.main_lay_point_conversion);
        convertButton = rootView.findViewById(R.id.btn_convert2);
        toolbar =rootView.findViewById(R.id.toolbarforAjkerPoint);
        totalConvertText = rootView.findViewById(R.id.tv_total_convert);
        pointInput = rootView.findViewById(R.id.et_point_amount_manually);
        pointRateText = rootView.findViewById(R.id.tv_point_rate_manually);
        totalAmountText = rootView.findViewById(R.id.tv_total_point_manually_root);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.point_swipe_lay);
        rulesLink = rootView.findViewById(R.id.tv_point_getting_rules);
        rateRecycler = rootView.findViewById(R.id.rv_point_rate_chart);
        appBar = rootView.findViewById(R.id.point_app_bar);
        dynamicTaka = rootView.findViewById(R.id.dynamic_taka);
        dynamicPoint = rootView.findViewById(R.id.dynamic_point);
        greedyDynamicPoint = rootView.findViewById(R.id.greedy_dynamic_point);
        convertIcon = rootView.findViewById(R.id.btn_convert);
        convertLayout = rootView.findViewById(R.id.root_convert_lay);
        akniConvertLayout = rootView.findViewById(R.id.akni_convert_lay);
        armatroConvertLayout = rootView.findViewById(R.id.armatro_convert_lay);
        referLayout = rootView.findViewById(R.id.point_refar_lay);
        balanceStatementLayout = rootView.findViewById(R.id.balance_statement_lay);
        pointStatementLayout = rootView.findViewById(R.id.point_statement_lay);
        presentBalanceText = rootView.findViewById(R.id.present_balance);
        basePointText = rootView.findViewById(R.id.dynamic_base_point_tv);
        pointMainLayout = rootView.findViewById(R.id.point_main_layout);
        loginButton = rootView.findViewById(R.id.point_login_btn);
        RetrofitSingleton.hideKeyboard(BelriRexPointConversionFragment.this);
        // configPrefs is built here from the context stored in onAttach, and refreshPoints below
        // depends on it.
        configPrefs = new ConfigPrefs(context);
        configPoint = configPrefs.getConfigPoint();
        // Both limits are read once per view creation from AudioRecorder.requestHelper. A
        // basePoint of 0 disables the automatic refreshes in this method, setUserVisibleHint and
        // onActivityResult.
        pointControl = AudioRecorder.requestHelper.getOfPointControl();
        basePoint = AudioRecorder.requestHelper.getOfBasePoint();
        basePointText.setText(PriceFormatter.format(AudioRecorder.requestHelper.getOfBasePoint()));

        appPrefs = new AppPrefs(requireActivity());
        userInfo = appPrefs.getUserAndDistrictIds();
        // The value is unboxed from the map into the static customerId; refreshPoints later
        // overwrites it with appPrefs.getUserId().
        customerId = userInfo.get("userIdKey");
        Log.e("cusId",""+customerId);

        // Signed-out users see only the login button, whose result returns through
        // onActivityResult with request code 720.
        if (appPrefs.isLoggedIn()){
            pointMainLayout.setVisibility(View.VISIBLE);
        }else {
            pointMainLayout.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intnet = new Intent(requireActivity(), SignInNewActivity.class);
                    startActivityForResult(intnet,720);
                }
            });
        }

        // A fragment visible at creation refreshes here, because setUserVisibleHint may have run
        // before attach when isAdded was still false.
        if(getUserVisibleHint()){
            if(appPrefs.isLoggedIn() && basePoint !=0){
                customerId = appPrefs.getUserId();
                refreshPoints(configPrefs.getConfigPoint() ,configPrefs.getConfigBalance());
            }

        }

        return rootView;
    }
    public final void hideKeyboard() {
        try {
            RetrofitSingleton.hideKeyboard(BelriRexPointConversionFragment.this);
            InputMethodManager inputManager = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when nothing has focus; the resulting exception is
            // swallowed, so the call is a no-op then.
            inputManager.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }
    public final void updateRateData(CashConversionRateChart pointsInfo, int totalBalance) {
        // rateChart is stored first because getRateForPoints, used just below, reads it.
        rateChart = pointsInfo.getPointRateChart();
        // pointRate is the tier rate for totalBalance, which refreshPoints passes as the config
        // point count.
        pointRate = getRateForPoints(totalBalance);
        pointRateText.setText(PriceFormatter.format(pointRate + "৳"));
        int tPoint = pointsInfo.getPointRate().getTotalPoint();
        totalConvertText.setText("" + PriceFormatter.format(tPoint));
        if (availablePoints > 0) {
            if (availablePoints > basePoint) {
                // Example: 1200 points with basePoint 200 give maxConvertible 1000.
                maxConvertible = availablePoints - basePoint;
                // amount is first priced at the rate for the whole balance, then replaced with the
                // rate for maxConvertible's own tier. With rows 1–999 at 0.25 and 1000+ at 0.5,
                // 1100 points and basePoint 200 give 900 × 0.5 = 450 first, then 900 × 0.25 = 225.
                amount = (int) (pointRate * maxConvertible);
                totalAmountText.setText(PriceFormatter.format(PriceFormatter.format(amount)+"৳"));
                Log.e("dfgdfgfdg",basePoint+" "+maxConvertible+" "+pointRate+" "+totalBalance);
                dynamicAmount = (int) (getRateForPoints(maxConvertible) * maxConvertible);
                amount =dynamicAmount;
                // Writing the input runs the text watcher, which overwrites totalAmountText with
                // the maxConvertible-tier amount, 225 in the example above.
                pointInput.setText("" + maxConvertible);
                akniConvertLayout.setVisibility(View.VISIBLE);
                armatroConvertLayout.setVisibility(View.GONE);
                dynamicTaka.setText("৳"+PriceFormatter.format(dynamicAmount));
                // This label uses the server's total point count minus basePoint, not
                // availablePoints.
                dynamicPoint.setText("" + PriceFormatter.format(""+PriceFormatter.format(pointsInfo.getPointRate().getTotalPoint() - basePoint)));
            } else {
                pointInput.setText("0");
                akniConvertLayout.setVisibility(View.GONE);
                armatroConvertLayout.setVisibility(View.VISIBLE);
                // It shows the same shortfall formula as the convert button, for example basePoint
                // 200 and 150 points give 51.
                greedyDynamicPoint.setText(PriceFormatter.format("" + ((basePoint + 1) - availablePoints)));
            }
        } else {
            // With zero or negative points both hint layouts are hidden and the input is left as
            // it was.
            akniConvertLayout.setVisibility(View.GONE);
            armatroConvertLayout.setVisibility(View.GONE);
        }
        try {
            // The adapter gets a snapshot of the current points, rate and limits; the next
            // updateRateData call builds a new adapter, and exceptions while building it are
            // swallowed.
            PointRateChartAdapter rateChartAdapter = new PointRateChartAdapter(pointsInfo.getPointRateChart(), context, availablePoints, pointRate,customerId,basePoint,pointControl);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            rateRecycler.setLayoutManager(layoutManager);
            rateRecycler.setAdapter(rateChartAdapter);
            rateChartAdapter.listener = new PointChartListener();
        } catch (Exception e) {
        }
    }

    /**
     * The chart adapter's click listener, installed by updateRateData, with a reference to the
     * enclosing fragment in outer.
     */
    public class PointChartListener implements PointRateChartAdapter.ChartListener {
        public final BelriRexPointConversionFragment outer = BelriRexPointConversionFragment.this;

        /**
         * The adapter supplies the tapped row's point value and a double; this implementation
         * makes no change to the fragment.
         */
        public void onChartItemClick(int points, double needText) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The keyboard is dismissed on pause; a missing focused view raises an exception that
            // is caught and printed.
            InputMethodManager inputManager = (InputMethodManager)
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Static so that listener classes can show a message with an OK button;
     * PointConversionOkListener receives the fragment passed in.
     */
    public static void showMessageDialog(BelriRexPointConversionFragment pointConversionFragment,Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog.Builder b = builder.setMessage(message).setPositiveButton("ঠিক আছে", new PointConversionOkListener(pointConversionFragment));
        b.show();
    }


    /**
     * The first argument becomes availablePoints and the second presentBalance. This method also
     * shows the main layout and hides the login button, so it is only called for signed-in users.
     */
    public final void refreshPoints(int balance,int points){
        customerId = appPrefs.getUserId();
        pointMainLayout.setVisibility(View.VISIBLE);
        loginButton.setVisibility(View.GONE);
        // forceRefresh is only read here; it throws away the cached chart so the branch below
        // fetches again.
        if(forceRefresh){
            pointRateInfo = null;
            Log.e("RefreshPointTable",balance+" "+points);

        }else {
            Log.e("RefreshPointTable",balance+" else "+points);
        }
        // Assigning presentBalance here lifts the -1 sentinel and enables the convert icon and
        // button.
        presentBalance = points;
        presentBalanceText.setText(PriceFormatter.format(points));

        availablePoints=balance;
        // The home screen counter is hidden below one point and otherwise shows the formatted
        // count.
        if (availablePoints<1){
            HomeMainFragment.pointCounterText.setVisibility(View.GONE);
        }else {
            HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
            HomeMainFragment.pointCounterText.setText(""+PriceFormatter.format(availablePoints));
        }
        // Without cached info a fetch starts and the swipe spinner is left running; with cached
        // info the spinner is stopped and the views are rebuilt at once.
        if(pointRateInfo == null){
            forceRefresh = false;
            fetchPointRate(customerId, "customer", availablePoints);
            Log.e("lanceFromLog","new method called null");

        }
        else {
            SwipeRefreshLayout swipeRefreshLayout = swipeRefresh;
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The cached chart is re-applied with the config point count, which sets pointRate,
            // maxConvertible and the input text again.
            updateRateData(pointRateInfo, configPrefs.getConfigPoint());
            Log.e("lanceFromLog","new method called not null");

        }
    }

}
