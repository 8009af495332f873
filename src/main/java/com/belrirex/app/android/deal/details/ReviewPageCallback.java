package com.belrirex.app.android.deal.details;

import com.belrirex.app.android.deal_details.fragments.ReviewFragment;

import java.util.List;

import app.remote.model.ProductReview;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewPageCallback implements Callback<List<ProductReview>> {
    private final ReviewFragment fragment;

    public ReviewPageCallback(ReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<ProductReview>> call, Response<List<ProductReview>> response) {
        if (response.isSuccessful() && response.body() != null) {
            int start = fragment.reviews.size();
            fragment.loadedCount += response.body().size();
            for (ProductReview review : response.body()) {
                if (review.getIsHelpful() != 0 || review.getRaterId() == fragment.currentUserId) {
                    fragment.reviews.add(review);
                }
            }
            fragment.reviewAdapter.notifyItemRangeInserted(start, fragment.reviews.size() - start);
        }
        fragment.reviewAdapter.loading = false;
    }

    @Override
    public void onFailure(Call<List<ProductReview>> call, Throwable t) {
        fragment.reviewAdapter.loading = false;
    }
}
