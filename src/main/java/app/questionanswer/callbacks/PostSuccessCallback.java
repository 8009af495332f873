/*
 * Handles the reply to a vote from the question list. On a successful reply with a body it reloads
 * the questions for parent.listCallback.dealId at once, then shows a dialog whose OK button only
 * closes it. An unsuccessful reply and a network failure both show the same failure toast.
 */
package app.questionanswer.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.belrirex.app.android.question_answer.fragments.QuestionItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostSuccessCallback implements Callback<Integer> {

    private final QuestionItemClickListener parent;

    public PostSuccessCallback(QuestionItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Call<Integer> call, Response<Integer> response) {
        if (response.isSuccessful() && response.body() != null)
        {

            try
            {
                // Unlike PositiveCountDecrementCallback, the reload starts before the dialog is
                // shown and no count is changed locally.
                parent.listCallback.fragment.loadQuestions(parent.listCallback.dealId);

                AlertDialog dialog = new AlertDialog.Builder(parent.listCallback.fragment.getActivity()).create();
                dialog.setTitle("আপনার ভোটটি সফল ভাবে সম্পন্ন হয়েছে।");
                dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    } });

                dialog.show();

            }catch (Exception e)
            {
                // An exception from the reload or the dialog is only printed, so no failure toast
                // appears in that case.
                e.printStackTrace();
            }

        } else {
            Toast.makeText(parent.listCallback.fragment.getActivity(), "আপনার ভোটটি সম্পন্ন হয়নি।", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<Integer> call, Throwable t) {
        Toast.makeText(parent.listCallback.fragment.getActivity(), "আপনার ভোটটি সম্পন্ন হয়নি।", Toast.LENGTH_SHORT).show();
    }

}
