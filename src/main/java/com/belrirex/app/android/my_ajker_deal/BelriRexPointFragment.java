/*
 * Lists point transactions for the TransactionRequest given to newInstance. Each load fetches the
 * first page, shows the server total in a header and fills the RecyclerView with a fresh
 * PointDetailsAdapter. Each successful load replaces the adapter and attaches one scroll listener
 * and one pagination loader, both holding this fragment, so paging goes through objects that use
 * its public fields. The date header flips the request's sort order and reloads, and a failed
 * request shows a retry view that reloads on click.
 */
package com.belrirex.app.android.my_ajker_deal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.data.RetrofitSingleton;
import app.network.api.ApiService2;
import app.remote.model.PointTransaction;
import app.remote.model.PointTransactionResponse;
import app.remote.model.TransactionRequest;
import app.belrirex.ui.listeners.FilterSheetOpenListener;
import app.belrirex.ui.listeners.PointListScrollListener;
import app.belrirex.ui.listeners.PointPaginationLoader;
import app.order.status.adapter.PointDetailsAdapter;
import app.analytics.PriceFormatter;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.List;

public class BelriRexPointFragment extends Fragment {
    public Context context;
    @BindView(R.id.toolbarforAjkerCash)
    public Toolbar toolbar;

    @BindView(R.id.imageForRetryAjkerCash)
    public LinearLayout imageForRetryAjkerCash;
    @BindView(R.id.textEmptyProductmyajkerdeal)
    public TextView textEmptyProductmyajkerdeal;

    @BindView(R.id.recycleviewAjker_point)
    public RecyclerView recycleviewAjkerPoint;
    @BindView(R.id.progressOrder)
    public ProgressBar mProgressOrder;
    @BindView(R.id.pointHeadLineTV)
    public TextView mHeaderTv;
    @BindView(R.id.rootDate)
    public TextView orderDate;
    @BindView(R.id.pointTotalRelative)
    public RelativeLayout mTotalRelativeLayout;

    @BindView(R.id.pointFloatingActgionBar)
    public FloatingActionButton pointFab;

    public PointDetailsAdapter pointAdapter;
    public LinearLayoutManager layoutManager;
    public Handler handler;
    public List<PointTransaction> transactions;
    public int pageIndex, totalTransactions;
    public ApiService2 apiService;
    public Retrofit retrofit;
    /**
     * This is the shared request object. Loads mutate its index, count and sort order in place, so
     * a sort choice carries into later loads.
     */
    public TransactionRequest orderRequest;
    /**
     * The value 1 pairs with the up icon shown at creation; a click flips it to 0 and requests
     * desc.
     */
    public int sortState = 1;
    /**
     * The listener is kept so a reload can remove it before attaching a new one.
     */
    private RecyclerView.OnScrollListener pointScrollListener;

    public static BelriRexPointFragment newInstance(TransactionRequest orderRequest) {
        BelriRexPointFragment fragment = new BelriRexPointFragment();
        // The request is stored directly on the field, not in arguments. A fragment recreated by
        // the system therefore has a null request, and loadPoints then does nothing.
        fragment.orderRequest = orderRequest;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the static HomeActivity.networkAvailable to false while this screen is resumed;
        // onStop sets it back to true.
        HomeActivity.networkAvailable = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        HomeActivity.networkAvailable = true;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_adp, container, false);
        ButterKnife.bind(this, rootView);
        ((HomeActivity) context).setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = ((HomeActivity) context).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        handler = new Handler();
        transactions = new ArrayList<>();
        retrofit = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        apiService = retrofit.create(ApiService2.class);
        layoutManager = new LinearLayoutManager(getActivity());
        recycleviewAjkerPoint.setLayoutManager(layoutManager);
        // The first load is asynchronous, so its result arrives after onCreateView returns and
        // after the sort icon and click listener are set.
        loadPoints();


        pointFab.setOnClickListener(new FilterSheetOpenListener(this));
        Drawable customSortUp = AppCompatResources.getDrawable(context, R.drawable.ic_vec_sort_up);
        Drawable customSortDown = AppCompatResources.getDrawable(context, R.drawable.ic_vec_sort_down);
        orderDate.setCompoundDrawablesWithIntrinsicBounds(null, null, customSortUp, null);

