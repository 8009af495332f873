/*
 * Shows a two-column grid of products for one price band, starting at 0 to 99, fetched page by
 * page from a pricewise endpoint. onCreateView wires the toolbar, API service and grid, then calls
 * loadProducts for the first 20 items sorted by deal ascending. loadProducts replaces the list
 * contents and reattaches the adapter. A scroll listener on the outer NestedScrollView requests
 * further pages through ProductPageCallback once the bottom is reached, guarded by isLoadingMore,
 * offset and totalCount. Price-band and sort clicks go to listener objects that receive this
 * fragment, so these public fields are state shared with them.
 */
package com.belrirex.app.android.ninety_nine_shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;

import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.data.RetrofitSingleton;
import app.wishlist.db.ImageLoaderInitializer;
import app.network.api.WishlistApi;
import app.ninetynine.listing.FeaturedProductAdapter;
import app.ninetynine.listing.PriceRange0To99Listener;
import app.ninetynine.listing.PriceRange100To199Listener;
import app.ninetynine.listing.PriceRange200To299Listener;
import app.ninetynine.listing.PriceRange300To399Listener;
import app.ninetynine.listing.ProductPageCallback;
import app.ninetynine.listing.SortOptionsDialogListener;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import app.remote.model.PricewiseRequest;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.ActionBar;

public class NinetyNineFragment extends Fragment implements FeaturedProductAdapter.NinetyNineHost {
    /**
     * Current price band and paging state read by the scroll listener; totalCount stays 0 until a
     * non-empty first page arrives, so no further page is requested before then.
     */
    public int minPrice = 0, maxPrice = 99, pageIndex = 0,totalCount;
    public String sortOrder = "asc",sortBy = "deal";
    public List<Product> productList;
    /**
     * Start position of the next page sent on scroll; loadProducts resets it to the page size, so
     * after the first load it is 20.
     */
    public int offset = 0;
    /**
     * Set before a scroll-triggered request so the listener doesn't enqueue another one while that
     * one is pending.
     */
    public boolean isLoadingMore;
    /**
     * How close to the end the last visible position must come before more items are fetched.
     */
    public int loadMoreThreshold = 5;
    public GridLayoutManager layoutManager;
    public WishlistApi apiService;
    public FeaturedProductAdapter adapter;
    public String titleText;

    @BindView(R.id.toolbarforNinetyNine) public Toolbar toolbar;
    @BindView(R.id.ninetyNineShop) public RecyclerView mRecyclerview;
    @BindView(R.id.TitleOfStore) public TextView mTextViewTitle;
    @BindView(R.id.textviewShopFirst) public TextView mTextViewWishlistOne;
    @BindView(R.id.textviewShopThird) public TextView mTextViewWishlistThree;
    @BindView(R.id.textViewShopTotalCount) public TextView mTextViewCount;
    @BindView(R.id.sorting) public LinearLayout mSortingButton;
    @BindView(R.id.ninety_nine_progressbar_load_more) public ProgressBar mLoadMoreProgressBar;
    @BindView(R.id.price_wise_deal_layout_99) public LinearLayout mShopLayout99;
    @BindView(R.id.price_wise_deal_layout_199) public LinearLayout mShopLayout199;
    @BindView(R.id.price_wise_deal_layout_299) public LinearLayout mShopLayout299;
    @BindView(R.id.price_wise_deal_layout_399) public LinearLayout mShopLayout399;
    @BindView(R.id.price_wise_deal_progressBar) public ProgressBar mLoadingProgressBar;
    @BindView(R.id.price_wise_deal_nestedScrollView) public NestedScrollView mNestedScrollView;

