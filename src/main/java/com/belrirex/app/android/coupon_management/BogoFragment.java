/*
 * Shows the deals of one voucher in a two-column grid inside HomeActivity. onCreateView binds the
 * layout's views and asks for the draw-over-other-apps permission when it is lacking. It then
 * gathers the device id, Firebase token and stored user id, prepares a sorting dialog and a
 * deal-details dialog, and sets the toolbar as the action bar. Last, it sends the first deal
 * request, whose reply is handled by a BogoFetchCallback that holds this fragment; the fields are
 * public, so that callback can reach the fragment's views and lists. onPause and onStop stop
 * serviceIntent whenever one has been set.
 */
package com.belrirex.app.android.coupon_management;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import app.coupon.bogo.BogoFetchCallback;
import app.bogo.BogoDealAdapter;
import app.data.RetrofitSingleton;
import app.network.api.AppConfigApi;
import app.product.model.Product;
import app.analytics.AppPrefs;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BogoFragment extends Fragment {

    @BindView(R.id.toolbarEventFragment)
    public Toolbar toolbar;

    @BindView(R.id.eventTotalCount)
    public LinearLayout mLayoutTotalCount;

    @BindView(R.id.totalNumberOfProductEvent)
    public TextView mTextViewToalCount;

    @BindView(R.id.eventProgressbar)
    public ProgressBar mEventProgressBar;

    @BindView(R.id.eventRecyclerView)
    public RecyclerView mEventRecyclerView;

    @BindView(R.id.sorting)
    public LinearLayout mLinearLayout;

    @BindView(R.id.bogo_progressbar_load_more)
    public ProgressBar mLoadMoreProgressBar;

    public Bundle voucherArgs;
    /**
     * Created empty in onCreateView before the first request is sent.
     */
    public List<Product> bogoItems;
    public int pageNumber;
    public int sortingIndex;
    public Dialog sortingDialog;
    public AlertDialog.Builder alertDialogBuilder;
    public Handler handler;
    public int loadedPage;

    public String androidId;
    public String firebaseId;
    public String userId;


    public AlertDialog voucherDialog;
    public ImageView dealImage, dealCloseButton;
    public TextView dealTitleView, dealPriceView, merchantNameView;
    public LinearLayout merchantAwardLayout;
    public RatingBar merchantRatingBar;


    public String appName;
    public String sanitizedFirebaseId;
    public String appIdKey = "appId", deviceIdKey = "deviceId", firebaseIdKey = "firebaseId", cusIdKey = "cusId";
    public Context context;
    public Intent serviceIntent;
    public BogoDealAdapter dealAdapter;
    public RecyclerView.LayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    public Bundle savedArgs, restoredArgs, savedState;

    public int refreshIntervalMs = 2200;
    public Retrofit apiProvider;
    public int pendingCount;
    public AppConfigApi apiService;
    public String pendingTitle, pendingSubtitle;

    /**
     * The framework recreates fragments through this no-argument constructor, so input must arrive
     * through getArguments, not through constructor parameters.
     */
    public BogoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for later use; it refers to a live context only while the fragment is attached.
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Hides three items of the menu already inflated by the host. If the host menu lacks one
        // of these ids, findItem returns null and the setVisible call on it throws.
        menu.findItem(R.id.wishlistSeletedItem).setVisible(false);
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.cartaddItem).setVisible(false);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bogo, container, false); //Tell the Fragment, which layout to inflate
        // ButterKnife.bind builds BogoFragment_ViewBinding, which fills the @BindView fields; it
        // must run before toolbar, mEventRecyclerView and mLinearLayout are used below.
        ButterKnife.bind(this, view);
        Log.e("checkBogo11", "fgudgu");

        // Ask for the "draw over other apps" permission when it is missing
        try {
            // canDrawOverlays exists only from API 23 (M); below that level the permission is
            // granted at install, so no check is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(getActivity())) {
                    // Opens the system settings screen for this package; the result comes back to
                    // the fragment with request code 1222.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
                    startActivityForResult(intent, 1222);
                }
            }
        } catch (Exception e) {
            // Any failure in this block is only logged, so the rest of the screen still builds.
            Log.e("samBogo", "onCreateView: " + e);
        }

        androidId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        appName = "shopnowapp";
        // getToken may return null when no token has been issued yet; in that case firebaseId
        // falls back to an empty string.
        firebaseId = FirebaseInstanceId.getInstance().getToken();
        if (firebaseId != null) {
            // Replaces every colon, so a token "ab:cd" becomes "ab=cd".
            sanitizedFirebaseId = firebaseId.replaceAll(":", "=");
            firebaseIdKey.concat(sanitizedFirebaseId);
        } else {
            firebaseId = "";
        }


        HashMap<String, Integer> districtInfo = new AppPrefs(getActivity()).getUserAndDistrictIds();
        // If the key is missing, get returns null and String.valueOf yields the text "null"
        // instead of throwing.
        userId = String.valueOf(districtInfo.get("userIdKey"));

        // The results of concat are discarded, so the keys keep their initial values
        appIdKey.concat(appName);
        deviceIdKey.concat(androidId);
        cusIdKey.concat(userId);


        // The arguments must carry the voucherId int read by the request below. If no arguments
        // were set, this is null and that read throws.
        this.voucherArgs = getArguments();
        // The sorting dialog is built here but not shown anywhere in this method.
        sortingDialog = new Dialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        sortingDialog.setContentView(R.layout.layout_sorting_dialog);
        alertDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater taskDialogLayoutInflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because AlertDialog supplies its own container once setView
        // is called.
        View taskDialogLayout = taskDialogLayoutInflater.inflate(R.layout.voucher_deal_details_dialog, null);
        dealImage = taskDialogLayout.findViewById(R.id.voucher_deal_image);
        dealCloseButton = taskDialogLayout.findViewById(R.id.voucher_deal_cross);
        dealTitleView = taskDialogLayout.findViewById(R.id.voucher_deal_product_title);
        dealPriceView = taskDialogLayout.findViewById(R.id.voucher_deal_product_price);
        merchantNameView = taskDialogLayout.findViewById(R.id.voucher_deal_merchant_name);
        merchantAwardLayout = taskDialogLayout.findViewById(R.id.voucher_deal_merchant_award);
        merchantRatingBar = taskDialogLayout.findViewById(R.id.voucher_deal_merchant_rating);

        alertDialogBuilder.setView(taskDialogLayout);
        // create builds the dialog without showing it; the views found above stay reachable
        // through the fields so they can be filled before the dialog is shown.
        voucherDialog = alertDialogBuilder.create();


        // The cast means this fragment must be attached to a HomeActivity; any other host causes a
        // ClassCastException.
        final HomeActivity activity = (HomeActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Retrofit instance for the "apiBase" entry in RetrofitSingleton, turned into an
        // AppConfigApi client on the next line.
        apiProvider = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        apiService = apiProvider.create(AppConfigApi.class);
        // Created on the main thread during onCreateView, so it posts to the main looper.
        handler = new Handler();
        bogoItems = new ArrayList<>();
        // Sets up two columns. The manager is stored as a general LayoutManager, then cast back to
        // GridLayoutManager to install it.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        GridLayoutManager layoutManager = (GridLayoutManager) gridLayoutManager;
        mEventRecyclerView.setLayoutManager(layoutManager);

        // enqueue returns at once, and Retrofit later calls BogoFetchCallback on the main thread.
        // getInt yields 0 when voucherId is absent from the bundle.
        apiService.getDealsByVoucher(voucherArgs.getInt("voucherId"),
                0, 20, 0, 0, 0)
                .enqueue(new BogoFetchCallback(this));


        // Setting a listener also makes the sorting row clickable, but the click itself does
        // nothing.
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        Log.e("getBOGOOOO54656", "hfvyffyffy");
        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        // serviceIntent stays null unless some code sets it; stopService on a service that is not
        // running simply returns false.
        if (serviceIntent != null) {
            getActivity().stopService(serviceIntent);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Runs after onPause, so if the service was already stopped there, this second stopService
        // just returns false.
        if (serviceIntent != null) {
            getActivity().stopService(serviceIntent);
        }
    }

    @Override
    public void onDestroy() {
        // Only the framework's own teardown runs here; no field is released.
        super.onDestroy();

    }
}
