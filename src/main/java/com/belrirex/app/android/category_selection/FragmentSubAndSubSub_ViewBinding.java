/*
 * ButterKnife.bind locates this class by name and its constructor fills FragmentSubAndSubSub's
 * eight bound view fields from the inflated layout.
 */
package com.belrirex.app.android.category_selection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class FragmentSubAndSubSub_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws when an id is absent and castView throws when the view has a
     * different class, so every id listed here must exist with that type. All assignments finish
     * inside ButterKnife.bind, before onCreateView attaches click listeners and sets the title on
     * these fields.
     */
    public FragmentSubAndSubSub_ViewBinding(FragmentSubAndSubSub fragmentSubAndSubSub, View view) {
        // Two separate recycler views with different ids, both required even though onCreateView
        // only binds them and leaves them to later code.
        fragmentSubAndSubSub.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.subAndsubSubCatRecylerView, "field 'mRecyclerView'"), R.id.subAndsubSubCatRecylerView, "field 'mRecyclerView'", RecyclerView.class);
        fragmentSubAndSubSub.mRecyclerViewWithOutChild = Utils.castView(Utils.findRequiredView(view, R.id.subAndsubSubCatRecylerViewWithoutChild, "field 'mRecyclerViewWithOutChild'"), R.id.subAndsubSubCatRecylerViewWithoutChild, "field 'mRecyclerViewWithOutChild'", RecyclerView.class);
        fragmentSubAndSubSub.mToolbar = Utils.castView(Utils.findRequiredView(view, R.id.lastPage, "field 'mToolbar'"), R.id.lastPage, "field 'mToolbar'", Toolbar.class);
        fragmentSubAndSubSub.progressBar = Utils.castView(Utils.findRequiredView(view, R.id.progressBarSubEndless, "field 'progressBar'"), R.id.progressBarSubEndless, "field 'progressBar'", ProgressBar.class);
        fragmentSubAndSubSub.textViewCategoryName = Utils.castView(Utils.findRequiredView(view, R.id.categoryName, "field 'textViewCategoryName'"), R.id.categoryName, "field 'textViewCategoryName'", TextView.class);
        fragmentSubAndSubSub.backToSub = Utils.castView(Utils.findRequiredView(view, R.id.backtoSubCategory, "field 'backToSub'"), R.id.backtoSubCategory, "field 'backToSub'", ImageView.class);
        // The voice search control must be an ImageView and the search button a LinearLayout;
        // declaring either with another view class in the layout makes castView throw here.
        fragmentSubAndSubSub.mSearchVoiceIV = Utils.castView(Utils.findRequiredView(view, R.id.search_btn_voice, "field 'mSearchVoiceIV'"), R.id.search_btn_voice, "field 'mSearchVoiceIV'", ImageView.class);
        fragmentSubAndSubSub.mSearchButton = Utils.castView(Utils.findRequiredView(view, R.id.search_button, "field 'mSearchButton'"), R.id.search_button, "field 'mSearchButton'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
