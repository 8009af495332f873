/*
 * Fills an ObteRaCategoryMidPageFragment with the category list the server returns and reveals its
 * layout. Nothing changes unless the response is successful, has a body and
 * fragment.isFragmentReady() is true. In that case the list is refilled in place, the adapter
 * notified, the title set and an analytics click logged with the given source. A failure only
 * hides the progress bar.
 */
package app.category.selection;

import android.util.Log;
import android.view.View;

import com.belrirex.app.android.category_selection.ObteRaCategoryMidPageFragment;

import app.analytics.AnalyticsTracker;
import app.remote.model.MidPageCategory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Callback class to handle retrofit call for getting
 * ObteRa categories.
 */
public class ObteRaCategoryCallback implements Callback<List<MidPageCategory>> {

    public final ObteRaCategoryMidPageFragment fragment;
    public final int source; // for analytics tracking

    public ObteRaCategoryCallback(ObteRaCategoryMidPageFragment fragment, int source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override public void onResponse(Call<List<MidPageCategory>> call,
                                     Response<List<MidPageCategory>> response) {
        if (response.isSuccessful() && response.body() != null && fragment.isFragmentReady()) {
            // Guarded because get(0) on an empty list would throw; an empty list still clears the
            // shown items below.
            if (!response.body().isEmpty()) {
                Log.e("obteRaResponse",""+response.body().get(0).getIsHoursAvailable());
            }

            fragment.progressBar.setVisibility(View.INVISIBLE);
            // The existing list object is cleared and refilled rather than replaced, so the notify
            // call below covers the new contents.
            fragment.subCategories.clear();
            fragment.subCategories.addAll(response.body());
            fragment.obteRaCategoryAdapter.notifyDataSetChanged();
            fragment.toolBarTitle.setText(fragment.categoryTitle);
            fragment.obteRaCatLay.setVisibility(View.VISIBLE);

            AnalyticsTracker.trackCategoryClick(fragment.getActivity(),
                    "ObteRa_Category", 0, 0, 0, source);
        }
    }

    @Override public void onFailure(Call<List<MidPageCategory>> call, Throwable t) {
        fragment.progressBar.setVisibility(View.INVISIBLE);
    }


}
