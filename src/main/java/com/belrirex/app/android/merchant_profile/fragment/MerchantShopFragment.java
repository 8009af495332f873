/*
 * Shows one merchant's shop page: header stats from a profile request, a three-tab product grid
 * loaded page by page, and a chat button whose icon follows the merchant's presence in a realtime
 * database. onCreateView builds the request header strings from the device id, push token and
 * stored user id. It then sends the product count request, the first product page and the profile
 * request, and wires up the tabs and the scroll paging. Each of these requests reads merchantId as
 * an integer, so merchantId must hold a numeric id before the view is created. The profile
 * response fills merchantProfile, which both the chat button and the sign-in result need before
 * openChat runs. The presence listener is swapped in checkOnlineStatus and removed in
 * onDestroyView.
 */
package com.belrirex.app.android.merchant_profile.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNewActivity;
import com.belrirex.app.android.customer_chat.activity_class.OTOChatActivity;
import com.belrirex.app.android.home.MainApplication;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;

import app.chat.session.ChatSession;
import app.checkout.web.HomeMainFragment;
import app.merchant.adapters.MerchantDealAdapter;
import app.merchant.callbacks.ShopProductsCallback;
import app.merchant.callbacks.ShopTotalCountCallback;
import app.data.RetrofitSingleton;
import app.network.api.ApiService;
import app.main.base.core.network.model.MerchantProfile;
import app.remote.model.MerchantAllProductRequest;
import app.remote.model.MerchantProductCountRequest;
import app.chat.model2.UserInfo;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public class MerchantShopFragment extends Fragment {

    /**
     * Client for the "apiBase" configuration; count and product page requests go through it.
     */
    public Retrofit retrofit;
    /**
     * apiService comes from the "apiBase" client, awsApiService from "awsBase"; awsApiService is
     * used only for the merchant profile request.
     */
    public ApiService apiService,awsApiService;
    /**
     * Raw identifiers gathered in onCreateView; the matching *Value fields are these with their
     * key name put in front.
     */
    public String appId,androidId,firebaseId,appIdValue,deviceIdValue,userId;
    /**
     * Key prefixes joined to the raw ids with no separator; for example appIdKey plus "42" gives
     * "appId42".
     */
    public String appIdKey = "appId";
    public String deviceIdKey = "deviceId";
    public String firebaseIdKey = "firebaseId";
    public String cusIdKey = "cusId";

    public String  cusIdValue, firebaseIdValue;
    /**
     * Sort sent with every product request: "deal", "popular" or "order", matching tabs 0, 1 and
     * 2; scroll paging reuses it, so later pages keep the selected tab's order.
     */
    public String tabType;
    /**
     * Sort direction sent with every product request; nothing in this class changes it.
     */
    public String sortOrder = "desc";

    /**
     * ButterKnife fields, assigned during ButterKnife.bind in onCreateView and null before it
     * runs.
     */
    @BindView(R.id.merchant_shop_tab)
    public TabLayout tabLayout;
    @BindView(R.id.merchant_level_lay)
    public LinearLayout mMerchantLevelLayout;
    @BindView(R.id.progressBar2)
    public ProgressBar mProgressBar2;
    @BindView(R.id.progressBar3)
    public ProgressBar mProgressBar3;
    @BindView(R.id.my_recycler_view)
    public RecyclerView mRecylerViewShop;
    @BindView(R.id.totalNumberOfProductShop)
    public TextView mTotalNumber;
    @BindView(R.id.product_total_count)
    public TextView mTotalProduct;
    @BindView(R.id.product_deal_count)
    public TextView mTotalOrder;
    @BindView(R.id.rating_count)
    public TextView mRating;
    @BindView(R.id.award_value)
    public LinearLayout mRatingImage;
    @BindView(R.id.merchant_joint)
    public TextView mMerchantJoint;
    @BindView(R.id.card_merchant_shop)
    public NestedScrollView mShopCard;
    @BindView(R.id.official_store_icon)
    public ImageView verifiedShopIV;



    /**
     * Grid state read at each bottom-of-scroll event to decide whether the last item is on screen.
     */
    public int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * totalProductCount gates paging: the scroll handler asks for more only while it exceeds
     * products.size(). This class does not assign it, so at its default of 0 no further page is
     * requested.
     */
    public int awardValue,totalProductCount;
    public String awardName;
    /**
     * Last product request built; each tab load or scroll page replaces it.
     */
    public MerchantAllProductRequest productRequest;
    /**
     * Product list shared with productAdapter; created once per view and cleared and refilled by
     * loadProducts.
     */
    public List<Product> products;
    public MerchantDealAdapter productAdapter;
    /**
     * Replaced on each successful loadProducts and null until the first one; the scroll handler
     * reads it.
     */
    public GridLayoutManager gridLayoutManager;
    public String merchantId;
    public Unbinder unbinder;
    /**
     * Looked up by id in onCreateView so that onActivityCreated, which runs later, can attach the
     * click listener.
     */
    public ImageView chatButton;

    public AppPrefs sessionManager;
    public DatabaseReference activeMerchantsRef, chatDatabaseRef;
    public UserInfo chatUser;
    public MerchantProfile merchantProfile;
    /**
     * Push token with each ':' replaced by '=', for example "ab:cd" becomes "ab=cd"; only this
     * form goes into firebaseIdValue.
     */
    public String sanitizedFirebaseId;
    /**
     * The node being watched and its listener, kept together so the listener can be removed from
     * the same reference it was added to.
     */
    private DatabaseReference onlineStatusRef;
    private ValueEventListener onlineStatusListener;

    /**
     * Removes the current presence listener when both parts are set, then clears both so a second
     * call does nothing; runs before a new listener is added and when the view is destroyed.
     */
    private void removeOnlineStatusListener() {
        if (onlineStatusRef != null && onlineStatusListener != null) {
            onlineStatusRef.removeEventListener(onlineStatusListener);
        }
        onlineStatusRef = null;
        onlineStatusListener = null;
    }

    /**
     * Logged-out users are sent to sign-in with request code 710, and onActivityResult resumes the
     * chat. Logged-in users open chat only after the profile response has filled merchantProfile;
     * before that, a tap does nothing.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sessionManager = new AppPrefs(getActivity());

        chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!sessionManager.isLoggedIn()) {

                    Intent chatIntent = new Intent(getActivity(), SignInNewActivity.class);
                    startActivityForResult(chatIntent, 710);

                } else {

                    if (merchantProfile != null) {
                        openChat();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the sign-in started by the chat button is handled.
        if (requestCode == 710 && resultCode == Activity.RESULT_OK) {

            final SharedPreferences appConfig = requireContext().getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = appConfig.edit();

            // Updates the static point counter on HomeMainFragment from the stored "configPoint":
            // hidden below 1, otherwise shown through PriceFormatter.format, for example 1500.
            if (appConfig.getInt("configPoint", 0) < 1) {

                HomeMainFragment.pointCounterText.setVisibility(View.GONE);

            } else {

                HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
                HomeMainFragment.pointCounterText.setText("" + PriceFormatter.format(appConfig.getInt("configPoint", 0)));

            }

            // Continues the chat the user tried to open before signing in, if the profile has
            // arrived by then.
            if (merchantProfile != null) {
                openChat();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);

        // Binding has to happen before any bound view is used below.
        unbinder = ButterKnife.bind(this, view);
        products = new ArrayList<Product>();

        chatButton = view.findViewById(R.id.chat_btn);
        LinearLayout liveChatLay = view.findViewById(R.id.live_chat_lay);

        androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        appId = "YOUR_APP_ID";

        // The token can be null when none has been issued yet; the else branch below covers that
        // case.
        firebaseId = FirebaseInstanceId.getInstance().getToken();



        if (firebaseId != null) {
            sanitizedFirebaseId = firebaseId.replaceAll(":", "=");

            firebaseIdValue = firebaseIdKey.concat(sanitizedFirebaseId);

        } else {
            // Empty strings keep the header values non-null when there is no token.
            firebaseId = "";
            firebaseIdValue = "";

        }

        userId = String.valueOf(new AppPrefs(getActivity()).getUserAndDistrictIds().get("userIdKey"));



        // Each header value is the key plus the raw value with no separator; for example a device
        // id "x1" gives "deviceIdx1".
        appIdValue = appIdKey.concat(appId);
        deviceIdValue = deviceIdKey.concat(androidId);
        cusIdValue = cusIdKey.concat(userId);

        retrofit = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        apiService = retrofit.create(ApiService.class);
        awsApiService = RetrofitSingleton.getRetrofit(getActivity(), "awsBase").create(ApiService.class);


        // The count request and the first page share one try block: a non-numeric merchantId
        // throws at parseInt before either is sent, and the error is only logged.
        try {

            String merchantProfileIdString = merchantId;

            int merchantProfileIdInt = Integer.parseInt(merchantProfileIdString);
            int totalProduct = 0;
            // Count request for this merchant with the other fields sent as zero;
            // ShopTotalCountCallback receives the result along with this fragment.
            MerchantProductCountRequest shopProfileRequest = new MerchantProductCountRequest(merchantProfileIdInt, 0, 0, 0, 0, totalProduct);

            apiService.getShopTotalCount(appIdValue, deviceIdValue, firebaseIdValue, cusIdValue, shopProfileRequest)
                    .enqueue(new ShopTotalCountCallback(MerchantShopFragment.this));

            // Starts with the "deal" sort to match tab 0, which is added selected below.
            tabType = "deal";

            loadProducts(merchantId, "deal");



        } catch (Exception e) {
            e.printStackTrace();
        }

        // Parsed again separately so the profile request is still sent when parsing fails, using
        // -1 as the id.
        int merchantProfileIdInt = -1;
        try {
            merchantProfileIdInt = Integer.parseInt(merchantId);
        } catch (NumberFormatException e){
            e.printStackTrace();
        }

        retrofit2.Call<MerchantProfile> merchantProfileCall = awsApiService.getMerchantProfile(merchantProfileIdInt, 0);

        merchantProfileCall.enqueue(new retrofit2.Callback<MerchantProfile>() {

            @Override
            public void onResponse(@NonNull retrofit2.Call<MerchantProfile> call, @NonNull Response<MerchantProfile> response) {

                if (response.isSuccessful() && response.body() != null) {

                    try {

                        sessionManager = new AppPrefs(getActivity());
                        merchantProfile = response.body();

                        // Logged-out users get the offline icon with no presence lookup; logged-in
                        // users get a live listener keyed by the merchant's profile id.
                        if (!sessionManager.isLoggedIn()) {
                            chatButton.setImageResource(R.drawable.user_offline);
                        } else {
                            checkOnlineStatus(merchantProfile.getProfileId());
                        }

                    } catch (Exception e) {

                    }

                    mTotalProduct.setText(PriceFormatter.format(response.body().getTotalProduct()));
                    mTotalOrder.setText(PriceFormatter.format(response.body().getMerchantTotalOrder()));
                    mRating.setText(PriceFormatter.format(response.body().getTotalScore()));
                    mMerchantJoint.setText(String.valueOf(response.body().getInsertedOn()));

                    // The award row appears only for a non-zero value and a non-empty name;
                    // lowercasing the name makes the gold and diamond comparisons ignore case.
                    if (response.body().getAwardValue() != 0 && response.body().getAwardName() != null &&
                            !response.body().getAwardName().equals("")) {
                        mMerchantLevelLayout.setVisibility(View.VISIBLE);
                        awardValue = response.body().getAwardValue();
                        awardName = response.body().getAwardName().toLowerCase();

                        // one award icon per award level
                        for (int i = 0; i < awardValue; i++) {
                            try {
                                ImageView imageView = new ImageView(getActivity());
                                // Each icon is 40 by 50 pixels with 2-pixel side margins, so
                                // awardValue 3 appends three icons. A name other than gold or
                                // diamond still adds views, but they have no image.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(40, 50);
                                layoutParams.setMargins(2, 0, 2, 0);
                                imageView.setLayoutParams(layoutParams);
                                if (awardName.equals("Gold".toLowerCase())) {
                                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.gold));
                                } else if (awardName.equals("Diamond".toLowerCase())) {
                                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.blue_diamond));
                                }
                                mRatingImage.addView(imageView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    // The verified badge is shown only when the value is 1; any other value leaves
                    // the layout's default visibility.
                    if (response.body().getIsVerified()==1) {
                        verifiedShopIV.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<MerchantProfile> call, @NonNull Throwable t) {

            }
        });

        // Only the first tab is added selected, because getTabCount() is already non-zero for the
        // later two. The selection listener is attached after this, so the first page comes from
        // the explicit loadProducts call above, not from a tab event.
        TabLayout.Tab tabLayoutAppProductGetByMerchantId = tabLayout.newTab();
        tabLayoutAppProductGetByMerchantId.setText("নতুন");
        tabLayout.addTab(tabLayoutAppProductGetByMerchantId, true);

        TabLayout.Tab tabLayoutAppProductGetByAlphabet = tabLayout.newTab();
        tabLayoutAppProductGetByAlphabet.setText("সর্বাধিক বিক্রিত");
        tabLayout.addTab(tabLayoutAppProductGetByAlphabet, tabLayout.getTabCount() == 0);

        TabLayout.Tab tabLayoutAppProductGetByUnSold = tabLayout.newTab();
        tabLayoutAppProductGetByUnSold.setText("সাজেস্টেড");
        tabLayout.addTab(tabLayoutAppProductGetByUnSold, tabLayout.getTabCount() == 0);

        // give every tab the custom tab layout
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Inflated with tabLayout as parent but not attached, so the layout params match the
            // tab strip; the title is copied from the tab text set above.
            RelativeLayout relativeLayout = (RelativeLayout)
                    LayoutInflater.from(getActivity()).inflate(R.layout.tab_layout, tabLayout, false);
            TextView tabTextView = relativeLayout.findViewById(R.id.tab_title);
            View viewNewAlert = relativeLayout.findViewById(R.id.tav_view);
            tabTextView.setText(tab.getText());
            tab.setCustomView(relativeLayout);


        }

            // Selection and reselection both map the position to a sort and reload from offset 0,
            // so tapping the current tab refreshes it; positions 0, 1 and 2 give "deal", "popular"
            // and "order".
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab g) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab g) {

                    if (tabLayout.getSelectedTabPosition() == 0) {

                        // tabType is set before loading so that later scroll pages use the same
                        // sort.
                        tabType = "deal";
                        loadProducts(merchantId, "deal");

                    } else if (tabLayout.getSelectedTabPosition() == 1) {

                        tabType = "popular";
                        loadProducts(merchantId, "popular");

                    } else if (tabLayout.getSelectedTabPosition() == 2) {

                        tabType = "order";
                        loadProducts(merchantId, "order");
                    }


                }

                @Override
                public void onTabReselected(TabLayout.Tab g) {
                    if (tabLayout.getSelectedTabPosition() == 0) {

                        tabType = "deal";
                        loadProducts(merchantId, "deal");

                    } else if (tabLayout.getSelectedTabPosition() == 1) {

                        tabType = "popular";
                        loadProducts(merchantId, "popular");

                    } else if (tabLayout.getSelectedTabPosition() == 2) {

                        tabType = "order";
                        loadProducts(merchantId, "order");
                    }

                }
            });

            mShopCard.setSmoothScrollingEnabled(true);
            mShopCard.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The last child is the scrolled content, and diff is how far it can scroll;
                    // for example 2400 px of content in an 1800 px view gives diff 600, so scrollY
                    // at or above 600 means the bottom.
                    View view = v.getChildAt(v.getChildCount() - 1);

                    if (view != null) {

                        int diff = view.getMeasuredHeight() - v.getMeasuredHeight();

                        // scrolled down to the bottom: load the next page
                        if (scrollY >= diff && scrollY > oldScrollY) {
                            // scrollY > oldScrollY limits this to downward movement, so scrolling
                            // back up at the bottom does not fetch again.
                            firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                            totalItemCount = gridLayoutManager.getItemCount();
                            visibleItemCount = gridLayoutManager.getChildCount();

                            // Fetches only when the server total exceeds the loaded count and the
                            // last item is on screen; for example a total of 55 with 40 loaded
                            // shows a toast with both counts and requests more.
                            if (totalProductCount > products.size() && (firstVisibleItem + visibleItemCount) >= totalItemCount) {

                                Toast.makeText(getActivity(), PriceFormatter.format(String.valueOf(totalProductCount)) + " এর  মধ্যে " + PriceFormatter.format(String.valueOf(products.size())) + " টি ", Toast.LENGTH_SHORT).show();

                                mProgressBar3.setVisibility(View.VISIBLE);
                                final int itemsCountNow = products.size();
                                mProgressBar3.setVisibility(View.GONE);
                                // The next page starts at the loaded count with a page size of 20
                                // and the current tabType, so 40 loaded asks for items 40 to 59;
                                // ShopProductsCallback handles the result with this fragment.
                                productRequest = new MerchantAllProductRequest(Integer.parseInt(merchantId), 0, 0, 0, 0, 0, "-1", itemsCountNow, 20, tabType, sortOrder);
                                retrofit2.Call<ProductsThumbnail<Product>> call = apiService.getMerchantProducts(productRequest);
                                call.enqueue(new ShopProductsCallback(MerchantShopFragment.this));

                            }
                        }
                    }

                }
            });



        return view;
    }

    /**
     * Requests the first 20 products (offset 0) for the given sort and replaces the grid contents;
     * the top spinner stays visible until a response arrives.
     */
    public final void loadProducts(String merchantId, String sortType) {
        mProgressBar2.setVisibility(View.VISIBLE);
        productRequest = new MerchantAllProductRequest(Integer.parseInt(merchantId), 0, 0, 0, 0, 0, "-1", 0, 20, sortType, sortOrder);
        retrofit2.Call<ProductsThumbnail<Product>> call = apiService.getMerchantProducts(productRequest);
        call.enqueue(new retrofit2.Callback<ProductsThumbnail<Product>>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<ProductsThumbnail<Product>> call, @NonNull Response<ProductsThumbnail<Product>> response) {
                // isAdded skips the UI work once the fragment is detached; an unsuccessful
                // response only hides the spinner.
                if (response.isSuccessful() && response.body() != null && isAdded()) {
                    mProgressBar2.setVisibility(View.GONE);

                    // A null or empty page leaves the previously shown products in place.
                    if (response.body().getData().getAppProductResponseModel() != null && !response.body().getData().getAppProductResponseModel().isEmpty()) {

                        // The shared list is cleared and refilled, then a new two-column grid
                        // manager and adapter are set, which restarts the grid from this page.
                        products.clear();

                        products.addAll(response.body().getData().getAppProductResponseModel());
                        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                        mRecylerViewShop.setHasFixedSize(false);
                        mRecylerViewShop.setLayoutManager(gridLayoutManager);

                        // The adapter is built only while an activity is attached, since it is
                        // given that activity.
                        if(getActivity() != null) {

                            productAdapter = new MerchantDealAdapter(products, getActivity());
                            mRecylerViewShop.setAdapter(productAdapter);
                        }


                    }
                } else {
                    mProgressBar2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<ProductsThumbnail<Product>> call, @NonNull Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops presence updates from reaching views that are being torn down.
        removeOnlineStatusListener();

    }

    /**
     * Watches activeMerchantList/<profileId> under the chat database named in resources: an
     * existing node shows the animated online icon, and a missing node shows the offline icon. Any
     * earlier listener is removed first, so only one is registered at a time.
     */
    public void checkOnlineStatus(int profileId) {

        removeOnlineStatusListener();
        chatDatabaseRef = MainApplication.firebaseDatabase.getReference(getResources().getString(R.string.firebase_chat_db_name));
        activeMerchantsRef = chatDatabaseRef.child("activeMerchantList");
        final DatabaseReference profileRef = activeMerchantsRef.child(profileId + "");

        onlineStatusListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    try {
                        // If Glide throws here, the catch falls back to the static offline icon.
                        Glide.with(getActivity())
                                .load(R.raw.user_online)
                                .into(new DrawableImageViewTarget
                                        (chatButton));
                    } catch (Exception e) {
                        chatButton.setImageResource(R.drawable.user_offline);
                    }
                } else {
                    chatButton.setImageResource(R.drawable.user_offline);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };

        // registers the listener for value changes on this merchant's entry
        onlineStatusRef = profileRef;
        profileRef.addValueEventListener(onlineStatusListener);

    }

    /**
     * Opens a one-to-one chat with this merchant using the chat account stored in "chatData". It
     * returns without opening anything when no "id" is stored. merchantProfile must be non-null,
     * which both callers check.
     */
    public final void openChat() {

        SharedPreferences chatData = getActivity().getSharedPreferences("chatData", getActivity().MODE_PRIVATE);

        if (chatData.contains("id")) {
            chatUser = new UserInfo(chatData.getString("name", ""),
                    chatData.getString("email", ""),
                    chatData.getString("pass", ""),
                    chatData.getInt("id", 0) + "",
                    chatData.getString("imgUrl", ""));
        } else {
            chatUser = null;
            return;
        }

        // The stored int id is turned into a string by UserInfo and parsed back here; the user and
        // merchant details go into static ChatSession fields before the activity starts.
        ChatSession.userAuthId = Integer.parseInt(chatUser.getUserAuthId());
        ChatSession.userImageUrl = chatUser.getImageUrl();
        ChatSession.userName = "" + chatUser.getUserName();

        ChatSession.merchantImageUrl = "" + merchantProfile.getLogoImageLink();
        merchantProfile.getProfileId();
        ChatSession.merchantLogoUrl = merchantProfile.getLogoImageLink();
        merchantProfile.getCompanyName();


        Intent intent = new Intent(getActivity(), OTOChatActivity.class);

        // All extras are sent as strings; appending "" turns a null name or link into the text
        // "null".
        intent.putExtra("merchantProId", merchantProfile.getProfileId() + "");
        intent.putExtra("merchantName", merchantProfile.getCompanyName() + "");
        intent.putExtra("roomName", "customerOTOmsg");
        intent.putExtra("merchantImgUrl", merchantProfile.getBannerImageLink() + "");
        intent.putExtra("position", 0 + "");
        intent.putExtra("historyKey", "jordanLee");
        startActivity(intent);

    }

}
