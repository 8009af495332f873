package com.belrirex.app.android.question_answer.fragments;

import android.view.View;

import com.belrirex.app.android.R;

import app.qa.adapters.QuestionAdapter;

import u.o.c.a;
import u.o.c.d0_2;

public class QuestionItemClickListener implements QuestionAdapter.QuestionListener {

    public final QuestionListCallback callback;

    public QuestionItemClickListener(QuestionListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(int position, View v) {

        QuestionAnswerFragment questionFragment = callback.fragment;
        try {
            int id = questionFragment.questionList.get(position).getId();
            String question = questionFragment.questionList.get(position).getQuestion();
            int dealId = callback.dealId;
            String productTitle = questionFragment.dealTitle;
            String merchant = questionFragment.merchantName;
            String url = questionFragment.productImageUrl;

            AnswerFragment answerFragment = new AnswerFragment();
            answerFragment.questionId = id;
            answerFragment.question = question;
            answerFragment.dealTitle = productTitle;
            answerFragment.dealId = dealId;
            answerFragment.productImageUrl = url;
            answerFragment.merchantName = merchant;
            d0_2 fragmentManager = questionFragment.N().P();
            a fragmentTransaction = new a(fragmentManager);
            fragmentTransaction.c(R.id.containerHome, answerFragment);
            fragmentTransaction.f(null);
            fragmentTransaction.g();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
