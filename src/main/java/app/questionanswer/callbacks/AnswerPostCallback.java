/*
 * Handles the reply to posting an answer. The fragment's progress dialog is dismissed in every
 * outcome. When the body reports an answer value above zero, it shows a success toast, hides the
 * soft keyboard, clears the answer list and requests the first page again, passing the reply to
 * AnswerListCallback. Any other reply shows a failure toast, and a network failure only dismisses
 * the dialog.
 */
package app.questionanswer.callbacks;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.belrirex.app.android.question_answer.fragments.AnswerFragment;

import app.remote.model.AnswerPostResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnswerPostCallback implements Callback<AnswerPostResponse> {

    private final AnswerFragment fragment;

    public AnswerPostCallback(AnswerFragment answerFragment)
    {
        this.fragment=answerFragment;
    }


    @Override
    public void onResponse(Call<AnswerPostResponse> call, Response<AnswerPostResponse> response) {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }

        if (response.isSuccessful() && response.body() != null) {

            // A getAnswer() value above zero counts as success, and 0 or a negative value leads to
            // the failure toast.
            if (response.body().getAnswer() > 0)
            {

                Toast.makeText(fragment.getActivity(), "আপনার উত্তর সফল ভাবে সম্পন্ন হয়েছে।", Toast.LENGTH_SHORT).show();

                Activity activity = fragment.getActivity();

                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                View view = activity.getCurrentFocus();

                // hideSoftInputFromWindow needs a window token; when nothing has focus, a new
                // unattached View supplies it instead.
                imm.hideSoftInputFromWindow((view == null ? new View(activity) : view).getWindowToken(), 0);

                fragment.answers.clear();


                {
                    // Asks for this question's answers again with arguments 0 and 20;
                    // AnswerListCallback then rebuilds the list and adapter, so the new answer
                    // appears.
                    fragment.answerApi.getAnswers(fragment.questionId, 0, 20).enqueue(new AnswerListCallback(fragment));
                }


            } else {
                Toast.makeText(fragment.getActivity(), "আপনার উত্তর সম্পন্ন হয়নি।", Toast.LENGTH_SHORT).show();

            }

        } else {
            Toast.makeText(fragment.getActivity(), "আপনার উত্তর সম্পন্ন হয়নি।", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<AnswerPostResponse> call, Throwable t) {

        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }

}
