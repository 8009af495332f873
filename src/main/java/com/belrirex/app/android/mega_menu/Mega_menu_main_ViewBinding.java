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

import v.b.c;

public class Mega_menu_main_ViewBinding implements Unbinder {

    public Mega_menu_main_ViewBinding(Mega_menu_main fragment_mega_menu, View view) {
        fragment_mega_menu.imageArrow = c.a(c.b(view, R.id.imageArrow, "field 'imageArrow'"), R.id.imageArrow, "field 'imageArrow'", ImageView.class);
        fragment_mega_menu.textSearchBtn = c.a(c.b(view, R.id.search_button, "field 'textSearchBtn'"), R.id.search_button, "field 'textSearchBtn'", LinearLayout.class);
        fragment_mega_menu.voiceSearchBtn = c.a(c.b(view, R.id.search_btn_voice, "field 'voiceSearchBtn'"), R.id.search_btn_voice, "field 'voiceSearchBtn'", ImageView.class);
        fragment_mega_menu.recyclerViewCategories = c.a(c.b(view, R.id.rv_cats, "field 'recyclerViewCategories'"), R.id.rv_cats, "field 'recyclerViewCategories'", RecyclerView.class);
        fragment_mega_menu.recyclerViewSubCategories = c.a(c.b(view, R.id.rv_sub_subSubs, "field 'recyclerViewSubCategories'"), R.id.rv_sub_subSubs, "field 'recyclerViewSubCategories'", RecyclerView.class);
        fragment_mega_menu.shimmerFrameLayout = c.a(c.b(view, R.id.simmer_mega_menu, "field 'shimmerFrameLayout'"), R.id.simmer_mega_menu, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        fragment_mega_menu.linearLayoutMainMenu = c.a(c.b(view, R.id.menu_view_linear, "field 'linearLayoutMainMenu'"), R.id.menu_view_linear, "field 'linearLayoutMainMenu'", LinearLayout.class);
        fragment_mega_menu.linearLayoutShimmer = c.a(c.b(view, R.id.sim_lin_one, "field 'linearLayoutShimmer'"), R.id.sim_lin_one, "field 'linearLayoutShimmer'", LinearLayout.class);
        fragment_mega_menu.relativeLayoutToolbar = c.a(c.b(view, R.id.toolbar_mega_menu_second, "field 'relativeLayoutToolbar'"), R.id.toolbar_mega_menu_second, "field 'relativeLayoutToolbar'", ConstraintLayout.class);
        fragment_mega_menu.toolbarSearch = c.a(c.b(view, R.id.search_income, "field 'toolbarSearch'"), R.id.search_income, "field 'toolbarSearch'", EditText.class);
        fragment_mega_menu.searchButton = c.a(c.b(view, R.id.search_btn, "field 'searchButton'"), R.id.search_btn, "field 'searchButton'", Button.class);
    }
}
