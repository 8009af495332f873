/*
 * Shows event deals for a category in a two-column grid and lets the user change their sort order
 * from a dialog. Request settings live in public string fields with defaults, filled by
 * newInstance or setRequestParams, and the same fields feed the first-page request in onCreateView
 * and any later reloadEvents call. onCreateView also builds four request headers from fixed key
 * prefixes and creates the api that reloadEvents reuses. Callback and listener classes each
 * receive this fragment, and the methods depend on order: onAttach must run before onCreateView,
 * and onCreateView before reloadEvents.
 */
package com.belrirex.app.android.categorywise_product.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.data.RetrofitSingleton;
import app.network.api.WishlistApi;
import app.remote.model.EventDeal;
import app.remote.model.EventDealsCountRequest;
import app.remote.model.EventDealsRequest;
import app.category.adapter.EventAdapter;
import app.event.listeners.CountCallback;
import app.event.listeners.DealPriorityAscListener;
import app.event.listeners.DealPriorityDescListener;
import app.event.listeners.EventItemListenerImpl;
import app.event.listeners.FirstPageCallback;
import app.event.listeners.PriceAscSortListener;
import app.event.listeners.PriceDescSortListener;
import app.event.listeners.ReloadCallback;
import f.a.a.a.progress.ProgressDialogHelper;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public class EventFragment extends Fragment {
    @BindView(R.id.eventTotalCount)
    public LinearLayout mLayoutTotalCount;
    @BindView(R.id.totalNumberOfProductEvent)
    public TextView mTextViewToalCount;
    public EventAdapter eventAdapter;
    public List<EventDeal> eventDeals;
    public Retrofit retrofit;
    public WishlistApi api;
    public Dialog sortDialog;
    public Handler handler;
    @BindView(R.id.sortingHead)
    public TextView mTextViewSortingHead;
    @BindView(R.id.sorting)
    public LinearLayout mLinearLayout;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public ProgressBar progressBar;
    public ProgressBar loadMoreProgressBar;
    public RadioButton popularButton, newArrivalButton, maxPriceButton, minPriceButton;
    public Context mContext;
    public int itemCount;
    public String customerIdHeader, firebaseIdHeader, appIdHeader, deviceIdHeader;
    public int totalProductCount;
    @BindView(R.id.toolbarEventFragment)
    public Toolbar toolbar;

    public LinearLayoutManager linearLayoutManager;

    public EventFragment() {
        // Required empty public constructor
    }

    /**
     * Each int is converted to its decimal string, so categoryId 12 becomes "12", and values are
     * assigned by position as the body shows. currentViewType fills productPerPage, filterTxt
     * fills subCategoryId, filterTxtID fills filterText and filterValueId fills filterTextId.
     * minPrice, maxPrice, brand and the sort fields keep their declared defaults.
     */
    public static EventFragment newInstance(int productCount, int currentViewType, int categoryId, int SubCategoryiD, int filterTxt, int filterTxtID, int filterValueId) {
        EventFragment fragment = new EventFragment();

        fragment.productCount = String.valueOf(productCount);
        fragment.productPerPage = String.valueOf(currentViewType);
        fragment.categoryId = String.valueOf(categoryId);
        fragment.subCategoryId = String.valueOf(filterTxt);
        fragment.filterText = String.valueOf(filterTxtID);
        fragment.filterTextId = String.valueOf(filterValueId);


        return fragment;
    }

    // Stores the request parameters used by reloadEvents
    public static void setRequestParams(EventFragment eventFragment, String productCount, String CategoryID, String productPerPage,
                           String MinPrice, String limit, String maxPrice,
                           String brand, String SubCatId,
                           String FilterTxt, String FilterTxtId,
                           String Sortingdata, String ascDesc
    ) {

        // The argument order differs from both the field order and the EventDealsRequest order:
        // the second argument is the category id and the third is productPerPage.
        eventFragment.productCount = productCount;
        eventFragment.categoryId = CategoryID;
        eventFragment.productPerPage = productPerPage;
        eventFragment.minPrice = MinPrice;
        eventFragment.limit = limit;
        eventFragment.maxPrice = maxPrice;
        eventFragment.brand = brand;
        eventFragment.subCategoryId = SubCatId;
        eventFragment.filterText = FilterTxt;
        eventFragment.filterTextId = FilterTxtId;
        eventFragment.sortingData = Sortingdata;
        eventFragment.ascDesc = ascDesc;
    }

    /**
     * These defaults apply to any request built before newInstance or setRequestParams overwrites
     * them; all are strings and are passed unchanged into the request objects.
     */
    public String productCount = "1";
    public String categoryId = "0";
    public String productPerPage = "60";
    public String minPrice = "0";
    public String limit = "30";
    public String maxPrice = "-1";
    public String brand = "0";
    public String subCategoryId = "0";
    public String filterText = "0";

    public String filterTextId = "0";
    public String sortingData = "e.DealPriority";
    public String ascDesc = "asc";
    /**
     * Decides which radio button the sort dialog shows as checked: 0 popular, 1 new arrival, 2 min
     * price, 3 max price.
     */
    public int sortingIndex = 0;
    public ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = inflater.inflate(R.layout.fragment_event, container, false);
        // Fills the @BindView fields through EventFragment_ViewBinding; mLinearLayout, toolbar and
        // the count views stay null until this runs, so it must come before their use below.
        ButterKnife.bind(this, view1);

        recyclerView = view1.findViewById(R.id.eventRecyclerView);

        progressBar = view1.findViewById(R.id.eventProgressbar);
        loadMoreProgressBar = view1.findViewById(R.id.event_progressbar_load_more);

        // Relies on mContext from onAttach; the dialog and its buttons are built anew each time
        // the view is created.
        sortDialog = new Dialog(mContext, R.style.AppCompatAlertDialogStyle);
        View sortingDialog = inflater. inflate(R.layout.layout_sorting_dialog, container, false);
        sortDialog.setContentView (sortingDialog);

        // These ids are searched in the dialog's view, not the fragment's, so rb_popular here is a
        // RadioButton.
        popularButton = sortingDialog.findViewById(R.id.rb_popular);
        newArrivalButton = sortingDialog.findViewById(R.id.rb_newArrival);
        maxPriceButton = sortingDialog.findViewById(R.id.rb_fromMaxPrice);
        minPriceButton = sortingDialog.findViewById(R.id.rb_fromMimPrice);


        androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        FirebaseAnalytics.getInstance(mContext);
        appId="YOUR_APP_ID";

        // getToken can return null when no token has been issued yet, and the branch below covers
        // that case.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        firebaseToken=refreshedToken;
        if (refreshedToken!=null) {
            // replaceAll treats its first argument as a regex, but a colon has no special meaning
            // there, so every colon becomes an equals sign; for example, the token "ab:cd" gives
            // the header "firebaseIdab=cd".
            firebaseTokenEscaped= refreshedToken.replaceAll(":","=");
            firebaseIdHeader= firebaseIdKey+firebaseTokenEscaped;
        }else{
            // With no token the header is empty and firebaseTokenEscaped stays null.
            firebaseToken ="";
            firebaseIdHeader="";
        }

        AppPrefs prefs=new AppPrefs(getActivity());
        customerId= String.valueOf(prefs.getUserAndDistrictIds().get("userIdKey"));

        // Each header is its key prefix joined to the value with no separator; for example, an
        // androidId of "abc" yields "deviceIdabc".
        appIdHeader = appIdKey+ appId;
        deviceIdHeader = deviceIdKey+androidId;
        customerIdHeader = customerIdKey+customerId;


         ((HomeActivity) getActivity()).setSupportActionBar(toolbar);
        // The host must be a HomeActivity, otherwise the cast throws ClassCastException.
        ActionBar actionBar= ((HomeActivity) getActivity()).getSupportActionBar();
        if (actionBar!= null){
            actionBar.setDisplayHomeAsUpEnabled(true);
      }

        // api and the headers above are what reloadEvents needs later.
        retrofit = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        api =  retrofit. create(WishlistApi.class);
        handler= new Handler();


        eventDeals = new ArrayList<>();
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The first page passes the literal "30" as the limit, while reloadEvents passes the limit
        // field; both are "30" unless setRequestParams changes limit.
        EventDealsRequest request = new EventDealsRequest(productPerPage, categoryId, minPrice, "30", maxPrice, brand,
                subCategoryId, filterText, filterTextId, sortingData, ascDesc, productCount);
        // Both calls are asynchronous and start together, so their callbacks may arrive in either
        // order. The count request carries only productPerPage, categoryId, maxPrice, brand and
        // productCount, so minPrice, filter and sort values do not affect it.
        api.getEventDeals(appIdHeader, deviceIdHeader, firebaseIdHeader, customerIdHeader, request)
                .enqueue(new FirstPageCallback(  EventFragment.this));


        // product count request
        api.getEventDealsCount(appIdHeader, deviceIdHeader, firebaseIdHeader, customerIdHeader,
                new EventDealsCountRequest(productPerPage, categoryId, maxPrice, brand, productCount))
                .enqueue(new CountCallback(  EventFragment.this));

        mLinearLayout.setOnClickListener(new View.OnClickListener() {  // opens the sorting dialog


            @Override
            public void onClick(View view) {

                // Exactly one button is checked from sortingIndex; for example, 2 checks
                // minPriceButton and clears the rest. Any value outside 0 to 3 leaves the buttons
                // as they were.
                if (sortingIndex == 0){
                    popularButton.setChecked(true);
                    newArrivalButton.setChecked(false);
                    minPriceButton.setChecked(false);
                    maxPriceButton.setChecked(false);

                }
                else if (sortingIndex == 1){
                    popularButton.setChecked(false);
                    newArrivalButton.setChecked(true);
                    minPriceButton.setChecked(false);
                    maxPriceButton.setChecked(false);
                }
                else if (sortingIndex == 2){
                    popularButton.setChecked(false);
                    newArrivalButton.setChecked(false);
                    minPriceButton.setChecked(true);
                    maxPriceButton.setChecked(false);
                }
                else if (sortingIndex == 3){
                    popularButton.setChecked(false);
                    newArrivalButton.setChecked(false);
                    minPriceButton.setChecked(false);
                    maxPriceButton.setChecked(true);
                }

                // The listeners are set again on every open, and each setOnClickListener replaces
                // the previous one.
                popularButton.setOnClickListener(new DealPriorityAscListener(EventFragment.this));
                newArrivalButton.setOnClickListener(new DealPriorityDescListener(EventFragment.this));
                minPriceButton.setOnClickListener(new PriceAscSortListener(  EventFragment.this));
                maxPriceButton.setOnClickListener(new PriceDescSortListener(EventFragment.this));



                sortDialog.show ();

            }
        });



        // totalProductCount is read here, before the count callback can run, because Retrofit on
        // Android delivers callbacks on the main thread after this method returns; on a first
        // creation this shows PriceFormatter's output for "0".
        mLayoutTotalCount.setVisibility(View.VISIBLE);
        mTextViewToalCount.setText(PriceFormatter.format(String.valueOf(totalProductCount)));
        return view1;
    }

    /**
     * Builds the request from the fields as they currently stand, so callers update them first,
     * for example through setRequestParams. api and the headers come from onCreateView, so calling
     * this before the view exists throws NullPointerException.
     */
    public static void reloadEvents(EventFragment eventFragment) {
        EventDealsRequest request = new EventDealsRequest(eventFragment.productPerPage, eventFragment.categoryId, eventFragment.minPrice, eventFragment.limit, eventFragment.maxPrice, eventFragment.brand,
                eventFragment.subCategoryId, eventFragment.filterText, eventFragment.filterTextId, eventFragment.sortingData, eventFragment.ascDesc, eventFragment.productCount);
        eventFragment.api.getEventDeals(eventFragment.appIdHeader, eventFragment.deviceIdHeader, eventFragment.firebaseIdHeader, eventFragment.customerIdHeader, request)
                .enqueue(new ReloadCallback( eventFragment));
    }

    /**
     * eventAdapter must already be set, otherwise this throws NullPointerException; any earlier
     * listener on the adapter is replaced.
     */
    public static void attachItemListener(EventFragment eventFragment) {
        eventFragment.eventAdapter.listener=(new EventItemListenerImpl(  eventFragment));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onAttach(Context c)
    {
        super.onAttach(c);
        // Kept for onCreateView, which uses it to build the sort dialog and to read the device id.
        mContext = c;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    public String appId;
    public String customerId;
    public String firebaseTokenEscaped;


    /**
     * Key prefixes that are prepended to the header values built in onCreateView.
     */
    public String appIdKey = "appId";
    public String customerIdKey = "cusId";
    public String androidId;
    public String deviceIdKey = "deviceId";
    public String firebaseToken;
    public String firebaseIdKey = "firebaseId";



}
