/*
 * Opens the answers screen for a tapped question. The adapter reports a position, which indexes
 * the fragment's questionList. The question's id and text, the callback's deal id, and the deal
 * title, merchant and image url cached on the fragment are copied into public fields of a new
 * AnswerFragment, which is added over the home container.
 */
package com.belrirex.app.android.question_answer.fragments;

import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.belrirex.app.android.R;

import app.qa.adapters.QuestionAdapter;

import androidx.fragment.app.FragmentManager;

public class QuestionItemClickListener implements QuestionAdapter.QuestionListener {

    public final QuestionListCallback listCallback;

    public QuestionItemClickListener(QuestionListCallback callback) {
        this.listCallback = callback;
    }

    @Override
    public void onItemClick(int position, View v) {

        QuestionAnswerFragment questionFragment = listCallback.fragment;
        // Any failure, such as a position outside questionList or a detached fragment whose
        // getActivity returns null, is caught and printed, so the tap does nothing.
        try {
            int id = questionFragment.questionList.get(position).getId();
            String question = questionFragment.questionList.get(position).getQuestion();
            int dealId = listCallback.dealId;
            String productTitle = questionFragment.dealTitle;
            String merchant = questionFragment.merchantName;
            String url = questionFragment.productImageUrl;

            AnswerFragment answerFragment = new AnswerFragment();
            answerFragment.questionId = id;
            answerFragment.questionText = question;
            answerFragment.productTitle = productTitle;
            answerFragment.productId = dealId;
            answerFragment.productImageUrl = url;
            answerFragment.merchantName = merchant;
            FragmentManager fragmentManager = questionFragment.getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Using add rather than replace keeps the question list underneath; the back-stack
            // entry lets Back remove the answers screen and reveal the list again.
            fragmentTransaction.add(R.id.containerHome, answerFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