        // Toggles the date sort order between ascending and descending and reloads the list.
        orderDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 0 means descending. The click then restores the up icon, asks for asc and
                // sets 1; any other state switches to the down icon, desc and 0. loadPoints only
                // enqueues the call, so setting sortState after it does not change the request.
                if (sortState == 0) {
                    orderDate.setCompoundDrawablesWithIntrinsicBounds(null, null, customSortUp, null);
                    orderRequest.setOrderBy("asc");
                    loadPoints();
                    sortState = 1;
                } else {
                    orderDate.setCompoundDrawablesWithIntrinsicBounds(null, null, customSortDown, null);
                    orderRequest.setOrderBy("desc");
                    loadPoints();
                    sortState = 0;
                }
            }
        });

        return rootView;
    }

    public final void loadPoints() {
        if (orderRequest != null) {

            mProgressOrder.setVisibility(View.VISIBLE);
            // Every load restarts at index 0 with 30 items, so a reload after a sort change or a
            // retry drops any pages added by scrolling.
            orderRequest.setIndex(0);
            orderRequest.setCount(30);
            orderRequest.toString();

            apiService.getPointTransactions(orderRequest)
                    .enqueue(new Callback<PointTransactionResponse>() {
                        @Override
                        public void onResponse(Call<PointTransactionResponse> call, Response<PointTransactionResponse> response) {

                            // Retrofit on Android delivers this callback on the main thread, which
                            // lets views be changed directly here.
                            if (response.isSuccessful() && response.body() != null) {


                                totalTransactions = response.body().getTotalTransaction();


                                mTotalRelativeLayout.setVisibility(View.VISIBLE);
                                recycleviewAjkerPoint.setVisibility(View.VISIBLE);
                                textEmptyProductmyajkerdeal.setVisibility(View.GONE);
                                // The total goes through PriceFormatter in its string form and is
                                // padded with one space on each side.
                                mHeaderTv.setText(new StringBuilder().append(" ").append(PriceFormatter.format(String.valueOf(response.body().getTotalTransaction()))).append(" ").toString());
                                mProgressOrder.setVisibility(View.GONE);
                                // Clearing empties the list the old adapter still holds before the
                                // field is pointed at the list from the response.
                                transactions.clear();

                                transactions = response.body().getADCPointTransactionDetails();
                                pointAdapter = new PointDetailsAdapter(transactions, recycleviewAjkerPoint, getActivity());
                                pointAdapter.notifyDataSetChanged();
                                recycleviewAjkerPoint.setAdapter(pointAdapter);
                                // Removing the earlier listener keeps exactly one
                                // PointListScrollListener attached. Without this step, each reload
                                // would add another listener and every copy would receive scroll
                                // events.
                                if (pointScrollListener != null) {
                                    recycleviewAjkerPoint.removeOnScrollListener(pointScrollListener);
                                }
                                pointScrollListener = new PointListScrollListener(BelriRexPointFragment.this);
                                recycleviewAjkerPoint.addOnScrollListener(pointScrollListener);
                                pointAdapter.loadMoreListener = new PointPaginationLoader(BelriRexPointFragment.this);
                                response.body().getTotalTransaction();

                            } else {

                                // An error status or an empty body shows the empty-state text,
                                // while the total header keeps its previous visibility.
                                textEmptyProductmyajkerdeal.setVisibility(View.VISIBLE);
                                recycleviewAjkerPoint.setVisibility(View.GONE);
                                mProgressOrder.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<PointTransactionResponse> call, Throwable t) {
                            imageForRetryAjkerCash.setVisibility(View.VISIBLE);
                            mProgressOrder.setVisibility(View.GONE);
                            mProgressOrder.setVisibility(View.GONE);

                            // Each failure sets a new click listener, which replaces the previous
                            // one. The retry view hides itself before reloading, so it reappears
                            // only if that load fails too.
                            imageForRetryAjkerCash.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    imageForRetryAjkerCash.setVisibility(View.GONE);
                                    loadPoints();
                                }
                            });

                        }
                    });
        }


    }
}
