/*
 * Shows product search results for one category, sub-category and sub-sub-category selection in a
 * two-column grid, with an optional price range, a filter panel and a strip of sub-sub-category
 * choices. Callers set the ids through newInstance or an arguments bundle. onCreateView builds the
 * Retrofit services, decides whether sub-categories need loading, and then calls loadProducts for
 * the first page of 20. A scroll listener requests later pages, and choosing a sub-sub-category
 * rewrites the ids and reloads. The products list, totalCount and visibleThreshold are shared by
 * the first-page load, the paging listener and the item click handler. For a logged-in voice
 * search, a Firebase lookup can lead to a point credit request and a local notification.
 */
package com.belrirex.app.android.search;

import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.activities.LoadingActivity;
import com.belrirex.app.android.categorywise_product.fragments.FilterFragment;
import com.belrirex.app.android.home.HomeActivity;

import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.data.RetrofitSingleton;
import app.network.api.ApiService2;
import app.network.api.SearchApi2;
import app.remote.model.PointInfoModel;
import app.remote.model.PointCreditRequest;
import app.remote.model.ProductSearchRequest;
import f.a.a.a.h.i.category.SubAndSubSubModel;
import f.a.a.a.h.i.category.SubSubCategoryModel;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import app.category.selection.CategoryApi;
import app.category.SubSubCategoryAdapter;
import f.a.a.a.progress.ProgressDialogHelper;
import app.network.client.AudioRecorder;
import app.wishlist.db.ImageLoaderInitializer;
import app.search.adapters.CategoryWiseDealAdapter;
import app.dealdetails.DealDetailsFragment;
import app.search.result.ConfigPointCallback;
import app.search.result.FilterClickListener;
import app.search.result.SearchCountCallback;
import app.search.result.SearchResultCallback;
import app.search.result.SubCategoryCallback;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

/**
 * Category Data fetching.
 */
public class ElasticSearchCategorywiseFragment extends Fragment implements CategoryWiseDealAdapter.CategoryWiseDealClickListener {

