/*
 * Requests the products of a single category as soon as its view is created and hands the response
 * to CategoryProductsCallback together with this fragment and the category id. Before the call it
 * collects the device, app, push-token and customer identifiers and turns each into a parameter by
 * joining a fixed key with its value. categoryId is set by the caller or restored from saved
 * state, and it is the only value the fragment saves.
 */
package com.belrirex.app.android.merchant_profile.fragment;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.google.firebase.iid.FirebaseInstanceId;

import app.analytics.AppPrefs;
import app.merchant.callbacks.CategoryProductsCallback;
import app.network.api.ApiService;
import app.remote.model.MerchantCategory;
import app.data.RetrofitSingleton;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public class MerchantCategorywiseproductFragment extends Fragment {
    /**
     * Held as text but passed through Integer.parseInt before the request, so it must be a whole
     * number; null or non-numeric text makes onCreateView throw.
     */
    public String categoryId;
    @BindView(R.id.merchnatCategoryRecylerview)
    public RecyclerView mCategoryRecyler;
    @BindView(R.id.progressBar2)
    public ProgressBar mprogressbar;
    public RecyclerView.LayoutManager layoutManager;
    public ApiService apiService;
    public List<MerchantCategory> categoryList;
    public Retrofit retrofit;
    public int containerId;
    public Fragment currentFragment;
    public boolean isLoaded;
    public String appIdValue;
    public String appIdParam;
    /**
     * The key fields are joined to their values with no separator, for example "appId" +
     * "ajkerdealapp" gives "appIdajkerdealapp".
     */
    public String appIdKey = "appId";
    public String deviceIdKey = "deviceId";
    public String deviceIdParam;
    public String androidId;
    public String firebaseIdKey = "firebaseId";
    public String firebaseIdParam;
    public String firebaseToken;
    public String formattedFirebaseId;
    public String cusIdKey = "cusId";
    public String cusIdParam;
    public String userId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_merchant_category, container, false);
        ButterKnife.bind(this, view);
        containerId = R.id.containerHome;
        androidId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        appIdValue = "ajkerdealapp";
        firebaseToken = FirebaseInstanceId.getInstance().getToken();
        // Without a push token the firebase parameter is sent as an empty string instead of the
        // key alone.
        if (firebaseToken != null) {
            // Each colon in the token becomes "=", so a token "ab:cd" yields the parameter
            // "firebaseIdab=cd".
            formattedFirebaseId = firebaseToken.replaceAll(":", "=");
            firebaseIdParam = firebaseIdKey + formattedFirebaseId;
        } else {
            firebaseToken="";
            firebaseIdParam = "";
        }
        // String.valueOf turns a missing "userIdKey" entry into the text "null", so cusIdParam
        // would then read "cusIdnull".
        userId = String.valueOf(new AppPrefs(getContext()).getUserAndDistrictIds().get("userIdKey"));
        appIdParam = appIdKey + appIdValue;
        deviceIdParam = deviceIdKey.concat(androidId);
        cusIdParam = cusIdKey + userId;
        categoryList = new ArrayList<>();
        retrofit = RetrofitSingleton.getRetrofit(getContext(), "apiBase");
        apiService = retrofit.create(ApiService.class);
        // The saved id is used only when no caller has already set categoryId.
        if (categoryId == null && savedInstanceState != null) {
            categoryId = savedInstanceState.getString("categoryId");
        }
        String pId = categoryId;
        mprogressbar.getProgress();
        // The request runs asynchronously, so onCreateView returns the view before any products
        // arrive, and the callback receives both this fragment and the same id that was requested.
        apiService.getCategoryProducts(Integer.parseInt(pId),appIdParam,deviceIdParam,firebaseIdParam,cusIdParam).enqueue(new CategoryProductsCallback(this, pId));


        return view;
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated fragment whose field is still null can read the id back in
        // onCreateView.
        outState.putString("categoryId", categoryId);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
