/*
 * Shows the sub-categories of one category under a toolbar titled with its name, with two search
 * entry points. categoryId, subCategoryId and categoryName are public fields the caller must set
 * before the view is created, because onCreateView reads them at once to request sub-categories
 * and fill in the title. SubCategoryCallback and both search click listeners receive this fragment
 * itself, and openSearchFragment pushes a SearchFragment on top of the home container.
 */
package com.belrirex.app.android.category_selection;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.data.RetrofitSingleton;
import app.search.result.SearchFragment;
import app.category.selection.CategoryApi;
import app.category.selection.GridOffClickListener;
import app.category.selection.GridOnClickListener;
import app.category.selection.SubCategoryCallback;
import app.analytics.AppPrefs;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;


public class FragmentSubAndSubSub extends Fragment {
    /**
     * Assigned in onAttach; onCreateView passes it to FirebaseAnalytics, so it must not run before
     * attach.
     */
    public Context context;
    @BindView(R.id.subAndsubSubCatRecylerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.subAndsubSubCatRecylerViewWithoutChild)
    public RecyclerView mRecyclerViewWithOutChild;
    @BindView(R.id.lastPage)
    public Toolbar mToolbar;
    @BindView(R.id.backtoSubCategory)
    public ImageView backToSub;
    @BindView(R.id.progressBarSubEndless)
    public ProgressBar progressBar;
    @BindView(R.id.categoryName)
    public TextView textViewCategoryName;
    @BindView(R.id.search_btn_voice)
    public ImageView mSearchVoiceIV;
    @BindView(R.id.search_button)
    public LinearLayout mSearchButton;
    public String androidId;
    public String appName;
    /**
     * Defaults to 0 when the caller never sets it, and 0 is then sent in the sub-category request.
     */
    public int categoryId;
    public int subCategoryId;
    /**
     * A null value here leaves the title TextView showing empty text.
     */
    public String categoryName;
    public String userId;
    public CategoryApi apiService;
    public String deviceIdKey = "deviceId";
    public String appIdKey = "appId";
    public String firebaseIdKey = "firebaseId";
    public String cusIdKey = "cusId";
    public String firebaseId, sanitizedFirebaseId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Static and given the fragment explicitly; it does nothing when the fragment is detached,
     * since there is then no activity whose fragment manager could be used.
     */
    public static void openSearchFragment(FragmentSubAndSubSub fragment, boolean openVoice) {
        if (fragment.getActivity() != null) {
            SearchFragment mFragment = SearchFragment.newInstance(openVoice);
            String backStateName = SearchFragment.getClassName();
            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // add rather than replace keeps the current fragment under the search screen, and the
            // same class-name string serves as both tag and back-stack name.
            transaction.add(R.id.containerHome, mFragment, backStateName);
            // The back-stack entry makes Back remove the search fragment and show this one again.
            transaction.addToBackStack(backStateName);
            // commit is asynchronous and throws IllegalStateException if the activity has already
            // saved its state.
            transaction.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_cat_and_subsub, container, false);
        ButterKnife.bind(this, view);
        backToSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the activity, which pops the back stack to the previous screen.
                getActivity().onBackPressed();
            }
        });

        new ArrayList<>();
        apiService = RetrofitSingleton.getRetrofit(getActivity(), "apiBase").create(CategoryApi.class);
        AppPrefs session = new AppPrefs(getActivity());
        userId = String.valueOf(session.getUserAndDistrictIds().get("userIdKey"));

        // Both ids come from the public fields, and the third argument is an empty string; the
        // response is delivered on the main thread after this method returns, so the views set up
        // below exist by then.
        apiService.getSubCategories(categoryId, subCategoryId, "").enqueue(new SubCategoryCallback(this));


        // Throws ClassCastException if the host is not HomeActivity.
        final HomeActivity activity = (HomeActivity) getActivity();
        activity.setSupportActionBar(mToolbar);
        androidId = Settings.Secure.getString(
                getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
        appName = "ajkerdealapp";
        // A null token becomes an empty string below, while sanitizedFirebaseId stays null in that
        // case.
        firebaseId = FirebaseInstanceId.getInstance().getToken();
        FirebaseAnalytics.getInstance(context);
        if (firebaseId != null) {
            // Colons become equals signs, e.g. "ab:cd" gives "ab=cd".
            sanitizedFirebaseId = firebaseId.replaceAll(":", "=");
            firebaseIdKey.concat(sanitizedFirebaseId);

        } else {
            firebaseId = "";
        }
        appIdKey.concat(appName);
        deviceIdKey.concat(androidId);
        cusIdKey.concat(userId);
        textViewCategoryName.setText(categoryName);
        // Both listeners are given this fragment rather than a view or context.
        mSearchButton.setOnClickListener(new GridOffClickListener(this));
        mSearchVoiceIV.setOnClickListener(new GridOnClickListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
