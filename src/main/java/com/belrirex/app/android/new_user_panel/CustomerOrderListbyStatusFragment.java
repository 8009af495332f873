/*
 * Shows a customer's orders for one numeric status code in a swipe-refreshable RecyclerView, with
 * toolbar and count titles and an empty message chosen per status. After the views are bound in
 * onViewCreated, loadOrders fetches the first page through Retrofit and replaces the shared orders
 * list, building a new OrderStatusAdapter that calls back into this fragment for row actions. Row
 * actions lead to a review dialog fragment, date and confirmation dialogs, or submitOrderStatus,
 * which posts one coupon update and then either patches a single row or reloads the list. A local
 * broadcast carrying an upload result code also triggers a reload on success.
 */
package com.belrirex.app.android.new_user_panel;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.customer.order.list.ConfirmActionClickListener;
import app.customer.order.list.DatePickerClickListener;
import app.customer.order.list.DismissAndReloadListener;
import app.customer.order.list.DismissClickListener;
import app.customer.order.list.LoadMoreScrollListener;
import app.customer.order.list.ReviewUploadCallback;
import app.data.RetrofitSingleton;
import app.deal.review.ReviewDialogFragment;
import app.network.api.CustomerInfoApi;
import app.order.status.adapter.OrderStatusAdapter;
import app.remote.model.CouponProcessItem;
import app.remote.model.CouponReliveResponse;
import app.remote.model.CustomerOrder;
import app.remote.model.CustomerStatus;
import app.remote.model.OrderListRequest;
import app.remote.model.OrderListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's OrderActionListener, so row actions in the list land on the public methods
 * below, which look orders up by adapter position.
 */
