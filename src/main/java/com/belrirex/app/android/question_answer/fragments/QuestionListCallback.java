/*
 * Handles a question-list response for one deal by writing straight into the
 * QuestionAnswerFragment it was given. When deal information is present, it hides the progress
 * bar, stores the total question count, fills the header views and caches the image url, title and
 * merchant name on the fragment. When questions are present, it replaces questionList with the
 * visible ones, builds a new QuestionAdapter and wires a QuestionItemClickListener that shares
 * this callback's dealId. An unsuccessful response or a null body changes nothing.
 */
package com.belrirex.app.android.question_answer.fragments;

import android.view.View;
import android.widget.Toast;

import app.analytics.PriceFormatter;
import app.remote.model.DealInformation;
import app.remote.model.QuestionList;
import app.qa.adapters.QuestionAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class QuestionListCallback implements Callback<QuestionList> {

    public final QuestionAnswerFragment fragment;
    public final int dealId;

    public QuestionListCallback(QuestionAnswerFragment fragment, int dealId) {
        this.fragment = fragment;
        this.dealId = dealId;
    }

    @Override
    public void onResponse(Call<QuestionList> call, Response<QuestionList> response) {
        if (response.isSuccessful() && response.body() != null) {

            DealInformation deal = response.body().getDealInformation();
            if (deal != null) {
                fragment.quesProgressBar.setVisibility(View.GONE);

                // getTotalQuestion is parsed as a decimal int; this count drives both the list
                // visibility below and paging in the fragment's scroll listener.
                fragment.totalQuestionCount = Integer.parseInt(response.body().getDealInformation().getTotalQuestion());

                fragment.mTotalQus.setText(PriceFormatter.format(String.valueOf(response.body().getDealInformation().getTotalQuestion())) + "টি");

                // A total of 0 hides the question list area; any positive total shows it.
                if (fragment.totalQuestionCount > 0) {
                    fragment.mQuestionListLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.mQuestionListLayout.setVisibility(View.GONE);

                }

                fragment.productImageUrl = response.body().getDealInformation().getFoldername();
                fragment.merchantName = response.body().getDealInformation().getMerchantName();
                try {
                    RequestOptions options = new RequestOptions();
                    options.centerCrop();
                    options.placeholder(2131230822);


                    // Glide loads the image url into the header with centre cropping and a
                    // placeholder. Exceptions such as one from a null activity are swallowed, so
                    // the title and merchant below are still filled.
                    Glide.with(fragment.getActivity()).load(fragment.productImageUrl).apply(options).into(fragment.mProductImage);

                } catch (Exception e) {
                }
                fragment.mProductTitle.setText(response.body().getDealInformation().getDealTitle());
                fragment.dealTitle = response.body().getDealInformation().getDealTitle();
                fragment.mMerchantName.setText(fragment.merchantName);

            }

            // If the list is null or empty, the existing questionList and adapter stay as they
            // were.
            if (response.body().getQuestionInformations() != null && !response.body().getQuestionInformations().isEmpty()) {
                fragment.mRecyclerView.setHasFixedSize(true);
                fragment.mRecyclerView.setLayoutManager(fragment.layoutManager);
                // Clearing first means each response replaces the list rather than appending to
                // it.
                fragment.questionList.clear();

                for (int i = 0; i < response.body().getQuestionInformations().size(); i++) {
                    // inactive questions are listed only for the customer who asked them
                    if (response.body().getQuestionInformations().get(i).getIsActive() == 0) {

                        // For example, with three questions where one is inactive and was asked by
                        // another customer, two are listed.
                        if (response.body().getQuestionInformations().get(i).getCustomerId() == fragment.userId)
                            fragment.questionList.add(response.body().getQuestionInformations().get(i));

                    } else {
                        fragment.questionList.add(response.body().getQuestionInformations().get(i));
                    }
                }

                // A fresh adapter is built over the shared list on each response; its listener
                // holds this callback, so taps use this callback's dealId.
                fragment.adapter = new QuestionAdapter(fragment.getActivity(), fragment.questionList);
                fragment.adapter.listener = new QuestionItemClickListener(this);

                fragment.mRecyclerView.setAdapter(fragment.adapter);
            }


        }
    }


    @Override
    public void onFailure(Call<QuestionList> call, Throwable t) {
        // The progress bar is hidden on failure too; the toast appears only while the fragment is
        // attached.
        fragment.quesProgressBar.setVisibility(View.GONE);
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "Could not load questions. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
