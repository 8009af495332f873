/*
 * Receives a page of questions, appends the filtered ones to the question fragment's list and asks
 * the adapter to redraw. It never clears questionList, so a caller that wants a fresh list must
 * empty it before enqueueing. The progress bar is hidden in every outcome, while an HTTP error or
 * a null body leaves the list unchanged.
 */
package app.questionanswer.callbacks;

import android.view.View;

import com.belrirex.app.android.question_answer.fragments.QuestionAnswerFragment;

import app.remote.model.QuestionList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionListCallback implements Callback<QuestionList> {
    private final QuestionAnswerFragment fragment;

    public QuestionListCallback(QuestionAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<QuestionList> call, Response<QuestionList> response) {
        fragment.quesProgressBar.setVisibility(View.GONE);


        if (response.isSuccessful() && response.body() != null) {

            // keep active questions, and the user's own inactive ones
            for (int i = 0; i < response.body().getQuestionInformations().size(); i++) {
                if (response.body().getQuestionInformations().get(i).getIsActive() != 0) {
                    fragment.questionList.add(response.body().getQuestionInformations().get(i));
                } else if (response.body().getQuestionInformations().get(i).getCustomerId() == fragment.userId) {
                    fragment.questionList.add(response.body().getQuestionInformations().get(i));
                }
            }

            // A full refresh is sent even when the filter added nothing.
            fragment.adapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onFailure(Call<QuestionList> call, Throwable t) {

        fragment.quesProgressBar.setVisibility(View.GONE);

    }
}