    /**
     * visibleThreshold is the last-visible grid position that triggers the next page request, and
     * it grows by 20 per request. voiceSearchLimit actually holds the user id from AppPrefs. flag
     * is sent with every search, and the value 5 enables the voice-point check. filterContainerId
     * is assigned only when an action bar exists, so otherwise it stays 0.
     */
    public int categoryId, subCategoryId, subSubCategoryId, minPrice, maxPrice, flag, totalCount, visibleThreshold = 10, voiceSearchLimit, filterContainerId;
    public ProgressDialogHelper loadingDialog;
    public CategoryApi categoryApi;
    @BindView(R.id.recyclerview_for_search_data)
    public RecyclerView mRecyclerViewForSearchData;
    @BindView(R.id.progress_bar_category_search)
    public ProgressBar mCategorySearchProgress;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * sortOrder is empty by default, but newInstance sets it to "asc". filterRangeText decides
     * whether the price-range strip is shown.
     */
    public String searchKey, sortOrder = "", categoryRoutingName = "", searchKeyword = "", filterRangeText = "";
    @BindView(R.id.totalProductTextView_two)
    public TextView mTotalProductTextViewTwo;
    @BindView(R.id.empty_text_view_for_category_search)
    public TextView mEmptyTextView;
    @BindView(R.id.linearLayout_for_total_product)
    public LinearLayout mLinearLayoutTotalProduct;
    public CategoryWiseDealAdapter productAdapter;
    public Context context;
    @BindView(R.id.textView_title)
    public TextView mTextViewTitle;
    @BindView(R.id.toolbar_text_view_)
    public TextView mToolBarTextView;
    @BindView(R.id.search_button_category)
    public LinearLayout mSearchButton;
    @BindView(R.id.search_voice_iv_category)
    public ImageView mSearchVoiceIV;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.filter_layout)
    public LinearLayout filterLayout;
    @BindView(R.id.filter_range_tv)
    public TextView filterRangeTv;
    @BindView(R.id.cross_filter_iv)
    public ImageView crossFilterIv;
    @BindView(R.id.sub_category_recycler_view)
    public RecyclerView mRecyclerViewWithOutChild;
    @BindView(R.id.sub_category_layout)
    public RelativeLayout mSubCategoryLayout;
    @BindView(R.id.filter)
    public LinearLayout mFilter;
    @BindView(R.id.useful_progress_bar)
    public ProgressBar progressBarsubAndsubSubCat;
    public AppPrefs userSession;
    public DatabaseReference freeVoicePointService;
    public Retrofit retrofit;
    public SearchApi2 productSearchApi;

    /**
     * The adapter, the paging listener and onCategoryWiseDealClick all index this one list, so
     * loadProducts clears and refills it in place rather than replacing it.
     */
    public List<Product> products = new ArrayList<>();
    /**
     * Set by showPointNotification and used as the notification's tap action. If creating the
     * PendingIntent throws, the previous value is kept.
     */
    public PendingIntent pointPendingIntent;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For the toolbar's up arrow, only the soft keyboard is hidden. Returning false lets the
        // hosting activity still handle the navigation itself.
        switch (item.getItemId()) {
            case android.R.id.home:
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getView().getWindowToken(), 0);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // findItem returns null for ids that are absent, so these three items must already be in
        // the menu inflated by the host.
        menu.findItem(R.id.searchIconForToolbar).setVisible(true);
        menu.findItem(R.id.wishlistSeletedItem).setVisible(true);
        menu.findItem(R.id.cartaddItem).setVisible(true);

    }

    public ElasticSearchCategorywiseFragment() {
    }

    /**
     * The values are stored directly in fields rather than in an arguments bundle, and
     * onCreateView overwrites the ids if a bundle is present. For example, minPrice 100 and
     * maxPrice 500 give filterRangeText equal to PriceFormatter's output for 100, then " - ", then
     * its output for 500. Because this text is non-empty, the range strip is shown.
     */
    public static ElasticSearchCategorywiseFragment newInstance(String key, int categoryId, int subCategoryId, int subSubCategoryId, int minPrice, int maxPrice) {
        ElasticSearchCategorywiseFragment fragment = new ElasticSearchCategorywiseFragment();
        fragment.sortOrder = "asc";
        fragment.searchKey = key;
        fragment.categoryId = categoryId;
        fragment.subCategoryId = subCategoryId;
        fragment.subSubCategoryId = subSubCategoryId;
        fragment.minPrice = minPrice;
        fragment.maxPrice = maxPrice;
        fragment.filterRangeText = PriceFormatter.format(minPrice)
                + " - " + PriceFormatter.format(maxPrice);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_data_with_count, container, false);
        ButterKnife.bind(this, view);

        ((HomeActivity) getActivity()).setSupportActionBar(toolbar);//setting up
        // toolbar from home activity
        androidx.appcompat.app.ActionBar bar = ((HomeActivity) getActivity()).getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            filterContainerId = R.id.filterFragment;
        }

        userSession = new AppPrefs(getActivity());
        voiceSearchLimit = userSession.getUserId();
        FragmentActivity activity = getActivity();
        new ImageLoaderInitializer(activity);

        freeVoicePointService = FirebaseDatabase.getInstance().getReference("magicVoiceSearchLimit");

        // magicVoiceApi must be created from this "apiBase" instance before the retrofit field is
        // reassigned to "awsBase" below.
        retrofit = RetrofitSingleton.getRetrofit(context, "apiBase");
        magicVoiceApi = retrofit.create(ApiService2.class);


        // The cross icon clears the price range by setting both bounds to 0, hiding the strip and
        // reloading. After that, the requests carry no range.
        if (!filterRangeText.equals("")) {
            filterLayout.setVisibility(View.VISIBLE);
            filterRangeTv.setText(filterRangeText);
            crossFilterIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    minPrice = 0;
                    maxPrice = 0;
                    filterLayout.setVisibility(View.GONE);
                    loadProducts();
                }
            });
        } else {
            filterLayout.setVisibility(View.GONE);
        }


        Bundle args = getArguments();
        // getInt returns 0 for a missing key, which the branches below read as "no sub-category"
        // or "no sub-sub-category".
        if (args != null) {// Data from the bundle sent by the previous fragment
            searchKey = args.getString("key");
            categoryId = args.getInt("categoryId");
            subCategoryId = args.getInt("subCategoryId");
            subSubCategoryId = args.getInt("subSubCategoryId");
            totalCount = args.getInt("count");
            flag = args.getInt("flag");
        }

        mToolBarTextView.setText(searchKey);
        mTextViewTitle.setText(searchKey);
        // categoryApi and productSearchApi both come from the "awsBase" instance, unlike
        // magicVoiceApi.
        retrofit = RetrofitSingleton.getRetrofit(getActivity(), "awsBase");
        categoryApi = retrofit.create(CategoryApi.class); // Data Fetch using aws

        productSearchApi = retrofit.create(SearchApi2.class);

        loadingDialog = new ProgressDialogHelper();

        ((HomeActivity) getActivity()).mVisibilityListener = new HomeActivity.SessionStateListener() {
            @Override
            public void onSessionChanged(boolean sessionState) {
                if (sessionState) {
                    mFilter.setVisibility(View.VISIBLE);
                }
            }
        };

        mFilter.setOnClickListener(new FilterClickListener(this));

        Log.e("checkFilterData  5 " , categoryId + "  " + subCategoryId +"  "+ searchKeyword + "  " + subSubCategoryId);

        // Case choice: with only a category id (sub 0 and sub-sub 0), the filter panel is shown
        // and sub-categories are fetched through SubCategoryCallback. With a sub-category but no
        // sub-sub-category, CategoryLoadCallback fills the chip grid. With a sub-sub-category
        // already chosen, the chip strip is hidden.
        if (subCategoryId == 0 && subSubCategoryId == 0) {
            Log.e("checkFilterData  5 1", categoryId + "  " + subCategoryId +"  "+ subSubCategoryId);
            showFilterFragment();
            Log.e("checkFilterData  3 " , categoryId + "  " + subCategoryId +"  "+ searchKeyword +"  "+ subSubCategoryId);
            progressBarsubAndsubSubCat.setVisibility(View.VISIBLE);
            categoryApi.getSubCategories(categoryId, subCategoryId,categoryRoutingName).enqueue(new SubCategoryCallback(this));
        } else {
            Log.e("checkFilterData  5 2", categoryId + "  " + subCategoryId +"  "+subSubCategoryId);
            if (subSubCategoryId == 0) {
                loadSubCategories(categoryId, subCategoryId);
            } else {
                mSubCategoryLayout.setVisibility(View.GONE);
            }
        }

        // The cancelable dialog stays up until loadProducts gets a response or a failure.
        loadingDialog.showCancelable(getActivity());

        // The Firebase lookup runs only for flag 5, a logged-in user, and non-null point info with
        // a non-zero voice-search value. It reads the child keyed by the user id once.
        if (flag == 5 && userSession.isLoggedIn()) {
            PointInfoModel pinfo = AudioRecorder.requestHelper;
            if (pinfo != null && pinfo.getOfVoiceMagicSearch() != 0) {
                int magicVoiceId = voiceSearchLimit;
                freeVoicePointService.child("" + magicVoiceId).addListenerForSingleValueEvent(new SearchCountCallback(this, magicVoiceId));
            }
        }
        loadProducts();
        // Both the search box and the voice icon just pop back to the previous screen.
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) context).onBackPressed();
            }
        });

        mSearchVoiceIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) context).onBackPressed();
            }
        });
        // Paging example with totalCount 45: the threshold starts at 10. Scrolling past position
        // 10 sends a request and moves the threshold to 30, and scrolling past 30 moves it to 50.
        // At that point 50 < 45 fails, so no more requests are sent. The cast works because
        // GridLayoutManager extends LinearLayoutManager.
        visibleThreshold = 10;
        mRecyclerViewForSearchData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerViewForSearchData.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                if (lastVisibleItem > visibleThreshold && visibleThreshold < totalCount) {
                    // The current list size is passed where loadProducts passes 0.
                    // SearchResultCallback receives the same value.
                    int page = products.size();
                    mCategorySearchProgress.setVisibility(View.VISIBLE);
                    ProductSearchRequest productSearchRequest = new
                            ProductSearchRequest(
                            searchKey,
                            page,
                            20,
                            categoryId,
                            subCategoryId,
                            subSubCategoryId,
                            0,
                            0,
                            flag,
                            minPrice,
                            maxPrice,
                            sortOrder
                    );
                    productSearchApi.searchProducts(productSearchRequest).enqueue(new SearchResultCallback(ElasticSearchCategorywiseFragment.this, page));
                    // Raising the threshold right after enqueueing stops further scroll events
                    // from firing duplicate requests for the same page.
                    visibleThreshold = visibleThreshold + 20;

                }
            }
        });
        return view;
    }

    /**
     * Every call also replaces the filter panel with a new FilterFragment and asks again for the
     * first page (offset 0, size 20) using the current ids, price range and sort order.
     */
    public void loadProducts() {
        showFilterFragment();
        Log.e("checkFilterData  2 ", categoryId + "  " + subCategoryId +"  "+searchKeyword + "  " + subSubCategoryId +"  "+ sortOrder+" "+minPrice+" "+maxPrice+" "+sortOrder);
        Log.e("checkFilterData   2 1 ", searchKey +" "+ categoryId + "  " + subCategoryId +"  "+searchKeyword + "  " + subSubCategoryId +"  "+ sortOrder);
        ProductSearchRequest productSearchRequest = new
                ProductSearchRequest(
                searchKey,
                0,
                20,
                categoryId,
                subCategoryId,
                subSubCategoryId,
                0,
                0,
                flag,
                minPrice,
                maxPrice,
                sortOrder
        );

        Intrinsics.checkNotNullParameter(new Object[]{productSearchRequest.toString()}, "agrs");
        productSearchApi.searchProducts(productSearchRequest).enqueue(new Callback<ProductsThumbnail<Product>>() {
            @Override
            public void onResponse(Call<ProductsThumbnail<Product>> call, Response<ProductsThumbnail<Product>> response) {
                Intrinsics.checkNotNullParameter(new Object[]{response.raw().code(), response.raw().message()}, "agrs");
                // The isAdded check keeps a late response from touching views after the fragment
                // has left its activity. The dismiss call is wrapped so that a dialog which is
                // already gone does not abort the update.
                if (response.isSuccessful() && response.body() != null && ElasticSearchCategorywiseFragment.this.isAdded()) {
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    totalCount = response.body().getData().getTotalCount();
                    Log.e("checkFilterData  1111  ", totalCount + "   " + response.body().toString());
                    mTotalProductTextViewTwo.setText(PriceFormatter.format(totalCount));
                    mLinearLayoutTotalProduct.setVisibility(View.VISIBLE);
                    // A successful load starts over. The old items are dropped and
                    // visibleThreshold returns to 10, so paging restarts from the new total. A
                    // fresh two-column grid and adapter are attached each time.
                    products.clear();
                    visibleThreshold = 10;
                    products.addAll(response.body().getData().getAppProductResponseModel());

                    layoutManager = new GridLayoutManager(getActivity(), 2);
                    mRecyclerViewForSearchData.setHasFixedSize(true);

                    mRecyclerViewForSearchData.setLayoutManager(layoutManager);
                    productAdapter = new CategoryWiseDealAdapter(context, products);
                    mRecyclerViewForSearchData.setAdapter(productAdapter);
                    productAdapter.setOnCategoryWiseDealClickListener(ElasticSearchCategorywiseFragment.this);


                } else {
                    // On an unsuccessful or empty response, the empty-state text is set and the
                    // count is hidden, but the previous grid contents stay in place.
                    loadingDialog.dismiss();
                    mEmptyTextView.setText(" \u0995\u09cb\u09a8 \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f \u09aa\u09be\u0993\u09df\u09be  \u09af\u09be\u09df \u09a8\u09be\u0987");
                    mTotalProductTextViewTwo.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {
                // A network failure only dismisses the dialog, so the list and the count stay
                // unchanged.
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCategoryWiseDealClick(int pos) {
        // The bounds check covers clicks that arrive after the list has been cleared or shrunk.
        // add rather than replace keeps this fragment alive under the details screen, and the back
        // stack entry returns to it.
        if (getActivity() != null && pos >= 0 && pos < products.size()) {
            String tag = DealDetailsFragment.getFragmentTag();
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.containerHome, DealDetailsFragment.newInstance(products.get(pos)), tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }

    /**
     * filterType 7 and the current ids are set as fields on a new FilterFragment, which replaces
     * whatever is in filterContainerId. It relies on getActivity being non-null.
     */
    public void showFilterFragment() {
        Log.e("checkFilterData  1 ", categoryId + "  " + subCategoryId +"  "+ searchKeyword + "  " + subSubCategoryId);
        FilterFragment fragment = new FilterFragment();
        fragment.filterTypeId = categoryId;
        fragment.filterSubId = subCategoryId;
        fragment.filterLevel = subSubCategoryId;
        fragment.filterType = 7;
        fragment.searchQuery = searchKey;
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(filterContainerId, fragment);
        ft.commit();
    }

    /**
     * For Magic voice search
     */
    public ApiService2 magicVoiceApi;

    /**
     * The credit request carries the user id in two positions and the points amount. The expiry
     * date is read from AudioRecorder.requestHelper, which must be non-null; onCreateView checks
     * this before starting the Firebase lookup. The response goes to ConfigPointCallback along
     * with the same points.
     */
    public static void loadMagicVoicePoints(ElasticSearchCategorywiseFragment fragment, int points) {
        int limit = fragment.voiceSearchLimit;
        PointCreditRequest creditRequest = new PointCreditRequest(
                "credit",
                "customer",
                "android", "magicvoice",
                "",
                points,
                limit,
                limit,
                0,
                AudioRecorder.requestHelper.getOfPointExpiryDate()
        );
        fragment.magicVoiceApi
                .creditPoint(creditRequest)
                .enqueue(new ConfigPointCallback(fragment, points));
    }

    /**
     * The parameter named context is the fragment. Its context field and getString provide the
     * builder context and the channel id, while c supplies the system services and the activity
     * intent. Nothing is posted when c is null.
     */
    public static void showPointNotification(ElasticSearchCategorywiseFragment context, int points, Context c, int notifyId) {
        if (c != null) {
            Intent intent = new Intent(c, LoadingActivity.class);
            intent.putExtra("pointPendingIntent", 9999);
            // CLEAR_TOP together with CLEAR_TASK makes a tap start LoadingActivity in a fresh
            // task. FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0, so
            // the extras are always the new ones.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            try {
                context.pointPendingIntent
                        = PendingIntent.getActivity(c, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            } catch (Exception e) {
            }

            int androidVersion = Build.VERSION.SDK_INT;
            Uri notificationSoundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context.context,
                    context.getString(R.string.notification_channel_id_point));

            mBuilder.setSmallIcon(R.drawable.ic_notification);
            mBuilder.setContentTitle("\u0985\u09ad\u09bf\u09a8\u09a8\u09cd\u09a6\u09a8 !");
            // The formatted points amount is placed between two fixed text segments.
            mBuilder.setContentText(
                    "\u0986\u09aa\u09a8\u09bf \u099c\u09bf\u09a4\u09c7\u099b\u09c7\u09a8 "
                            + PriceFormatter.format(points)
                            + " \u09ae\u09c7\u0997\u09be\u09b6\u09aa \u09aa\u09df\u09c7\u09a8\u09cd\u099f"
            );
            mBuilder.setAutoCancel(true);

            mBuilder.setSound(notificationSoundURI);
            mBuilder.setColor(0xFFFF0000);

            mBuilder.setContentIntent(context.pointPendingIntent);
            mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

            NotificationManager mNotifyManager = (NotificationManager)
                    c.getSystemService(Context.NOTIFICATION_SERVICE);

            if (mNotifyManager != null) {
                // From Android O on, notifications need a channel with this id. Creating an
                // existing channel again does not create a duplicate, so calling this on every
                // notification is harmless.
                if (androidVersion >= Build.VERSION_CODES.O) {
                    String channelDescription = context.getString(R.string.notification_channel_description);
                    String channelName = context.getString(R.string.notification_channel_name_point);
                    String CHANNEL_ID = context.getString(R.string.notification_channel_id_point);
                    NotificationChannel mNotificationChannel =
                            new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                    mNotificationChannel.setDescription(channelDescription);

                    mNotifyManager.createNotificationChannel(mNotificationChannel);
                }
                // Reusing the same notifyId replaces an earlier point notification instead of
                // stacking a new one.
                mNotifyManager.notify(notifyId, mBuilder.build());
            }
        }

    }

    /**
     * The progress bar is shown until CategoryLoadCallback hides it on response or failure. The
     * ids passed here are captured by the callback and later written back to the fragment when a
     * chip is clicked.
     */
    public final void loadSubCategories(int mCategoryId, int mSubCategoryId) {
        progressBarsubAndsubSubCat.setVisibility(View.VISIBLE);
        Log.e("checkFilterData  4 ",categoryId + "  " + subCategoryId +"  "+ searchKeyword + "  " + subSubCategoryId);
        categoryApi.getSubCategories(mCategoryId, mSubCategoryId, categoryRoutingName).enqueue(new CategoryLoadCallback(this, mCategoryId, mSubCategoryId));
    }

    /**
     * Handles the sub-category response for one category/sub-category pair, and keeps those ids so
     * a later chip click restores them even if the fragment's fields have changed since.
     */
    public static class CategoryLoadCallback implements Callback<List<SubAndSubSubModel>> {

        public final ElasticSearchCategorywiseFragment owner;
        public final int categoryId;
        public final int subCategoryId;

        public CategoryLoadCallback(ElasticSearchCategorywiseFragment owner, int categoryId, int subCategoryId) {
            this.owner = owner;
            this.categoryId = categoryId;
            this.subCategoryId = subCategoryId;
        }

        @Override
        public void onResponse(Call<List<SubAndSubSubModel>> call, Response<List<SubAndSubSubModel>> response) {
            List<SubAndSubSubModel> list = new ArrayList<>();
            List<SubSubCategoryModel> subSubCategoryList = new ArrayList<>();
            // A null, failed or empty body hides the chip strip instead of showing an empty grid.
            if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                subSubCategoryList.clear();
                list.clear();
                list.addAll(response.body());
                // The sub-sub-categories of every returned sub-category are flattened, in order,
                // into one list. For example, two sub-categories with 3 and 2 children give 5
                // chips, and positions 3 and 4 belong to the second sub-category.
                for (int i = 0; i < list.size(); i++) {
                    SubAndSubSubModel mModel = list.get(i);
                    subSubCategoryList.addAll(mModel.getSubSubcategory());
                }
                owner.progressBarsubAndsubSubCat.setVisibility(View.GONE);
                Log.e("getCatData  5", " \n\n" + subSubCategoryList.toString());
                owner.mSubCategoryLayout.setVisibility(View.VISIBLE);


                if (owner.getActivity() != null) {
                    owner.mRecyclerViewWithOutChild.setLayoutManager(
                            new GridLayoutManager(owner.getActivity(), 3, RecyclerView.VERTICAL,
                                    false));
                } else {
                    owner.mRecyclerViewWithOutChild.setLayoutManager(
                            new GridLayoutManager(owner.getActivity(), 3, RecyclerView.VERTICAL,
                                    false));
                }
                // The adapter gets both the full response and the flattened list. The click
                // listener indexes the flattened list, so the two must be built from the same
                // response.
                SubSubCategoryAdapter adapter = new SubSubCategoryAdapter(response.body(),
                        subSubCategoryList, owner.searchKeyword, owner.categoryId, owner.subCategoryId, 2);
                owner.mRecyclerViewWithOutChild.setAdapter(adapter);
                adapter.listener = new CategoryClickListener(this, adapter, subSubCategoryList);
            } else {
                owner.progressBarsubAndsubSubCat.setVisibility(View.GONE);
                owner.mSubCategoryLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Turns a chip tap into a new query: it marks the chip selected, copies the captured ids
         * plus the chosen sub-sub-category id and routing name into the fragment, then reloads
         * page one.
         */
        public static class CategoryClickListener implements SubSubCategoryAdapter.SubSubCategoryClickListener {
            public final CategoryLoadCallback callback;
            public final SubSubCategoryAdapter adapter;
            /**
             * A raw List holding SubSubCategoryModel items, so each read below needs a cast.
             */
            public final List subSubCategoryList;

            public CategoryClickListener(CategoryLoadCallback callback, SubSubCategoryAdapter adapter, List subSubCategoryList) {
                this.callback = callback;
                this.adapter = adapter;
                this.subSubCategoryList = subSubCategoryList;
            }

            @Override
            public void onItemClick(final int position, View v) {
                adapter.selectItem(position);
                Log.e("getCatData  6", " " + ((SubSubCategoryModel) subSubCategoryList.get(position)).getSubSubCategoryId());
                // The callback's ids are written rather than the fragment's current ones, so the
                // query matches the category the chips were loaded for.
                callback.owner.categoryId = callback.categoryId;
                callback.owner.subCategoryId = callback.subCategoryId;
                callback.owner.subSubCategoryId = ((SubSubCategoryModel) subSubCategoryList.get(position)).getSubSubCategoryId();
                callback.owner.categoryRoutingName = ((SubSubCategoryModel) subSubCategoryList.get(position)).getCategoryRoutingName();
                callback.owner.loadProducts();
            }
        }

        @Override
        public void onFailure(Call<List<SubAndSubSubModel>> call, Throwable t) {
            // On a network failure, the progress bar and the whole chip strip are hidden, and the
            // product list is unaffected.
            owner.progressBarsubAndsubSubCat.setVisibility(View.GONE);
            owner.mSubCategoryLayout.setVisibility(View.GONE);
        }


    }
}
