/*
 * Mirrors AnswerVoteCallback with the modes swapped: a body of exactly 1 sets the shared adapter's
 * mode to 2, and anything else, including null or an HTTP error, sets it to 1. In either case the
 * progress bar is hidden, only the row at the stored position is redrawn and a matching toast is
 * shown. A network failure changes nothing.
 */
package app.questionanswer.callbacks;

import android.view.View;
import android.widget.Toast;

import com.belrirex.app.android.question_answer.fragments.AnswerFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnswerVoteRevertCallback implements Callback<Integer> {
    private final AnswerFragment fragment;
    private final int position;

    public AnswerVoteRevertCallback(AnswerFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResponse(Call<Integer> call, Response<Integer> response) {
        fragment.mProgressBar.setVisibility(View.GONE);
        if (response.body() != null && response.body() == 1)
        {
            fragment.answerStore.mode = 2;
            fragment.answerStore.notifyItemChanged(position);

            Toast.makeText(fragment.getActivity(), "আপনি উত্তরটি পছন্দ করেন নি।", Toast.LENGTH_SHORT).show();

        } else {

            fragment.answerStore.mode = 1;
            fragment.answerStore.notifyItemChanged(position);

            Toast.makeText(fragment.getActivity(), "আপনি উত্তরটি পছন্দ করেছেন।", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onFailure(Call<Integer> call, Throwable t) {

    }
}
