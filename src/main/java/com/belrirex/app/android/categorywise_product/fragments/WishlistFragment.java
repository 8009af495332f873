/*
 * Shows the user's wishlist as a two-column product grid, with a header count, an empty state and
 * a retry path when the network fails. Every onResume calls loadWishlist, which branches on the
 * logged-in flag. Logged-in users go through syncAndLoadWishlist, which sends the locally stored
 * ids to the server before loadWishlistProducts fetches the first page of 20 and the total count,
 * and setupListeners wires paging and item taps. Other users go through loadWishlistFromServer,
 * which posts the local deal ids and shows what comes back. Header values built once in
 * onCreateView are shared by every request, and wishlistItems is the list the adapter renders and
 * the pager grows.
 */
package com.belrirex.app.android.categorywise_product.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import app.analytics.AppPrefs;
import app.analytics.AnalyticsTracker;
import app.analytics.PriceFormatter;
import app.brivatro.theme.Trigger;
import app.data.RetrofitSingleton;
import app.network.api.WishlistApi;
import app.remote.model.PagedRequest;
import app.remote.model.WishlistAddRequest;
import app.remote.model.WishlistResponse;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import f.a.a.a.progress.ProgressDialogHelper;
import app.category.adapter.WishlistAdapter;
import app.event.listeners.WishlistCallback;
import app.network.client.AudioRecorder;
import app.wishlist.db.WishlistDbHelper;
import app.dealdetails.DealDetailsFragment;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class WishlistFragment extends Fragment {
    @BindView(R.id.recylerview_wishlist)
    public RecyclerView mRecyclerViewWishlist;
    @BindView(R.id.textviewWishlistFirst)
    public TextView mTextViewWishlistOne;
    @BindView(R.id.textviewWishlistThird)
    public TextView mTextViewWishlistThree;
    @BindView(R.id.wishlistHeartIcon)
    public ImageView mImageViewHeart;
    @BindView(R.id.textEmptyProduct)
    public TextView mTextviewEmptyProduct;

    /**
     * Static, so it is shared by every instance; onCreateView points it at the newest inflated
     * count view, and the response callbacks write into it.
     */
    public static TextView totalCountView;
    /**
     * Total taken from the count endpoint; the pager asks for another page only while
     * wishlistItems.size() is below it, so no page loads until a count response has arrived.
     */
    public static int totalCount;
    /**
     * Backing list handed to the adapter; while a page is being fetched, a null entry is appended
     * as a temporary progress row.
     */
    public List<Product> wishlistItems;
    public WishlistDbHelper wishlistDb;
    public LinearLayoutManager linearLayoutManager;
    public WishlistAdapter wishlistAdapter;
    public ProgressDialogHelper loadingHelper;
    public Handler handler;
    public Retrofit retrofitClient;
    public WishlistApi apiService;
    //Headers
    public String appName;
    /**
     * These key prefixes are joined to their values with no separator, e.g. appIdKey plus
     * "marketplaceclient" gives "appIdmarketplaceclient".
     */
    public String deviceIdKey = "deviceId";
    public String firebaseIdKey = "firebaseId";
    public String cusIdKey = "cusId";
    public String appIdKey = "appId";
    public String userIdValue;
    //Headers value
    public String rawFirebaseId;
    /**
     * Token with every ':' replaced by '='.
     */
    public String sanitizedFirebaseId;
    public String appIdParam;
    public String deviceIdParam;
    public String firebaseIdParam;
    public String customerParam;
    public String androidId;
    public AppPrefs userSession;
    public Context appContext;
    public RecyclerView.LayoutManager layoutManager;
    public int listId;
    public Boolean loggedIn;
    /**
     * Makes the local Wishlist table wipe happen only on the first loadWishlistProducts call of
     * this instance.
     */
    public boolean dbCleared;
    /**
     * Written by the scroll listener and read after a reload to bring the grid back near where the
     * user was.
     */
    public int lastVisiblePosition;

    @BindView(R.id.toolbarfordealdetails)
    public Toolbar toolbar;
    @BindView(R.id.cloudImage)
    public LinearLayout mLayoutNetworkNotfound;


    /**
     * Values are set both on the fields and in the arguments bundle; onCreate reads them back from
     * the bundle, which survives recreation, and a null isLogged is stored as false.
     */
    public static WishlistFragment newInstance(int listId, Boolean isLogged, Boolean wishCloudSyncStatus) {
        WishlistFragment fragment = new WishlistFragment();
        fragment.loggedIn = isLogged;
        fragment.listId = listId;
        Bundle args = new Bundle();
        args.putInt("listId", listId);
        args.putBoolean("loggedIn", Boolean.TRUE.equals(isLogged));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs each time the fragment comes back to the foreground, so returning from deal details
        // refetches the list.
        loadWishlist();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Hides any keyboard left open by the previous screen; appContext is already set because
        // onAttach runs before the view is created.
        if (getActivity() != null) {
            InputMethodManager inputManager = (InputMethodManager) appContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            View v = getActivity().getCurrentFocus();

            if (inputManager != null && v != null)
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appContext = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle values override the fields set in newInstance, because only the bundle survives
        // when the fragment is recreated.
        if (getArguments() != null) {
            listId = getArguments().getInt("listId");
            loggedIn = getArguments().getBoolean("loggedIn");
        }
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    public void setupListeners() {

        //Lazy loading for for wishlist recyclerview
        mRecyclerViewWishlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView r, int dx, int dy) {
                // The cast works because GridLayoutManager extends LinearLayoutManager.
                linearLayoutManager = (LinearLayoutManager) mRecyclerViewWishlist.getLayoutManager();
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();


            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });


        //Load progressive wishlist products
        wishlistAdapter.loadMoreListener = new Trigger() {
            @Override
            public void fire() {
                wishlistItems.add(null);
                wishlistAdapter.notifyItemInserted(wishlistItems.size() - 1);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //   remove progress item
                        wishlistItems.remove(wishlistItems.size() - 1);
                        // After the removal, size() equals the index the progress row had.
                        wishlistAdapter.notifyItemRemoved(wishlistItems.size());
                        // getting next page data
                        int startPage = wishlistItems.size();
                        if (startPage < totalCount) {

                            // When AudioRecorder.isPaused is set, the whole wishlist is reloaded
                            // behind a loading dialog instead of one page being appended. Both
                            // branches set isRecording, which the sync and count callbacks reset
                            // to false.
                            if (AudioRecorder.isPaused) {

                                AudioRecorder.isRecording = true;
                                AudioRecorder.isPaused = false;
                                loadingHelper.showCancelable(getActivity());
                                loadWishlist();
                            } else {
                                AudioRecorder.isRecording = true;

                                // WishlistCallback is handed this fragment so it can deal with the
                                // page response.
                                apiService.getWishlistProducts(new PagedRequest(startPage, 20), listId, appIdParam, deviceIdParam, firebaseIdParam, customerParam).enqueue(new WishlistCallback(WishlistFragment.this));
                            }
                        }


                    }
                }, 0);
            }
        };


        //Wishlist recyclerview item click listener
        WishlistAdapter.clickListener = new WishlistAdapter.WishlistItemClickListener() {
            @Override
            public void onItemClick(int v, View view) {
                if (getActivity() != null && wishlistItems != null && wishlistItems.size() >= v) {
                    Product product = wishlistItems.get(v);

                    String fragmentTag = DealDetailsFragment.getFragmentTag();
                    Fragment fragment = DealDetailsFragment.newInstance(product);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit,
                            R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit);
                    // Adds rather than replaces, so this fragment stays underneath, and the
                    // back-stack entry lets Back return to it with the reverse slide.
                    fragmentTransaction.add(R.id.containerHome, fragment, fragmentTag);
                    fragmentTransaction.addToBackStack(fragmentTag);
                    fragmentTransaction.commit();
                    //Track the click in analytics
                    String category_info = product.getProductCategoryDetails().getCategoryId() + "_" + product.getProductCategoryDetails().getSubCategoryId() + "_" + product.getProductCategoryDetails().getSubSubCategoryId();
                    // Static values on AppPrefs are set before the product is logged to analytics.
                    AppPrefs.cachedTextOne = "Wishlist";
                    AppPrefs.cachedTextTwo = "";
                    AnalyticsTracker.trackProduct(appContext, product.getDealId(), product.getBasicInfo().getDealTitle(), product.getProductPrice().getAppDiscountPrice(), category_info, product.getMerchantInfo().getProfileId(), "Wishlist");
                }
            }
        };


    }

    /**
     * Sends two independent requests, first page and total count, and their responses may arrive
     * in either order.
     */
    public void loadWishlistProducts(final int listId) {


        // Clear the local wishlist table once
        if (!dbCleared) {
            wishlistDb.openDatabase();
            wishlistDb.database.delete("Wishlist", null, null);

            dbCleared = true;
        }


        apiService.getWishlistProducts(new PagedRequest(0, 20), listId, appIdParam, deviceIdParam, firebaseIdParam, customerParam).enqueue(new Callback<ProductsThumbnail<Product>>() {
            @Override
            public void onResponse(Call<ProductsThumbnail<Product>> call, Response<ProductsThumbnail<Product>> response) {

                if (response.isSuccessful() && response.body() != null) {

                    try {
                        loadingHelper.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    wishlistItems.clear();
                    // Replacing the list rather than appending to it keeps a reload from
                    // duplicating items.
                    wishlistItems.addAll(response.body().getData().getAppProductResponseModel());
                    mRecyclerViewWishlist.setAdapter(wishlistAdapter);


                    for (Product product : response.body().getData().getAppProductResponseModel()) {

                        // A negative result means the id is absent, so repeated reloads never
                        // insert the same id twice.
                        if (wishlistDb.findDealId(product.getDealId()) < 0) {
                            //Add product id into sql lite
                            wishlistDb.insertDealId(product.getDealId());
                        }
                    }


                    totalCountView.setVisibility(View.VISIBLE);
                    mImageViewHeart.setVisibility(View.VISIBLE);
                    mTextViewWishlistOne.setVisibility(View.VISIBLE);
                    mTextViewWishlistThree.setVisibility(View.VISIBLE);

                    linearLayoutManager = (LinearLayoutManager) mRecyclerViewWishlist.getLayoutManager();
                    // Scrolls to four items before the last position seen, e.g. 10 becomes 6. The
                    // second argument is a pixel offset from the top.
                    linearLayoutManager.scrollToPositionWithOffset(lastVisiblePosition - 4, wishlistItems.size());

                    // Clearing the flag lets the adapter fire load-more again.
                    wishlistAdapter.loading = false;


                } else {

                    try {
                        loadingHelper.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A failed status or empty body hides the header and shows the empty-state
                    // text.
                    totalCountView.setVisibility(View.GONE);
                    mTextviewEmptyProduct.setVisibility(View.VISIBLE);
                    mImageViewHeart.setVisibility(View.GONE);
                    mTextViewWishlistOne.setVisibility(View.GONE);
                    mTextViewWishlistThree.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {


                try {
                    loadingHelper.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mLayoutNetworkNotfound.setVisibility(View.VISIBLE);

                if (getView() != null) {



                    try {
                        loadingHelper.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mLayoutNetworkNotfound.setVisibility(View.VISIBLE);

                    // Shown only while the view exists, since Snackbar needs a view to attach to.
                    // Retry reruns the same list load.
                    Snackbar snackbar = Snackbar.make(getView(), "Connect to your network", Snackbar.LENGTH_INDEFINITE);

                    snackbar.setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            loadWishlistProducts(listId);

                        }
                    });

                    snackbar.setActionTextColor(Color.RED);
                    View sbView = snackbar.getView();
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    snackbar.show();
                }

            }
        });

        // This response sets totalCount, which gates paging.
        apiService.getWishlistProductsCount(listId, appIdParam, deviceIdParam, firebaseIdParam, customerParam).enqueue(new Callback<WishlistResponse>() {
            @Override
            public void onResponse(Call<WishlistResponse> call, Response<WishlistResponse> response) {
                if (response.body() != null && response.isSuccessful()) {
                    // Clears the flag the pager sets before each request.
                    AudioRecorder.isRecording = false;

                    // The count is formatted through PriceFormatter before display.
                    totalCountView.setText(PriceFormatter.format(String.valueOf(response.body().getCount())));
                    totalCount = response.body().getCount();
                    Log.e("right", "onResponse: " + totalCount);

                }
            }

            @Override
            public void onFailure(Call<WishlistResponse> call, Throwable t) {

            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Assumes the current menu holds both ids; findItem would return null for a missing one.
        menu.findItem(R.id.wishlistSeletedItem).setVisible(false);
        menu.findItem(R.id.searchIconForToolbar).setVisible(true);
    }

    /**
     * Single entry point for both loading paths; onResume and the retry layout use the same
     * login-based branching.
     */
    public final void loadWishlist() {

        if (loggedIn) {
            Log.e("TotalList", "onCreateView: " + loggedIn);
            syncAndLoadWishlist();
        } else {

            loadWishlistFromServer();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wishlist, container, false);
        // Binding must come before any use of the annotated views below.
        ButterKnife.bind(this, view);
        totalCountView = view.findViewById(R.id.textViewWishlistTotalCount);


        //Init google analytics
        FirebaseAnalytics.getInstance(appContext);


        androidId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        appName = "marketplaceclient";
        // getToken may return null; the Firebase parameter is then empty, with no key prefix
        // either.
        rawFirebaseId = FirebaseInstanceId.getInstance().getToken();
        if (rawFirebaseId != null) {

            // For example "ab:cd" becomes "ab=cd", giving the parameter "firebaseIdab=cd".
            sanitizedFirebaseId = rawFirebaseId.replaceAll(":", "=");
            firebaseIdParam = firebaseIdKey.concat(sanitizedFirebaseId);

        } else {
            rawFirebaseId = "";
            firebaseIdParam = "";
        }

        userSession = new AppPrefs(getActivity());
        Map<String, Integer> users = userSession.getUserAndDistrictIds();
        // With no "userIdKey" entry, String.valueOf yields "null", so customerParam becomes
        // "cusIdnull".
        userIdValue = String.valueOf(users.get("userIdKey"));

        appIdParam = appIdKey.concat(appName);
        deviceIdParam = deviceIdKey.concat(androidId);
        customerParam = cusIdKey.concat(userIdValue);


        //tool bar
        ((HomeActivity) getActivity()).setSupportActionBar(toolbar);

        ActionBar ab = ((HomeActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);

        }


        mRecyclerViewWishlist.setHasFixedSize(true);

        layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerViewWishlist.setLayoutManager(layoutManager);


        loadingHelper = new ProgressDialogHelper();
        wishlistItems = new ArrayList<>();


        retrofitClient = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        apiService = retrofitClient.create(WishlistApi.class);

        wishlistDb = new WishlistDbHelper(getActivity());


        // The dialog is shown before any request. Every response and failure path dismisses it
        // inside try/catch, because it may already be gone.
        loadingHelper.showCancelable(getActivity());

        handler = new Handler();

        // Created here but attached to the RecyclerView only once the first page arrives.
        wishlistAdapter = new WishlistAdapter(wishlistItems, mRecyclerViewWishlist, getActivity());
        // Resets the static flags so state left by an earlier instance does not steer paging.
        AudioRecorder.isPaused = false;
        AudioRecorder.isRecording = false;


        // Tapping the network-error layout repeats loadWishlist's branching and then hides the
        // layout.
        mLayoutNetworkNotfound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (loggedIn) {
                    syncAndLoadWishlist();
                } else {
                    loadWishlistFromServer();
                }
                mLayoutNetworkNotfound.setVisibility(View.GONE);
            }
        });

        return view;
    }


    /**
     * Branches on whether getWishlistIds and getDealIds are empty. Both non-empty:
     * unfavWishlistProducts, then addMultipleToWishlist, then load. Only wishlist ids: unfav, then
     * load. Only deal ids: add, then load. Neither: load at once. Loading waits for the sync calls
     * so the server list includes local changes, and setupListeners runs after each load because
     * it needs the adapter and handler from onCreateView.
     */
    public void syncAndLoadWishlist() {

        if (wishlistDb.getWishlistIds().size() != 0 && wishlistDb.getDealIds().size() != 0) {

            apiService.unfavWishlistProducts(wishlistDb.getWishlistIds(), listId, appIdParam, deviceIdParam, firebaseIdParam, customerParam).enqueue(new Callback<WishlistResponse>() {
                // onResponse also runs for HTTP error statuses; only a transport failure reaches
                // onFailure and shows the error layout.
                @Override
                public void onResponse(Call<WishlistResponse> call, Response<WishlistResponse> response) {
                    //Add to cloud wishlist

                    AudioRecorder.isRecording = false;
                    //Build the request body
                    WishlistAddRequest productDealIds = new WishlistAddRequest(listId, wishlistDb.getDealIds(), "AndroidApp");

                    apiService.addMultipleToWishlist(appIdParam, deviceIdParam, firebaseIdParam, customerParam, productDealIds).enqueue(new Callback<WishlistResponse>() {
                        @Override
                        public void onResponse(Call<WishlistResponse> call, Response<WishlistResponse> response) {


                            // If the add call fails, neither loading nor listener setup happens on
                            // this path.
                            loadWishlistProducts(listId);
                            setupListeners();
                        }

                        @Override
                        public void onFailure(Call<WishlistResponse> call, Throwable t) {

                        }
                    });
                }

                @Override
                public void onFailure(Call<WishlistResponse> call, Throwable t) {
                    try {
                        loadingHelper.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mLayoutNetworkNotfound.setVisibility(View.VISIBLE);
                }
            });


        } else if (wishlistDb.getWishlistIds().size() != 0 && wishlistDb.getDealIds().size() == 0) {

            apiService.unfavWishlistProducts(wishlistDb.getWishlistIds(), listId, appIdParam, deviceIdParam, firebaseIdParam, customerParam).enqueue(new Callback<WishlistResponse>() {
                @Override
                public void onResponse(Call<WishlistResponse> call, Response<WishlistResponse> response) {

                    AudioRecorder.isRecording = false;
                    WishlistAddRequest productDealIds = new WishlistAddRequest(listId, wishlistDb.getDealIds(), "AndroidApp");


                    loadWishlistProducts(listId);
                    setupListeners();
                }

                @Override
                public void onFailure(Call<WishlistResponse> call, Throwable t) {
                    try {
                        loadingHelper.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mLayoutNetworkNotfound.setVisibility(View.VISIBLE);
                }
            });
        } else if (wishlistDb.getWishlistIds().size() == 0 && wishlistDb.getDealIds().size() != 0) {


            //Build the request body
            WishlistAddRequest productDealIds = new WishlistAddRequest(listId, wishlistDb.getDealIds(), "AndroidApp");

            apiService.addMultipleToWishlist(appIdParam, deviceIdParam, firebaseIdParam, customerParam, productDealIds).enqueue(new Callback<WishlistResponse>() {
                @Override
                public void onResponse(Call<WishlistResponse> call, Response<WishlistResponse> response) {
                    AudioRecorder.isRecording = false;
                    loadWishlistProducts(listId);
                    setupListeners();
                }

                @Override
                public void onFailure(Call<WishlistResponse> call, Throwable t) {
                    try {
                        loadingHelper.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mLayoutNetworkNotfound.setVisibility(View.VISIBLE);
                }
            });


        } else {

            loadWishlistProducts(listId);
            setupListeners();

        }

    }

    /**
     * Sends the local deal ids and shows the returned products as one list. No load-more listener
     * is attached here, and the count comes from the list size rather than the count endpoint.
     */
    public void loadWishlistFromServer() {

        apiService.loadWishlistProducts(appIdParam, deviceIdParam, firebaseIdParam, customerParam, wishlistDb.getDealIds()).enqueue(new Callback<ProductsThumbnail<Product>>() {
            @Override
            public void onResponse(Call<ProductsThumbnail<Product>> call, Response<ProductsThumbnail<Product>> response) {

                try {
                    loadingHelper.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (response.body() != null && response.isSuccessful()) {
                    totalCountView.setVisibility(View.VISIBLE);
                    mImageViewHeart.setVisibility(View.VISIBLE);
                    mTextViewWishlistOne.setVisibility(View.VISIBLE);
                    mTextViewWishlistThree.setVisibility(View.VISIBLE);

                    wishlistItems.clear();
                    wishlistItems.addAll(response.body().getData().getAppProductResponseModel());

                    // A fresh adapter is built for each response, and loadMoreListener is left
                    // unset on it.
                    wishlistAdapter = new WishlistAdapter(wishlistItems, mRecyclerViewWishlist, getActivity());
                    mRecyclerViewWishlist.setAdapter(wishlistAdapter);
                    totalCountView.setText(PriceFormatter.format(String.valueOf(wishlistItems.size())));

                    // Replaces the static listener. Position v is used directly as an index into
                    // wishlistItems.
                    WishlistAdapter.clickListener = new WishlistAdapter.WishlistItemClickListener() {
                        @Override
                        public void onItemClick(int v, View view) {
                            if (getActivity() != null) {
                                Product product = wishlistItems.get(v);

                                String fragmentTag = DealDetailsFragment.getFragmentTag();
                                final Fragment fragment = DealDetailsFragment.newInstance(product);
                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.setCustomAnimations(R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit,
                                        R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit);
                                fragmentTransaction.add(R.id.containerHome, fragment, fragmentTag);
                                fragmentTransaction.addToBackStack(fragmentTag);
                                fragmentTransaction.commit();

                                //Track the click in analytics
                                String category_info = product.getProductCategoryDetails().getCategoryId() + "_" + product.getProductCategoryDetails().getSubCategoryId() + "_" + product.getProductCategoryDetails().getSubSubCategoryId();
                                AppPrefs.cachedTextOne = "Wishlist";
                                AppPrefs.cachedTextTwo = "";
                                AnalyticsTracker.trackProduct(appContext, product.getDealId(), product.getBasicInfo().getDealTitle(), product.getProductPrice().getAppDiscountPrice(), category_info, product.getMerchantInfo().getProfileId(), "Wishlist");
                            }
                        }
                    };
                } else {

                    // Same empty-state handling as the logged-in path.
                    totalCountView.setVisibility(View.GONE);
                    mTextviewEmptyProduct.setVisibility(View.VISIBLE);
                    mImageViewHeart.setVisibility(View.GONE);
                    mTextViewWishlistOne.setVisibility(View.GONE);
                    mTextViewWishlistThree.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {
                try {
                    loadingHelper.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mLayoutNetworkNotfound.setVisibility(View.VISIBLE);
            }
        });
    }


}
