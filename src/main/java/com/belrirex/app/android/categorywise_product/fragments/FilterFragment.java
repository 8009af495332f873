/*
 * Shows a price-range filter screen: it fetches a list of price ranges from one of three endpoints
 * and lists them. When the user taps a range or types a min/max, it replaces the home container
 * with a product listing fragment that carries that range. newInstance and the saved-state bundle
 * set the mode fields, and onCreateView reads them to pick the endpoint: merchant ranges when
 * isApiMode is set, search ranges when filterType is 7, and category ranges otherwise. The hosting
 * context must implement FilterListener, which is told when a non-empty list arrives. categoryId
 * is static, so every instance reads whatever value was set last by any instance.
 */
package com.belrirex.app.android.categorywise_product.fragments;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment;
import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.search.ElasticSearchCategorywiseFragment;
import com.google.firebase.iid.FirebaseInstanceId;

import app.category.adapter.PriceFilterAdapter;
import app.data.RetrofitSingleton;
import app.network.api.SearchApi2;
import app.network.api.WishlistApi;
import app.remote.model.MerchantPriceRange;
import app.remote.model.PriceRange;
import app.analytics.AppPrefs;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

public class FilterFragment extends Fragment {

    @BindView(R.id.editTextMax)
    public EditText mEditTextMax;
    @BindView(R.id.editTextMin)
    public EditText mEditTextMin;
    @BindView(R.id.buttonPriceNext)
    public TextView mTextNext;
    @BindView(R.id.recylerViewPriceFilter)
    public RecyclerView mPriceRecylerview;

    public WishlistApi apiService;
    public SearchApi2 awsService;
    public Retrofit retrofitBuilder;
    private Bundle savedInstanceState = new Bundle();
    public Boolean isFiltered = false;
    /**
     * Static, so it is shared by all instances. It holds a decimal integer as text, and each use
     * parses it with Integer.parseInt or Integer.valueOf.
     */
    public static String  categoryId;
    public RecyclerView.LayoutManager layoutManager;
    public PriceFilterAdapter adapter;
    public List<PriceRange> rangeItemsAws;
    public List<MerchantPriceRange> rangeItemsApi;
    public FilterListener filterListener;
    /**
     * filterType is not set by newInstance and defaults to 0. The search branch runs only when a
     * caller assigns 7 to this public field or a restored bundle holds 7.
     */
    public int filterType,filterTypeId,filterSubId,filterLevel;
   public boolean isApiMode;
   public String searchQuery;
   public String sortOrder;
    /**
     * Each *Param value is a key from the line below concatenated with its value, with no
     * separator. These are sent as request parameters to the merchant and category endpoints.
     */
    public String deviceIdParam,appIdParam,firebaseIdParam,customerIdParam,androidId,userId,
            appIdValue,firebaseToken,sanitizedToken;
    public String appIdKey = "appId",deviceIdKey = "deviceId",firebaseIdKey= "firebaseId",
            customerIdKey= "cusId";
    /**
     * Resource id of the container in the host activity whose content every price selection
     * replaces.
     */
    public int containerId;

