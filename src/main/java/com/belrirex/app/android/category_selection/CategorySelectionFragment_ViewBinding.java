package com.belrirex.app.android.category_selection;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import v.b.c;

public class CategorySelectionFragment_ViewBinding implements Unbinder {
    public CategorySelectionFragment_ViewBinding(CategorySelectionFragment categorySelectionFragment, View view) {
        categorySelectionFragment.mRecyclerView = c.a(c.b(view, R.id.endlessCategoryRecycler, "field 'mRecyclerView'"), R.id.endlessCategoryRecycler, "field 'mRecyclerView'", RecyclerView.class);
        categorySelectionFragment.progressBar = c.a(c.b(view, R.id.progressBarEndless, "field 'progressBar'"), R.id.progressBarEndless, "field 'progressBar'", ProgressBar.class);
        categorySelectionFragment.toolbar = c.a(c.b(view, R.id.toolCat, "field 'toolbar'"), R.id.toolCat, "field 'toolbar'", Toolbar.class);
    }
}
