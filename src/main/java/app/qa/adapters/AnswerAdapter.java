/*
 * Turns a list of Answer objects into RecyclerView rows, where a null entry becomes a loading
 * spinner row (view type 0) and a non-null entry becomes an answer row (view type answerViewType).
 * The mode field controls the thumbs icons: 0 follows each answer's isUseful value, 1 always fills
 * thumbs-up, and 2 always fills thumbs-down. A tap on a thumbs icon goes through listener to the
 * AnswerFragment. If the user is signed in, it sends a FeedbackRequest through the fragment's
 * answerApi; if not, it opens SignInNewActivity. The fragment's answers list is looked up by the
 * row's adapter position, so it must keep the same order as this adapter's list.
 */
package app.qa.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNewActivity;
import com.belrirex.app.android.question_answer.fragments.AnswerFragment;

import app.questionanswer.callbacks.AnswerListCallback;
import app.questionanswer.callbacks.AnswerVoteCallback;
import app.questionanswer.callbacks.AnswerVoteRevertCallback;
import app.remote.model.Answer;
import app.remote.model.FeedbackRequest;

import java.util.List;

public class AnswerAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, not copied. A null slot marks where the loading row is shown, and the
     * size of this list is the item count.
     */
    public List<Answer> answers;

    /**
     * Both getItemViewType and onCreateViewHolder compare against this field, so changing it keeps
     * the two in step; the value 0 is reserved for the loading row.
     */
    public int answerViewType= 1;

    /**
     * Only 0, 1 and 2 set the thumbs icons in onBindViewHolder; with any other value, a recycled
     * row keeps whichever icons it last showed.
     */
    public int mode;

    /**
     * Declared as the empty AnswerListener type, but AnswerViewHolder.onClick casts it to
     * AnswerListCallback.AnswerItemClickListener. It must be that type, and it must be set before
     * the first thumbs tap.
     */
    public AnswerListener listener;

    public AnswerAdapter(Context context, List<Answer> answers , int mode) {

        // The caller's list is stored as is, so any later change to it must be followed by a
        // notify call on this adapter.
        this.answers = answers;
        this.mode = mode;

    }

    /**
     * Has no methods; its only role is to serve as the declared type of listener.
     */
    public interface AnswerListener {
    }
    @Override
    public int getItemCount() {
        return answers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry returns 0, which onCreateViewHolder turns into a progress_item row.
        return (answers.get(position) != null ? answerViewType : 0);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AnswerViewHolder) {
            AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;

            // The leading spaces indent the first line of the answer text.
            answerViewHolder.answerText.setText(new StringBuilder().append ("       ").append(answers.get(position).getAnswer()).toString());


            if(answers.get(position).getAnsweredBy() != null){

                // This text is always replaced by one of the two branches below; the length check
                // decides which one.
                answerViewHolder.customerName.setText(answers.get(position).getAnsweredBy());
                String answeredBy = answers.get(position).getAnsweredBy();
                // Names longer than 8 characters keep their first 9 characters plus "..". For
                // example, "ABCDEFGHIJK" (11 characters) becomes "ABCDEFGHI..", while a
                // 9-character name appears in full with ".." added.
                if (answeredBy.length() > 8) {
                    String cutText = answeredBy.substring(0, 9) + "..";
                    answerViewHolder.customerName.setText(cutText);
                }else{
                    answerViewHolder.customerName.setText(answers.get(position).getAnsweredBy());
                }
            }else{
                // Clearing the text stops a recycled row from showing a name left over from
                // another answer.
                answerViewHolder.customerName.setText("");

            }

            // Type 2 shows the seller image in place of the name. Both views have their visibility
            // set in each branch, because rows are recycled.
            if(answers.get(position).getAnsweredByType() == 2){
                answerViewHolder.customerName.setVisibility(View.GONE);
                answerViewHolder.sellerImage.setVisibility(View.VISIBLE);
            }else{

                answerViewHolder.sellerImage.setVisibility(View.GONE);
                answerViewHolder.customerName.setVisibility(View.VISIBLE);

                // Adds a space and the inserted date, parsed as HTML, after the name that was just
                // set. The setText above runs on every bind, so the date never builds up across
                // rebinds.
                answerViewHolder.customerName.append(TextUtils.concat(" ", Html.fromHtml(answers.get(position).getInsertedDate())));
            }


            if(mode == 0){
                // In mode 0, isUseful 0 fills thumbs-down, 1 fills thumbs-up, and any other value
                // leaves both as outlines.
                if(answers.get(position).getIsUseful() == 0){

                    answerViewHolder.noImage.setImageResource(R.drawable.ic_thumb_down_fill);
                    answerViewHolder.yesImage.setImageResource(R.drawable.ic_thumb_up);
                } else if(answers.get(position).getIsUseful() == 1){
                    answerViewHolder.yesImage.setImageResource(R.drawable.ic_thumb_up_fill);
                    answerViewHolder.noImage.setImageResource(R.drawable.ic_thumb_down);

                }else{
                    answerViewHolder.yesImage.setImageResource(R.drawable.ic_thumb_up);
                    answerViewHolder.noImage.setImageResource(R.drawable.ic_thumb_down);
                }

            }else if(mode == 1){
                answerViewHolder.yesImage.setImageResource(R.drawable.ic_thumb_up_fill);
                answerViewHolder.noImage.setImageResource(R.drawable.ic_thumb_down);


            }else if(mode == 2){
                answerViewHolder.yesImage.setImageResource(R.drawable.ic_thumb_up);
                answerViewHolder.noImage.setImageResource(R.drawable.ic_thumb_down_fill);
            }

        } else {
            // Reached only for null entries, whose view type 0 made onCreateViewHolder build an
            // AnswerProgressViewHolder.
            AnswerProgressViewHolder loadingViewHolder = (AnswerProgressViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Any view type other than answerViewType gets the spinner row.
        if (viewType == answerViewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_answer_adapter_new, viewGroup, false);

            viewHolder = new AnswerViewHolder(view);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.progress_item, viewGroup, false);
            viewHolder = new AnswerProgressViewHolder(v);
        }
        return viewHolder;

    }


    /**
     * Binds the answer row's views once and handles thumbs taps. Both thumbs icons route their
     * clicks to this holder's onClick.
     */
    public class AnswerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView answerText;
        public TextView customerName;
        public ImageView sellerImage;
        public ImageView yesImage;
        public ImageView noImage;

        public AnswerViewHolder(View itemView) {
            super(itemView);

            answerText = (TextView)itemView.findViewById(R.id.answer);
            customerName = (TextView)itemView.findViewById(R.id.customer_name_answer);

            sellerImage = (ImageView) itemView.findViewById(R.id.seller_image);

            yesImage = (ImageView) itemView.findViewById(R.id.yes_answer);
            noImage = (ImageView) itemView.findViewById(R.id.no_answer);


            yesImage.setOnClickListener(this);
            noImage.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.yes_answer) {
                // This position indexes both this adapter's row and fragment.answers.
                int position = getAdapterPosition();
                AnswerListCallback.AnswerItemClickListener clickListener = (AnswerListCallback.AnswerItemClickListener) listener;
                // The progress bar is shown before the login check, so it also appears on the
                // sign-in branch.
                clickListener.callback.fragment.mProgressBar.setVisibility(View.VISIBLE);
                AnswerFragment fragment = clickListener.callback.fragment;
                if (fragment.sessionManager.isLoggedIn()) {
                    // The user id is read from the session map under "userIdKey", saved onto
                    // fragment.userId, and then parsed back to an int below. The map must
                    // therefore hold a numeric value for this key.
                    fragment.userId = String.valueOf(fragment.sessionManager.getUserAndDistrictIds().get("userIdKey"));
                    int answerId = fragment.answers.get(position).getId();
                    // Feedback value 1 marks the answer as useful; the no-icon branch sends 0.
                    FeedbackRequest request = new FeedbackRequest(answerId, 1, Integer.valueOf(fragment.userId));
                    // The request runs asynchronously, and AnswerVoteCallback is given the
                    // fragment and the tapped position.
                    fragment.answerApi.submitAnswerFeedback(request).enqueue(new AnswerVoteCallback(fragment, position));
                } else {
                    // Not signed in: no request is sent, and sign-in is started with request code
                    // 400.
                    fragment.startActivityForResult(new Intent(fragment.getActivity(), SignInNewActivity.class), 400);
                }

            }else if (v.getId() == R.id.no_answer) {
                int position = getAdapterPosition();
                AnswerListCallback.AnswerItemClickListener clickListener = (AnswerListCallback.AnswerItemClickListener) listener;
                clickListener.callback.fragment.mProgressBar.setVisibility(View.VISIBLE);
                AnswerFragment fragment = clickListener.callback.fragment;
                if (fragment.sessionManager.isLoggedIn()) {
                    fragment.userId = String.valueOf(fragment.sessionManager.getUserAndDistrictIds().get("userIdKey"));
                    int answerId = fragment.answers.get(position).getId();
                    // Same flow as the yes branch, except the feedback value is 0 and the response
                    // goes to AnswerVoteRevertCallback.
                    FeedbackRequest request = new FeedbackRequest(answerId, 0, Integer.valueOf(fragment.userId));
                    fragment.answerApi.submitAnswerFeedback(request).enqueue(new AnswerVoteRevertCallback(fragment, position));
                } else {
                    fragment.startActivityForResult(new Intent(fragment.getActivity(), SignInNewActivity.class), 400);
                }
            }

        }
    }


    /**
     * Holds the spinner from progress_item; onBindViewHolder sets it to indeterminate.
     */
    public class AnswerProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public AnswerProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }


}