    /**
     * Sets fields directly instead of through the fragment's arguments bundle, so
     * onSaveInstanceState is what keeps them across recreation. categoryName is stored in
     * sortOrder and merchantId in the static categoryId. filterType and searchQuery are left at
     * their defaults.
     */
    public static FilterFragment newInstance(boolean isFiltered, int categoryId, int subCategoryId, String categoryName,
                                             int subSubCategoryId, String merchantId, boolean isApiMode) {
        FilterFragment fragment = new FilterFragment();
        fragment.isFiltered = isFiltered;
        fragment.filterTypeId = categoryId;
        fragment.filterSubId = subCategoryId;
        fragment.sortOrder = categoryName;
        fragment.filterLevel = subSubCategoryId;
        FilterFragment.categoryId = merchantId;
        fragment.isApiMode = isApiMode;
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when the system recreates the fragment; on first creation the fields set
        // by newInstance stay as they are.
        if (savedInstanceState != null) {
            isFiltered = savedInstanceState.getBoolean("isFiltered");
            filterTypeId = savedInstanceState.getInt("filterTypeId");
            filterSubId = savedInstanceState.getInt("filterSubId");
            sortOrder = savedInstanceState.getString("sortOrder");
            filterLevel = savedInstanceState.getInt("filterLevel");
            FilterFragment.categoryId = savedInstanceState.getString("categoryId");
            isApiMode = savedInstanceState.getBoolean("isApiMode");
            filterType = savedInstanceState.getInt("filterType");
            searchQuery = savedInstanceState.getString("searchQuery");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // isFiltered is a boxed Boolean, so a null value is saved as false rather than unboxed.
        outState.putBoolean("isFiltered", isFiltered != null && isFiltered);
        outState.putInt("filterTypeId", filterTypeId);
        outState.putInt("filterSubId", filterSubId);
        outState.putString("sortOrder", sortOrder);
        outState.putInt("filterLevel", filterLevel);
        outState.putString("categoryId", FilterFragment.categoryId);
        outState.putBoolean("isApiMode", isApiMode);
        outState.putInt("filterType", filterType);
        outState.putString("searchQuery", searchQuery);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FilterListener, or this cast throws ClassCastException when the
        // fragment attaches.
        filterListener = (FilterListener) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);

        ButterKnife.bind(this,view);

        containerId = R.id.containerHome;

        androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        appIdValue = "ajkerdealapp";
        // With a token such as "ab:cd", the colon is replaced to give "ab=cd", and firebaseIdParam
        // becomes "firebaseIdab=cd". A null token leaves both values empty.
        firebaseToken = FirebaseInstanceId.getInstance().getToken();
        if (firebaseToken != null) {
            sanitizedToken = firebaseToken.replaceAll(":", "=");
            firebaseIdParam = firebaseIdKey.concat(sanitizedToken);

        } else {
            firebaseToken = "";
            firebaseIdParam = "";
        }
        Map<String, Integer> maps = new AppPrefs(getActivity()).getUserAndDistrictIds();
        // If the prefs map has no "userIdKey" entry, String.valueOf receives null and yields the
        // text "null", so customerIdParam becomes "cusIdnull".
        userId = String.valueOf(maps.get("userIdKey"));
        appIdParam = appIdKey.concat(appIdValue);
        deviceIdParam = deviceIdKey.concat(androidId);
        customerIdParam = customerIdKey.concat(userId);
        // make connection
        retrofitBuilder = RetrofitSingleton.getRetrofit(getActivity(),"apiBase");
        apiService = retrofitBuilder.create(WishlistApi.class);

        // New lists are made on each view creation, and each successful response then appends to
        // one of them.
        rangeItemsAws = new ArrayList<>();
        rangeItemsApi = new ArrayList<>();



        layoutManager =  new LinearLayoutManager(getActivity());
        mPriceRecylerview.setLayoutManager(layoutManager);
        // Only one request is made per view creation; which one depends on isApiMode first and
        // filterType second.
        if(isApiMode){

            // Integer.parseInt throws NumberFormatException here if categoryId is null or not a
            // decimal integer, so merchant mode needs newInstance to be given a numeric
            // merchantId.
            Call<List<MerchantPriceRange>> call=apiService.getPriceRangeForMerchant(Integer.parseInt(categoryId), appIdParam, deviceIdParam, firebaseIdParam, customerIdParam);

            call.enqueue(new Callback<List<MerchantPriceRange>>()
            {
                @Override
                public void onResponse(Call<List<MerchantPriceRange>> call, Response<List<MerchantPriceRange>> response)
                {
                    // On an unsuccessful, null or empty response nothing happens: the listener is
                    // not called and the list stays blank. onFailure is empty as well.
                    if (response.isSuccessful()) {

                        if(response.body() != null && !response.body().isEmpty()) {

                            if(response.body() != null ) {
                                // At this point the body is known to be non-empty, so the host is
                                // always told that results exist.
                                if (response.body().size() != 0)
                                        filterListener.onResultsLoaded(true);

                                rangeItemsApi.addAll(response.body());
                                // The adapter receives both lists; the search list is emptied so
                                // that only the merchant ranges are filled.
                                rangeItemsAws.clear();
                                adapter = new PriceFilterAdapter(rangeItemsAws,rangeItemsApi,getActivity());

                                mPriceRecylerview.setAdapter(adapter);

                                // The click listener is a static field on the adapter class, so
                                // the listener set by the latest response replaces any earlier
                                // one. The position it receives indexes rangeItemsApi.
                                PriceFilterAdapter.listener = new PriceFilterAdapter.PriceClickListener() {
                                    @Override
                                    public void onItemClick(int position, View v) {

                                        if(getActivity()!=null){
                                            // Pops the top back-stack entry, then pushes the
                                            // listing as a new entry, so Back from the listing
                                            // skips the popped screen.
                                            getActivity().getSupportFragmentManager().popBackStack();
                                            // This factory takes the max before the min. Merchant
                                            // mode passes 0 for the category, subcategory and
                                            // level ids and the parsed categoryId further along.
                                            NewCategoryWiseFragment newCategoryWiseFragment= NewCategoryWiseFragment.newInstanceWithPriceRange(isFiltered, rangeItemsApi.get(position).getMaxRange(), rangeItemsApi.get(position).getMinRange(),true, 0,0,0, sortOrder, false,Integer.valueOf(categoryId),0,"",0,false);

                                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.replace(containerId, newCategoryWiseFragment);
                                            fragmentTransaction.addToBackStack(null);
                                            fragmentTransaction.commit();

                                            ((HomeActivity)getActivity()).onFragmentReplaced();

                                        }

                                    }
                                };
                            }}}
                }

                @Override
                public void onFailure(Call<List<MerchantPriceRange>> call, Throwable t) {

                }
            });
        }
        else{
            // The search branch asks the "awsBase" service for ranges of the current query within
            // the category, subcategory and level.
            if(filterType == 7){
                retrofitBuilder = RetrofitSingleton.getRetrofit(getActivity(),"awsBase");
                awsService = retrofitBuilder.create(SearchApi2.class);

                Call<List<PriceRange>> call=awsService.getPriceRangeForFilter(filterTypeId,filterSubId,filterLevel, searchQuery);

                call.enqueue(new Callback<List<PriceRange>>()
                {
                    @Override
                    public void onResponse(Call<List<PriceRange>> call, Response<List<PriceRange>> response)
                    {
                        if (response.isSuccessful()) {

                            if(response.body() != null && !response.body().isEmpty()) {
                                if(response.body() != null ) {
                                    if (response.body().size() != 0)
                                        filterListener.onResultsLoaded(true);


                                    // These ranges share rangeItemsAws with the category branch,
                                    // while the merchant list is cleared.
                                    rangeItemsAws.addAll(response.body());
                                    rangeItemsApi.clear();
                                    adapter = new PriceFilterAdapter(rangeItemsAws,rangeItemsApi,getActivity());
                                    if (mPriceRecylerview != null)
                                        mPriceRecylerview.setAdapter(adapter);

                                    String s = response.body().toString();

                                    PriceFilterAdapter.listener = new PriceFilterAdapter.PriceClickListener() {
                                        @Override
                                        public void onItemClick(int position, View v) {

                                            if(getActivity()!=null){
                                                getActivity().getSupportFragmentManager().popBackStack();
                                                    // Unlike the category listing, this factory takes
                                                    // the min before the max.
                                                    ElasticSearchCategorywiseFragment newCategoryWiseFragment = ElasticSearchCategorywiseFragment.newInstance(searchQuery,
                                                            filterTypeId, filterSubId, filterLevel, rangeItemsAws.get(position).getMinRange(),rangeItemsAws.get(position).getMaxRange());
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.replace(containerId, newCategoryWiseFragment);
                                                fragmentTransaction.addToBackStack(null);
                                                fragmentTransaction.commit();

                                                ((HomeActivity)getActivity()).onFragmentReplaced();

                                            }

                                        }
                                    };



                                }}}
                    }

                    @Override
                    public void onFailure(Call<List<PriceRange>> call, Throwable t) {

                    }
                });

            }
            else{


                // Category ranges are requested by category and subcategory only, but the click
                // handler below passes filterLevel through to the listing as well.
                Call<List<PriceRange>> call=apiService.getPriceRangeForCategory(filterTypeId,filterSubId, appIdParam, deviceIdParam, firebaseIdParam, customerIdParam);

                call.enqueue(new Callback<List<PriceRange>>()
                {
                    @Override
                    public void onResponse(Call<List<PriceRange>> call, Response<List<PriceRange>> response)
                    {
                        if (response.isSuccessful()) {

                            if(response.body() != null && !response.body().isEmpty()) {
                                if(response.body() != null ) {
                                    if (response.body().size() != 0)
                                        filterListener.onResultsLoaded(true);

                                    rangeItemsAws.addAll(response.body());
                                    rangeItemsApi.clear();
                                    adapter = new PriceFilterAdapter(rangeItemsAws,rangeItemsApi,getActivity());
                                    if (mPriceRecylerview != null)
                                        mPriceRecylerview.setAdapter(adapter);

                                    PriceFilterAdapter.listener = new PriceFilterAdapter.PriceClickListener() {
                                        @Override
                                        public void onItemClick(int position, View v) {

                                            if(getActivity()!=null){
                                                getActivity().getSupportFragmentManager().popBackStack();
                                                // Same pop-then-push as the merchant branch, but
                                                // with the real category ids; the max again comes
                                                // before the min.
                                                NewCategoryWiseFragment newCategoryWiseFragment= NewCategoryWiseFragment.newInstanceWithPriceRange(isFiltered, rangeItemsAws.get(position).getMaxRange(), rangeItemsAws.get(position).getMinRange(),true, filterTypeId,filterSubId,filterLevel, sortOrder, false,Integer.valueOf(categoryId),0,"",0,false);

                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.replace(containerId, newCategoryWiseFragment);
                                                fragmentTransaction.addToBackStack(null);
                                                fragmentTransaction.commit();

                                                ((HomeActivity)getActivity()).onFragmentReplaced();

                                            }

                                        }
                                    };
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PriceRange>> call, Throwable t) {

                    }
                });
            }
        }

        // Manual entry uses the typed values in place of a listed range and chooses the target
        // fragment by filterType alone, ignoring isApiMode.
        mTextNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int maxValue;
                int minValue;

                try {
                // An empty field counts as 0. For example, max "500" with an empty min gives
                // maxValue 500 and minValue 0.
                if(!mEditTextMax.getText().toString().equals(""))
                    maxValue = Integer.valueOf(mEditTextMax.getText().toString());
                else
                    maxValue = 0;

                if(!mEditTextMin.getText().toString().equals("")) {
                    minValue = Integer.valueOf(mEditTextMin.getText().toString());
                }else
                    minValue = 0;
                } catch (NumberFormatException e) {
                    // Text that is not an integer, or that overflows an int, throws
                    // NumberFormatException; the click is then dropped with no message and no
                    // navigation.
                    return;
                }
                // The search target is pushed without popping first, unlike the category path
                // below.
                if(filterType == 7){

                    ElasticSearchCategorywiseFragment newCategoryWiseFragment = ElasticSearchCategorywiseFragment.newInstance(searchQuery,
                            filterTypeId, filterSubId, filterLevel, minValue, maxValue);

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(containerId, newCategoryWiseFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    ((HomeActivity)getActivity()).onFragmentReplaced();
                }
                else{
                    // Integer.valueOf(categoryId) runs before the try block, so a non-numeric
                    // categoryId throws here without being caught.
                    NewCategoryWiseFragment newCategoryWiseFragment = NewCategoryWiseFragment.newInstanceWithPriceRange(isFiltered, maxValue, minValue, true, filterTypeId, filterSubId, filterLevel, sortOrder, false, Integer.valueOf(categoryId), 0, "", 0, false);

                    // The catch prints and swallows any exception from the transaction. One such
                    // case is IllegalStateException from commit after the activity has saved its
                    // state.
                    try {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentManager.popBackStack();

                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(containerId, newCategoryWiseFragment);

                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();

                        ((HomeActivity) getActivity()).onFragmentReplaced();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }



    /**
     * Within this fragment, onResultsLoaded is only ever called with true, once per successful
     * non-empty response.
     */
    public interface FilterListener {

        void onResultsLoaded(boolean isHaving);

    }

}
