/*
 * Opens the home screen filtered to a tapped category suggestion. On a click it hides the scroll
 * view and keyboard and reads the category at that position from the activity's shared
 * categoryList. It then packs the keyword, the three category ids, the product count and the
 * search type into extras. categoryList must match the rows SearchCategoryAdapter shows, because
 * both are indexed by the same position.
 */
package app.search.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.search.activity.ElasticSearchActivity;

import app.analytics.AnalyticsTracker;
import app.search.adapters.SearchCategoryAdapter;

public class SearchCategoryListener implements SearchCategoryAdapter.OnCategoryClickListener {

    private final ElasticSearchActivity activity;

    public SearchCategoryListener(ElasticSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategoryClick(int position) {
        activity.mScroll.setVisibility(View.GONE);
        activity.hideKeyboard();
        Bundle bundle = new Bundle();
        bundle.putString("key", activity.searchKeyword);
        bundle.putInt("categoryId", activity.categoryList.get(position).getCategoryId());
        bundle.putInt("subCategoryId", activity.categoryList.get(position).getSubCategoryId());
        bundle.putInt("subSubCategoryId", activity.categoryList.get(position).getSubSubCategoryId());
        bundle.putInt("count", activity.categoryList.get(position).getProductCount());
        bundle.putInt("flag", activity.searchType);
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("ElasticSearchActivity", true);
        intent.putExtras(bundle);
        // CLEAR_TOP brings an existing HomeActivity forward and removes activities above it
        // instead of stacking a new one. NEW_TASK starts it in the task for its affinity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // The event is logged after navigation starts. The label joins the keyword and category
        // name, such as "shoes in Bags", and position 2 becomes "category_position_2".
        AnalyticsTracker.logSearchEvent(activity, activity.searchKeyword, "Text", activity.searchKeyword + " in " + activity.categoryList.get(position).getCategoryName(), "category_position_" + position);
    }
}
