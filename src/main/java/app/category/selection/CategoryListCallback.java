/*
 * Loads the top-level category list into a CategorySelectionFragment and sets what a tap on a
 * category does. On success it hides the progress bar, stores the list on the fragment, installs a
 * new CategoryAdapter and attaches a click listener. A tap asks the server for that category's
 * subcategories. A non-empty answer opens FragmentSubAndSubSub; an unsuccessful or empty one opens
 * NewCategoryWiseFragment for the whole category. Both routes replace the home container, go on
 * the back stack and log a "C" category click.
 */
package app.category.selection;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrirex.app.android.R;
import com.belrirex.app.android.category_selection.CategorySelectionFragment;
import com.belrirex.app.android.category_selection.FragmentSubAndSubSub;
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment;

import app.analytics.AnalyticsTracker;
import app.category.CategoryAdapter;

import f.a.a.a.h.i.category.CategoryModel;
import f.a.a.a.h.i.category.SubAndSubSubModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Callback class for category selection fragment.
 */
public class CategoryListCallback implements Callback<List<CategoryModel>> {

    /**
     * Fragment whose views, adapter, API service and state this callback reads and writes; its
     * progress bar, RecyclerView and apiService must already be set when the response arrives.
     */
    public final CategorySelectionFragment fragment;

    public CategoryListCallback(CategorySelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<CategoryModel>> call, final Response<List<CategoryModel>> response) {
        // An unsuccessful HTTP response leaves the progress bar visible and sets no adapter; only
        // a failed call reaches onFailure below.
        if (response.isSuccessful()) {
            fragment.progressBar.setVisibility(View.GONE);
            Log.e("categoryEEEE", response.body().toString());
            final List<CategoryModel> categories = response.body();
            fragment.categories = categories;
            fragment.categoryAdapter = new CategoryAdapter(categories);
            fragment.mRecyclerView.setAdapter(fragment.categoryAdapter);

            // The listener goes on the adapter instance the fragment now holds, so taps on the
            // freshly shown list use it.
            fragment.categoryAdapter.itemClickListener = new CategoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {

                    // The tapped position indexes the same body list given to the adapter, so
                    // position 2 means the third category the server returned.
                    fragment.pageNumber = response.body().get(position).getCategoryId();
                    final String category = response.body().get(position).getCategory();

                    // Subcategory id 0 and an empty routing name are sent; the reply only chooses
                    // which screen opens and is not displayed here.
                    fragment.apiService.getSubCategories(fragment.pageNumber, 0, "").enqueue(
                            new Callback<List<SubAndSubSubModel>>() {
                                @Override
                                public void onResponse(Call<List<SubAndSubSubModel>> call,
                                                       Response<List<SubAndSubSubModel>> subCTResponse) {

                                    if (subCTResponse.isSuccessful()
                                            && subCTResponse.body() != null
                                            && !((List<SubAndSubSubModel>) subCTResponse.body()).isEmpty()) {

                                        // The activity may be gone when this asynchronous reply
                                        // arrives, so navigation and tracking are skipped when it
                                        // is null.
                                        if (fragment.getActivity() != null) {
                                            FragmentSubAndSubSub fragmentSubAndSubSub = new FragmentSubAndSubSub();
                                            fragmentSubAndSubSub.categoryId = fragment.pageNumber;
                                            fragmentSubAndSubSub.categoryName = category;
                                            fragmentSubAndSubSub.subCategoryId = 0;
                                            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                                            fragmentTransaction.replace(R.id.containerHome, fragmentSubAndSubSub);
                                            // addToBackStack(null) lets the back button undo this
                                            // replace and show the category list again.
                                            fragmentTransaction.addToBackStack(null);
                                            fragmentTransaction.commit();

                                            AnalyticsTracker.trackCategoryClick(fragment.context,
                                                    "C", fragment.pageNumber,0,0,0);
                                        }

                                    } else {
                                        // Reached when the subcategory reply is unsuccessful, has
                                        // no body or is empty; the category-wide listing opens
                                        // instead.
                                        if (fragment.getActivity() != null) {

                                            NewCategoryWiseFragment categoryWiseFragment = NewCategoryWiseFragment.newInstanceWithSubCategory(true, fragment.pageNumber, 0, 0, category,
                                                    true, 0, "", 0,
                                                    false, 0);

                                            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.replace(R.id.containerHome, categoryWiseFragment);
                                            fragmentTransaction.addToBackStack(null);
                                            fragmentTransaction.commit();

                                            AnalyticsTracker.trackCategoryClick(fragment.context,
                                                    "C", fragment.pageNumber,0,0,0);
                                        }
                                    }

                                }

                                // A failed subcategory request does nothing: no navigation,
                                // message or tracking.
                                @Override
                                public void onFailure(Call<List<SubAndSubSubModel>> call, Throwable t) {

                                }
                            }
                    );
                }
            };
        }
    }

    /**
     * A failed category request only hides the progress bar; no adapter is set and no message is
     * shown.
     */
    @Override
    public void onFailure(Call<List<CategoryModel>> call, Throwable t) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
