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

import f0.b0_2;
import f0.c0_2;
import f0.d;
import f0.f_2;

import java.util.ArrayList;
import java.util.List;

import u.b.c.a;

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
    public List<CashTransaction> transactions;
    public Handler handler;
    public a actionBar;
    public ApiService apiService;
    public c0_2 retrofit;
    public int sortAscending = 1;
    public ADCashTransactionDetailsRequestBody requestParams;
    public int totalTransaction;
    public int pendingCount;


    public AmarAjkerCashFragment() {
        // Required empty public constructor
    }

    public static AmarAjkerCashFragment newInstance(ADCashTransactionDetailsRequestBody requestParams) {
        AmarAjkerCashFragment fragment = new AmarAjkerCashFragment();

        fragment.requestParams = requestParams;

        return fragment;
    }


    public final void loadCashTransactions(){
        imageForRetryAjkerCash.setVisibility(View.GONE);
        recycleviewAjkerCash.getRecycledViewPool().a();
        adapter.a_4.b();
        mProgressOrder.setVisibility(View.VISIBLE);
        requestParams.setIndex(0);
        requestParams.setCount(30);
        transactions.clear();
        apiService.getAdCashTransactions(requestParams).K0(new f_2<AdCashResponse>() {
            @Override
            public void a(d<AdCashResponse> call, b0_2<AdCashResponse> response) {
                if(response.a()&&response.b!=null){
                    totalTransaction = response.b.getTotalTransaction();
                    mtotalRelative.setVisibility(View.VISIBLE);
                    mHeadLinePrice.setText(PriceFormatter.format(totalTransaction));
                    mProgressOrder.setVisibility(View.GONE);
                    transactions.clear();
                    transactions = response.b.getADCashTransactionDetails();
                    adapter.transactions = transactions;
                    recycleviewAjkerCash.setAdapter(adapter);
                    adapter.a_4.b();
                    recycleviewAjkerCash.i(new AmarCashScrollListener(AmarAjkerCashFragment.this));
                    adapter.loadMoreListener = new AmarCashLoadMoreListener(AmarAjkerCashFragment.this);
                } else {
                    textEmptyProductmyajkerdeal.setVisibility(View.VISIBLE);
                    recycleviewAjkerCash.setVisibility(View.GONE);
                    mtotalRelative.setVisibility(View.GONE);
                    mProgressOrder.setVisibility(View.GONE);
                }
            }

            @Override
            public void b(d<AdCashResponse> call, Throwable throwable) {
                Log.e("checkCashh", throwable.toString());
                imageForRetryAjkerCash.setVisibility(View.VISIBLE);
                mProgressOrder.setVisibility(View.GONE);
                mProgressOrder.setVisibility(View.GONE);
                mtotalRelative.setVisibility(View.GONE);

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
    public void N0() {
        L = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_amar_ajker_cash, container, false);
        ButterKnife.bind(this, view);
        if (N() instanceof WalletActivity) {
            ((WalletActivity) N()).setSupportActionBar(toolbar);
            actionBar = ((WalletActivity) N()).getSupportActionBar();
        } else if (N() instanceof HomeActivity) {
            ((HomeActivity) N()).setSupportActionBar(toolbar);
            actionBar = ((HomeActivity) N()).getSupportActionBar();
        }

        if (actionBar != null) {
            actionBar.n(true);
        }




        new AppPrefs(N());

        handler = new Handler();
        transactions = new ArrayList<>();

        retrofit = RetrofitSingleton.getRetrofit(N(), "apiBase");
        apiService = retrofit.b(ApiService.class);

        layoutManager = new LinearLayoutManager(N());
        recycleviewAjkerCash.setLayoutManager(layoutManager);
        adapter = new TransactionHistoryAdapter(recycleviewAjkerCash,N());

        loadCashTransactions();
        mFloatingActionButton.setOnClickListener(new CashDateFilterClickListener(this));

        debitFilter.setOnClickListener(new CashDebitFilterListener(this));

        creditFilter.setOnClickListener(new CashCreditFilterListener(this));

        final Drawable sortUp = u.b.d.a.a.b(N(), R.drawable.ic_vec_sort_up);
        final Drawable sortDown = u.b.d.a.a.b(N(), R.drawable.ic_vec_sort_down);

        orderDate.setCompoundDrawablesWithIntrinsicBounds(null, null, sortUp, null);
        orderDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
    public void Q0() {
        L = true;
    }
}
