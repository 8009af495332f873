/*
 * Shows a paged reseller report in a RecyclerView, fetched through a Retrofit ResellingApi using
 * the shared static requestParams. onCreateView binds the views, attaches the toolbar to the host
 * activity, builds the API client and adapter, then calls loadReports. loadReports always restarts
 * at index 0 with 20 items and fills the adapter when the response arrives. Tapping the date
 * header switches between ascending and descending order and reloads. The floating button and the
 * debit and credit labels pass this fragment to separate listener objects, and each successful
 * load attaches a scroll listener and a load-more listener the same way.
 */
package com.belrirex.app.android.my_ajker_deal;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.belrirex_wallet.WalletActivity;
import com.belrirex.app.android.home.HomeActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.data.RetrofitSingleton;
import app.network.api.ResellingApi;
import app.blog.IncomeRequest;
import app.remote.model.reselling.ResellerReport;
import app.remote.model.reselling.ResellingReportDataList;
import app.belrirex.ui.listeners.PointFilterFragment;
import app.belrirex.ui.listeners.ResellCreditFilterListener;
import app.belrirex.ui.listeners.ResellDebitFilterListener;
import app.belrirex.ui.listeners.ResellFilterClickListener;
import app.belrirex.ui.listeners.ResellLoadMoreListener;
import app.belrirex.ui.listeners.ResellScrollListener;
import app.order.status.adapter.CashTransactionAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public class ResellReportFragment extends Fragment {

    public Retrofit retrofit;
    public ResellingApi api;
    public CashTransactionAdapter adapter;

    /**
     * Rows handed to the adapter; each successful response replaces this list with its own list
     * rather than adding to it.
     */
    public List<ResellingReportDataList> reports;

    /**
     * Total from the latest successful response, shown in mHeadLinePrice after PriceFormatter
     * formats it.
     */
    public int totalCount;

    @BindView(R.id.recycleviewAjkerCash)
    public RecyclerView recycleviewAjkerCash;
    @BindView(R.id.toolbarforAjkerCash)
    public Toolbar toolbar;
    @BindView(R.id.imageForRetryAjkerCash)
    public LinearLayout imageForRetryAjkerCash;
    @BindView(R.id.textEmptyProductmyajkerdeal)
    public TextView textEmptyProductmyajkerdeal;
    @BindView(R.id.progressOrder)
    public ProgressBar mProgressOrder;

    @BindView(R.id.rootDate)
    public TextView orderDate;
    /**
     * 1 means ascending is shown with the sort-up icon, which is the starting state; 0 means
     * descending. Each tap on the date header reloads and then flips it.
     */
    public int sortState = 1;
    @BindView(R.id.headLineTV)
    public TextView mHeadLinePrice;

    @BindView(R.id.cashDebitFilter)
    public TextView debitFilter;
    @BindView(R.id.cashCreditFilter)
    public TextView creditFilter;
    public static PointFilterFragment pointFilterFragment;
    @BindView(R.id.titleLinear)
    public LinearLayout mTitleLinearLayout;
    @BindView(R.id.mtotalRelative)
    public RelativeLayout mtotalRelative;

    @BindView(R.id.floatingActgionBar)
    public FloatingActionButton mFloatingActionButton;

    /**
     * Static, so every instance shares it; loadReports and the sort handler use it without a null
     * check, so it must be assigned before onCreateView runs. loadReports overwrites its index and
     * count, and the sort handler overwrites its order.
     */
    public static IncomeRequest requestParams;
    public LinearLayoutManager layoutManager;
    public int pageNumber;
    public int firstVisiblePosition;
    public Handler handler;

    public ActionBar actionBar;

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_amar_ajker_cash, container, false);
        // Must come before any use of the bound fields below, which are null until this call.
        ButterKnife.bind(this, view);

        // Only these two host types receive the toolbar; with any other host, actionBar stays null
        // and the up arrow is not enabled.
        if (getActivity() instanceof WalletActivity) {
            ((WalletActivity) getActivity()).setSupportActionBar(toolbar);
            actionBar = ((WalletActivity) getActivity()).getSupportActionBar();
        } else if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setSupportActionBar(toolbar);
            actionBar = ((HomeActivity) getActivity()).getSupportActionBar();
        }

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        new AppPrefs(getActivity());
        handler = new Handler();
        reports = new ArrayList<>();
        retrofit = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        api = retrofit.create(ResellingApi.class);
        layoutManager = new LinearLayoutManager(getActivity());
        recycleviewAjkerCash.setLayoutManager(layoutManager);
        // The adapter must exist before loadReports, which calls adapter.notifyDataSetChanged at
        // its start.
        adapter = new CashTransactionAdapter(recycleviewAjkerCash, getActivity());
        loadReports();

        mFloatingActionButton.setOnClickListener(new ResellFilterClickListener(this));
        debitFilter.setOnClickListener(new ResellDebitFilterListener(this));
        creditFilter.setOnClickListener(new ResellCreditFilterListener(this));


        /*================ sorting of the report start ============*/
        Drawable sortUpIcon = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_vec_sort_up);
        Drawable sortDownIcon = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_vec_sort_down);
        // Matches the starting sortState of 1, so the first tap switches to descending.
        orderDate.setCompoundDrawablesWithIntrinsicBounds(null, null, sortUpIcon, null);
        orderDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: starting at 1, the first tap takes the else branch, shows sort-down,
                // requests "desc" and sets 0; the second tap requests "asc" and sets 1 again.
                if (sortState == 0) {
                    orderDate.setCompoundDrawablesWithIntrinsicBounds(null, null, sortUpIcon, null);
                    requestParams.setOrderBy("asc");
                    loadReports();
                    sortState = 1;
                } else {
                    orderDate.setCompoundDrawablesWithIntrinsicBounds(null, null, sortDownIcon, null);
                    requestParams.setOrderBy("desc");
                    loadReports();
                    sortState = 0;
                }
            }
        });

        /*================ sorting of the report end ============*/

        return view;
    }

    /**
     * Restarts the report from the first page. It shows the progress bar and empties the list at
     * once, writes index 0 and count 20 into requestParams, then enqueues the call; every later UI
     * change happens in the Retrofit callbacks.
     */
    public final void loadReports() {

        recycleviewAjkerCash.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();
        mProgressOrder.setVisibility(View.VISIBLE);

        // Every call resets paging to index 0 and count 20, no matter how many pages were loaded
        // before.
        requestParams.setIndex(0);
        requestParams.setCount(20);
        reports.clear();

        Log.e("checkReq", requestParams.toString());

        api
                .getResellerReport(requestParams)
                .enqueue(new Callback<ResellerReport>() {
                    @Override
                    public void onResponse(Call<ResellerReport> call, final Response<ResellerReport> response) {

                        // A successful status with a null body is treated like an error response
                        // and takes the else branch.
                        if (response.isSuccessful() && response.body() != null) {
                            Log.e("checkReq Ss", response.body().toString());

                            totalCount = response.body().getTotalCount();
                            mtotalRelative.setVisibility(View.VISIBLE);
                            mTitleLinearLayout.setVisibility(View.VISIBLE);
                            mHeadLinePrice.setText(PriceFormatter.format(totalCount));
                            textEmptyProductmyajkerdeal.setVisibility(View.GONE);

                            recycleviewAjkerCash.setVisibility(View.VISIBLE);
                            mProgressOrder.setVisibility(View.GONE);
                            reports.clear();
                            reports = response.body().getData().getResellerReport();

                            // After this line, adapter.payments and reports are the same list
                            // object, so the next reports.clear() in loadReports also empties the
                            // adapter's data.
                            adapter.payments = reports;
                            // The adapter is set only here, once data arrives; until the first
                            // success the RecyclerView has no adapter.
                            recycleviewAjkerCash.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            /*========================= Attach Scroll Listener ==============*/
                            recycleviewAjkerCash.addOnScrollListener(new ResellScrollListener(ResellReportFragment.this));

                            /*========================= code for pagination =================*/
                            adapter.loadMoreListener = new ResellLoadMoreListener(ResellReportFragment.this);
                            // Resets the adapter's loading flag and installs a new
                            // ResellLoadMoreListener that holds this fragment.
                            adapter.loading = false;
                            /*========================= end code for pagination =================*/

                        } else {
                            // A non-successful response or a missing body shows the empty-state
                            // text and hides the list; the retry view is not shown on this path.
                            Log.e("checkReq Ff", response.raw().message());
                            mTitleLinearLayout.setVisibility(View.INVISIBLE);
                            textEmptyProductmyajkerdeal.setVisibility(View.VISIBLE);
                            recycleviewAjkerCash.setVisibility(View.GONE);
                            mProgressOrder.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResellerReport> call, Throwable t) {
                        // Only transport failures reach here, and they show the retry view instead
                        // of the empty-state text.
                        Log.e("checkCashh", t.toString());
                        imageForRetryAjkerCash.setVisibility(View.VISIBLE);
                        mProgressOrder.setVisibility(View.GONE);
                        mProgressOrder.setVisibility(View.GONE);
                        mtotalRelative.setVisibility(View.GONE);


                        // The retry handler is installed on each failure; a tap hides the view and
                        // starts a new first-page load, which may fail and install the handler
                        // again.
                        imageForRetryAjkerCash.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                imageForRetryAjkerCash.setVisibility(View.GONE);
                                loadReports();
                            }
                        });
                    }
                });
    }

}
