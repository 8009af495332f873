/*
 * Shows a paged list of free products fetched through the Retrofit `GroupBuyApi` and filtered by
 * category, sub-category, sub-sub-category and routing name. `onCreateView` binds the views and
 * creates the `freeProducts` and `freeProductDays` lists. It hands those lists to the adapter and
 * to a scroll listener, then calls `loadFreeProducts` for the first page. Each successful response
 * changes those same lists in place and notifies the adapter. Category picks arriving through the
 * `HomeActivity` listener clear the list, reset the paging fields, show the shimmer and reload. A
 * rules dialog, filled from a Firebase Realtime Database node by callback classes, opens from the
 * rules strip or the sort icon.
 */
package com.belrirex.app.android.free_buy.free_buy_v2;

import androidx.fragment.app.FragmentTransaction;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.mega_menu.Mega_menu_main;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.analytics.AnalyticsTracker;
import app.analytics.PriceFormatter;
import app.sylaro.LorreTecListCancelListener;
import app.sylaro.LorreTecListDataCallback;
import app.sylaro.LorreTecListScrollListener;
import app.lorretec.adapter.LorreTecListAdapter;
import app.data.RetrofitSingleton;
import app.network.api.DealDetailsApi;
import app.network.api.GroupBuyApi;
import app.group.model.GetFreeProductLoadDataListModel;
import app.group.model.GetFreeProductLoadModel;
import app.category2.BrandItem;
import app.category2.SubCategoryItem;
import app.category2.SubSubCategoryItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;

public class LorreTec_List_Fragment extends Fragment {

    @BindView(R.id.free_buy_toolbarTitle)
    public TextView free_buy_toolbarTitle;
    @BindView(R.id.shimmer_view_container)
    public ShimmerFrameLayout mShimmerViewContainer;

    @BindView(R.id.button_for_cats)
    public Button catSelectionButton;

    /**
     * Paging fields go back to these starting values on every category change; `limit` becomes 10
     * after any load finishes, whether it succeeded or failed.
     */
    public int limit = 5;
    public int page = 0;
    /**
     * Stays 25 until the first successful response. The adapter is built with this int value, so
     * it receives 25, not later updates.
     */
    public int totalCount = 25;

    public List<GetFreeProductLoadDataListModel> freeProducts;
    public List<Integer> freeProductDays;
    /**
     * `"-1"` is the routing name sent while no category has been picked; the three ids default to
     * 0.
     */
    public String routingName = "-1", lastSearch = "";

    public int categoryId, subCategoryId, subSubCategoryId, offset;

    public Retrofit retrofit;
    public GroupBuyApi apiService;
    public LorreTecListAdapter adapter;

    @BindView(R.id.imageArrow)
    public ImageView imageArrow;

    @BindView(R.id.imageViewSort)
    public ImageView imageViewSort;

    @BindView(R.id.free_buy_list_Rv)
    public RecyclerView free_buy_list_Rv;

    @BindView(R.id.free_products_rules_lay)
    public LinearLayout freeProductsRulesLay;

    public OnProductSelectedListener productSelectedListener;
    public DealDetailsApi dealDetailsApi;

    public Context context;

    public Dialog dialog;
    public SharedPreferences prefs;
    public ArrayList<String> rulesItems;
    public ListView rulesList;
    public ProgressBar rulesProgress;

    /**
     * Set only by `newInstance`. When true, the title changes and the rules strip and sort icon
     * are hidden.
     */
    public boolean customBuild;

    @Override
    public void onPause() {
        super.onPause();
        // Stops the shimmer animation while the fragment is not in the foreground.
        mShimmerViewContainer.stopShimmer();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the category button, which casts it to `FragmentActivity`, and for analytics
        // calls.
        this.context = context;
    }

    public static LorreTec_List_Fragment newInstance(boolean customBuild) {
        LorreTec_List_Fragment fragment = new LorreTec_List_Fragment();
        fragment.customBuild = customBuild;
        return fragment;
    }


