/*
 * Handles the search suggestion response and writes the results straight into
 * ElasticSearchActivity's shared lists and adapters. The progress bar is hidden on every response,
 * whether it succeeded or not. If the body has categories or products, both lists are replaced,
 * their adapters notified and given new click listeners. If both are empty, a message built from
 * the keyword is shown and both lists are cleared. A failed call only shows a long snackbar with
 * yellow text.
 */
package app.search.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.search.activity.ElasticSearchActivity;
import com.google.android.material.snackbar.Snackbar;

import app.remote.model.suggestion.SearchSuggestionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResponseCallback implements Callback<SearchSuggestionResponse> {

    private final ElasticSearchActivity activity;

    public SearchResponseCallback(ElasticSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SearchSuggestionResponse> call, Response<SearchSuggestionResponse> response) {

        activity.progressBar.setVisibility(View.GONE);

        if (response.isSuccessful() && response.body() != null) {
            // Either list being non-empty is enough to show results; zero categories with five
            // products still takes this branch.
            if (!response.body().getCategorySuggestion().isEmpty() || !response.body().getProductsThumbnailModel().getData().getAppProductResponseModel().isEmpty()) {

                // results are only shown for a non-blank keyword
                if (activity.searchKeyword == null || activity.searchKeyword.trim().isEmpty()) {
                    return;
                }
                // The list is cleared and refilled in place rather than reassigned, and then the
                // adapter is notified so it redraws from the new contents.
                activity.categoryList.clear();
                activity.categoryList.addAll(response.body().getCategorySuggestion());
                // The adapter reads the keyword on every bind, so it is updated before the notify
                // call.
                activity.searchAdapter.keyword = activity.searchKeyword;
                activity.searchAdapter.notifyDataSetChanged();
                // A new listener is attached on each response. It reads the activity's lists at
                // tap time, so it always sees the latest results.
                activity.searchAdapter.setOnCategoryClickListener(new SearchCategoryListener(activity));


                activity.productList.clear();
                activity.productList.addAll(response.body().getProductsThumbnailModel().getData().getAppProductResponseModel());
                activity.productAdapter.notifyDataSetChanged();

                activity.productAdapter.setOnClickListener(new SearchDealListener(activity));
            } else {
                // Shows the keyword followed by a fixed escaped message.
                activity.mIsSearchTypeProductHas.setVisibility(View.VISIBLE);
                activity.mIsSearchTypeProductHas.setText(activity.searchKeyword + "  \u098f\u0987  \u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995\u09bf\u09a4  \u0995\u09cb\u09a8  \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f  \u09aa\u09be\u0993\u09df\u09be  \u09af\u09be\u09df \u09a8\u09bf  ");
                activity.categoryList.clear();
                activity.searchAdapter.notifyDataSetChanged();
                activity.productList.clear();
                activity.productAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Call<SearchSuggestionResponse> call, Throwable t) {
        // The snackbar is anchored to the window's decor view, so it appears over whatever layout
        // is showing. The progress bar is left as it was.
        Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView(), "Please check your internet connection!", Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        // Recolours the message through the library's snackbar_text view.
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }
}
