/*
 * Handles a tap on the submit-question control. An empty text field shows a reminder toast.
 * Otherwise the text is saved into fragment.postQuestionText; a logged-in user then has the
 * keyboard hidden, the question posted and a progress dialog shown, and a logged-out user is sent
 * to SignInNewActivity for a result.
 */
package app.questionanswer.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.belrirex.app.android.authentication.SignInNewActivity;
import com.belrirex.app.android.question_answer.fragments.QuestionAnswerFragment;

public class SubmitQuestionClickListener implements View.OnClickListener {
    private final QuestionAnswerFragment fragment;

    public SubmitQuestionClickListener(QuestionAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only a length of zero is rejected, so text made only of spaces passes.
        if (fragment.mPostQsEt.getText().toString().length() > 0)
        {

            // Stored before the login check, so the text is kept on both paths, including the
            // sign-in one.
            fragment.postQuestionText = fragment.mPostQsEt.getText().toString();

            if (fragment.sessionManager.isLoggedIn())
            {
                Activity activity = fragment.getActivity();

                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                View view = activity.getCurrentFocus();
                if (view == null) {
                    view = new View(activity);
                }

                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                fragment.postQuestion();
                fragment.showProgressDialog();

            }else {

                Intent intent = new Intent(fragment.getActivity(), SignInNewActivity.class);
                // Request code 650 is passed back with the sign-in result to the fragment's
                // onActivityResult.
                fragment.startActivityForResult(intent, 650);

            }

        } else {
            Toast.makeText(fragment.getActivity(), "অনুগ্রহ করে  আপনার প্রশ্নটি করুন", Toast.LENGTH_SHORT).show();
        }
    }

}
