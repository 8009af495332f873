/*
 * Shows featured products in a two-column grid, loading them page by page from the home API
 * through Retrofit. The first page of 20 is fetched once, when the fragment is both visible and
 * has a view, and again on every swipe-to-refresh or retry tap; that page replaces the whole list.
 * Further pages are requested from the scroll listener, which hands responses to
 * FeaturedLoadCallback together with this fragment. The products list is the same instance the
 * adapter renders, so changing it and notifying the adapter updates the grid. currentOffset,
 * totalCount and isLoading together decide whether another page may be asked for.
 */
package com.belrirex.app.android.home.featured.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;

import app.home.ui.featured.FeaturedProductAdapter;
import app.featured.loader.FeaturedLoadCallback;
import app.data.RetrofitSingleton;
import app.network.api.HomeApiInterface;
import app.blog.IndexCountRequestBody;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import app.analytics.AppPrefs;
import app.wishlist.db.ImageLoaderInitializer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public class FeaturedProductFragment extends Fragment implements FeaturedProductAdapter.FeaturedProductCallback {

    @BindView(R.id.featured_product_swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.featured_product_recyclerView)
    public RecyclerView mFeaturedRecyclerView;
    @BindView(R.id.featured_product_retry_layout)
    public LinearLayout mLoadingErrorLayout;
    @BindView(R.id.featured_product_progressBar)
    public ProgressBar mLoadingProgressBar;
    @BindView(R.id.featured_product_endless_progressBar)
    public ProgressBar mEndlessProgressBar;
    /**
     * Number of items requested so far; paging stops once it reaches totalCount.
     */
    public int currentOffset = 0;
    /**
     * Set when a page request starts, so further scroll events don't send overlapping requests.
     */
    public boolean isLoading = false;
    /**
     * How close the last visible item may come to the end of the list, in items, before the next
     * page is requested.
     */
    public int visibleThreshold = 5;
    public Context context;
    public Retrofit retrofit;
    public HomeApiInterface apiService;
    /**
     * Total number of products reported by the server on the last full load.
     */
    public int totalCount;
    /**
     * Handed to the adapter as its data, so it must be changed in place rather than reassigned.
     */
    public List<Product> products = new ArrayList<>();
    public FeaturedProductAdapter adapter;
    /**
     * Makes the first load happen once, whichever of onViewCreated or setUserVisibleHint reaches
     * it first.
     */
    public boolean initialLoadDone;
    public GridLayoutManager layoutManager;

    public FeaturedProductFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_featured_product, container, false);
    }

    /**
     * Start index for the first page; the scroll listener's local variable of the same name
     * shadows it.
     */
    public static final int startIndex = 0;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Fills the @BindView fields; this must run before any of them is touched below.
        ButterKnife.bind(this, view);

        retrofit = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        apiService = retrofit.create(HomeApiInterface.class);

        AppPrefs appPrefs = new AppPrefs(context);
        ImageLoaderInitializer imageLoader = new ImageLoaderInitializer(context);

        layoutManager = new GridLayoutManager(getActivity(), 2);
        mFeaturedRecyclerView.setLayoutManager(layoutManager);

        // context was stored in onAttach, which runs before the view is created.
        adapter = new FeaturedProductAdapter(context, products);
        mFeaturedRecyclerView.setAdapter(adapter);
        adapter.setFeaturedCallback(this);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadProducts();
            }
        });

        mFeaturedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    // With 20 items and a threshold of 5, a last visible position of 15 triggers a
                    // request (20 <= 20) but 14 does not (20 > 19).
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    // Request the next page of 20 once the end of the list comes into reach
                    if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                        // Example: with totalCount 45, requests go out at offsets 20 and 40; the
                        // offset then becomes 60, which is not below 45, so paging stops.
                        if (currentOffset < totalCount) {
                            isLoading = true;
                            // The next page starts right after the items already held, e.g. 20
                            // loaded items give start index 20.
                            int startIndex = products.size();
                            mEndlessProgressBar.setVisibility(View.VISIBLE);

                            IndexCountRequestBody indexCountRequestBody = new IndexCountRequestBody(startIndex, 20);
                            Call<ProductsThumbnail<Product>> call = apiService.getProducts(indexCountRequestBody);
                            call.enqueue(new FeaturedLoadCallback(FeaturedProductFragment.this, 20));

                            // Advanced as soon as the request is queued, not when it answers.
                            currentOffset += 20;
                        }
                    }
                }
            }
        });

        // Covers the case where the fragment is already visible when its view is created.
        if (getUserVisibleHint() && !initialLoadDone) {
            initialLoadDone = true;
            loadProducts();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers visibility that arrives after the view exists; the getView check keeps
        // loadProducts from touching unbound views and a null apiService.
        if (isVisibleToUser && !initialLoadDone && getView() != null) {
            initialLoadDone = true;
            loadProducts();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        getActivity();
    }

    public final void loadProducts() {
        // Resets paging to one full page, so the scroll listener next asks from wherever the list
        // ends.
        currentOffset = 20;
        mSwipeRefreshLayout.setRefreshing(true);

        IndexCountRequestBody indexCountRequestBody = new IndexCountRequestBody(startIndex, currentOffset);
        Call<ProductsThumbnail<Product>> call = apiService.getProducts(indexCountRequestBody);
        call.enqueue(new Callback<ProductsThumbnail<Product>>() {
            @Override
            public void onResponse(@NonNull Call<ProductsThumbnail<Product>> call, @NonNull Response<ProductsThumbnail<Product>> response) {
                // Indicators are hidden for any HTTP response; a non-success status leaves the
                // list as it was.
                mSwipeRefreshLayout.setRefreshing(false);
                mLoadingProgressBar.setVisibility(View.GONE);
                mLoadingErrorLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        totalCount = response.body().getData().getTotalCount();
                        // Replaces rather than appends, so a refresh drops previously paged items.
                        products.clear();
                        products.addAll(response.body().getData().getAppProductResponseModel());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProductsThumbnail<Product>> call, @NonNull Throwable t) {
                mSwipeRefreshLayout.setRefreshing(false);
                mLoadingProgressBar.setVisibility(View.GONE);
                mLoadingErrorLayout.setVisibility(View.VISIBLE);

                // Setting the listener again on each failure replaces the previous one; a tap
                // restores the spinner and retries from the first page.
                mLoadingErrorLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingProgressBar.setVisibility(View.VISIBLE);
                        loadProducts();
                    }
                });
            }
        });
    }
}
