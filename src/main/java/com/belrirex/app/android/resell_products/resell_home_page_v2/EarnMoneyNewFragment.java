/*
 * Shows a paged list of resale catalogs, fetching pages from the reselling API and rendering them
 * through a RecyclerView adapter. Toolbar buttons open category search, an info web page, catalog
 * creation and, after a sign-in result, the income screen. onAttach stores the context,
 * onCreateView binds the views, and onViewCreated builds the Retrofit service, adapter and
 * listeners before requesting the first page. Each page is added to allCatalogs or hotCatalogs,
 * depending on tabType, and copied into displayedCatalogs, the list handed to the adapter. The
 * fragment passes itself to the listener and callback objects it creates and keeps its fields and
 * static helpers public. ShareTask downloads one catalog's images off the main thread, stamps each
 * with its deal code, saves them as JPEG files and offers them in a share chooser.
 */
package com.belrirex.app.android.resell_products.resell_home_page_v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.mega_menu.Mega_menu_main;
import com.belrirex.app.android.utilities.BelriRexWebView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.data.RetrofitSingleton;
import app.network.api.ResellingApi;
import app.remote.model.reselling.ResellCatalogDetails;
import app.remote.model.reselling.ResellCatalogDetailsData;
import app.remote.model.reselling.ResellingBanner;
import app.checkout.web.HomeMainFragment;
import app.createcatalog.CreateCatalogFragment;
import app.earnmoney.CatalogItemListener;
import app.earnmoney.CatalogScrollListener;
import app.earnmoney.EarnMoneyAdapter;
import app.earnmoney.EarnMoneyHomeListener;
import app.earnmoney.HomeCategoryClickListener;
import app.earnmoney.CatalogListCallback;
import app.earnmoney.MyIncomeByResellFragment;
import app.earnmoney.CatalogDetailCallback;
import app.earnmoney.SliderCallback;
import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class EarnMoneyNewFragment extends Fragment {

    @BindView(R.id.infoBtn)
    public ImageView infoBtn;
    @BindView(R.id.backBtnTV)
    public ImageView backBtn;
    @BindView(R.id.drawerBtn)
    public ImageView drawerBtn;
    @BindView(R.id.toolbarTV)
    public TextView toolbarTV;
    @BindView(R.id.clickToTopLay)
    public LinearLayout clickToTopLay;
    @BindView(R.id.button_for_cats)
    public Button button_for_cats;
    /**
     * Declared here but not read anywhere in this class.
     */
    public static final int DEFAULT_INDEX = 0;
    public EarnMoneyAdapter adapter;
    /**
     * Every page fetched while tabType is "0" is appended here, so the list grows across loads and
     * is never cleared in this class.
     */
    public List<ResellCatalogDetailsData> allCatalogs=new ArrayList<>();
    /**
     * Pages fetched for any tabType other than "0" accumulate here. ShareTask reads this list when
     * tabType is "1".
     */
    public List<ResellCatalogDetailsData> hotCatalogs =new ArrayList<>();
    /**
     * Only ShareTask reads this list, for tabType "2". Nothing in this class adds to it.
     */
    public List<ResellCatalogDetailsData> newCatalogs =new ArrayList<>();

    /**
     * The list object given to the adapter. loadCatalogs refills this same instance in place
     * rather than assigning a new list, then notifies the adapter.
     */
    public List<ResellCatalogDetailsData> displayedCatalogs = new ArrayList<>();
    public List<ResellingBanner> pendingCatalogs =new ArrayList<>();

    /**
     * Replaced by each createShareImages call and read by ShareTask.onPostExecute. It stays null
     * until the first set of share images is built.
     */
    public ArrayList<Uri> shareUris;
    public ArrayList<String> adapterLabels= new ArrayList<>();
    public int shareCounter;
    @BindView(R.id.catalogProgress)
    public ProgressBar catalogProgress;
    @BindView(R.id.progressShare)
    public ProgressBar progressShare;
    @BindView(R.id.shimmerViewContainer)
    public ShimmerFrameLayout earnShimmerViewContainer;
    @BindView(R.id.earnMoneyHomeRv)
    public RecyclerView earnMoneyHomeRv;

    /**
     * Overwritten with the server's total count after each successful page and shown in the
     * progress toast.
     */
    public int totalCount=10;
    /**
     * "0" routes loaded pages into allCatalogs. Any other value routes them into hotCatalogs, and
     * ShareTask also recognises "1" and "2".
     */
    public String tabType="0";
    public String routingName="sample";
    public LinearLayoutManager layoutManager;
    public boolean isLoading=false;
    public int loadCount, loadedItemCount=10;
    /**
     * Set when the last page had at least 19 items, taken as a sign that another page may exist.
     */
    public boolean hasMoreHot =false, hasMoreAll=false,  isFirstLoad=false;
    public boolean isShareEnabled=false;
    public int userId;
    /**
     * Filters passed to the catalog query in loadCatalogs. As int fields they default to 0, which
     * is what the static load helpers pass for all four.
     */
    public int categoryId,subCategoryId,brandId,sellerId;
    public String searchQuery="", sortOrder="";
    public Retrofit retrofit;
    public ResellingApi apiService;
    public AppPrefs sessionManager;
    public Context context;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        toolbarTV.setVisibility(View.VISIBLE);
        toolbarTV.setText("\u0986\u09df \u0995\u09b0\u09c1\u09a8");
        retrofit=RetrofitSingleton.getRetrofit(context, "apiBase");
        apiService=retrofit.create(ResellingApi.class);
        button_for_cats.setCompoundDrawablesWithIntrinsicBounds ( 0, 0, R.drawable.ic_icon_search, 0);

        // Starts the loading shimmer only if it is hidden. loadCatalogs stops it and hides it
        // again once the first response or failure arrives.
        if(earnShimmerViewContainer.getVisibility()==View.GONE){
            earnShimmerViewContainer.setVisibility(View.VISIBLE);
            earnShimmerViewContainer.startShimmer();
        }
        webView=new BelriRexWebView(context);

        sessionManager=new AppPrefs(getActivity());
        userId=sessionManager.getUserId();

        layoutManager = new LinearLayoutManager(context);
        earnMoneyHomeRv.setLayoutManager(layoutManager);
        // The adapter is built over displayedCatalogs while that list is still empty. Rows appear
        // once loadCatalogs fills the list and calls notifyDataSetChanged.
        adapter=new EarnMoneyAdapter(context, displayedCatalogs,adapterLabels,1, isShareEnabled, "init");
        earnMoneyHomeRv.setAdapter(adapter);

        adapter.listener = new CatalogItemListener(this);
        earnMoneyHomeRv.addOnScrollListener(new CatalogScrollListener(this));
        // First page, offset 0, using the current tabType. Loading that starts from the listeners
        // goes through the static helpers instead.
        loadCatalogs(0);

        apiService.getResellingBanners().enqueue(new SliderCallback(this));
        // The cast fails when the host activity is not HomeActivity. The exception is caught, so
        // the fragment still works but the activity gets no category listener.
        try {
            ((HomeActivity)getActivity()).categoryListener = new HomeCategoryClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same cast as above. Here a failure is swallowed silently and no catalog listener is
        // registered.
        try {
            ((HomeActivity)getActivity()).catalogListener = new EarnMoneyHomeListener(this);
        } catch (Exception e) {
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        infoBtn.setVisibility(View.VISIBLE);
        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens an in-app web page with a title, then logs an analytics event for the tap.
                webView.showLocationPage("https://m.deals.example/earningpolicyforapp.aspx", "\u0995\u09bf\u09ad\u09be\u09ac\u09c7 \u0986\u09df \u0995\u09b0\u09ac\u09c7\u09a8");
                AnalyticsTracker.logEvent(context,"EarnMoney_HowToEarn");
            }
        });

        drawerBtn.setVisibility(View.VISIBLE);
        drawerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer button and the search button below open the same category search
                // screen.
                openCategorySearch(EarnMoneyNewFragment.this);
            }
        });

        button_for_cats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCategorySearch(EarnMoneyNewFragment.this);
            }
        });

        clickToTopLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // add() keeps this fragment alive underneath. The class name serves as both the
                // tag and the back-stack name, so Back returns here.
                Class<?> fragmentClass = CreateCatalogFragment.class;
                String fragmentName = fragmentClass.getName();
                CreateCatalogFragment fragment = new CreateCatalogFragment();
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.containerHome, fragment, fragmentName);
                transaction.addToBackStack(fragmentName);
                transaction.commit();
            }
        });

    }

    // Loads a page of hot catalogs (type "1")
    public static void loadMoreAll(EarnMoneyNewFragment fragment, int offset) {
        // The log prints paging counters only. The request itself always uses zero filters, page
        // size 20 and user id 0, and its result goes to a CatalogListCallback bound to this
        // fragment.
        Log.e("loadMore called", fragment.loadCount + " " + fragment.isLoading + " " + fragment.loadedItemCount + " " + fragment.totalCount);
        fragment.apiService.getCatalogDetails(0, 0, 0, 0, fragment.routingName, "1", offset, 20, 0).enqueue(new CatalogListCallback(fragment));
    }

    // Loads a page of type "2" catalogs for the current user
    public static void loadMoreByType(EarnMoneyNewFragment fragment, int offset) {
        Log.e("loadMore called", fragment.loadCount + " " + fragment.isLoading + " " + fragment.loadedItemCount + " " + fragment.totalCount);
        // Same query as loadMoreAll, except that it passes the stored userId and hands the result
        // to a CatalogDetailCallback.
        fragment.apiService.getCatalogDetails(0, 0, 0, 0, fragment.routingName, "2", offset, 20, fragment.userId).enqueue(new CatalogDetailCallback(fragment));
    }

    /**
     * Sets the search button's prompt text and adds the mega menu over this fragment with
     * sourceType 5. The transaction has a null back-stack name, so Back pops it and returns here.
     */
    public static void openCategorySearch(EarnMoneyNewFragment fragment){
        fragment.button_for_cats.setText("\u0995\u09cd\u09af\u09be\u099f\u09be\u09b2\u0997 \u0996\u09c1\u0981\u099c\u09c1\u09a8 ...");
        Mega_menu_main menu_main=new Mega_menu_main();
        menu_main.sourceType=5;
        FragmentTransaction transaction = ((FragmentActivity) fragment.getContext()).getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.containerHome, menu_main, "Some Tag");
        transaction.addToBackStack(null);
        transaction.commit();
        AnalyticsTracker.logEvent(fragment.context,"EarnMoney_SearchCategory");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 997 with RESULT_OK is handled. Any other result leaves the screen
        // unchanged.
        if (requestCode == 997) {
            if (resultCode == Activity.RESULT_OK) {
                SharedPreferences pref = getContext().getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
                pref.edit();
                // A stored configPoint below 1, including the default 0 when the key is missing,
                // hides the shared point counter. Otherwise the formatted value is shown, for
                // example 250 is passed to PriceFormatter.
                if (pref.getInt("configPoint", 0) < 1) {
                    HomeMainFragment.pointCounterText.setVisibility(View.GONE);

                } else {
                    HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
                    HomeMainFragment.pointCounterText.setText("" + PriceFormatter.format(pref.getInt("configPoint", 0)));
                }
                // Refreshes userId from the session map. If "userIdKey" is absent, unboxing the
                // null to int throws a NullPointerException.
                userId = (int) sessionManager.getUserAndDistrictIds().get("userIdKey");
                MyIncomeByResellFragment myIncomeFragment=new MyIncomeByResellFragment ();
                // The income screen is opened for the refreshed user id and added over this
                // fragment, with an empty tag and back-stack name.
                myIncomeFragment.customerId = userId;
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.containerHome,myIncomeFragment, "");
                transaction.addToBackStack("");
                transaction.commit();

                    AnalyticsTracker.logEvent(context,"EarnMoney_ApnarAy");

            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Stored before super.onAttach because onViewCreated, the callbacks and showToast all read
        // this field rather than calling getContext().
        this.context=context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.fragment_earn_money_new, container, false);
        // Binding here fills every @BindView field from the inflated layout. They are null until
        // this runs.
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Fetches one page of 20 at the given offset with the current filters and tabType. The result
     * is appended to that tab's accumulated list, which is then copied into displayedCatalogs.
     */
    public final void loadCatalogs(int offset) {
        Log.e("loadMore called", loadCount + " " + isLoading + " " + loadedItemCount + " " + totalCount);
        Log.e("getCatList25",categoryId+"  "+subCategoryId+"  "+brandId+" "+sellerId+" "+routingName+" "+tabType+" "+allCatalogs.size()+" 20");
        apiService.getCatalogDetails(categoryId,subCategoryId,brandId,sellerId,routingName, tabType,offset,20, 0).enqueue(new Callback<ResellCatalogDetails>() {
            @Override
            public void onResponse(Call<ResellCatalogDetails> call, Response<ResellCatalogDetails> response) {
                // A response can arrive after the fragment is detached. Returning early avoids
                // touching views and calling getString without a host.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()&&response.body()!=null) {

                    // Clearing isLoading here, in the error branch and in onFailure ensures every
                    // outcome releases the loading flag.
                    isLoading = false;
                    Log.e("catalogDetailModel", response.body().toString());
                    earnMoneyHomeRv.setVisibility(View.VISIBLE);
                    if(earnShimmerViewContainer.getVisibility()==View.VISIBLE){
                        earnShimmerViewContainer.stopShimmer();
                        earnShimmerViewContainer.setVisibility(View.GONE);
                    }
                    if(catalogProgress.getVisibility()==View.VISIBLE){
                        catalogProgress.setVisibility(View.GONE);
                    }
                    // Example: on tab "0", a first page of 20 followed by a second of 12 leaves
                    // allCatalogs and displayedCatalogs with 32 items. hasMoreAll is true after
                    // the first page and false after the second.
                    if(tabType.equals("0")){
                        allCatalogs.addAll(response.body().getData());
                        displayedCatalogs.clear();
                        displayedCatalogs.addAll(allCatalogs);
                        if(response.body().getData().size()>=19){
                            hasMoreAll=true;
                        }else{
                            hasMoreAll=false;
                        }
                    }else{
                        hotCatalogs.addAll(response.body().getData());
                        displayedCatalogs.clear();
                        displayedCatalogs.addAll(hotCatalogs);
                        if(response.body().getData().size()>=19){
                            hasMoreHot=true;
                        }else{
                            hasMoreHot=false;
                        }
                    }

                    // loadedItemCount becomes the displayed size, 32 in the example above, and is
                    // shown in the toast alongside the server total.
                    totalCount=response.body().getTotalCount();
                    loadedItemCount=displayedCatalogs.size();
                    adapter.notifyDataSetChanged();
                    Log.e("catalogDetailModel",  loadedItemCount+"");

                    // An empty page shows the no-products message. The isAdded check repeats the
                    // guard at the top of onResponse.
                    if(response.body().getData().size()>0){
                        showToast(EarnMoneyNewFragment.this, "\u09b8\u09b0\u09cd\u09ac\u09ae\u09cb\u099f  " + PriceFormatter.format(String.valueOf(totalCount)) + " \u099f\u09bf\u09b0 \u09ae\u09a7\u09cd\u09af\u09c7 " + PriceFormatter.format(String.valueOf(loadedItemCount)) + " \u099f\u09bf");
                    }else if(isAdded()){
                        showToast(EarnMoneyNewFragment.this, getString(R.string.no_products));
                    }
                }else{
                    // A non-success or empty-body response only clears the loading UI. The lists
                    // and counters keep their previous values.
                    isLoading = false;
                    earnMoneyHomeRv.setVisibility(View.VISIBLE);
                    if(earnShimmerViewContainer.getVisibility()==View.VISIBLE){
                        earnShimmerViewContainer.stopShimmer();
                        earnShimmerViewContainer.setVisibility(View.GONE);
                    }
                    if(catalogProgress.getVisibility()==View.VISIBLE){
                        catalogProgress.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFailure(Call<ResellCatalogDetails> call, Throwable t) {
                isLoading = false;
                // View access is wrapped so that any exception while hiding the loading UI is
                // printed rather than thrown from the callback.
                try {
                    earnMoneyHomeRv.setVisibility(View.VISIBLE);
                    if(earnShimmerViewContainer.getVisibility()==View.VISIBLE){
                        earnShimmerViewContainer.stopShimmer();
                        earnShimmerViewContainer.setVisibility(View.GONE);
                    }
                    if(catalogProgress.getVisibility()==View.VISIBLE){
                        catalogProgress.setVisibility(View.GONE);
                    }
                    Log.e("catalogDetailModel", t.toString());

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public BelriRexWebView webView;
    /**
     * Blocks on network downloads, so it is called from ShareTask.doInBackground. urls and dealIds
     * are read by the same index, so dealIds must be at least as long as urls.
     */
    public void createShareImages(String urls[],int[] dealIds){
        Bitmap bitmap;
        ArrayList<Bitmap> bitmaps=new ArrayList<>();
        ArrayList<Integer> loadedDealIds=new ArrayList<>();
        for(int i=0;i<urls.length;i++){
            try {
                URL url=new URL(urls[i]);
                bitmap= BitmapFactory.decodeStream(url.openConnection().getInputStream());
                // A URL that fails to decode is skipped, and its deal id is skipped with it. This
                // keeps bitmaps and loadedDealIds aligned index for index.
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                    loadedDealIds.add(dealIds[i]);
                }
                // Reaching index 25 without an exception ends the loop. An exception at that index
                // skips this check, and the loop carries on.
                if(i==25){
                    break;
                }
            } catch (Exception e) {
                Log.e("Could not load Bitmap ",urls[i]);
            }
        }
        ArrayList<Bitmap> finalBitmaps=new ArrayList<>();
        for(int z=0;z<bitmaps.size();z++) {
            // Each image is copied onto a new mutable bitmap of the same size and config, so the
            // text is drawn on the copy and not on the decoded original.
            finalBitmaps.add(Bitmap.createBitmap(bitmaps.get(z).getWidth(), bitmaps.get(z).getHeight(),bitmaps.get(z).getConfig()));
            Canvas canvas = new Canvas(finalBitmaps.get(z));
            canvas.drawBitmap(bitmaps.get(z), 0, 0, null);
            Paint paint=new Paint();
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(14);
            paint.setAntiAlias(true);

            String codeToDraw=" Code : "+String.valueOf(loadedDealIds.get(z));
            // The code is drawn in 14px red text at x 4, y 300. Images shorter than 300 pixels do
            // not show it.
            canvas.drawText(codeToDraw,4, 300, paint);
            Log.e("checkUriSize bv ", String.valueOf(finalBitmaps.get(z)));
        }
        Log.e("checkUriSize 22 ", "getLocalBitmapUri called before");

        shareUris=new ArrayList<>();
        Log.e("checkUriSize 22 ", "getLocalBitmapUri called "+finalBitmaps.size());

        for (int i = 0; i < finalBitmaps.size(); i++) {
            try {
                Log.e("checkUriSize 22 ", "getLocalBitmapUri called");
                // Names use the current millisecond, so two images written within the same
                // millisecond would get the same name and the second would overwrite the first.
                File file = new File(context.getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".jpeg");

                FileOutputStream out = new FileOutputStream(file);
                finalBitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 90, out);
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The authority is the package name plus a fixed suffix, so it must match a
                // FileProvider declared in the manifest. If the file cannot be opened, that image
                // is left out of shareUris.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".my.package.name.provider", file);
                Log.e("checkUriSize 2 ", ""+uri);
                shareUris.add(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Reset for each new share set. onPostExecute adds it to the analytics event name.
        shareCounter=0;
    }

    /**
     * Prepares the share images for one catalog row in the background, then opens the share
     * chooser on the main thread.
     */
    public class ShareTask extends AsyncTask<Void, Integer, String> {
        public int position,offset;
        public ShareTask(int pos, int offset) {
            super();
            position=pos;
            this.offset=offset;
        }
        @Override
        public void onPreExecute() {

        }
        @Override
        public String doInBackground(Void... params) {
            //Convert list image to bitmap
            int pos=position-offset;
            if(tabType.equals("0")) {
                if (!allCatalogs.isEmpty()) {
                    Log.e("innerAdapterr out", pos + " " + tabType + " all");
                    // Sets a permit-all StrictMode thread policy on the worker thread before the
                    // blocking image downloads in createShareImages.
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                    createShareImages(allCatalogs.get(pos).getCatalogImage(),allCatalogs.get(pos).getCatalogDealId());
                }
            }else if(tabType.equals("1")){
                if (!hotCatalogs.isEmpty()) {
                    Log.e("innerAdapterr out", pos + " " + tabType + " hot");
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                    createShareImages(hotCatalogs.get(pos).getCatalogImage(),hotCatalogs.get(pos).getCatalogDealId());
                }
            }else if(tabType.equals("2")){
                if (!newCatalogs.isEmpty()) {
                    Log.e("innerAdapterr out", pos + " " + tabType + " hot");
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                    createShareImages(newCatalogs.get(pos).getCatalogImage(),newCatalogs.get(pos).getCatalogDealId());
                }
            }
            // The returned text is passed to onPostExecute, which ignores it.
            return "You are at PostExecute";
        }

        @Override
        public void onProgressUpdate(Integer... values) {

        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the main thread after doInBackground. It hides the share progress whether or
            // not any images were prepared.
            progressShare.setVisibility(View.GONE);
            Intent intent = new Intent();

            Log.e("checkUriSize 320", shareUris+"");
            // If no set of share images has ever been built, shareUris is null and no chooser
            // opens. Otherwise it holds the URIs from the most recent createShareImages call.
            if(shareUris!=null) {
                Log.e("checkUriSize 3", shareUris+"");
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareUris);
                intent.setType("image/*");
                // Grants the receiving app read access to the FileProvider URIs in EXTRA_STREAM.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // startActivity would fail if the fragment has been detached while the task ran,
                // so the chooser is opened only while it is added.
                if (isAdded()) {
                    startActivity(Intent.createChooser(intent, "Share Opportunity"));
                }
                AnalyticsTracker.logEvent(context, "EarnMoney_Share_From_List"+intent.getPackage()+"_"+shareCounter);

            }
        }
    }

    /**
     * Shows a short toast centred on screen using the stored context. Any exception while building
     * or showing it is printed instead of thrown.
     */
    public static void showToast(EarnMoneyNewFragment fragment, String message) {
        try {
            Toast t=Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