    public NinetyNineFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ninety_nine, container, false);
        ButterKnife.bind(this, view);

        if (getActivity() != null)
        {
            ((HomeActivity) getActivity()).setSupportActionBar(toolbar);
            ActionBar actionBar = ((HomeActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        }

        titleText = "৯৯ টাকার দোকান";

        apiService=RetrofitSingleton.getRetrofit(getActivity(),"apiBase").create(WishlistApi.class);

        ImageLoaderInitializer imageLoaderInitializer = new ImageLoaderInitializer(getActivity());
        AppPrefs appPrefs = new AppPrefs(getActivity());

        productList = new ArrayList<>();

        if(titleText != null)
            mTextViewTitle.setText(titleText);

        mRecyclerview.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new FeaturedProductAdapter(getActivity(), productList);
        // Static field, so every FeaturedProductAdapter reports to the most recently created
        // fragment.
        FeaturedProductAdapter.host = this;

        // First page: start 0, 20 items, for the 0 to 99 band.
        loadProducts(minPrice,maxPrice,0,20,"deal","asc");

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if(v.getChildAt(v.getChildCount() - 1) != null)
                {
                    // Bottom detection: with content height 3000 and viewport 1200, this holds
                    // once scrollY reaches 1800, and only while scrolling down.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                            scrollY > oldScrollY)
                    {
                        // Going by the code, visibleItemCount holds the total item count and
                        // totalItemCount the last visible position; with 20 items and last
                        // position 16, 20 <= 16 + 5, so a page is fetched.
                        int visibleItemCount = layoutManager.getItemCount();
                        int totalItemCount = layoutManager.findLastVisibleItemPosition();

                        if (!isLoadingMore && visibleItemCount <= totalItemCount + loadMoreThreshold)
                        {
                            if (offset < totalCount)
                            {
                                isLoadingMore = true;
                                mLoadMoreProgressBar.setVisibility(View.VISIBLE);


                                // Uses the fields minPrice and maxPrice together with the sort
                                // saved by the last loadProducts call.
                                final PricewiseRequest pricewiseRequest = new PricewiseRequest(minPrice, maxPrice, offset, 20, sortBy, sortOrder);

                                // ProductPageCallback receives the fragment and page size 20 to
                                // handle this page's result.
                                apiService.loadPricewiseProducts(pricewiseRequest).enqueue(new ProductPageCallback(NinetyNineFragment.this, 20));

                            }
                        }
                    } }
            }
        });

        mShopLayout99.setOnClickListener(new PriceRange0To99Listener(this));
        mShopLayout199.setOnClickListener(new PriceRange100To199Listener(this));
        mShopLayout299.setOnClickListener(new PriceRange200To299Listener(this));
        mShopLayout399.setOnClickListener(new PriceRange300To399Listener(this));
        mSortingButton.setOnClickListener(new SortOptionsDialogListener(this));

        return view;
    }

    /**
     * Only sortBy and sortOrder are copied to fields; the minPrice and maxPrice parameters shadow
     * the fields and leave them unchanged.
     */
    public final void loadProducts(int minPrice, int maxPrice, int pageIndex, int pageSize, String sortBy, String sortOrder)
    {

        mLoadingProgressBar.setVisibility(View.VISIBLE);

        // When pageIndex is 0, as in the call from onCreateView, the next scroll page starts right
        // after this one.
        offset = pageSize;
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;

        PricewiseRequest pricewiseRequest = new PricewiseRequest(minPrice, maxPrice, pageIndex, pageSize, sortBy, sortOrder);

        apiService.loadPricewiseProducts(pricewiseRequest).enqueue(new Callback<ProductsThumbnail<Product>>() {
            @Override
            public void onResponse(Call<ProductsThumbnail<Product>> call, Response<ProductsThumbnail<Product>> response) {
                mLoadingProgressBar.setVisibility(View.GONE);
                // An unsuccessful or empty response leaves the previous list, count and labels as
                // they were.
                if (response.isSuccessful()) {
                    if (!response.body().getData().getAppProductResponseModel().isEmpty()) {

                        mTextViewCount.setVisibility(View.VISIBLE);
                        mTextViewWishlistOne.setVisibility(View.VISIBLE);
                        mTextViewWishlistThree.setVisibility(View.VISIBLE);

                        // totalCount bounds the scroll loading; its formatted value is shown in
                        // the count label.
                        totalCount = response.body().getData().getTotalCount();
                        mTextViewCount.setText(PriceFormatter.format(totalCount));
                        // Clears and then refills the same list the adapter was built with, so a
                        // new band or sort replaces items rather than appending them.
                        productList.clear();
                        productList.addAll(response.body().getData().getAppProductResponseModel());
                        // Attaching the adapter again makes the grid rebind from the refilled
                        // list.
                        mRecyclerview.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {
                // A failed request only hides the spinner; the grid keeps its old content.
                mLoadingProgressBar.setVisibility(View.GONE);
            }
        });

    }

}
