package com.belrirex.app.android.question_answer.fragments;

import android.view.View;

import app.analytics.PriceFormatter;
import app.remote.model.DealInformation;
import app.remote.model.QuestionList;
import app.qa.adapters.QuestionAdapter;

import f.e.a.c;
import f.e.a.p.g;

import f0.b0_2;
import f0.d;
import f0.f_2;

public class QuestionListCallback implements f_2<QuestionList> {

    public final QuestionAnswerFragment fragment;
    public final int dealId;

    public QuestionListCallback(QuestionAnswerFragment fragment, int dealId) {
        this.fragment = fragment;
        this.dealId = dealId;
    }

    @Override
    public void a(d<QuestionList> call, b0_2<QuestionList> response) {
        if (response.a() && response.b != null) {

            DealInformation deal = response.b.getDealInformation();
            if (deal != null) {
                fragment.quesProgressBar.setVisibility(View.GONE);

                fragment.totalQuestionCount = Integer.parseInt(response.b.getDealInformation().getTotalQuestion());

                fragment.mTotalQus.setText(PriceFormatter.format(String.valueOf(response.b.getDealInformation().getTotalQuestion())) + "টি");

                if (fragment.totalQuestionCount > 0) {
                    fragment.mQuestionListLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.mQuestionListLayout.setVisibility(View.GONE);

                }

                fragment.productImageUrl = response.b.getDealInformation().getFoldername();
                fragment.merchantName = response.b.getDealInformation().getMerchantName();
                try {
                    g options = new g();
                    options.d();
                    options.v(2131230822);


                    c.h(fragment.getActivity()).v(fragment.productImageUrl).b(options).S(fragment.mProductImage);

                } catch (Exception e) {
                }
                fragment.mProductTitle.setText(response.b.getDealInformation().getDealTitle());
                fragment.dealTitle = response.b.getDealInformation().getDealTitle();
                fragment.mMerchantName.setText(fragment.merchantName);

            }

            if (response.b.getQuestionInformations() != null && !response.b.getQuestionInformations().isEmpty()) {
                fragment.mRecyclerView.setHasFixedSize(true);
                fragment.mRecyclerView.setLayoutManager(fragment.layoutManager);
                fragment.questionList.clear();

                for (int i = 0; i < response.b.getQuestionInformations().size(); i++) {
                    // inactive questions are listed only for the customer who asked them
                    if (response.b.getQuestionInformations().get(i).getIsActive() == 0) {

                        if (response.b.getQuestionInformations().get(i).getCustomerId() == fragment.userId)
                            fragment.questionList.add(response.b.getQuestionInformations().get(i));

                    } else {
                        fragment.questionList.add(response.b.getQuestionInformations().get(i));
                    }
                }

                fragment.adapter = new QuestionAdapter(fragment.getActivity(), fragment.questionList);
                fragment.adapter.listener = new QuestionItemClickListener(this);

                fragment.mRecyclerView.setAdapter(fragment.adapter);
            }


        }
    }


    @Override
    public void b(d<QuestionList> call, Throwable t) {

    }
}
