/*
 * Binds ReviewFragment's views from an inflated layout onto the fragment's fields, and wires a
 * click handler on the comment button. Each view is looked up by id and cast to its expected
 * widget type, so a missing or mistyped view makes the constructor throw. The click handler reads
 * the user id from the fragment's session manager. For -1 it starts the sign-in activity for a
 * result. Otherwise it shows a review dialog, built fresh on API levels above N_MR1 or taken from
 * the fragment's reviewDialog field on older ones. All work happens in the constructor, and unbind
 * leaves the fields as they are.
 */
package com.belrirex.app.android.deal_details.fragments;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNewActivity;

import app.feed.viewmodel.ReviewDialogFragment;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReviewFragment_ViewBinding implements Unbinder {


    /**
     * This is Unbinder class for ViewBinder...
     *
     * @param target -> fragment whose views are bound
     * @param source => View source
     */
    public ReviewFragment_ViewBinding(final ReviewFragment target, View source) {

        // findRequiredView throws when the id is absent from source; the quoted text only labels
        // the field in that error.
        target.view0 = Utils.findRequiredView(source, R.id.one, "field 'view0'");
        target.view1 = Utils.findRequiredView(source, R.id.two, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.three, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.four, "field 'view3'");
        target.view4 = Utils.findRequiredView(source, R.id.five, "field 'view4'");
        // castView throws when the found view is not of the given class, for example if the layout
        // changes this view from RelativeLayout to LinearLayout.
        target.relativeLayout = Utils.castView(Utils.findRequiredView(source, R.id.sorry, "field 'relativeLayout'"), R.id.sorry, "field 'relativeLayout'", RelativeLayout.class);
        target.progressbar = Utils.castView(Utils.findRequiredView(source, R.id.proogressbar, "field 'progressbar'"), R.id.proogressbar, "field 'progressbar'", ProgressBar.class);
        target.mRatingBar = Utils.castView(Utils.findRequiredView(source, R.id.ratingBarReview, "field 'mRatingBar'"), R.id.ratingBarReview, "field 'mRatingBar'", RatingBar.class);
        target.mTextForReview = Utils.castView(Utils.findRequiredView(source, R.id.reviewcalltext, "field 'mTextForReview'"), R.id.reviewcalltext, "field 'mTextForReview'", TextView.class);
        target.ratingcalltext = Utils.castView(Utils.findRequiredView(source, R.id.ratingcalltext, "field 'ratingcalltext'"), R.id.ratingcalltext, "field 'ratingcalltext'", TextView.class);
        target.mTExtofView = Utils.castView(Utils.findRequiredView(source, R.id.title_text_view, "field 'mTExtofView'"), R.id.title_text_view, "field 'mTExtofView'", TextView.class);
        target.mPercentOne = Utils.castView(Utils.findRequiredView(source, R.id.firstPercent, "field 'mPercentOne'"), R.id.firstPercent, "field 'mPercentOne'", TextView.class);
        target.mPercentTwo = Utils.castView(Utils.findRequiredView(source, R.id.secondPercent, "field 'mPercentTwo'"), R.id.secondPercent, "field 'mPercentTwo'", TextView.class);
        target.mPercentThree = Utils.castView(Utils.findRequiredView(source, R.id.thirdPercent, "field 'mPercentThree'"), R.id.thirdPercent, "field 'mPercentThree'", TextView.class);
        target.mPercentFour = Utils.castView(Utils.findRequiredView(source, R.id.fourPercent, "field 'mPercentFour'"), R.id.fourPercent, "field 'mPercentFour'", TextView.class);
        target.mPercentFive = Utils.castView(Utils.findRequiredView(source, R.id.fivePercent, "field 'mPercentFive'"), R.id.fivePercent, "field 'mPercentFive'", TextView.class);
        // Kept only as a local, so the frame is checked to exist but not stored on the fragment.
        FrameLayout interceptorFrame = Utils.castView(Utils.findRequiredView(source, R.id.fl_interceptor, "field 'mInterceptorFrame'"), R.id.fl_interceptor, "field 'mInterceptorFrame'", FrameLayout.class);


        /**
         * Implementation Clicklistener
         */
        View view1 = Utils.findRequiredView(source, R.id.textForOnComment, "field 'textViewForNoComment' and method 'onTextForOnCommentClick'");
        // noCommentButton is only a typed check of view1; the listener below is attached to view1,
        // which is the same view.
        Button noCommentButton = Utils.castView(view1, R.id.textForOnComment, "field 'textViewForNoComment'", Button.class);

        // The debouncing listener drops further clicks until the current one has been handled, so
        // a double tap opens one dialog rather than two.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                // The fragment is captured from target, so the handler always acts on the fragment
                // passed to the constructor.
                final ReviewFragment fragment = target;

                // The toast only informs the user; execution continues, and the user-id check
                // below decides whether sign-in is started.
                if (!fragment.sessionManager.isLoggedIn()) {
                    Toast.makeText(fragment.getActivity(), R.string.please_login, Toast.LENGTH_LONG).show();
                }


                // The map value is unboxed to int, so a missing "userIdKey" entry throws
                // NullPointerException here.
                int userId = (int) fragment.sessionManager.getUserAndDistrictIds().get("userIdKey");


                // -1 marks a user with no id; any other value goes on to the review dialog.
                if (userId != -1) {
                    // Greater than N_MR1 means API 26 or higher.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                        final ReviewDialogFragment reviewDialogFragment = ReviewDialogFragment.newInstance(fragment.getActivity(),
                                fragment.dealId);


                        // Uses the activity's framework FragmentManager under the tag "dialog".
                        reviewDialogFragment.show(fragment.getActivity().getFragmentManager(), "dialog");
                    } else {
                        fragment.reviewDialog.show(fragment.getActivity().getFragmentManager(), "dialog");
                    }

                } else {
                    // The result for request code 610 is delivered to the fragment's
                    // onActivityResult.
                    fragment.startActivityForResult(new Intent(fragment.getActivity(), SignInNewActivity.class), 610);
                }


            }
        });


        // These bindings run after the listener is installed; if one of them throws, the listener
        // stays attached to the button.
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbarForReview, "field 'toolbar'"), R.id.toolbarForReview, "field 'toolbar'", Toolbar.class);
        target.imageViewforRating = Utils.castView(Utils.findRequiredView(source, R.id.imageforratingpage, "field 'imageViewforRating'"), R.id.imageforratingpage, "field 'imageViewforRating'", ImageView.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.category_recyclerview, "field 'mRecyclerView'"), R.id.category_recyclerview, "field 'mRecyclerView'", RecyclerView.class);

    }

    /**
     * Does nothing, so the bound fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
