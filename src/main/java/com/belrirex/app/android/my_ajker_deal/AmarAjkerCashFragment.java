/*
 * Shows a list of cash transactions fetched through Retrofit, with a formatted total in the
 * header, an empty-text state, a retry view and a date-sort toggle. onCreate restores the request
 * parameters from the fragment arguments. onCreateView binds the views, installs the toolbar on
 * the host activity and builds the API service and adapter. It then calls loadCashTransactions and
 * wires the debit, credit and date filter listeners. Every reload starts from the first page of
 * thirty items, and the shared requestParams object carries the paging and sort order between
 * callers.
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
import app.network.api.ApiService;
import app.remote.model.ADCashTransactionDetailsRequestBody;
import app.remote.model.AdCashResponse;
import app.remote.model.CashTransaction;
import app.order.status.adapter.TransactionHistoryAdapter;
import app.belrirex.ui.listeners.AmarCashLoadMoreListener;
import app.belrirex.ui.listeners.AmarCashScrollListener;
import app.belrirex.ui.listeners.CashCreditFilterListener;
import app.belrirex.ui.listeners.CashDateFilterClickListener;
import app.belrirex.ui.listeners.CashDebitFilterListener;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.ActionBar;

/**
 * A simple {@link Fragment} subclass.
 */
public class AmarAjkerCashFragment extends Fragment {
    @BindView(R.id.recycleviewAjkerCash)
    public RecyclerView recycleviewAjkerCash;
    @BindView(R.id.imageForRetryAjkerCash)
    public LinearLayout imageForRetryAjkerCash;
    @BindView(R.id.textEmptyProductmyajkerdeal)
    public TextView textEmptyProductmyajkerdeal;
    @BindView(R.id.progressOrder)
    public ProgressBar mProgressOrder;
    @BindView(R.id.headLineTV)
    public TextView mHeadLinePrice;
    @BindView(R.id.mtotalRelative)
    public RelativeLayout mtotalRelative;

    @BindView(R.id.toolbarforAjkerCash)
    public Toolbar toolbar;
    @BindView(R.id.rootDate)
    public TextView orderDate;
    @BindView(R.id.floatingActgionBar)
    public FloatingActionButton mFloatingActionButton;
    @BindView(R.id.cashDebitFilter)
    public TextView debitFilter;
    @BindView(R.id.cashCreditFilter)
    public TextView creditFilter;
    public LinearLayoutManager layoutManager;
    public TransactionHistoryAdapter adapter;
    /**
     * After a successful load this field is swapped for the list in the response, and the adapter
     * is given the same reference.
     */
    public List<CashTransaction> transactions;
    public Handler handler;
    public ActionBar actionBar;
    public ApiService apiService;
    public Retrofit retrofit;
    /**
     * A value of 1 pairs with the up icon and 0 with the down icon; each tap on the date header
     * flips it.
     */
    public int sortAscending = 1;
    /**
     * Shared mutable request; loadCashTransactions rewrites its index and count, and the sort
     * toggle rewrites its order before reloading. It must be set, through newInstance or restored
     * arguments, before onCreateView calls loadCashTransactions.
     */
    public ADCashTransactionDetailsRequestBody requestParams;
    /**
     * Taken from the response and shown through PriceFormatter in the header.
     */
    public int totalTransaction;
    public int pendingCount;


    public AmarAjkerCashFragment() {
        // Required empty public constructor
    }

    /**
     * Sets the field directly for immediate use and also stores it in the arguments bundle, which
     * onCreate reads back.
     */
    public static AmarAjkerCashFragment newInstance(ADCashTransactionDetailsRequestBody requestParams) {
        AmarAjkerCashFragment fragment = new AmarAjkerCashFragment();

        fragment.requestParams = requestParams;
        // kept in the arguments so that a fragment the system recreates has it too
        Bundle args = new Bundle();
        args.putSerializable("requestParams", requestParams);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field keeps whatever value it already had.
        if (getArguments() != null) {
            requestParams = (ADCashTransactionDetailsRequestBody) getArguments().getSerializable("requestParams");
        }
    }


