/*
 * Shows a merchant's profile screen: a collapsing header, follow and chat controls, and a
 * three-tab pager of shop, all-products and category fragments. onCreateView is the main path. It
 * reads device, push-token and login state, then restores arguments, builds two Retrofit services,
 * attaches the pager and fires the details fetch plus an optional follow toggle. Chat and follow
 * actions need a logged-in user; otherwise sign-in is started for a result, and onActivityResult
 * resumes the action. Fields such as merchantId, userId and the four request-parameter strings are
 * set in onCreateView and are then read by the network methods and the pager adapter.
 */
package com.belrirex.app.android.merchant_profile.fragment;

import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNewActivity;
import com.belrirex.app.android.customer_chat.activity_class.OTOChatActivity;
import com.belrirex.app.android.home.HomeActivity;
import app.checkout.web.HomeMainFragment;
import app.network.client.AudioRecorder;
import app.merchant.callbacks.MerchantViewEnableListener;
import app.merchant.callbacks.MerchantViewToggleListener;
import app.data.RetrofitSingleton;
import app.network.api.ApiService;
import com.belrirex.app.android.network.model.MerchantDetails;
import app.remote.model.MerchantFollowers;
import app.chat.model2.UserInfo;
import app.search.result.SearchFragment;
import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The fragment must be hosted by HomeActivity, because onCreateView casts getActivity() to it to
 * install the toolbar as the action bar.
 */
