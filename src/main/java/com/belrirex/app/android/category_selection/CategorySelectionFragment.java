/*
 * Shows a three-column staggered grid of top-level categories and starts loading them from the
 * network as soon as the view is created. onAttach keeps the context, then onCreateView binds the
 * views, reads the device, push-token and stored user identifiers, installs the toolbar as the
 * host activity's action bar and enqueues the category request. CategoryListCallback receives the
 * fragment itself, so the public fields below are reachable from the response handling.
 */
package com.belrirex.app.android.category_selection;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.data.RetrofitSingleton;
import f.a.a.a.h.i.category.CategoryModel;
import app.category.selection.CategoryApi;
import app.category.selection.CategoryListCallback;
import app.category.CategoryAdapter;
import app.analytics.AppPrefs;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectionFragment extends Fragment {
    /**
     * Set in onAttach and read by onCreateView, so it is null before the fragment is attached.
     */
    public Context context;

    @BindView(R.id.endlessCategoryRecycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.progressBarEndless)
    public ProgressBar progressBar;
    @BindView(R.id.toolCat)
    public Toolbar toolbar;

    public CategoryAdapter categoryAdapter;
    /**
     * Created empty in onCreateView before the request is enqueued, so the list exists by the time
     * a response can arrive.
     */
    public List<CategoryModel> categories;
    public int pageNumber;
    public String androidId;
    public String appName;
    public String userId;
    public CategoryApi apiService;
    public String deviceIdKey = "deviceId";
    public String appIdKey = "appId";
    public String firebaseIdKey = "firebaseId";
    public String cusIdKey = "cusId";
    public String firebaseId, sanitizedFirebaseId;
    public AppPrefs session;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_wise_endless_recycler, container, false);
        ButterKnife.bind(this, view);
        // getActivity() is only non-null while attached; onCreateView runs after onAttach, so it
        // is available here.
        androidId = Settings.Secure.getString(
                getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID
        );

        appName = "ajkerdealapp";
        FirebaseAnalytics.getInstance(context);
        // The token can be null when none has been issued yet; the else branch turns that into an
        // empty string, so firebaseId is never null afterwards, while sanitizedFirebaseId stays
        // null.
        firebaseId = FirebaseInstanceId.getInstance().getToken();
        if (firebaseId != null) {
            // Every colon becomes an equals sign, e.g. "ab:cd" gives "ab=cd".
            sanitizedFirebaseId = firebaseId.replaceAll(":", "=");
            firebaseIdKey.concat(sanitizedFirebaseId);

        } else {
            firebaseId = "";
        }
        session = new AppPrefs(getActivity());
        // String.valueOf turns a null lookup result into the four-character text "null" rather
        // than a null reference.
        userId = String.valueOf(session.getUserAndDistrictIds().get("userIdKey"));
        appIdKey.concat(appName);
        deviceIdKey.concat(androidId);
        cusIdKey.concat(userId);
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // HomeActivity.
        final HomeActivity activity = (HomeActivity) getActivity();
        activity.setSupportActionBar(toolbar);

        ActionBar actionBar = ((HomeActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        categories = new ArrayList<>();
        apiService = RetrofitSingleton.getRetrofit(getActivity(), "apiBase").create(CategoryApi.class);
        // Three columns that fill vertically, with items of different heights packed in staggered
        // fashion.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Shown before the request starts; nothing in this method hides it again.
        progressBar.setVisibility(View.VISIBLE);
        // enqueue returns at once; Retrofit on Android delivers the response on the main thread,
        // so it is handled only after this method has returned the view.
        apiService.getCategories().enqueue(new CategoryListCallback(this));
        return view;
    }

}
