/*
 * Loads the first page of answers into the answer screen and builds its adapter. On a successful
 * response with at least one answer, it clears the fragment's list, refills it with the filtered
 * answers, updates totalAnswerCount and shows the list. An empty page hides the list instead. It
 * then shows or hides the count banner, builds a new AnswerAdapter over the same list object, and
 * connects an AnswerItemClickListener that points back to this callback. AnswerAppendCallback
 * later adds to that same list and adapter.
 */
package app.questionanswer.callbacks;

import android.util.Log;
import android.view.View;

import com.belrirex.app.android.question_answer.fragments.AnswerFragment;

import app.analytics.PriceFormatter;
import app.qa.adapters.AnswerAdapter;
import app.remote.model.AnswerList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnswerListCallback implements Callback<AnswerList> {

    /**
     * Public so that code holding this callback, such as the nested listener, can reach the
     * fragment through it.
     */
    public final AnswerFragment fragment;

    public AnswerListCallback(AnswerFragment answerFragment)
    {
        this.fragment=answerFragment;
    }


    @Override
    public void onResponse(Call<AnswerList> call, Response<AnswerList> response) {

            fragment.mProgressBar.setVisibility(View.GONE);


            if (response.body() != null) {
                Log.e("checkAns  1", response.body().getTotalAnswer()+" "+ response.body().toString());
            }



            if (response.isSuccessful())
            {
                Log.e("checkAns", response.body().getTotalAnswer()+" "+ response.body().toString());
                try {

                    // With zero answers the list is left as it was and totalAnswerCount is not
                    // reset, so the banner check below uses the previous count.
                    if (response.body().getAllAnswer().size()>0)
                    {
                        // Clearing first makes this a full reload rather than an append, so
                        // loading it again does not duplicate answers.
                        fragment.answers.clear();

                        // keep active answers, and the user's own inactive ones
                        for(int i=0;i<response.body().getAllAnswer().size();i++){



                            if(response.body().getAllAnswer().get(i).getIsActive()!=0){

                                fragment.answers.add(response.body().getAllAnswer().get(i));

                            }

                            else if(response.body().getAllAnswer().get(i).getCustomerId()==Integer.valueOf(fragment.userId)){

                                fragment.answers.add(response.body().getAllAnswer().get(i));

                            }

                        }

                        fragment.totalAnswerCount = fragment.answers.size();

                        fragment.mAnswerRecyclerview.setVisibility(View.VISIBLE);

                    }else {
                        fragment.mAnswerRecyclerview.setVisibility(View.GONE);
                    }

                    // Example: 3 kept answers show the formatted count 3 followed by a fixed
                    // suffix and reveal the banner, while 0 hides the banner.
                    if (fragment.totalAnswerCount > 0) {
                        fragment.mTotalAnswerCountTV.setText(PriceFormatter.format(String.valueOf(fragment.totalAnswerCount)) + "টি");
                        fragment.mAnswerCountLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.mAnswerCountLayout.setVisibility(View.GONE);
                    }

                    // A new adapter is built on every successful load, wrapping the fragment's own
                    // answers list, so later additions to that list show up through it.
                    fragment.answerStore = new AnswerAdapter(fragment.getActivity(), fragment.answers, 0);

                    fragment.answerStore.listener = new AnswerItemClickListener(this);
                    fragment.mAnswerRecyclerview.setAdapter(fragment.answerStore);

                } catch (Exception e) {
                    // Any exception thrown above is only printed, and the views stay in whatever
                    // state was reached before it.
                    e.printStackTrace();
                }

            }

    }

    @Override
    public void onFailure(Call<AnswerList> call, Throwable t) {


        Log.e("checkAns 3", "onFailure: " + String.valueOf(t));
        fragment.mProgressBar.setVisibility(View.GONE);

    }


    /** The answer adapter's click target: the adapter votes on the clicked answer through its callback's fragment. */
    public static class AnswerItemClickListener implements AnswerAdapter.AnswerListener {
        public final AnswerListCallback callback;

        public AnswerItemClickListener(AnswerListCallback callback) {
            this.callback = callback;
        }
    }
}
