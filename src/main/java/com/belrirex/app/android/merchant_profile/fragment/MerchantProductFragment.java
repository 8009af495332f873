/*
 * Shows one merchant's products of a single product type in a two-column grid, optionally narrowed
 * by category, and loads more as the user scrolls. onCreateView builds the identifier parameters
 * and the API service, then starts two independent requests: loadTotalCount fills the count label
 * and totalProductCount, and loadProducts replaces the list with the first 20 items. The scroll
 * listener uses totalProductCount, loadThreshold and the current list size to ask for the next 20
 * through ProductLoadMoreCallback. The cancel icon clears the category fields and repeats both
 * first loads.
 */
package com.belrirex.app.android.merchant_profile.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.google.firebase.iid.FirebaseInstanceId;

import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.data.RetrofitSingleton;
import app.merchant.adapters.MerchantDealAdapter;
import app.merchant.callbacks.ProductLoadMoreCallback;
import app.network.api.ApiService;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import app.remote.model.MerchantProductCountRequest;
import app.remote.model.MerchantProductCount;
import app.remote.model.MerchantAllProductRequest;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.List;

public class MerchantProductFragment extends Fragment {

    /**
     * merchantId defaults to "0" and goes through Integer.parseInt in every request, so any value
     * set here must be numeric.
     */
    public String merchantId = "0", productType;
    public String cusIdParam, cusIdKey = "cusId", androidId, appIdValue, appIdKey = "appId", appIdParam, deviceIdKey = "deviceId",
            deviceIdParam, firebaseIdParam, firebaseIdKey = "firebaseId", firebaseToken, formattedFirebaseId, userId, categoryName, sortOrder = "desc";
    /**
     * loadThreshold is the first-visible position the grid must pass before the next page is
     * requested, and it grows by 20 after each request.
     */
    public int firstVisiblePosition, loadThreshold = 10, categoryId, subCategoryId, subSubCategoryId, totalProductCount;
    @BindView(R.id.my_recycler_view)
    public RecyclerView mRecylerView;
    @BindView(R.id.fromCat)
    public LinearLayout mFrmCat;
    @BindView(R.id.sub_name)
    public TextView mSubName;
    @BindView(R.id.totalNumberOfProductTow)
    public TextView totalprodugct;
    @BindView(R.id.cancelImage)
    public ImageView mCancelImage;
    @BindView(R.id.progressBar3)
    public ProgressBar mProgressBar;
    @BindView(R.id.merchant_product_progressbar_load_more)
    public ProgressBar mLoadMoreProgressBar;
    public LinearLayoutManager layoutManager;
    public MerchantDealAdapter productAdapter;
    public ApiService apiService;
    public List<Product> products;
    public Retrofit retrofit;
    public MerchantAllProductRequest productRequest;
    public FragmentActivity callbacks;

    /**
     * Sets merchantId and productType directly on the new fragment's fields, leaving the category
     * fields at 0 so that no filter is applied.
     */
    public static MerchantProductFragment newInstance(String merchantId, String productType) {
        MerchantProductFragment fragment = new MerchantProductFragment();
        fragment.merchantId = merchantId;
        fragment.productType = productType;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The attaching context is kept only when it is an Activity, and it is later passed to
        // MerchantDealAdapter when a page of products arrives.
        if (context instanceof Activity) {
            callbacks = (FragmentActivity) context;
        }
    }