    public final void loadFreeProducts() {
        // The offset is the count already loaded and the page size is 20. After two full pages,
        // for example, the next request starts at 40.
        apiService.getFreeProductLoad(categoryId, subCategoryId, subSubCategoryId, routingName, freeProducts.size(), 20).enqueue(new Callback<GetFreeProductLoadModel>() {
            @Override
            public void onResponse(Call<GetFreeProductLoadModel> call, Response<GetFreeProductLoadModel> response) {
                // On an error status or an empty body nothing in the list changes, though `limit`
                // is still set below.
                if (response.isSuccessful() && response.body() != null) {
                    if (mShimmerViewContainer.getVisibility() == View.VISIBLE) {
                        mShimmerViewContainer.stopShimmer();
                        mShimmerViewContainer.setVisibility(View.GONE);
                    }

                    if (free_buy_list_Rv.getVisibility() != View.VISIBLE)
                        free_buy_list_Rv.setVisibility(View.VISIBLE);

                    // Assumes `getData()` is present whenever the body is.
                    totalCount = response.body().getData().getTotalCount();
                    freeProducts.addAll(response.body().getData().getFreeProducts());

                    // Day values are replaced on each response, while products are appended.
                    freeProductDays.clear();
                    freeProductDays.addAll(response.body().getData().getFreeProductDaysList());

                    adapter.notifyDataSetChanged();

                    // The count toast appears only once more than one page is loaded. With 40
                    // loaded of 73, for example, it shows both numbers formatted by
                    // `PriceFormatter`.
                    if (freeProducts.size() > 20) {
                        String message = "সর্বমোট  " + PriceFormatter.format(String.valueOf(totalCount)) + " টির মধ্যে " + PriceFormatter.format(String.valueOf(freeProducts.size())) + " টি";
                        try {
                            Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Each successful response installs a new listener that overrides nothing.
                    adapter.listener = new LorreTecListAdapter.ItemActionListener() {
                    };

                }
                limit = 10;
            }

            @Override
            public void onFailure(Call<GetFreeProductLoadModel> call, Throwable t) {
                limit = 10;
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before any field below is touched.
        View view = inflater.inflate(R.layout.fragment_free_buy__list_, container, false);
        ButterKnife.bind(this, view);

        free_buy_toolbarTitle.setText("ফ্রি প্রোডাক্ট নিন");

        imageArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        catSelectionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_search, 0);

        // The lists are created before the adapter and the first load, which both use them, so
        // every new view starts with an empty list.
        freeProducts = new ArrayList<>();
        freeProductDays = new ArrayList<>();

        retrofit = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        apiService = retrofit.create(GroupBuyApi.class);

        dealDetailsApi = retrofit.create(DealDetailsApi.class);

        // Private preferences that hold the rules-read flag checked further down.
        prefs = getActivity().getSharedPreferences("LorreTecRules", Context.MODE_PRIVATE);

        adapter = new LorreTecListAdapter(totalCount, freeProducts, freeProductDays, this, customBuild);
        free_buy_list_Rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        free_buy_list_Rv.setAdapter(adapter);
        // The scroll listener receives this fragment, so it can reach its public fields and
        // methods.
        free_buy_list_Rv.addOnScrollListener(new LorreTecListScrollListener(LorreTec_List_Fragment.this));

        // The request is asynchronous, so the `customBuild` changes below are applied before any
        // response arrives.
        loadFreeProducts();

        if (customBuild) {
            free_buy_toolbarTitle.setText("ক্যাটালগ তৈরী করুন");
            freeProductsRulesLay.setVisibility(View.GONE);
            imageViewSort.setVisibility(View.GONE);
        }

        // 111 marks the rules dialog as already seen
        if (prefs.getInt("rulesRead", 0) != 111) {
            // The strip is shown only for non-custom builds, but its click handler is set either
            // way.
            if (!customBuild)
                freeProductsRulesLay.setVisibility(View.VISIBLE);

            freeProductsRulesLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRulesDialog(LorreTec_List_Fragment.this);
                }
            });
        } else
            freeProductsRulesLay.setVisibility(View.GONE);


        // The sort icon opens the rules dialog whatever the rules-read flag says.
        imageViewSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRulesDialog(LorreTec_List_Fragment.this);
            }
        });

        catSelectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the mega menu over `containerHome`. Adding it to the back stack lets the
                // back button return here.
                Mega_menu_main mega_menu_main = new Mega_menu_main();
                mega_menu_main.sourceType = 4;
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // operation 1 adds the fragment to the container
                transaction.add(R.id.containerHome, mega_menu_main, "Some Tag");
                transaction.addToBackStack(null);
                transaction.commit();

                AnalyticsTracker.logEvent(context, "LorreTec_Search");
            }
        });

        // The cast fails if the host is not `HomeActivity`. The exception is printed and category
        // picks then never reach this fragment.
        try {
            ((HomeActivity) getActivity()).categoryListener = new HomeActivity.CategorySelectionListener() {
                @Override
                public void onProductSelected(SubCategoryItem category, int menuType) {
                    categoryId = category.getCategoryId();
                    subCategoryId = category.getSubCategoryId();
                    routingName = category.getRoutingName();

                    // A sub-category pick clears any earlier sub-sub-category filter.
                    subSubCategoryId = 0;

                    String catName = category.getSubCategoryName();
                    // A name longer than 20 characters shows its first 21 characters followed by
                    // `"..."`. A 25-character name, for example, shows 21 characters plus the
                    // dots.
                    if (catName.length() > 20) {
                        catSelectionButton.setText(catName.substring(0, 21) + "...");
                    } else
                        catSelectionButton.setText(catName);

                    // Clearing must come before the load, because the request offset is the list
                    // size, so the next request starts at 0.
                    freeProducts.clear();
                    adapter.notifyDataSetChanged();
                    mShimmerViewContainer.setVisibility(View.VISIBLE);
                    mShimmerViewContainer.startShimmer();

                    offset = 0;
                    limit = 5;
                    page = 0;
                    totalCount = 25;
                    loadFreeProducts();
                }

                @Override
                public void onSubSubCategorySelected(SubSubCategoryItem subCategory, int menuType) {
                    categoryId = subCategory.getCategoryId();
                    subCategoryId = subCategory.getSubCategoryId();
                    subSubCategoryId = subCategory.getSubSubCategoryId();
                    routingName = subCategory.getRoutingName();

                    String catName = subCategory.getSubSubCategoryName();
                    if (catName.length() > 20) {
                        // Sub-sub-category names are cut to 21 characters with no ellipsis.
                        catSelectionButton.setText(catName.substring(0, 21));
                    } else
                        catSelectionButton.setText(catName);

                    freeProducts.clear();
                    adapter.notifyDataSetChanged();
                    mShimmerViewContainer.setVisibility(View.VISIBLE);
                    mShimmerViewContainer.startShimmer();

                    offset = 0;
                    limit = 5;
                    page = 0;
                    totalCount = 25;
                    loadFreeProducts();
                }

                @Override
                public void onCategorySelected(int subMenuId, int columnSize, String menuName) {

                }

                @Override
                public void onBannerClicked(BrandItem menu) {

                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    public void setProductSelectedListener(OnProductSelectedListener listener) {
        productSelectedListener = listener;
    }

    public interface OnProductSelectedListener {
        public void onProductSelected(GetFreeProductLoadDataListModel product);
    }


    /**
     * Writes the rules-read flag first, so opening the dialog is enough to hide the rules strip
     * the next time the view is created.
     */
    public static void showRulesDialog(LorreTec_List_Fragment fragment) {
        fragment.prefs.edit().putInt("rulesRead", 111).apply();

        // The dialog, list, progress bar and items are kept in fragment fields, which the cancel
        // and data callbacks receive through the fragment reference.
        fragment.dialog = new Dialog(fragment.getActivity(), R.style.MyAlertDialogTheme);
        fragment.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fragment.dialog.setContentView(R.layout.dialoge_ad_free_products_getting_rules);
        fragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.LTGRAY));

        // Rules are read from `rootParents`/`lorreTecDeliveryChargerRules`/`key` in the Realtime
        // Database.
        final DatabaseReference rulesQuery = FirebaseDatabase.getInstance().getReference("rootParents").child("lorreTecDeliveryChargerRules").child("key");
        ImageView cancel = (ImageView) fragment.dialog.findViewById(R.id.point_dialogue_btn_cancel);

        cancel.setBackground(AppCompatResources.getDrawable(fragment.getActivity(), R.drawable.ic_vec_cross));

        fragment.rulesList = (ListView) fragment.dialog.findViewById(R.id.point_dialogue_lv);
        fragment.rulesProgress = (ProgressBar) fragment.dialog.findViewById(R.id.rules_looder);

        cancel.setOnClickListener(new LorreTecListCancelListener(fragment));

        // A fresh list on every opening, so items from an earlier opening are not reused.
        fragment.rulesItems = new ArrayList<>();
        // `addValueEventListener` keeps firing on every change to the node until it is removed,
        // and each opening registers another listener.
        rulesQuery.addValueEventListener(new LorreTecListDataCallback(fragment));

        fragment.dialog.show();
        AnalyticsTracker.logEvent(fragment.context, "LorreTec_KnowLorreTec");
    }
}
