/*
 * Fills the fragment's sub-category grid from a list of sub-category models and wires item clicks
 * to re-query and reload products for the chosen sub-category. A non-empty successful reply shows
 * the layout with a three-column adapter. An empty, unsuccessful or failed reply hides both the
 * progress bar and the layout.
 */
package app.search.result;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.search.ElasticSearchCategorywiseFragment;

import app.category.SubSubCategoryAdapter;
import f.a.a.a.h.i.category.SubAndSubSubModel;
import f.a.a.a.h.i.category.SubSubCategoryModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryCallback implements Callback<List<SubAndSubSubModel>> {
    public final ElasticSearchCategorywiseFragment fragment;


    public SubCategoryCallback(ElasticSearchCategorywiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<SubAndSubSubModel>> call,
                           Response<List<SubAndSubSubModel>> response) {
        // items is a local copy of the reply that the click listener below captures, so a clicked
        // position maps back to the same element as in the list passed to the adapter.
        List<SubAndSubSubModel> items = new ArrayList<>();
        // This list is passed to the adapter empty; nothing in this callback fills it.
        ArrayList<SubSubCategoryModel> getSubSubCat = new ArrayList<>();
        if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
            items.clear();
            items.addAll(response.body());
            fragment.progressBarsubAndsubSubCat.setVisibility(View.GONE);
            Log.e("getCatData  4", " \n\n" + items.toString());

            fragment.mSubCategoryLayout.setVisibility(View.VISIBLE);
            if (fragment.getActivity() != null)
                fragment.mRecyclerViewWithOutChild.setLayoutManager(new GridLayoutManager(fragment.getActivity(),
                        3, RecyclerView.VERTICAL, false));
            else
                fragment.mRecyclerViewWithOutChild.setLayoutManager(new GridLayoutManager(fragment.getActivity(),
                        3, RecyclerView.VERTICAL, false));

            SubSubCategoryAdapter childAdapter = new SubSubCategoryAdapter(response.body(), getSubSubCat,

                    fragment.searchKeyword, fragment.categoryId, fragment.subCategoryId,
                    1);
            fragment.mRecyclerViewWithOutChild.setAdapter(childAdapter);
            childAdapter.listener = new SubSubCategoryAdapter.SubSubCategoryClickListener() {
                @Override
                public void onItemClick(
                        int position,
                        View v) {

                    // Asks the fragment for the next level under the clicked sub-category, using
                    // the current categoryId and the clicked item's id.
                    fragment.loadSubCategories(fragment.categoryId, items.get(position).getSubCategoryId());

                    // The selection fields are updated before loadProducts, which runs last;
                    // subSubCategoryId is cleared to 0 because a new sub-category was chosen.
                    fragment.subCategoryId = items.get(position).getSubCategoryId();
                    fragment.subSubCategoryId = 0;
                    fragment.categoryRoutingName = items.get(position).getCategoryRoutingName();
                    fragment.searchKeyword = items.get(position).getSubCategoryName();
                    fragment.loadProducts();

                }
            };

        } else {
            // An empty list or an error status is treated like a failure, and both views are
            // hidden.
            fragment.progressBarsubAndsubSubCat.setVisibility(View.GONE);
            fragment.mSubCategoryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<SubAndSubSubModel>> call, Throwable t) {
        fragment.progressBarsubAndsubSubCat.setVisibility(View.GONE);
        fragment.mSubCategoryLayout.setVisibility(View.GONE);
    }
}
