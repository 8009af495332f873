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

import v.b.b;
import v.b.c;

public class ReviewFragment_ViewBinding implements Unbinder {


    /**
     * This is Unbinder class for ViewBinder...
     *
     * @param target -> fragment whose views are bound
     * @param source => View source
     */
    public ReviewFragment_ViewBinding(final ReviewFragment target, View source) {

        target.view0 = c.b(source, R.id.one, "field 'view0'");
        target.view1 = c.b(source, R.id.two, "field 'view1'");
        target.view2 = c.b(source, R.id.three, "field 'view2'");
        target.view3 = c.b(source, R.id.four, "field 'view3'");
        target.view4 = c.b(source, R.id.five, "field 'view4'");
        target.relativeLayout = c.a(c.b(source, R.id.sorry, "field 'relativeLayout'"), R.id.sorry, "field 'relativeLayout'", RelativeLayout.class);
        target.progressbar = c.a(c.b(source, R.id.proogressbar, "field 'progressbar'"), R.id.proogressbar, "field 'progressbar'", ProgressBar.class);
        target.mRatingBar = c.a(c.b(source, R.id.ratingBarReview, "field 'mRatingBar'"), R.id.ratingBarReview, "field 'mRatingBar'", RatingBar.class);
        target.mTextForReview = c.a(c.b(source, R.id.reviewcalltext, "field 'mTextForReview'"), R.id.reviewcalltext, "field 'mTextForReview'", TextView.class);
        target.ratingcalltext = c.a(c.b(source, R.id.ratingcalltext, "field 'ratingcalltext'"), R.id.ratingcalltext, "field 'ratingcalltext'", TextView.class);
        target.mTExtofView = c.a(c.b(source, R.id.title_text_view, "field 'mTExtofView'"), R.id.title_text_view, "field 'mTExtofView'", TextView.class);
        target.mPercentOne = c.a(c.b(source, R.id.firstPercent, "field 'mPercentOne'"), R.id.firstPercent, "field 'mPercentOne'", TextView.class);
        target.mPercentTwo = c.a(c.b(source, R.id.secondPercent, "field 'mPercentTwo'"), R.id.secondPercent, "field 'mPercentTwo'", TextView.class);
        target.mPercentThree = c.a(c.b(source, R.id.thirdPercent, "field 'mPercentThree'"), R.id.thirdPercent, "field 'mPercentThree'", TextView.class);
        target.mPercentFour = c.a(c.b(source, R.id.fourPercent, "field 'mPercentFour'"), R.id.fourPercent, "field 'mPercentFour'", TextView.class);
        target.mPercentFive = c.a(c.b(source, R.id.fivePercent, "field 'mPercentFive'"), R.id.fivePercent, "field 'mPercentFive'", TextView.class);
        FrameLayout interceptorFrame = c.a(c.b(source, R.id.fl_interceptor, "field 'mInterceptorFrame'"), R.id.fl_interceptor, "field 'mInterceptorFrame'", FrameLayout.class);


        /**
         * Implementation Clicklistener
         */
        View view1 = c.b(source, R.id.textForOnComment, "field 'textViewForNoComment' and method 'onTextForOnCommentClick'");
        Button noCommentButton = c.a(view1, R.id.textForOnComment, "field 'textViewForNoComment'", Button.class);

        view1.setOnClickListener(new b() {
            @Override
            public void a(View v) {

                final ReviewFragment fragment = target;

                if (!fragment.sessionManager.isLoggedIn()) {
                    Toast.makeText(fragment.getActivity(), R.string.please_login, Toast.LENGTH_LONG).show();
                }


                int userId = (int) fragment.sessionManager.getUserAndDistrictIds().get("userIdKey");


                if (userId != -1) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                        final ReviewDialogFragment reviewDialogFragment = ReviewDialogFragment.newInstance(fragment.getActivity(),
                                fragment.dealId);


                        reviewDialogFragment.show(fragment.getActivity().getFragmentManager(), "dialog");
                    } else {
                        fragment.reviewDialog.show(fragment.getActivity().getFragmentManager(), "dialog");
                    }

                } else {
                    fragment.startActivityForResult(new Intent(fragment.getActivity(), SignInNewActivity.class), 610);
                }


            }
        });


        target.toolbar = c.a(c.b(source, R.id.toolbarForReview, "field 'toolbar'"), R.id.toolbarForReview, "field 'toolbar'", Toolbar.class);
        target.imageViewforRating = c.a(c.b(source, R.id.imageforratingpage, "field 'imageViewforRating'"), R.id.imageforratingpage, "field 'imageViewforRating'", ImageView.class);
        target.mRecyclerView = c.a(c.b(source, R.id.category_recyclerview, "field 'mRecyclerView'"), R.id.category_recyclerview, "field 'mRecyclerView'", RecyclerView.class);

    }
}
