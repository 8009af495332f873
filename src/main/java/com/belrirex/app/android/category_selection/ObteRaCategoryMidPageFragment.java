/*
 * Shows one category page: its title in the toolbar, a three-column grid of sub-categories and a
 * one-row horizontal strip of mid-level categories. categoryId and categoryTitle are public fields
 * that must be set before the view is created. onCreateView gives the grid an adapter over a fresh
 * empty list, enqueues the category-info request with ObteRaCategoryCallback (given this fragment
 * and the id), and gives the strip adapter an ObteRaFragmentHolder around this fragment as its
 * callback. isFragmentReady lets later code check the fragment is still attached before touching
 * its views.
 */
package com.belrirex.app.android.category_selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.data.RetrofitSingleton;
import app.network.api.ObteraCategoryApi;
import app.remote.model.MidPageCategory;
import app.remote.model.ObteraCategory;
import app.home.adapter.MidPageCategoryAdapter;
import app.category.selection.ObteRaCategoryCallback;
import app.category.selection.ObteRaFragmentHolder;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class ObteRaCategoryMidPageFragment extends Fragment {

    @BindView(R.id.toolbarTitle)
    public TextView toolBarTitle;
    @BindView(R.id.obteRaMidRecycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.chal_dal_cat_lay)
    public LinearLayout obteRaCatLay;
    @BindView(R.id.chal_dal_mid_category_recycler)
    public RecyclerView obteRaMidCategoryRecycler;

    @BindView(R.id.obteRaProgress)
    public ProgressBar progressBar;
    @BindView(R.id.toolObteRaMidPage)
    public Toolbar toolbar;

    public List<MidPageCategory> subCategories;
    public List<ObteraCategory> midCategories;
    public ObteraCategoryApi obteRaCategoryApi;
    public MidPageCategoryAdapter midCategoryAdapter;
    public app.category.MidPageCategoryAdapter obteRaCategoryAdapter;
    public int categoryId;
    public String categoryTitle;
    public GridLayoutManager gridLayoutManager;

    /**
     * True only while the fragment is added and its activity reference is non-null; it becomes
     * false once the fragment is removed or detached.
     */
    public boolean isFragmentReady() {
        return isAdded() && getActivity() != null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obtera_mid_page_category, container, false);
        ButterKnife.bind(this, view);

        // Throws ClassCastException unless the host is HomeActivity.
        final HomeActivity activity = (HomeActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = ((HomeActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        // A null title leaves the TextView empty.
        toolBarTitle.setText(categoryTitle);

        obteRaCategoryApi = RetrofitSingleton.getRetrofit(getContext(), "apiBase").create(ObteraCategoryApi.class);
        // Three columns in the default vertical orientation, used for the sub-category grid.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);

        LinearLayoutManager hleaderLayoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        subCategories = new ArrayList<>();
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Keeps this grid out of nested scrolling with any scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // subCategories is created empty just before, so the grid starts with no items.
        obteRaCategoryAdapter = new app.category.MidPageCategoryAdapter(subCategories);
        mRecyclerView.setAdapter(obteRaCategoryAdapter);

        // The strip adapter is only created below, but Retrofit delivers the response on the main
        // thread after onCreateView returns, so both adapters exist when the callback runs.
        obteRaCategoryApi.getCategoryInfoForObtera(categoryId).enqueue(new ObteRaCategoryCallback(this, categoryId));
        // Reassigns the field, so from here on gridLayoutManager refers to the one-row horizontal
        // strip manager rather than the three-column grid manager.
        gridLayoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false);
        obteRaMidCategoryRecycler.setLayoutManager(gridLayoutManager);
        midCategoryAdapter = new MidPageCategoryAdapter(midCategories, getActivity());
        // Set before setAdapter, so the callback is in place when the strip first binds items.
        midCategoryAdapter.callback = new ObteRaFragmentHolder(ObteRaCategoryMidPageFragment.this);
        obteRaMidCategoryRecycler.setAdapter(midCategoryAdapter);

        return view;
    }
}
