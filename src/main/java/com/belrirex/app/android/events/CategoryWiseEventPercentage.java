/*
 * Shows the deals of one event in a two-column grid. onCreateView binds the views and builds four
 * query values by joining key prefixes to the device ANDROID_ID, a fixed app name, the Firebase
 * token and the stored user id. It reads the event id from the arguments and enqueues a
 * getEventDeals request. EventLoadCallback, which holds this fragment, handles the reply. The host
 * activity must be HomeActivity because of the casts in onCreateView and the drawer click.
 */
package com.belrirex.app.android.events;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import app.home.event.EventLoadCallback;
import app.home.event.list.PromoBlockAdapter;
import app.analytics.AppPrefs;
import app.data.RetrofitSingleton;
import app.network.api.HomeApiInterface;

import java.util.ArrayList;

public class CategoryWiseEventPercentage extends Fragment {

    @BindView(R.id.bouni_offer_txtView)
    public TextView mBouniTextView;
    @BindView(R.id.lastPage)
    public Toolbar toolbar;
    @BindView(R.id.bouni_offer_recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.backToLeftDrawer)
    public ImageView mImageViewForLeftDrawer;

    /**
     * Prefixes are joined to their values with no separator; a customer id of 42 becomes
     * "cusId42".
     */
    public String appIdKey = "appId",
            deviceIdKey = "deviceId",
            firebaseIdKey = "firebaseId",
            cusIdKey = "cusId";

    /**
     * All of these are filled in onCreateView before the request is built.
     */
    public String androidId,
            appName,
            firebaseToken,
            appIdValue,
            deviceIdValue,
            firebaseIdValue,
            customerIdValue,
            customerId,
            rawFirebaseId;
    public HomeApiInterface apiService;
    public String label;
    public PromoBlockAdapter dealsAdapter;
    public int eventId;
    /**
     * Not bound by ButterKnife; onCreateView looks it up by id.
     */
    public ProgressBar progressBar;
    @BindView(R.id.bouni_offer_banner_img)
    public ImageView mBouniOfferBannerImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_promotional_offer, container, false);

        ButterKnife.bind(this, rootView);
        androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        appName = "YOUR_APP_ID";
        firebaseToken = FirebaseInstanceId.getInstance().getToken();

        if (firebaseToken != null) {
            // Colons in the token become '='; a token "a:b" is sent as "firebaseIda=b".
            rawFirebaseId = firebaseToken.replaceAll(":", "=");
            firebaseIdValue = firebaseIdKey.concat(rawFirebaseId);
        } else {
            // Without a token, an empty string is sent as the firebase value.
            firebaseToken = "";
            firebaseIdValue = "";
        }
        AppPrefs sharedPref = new AppPrefs(getActivity());
        // The customer id is the stored "userIdKey" entry turned into text.
        customerId = String.valueOf(sharedPref.getUserAndDistrictIds().get("userIdKey"));
        appIdValue = appIdKey.concat(appName);
        deviceIdValue = deviceIdKey.concat(androidId);
        customerIdValue = cusIdKey.concat(customerId);
        progressBar = (ProgressBar) rootView.findViewById(R.id.eventProgressbar);
        Bundle bundle = new Bundle(getArguments());
        // getInt returns 0 if the arguments carry no "eventID".
        eventId = bundle.getInt("eventID");
        // Retrofit creates the HomeApiInterface implementation on the base named "apiBase".
        apiService = RetrofitSingleton.getRetrofit(getActivity(), "apiBase").create(HomeApiInterface.class);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        new ArrayList<>();
        ((HomeActivity) getActivity()).setSupportActionBar(toolbar);
        mImageViewForLeftDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity activity = (HomeActivity) getActivity();
                // Exceptions from opening the drawer are printed, not thrown, so a failed open
                // does not crash the click.
                try {
                    activity.drawer.openDrawer(3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Shown before the asynchronous call so the grid area shows loading while the request
        // runs.
        progressBar.setVisibility(View.VISIBLE);
        // enqueue returns at once, so onCreateView returns the view before the deals arrive.
        apiService.getEventDeals(eventId,
                appIdValue,
                deviceIdValue,
                firebaseIdValue,
                customerIdValue).enqueue(new EventLoadCallback(this));

        return rootView;
    }
}
