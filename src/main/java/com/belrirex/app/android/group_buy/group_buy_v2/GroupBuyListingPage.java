/*
 * Shows a paged list of group-buy deals, lets the user search it, filter it by price range, read
 * the group-buy conditions in a web view, and start checkout for one deal. onCreateView builds the
 * list, the Retrofit services and the click listeners, then fires the first load. Each load sends
 * the current list size as its offset, and the ProductCallback it enqueues handles the reply. The
 * adapter, scroll listener, filter listener and callback all receive this fragment, so its public
 * fields are the state they share, with groupBuys as the list the adapter shows. A tap goes
 * through onGroupBuyClicked, which may first ask for a size, and then openCheckout, which packs a
 * CheckoutData and starts CheckoutActivity.
 */
package com.belrirex.app.android.group_buy.group_buy_v2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.checkout.CheckoutActivity;
import com.belrirex.app.android.utilities.BelriRexWebView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.checkout.delivery.CheckoutData;
import app.shop.main.core.feed.action.SizeAdapter;
import app.groupbuy.listing.GroupBuyFilterSelectListener;
import app.groupbuy.listing.GroupBuyScrollListener;
import app.groupbuy.listing2.GroupBuyListingAdapter;
import app.groupbuy.listing2.OptionListAdapter;
import app.data.RetrofitSingleton;
import app.shop.main.core.network.api.ClassifiedDealUploadFragment;
import app.network.api.DealDetailsApi;
import app.checkout.ordertype.DeliveryType;
import app.checkout.ordertype.OrderType;
import app.deal.live.model.DeliveryInfo;
import app.shop.main.core.network.model.deal.groupbuy.GroupBuyItem;
import app.shop.main.core.network.model.deal.groupbuy.GroupBuyResponse;
import app.shop.main.core.network.model.request.GroupBuyRequest;
import app.analytics.AnalyticsTracker;
import app.analytics.AppConstants;
import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;

