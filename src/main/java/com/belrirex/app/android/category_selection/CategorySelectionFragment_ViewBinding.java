/*
 * ButterKnife.bind finds this class by name and uses its constructor to copy views from the
 * inflated layout into CategorySelectionFragment's three bound fields.
 */
package com.belrirex.app.android.category_selection;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class CategorySelectionFragment_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws if an id is missing from the layout, and castView throws if the view
     * has another class, so renaming or retyping any of these views breaks onCreateView at bind
     * time.
     */
    public CategorySelectionFragment_ViewBinding(CategorySelectionFragment categorySelectionFragment, View view) {
        categorySelectionFragment.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.endlessCategoryRecycler, "field 'mRecyclerView'"), R.id.endlessCategoryRecycler, "field 'mRecyclerView'", RecyclerView.class);
        categorySelectionFragment.progressBar = Utils.castView(Utils.findRequiredView(view, R.id.progressBarEndless, "field 'progressBar'"), R.id.progressBarEndless, "field 'progressBar'", ProgressBar.class);
        categorySelectionFragment.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolCat, "field 'toolbar'"), R.id.toolCat, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
