/*
 * Binds the views of AnswerFragment. ButterKnife.bind in AnswerFragment finds this class by its
 * name and calls its constructor with the fragment and its root view. Each of the ten views is
 * looked up by id in that root and cast to its field's type. Utils.findRequiredView throws when an
 * id is missing, and castView throws when a view has another type; both errors name the quoted
 * field. The inflated layout must therefore contain every id listed.
 */
package com.belrirex.app.android.question_answer.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class AnswerFragment_ViewBinding implements Unbinder {
    /**
     * All lookups run here, so every field is set when the binder is created. The binder keeps no
     * state of its own.
     */
    public AnswerFragment_ViewBinding(AnswerFragment answerFragment, View view) {
        answerFragment.mToolbar = Utils.castView(Utils.findRequiredView(view, R.id.ansToolbar, "field 'mToolbar'"), R.id.ansToolbar, "field 'mToolbar'", Toolbar.class);
        answerFragment.mAnswerRecyclerview = Utils.castView(Utils.findRequiredView(view, R.id.answerRecyler, "field 'mAnswerRecyclerview'"), R.id.answerRecyler, "field 'mAnswerRecyclerview'", RecyclerView.class);
        answerFragment.mProgressBar = Utils.castView(Utils.findRequiredView(view, R.id.progressBar, "field 'mProgressBar'"), R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        answerFragment.mTotalAnswerCountTV = Utils.castView(Utils.findRequiredView(view, R.id.deal_answer_count_tv, "field 'mTotalAnswerCountTV'"), R.id.deal_answer_count_tv, "field 'mTotalAnswerCountTV'", TextView.class);
        answerFragment.mAnswerCountLayout = Utils.castView(Utils.findRequiredView(view, R.id.deal_answer_count_layout, "field 'mAnswerCountLayout'"), R.id.deal_answer_count_layout, "field 'mAnswerCountLayout'", LinearLayout.class);
        // Bound as a TextView, so any view of that class or a subclass of it fits this id.
        answerFragment.mQuestionTV = Utils.castView(Utils.findRequiredView(view, R.id.deal_answer_question_ET, "field 'mQuestionTV'"), R.id.deal_answer_question_ET, "field 'mQuestionTV'", TextView.class);
        answerFragment.mScrollView = Utils.castView(Utils.findRequiredView(view, R.id.answer_nestedScrollView, "field 'mScrollView'"), R.id.answer_nestedScrollView, "field 'mScrollView'", NestedScrollView.class);
        answerFragment.productIV = Utils.castView(Utils.findRequiredView(view, R.id.deal_answer_product_image, "field 'productIV'"), R.id.deal_answer_product_image, "field 'productIV'", ImageView.class);
        answerFragment.mProductTitle = Utils.castView(Utils.findRequiredView(view, R.id.product_title_tv, "field 'mProductTitle'"), R.id.product_title_tv, "field 'mProductTitle'", TextView.class);
        answerFragment.mMerchantTitleTV = Utils.castView(Utils.findRequiredView(view, R.id.merchant_name_tv, "field 'mMerchantTitleTV'"), R.id.merchant_name_tv, "field 'mMerchantTitleTV'", TextView.class);
    }

    /**
     * Does nothing, so the fragment's view fields stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
