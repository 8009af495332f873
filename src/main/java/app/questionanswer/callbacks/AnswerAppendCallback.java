/*
 * Handles a further page of answers for the answer screen: it hides the fragment's progress bar,
 * adds the filtered answers to the end of the fragment's existing list, refreshes the count and
 * asks the adapter already in answerStore to redraw. It never clears or replaces the list or the
 * adapter, so answerStore must already hold an adapter over that list, such as the one
 * AnswerListCallback installs.
 */
package app.questionanswer.callbacks;

import android.view.View;

import com.belrirex.app.android.question_answer.fragments.AnswerFragment;

import app.remote.model.AnswerList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnswerAppendCallback implements Callback<AnswerList> {
    private final AnswerFragment fragment;

    public AnswerAppendCallback(AnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<AnswerList> call, Response<AnswerList> response) {
        // The bar is hidden before any check, so it also goes away on an HTTP error or an empty
        // body.
        fragment.mProgressBar.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null) {
            // keep active answers, and the user's own inactive ones
            for (int i = 0; i < response.body().getAllAnswer().size(); i++) {
                if (response.body().getAllAnswer().get(i).getIsActive() != 0) {
                    fragment.answers.add(response.body().getAllAnswer().get(i));
                } else if (response.body().getAllAnswer().get(i).getCustomerId() == Integer.valueOf(fragment.userId)) {
                    fragment.answers.add(response.body().getAllAnswer().get(i));
                }
            }
            // The count is the size of the whole list after appending, not of this page: 20 loaded
            // earlier plus 5 kept here gives 25.
            fragment.totalAnswerCount = fragment.answers.size();
            fragment.answerStore.notifyDataSetChanged();
        }

    }

    @Override
    public void onFailure(Call<AnswerList> call, Throwable t) {
        fragment.mProgressBar.setVisibility(View.GONE);
    }
}