import retrofit2.Call;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyListingPage extends Fragment {

    /**
     * Built in onCreateView over groupBuys, so notifying it redraws whatever that same list holds.
     */
    public GroupBuyListingAdapter groupBuyAdapter;
    /**
     * Created in onCreateView before the adapter and the first load, because loadGroupBuyProducts
     * reads its size as the request offset.
     */
    public List<GroupBuyItem> groupBuys;
    /**
     * Set in onAttach and used for dialogs, toasts, intents and the web view, so those calls
     * expect the fragment to be attached.
     */
    public Context context;
    public AppPrefs progressHelper;
    public DealDetailsApi groupBuyService;
    public ClassifiedDealUploadFragment listService;
    /**
     * pageOffset, requestLimit, itemOffset and totalCount are put back to these same starting
     * values by performSearch whenever a new search begins.
     */
    public int pageOffset;


    @BindView(R.id.custom_appbar_toolbar_back_btn)
    public ImageView backBtn;
    @BindView(R.id.custom_appbar_toolbar_title_tv)
    public TextView toolbarTV;
    @BindView(R.id.custom_appbar_toolbar_info_btn)
    public ImageView infoBtn;
    public BelriRexWebView webView = null;
    @BindView(R.id.shimmer_view_container) public ShimmerFrameLayout mShimmerViewContainer;
    @BindView(R.id.RV_group_buy) public RecyclerView recyclerViewGroupList;
    public int requestLimit = 5;
    public int itemOffset = 0;
    public int totalCount = 25;
    /**
     * Price bounds read by sortDialog to build the range options; both start at -1.
     */
    public int minPrice = -1;
    public int maxPrice = -1;
    /**
     * Passed to the filter adapter as its selected row; -1 starts with no row selected.
     */
    public int selectedPriceRange = -1;
    public String lastPriceRange;
    /**
     * performSearch overwrites this with the typed text, even when that text is empty.
     */
    public String searchText = "0";
    public int subCategoryId;
    @BindView(R.id.searchEt)
    public EditText searchEt;

    @BindView(R.id.searchIv)
    public ImageView searchIv;
    public Dialog sortDialog;
    public static final int defaultSortIndex = 0;
    @BindView(R.id.price_sort)
    public ImageView sortBtn;
    public int sortId;
    /**
     * Matched in onActivityResult to tell a finished checkout apart from other results.
     */
    public int checkoutRequestCode = 460;
    public int selectedIndex = 0; //it will saves the selected index
    public String paymentType = "MPD";
    public String orderSource = "Manual";
    /**
     * Holds the size picked in the size dialog; it stays empty for items without sizes and is
     * cleared again after each checkout is built.
     */
    public String selectedSize = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for this code runs the click flow again for the item at
        // selectedIndex, size dialog included.
        if (resultCode == Activity.RESULT_OK && requestCode == checkoutRequestCode) {
            onGroupBuyClicked(selectedIndex);
        }
    }

    /**
     * Asks for the next page of up to 20 items, starting at the number already loaded; with 40
     * items shown the offset is 40. enqueue runs the call off the main thread, and ProductCallback
     * handles the reply later.
     */
    public final void loadGroupBuyProducts(int sortId, int subCatId, String searchText) {
        Log.e("aeeed", "getGroupBuyProducts: " + groupBuys.size() + " " + sortId + " " + subCatId+ " " + searchText);
        Call<GroupBuyResponse> call = listService.getGroupBuys(new GroupBuyRequest(groupBuys.size(), 20, sortId, subCatId, searchText));

        call.enqueue(new ProductCallback(this));
    }

    public final void openCheckout(int position) {

        // Clears the search box and hides the keyboard so neither stays on screen behind the
        // checkout screen.
        searchEt.setText("");
        getActivity();
        hideKeyboard();

        GroupBuyItem selectedGroupBuy = groupBuys.get(position);

        //prepare checkout intent
        CheckoutData checkoutData = new CheckoutData(
                OrderType.GROUP_BUY,
                0,
                0,
                selectedGroupBuy.getGroupBuyId(),
                0,
                selectedGroupBuy.getMemberPrice(),
                selectedGroupBuy.getMemberPrice(),
                selectedGroupBuy.getDealId(),
                selectedGroupBuy.getMerchantId(),
                selectedSize,
                "",
                0,
                0,
                1,
                selectedGroupBuy.getImage(),
                1, false,
                paymentType, orderSource,
                new DeliveryInfo(),
                DeliveryType.NONE,
                0, 0, 45,
                selectedGroupBuy.getDealTitle(),
                -1,
                null,
                0,
                "0",
                0,
                -1,
                null, 0, 0
        );
        // Resets the size right after it is copied into checkoutData, so a later item with no
        // sizes does not carry this one's size into its checkout.
        selectedSize = "";

        Intent checkoutIntent = new Intent(context, CheckoutActivity.class);
        checkoutIntent.putExtra("checkoutData", checkoutData);
        startActivity(checkoutIntent);
    }

    public final void onGroupBuyClicked(int position) {

        // An item with no size string goes straight to checkout; otherwise the user must pick a
        // size first.
        if (groupBuys.get(position).getProductSize() == null || groupBuys.get(position).getProductSize().isEmpty()) {
            openCheckout(position);
        } else {
            String sizeList_string = groupBuys.get(position).getProductSize();

            if(sizeList_string != null && !sizeList_string.isEmpty()) {
                String split_string = sizeList_string.trim();
                // Sizes come as one comma-separated string: " S, M ,L " is trimmed to "S, M ,L"
                // and split into "S", " M ", "L", and each choice is trimmed again when picked.
                String[] sizeValue = split_string.split(",");

                Dialog choosSizeButton_dialog = new Dialog(context, R.style.MyAlertDialogTheme);//this is dialog

                choosSizeButton_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//this is dialog
                choosSizeButton_dialog.setContentView(R.layout.custom_layout_dialog_popup_size_button);        //this is dialog
                choosSizeButton_dialog.setCancelable(true);

                if (choosSizeButton_dialog.getWindow() != null) {
                    choosSizeButton_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.LTGRAY)); //this is dialog
                }

                RecyclerView sizechoosButton_recyclerView = choosSizeButton_dialog.findViewById(R.id.choosSizeButton_dialog_recyclerview); //this is dialog

                SizeAdapter sizeAdapter = new SizeAdapter(context, sizeValue);
                sizechoosButton_recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                sizechoosButton_recyclerView.setAdapter(sizeAdapter);

                // Picking a size stores it, opens checkout for the same position and closes the
                // dialog, so a dialog closed without a pick leads to no checkout.
                sizeAdapter.listener = (view, pos) -> {
                    selectedSize = sizeValue[pos].trim();
                    openCheckout(position);
                    choosSizeButton_dialog.cancel();
                };

                choosSizeButton_dialog.show();
            }
        }
    }

    /**
     * Static and given the fragment so callers outside this class can use it; the isAdded check
     * skips the toast when a late reply arrives after the fragment has left its activity.
     */
    public static void showToast(GroupBuyListingPage activity, String message) {
        if (activity.isAdded()) {
            Toast toast = Toast.makeText(activity.context, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the loading animation while the screen is not in front.
        mShimmerViewContainer.stopShimmer();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_buy_listing_page, container, false);
        ButterKnife.bind(this, view);
        // The toolbar title is a fixed string and does not come from resources.
        toolbarTV.setText("গ্রুপ শপিং");


        groupBuys = new ArrayList<>();
        progressHelper = new AppPrefs(context);


        Retrofit retrofit = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        groupBuyService = retrofit.create(DealDetailsApi.class);
        // loadGroupBuyProducts needs listService, so these services must be created before the
        // first load at the end of this method.
        listService = retrofit.create(ClassifiedDealUploadFragment.class);


        //actionbar on click
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupBuyListingPage.this.getActivity().onBackPressed();
            }
        });

        infoBtn.setVisibility(View.VISIBLE);
        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The web view is built on first tap and kept for later taps; if building it
                // throws, the field stays null, this tap does nothing and the next tap tries
                // again.
                if (GroupBuyListingPage.this.webView == null) {
                    try {
                        GroupBuyListingPage.this.webView = new BelriRexWebView(GroupBuyListingPage.this.context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (GroupBuyListingPage.this.webView != null) {
                    List<Integer> ids = AppConstants.INSTANCE.getSpanCounts();
                    GroupBuyListingPage.this.webView.showLocationPage("https://m.shop.example/GroupBuyConditionForApp.aspx?id=1", "নিয়মাবলী");
                }

            }
        });

        sortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortDialog();
            }
        });

        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performSearch(GroupBuyListingPage.this);
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch(GroupBuyListingPage.this);
                    return true;
                }
                return false;
            }
        });

        // Both the adapter and the scroll listener get this fragment, so they can read and change
        // its list and paging fields.
        groupBuyAdapter = new GroupBuyListingAdapter(groupBuys, this);
        recyclerViewGroupList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewGroupList.setAdapter(groupBuyAdapter);
        recyclerViewGroupList.addOnScrollListener(new GroupBuyScrollListener(this));

        // First load after the view is built, using the starting sortId, subCategoryId and
        // searchText values.
        loadGroupBuyProducts(sortId,subCategoryId,searchText);

        return  view;
    }

    private void sortDialog() {
        List<String> sortOptionList = new ArrayList<>();
        //make price range
        int distance = 200;
        // Works on a local copy, so building the ranges never changes the minPrice field.
        int minPrice = this.minPrice;
        int lowerBound = minPrice/distance;
        int upperBound = maxPrice/distance;

        // Ranges step by 200, with the first one starting at the real minimum. With minPrice 150
        // and maxPrice 550, the bounds are 0 to 2 and the options are 150-200, 200-400 and
        // 400-600.
        for (int i = lowerBound; i<=upperBound; i++) {
            int rangeA = minPrice;
            minPrice = distance * (i + 1);
            int rangeB = minPrice;
            lastPriceRange = PriceFormatter.format(rangeA) + " - " + PriceFormatter.format(rangeB);
            sortOptionList.add(lastPriceRange);
        }

        // The all-products option goes at index 0, so each price range sits one row below its loop
        // order.
        sortOptionList.add(0, "সব প্রোডাক্ট");

        sortDialog = new Dialog(getContext(), R.style.MyAlertDialogTheme);//this is dialog
        sortDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//this is dialog
        sortDialog.setContentView(R.layout.content_list);        //this is dialog

        sortDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView contentRv = sortDialog.findViewById(R.id.contentRv); //this is dialog

        OptionListAdapter sortListAdapter = new OptionListAdapter(getContext(), sortOptionList);
        LinearLayoutManager optionLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        contentRv.setLayoutManager(optionLayoutManager);
        contentRv.setAdapter(sortListAdapter);

        // Shows the earlier choice as selected; the listener gets the option list so it can act on
        // the picked row.
        sortListAdapter.selectedPosition = selectedPriceRange;
        sortListAdapter.listener = new GroupBuyFilterSelectListener(this, sortListAdapter, sortOptionList);

        sortDialog.show();

        AnalyticsTracker.logEvent(getActivity(), "GroupShopping_Filter");
    }

    /**
     * Empty input loads nothing and only hides the keyboard. Otherwise it clears the list so the
     * next request offset, groupBuys.size(), becomes 0 and results start again from the first
     * page.
     */
    public static void performSearch(GroupBuyListingPage activity) {
        activity.searchText = activity.searchEt.getText().toString();
        if (!activity.searchText.equals("")) {
            activity.groupBuys.clear();
            // Tells the adapter the list is now empty before the new results arrive.
            activity.groupBuyAdapter.notifyDataSetChanged();

            activity.pageOffset = 0;
            activity.requestLimit = 5;
            activity.itemOffset = 0;
            activity.totalCount = 25;

            activity.loadGroupBuyProducts(activity.sortId, activity.subCategoryId, activity.searchText);
        }
        activity.getActivity();
        activity.hideKeyboard();
    }

    /**
     * Any exception is caught and printed, for example when no view has focus and getCurrentFocus
     * returns null, so a call with no open keyboard does nothing.
     */
    public final void hideKeyboard() {
        try {
            InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm1.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}