    /**
     * Always asks for offset 0 and 20 items, so each call starts the list again rather than adding
     * to it.
     */
    private void loadProducts(String pId) {
        mProgressBar.getProgressDrawable();
        mProgressBar.setVisibility(View.VISIBLE);
        // The category filter needs both a non-zero categoryId and a name other than null or " ",
        // which is why the cancel handler sets the name to " ".
        if (categoryId != 0 && categoryName != null && !categoryName.equals(" ")) {
            mFrmCat.setVisibility(View.VISIBLE);
            mSubName.setText(categoryName);
            productRequest = new MerchantAllProductRequest(Integer.parseInt(pId), categoryId, subCategoryId, subSubCategoryId, 0, 0, "-1", 0, 20, productType, sortOrder);
        } else {

            productRequest = new MerchantAllProductRequest(Integer.parseInt(pId), 0, 0, 0, 0, 0, "-1", 0, 20, productType, sortOrder);
        }
        apiService.getProducts(productRequest).enqueue(new Callback<ProductsThumbnail<Product>>() {
            @Override
            public void onResponse(Call<ProductsThumbnail<Product>> call, Response<ProductsThumbnail<Product>> response) {
                if (response.isSuccessful() && response.body() != null) {

                    mProgressBar.setVisibility(View.GONE);
                    // An empty or missing product list leaves the earlier items and adapter in
                    // place; otherwise the list is refilled and a new adapter is set on the grid.
                    if (response.body().getData().getAppProductResponseModel() != null && !response.body().getData().getAppProductResponseModel().isEmpty()) {
                        mProgressBar.setVisibility(View.GONE);
                        products.clear();
                        products.addAll(response.body().getData().getAppProductResponseModel());
                        productAdapter = new MerchantDealAdapter(products, callbacks);
                        mRecylerView.setAdapter(productAdapter);

                    }
                } else {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Unlike loadProducts, only categoryId decides whether the count is filtered.
     */
    private void loadTotalCount(String pPId) {

        MerchantProductCountRequest productCountRequest;
        if (categoryId != 0) {
            productCountRequest = new MerchantProductCountRequest(Integer.parseInt(pPId), categoryId, subCategoryId, subSubCategoryId, 0, 0);
        } else {
            productCountRequest = new MerchantProductCountRequest(Integer.parseInt(pPId), 0, 0, 0, 0, 0);
        }

        apiService.getProductCount(appIdParam, deviceIdParam, firebaseIdParam, cusIdParam, productCountRequest).enqueue(new Callback<MerchantProductCount>() {
            @Override
            public void onResponse(Call<MerchantProductCount> call, Response<MerchantProductCount> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The raw count is stored for the scroll check, while the label shows it
                        // passed through PriceFormatter.
                        totalProductCount = response.body().getmTotalCount();
                        totalprodugct.setText(PriceFormatter.format(String.valueOf(response.body().getmTotalCount())));
                    }


                }
            }

            @Override
            public void onFailure(Call<MerchantProductCount> call, Throwable t) {

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_merchant_product, container, false);
        ButterKnife.bind(this, view);
        androidId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        appIdValue = "ajkerdealapp";
        firebaseToken = FirebaseInstanceId.getInstance().getToken();
        if (firebaseToken != null) {
            formattedFirebaseId = firebaseToken.replaceAll(":", "=");
            firebaseIdParam = firebaseIdKey + formattedFirebaseId;
        } else {
            firebaseToken = "";
            firebaseIdParam = "";
        }
        userId = String.valueOf(new AppPrefs(getContext()).getUserAndDistrictIds().get("userIdKey"));
        appIdParam = appIdKey + appIdValue;
        deviceIdParam = deviceIdKey.concat(androidId);
        cusIdParam = cusIdKey + userId;
        retrofit = RetrofitSingleton.getRetrofit(getContext(), "apiBase");
        apiService = retrofit.create(ApiService.class);
        // GridLayoutManager extends LinearLayoutManager, which is what lets the scroll listener
        // cast it and call findFirstVisibleItemPosition.
        mRecylerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        products = new ArrayList<>();

        // The two requests run independently, so the count can arrive before or after the first
        // page.
        loadTotalCount(merchantId);
        loadProducts(merchantId);
        loadThreshold = 10;
        mRecylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The number of items already held is used as the offset of the next page.
                int pVal = products.size();

                layoutManager = (LinearLayoutManager) mRecylerView.getLayoutManager();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // Load the next page once the list has scrolled past the current threshold
                if (firstVisiblePosition > loadThreshold && totalProductCount > loadThreshold) {
                    int pLoadingItemCount = 20;
                    mLoadMoreProgressBar.setVisibility(View.VISIBLE);
                    if (categoryId != 0) {
                        productRequest = new MerchantAllProductRequest(Integer.parseInt(merchantId), categoryId, subCategoryId, subSubCategoryId, 0, 0, "-1", pVal, pLoadingItemCount, productType, sortOrder);
                    } else {
                        productRequest = new MerchantAllProductRequest(Integer.parseInt(merchantId), 0, 0, 0, 0, 0, "-1", pVal, pLoadingItemCount, productType, sortOrder);
                    }

                    // The callback is given this fragment and the page size of 20.
                    apiService.getProducts(productRequest).enqueue(new ProductLoadMoreCallback(MerchantProductFragment.this, pLoadingItemCount));
                    // Raising the threshold right after the request stops later scroll events from
                    // asking again for the same offset.
                    loadThreshold += 20;
                }


            }
        });
        mCancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the ids and setting the name to " " makes both loaders build their
                // unfiltered requests, and resetting the threshold to 10 restarts paging from the
                // first page.
                categoryId = 0;
                subSubCategoryId = 0;
                subCategoryId = 0;
                mFrmCat.setVisibility(View.GONE);
                categoryName = " ";
                loadThreshold = 10;
                loadTotalCount(merchantId);
                loadProducts(merchantId);

            }
        });


        Log.d("testdata2", "2");
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
    }


}
