/*
 * Assigns each view field of Mega_menu_main by finding its view by id in the given view tree and
 * casting it to the field's type. ButterKnife.bind(this, view) finds this class by the fragment's
 * class name and calls its constructor with the fragment and the inflated layout. The fragment
 * code that uses these fields relies on this having run, since they stay null until it does.
 */
package com.belrirex.app.android.mega_menu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;

public class Mega_menu_main_ViewBinding implements Unbinder {

    /**
     * findRequiredView throws when an id is missing from the view tree, and castView throws when
     * the found view has another type; the quoted field names appear in those error messages. For
     * example, if the view with id imageArrow were not an ImageView, binding would fail inside
     * onCreateView before any load starts.
     */
    public Mega_menu_main_ViewBinding(Mega_menu_main fragment_mega_menu, View view) {
        fragment_mega_menu.imageArrow = Utils.castView(Utils.findRequiredView(view, R.id.imageArrow, "field 'imageArrow'"), R.id.imageArrow, "field 'imageArrow'", ImageView.class);
        fragment_mega_menu.textSearchBtn = Utils.castView(Utils.findRequiredView(view, R.id.search_button, "field 'textSearchBtn'"), R.id.search_button, "field 'textSearchBtn'", LinearLayout.class);
        fragment_mega_menu.voiceSearchBtn = Utils.castView(Utils.findRequiredView(view, R.id.search_btn_voice, "field 'voiceSearchBtn'"), R.id.search_btn_voice, "field 'voiceSearchBtn'", ImageView.class);
        fragment_mega_menu.recyclerViewCategories = Utils.castView(Utils.findRequiredView(view, R.id.rv_cats, "field 'recyclerViewCategories'"), R.id.rv_cats, "field 'recyclerViewCategories'", RecyclerView.class);
        fragment_mega_menu.recyclerViewSubCategories = Utils.castView(Utils.findRequiredView(view, R.id.rv_sub_subSubs, "field 'recyclerViewSubCategories'"), R.id.rv_sub_subSubs, "field 'recyclerViewSubCategories'", RecyclerView.class);
        fragment_mega_menu.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(view, R.id.simmer_mega_menu, "field 'shimmerFrameLayout'"), R.id.simmer_mega_menu, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        fragment_mega_menu.linearLayoutMainMenu = Utils.castView(Utils.findRequiredView(view, R.id.menu_view_linear, "field 'linearLayoutMainMenu'"), R.id.menu_view_linear, "field 'linearLayoutMainMenu'", LinearLayout.class);
        fragment_mega_menu.linearLayoutShimmer = Utils.castView(Utils.findRequiredView(view, R.id.sim_lin_one, "field 'linearLayoutShimmer'"), R.id.sim_lin_one, "field 'linearLayoutShimmer'", LinearLayout.class);
        fragment_mega_menu.relativeLayoutToolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar_mega_menu_second, "field 'relativeLayoutToolbar'"), R.id.toolbar_mega_menu_second, "field 'relativeLayoutToolbar'", ConstraintLayout.class);
        fragment_mega_menu.toolbarSearch = Utils.castView(Utils.findRequiredView(view, R.id.search_income, "field 'toolbarSearch'"), R.id.search_income, "field 'toolbarSearch'", EditText.class);
        fragment_mega_menu.searchButton = Utils.castView(Utils.findRequiredView(view, R.id.search_btn, "field 'searchButton'"), R.id.search_btn, "field 'searchButton'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
