/*
 * Shows the deals of a voucher in a two-column grid, and loads the first batch from the network
 * when its view is created. onAttach stores the context first. onCreate turns on options-menu
 * callbacks, and onCreateView then does all of the setup in order. That setup binds the views and
 * reads a device id, a Firebase token and a stored user id. It also builds a sorting dialog and a
 * deal-detail AlertDialog, and installs the toolbar as the host activity's action bar. Finally it
 * sends an asynchronous deals request for the "voucherId" argument. The response goes to a
 * BtGoFetchCallback holding this fragment, which is why many fields are public.
 */
package com.belrirex.app.android.coupon_management;

import androidx.appcompat.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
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

import app.analytics.AppPrefs;
import app.coupon.bogo.BtGoFetchCallback;
import app.bogo.BogoAdapter;
import app.brivatro.theme.ThemeColors;
import app.data.RetrofitSingleton;
import app.network.api.AppConfigApi;
import app.product.model.Product;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows the deals of a voucher in a two-column grid.
 **/
public class BT_GO_Fragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView. These fields are null before that call.
     */
    @BindView(R.id.toolbarEventFragment)
    public Toolbar toolbar;
    @BindView(R.id.eventRecyclerView)
    public RecyclerView mEventRecyclerView;
    @BindView(R.id.eventProgressbar)
    public ProgressBar mEventProgressBar;
    @BindView(R.id.bogo_progressbar_load_more)
    public ProgressBar mLoadMoreProgressBar;

    @BindView(R.id.eventTotalCount)
    public LinearLayout mLayoutTotalCount;
    @BindView(R.id.totalNumberOfProductEvent)
    public TextView mTextViewToalCount;
    @BindView(R.id.sorting)
    public LinearLayout mLinearLayout;

    public Context context;
    /**
     * Set to a two-column GridLayoutManager in onCreateView.
     */
    public RecyclerView.LayoutManager eventLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    public BogoAdapter eventAdapter;
    /**
     * Created empty in onCreateView, before the deals request is sent.
     */
    public List<Product> events;
    public Retrofit retrofitBuilder;
    public AppConfigApi apiService;
    public Dialog sortingDialog;

    public int itemCount;
    public Handler handler;

    public Bundle extras;
    public int eventId;

    public int pageCount;
    public int currentPage;
    public String pageKey;
    public String sortKey;

    public int requestCode = 3300;
    public final ThemeColors pendingClicks = new ThemeColors();
    /**
     * Only arguments is assigned in this class. It receives getArguments() in onCreateView.
     */
    public Bundle arguments, cachedArgs, restoredState, pendingArgs, tempBundle;
    public String firebaseToken;
    public String androidId, firebaseIdValue, userId;
    public Intent serviceIntent;
    public String appName;
    /**
     * These are plain key names for the device, app, Firebase and customer ids.
     */
    public String appIdKey = "appId", deviceIdKey = "deviceId", firebaseIdKey = "firebaseId", cusIdKey = "cusId";

    public ImageView dealImage, dealCrossButton;
    public TextView dealProductTitle, dealProductPrice, dealMerchantName;
    public LinearLayout merchantAward;
    public RatingBar merchantRating;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog alertDialog;

    @Override
    public void onPause() {
        // marks the lifecycle callback as handled
        super.onPause();
        // Stops the service only if serviceIntent has been set. onStop repeats the same check so
        // that either callback can end the service.
        if (serviceIntent != null)
            getActivity().stopService(serviceIntent);
    }

    @Override
    public void onStop() {
        // marks the lifecycle callback as handled
        super.onStop();
        if (serviceIntent != null)
            getActivity().stopService(serviceIntent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public BT_GO_Fragment() {
        // Required empty public constructor.
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu below would not be invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Hides three items that the host's menu must already contain. findItem returns null for a
        // missing id, and the setVisible call would then throw.
        menu.findItem(R.id.wishlistSeletedItem).setVisible(false);
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.cartaddItem).setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        View view = inflater.inflate(R.layout.fragment_bogo, container, false);

        // Must run before any @BindView field is used, including toolbar, mEventRecyclerView and
        // mLinearLayout further down.
        ButterKnife.bind(this, view);


        try {
            // Settings.canDrawOverlays exists only from API 23. Older devices skip the permission
            // prompt entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (!Settings.canDrawOverlays(getActivity())) {
                    Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
                    // Opens the system overlay-permission screen for this package with request
                    // code 1222. Any exception from this block is swallowed, so setup continues.
                    startActivityForResult(myIntent, 1222);
                }
            }
        }catch (Exception e){}

        androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        appName = "sampleshopapp";
        // The token can be null, for example before registration finishes. In that case
        // firebaseToken becomes an empty string and firebaseIdValue stays null.
        firebaseToken = FirebaseInstanceId.getInstance().getToken();
        if (firebaseToken != null) {
            // Swaps every colon for an equals sign, so "ab:cd" becomes "ab=cd".
            firebaseIdValue = firebaseToken.replaceAll(":", "=");
            firebaseIdKey.concat(firebaseIdValue);
        } else {
            firebaseToken = "";
        }


        final AppPrefs appPrefs = new AppPrefs(getActivity());

        final Map<String, ?> user = appPrefs.getUserAndDistrictIds();
        // String.valueOf turns a missing "userIdKey" entry into the text "null" rather than
        // throwing.
        userId = String.valueOf(user.get("userIdKey"));


        appIdKey.concat(appName);
        deviceIdKey.concat(androidId);
        cusIdKey.concat(userId);


        // The sorting dialog is built once per view creation, using the sorting layout and an
        // AppCompat dialog style.
        sortingDialog = new Dialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        sortingDialog.setContentView(R.layout.layout_sorting_dialog);
        arguments = getArguments();

        dialogBuilder = new AlertDialog.Builder(getActivity());
        // Inflated with no parent, because the view becomes the content of the AlertDialog built
        // below. The detail fields are looked up in this view, not in the fragment's layout.
        View detailView = getActivity().getLayoutInflater().inflate(R.layout.voucher_deal_details_dialog, null);
        dealImage = detailView.findViewById(R.id.voucher_deal_image);
        dealCrossButton = detailView.findViewById(R.id.voucher_deal_cross);
        dealProductTitle = detailView.findViewById(R.id.voucher_deal_product_title);
        dealProductPrice = detailView.findViewById(R.id.voucher_deal_product_price);
        dealMerchantName = detailView.findViewById(R.id.voucher_deal_merchant_name);
        merchantAward = detailView.findViewById(R.id.voucher_deal_merchant_award);
        merchantRating = detailView.findViewById(R.id.voucher_deal_merchant_rating);
        dialogBuilder.setView(detailView);
        // A single AlertDialog is created here and can be shown and refilled many times through
        // the deal* fields.
        alertDialog = dialogBuilder.create();


        ((HomeActivity) getActivity()).setSupportActionBar(toolbar);
        // The cast requires the host activity to be a HomeActivity. The up arrow is enabled only
        // when an action bar exists after setSupportActionBar.
        ActionBar actionBar = ((HomeActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Retrofit comes from a shared singleton keyed by "apiBase". The AppConfigApi proxy is
        // created from it.
        retrofitBuilder = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        apiService = retrofitBuilder.create(AppConfigApi.class);

        handler = new Handler();
        events = new ArrayList<>();
        eventLayoutManager = new GridLayoutManager(getActivity(), 2);
        mEventRecyclerView.setLayoutManager(eventLayoutManager);
        // getArguments() must be non-null. A missing "voucherId" key gives 0 rather than an error.
        final int voucherId = arguments.getInt("voucherId");

        // enqueue runs the request off the main thread. BtGoFetchCallback gets this fragment so
        // the response can update the fields set up above.
        apiService.getDealsByVoucher(voucherId, 0, 20, 0, 0, 0).enqueue(new BtGoFetchCallback(this));


        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The returned view already has its layout manager set, but no adapter is attached here.
        return view;
    }

    @Override
    public void onDestroy() {
        // marks the lifecycle callback as handled
        super.onDestroy();
    }
}