public class CustomerOrderListbyStatusFragment extends Fragment implements OrderStatusAdapter.OrderActionListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Status code 1 to 8 set by newInstance; it picks the titles and empty message and is sent to
     * both the API and the adapter, while any other value leaves the layout's own title text and
     * no empty message.
     */
    public int status;

    /**
     * Read from AppPrefs in onViewCreated and sent as both customer and commenter on requests.
     */
    public int customerId;
    public Retrofit apiClient;
    public CustomerInfoApi orderApi;
    public OrderStatusAdapter orderAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Backing list for the adapter; created in onViewCreated, replaced in place by loadOrders and
     * cleared or patched by submitOrderStatus before the adapter is notified.
     */
    public List<CustomerOrder> orders;
    public AppPrefs userSession;
    @BindView(R.id.orderList_toolbar)
    public
    Toolbar toolbar;

    @BindView(R.id.orderList_toolbar_title)
    public
    TextView mToolbarTitle;

    @BindView(R.id.orderList_recycleView)
    public
    RecyclerView mOrderListRecycleView;

    @BindView(R.id.orderList_progressBar)
    public
    ProgressBar mProgressOrder;

    @BindView(R.id.orderList_count_tv)
    public
    TextView mOrderListCountTV;

    @BindView(R.id.orderList_count_title)
    public
    TextView mOrderListCountTitle;

    @BindView(R.id.orderList_emptyView)
    public
    TextView mEmptyTextview;

    @BindView(R.id.orderList_progressBar_lazyLoading)
    public ProgressBar mProgressBarLazy;

    @BindView(R.id.orderList_count_layout)
    public
    LinearLayout mOrderListCountLayout;

    @BindView(R.id.orderList_swipeRefreshLayout)
    public
    SwipeRefreshLayout mSwipeRefreshLayout;

    public List<CustomerStatus> orderItems;
    public int userId = 0;
    public int selectedIndex = -1;
    public String searchText = "";
    /**
     * Parsed from the response's count string; keeps its old value when that string is empty or
     * not a number.
     */
    public int totalCount;
    /**
     * Stays -1 until a relive submission succeeds, then holds the isDone value that was sent.
     */
    public int reliveStatus = -1;

    /**
     * Used for paging
     */
    public int pageSize = 0;
    public boolean isLoading = false;
    public int visibleThreshold = 5;
    /**
     * Becomes true only after a successful list response, so onResume keeps retrying while loads
     * fail and the list is empty.
     */
    public boolean isLoaded = false;
    public int offset = 0;
    public int lastPosition = 0;
    public int scrollCount = 0;
    /**
     * Picks what happens after a successful submit: true patches one row in place, false reloads
     * the whole list; both failure paths reset it to false.
     */
    public boolean isRelive;
    public ProgressDialog progressDialog;
    public String androidId;
    public int pendingCount;
    public int selectedPosition = -1;

    public String defaultDate = "0000-00-00";
    public Context context;


    public CustomerOrderListbyStatusFragment() {
        // Required empty public constructor
    }

    /**
     * Static, so the anonymous Retrofit callbacks can pass the fragment in; each status 1 to 8
     * makes the empty view visible with its own message, and other codes leave the view unchanged.
     */
    public static void showEmptyMessage(CustomerOrderListbyStatusFragment fragment) {
        switch (fragment.status) {
            case 1:
                fragment.mEmptyTextview.setVisibility(View.VISIBLE);
                fragment.mEmptyTextview.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09cb\u09a8\u09cb \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09aa\u09cd\u09af\u09be\u0995\u09c7\u099c\u09bf\u0982-\u098f \u09a8\u09c7\u0987");
                break;

            case 2:
                fragment.mEmptyTextview.setVisibility(View.VISIBLE);
                fragment.mEmptyTextview.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09cb\u09a8\u09cb \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u0995\u09c1\u09b0\u09bf\u09df\u09be\u09b0\u09c7 \u09a8\u09c7\u0987");
                break;

            case 3:
                fragment.mEmptyTextview.setVisibility(View.VISIBLE);
                fragment.mEmptyTextview.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09cb\u09a8\u09cb \u0995\u09cd\u09af\u09be\u09a8\u09b8\u09c7\u09b2\u09a1 \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09a8\u09c7\u0987");
                break;

            case 4:
                fragment.mEmptyTextview.setVisibility(View.VISIBLE);
                fragment.mEmptyTextview.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09cb\u09a8\u09cb \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09c0\u0995\u09c3\u09a4 \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09a8\u09c7\u0987");
                break;

            case 5:
                fragment.mEmptyTextview.setVisibility(View.VISIBLE);
                fragment.mEmptyTextview.setText(" \u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09b2\u09bf\u09b8\u09cd\u099f\u09c7 \u0995\u09cb\u09a8\u09cb \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09a8\u09c7\u0987");
                break;
            case 6:
                fragment.mEmptyTextview.setVisibility(View.VISIBLE);
                fragment.mEmptyTextview.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09cb\u09a8\u09cb \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09aa\u09cd\u09b0\u09b8\u09c7\u09b8\u09bf\u0982-\u098f \u09a8\u09c7\u0987");
                break;
            case 7:
                fragment.mEmptyTextview.setVisibility(View.VISIBLE);
                fragment.mEmptyTextview.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09cb\u09a8\u09cb \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u0995\u09ae\u09aa\u09cd\u09b2\u09c7\u0987\u09a8-\u098f \u09a8\u09c7\u0987");
                break;
            case 8:
                fragment.mEmptyTextview.setVisibility(View.VISIBLE);
                fragment.mEmptyTextview.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u0995\u09cb\u09a8\u09cb \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09b0\u09bf\u09ab\u09be\u09a8\u09cd\u09a1\u09c7 \u09a8\u09c7\u0987");
                break;
        }

    }

    /**
     * The status is written straight onto the field, so it is known before onViewCreated reads it
     * for titles and requests.
     */
    public static CustomerOrderListbyStatusFragment newInstance(int status) {
        CustomerOrderListbyStatusFragment fragment = new CustomerOrderListbyStatusFragment();
        fragment.status = status;
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the context kept by onAttach.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(uploadReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the list again only if nothing has been loaded yet
        if (orders.isEmpty() && !isLoaded)
            loadOrders();
    }

    @SuppressLint("HardwareIds")
    @Override
    public void onViewCreated(View view, Bundle bundle) {

        // Must run first: every @BindView field is null until this binds the inflated view.
        ButterKnife.bind(this, view);
        ((HomeActivity) getActivity()).setSupportActionBar(toolbar);
        if (((HomeActivity) getActivity()).getSupportActionBar() != null) {
            ((HomeActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Object[] agrs = new Object[]{status};
        Intrinsics.checkNotNullParameter(agrs, "agrs");

        androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Built before any load, since loadOrders and submitOrderStatus both call through
        // orderApi.
        apiClient = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        orderApi = apiClient.create(CustomerInfoApi.class);


        userSession = new AppPrefs(getActivity());
        customerId = userSession.getUserId();
        // Fresh lists on each view creation, so a recreated view starts empty and onResume will
        // load again while isLoaded is false.
        orders = new ArrayList<>();
        orderItems = new ArrayList<>();

        layoutManager = new LinearLayoutManager(getActivity());
        mOrderListRecycleView.setLayoutManager(layoutManager);
        mOrderListRecycleView.setHasFixedSize(true);


        // Toolbar and count header get the same per-status title; the empty-view text is picked
        // separately in showEmptyMessage.
        switch (status) {
            case 1:
                mToolbarTitle.setText("\u09aa\u09cd\u09af\u09be\u0995\u09c7\u099c\u09bf\u0982-\u098f \u0986\u099b\u09c7 ");
                mOrderListCountTitle.setText("\u09aa\u09cd\u09af\u09be\u0995\u09c7\u099c\u09bf\u0982-\u098f \u0986\u099b\u09c7 ");
                break;

            case 2:
                mToolbarTitle.setText("\u0995\u09c1\u09b0\u09bf\u09df\u09be\u09b0\u09c7 \u0986\u099b\u09c7 ");
                mOrderListCountTitle.setText("\u0995\u09c1\u09b0\u09bf\u09df\u09be\u09b0\u09c7 \u0986\u099b\u09c7 ");
                break;

            case 3:
                mToolbarTitle.setText("\u0995\u09cd\u09af\u09be\u09a8\u09b8\u09c7\u09b2\u09a1 \u0985\u09b0\u09cd\u09a1\u09be\u09b0 ");
                mOrderListCountTitle.setText("\u0995\u09cd\u09af\u09be\u09a8\u09b8\u09c7\u09b2\u09a1 \u0985\u09b0\u09cd\u09a1\u09be\u09b0 ");
                break;

            case 4:
                mToolbarTitle.setText("\u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09c0\u0995\u09c3\u09a4 \u0985\u09b0\u09cd\u09a1\u09be\u09b0 ");
                mOrderListCountTitle.setText("\u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09c0\u0995\u09c3\u09a4 \u0985\u09b0\u09cd\u09a1\u09be\u09b0 ");
                break;
            case 5:
                mToolbarTitle.setText("\u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09b2\u09bf\u09b8\u09cd\u099f ");
                mOrderListCountTitle.setText("\u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09b2\u09bf\u09b8\u09cd\u099f ");
                break;
            case 6:
                mToolbarTitle.setText("\u09aa\u09cd\u09b0\u09b8\u09c7\u09b8\u09bf\u0982-\u098f \u0986\u099b\u09c7 ");
                mOrderListCountTitle.setText("\u09aa\u09cd\u09b0\u09b8\u09c7\u09b8\u09bf\u0982-\u098f \u0986\u099b\u09c7 ");
                break;

            case 7:
                mToolbarTitle.setText("\u0995\u09ae\u09aa\u09cd\u09b2\u09c7\u0987\u09a8-\u098f \u0986\u099b\u09c7 ");
                mOrderListCountTitle.setText("\u0995\u09ae\u09aa\u09cd\u09b2\u09c7\u0987\u09a8-\u098f \u0986\u099b\u09c7 ");
                break;
            case 8:
                mToolbarTitle.setText("\u09b0\u09bf\u09ab\u09be\u09a8\u09cd\u09a1\u09c7 \u0986\u099b\u09c7 ");
                mOrderListCountTitle.setText("\u09b0\u09bf\u09ab\u09be\u09a8\u09cd\u09a1\u09c7 \u0986\u099b\u09c7 ");
                break;
        }

        // The listener is given the fragment itself, so it can read and change this fragment's
        // paging fields.
        mOrderListRecycleView.addOnScrollListener(new LoadMoreScrollListener(this));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A pull always reloads only the first page; loadOrders turns the spinner off
                // again in every callback path while the fragment is attached.
                loadOrders();

            }
        });

        Intrinsics.checkNotNullParameter(new Object[]{}, "agrs");
        // userId stays 0 for a signed-out session.
        if (userSession.isLoggedIn()) {
            userId = userSession.getUserId();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for dialogs, toasts and the broadcast manager, which use this field instead of
        // getContext().
        this.context = context;
    }

    /**
     * Reads the int extra "Status", defaulting to 0: 200 shows the success toast and reloads, 500
     * shows an error toast, and any other code does nothing.
     */
    public final BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int resultCode = intent.getIntExtra("Status", 0);
            // Skips the toast and reload once the fragment is detached, when view fields and
            // context may not be usable.
            if (!isAdded()) {
                return;
            }
            if (resultCode == 200) {
                Toast.makeText(CustomerOrderListbyStatusFragment.this.context, R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                loadOrders();
            } else if (resultCode == 500) {
                Toast.makeText(CustomerOrderListbyStatusFragment.this.context, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u09b0\u09bf\u09ad\u09bf\u0989 \u09b8\u09be\u09ac\u09ae\u09bf\u099f\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7", Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * Copies the chosen order's ids, referrer mobile, confirmation date and business model into
     * the arguments of a new ReviewDialogFragment; position must be a valid index into orders or
     * get throws IndexOutOfBoundsException.
     */
    public void openReviewFragment(int position) {
        CustomerOrder row = orders.get(position);
        int dealID = row.getDealId();
        int couponID = row.getCouponId();
        int customerID = customerId;
        String referrerMobile = row.getReferrerMobile();
        String confirmDate = row.getCrmConfirmationdate();
        int businessModel = row.getBusinessModel();

        Bundle bundle = new Bundle();
        bundle.putInt("dealID", dealID);
        bundle.putInt("couponID", couponID);
        bundle.putInt("customerID", customerID);
        bundle.putString("referrerMobile", referrerMobile);
        bundle.putString("confirmDate", confirmDate);
        bundle.putInt("businessModel", businessModel);

        ReviewDialogFragment reviewDialogFragment = new ReviewDialogFragment();
        reviewDialogFragment.setArguments(bundle);

        FragmentManager transaction = getActivity().getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = transaction.beginTransaction();
        // Added with a tag and pushed on the back stack under the same name, so Back removes the
        // review fragment and returns here.
        fragmentTransaction.add(R.id.containerHome, reviewDialogFragment, "AlertFragmentForReview");
        fragmentTransaction.addToBackStack("AlertFragmentForReview");

        fragmentTransaction.commit();
        // commit only schedules the transaction, so this listener is already set on the instance
        // when it later runs.
        reviewDialogFragment.listener = new ReviewUploadCallback(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer_order_info, container, false);
    }


    /**
     * Uses the same layout as showDatePickerDialog but the opposite section visibility: the
     * greeting part is shown and the date-confirm part hidden.
     */
    public void showConfirmDateDialog(int position) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.app_user_curior_confirm_date, null);
        alertDialog.setView(dialogView);

        // show() returns the dialog, which the button listener needs so it can dismiss it.
        final AlertDialog dialog = alertDialog.show();

        Button dateUserCuriorButton = dialogView.findViewById(R.id.date_user_curior_greting_button);
        TextView dateUserCuriorText = dialogView.findViewById(R.id.date_user_curior_greting_text);
        LinearLayout dateUserCuriorGreting = dialogView.findViewById(R.id.date_picker_confirm_ly);
        LinearLayout dateUserCuriorGretingText = dialogView.findViewById(R.id.date_picker_greting_ly);

        dateUserCuriorGreting.setVisibility(View.GONE);
        dateUserCuriorGretingText.setVisibility(View.VISIBLE);

        String priceText = PriceFormatter.format(position) + " \u09aa\u09df\u09c7\u09a8\u09cd\u099f";
        dateUserCuriorText.setText("\u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u0995\u09a8\u09ab\u09be\u09ae \u0995\u09b0\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u0986\u09aa\u09a8\u09bf \u09aa\u09be\u099a\u09cd\u099b\u09c7\u09a8 " + priceText);
        // The button dismisses this dialog and reloads through the listener built with this
        // fragment.
        dateUserCuriorButton.setOnClickListener(new DismissAndReloadListener(this, dialog));

    }


    /**
     * Loads the first page of orders for the current status and shows them in the list.
     */
    public void loadOrders() {

        // Null-checked because a refresh can be asked for before ButterKnife has bound the view.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(true);

        // Every call loads from the start with 20 rows; the first request argument is 0.
        pageSize = 20;

        OrderListRequest request = new OrderListRequest(0, pageSize);

        orderApi
                .getOrderListWithImage(customerId, status, request)
                .enqueue(new Callback<OrderListResponse>() {
                    @Override
                    public void onResponse(Call<OrderListResponse> call, Response<OrderListResponse> response) {
                        // A successful status with a null body is handled like an error: the empty
                        // message is shown.
                        if (response.isSuccessful() && response.body() != null) {
                            // Callbacks can arrive after the fragment is detached; touching views
                            // then is skipped.
                            if (isAdded()) {
                                mProgressOrder.setVisibility(View.GONE);
                                mSwipeRefreshLayout.setRefreshing(false);
                                isLoaded = true;

                                if (!response.body().getOrderList().isEmpty()) {

                                    // Count arrives as a string; for "37", totalCount becomes 37
                                    // and the label shows PriceFormatter's form of "37", while a
                                    // non-number is logged and the label is left as it was.
                                    String t = response.body().getCount();
                                    if (t != null && !TextUtils.isEmpty(t)) {
                                        try {
                                            totalCount = Integer.parseInt(t);
                                            mOrderListCountTV.setText(PriceFormatter.format(String.valueOf(totalCount)));
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    mOrderListCountLayout.setVisibility(View.VISIBLE);

                                    // Clearing and refilling in place keeps the same list object
                                    // that submitOrderStatus and the row actions index into.
                                    orders.clear();
                                    orders.addAll(response.body().getOrderList());

                                    // A new adapter is built on each load, so its listener must be
                                    // set again each time.
                                    orderAdapter = new  OrderStatusAdapter(getActivity(), orders, status);
                                    mOrderListRecycleView.setAdapter(orderAdapter);
                                    orderAdapter.listener = CustomerOrderListbyStatusFragment.this;

                                } else {
                                    showEmptyMessage(CustomerOrderListbyStatusFragment.this);
                                }
                            }


                        } else {
                            if (isAdded()) {
                                mProgressOrder.setVisibility(View.GONE);
                                mSwipeRefreshLayout.setRefreshing(false);
                                showEmptyMessage(CustomerOrderListbyStatusFragment.this);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderListResponse> call, Throwable t) {
                        // On failure only the spinners stop; isLoaded stays false so the next
                        // onResume retries if the list is still empty.
                        if (isAdded()) {
                            mProgressOrder.setVisibility(View.GONE);
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                    }
                });
    }

    /**
     * Sends one CouponProcessItem, built from the order at position plus isDone and feedBack,
     * inside a list of one, behind a modal progress dialog that cannot be cancelled.
     */
    public final void submitOrderStatus(final int position, final int isDone, final String feedBack, final boolean showFeedbackMsg) {

        final CustomerOrder orderItem = orders.get(position);

        // Local dialog, effectively final, so the anonymous callback can dismiss it on every path.
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("\u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

        CouponProcessItem item = new CouponProcessItem();
        item.setCouponId(orderItem.getCouponId());
        item.setIsDone(isDone);
        item.setComments(feedBack);
        item.setOrderDate(orderItem.getPostedOn());
        item.setMerchantId(orderItem.getMerchantId());
        item.setDealId(orderItem.getDealId());
        item.setCustomerId(customerId);
        item.setDeliveryDate(orderItem.getDeliveryDate());
        item.setCommentedBy(customerId);
        item.setpODNumber(orderItem.getPODNumber());

        ArrayList<CouponProcessItem> items = new ArrayList<>();
        items.add(item);

        orderApi
                .processCustomerCoupons(items)
                .enqueue(new Callback<CouponReliveResponse>() {
                    @Override
                    public void onResponse(Call<CouponReliveResponse> call, Response<CouponReliveResponse> response) {
                        // isAdded is part of this test, so a reply after the fragment is detached
                        // falls to the else branch, which resets isRelive and dismisses the
                        // dialog; getContext() is then null, so no toast shows.
                        if (response.isSuccessful() && response.body() != null && response.body().isSuccess() && isAdded()) {
                            progressDialog.dismiss();

                            if (response.body().isSuccess()) {

                                if (showFeedbackMsg) {

                                    AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                            .setTitle("\u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u0995\u09ae\u09aa\u09cd\u09b2\u09c7\u0987\u09a8")
                                            .setMessage("\u09a7\u09a8\u09cd\u09af\u09ac\u09be\u09a6 ! \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u099c\u09be\u09a8\u09be\u09a8\u09cb\u09b0 \u099c\u09a8\u09cd\u09af, \u0986\u09ae\u09b0\u09be \u0995\u09c1\u09b0\u09bf\u09df\u09be\u09b0 \u0995\u09cb\u09ae\u09cd\u09aa\u09be\u09a8\u09bf \u09b8\u09be\u09a5\u09c7 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997 \u0995\u09b0\u09c7 \u0995\u09bf\u099b\u09c1 \u09b8\u09ae\u09df\u09c7\u09b0 \u09ae\u09a7\u09cd\u09af\u09c7\u0987 \u0986\u09aa\u09a8\u09be\u0995\u09c7 \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u0986\u09aa\u09a1\u09c7\u099f \u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995\u09c7 \u0985\u09ac\u09b9\u09bf\u09a4 \u0995\u09b0\u09ac\u09cb\u0964")
                                            .setPositiveButton("\u09a0\u09bf\u0995 \u0986\u099b\u09c7", new DismissClickListener(CustomerOrderListbyStatusFragment.this))
                                            .show();
                                    // getButton returns the button only once the dialog is shown,
                                    // which is why colour and underline are set after show().
                                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#607D8B"));
                                    // OR-ing in UNDERLINE_TEXT_FLAG keeps the button's existing
                                    // paint flags.
                                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setPaintFlags(dialog.getButton(AlertDialog.BUTTON_POSITIVE).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                }

                                if (isRelive) {
                                    reliveStatus = isDone;
                                    // Changes only the row at position; the adapter redraws just
                                    // that item.
                                    orders.get(position).setRelive(true);
                                    orderAdapter.notifyItemChanged(position);
                                } else {
                                    // Emptying the list and notifying first clears stale rows
                                    // while the new first page loads.
                                    orders.clear();
                                    orderAdapter.notifyDataSetChanged();
                                    loadOrders();
                                }
                                // Tracks the cancellation of the coupon
                                if (getActivity() != null) {
                                    // Label holds the coupon id; for coupon 512 the event is
                                    // "OrderList_Cancel_512", logged only while an activity is
                                    // present.
                                    String EventLabel = "OrderList_Cancel_" + orderItem.getCouponId();
                                    AnalyticsTracker.logEvent(getActivity(), EventLabel);
                                }
                            }


                        } else {
                            isRelive = false;
                            progressDialog.dismiss();
                            if (getContext() != null)
                                Toast.makeText(getContext(), R.string.api_connect_error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CouponReliveResponse> call, Throwable e) {
                        isRelive = false;
                        progressDialog.dismiss();
                        if (getContext() != null)
                            Toast.makeText(getContext(), R.string.ping_connect, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Passes the coupon id straight to showDatePickerDialog.
     */
    public void confirmDelivery(int couponId) {
        showDatePickerDialog(couponId);
    }

    /**
     * Turns an adapter position into that row's coupon id, so both entry points hand the dialog a
     * coupon id.
     */
    public void confirmSelfDelivery(int position) {
        showDatePickerDialog(orders.get(position).getCouponId());
    }

    /**
     * Despite its name, the parameter gets a coupon id from both callers in this class and is
     * passed on to the confirm button's listener.
     */
    public final void showDatePickerDialog(final int position) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.app_user_curior_confirm_date, null);
        alertDialog.setView(dialogView);
        final AlertDialog dialog = alertDialog.show();

        LinearLayout datePickerLayout = dialogView.findViewById(R.id.datePicker);
        ImageView date_user_curior_img = dialogView.findViewById(R.id.date_picker_user_curior_img);
        EditText dateUserCurior = dialogView.findViewById(R.id.date_edi_user_curior);
        Button dateUserCuriorButton = dialogView.findViewById(R.id.date_user_curior_button);
        LinearLayout dateUserCuriorGreting = dialogView.findViewById(R.id.date_picker_confirm_ly);
        LinearLayout dateUserCuriorGretingText = dialogView.findViewById(R.id.date_picker_greting_ly);

        // Shows the date-confirm section and hides the greeting one, the reverse of
        // showConfirmDateDialog on the same layout.
        dateUserCuriorGreting.setVisibility(View.VISIBLE);
        dateUserCuriorGretingText.setVisibility(View.GONE);


        dateUserCuriorButton.setOnClickListener(new ConfirmActionClickListener(this, dialog,position));

        // Tapping the date field opens a picker through the listener, which is given the field so
        // it can write into it.
        dateUserCurior.setOnClickListener(new DatePickerClickListener(this, dateUserCurior));
    }


}
