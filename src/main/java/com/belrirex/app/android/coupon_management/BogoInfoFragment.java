/*
 * Shows BOGO info inside HomeActivity under its own toolbar. It binds the views, sets the action
 * bar with an up arrow and no title, shows the progress bar, then asks the API for the info. The
 * reply goes to a BogoInfoCallback that is given this fragment.
 */
package com.belrirex.app.android.coupon_management;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;

import app.coupon.bogo.BogoInfoCallback;
import app.data.RetrofitSingleton;
import app.network.api.AppConfigApi;
import app.analytics.AppPrefs;

import retrofit2.Retrofit;

import java.util.HashMap;

public class BogoInfoFragment extends Fragment {

    @BindView(R.id.bogoRecyclerView)
    public RecyclerView bogoRecyclerView;
    @BindView(R.id.bogoProgressbar)
    public ProgressBar bogoProgressbar;
    @BindView(R.id.toolbarBogoInfo)
    public Toolbar toolbarBogoInfo;

    public Retrofit apiProvider;
    public AppConfigApi apiService;

    public AppPrefs userSession;


    /**
     * The framework needs this no-argument constructor to recreate the fragment.
     */
    public BogoInfoFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Tell the Fragment, which layout to inflate
        View view = inflater.inflate(R.layout.fragment_bogo_info, container, false);
        // Fills the three @BindView fields through BogoInfoFragment_ViewBinding; it must come
        // before toolbarBogoInfo is used below.
        ButterKnife.bind(this, view);

        // The cast requires a HomeActivity host; any other activity causes a ClassCastException.
        final HomeActivity activity = (HomeActivity) getActivity();
        activity.setSupportActionBar(toolbarBogoInfo);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Hides the activity title text on the toolbar while keeping the up arrow.
            actionBar.setDisplayShowTitleEnabled(false);
        }


        userSession = new AppPrefs(getActivity());

        apiProvider = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        apiService = apiProvider.create(AppConfigApi.class);

        HashMap<String, Integer> districtInfo = userSession.getUserAndDistrictIds();
        // The cast unboxes the Integer, so a missing userIdKey makes get return null and this line
        // throw NullPointerException. The value is not used later in this method.
        int userId = ((int) districtInfo.get("userIdKey"));


        // Made visible before the request starts; the call returns at once, and the reply arrives
        // later through BogoInfoCallback.
        bogoProgressbar.setVisibility(View.VISIBLE);

        apiService.getBogoInfo()
                .enqueue(new BogoInfoCallback(this));


        return view;
    }

}
