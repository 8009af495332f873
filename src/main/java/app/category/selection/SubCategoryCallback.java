/*
 * Fills a FragmentSubAndSubSub with a category's subcategories, or falls back to a category-wide
 * listing when there are none. A successful non-empty list is sorted by sub-subcategory count,
 * largest first, then split. Every item goes to a SubCategoryAdapter with the subset that has
 * children, and the childless ones get a second 3-column grid whose taps open
 * NewCategoryWiseFragment for that subcategory. A failed call hides the progress bar and shows a
 * short toast.
 */
package app.category.selection;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belrirex.app.android.R;
import com.belrirex.app.android.category_selection.FragmentSubAndSubSub;
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment;

import app.analytics.AnalyticsTracker;
import app.category.CategoryAdapter;
import app.category.SubCategoryAdapter;
import app.category.WithoutSubCategoryAdapter;

import f.a.a.a.h.i.category.SubAndSubSubModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Callback class to handle retrofit call for getting
 * subcategories.
 */
public class SubCategoryCallback implements Callback<List<SubAndSubSubModel>> {

    public final FragmentSubAndSubSub fragment;

    public SubCategoryCallback(FragmentSubAndSubSub fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final Call<List<SubAndSubSubModel>> call,
                           final Response<List<SubAndSubSubModel>> response) {
        // Both lists are built fresh for each response; the tap listener below captures
        // subCtModelsWithOutChild, so its positions match that adapter's items.
        final ArrayList<SubAndSubSubModel> models = new ArrayList<>();
        final ArrayList<SubAndSubSubModel> subCtModelsWithOutChild = new ArrayList<>();

        if (response.isSuccessful()
                && response.body() != null
                && !((List<SubAndSubSubModel>) response.body()).isEmpty()) {

            Log.e("checkTHis ", "onResponse: " + String.valueOf(response.body()));
            fragment.progressBar.setVisibility(View.GONE);

            // Subcategories with the most sub-subcategories come first
            Collections.sort(response.body(), new Comparator<Object>() {
                public int compare(Object a, Object b) {
                    // Comparing b's size to a's gives descending order: sizes 2 and 5 give
                    // 5.compareTo(2) > 0, so the size-2 item sorts after. Collections.sort is
                    // stable, so equal sizes keep server order.
                    int access = Integer.valueOf(((SubAndSubSubModel) b).getSubSubcategory().size()).compareTo(((SubAndSubSubModel) a).getSubSubcategory().size());
                    return access;
                }
            });
            // Because of the sort, items with children form a prefix and childless ones the tail:
            // sizes [0, 3, 1] become [3, 1, 0], giving models [3, 1] and one childless item.
            for (SubAndSubSubModel subCatModel : response.body()) {
                if (!subCatModel.getSubSubcategory().isEmpty()) {
                    models.add(subCatModel);
                }
                else {
                    subCtModelsWithOutChild.add(subCatModel);
                }
            }
            fragment.mRecyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3));
            // The full body, already sorted in place above, goes to this adapter together with the
            // with-children subset and the category id.
            final SubCategoryAdapter subCtAdapter = new SubCategoryAdapter(response.body(), models,
                    fragment.categoryId);
            fragment.mRecyclerView.setAdapter(subCtAdapter);

            final WithoutSubCategoryAdapter withoutSubCategoryAdapter = new WithoutSubCategoryAdapter(subCtModelsWithOutChild);
            fragment.mRecyclerViewWithOutChild.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3));
            fragment.mRecyclerViewWithOutChild.setAdapter(withoutSubCategoryAdapter);

            // Positions here index subCtModelsWithOutChild, the list given to this adapter, not
            // the full response.
            withoutSubCategoryAdapter.listener = new CategoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {

                    Log.e("newAddition1", subCtModelsWithOutChild.get(position).getCategoryRoutingName());

                    // Opens the listing for the tapped childless subcategory using its id, name
                    // and routing name under the fragment's categoryId.
                    NewCategoryWiseFragment categoryWiseFragment = NewCategoryWiseFragment.newInstanceWithSubCategoryAndLayout(true, fragment.categoryId,
                            subCtModelsWithOutChild.get(position).getSubCategoryId(), 0,
                            subCtModelsWithOutChild.get(position).getSubCategoryName(), true, 0,
                            subCtModelsWithOutChild.get(position).getCategoryRoutingName(), 0,
                            false, 0, 1);

                    FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Replace with a null tag plus addToBackStack lets the back button return to
                    // the subcategory grids.
                    fragmentTransaction.replace(R.id.containerHome, categoryWiseFragment, null);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    // Logs an "Sc" click with the category id, the fragment's own subCategoryId
                    // and the tapped subcategory's id.
                    AnalyticsTracker.trackCategoryClick(fragment.context, "Sc", fragment.categoryId,
                            fragment.subCategoryId, subCtModelsWithOutChild.get(position).getSubCategoryId(), 0);
                }
            };

        } else {

            // Reached when the reply is unsuccessful, has no body or is empty; the screen is
            // replaced by the category-wide listing built from the fragment's categoryId and
            // categoryName.
            final String categoryName = fragment.categoryName;
            final NewCategoryWiseFragment categoryWiseFragment =
                    NewCategoryWiseFragment.newInstanceWithSubCategory(
                            true, fragment.categoryId, 0, 0, categoryName,
                            true, 0, "",
                            0, false,
                            0);

            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.containerHome, categoryWiseFragment, null);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    @Override public void onFailure(Call<List<SubAndSubSubModel>> call, Throwable t) {
        Log.e("SubCategoryCallback", "onFailure: " + t.getMessage(), t);
        fragment.progressBar.setVisibility(View.GONE);
        // The toast needs a context, so it is shown only while the fragment is still attached to
        // an activity.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "Could not load subcategories", Toast.LENGTH_SHORT).show();
        }
    }
}