public class MerchantViewFragment
        extends Fragment {

    @BindView(R.id.merchant_image)
    public ImageView mMerchantImage;

    @BindView(R.id.merchant_view_pager)
    public ViewPager sViewPager;

    @BindView(R.id.merchant_following_lay_chat)
    public LinearLayout followingLayChat;

    @BindView(R.id.merchant_header_image)
    public ImageView mHeaderImage;

    @BindView(R.id.merchant_search_layout)
    public LinearLayout mSearchButton;

    @BindView(R.id.merchant_tabs)
    public TabLayout tabLayout;

    @BindView(R.id.merchant_name)
    public TextView mMerchantNameTv;

    @BindView(R.id.merchant_last_activation)
    public TextView mMerChantLastActivitation;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.merchant_follow_layout)
    public LinearLayout mMerchantFollowLayout;

    @BindView(R.id.voiceSearchButton)
    public ImageView mSearchVoiceIV;

    @BindView(R.id.add_icon)
    public ImageView mPlus;

    @BindView(R.id.merchant_following)
    public TextView mMerchantFollowing;

    /**
     * Raw push token from FirebaseInstanceId; it becomes "" when the token is not yet available.
     */
    public String firebaseToken;
    /**
     * Follow action that case 520 of onActivityResult replays after sign-in; 1 and 2 are the
     * values toggleFollow handles.
     */
    public int followAction;
    public AppPrefs session;
    public String merchantId;
    public String appName;
    public String androidId;
    public String userIdString;
    public int userId;
    public int followFlag;
    public String formattedToken;
    /**
     * These four strings are key prefix plus value with no separator, e.g. "appId" + appName; they
     * are sent unchanged with every follow request.
     */
    public String appIdParam;
    public String deviceIdParam;
    public String firebaseIdParam;
    public String customerIdParam;

    public static final int ZERO_VALUE = 0;
    public MerchantPagerAdapter pagerAdapter;
    public String appIdKey = "appId";
    public String deviceIdKey = "deviceId";
    public String firebaseIdKey = "firebaseId";
    public String cusIdKey = "cusId";
    public Retrofit apiRetrofit;
    /**
     * apiService is built from the "apiBase" Retrofit and serves follow updates; awsService is
     * built from "awsBase" and serves merchant details.
     */
    public ApiService apiService;
    public ApiService awsService;
    public MerchantDetails merchantInfo;
    public String merchantName;
    public int totalFollowers;
    public int initialTab;
    public int productSort;
    public int productType;
    public String categoryFilter;
    /**
     * Passed to the category tab as its isLoaded flag.
     */
    public Boolean isHome = Boolean.FALSE;


    public MerchantViewFragment() {

    }


    /**
     * Static helper that adds a SearchFragment over R.id.containerHome of the given fragment's
     * activity. The back-stack entry under the class tag lets Back remove the search screen again.
     * Nothing happens if the fragment is detached.
     */
    public static void  showHomeFragment(MerchantViewFragment merchantViewFragment, boolean isHomeActivityEnable) {
        if(merchantViewFragment.getActivity() != null) {
            SearchFragment searchFragment = SearchFragment.newInstance(isHomeActivityEnable);
            String tag = SearchFragment.getClassName();
            FragmentManager fragmentManager = merchantViewFragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // 1 is the "add" operation
            transaction.add(R.id.containerHome, searchFragment, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
        }
    }


    /**
     * Stores the values both in fields and in the argument Bundle, so they survive recreation,
     * when only the Bundle is restored. onCreateView reads them back from the Bundle, falling back
     * to the field values for the int and category keys. A null isHome is stored as false. The
     * "follow" key is not written here, so a fragment made this way reads followFlag as 0 and
     * auto-toggles nothing.
     */
    public static MerchantViewFragment newInstance(String mParam1, int mParam2, int mParam3, int mParam4, String mParam6, Boolean isHome) {
        MerchantViewFragment fragment = new MerchantViewFragment();
        fragment.merchantId = mParam1;
        fragment.initialTab = mParam2;
        fragment.productSort = mParam3;
        fragment.productType = mParam4;
        fragment.categoryFilter = mParam6;
        fragment.isHome = isHome;
        Bundle args = new Bundle();
        args.putString("merchentId", mParam1);
        args.putInt("initialTab", mParam2);
        args.putInt("productSort", mParam3);
        args.putInt("productType", mParam4);
        args.putString("categoryFilter", mParam6);
        args.putBoolean("isHome", isHome != null && isHome);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Chat needs a logged-in user. Otherwise sign-in starts with request code 510, and
        // onActivityResult opens the chat once login succeeds. The chat also waits until
        // merchantInfo has been filled by the details response.
        followingLayChat.setOnClickListener(view -> {

            // Check User is logged In or not
            if (!new AppPrefs(getActivity()).isLoggedIn()) {
                Intent goToLogin = new Intent(getActivity(), SignInNewActivity.class);
                startActivityForResult(goToLogin, 510);
            } else {
                if (merchantInfo != null) {
                    openChatWithMerchant();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Case 510 returns and case 520 breaks, so each request code runs only its own branch. Any
        // other code, or a non-OK result, does nothing.
        switch (requestCode) {
            // login requested before opening the chat
            case 510:
                // if the login is done successfully.
                if (resultCode == Activity.RESULT_OK) {
                    // After login, the static point counter on HomeMainFragment is refreshed from
                    // "configPoint" in "AppConfigPref". A value below 1 (including the default 0
                    // when missing) hides it; e.g. 250 shows the formatted 250.
                    SharedPreferences preferencesTemp = requireContext().getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorTemp = preferencesTemp.edit();
                    if(preferencesTemp.getInt("configPoint", 0) < 1){
                        HomeMainFragment.pointCounterText.setVisibility(View.GONE);
                    }else{
                        HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
                        HomeMainFragment.pointCounterText.setText("" + PriceFormatter.format(preferencesTemp.getInt("configPoint", 0)));
                    }

                    if (merchantInfo != null) {
                        openChatWithMerchant();
                    }

                }
                return;
            // login requested before following or unfollowing
            case 520:
                if (resultCode == Activity.RESULT_OK) {
                    // Throws NumberFormatException if merchantId is not an integer string.
                    toggleFollow(followAction, Integer.parseInt(merchantId), userId);
                }
                break;
        }

    }

    /**
     * Reads the signed-in customer from the "chatData" preferences and returns silently when no
     * "id" key exists. It then copies customer and merchant details into static AudioRecorder
     * fields and opens OTOChatActivity with the merchant's id, name and banner image as extras.
     * merchantInfo must be non-null; both callers check this.
     */
    public final void openChatWithMerchant() {

        // Getting Customer Information
        UserInfo customerInfo = null;
        SharedPreferences preferences = getActivity().getSharedPreferences("chatData", Context.MODE_PRIVATE);
        if (preferences.contains("id")) {
            customerInfo = new UserInfo(preferences.getString("name", ""), preferences.getString("email", ""), preferences.getString("pass", ""), "" + preferences.getInt("id", 0), preferences.getString("imgUrl", ""));
        } else {
            return;
        }

        // The auth id was built as "" + getInt("id", 0), so it is always a decimal string and
        // parses back, e.g. id 42 gives "42" and then 42.
        AudioRecorder.recordState = Integer.parseInt(customerInfo.getUserAuthId());
        AudioRecorder.description = customerInfo.getImageUrl();
        AudioRecorder.title = "" + customerInfo.getUserName();


        AudioRecorder.filePath = "" + merchantInfo.getLogoImageLink();
        String merchantID = "" + merchantInfo.getProfileId();
        AudioRecorder.fileName = merchantInfo.getLogoImageLink();
        String companyName = "" + merchantInfo.getCompanyName();


        Intent intent = new Intent(getActivity(), OTOChatActivity.class);
        intent.putExtra("merchantProId", "" + merchantInfo.getProfileId());
        intent.putExtra("merchantName", "" + merchantInfo.getCompanyName());
        intent.putExtra("roomName", "customerOTOmsg");
        intent.putExtra("merchantImgUrl", "" + merchantInfo.getBannerImageLink());
        // Position is passed as the string "0", not an int extra.
        intent.putExtra("position", String.valueOf(0));
        intent.putExtra("historyKey", "salimKhan");
        startActivity(intent);
        AnalyticsTracker.logEvent(getActivity(),"MerchantChat_"+merchantId);
    }


    /**
     * Sends the follow update through apiService using the prebuilt id parameters, so onCreateView
     * must have run first. The server response body is only logged. The action value decides the
     * UI. Action 1 resets the button to the "Follow" state with the plus icon, and action 2 shows
     * the "Unfollow" state with a check icon. Both then re-fetch merchant details so the follower
     * data refreshes. Any other action changes nothing visible.
     */
    public final void toggleFollow(int action, int merchantId, int user) {
        apiService.updateFollowStatus(merchantId, user, appIdParam, deviceIdParam, firebaseIdParam, customerIdParam).enqueue(new Callback<MerchantFollowers>() {
            @Override
            public void onResponse(Call<MerchantFollowers> call, Response<MerchantFollowers> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("follow", "onResponse: " + response.body().toString());

                    if (action == 1) {
                        // The callback can arrive after the view is gone, so each UI update is
                        // wrapped and any exception is only printed.
                        try {
                            Toast.makeText(getActivity(), "আপনি মার্চেন্টকে অনুসরণ করছেন না।", Toast.LENGTH_SHORT).show();
                            mPlus.setImageResource(R.drawable.plus);
                            mMerchantFollowing.setText("Follow");
                            mMerchantFollowLayout.setBackgroundResource(R.drawable.merchantfollower);
                            fetchMerchantDetails(MerchantViewFragment.this.merchantId, MerchantViewFragment.this.userId);
                            AnalyticsTracker.logEvent(getActivity(),"MerchantFollow_"+MerchantViewFragment.this.merchantId);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (action == 2) {

                        try {

                            mMerchantFollowLayout.setBackgroundResource(R.drawable.merchant_following);
                            mPlus.setImageResource(R.drawable.checked);
                            mMerchantFollowing.setText("Unfollow");
                            Toast.makeText(getActivity(), "আপনি মার্চেন্টকে অনুসরণ করছেন ।", Toast.LENGTH_SHORT).show();
                            fetchMerchantDetails(MerchantViewFragment.this.merchantId, MerchantViewFragment.this.userId);
                            AnalyticsTracker.logEvent(getActivity(),"MerchantUnFollow_"+MerchantViewFragment.this.merchantId);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<MerchantFollowers> call, Throwable t) {

            }
        });
    }

    /**
     * The host's menu must already contain these three item ids; findItem returns null for a
     * missing id and the call on it would throw.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.findItem(R.id.searchIconForToolbar).setVisible(false);
        menu.findItem(R.id.wishlistSeletedItem).setVisible(true);
        menu.findItem(R.id.cartaddItem).setVisible(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_merchant_view, container, false);
        // Binds every @BindView field to the inflated view. The pager, tabs and buttons used below
        // stay null until this runs.
        ButterKnife.bind(this, view);

        try {
            Window window = getActivity().getWindow();
            // Clearing FLAG_LAYOUT_NO_LIMITS makes the window lay out within the system bars
            // again. A failure here is printed and the setup continues.
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        session = new AppPrefs(getActivity());
        androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        appName = "ajkerdealapp";

        firebaseToken = FirebaseInstanceId.getInstance().getToken();

        if (firebaseToken != null) {
            // Colons in the token become "=" before prefixing, e.g. token "ab:cd" yields
            // firebaseIdParam "firebaseIdab=cd".
            formattedToken = firebaseToken.replaceAll(":", "=");
            firebaseIdParam = firebaseIdKey.concat(formattedToken);
        } else {
            firebaseToken = "";
            firebaseIdParam = "";
        }


        // The user id is read from the session map whether or not anyone is logged in, so
        // customerIdParam may end in whatever the map holds for a guest.
        userIdString = String.valueOf(session.getUserAndDistrictIds().get("userIdKey"));
        appIdParam = appIdKey.concat(appName);
        deviceIdParam = deviceIdKey.concat(androidId);
        customerIdParam = cusIdKey.concat(userIdString);



        // Get Data from Bundle
        Bundle bundle = getArguments();
        // Bundle values replace the fields set by newInstance. The int and category lookups use
        // the current field as the default when a key is absent.
        if (bundle != null) {
            merchantId = bundle.getString("merchentId");
            followFlag = bundle.getInt("follow");
            isHome = getArguments().getBoolean("isHome");
            initialTab = bundle.getInt("initialTab", initialTab);
            productSort = bundle.getInt("productSort", productSort);
            productType = bundle.getInt("productType", productType);
            categoryFilter = bundle.getString("categoryFilter", categoryFilter);
        }

        ((HomeActivity) getActivity()).setSupportActionBar(toolbar);

        ((HomeActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both services must exist before the fetch and toggle calls below, which use them right
        // away.
        apiRetrofit = RetrofitSingleton.getRetrofit(this.getActivity(), "apiBase");
        apiService = apiRetrofit.create(ApiService.class);

        Retrofit retrofit = RetrofitSingleton.getRetrofit(this.getActivity(), "awsBase");
        awsService = retrofit.create(ApiService.class);


        pagerAdapter = new MerchantPagerAdapter(getChildFragmentManager());
        sViewPager.setAdapter(pagerAdapter);


        // Fetch Merchant Details Here
        if (session.isLoggedIn()) {
            userId = (Integer) session.getUserAndDistrictIds().get("userIdKey");
            fetchMerchantDetails(merchantId, userId);

        } else {
            if (merchantId != null && merchantId.length() != 0) {
                userId = 0;
                fetchMerchantDetails(merchantId, userId);

            }
        }

        // A non-zero "follow" argument toggles the follow state at once, but only for a logged-in
        // user; guests are not sent to sign-in here.
        if (followFlag != 0) {
            if (session.isLoggedIn()) {
                userId = (Integer) session.getUserAndDistrictIds().get("userIdKey");
                toggleFollow(followFlag, Integer.parseInt(merchantId), userId);
            }
        }

        tabLayout.setupWithViewPager(sViewPager);
        // Any non-zero initialTab opens the "all products" page (index 1), where getItem passes
        // initialTab on as the category id.
        if(initialTab != 0){
            sViewPager.setCurrentItem(1);
        }

        // Both listeners get this fragment so they can act on it, e.g. through showHomeFragment.
        mSearchButton.setOnClickListener(new MerchantViewToggleListener(MerchantViewFragment.this));

        mSearchVoiceIV.setOnClickListener(new MerchantViewEnableListener(this));


        CollapsingToolbarLayout collapsingToolbarLayout = view.findViewById(R.id.htab_collapse_toolbar);
        // If getResources().getColor throws, the same colour is resolved through ContextCompat
        // instead.
        try {
            collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.merchantcolor));
            collapsingToolbarLayout.setStatusBarScrimColor(getResources().getColor(R.color.merchantcolor));
        } catch (Exception e) {
            collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(getActivity(), R.color.merchantcolor));
            collapsingToolbarLayout.setStatusBarScrimColor(ContextCompat.getColor(getActivity(), R.color.merchantcolor));
        }


        return view;
    }

    /**
     * Returns early for an empty id or a single space. Any other id must parse as an int or
     * parseInt throws before the request is queued. The response is handled by
     * MerchantDetailsCallback, which receives this fragment and the id.
     */
    public final void fetchMerchantDetails(String merchantId, int userId) {
        if (merchantId.length() == 0 || merchantId.equals(" ")) return;
        awsService.getMerchantDetails(Integer.parseInt(merchantId), userId).enqueue(new MerchantDetailsCallback(this, merchantId));
    }


    /**
     * FragmentPagerAdapter calls getItem only the first time each position is needed, so the tab
     * fragments read merchantId and the filter fields at that moment.
     */
    public class MerchantPagerAdapter
            extends FragmentPagerAdapter {

        public MerchantPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {

            // cases fall through to the next tab when the merchant id is blank
            switch (position) {
                // When merchantId is empty or " ", every case fails its check and falls through to
                // the next. The final line then returns a plain empty Fragment. For example, id ""
                // at position 0 passes through cases 1 and 2 and ends with new Fragment().
                case ZERO_VALUE:

                    if(merchantId.length() != 0 && !merchantId.equals(" ")) {
                        MerchantShopFragment fragment = new MerchantShopFragment();
                        fragment.merchantId = merchantId;

                        return fragment;
                    }
                case 1:

                        if(merchantId.length() != 0 && !merchantId.equals(" ")) {
                            // A non-zero initialTab opens the all-products tab pre-filtered.
                            // initialTab, productSort and productType become its category,
                            // sub-category and sub-sub-category ids, and categoryFilter becomes
                            // its name.
                            if(initialTab != 0){
                                MerchantAllProductFragment fragment = new MerchantAllProductFragment();
                                fragment.merchantId = merchantId;
                                fragment.categoryId = initialTab;
                                fragment.subCategoryId = productSort;
                                fragment.subSubCategoryId = productType;
                                fragment.categoryName = categoryFilter;

                                return fragment;
                            }
                        }

                        // Without an initial category, the all-products tab opens unfiltered.
                        if(merchantId.length() != 0 && !merchantId.equals(" ")) {
                            MerchantAllProductFragment fragment = new MerchantAllProductFragment();
                            fragment.merchantId = merchantId;

                            return fragment;
                        }
                case 2:

                    if(merchantId.length() != 0 && !merchantId.equals(" ")) {
                        MerchantCategorywiseproductFragment fragment = new MerchantCategorywiseproductFragment();
                        // The category tab receives the merchant id in its categoryId field.
                        fragment.categoryId = merchantId;
                        fragment.isLoaded = isHome;

                        return fragment;
                    }

            }


            return new Fragment();
        }

        @Override
        public int getCount() {
            // Must match the three positions handled in getItem and getPageTitle.
            return 3;
        }

        /**
         * Returns the Bengali tab labels for positions 0 to 2; any other position gives null.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "শপ";
                case 1:
                    return "সকল প্রোডাক্ট";
                case 2:
                    return "ক্যাটাগরি";
                default:
                    return null;
            }
        }
    }


}
