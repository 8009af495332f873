/*
 * Turns a list of QuestionInformation objects into RecyclerView rows, where a null entry becomes a
 * loading row (type 0) and a non-null entry becomes a question row (type 1). Binding a question
 * row picks the up and down vote icons from getIsUpVote and fills in the question text, the first
 * answer or a placeholder, the vote count and a seller badge. It also attaches new vote click
 * handlers that capture the row position at bind time. Vote taps check the fragment's session:
 * signed-out users are sent to SignInNewActivity with request code 650, and signed-in users either
 * see a Toast or send a VoteRequest through the fragment's apiService. Taps on the answer area or
 * the question area are passed to listener.onItemClick, which must be a QuestionItemClickListener.
 */
package app.qa.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNewActivity;
import com.belrirex.app.android.question_answer.fragments.QuestionAnswerFragment;
import com.belrirex.app.android.question_answer.fragments.QuestionItemClickListener;

import app.analytics.PriceFormatter;
import app.questionanswer.callbacks.PositiveCountDecrementCallback;
import app.questionanswer.callbacks.PostSuccessCallback;
import app.remote.model.QuestionInformation;
import app.remote.model.VoteRequest;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference. Null entries are the loading rows, and the size of this list is the item
     * count.
     */
    public List<QuestionInformation> questions;

    /**
     * Shared by the whole adapter and overwritten on every bind, so it only holds the state of the
     * row bound most recently; it is meaningful only inside onBindViewHolder.
     */
    public int upVoteState;

    /**
     * Declared as QuestionListener, but every click path casts it to QuestionItemClickListener,
     * whose listCallback.fragment gives access to the session, apiService and questionList.
     */
    public QuestionListener listener;
    public QuestionAdapter(Context context, List<QuestionInformation> questions) {

        this.questions = questions;

    }

    public interface QuestionListener {
        void onItemClick(int position, View v);
    }
    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks a question row and 0 marks a loading row, matching the branches in
        // onCreateViewHolder.
        return (questions.get(position) != null ? 1 : 0);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof QuestionViewHolder) {
            upVoteState = questions.get(position).getIsUpVote();


            Log.d("testqustion", "onBindViewHolder: " + upVoteState);
            // The three branches cover state 1, state 0 and any other value. Each one sets both
            // buttons, so a recycled row never keeps an icon from an earlier question.
            if(upVoteState == 1){
                Log.d("testqustion", "onBindViewHolder: " + upVoteState);
                QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
                questionViewHolder.upVoteButton.setImageResource(2131231261);
                questionViewHolder.downVoteButton.setImageResource(2131231323);

            } else if(upVoteState == 0){
                Log.d("testqustion", "onBindViewHolder: 3" + upVoteState);
                QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
                questionViewHolder.downVoteButton.setImageResource(2131231253);
                questionViewHolder.upVoteButton.setImageResource(2131231479);
            }else{
                Log.d("testqustion", "onBindViewHolder: 4" + upVoteState);
                QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
                questionViewHolder.downVoteButton.setImageResource(2131231323);
                questionViewHolder.upVoteButton.setImageResource(2131231479);
            }
            QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;

            // Replaces the holder set as listener in the constructor, so up and down taps never
            // reach QuestionViewHolder.onClick. The position used here is the one captured when
            // the row was bound.
            questionViewHolder.upVoteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (questions.get(position).getPositiveCount() != null && !questions.get(position).getPositiveCount().equals("")) {
                        Integer.parseInt(questions.get(position).getPositiveCount());
                    }
                    // The vote state is read from the list at tap time, not taken from
                    // upVoteState.
                    int isUpVote = questions.get(position).getIsUpVote();
                    QuestionItemClickListener clickListener =
                            (QuestionItemClickListener) listener;
                    if (clickListener.listCallback.fragment.sessionManager.isLoggedIn()) {
                        // State 1 only shows a Toast, states 2 and 0 send an up-vote, and any
                        // other value does nothing.
                        if (isUpVote == 1) {
                            Toast.makeText(clickListener.listCallback.fragment.getActivity(),
                                    "\u0986\u09aa\u09a8\u09bf \u0987\u09a4\u09bf\u09ae\u09a7\u09cd\u09af\u09c7 \u0986\u09aa \u09ad\u09cb\u099f \u09a6\u09bf\u09af\u09bc\u09c7\u099b\u09c7\u09a8",
                                    Toast.LENGTH_SHORT).show();
                        } else if (isUpVote == 2 || isUpVote == 0) {
                            QuestionAnswerFragment fragment = clickListener.listCallback.fragment;
                            // All three VoteRequest fields are strings: the question id from
                            // fragment.questionList at the same position, the fragment's stored
                            // userId, and "1" for an up-vote. PostSuccessCallback receives only
                            // the click listener.
                            fragment.apiService.voteQuestion(new VoteRequest(String.valueOf(fragment.questionList.get(position).getId()),
                                    String.valueOf(clickListener.listCallback.fragment.userId), String.valueOf(1))).enqueue(new PostSuccessCallback(clickListener));
                        }
                    } else {
                        Intent intent = new Intent(clickListener.listCallback.fragment.getActivity(), SignInNewActivity.class);
                        // Request code 650 marks this sign-in launch; the down-vote branch uses
                        // the same code.
                        clickListener.listCallback.fragment.startActivityForResult(intent, 650);
                    }

                }
            });


            questionViewHolder.downVoteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String positiveCountText = questions.get(position).getPositiveCount();
                    // A null or empty count counts as 0, and "3" becomes 3. Text that is not a
                    // number makes parseInt throw.
                    int positiveCount = (positiveCountText == null || positiveCountText.equals("")) ? 0 : Integer.parseInt(positiveCountText);
                    int isUpVote = questions.get(position).getIsUpVote();
                    QuestionItemClickListener clickListener =
                            (QuestionItemClickListener) listener;
                    if (clickListener.listCallback.fragment.sessionManager.isLoggedIn()) {
                        // Java's && binds tighter than ||, so the second test reads as (2 and
                        // count > 0) or (1 and count > 0). For example, state 1 with count "5"
                        // sends a "0" vote; state 2 with an empty count shows a Toast; state 1
                        // with count 0 does nothing.
                        if (isUpVote == 2 && positiveCount == 0) {
                            Toast.makeText(clickListener.listCallback.fragment.getActivity(),
                                    "\u0986\u09aa\u09a8\u09bf \u0987\u09a4\u09ae\u09a7\u09cd\u09af\u09c7 \u09a1\u09be\u0989\u09a8 \u09ad\u09cb\u099f \u09a6\u09bf\u09df\u09c7\u099b\u09c7\u09a8| ",
                                    Toast.LENGTH_SHORT).show();
                        } else if (isUpVote == 2 && positiveCount > 0 || isUpVote == 1 && positiveCount > 0) {
                            QuestionAnswerFragment fragment = clickListener.listCallback.fragment;
                            fragment.apiService.voteQuestion(new VoteRequest(String.valueOf(fragment.questionList.get(position).getId()),
                                    String.valueOf(clickListener.listCallback.fragment.userId), String.valueOf(0))).enqueue(new PositiveCountDecrementCallback(clickListener, position));
                        } else if (isUpVote == 0) {
                            Toast.makeText(clickListener.listCallback.fragment.getActivity(),
                                    "\u0986\u09aa\u09a8\u09bf \u0987\u09a4\u09bf\u09ae\u09a7\u09cd\u09af\u09c7 \u09a1\u09be\u0989\u09a8 \u09ad\u09cb\u099f \u09a6\u09bf\u09af\u09bc\u09c7\u099b\u09c7\u09a8",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent intent = new Intent(clickListener.listCallback.fragment.getActivity(), SignInNewActivity.class);
                        clickListener.listCallback.fragment.startActivityForResult(intent, 650);
                    }

                }
            });


            if (questions.get(position).getPositiveCount() != null && !questions.get(position).getPositiveCount().equals("")) {
                Integer.parseInt(questions.get(position).getPositiveCount());
            }

            // Shows the raw count string; a null count appears as "null" because of the string
            // concatenation.
            questionViewHolder.voteCount.setText(""+questions.get(position).getPositiveCount());
            // The leading spaces indent the first line of the question text.
            questionViewHolder.questionText.setText(new  StringBuilder().append("      ").append(questions.get(position).getQuestion()).toString());

            // A missing first answer (null or empty) shows grey placeholder text and hides the
            // name and date line and the more-answers link.
            if(questions.get(position).getFirstAnswer() == null || questions.get(position).getFirstAnswer().equals("")){
                questionViewHolder.answerText.setTextColor(Color.parseColor("#BBB9B9"));
                questionViewHolder.answerText.setText("       \u098f\u0987 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7 \u0995\u09cb\u09a8 \u0989\u09a4\u09cd\u09a4\u09b0 \u09a6\u09c7\u09df\u09be \u09b9\u09df\u09a8\u09bf");
                questionViewHolder.customerNameDate.setVisibility(View.GONE);
                questionViewHolder.moreAnswerText.setVisibility(View.GONE);

            }else{

                questionViewHolder.answerText.setText(new  StringBuilder().append("       ").append(questions.get(position).getFirstAnswer()).toString());
                // Written as name(date) with no space before the parenthesis; for example, name
                // "X" and date "Y" give "X(Y)".
                questionViewHolder.customerNameDate.setText(questions.get(position).getCustomerName()+"("+questions.get(position).getInsertDate()+")");
                questionViewHolder.moreAnswerText.setVisibility(View.VISIBLE);
                questionViewHolder.moreAnswerText.setTextColor( Color.parseColor("#2193D2"));

                // The count in parentheses is getQuestionCount converted to a string and passed
                // through PriceFormatter.format.
                questionViewHolder.moreAnswerText.setText(new StringBuilder().append("\u098f\u0987 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u0985\u09a8\u09cd\u09af\u09be\u09a8\u09cd\u09af \u0989\u09a4\u09cd\u09a4\u09b0 \u09a6\u09c7\u0996\u09c1\u09a8 (")
                        .append(PriceFormatter.format(String.valueOf(questions.get(position).getQuestionCount()))).append(")").toString());

            }


            //For Seller sticker
            if(questions.get(position).getUserType() == 2){
                questionViewHolder.questionSellerImage.setVisibility(View.VISIBLE);
            }else{
                // Hiding the badge here stops a recycled row from keeping a seller badge from an
                // earlier question.
                questionViewHolder.questionSellerImage.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Any view type other than 1 gets the progress_item row.
        if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_question_answer_adapter_new, viewGroup, false);

            viewHolder = new QuestionViewHolder(view);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.progress_item, viewGroup, false);
            viewHolder = new QuestionProgressViewHolder(v);
        }
        return viewHolder;
    }



    /**
     * Looks up every view of the question row once; the only clicks it handles itself are taps on
     * the answer area and the question area.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView voteCount;
        public TextView questionText;
        public TextView answerText;
        public TextView customerNameDate;
        public TextView moreAnswerText;
        public RelativeLayout answerFirstLayout;

        public ImageView upVoteButton;
        public ImageView downVoteButton;
        public LinearLayout qnaLayout;
        public LinearLayout votingLayout;

        public View lineSeparator;
        public ImageView questionSellerImage;

        public QuestionViewHolder(View itemView) {
            super(itemView);

            voteCount = (TextView)itemView.findViewById(R.id.vote_count);
            questionText = (TextView)itemView.findViewById(R.id.question);
            answerText = (TextView)itemView.findViewById(R.id.answer);
            customerNameDate = (TextView)itemView.findViewById(R.id.customer_name_date);
            moreAnswerText = (TextView)itemView.findViewById(R.id.more_answer);
            answerFirstLayout = (RelativeLayout)itemView.findViewById(R.id.answer_first_layout);

            upVoteButton = (ImageView) itemView.findViewById(R.id.up_vote);
            downVoteButton = (ImageView) itemView.findViewById(R.id.down_vote);

            qnaLayout = (LinearLayout) itemView.findViewById(R.id.QnALinLayout);
            votingLayout = (LinearLayout)itemView.findViewById(R.id.voting_layout);

            lineSeparator = itemView.findViewById(R.id.line_separator);
            questionSellerImage = (ImageView) itemView.findViewById(R.id.seller_image);

            // The handlers on the two vote buttons are replaced on every bind. onClick has
            // branches only for the answer_first_layout and QnALinLayout ids, so clicks from views
            // with any other id do nothing.
            upVoteButton.setOnClickListener(this);
            downVoteButton.setOnClickListener(this);
            qnaLayout.setOnClickListener(this);
            answerFirstLayout.setOnClickListener(this);
            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.answer_first_layout) {
                // Both branches pass the same position together with the tapped view, so the
                // listener can use the view to tell which area was tapped.
                int position = getAdapterPosition();
                ((QuestionItemClickListener) listener).onItemClick(position, v);

            }else if(v.getId() == R.id.QnALinLayout){

                int position = getAdapterPosition();

                ((QuestionItemClickListener) listener).onItemClick(position, v);
            }
        }


    }


    /**
     * Static because it uses no adapter state. onBindViewHolder does nothing for this holder, so
     * the loading row shows the progress_item layout exactly as inflated.
     */
    public static class QuestionProgressViewHolder extends RecyclerView.ViewHolder {

        public QuestionProgressViewHolder(View v) {
            super(v);
            ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }


}
