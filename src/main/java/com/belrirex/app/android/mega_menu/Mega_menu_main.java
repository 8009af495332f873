/*
 * Shows a two-pane category menu. The left list holds top-level categories, and the right pane
 * shows the sub and sub-sub entries of one chosen category; both are filled by asynchronous
 * Retrofit calls. onCreateView binds the views, builds the shared Retrofit client and both
 * adapters, wires the click handlers and then starts the first load with id 0, so sourceType must
 * be set before the view is created. The load callbacks toggle the shimmer placeholder, refill
 * categoryList in place and point subCategoryAdapter at one category, or push a category page when
 * a category returns no children. Host events go through three listener interfaces captured in
 * onAttach.
 */
package com.belrirex.app.android.mega_menu;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment;
import com.belrirex.app.android.home.HomeActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.data.RetrofitSingleton;
import app.network.api.WishlistApi;
import app.network.api.ResellingApi;
import app.category2.CategoryItem;
import app.category2.BrandItem;
import app.remote.model.reselling.ResellCatalogDetailsData;
import app.category2.CategoryResponse;
import app.category2.SubCategoryItem;
import app.category2.SubSubCategoryItem;
import f.a.a.a.megamenu.CategoryClickHandler;
import f.a.a.a.megamenu.CategoryCallback;
import f.a.a.a.megamenu.SearchResultCallback;
import f.a.a.a.megamenu.SubCategoryClickHandler;
import f.a.a.a.megamenu.MenuHideClickListener;
import f.a.a.a.megamenu.MenuShowClickListener;
import f.a.a.a.i0.megamenu.CategoryAdapter;
import f.a.a.a.i0.megamenu.MegaMenuAdapter;
import app.search.result.SearchFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class Mega_menu_main extends Fragment {

    public MegaMenuClickListener clickListener;
    public SearchResultListener searchResultListener;
    public MegaMenuListener menuListener;
    /**
     * Replaced with a new empty list every time onCreateView runs.
     */
    public ArrayList<ResellCatalogDetailsData> searchResults;

    @BindView(R.id.rv_cats)
    public RecyclerView recyclerViewCategories;

    @BindView(R.id.rv_sub_subSubs)
    public RecyclerView recyclerViewSubCategories;

    @BindView(R.id.imageArrow)
    public ImageView imageArrow;

    @BindView(R.id.search_button)
    public LinearLayout textSearchBtn;

    @BindView(R.id.search_btn_voice)
    public ImageView voiceSearchBtn;

    @BindView(R.id.simmer_mega_menu)
    public ShimmerFrameLayout shimmerFrameLayout;

    @BindView(R.id.menu_view_linear)
    public LinearLayout linearLayoutMainMenu;

    @BindView(R.id.sim_lin_one)
    public LinearLayout linearLayoutShimmer;

    @BindView(R.id.toolbar_mega_menu_second)
    public ConstraintLayout relativeLayoutToolbar;

    @BindView(R.id.search_income)
    public EditText toolbarSearch;

    @BindView(R.id.search_btn)
    public Button searchButton;

    public CategoryAdapter categoryAdapter;
    public MegaMenuAdapter subCategoryAdapter;
    public MegaMenuAdapter.SubAndSubClickEvents subClickListener;
    /**
     * Sent as the second argument of both category requests; onCreateView sets it to 1 only when
     * sourceType is 5, otherwise it keeps its default of 0.
     */
    public int menuType = 0;
    public Retrofit retrofit;
    public ResellingApi searchApi;
    /**
     * Empty placeholder category that the right pane shows until the first top-level response
     * selects a real one.
     */
    public CategoryItem initialCategory;
    /**
     * The same list object is handed to categoryAdapter, so callbacks must clear and refill it
     * rather than assign a new list, or the adapter would keep showing the old one.
     */
    public List<CategoryItem> categoryList;
    /**
     * Read when the view is created and passed to MegaMenuAdapter. 0 uses the activity toolbar, 4
     * hides the search field and button, 5 sets menuType to 1, and 6 loads classified categories
     * and copies initialId into currentId.
     */
    public int sourceType;
    /**
     * Set to the id of the first category returned by a successful top-level load.
     */
    public int selectedCategoryId = 0;
    public int defaultValue = 0;
    public String searchKeyword = "";
    public int initialId = 0, currentId = 0;
    public boolean dataLoaded = false;

    /**
     * Static so that helper classes holding the fragment can call it. It adds the search screen on
     * top of containerHome rather than replacing it, so the menu stays underneath, and the
     * back-stack entry lets Back remove it. Nothing happens when the fragment has no activity.
     */
    public static void openSearch(Mega_menu_main fragment_mega_menu, boolean voiceSearch) {
        if (fragment_mega_menu.getActivity() != null) {
            SearchFragment searchFragment = SearchFragment.newInstance(voiceSearch);
            String tag = SearchFragment.getFragmentTag();
            FragmentManager fragmentManager = fragment_mega_menu.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.containerHome, searchFragment, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the animation stops here; each load calls startShimmer again.
        this.shimmerFrameLayout.stopShimmer();
    }

    @Override
    public void onAttach(Context context) {
        try {
            // The casts run in order, so if the host lacks one interface the exception is printed
            // and that field and every field after it stay null.
            this.searchResultListener = (SearchResultListener) context;
            this.menuListener = (MegaMenuListener) context;
            this.clickListener = (MegaMenuClickListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onAttach(context);
    }

    /**
     * Follows the same placeholder steps as loadCategories but calls the classified-categories
     * endpoint, and CategoryCallback, which gets this fragment and the id, handles the reply.
     */
    public final void loadProductCategories(int categoryId) {
        // Id 0 is the top-level load: the static placeholder row is hidden and the animated
        // shimmer shown. Deeper loads keep the current layout and only restart the animation.
        if (categoryId == 0) {
            this.linearLayoutShimmer.setVisibility(View.GONE);
            if (this.shimmerFrameLayout.getVisibility() == View.GONE) {
                this.shimmerFrameLayout.setVisibility(View.VISIBLE);
            }
        }
        this.shimmerFrameLayout.startShimmer();
        // Requires onCreateView to have run, because retrofit and the views are set there.
        this.retrofit.create(WishlistApi.class).getCategoriesForClassified(categoryId, this.menuType).enqueue(new CategoryCallback(this, categoryId));
    }

    /**
     * categoryName and categoryKey matter only when a non-zero id comes back with no children;
     * they are passed on to the category page that opens instead.
     */
    public final void loadCategories(int categoryId, String categoryName, String categoryKey) {
        if (categoryId == 0) {
            this.linearLayoutShimmer.setVisibility(View.GONE);
            if (this.shimmerFrameLayout.getVisibility() == View.GONE) {
                this.shimmerFrameLayout.setVisibility(View.VISIBLE);
            }
        }
        this.shimmerFrameLayout.startShimmer();
        this.retrofit.create(WishlistApi.class).getCategories(categoryId, this.menuType).enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                // Branches on the id captured when the request was made, not on the response: 0
                // refills the left list, and any other id only changes the right pane or opens a
                // page.
                if (categoryId == 0) {
                    if (Mega_menu_main.this.shimmerFrameLayout.getVisibility() == View.VISIBLE) {
                        Mega_menu_main.this.shimmerFrameLayout.setVisibility(View.GONE);
                    }
                    // isAdded skips the update if the fragment was removed while the request was
                    // in flight. The shimmer is still hidden and the menu still shown when the
                    // response fails or has no body.
                    if (response.isSuccessful() && response.body() != null && Mega_menu_main.this.isAdded()) {
                        Mega_menu_main.this.categoryList.clear();
                        Mega_menu_main.this.categoryList.addAll(response.body().getData());
                        Mega_menu_main.this.categoryAdapter.notifyDataSetChanged();
                        // Preselects the first category so the right pane isn't blank. For
                        // example, data [A id 7, B id 9] shows A and sets selectedCategoryId to 7.
                        // With empty data the pane keeps whatever it showed before.
                        if (!response.body().getData().isEmpty()) {
                            Mega_menu_main.this.subCategoryAdapter.setCategory(response.body().getData().get(0));
                            Mega_menu_main.this.selectedCategoryId = response.body().getData().get(0).getCategoryId();
                        }
                        Mega_menu_main.this.subCategoryAdapter.notifyDataSetChanged();
                        response.body().toString();
                        Intrinsics.checkNotNullParameter(new Object[0], "agrs");
                    }
                    Mega_menu_main.this.shimmerFrameLayout.stopShimmer();
                    // The main menu first becomes visible here, after any top-level reply,
                    // successful or not.
                    if (Mega_menu_main.this.linearLayoutMainMenu.getVisibility() != View.VISIBLE) {
                        Mega_menu_main.this.linearLayoutMainMenu.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (Mega_menu_main.this.shimmerFrameLayout.getVisibility() == View.VISIBLE) {
                        Mega_menu_main.this.shimmerFrameLayout.setVisibility(View.GONE);
                    }
                    // Here a null data list counts as empty, so it takes the no-children path as
                    // well.
                    if (response.isSuccessful() && Mega_menu_main.this.isAdded()) {
                        CategoryResponse body = response.body();
                        if (body != null) {
                            if (body.getData() != null && !body.getData().isEmpty()) {
                                // Only the first element of data goes to the right pane; any
                                // others are ignored.
                                Mega_menu_main.this.subCategoryAdapter.setCategory(body.getData().get(0));
                                Mega_menu_main.this.subCategoryAdapter.notifyDataSetChanged();
                            } else {
                                // No sub categories: open the category's product list instead
                                NewCategoryWiseFragment fragment = NewCategoryWiseFragment.newInstanceWithSubCategoryAndLayout(true, categoryId, 0, 0,
                                        categoryKey, true, 0, categoryName, 0, false, 0, 1);
                                // The page is added over containerHome with a fixed tag and a
                                // back-stack entry so Back returns to the menu. It is skipped if
                                // the fragment has lost its activity.
                                if (Mega_menu_main.this.getActivity() != null) {
                                    FragmentManager fragmentManager = Mega_menu_main.this.getActivity().getSupportFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    transaction.add(R.id.containerHome, fragment, "NewCategoryWiseFragment");
                                    transaction.addToBackStack("NewCategoryWiseFragment");
                                    transaction.commit();
                                }
                            }
                            body.toString();
                            Intrinsics.checkNotNullParameter(new Object[0], "agrs");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                // Only the animation stops; the visibility of the shimmer and of the main menu
                // stays unchanged.
                Mega_menu_main.this.shimmerFrameLayout.stopShimmer();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_mega_menu_main, viewGroup, false);
        // Fills every @BindView field; the view fields are null until this call.
        ButterKnife.bind(this, view);
        // searchApi and both category loads create their services from this one client.
        this.retrofit = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        this.searchApi = this.retrofit.create(ResellingApi.class);
        this.searchResults = new ArrayList<>();
        // This branch casts the activity to HomeActivity and takes over its action bar, so it only
        // works inside that activity.
        if (this.sourceType == 0) {
            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbarMegaMenu);
            toolbar.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).setSupportActionBar(toolbar);
            ((HomeActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((HomeActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
            ((HomeActivity) getActivity()).getSupportActionBar().setTitle("সকল ক্যাটাগরি");
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_arrow));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Mega_menu_main.this.getActivity() != null) {
                        ((HomeActivity) Mega_menu_main.this.getActivity()).onBackPressed();
                    }
                }
            });
        } else {
            // All other source types show the in-fragment search toolbar, and the checks below
            // adjust it further by exact sourceType value.
            if (this.sourceType == 4) {
                this.toolbarSearch.setVisibility(View.GONE);
                this.searchButton.setVisibility(View.GONE);
            }
            if (this.sourceType == 5) {
                this.menuType = 1;
            }
            if (this.sourceType == 6) {
                this.toolbarSearch.setHint("\u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f\u09c7\u09b0 \u09a8\u09be\u09ae \u09ac\u09be \u0986\u0987\u09a1\u09bf \u09a6\u09bf\u09df\u09c7 \u09b8\u09be\u09b0\u09cd\u099a \u0995\u09b0\u09c1\u09a8");
                this.currentId = this.initialId;
            }
            this.relativeLayoutToolbar.setVisibility(View.VISIBLE);
            this.searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String keyword = Mega_menu_main.this.toolbarSearch.getText().toString();
                    Mega_menu_main fragment = Mega_menu_main.this;
                    // With sourceType 6 the button sends no request.
                    if (fragment.sourceType != 6) {
                        fragment.searchApi.searchCatalog(keyword).enqueue(new SearchResultCallback(fragment, keyword));
                    }
                }
            });
            this.toolbarSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action runs a query. Returning false for any
                    // other action leaves the default handling to the EditText.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        String keyword = Mega_menu_main.this.toolbarSearch.getText().toString();
                        Mega_menu_main fragment = Mega_menu_main.this;
                        fragment.searchApi.searchCatalog(keyword).enqueue(new SearchResultCallback(fragment, keyword));
                        return true;
                    }
                    return false;
                }
            });
        }
        // Lists and adapters are built before the first load because its callbacks write into
        // categoryList and both adapters.
        this.categoryList = new ArrayList<>();
        this.initialCategory = new CategoryItem(0, "", "", new ArrayList(), new ArrayList(), "");
        this.categoryAdapter = new CategoryAdapter(this.categoryList);
        this.subCategoryAdapter = new MegaMenuAdapter(this.sourceType , this.initialCategory);
        this.recyclerViewCategories.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerViewCategories.setAdapter(this.categoryAdapter);
        this.recyclerViewSubCategories.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerViewSubCategories.setAdapter(this.subCategoryAdapter);
        // Both click handler classes are given this fragment.
        this.categoryAdapter.listener = new CategoryClickHandler(this);
        this.subClickListener = new SubCategoryClickHandler(this);
        MegaMenuAdapter adapter = this.subCategoryAdapter;
        MegaMenuAdapter.SubAndSubClickEvents events = this.subClickListener;
        Objects.requireNonNull(adapter);
        // Throws if the handler is null. Otherwise the handler is stored straight into the
        // adapter's public field.
        Intrinsics.checkNotNullParameter(events, "subAndSubClickEvents");
        adapter.subAndSubClickEvents = events;
        // First load uses id 0. sourceType 6 goes through the classified endpoint and
        // CategoryCallback; every other type uses the inline callback in loadCategories.
        if (this.sourceType == 6) {
            loadProductCategories(0);
        } else {
            loadCategories(0, "", "");
        }
        // The text and voice search buttons each get their own listener class holding this
        // fragment.
        this.textSearchBtn.setOnClickListener(new MenuHideClickListener(this));
        this.voiceSearchBtn.setOnClickListener(new MenuShowClickListener(this));
        this.imageArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Mega_menu_main.this.getActivity() != null) {
                    // Leaves the menu through the activity's normal back handling.
                    Mega_menu_main.this.getActivity().onBackPressed();
                }
            }
        });
        return view;
    }

    /**
     * Implemented by the host activity; onAttach casts the Context to it.
     */
    public interface MegaMenuClickListener {
        void onCategoryEntryClick(CategoryItem entry);

        void onSubSubCategoryClick(SubSubCategoryItem item, int position);

        void onSubCategoryClick(SubCategoryItem item, int position);

        void onCategorySelected(int categoryId, int position, String name);
    }

    /**
     * Implemented by the host activity; onAttach casts the Context to it.
     */
    public interface MegaMenuListener {
        void onSubCategoryItemSelected(SubCategoryItem subCategoryPayload, int position);

        void onBannerSelected(BrandItem brandPayload);

        void onSubCategorySelected(SubSubCategoryItem subSubCategoryPayload, int position);

        void onSearchRequested(int superCategoryId, int categoryId, String catName);
    }

    /**
     * Implemented by the host activity, which receives the keyword, a type and the results list.
     */
    public interface SearchResultListener {
        void onSearchResult(String keyword, int type, ArrayList<ResellCatalogDetailsData> results);
    }
}