    /**
     * Reloads from scratch: it hides the retry view, resets paging to the first page, clears the
     * current list, then fills the views asynchronously from the callback.
     */
    public final void loadCashTransactions(){
        imageForRetryAjkerCash.setVisibility(View.GONE);
        // Drops cached row views and refreshes the adapter so stale rows are not shown while the
        // request runs.
        recycleviewAjkerCash.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();
        mProgressOrder.setVisibility(View.VISIBLE);
        // First page only: index 0 with 30 items; the load-more listener attached on success is
        // handed this fragment for later pages.
        requestParams.setIndex(0);
        requestParams.setCount(30);
        // After an earlier successful load this is the same list the adapter shows, so the old
        // rows disappear during loading.
        transactions.clear();
        apiService.getAdCashTransactions(requestParams).enqueue(new Callback<AdCashResponse>() {
            @Override
            public void onResponse(Call<AdCashResponse> call, Response<AdCashResponse> response) {
                // Needs both a success status and a non-null body; any other response shows the
                // empty text instead of the list.
                if(response.isSuccessful()&&response.body()!=null){
                    totalTransaction = response.body().getTotalTransaction();
                    mtotalRelative.setVisibility(View.VISIBLE);
                    textEmptyProductmyajkerdeal.setVisibility(View.GONE);
                    recycleviewAjkerCash.setVisibility(View.VISIBLE);
                    mHeadLinePrice.setText(PriceFormatter.format(totalTransaction));
                    mProgressOrder.setVisibility(View.GONE);
                    // Clears the old list, then replaces the reference with the response list and
                    // hands it to the adapter before notifying it.
                    transactions.clear();
                    transactions = response.body().getADCashTransactionDetails();
                    adapter.transactions = transactions;
                    recycleviewAjkerCash.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // Both listeners receive this fragment so they can reach its public fields and
                    // requestParams.
                    recycleviewAjkerCash.addOnScrollListener(new AmarCashScrollListener(AmarAjkerCashFragment.this));
                    adapter.loadMoreListener = new AmarCashLoadMoreListener(AmarAjkerCashFragment.this);
                } else {
                    textEmptyProductmyajkerdeal.setVisibility(View.VISIBLE);
                    recycleviewAjkerCash.setVisibility(View.GONE);
                    mtotalRelative.setVisibility(View.GONE);
                    mProgressOrder.setVisibility(View.GONE);
                }
            }

            // Called on network or conversion errors; it swaps the progress bar for the retry
            // view.
            @Override
            public void onFailure(Call<AdCashResponse> call, Throwable throwable) {
                Log.e("checkCashh", throwable.toString());
                imageForRetryAjkerCash.setVisibility(View.VISIBLE);
                mProgressOrder.setVisibility(View.GONE);
                mProgressOrder.setVisibility(View.GONE);
                mtotalRelative.setVisibility(View.GONE);

                // setOnClickListener replaces any earlier listener, so repeated failures leave one
                // retry action, which calls loadCashTransactions again.
                imageForRetryAjkerCash.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageForRetryAjkerCash.setVisibility(View.GONE);
                        loadCashTransactions();
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_amar_ajker_cash, container, false);
        ButterKnife.bind(this, view);
        // Only WalletActivity and HomeActivity get this toolbar as their action bar; any other
        // host leaves actionBar null and no up arrow is shown.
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
        transactions = new ArrayList<>();

        // Retrofit instance obtained under the "apiBase" key.
        retrofit = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        apiService = retrofit.create(ApiService.class);

        // transactions, apiService and adapter must all exist before loadCashTransactions runs
        // below, because it uses each of them.
        layoutManager = new LinearLayoutManager(getActivity());
        recycleviewAjkerCash.setLayoutManager(layoutManager);
        adapter = new TransactionHistoryAdapter(recycleviewAjkerCash,getActivity());

        loadCashTransactions();
        mFloatingActionButton.setOnClickListener(new CashDateFilterClickListener(this));

        debitFilter.setOnClickListener(new CashDebitFilterListener(this));

        creditFilter.setOnClickListener(new CashCreditFilterListener(this));

        final Drawable sortUp = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_vec_sort_up);
        final Drawable sortDown = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_vec_sort_down);

        // The starting up icon matches sortAscending = 1; requestParams keeps its incoming order
        // until the first tap.
        orderDate.setCompoundDrawablesWithIntrinsicBounds(null, null, sortUp, null);
        orderDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: the first tap sees 1, so it takes the else branch, shows the down icon,
                // requests "desc" and stores 0; the next tap sees 0 and switches back to "asc" and
                // 1.
                if (sortAscending == 0){
                    orderDate.setCompoundDrawablesWithIntrinsicBounds(null, null, sortUp, null);
                    requestParams.setOrderBy("asc");
                    loadCashTransactions();
                    sortAscending = 1 ;
                }else{
                    orderDate.setCompoundDrawablesWithIntrinsicBounds(null, null, sortDown, null);
                    requestParams.setOrderBy("desc");
                    loadCashTransactions();
                    sortAscending = 0 ;
                }
            }


        });

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
