/*
 * ButterKnife.bind(this, view) in QuestionAnswerFragment finds this class by the target's class
 * name plus _ViewBinding and calls its (fragment, View) constructor, which assigns the views from
 * the inflated layout. Each lookup uses findRequiredView, which throws an IllegalStateException
 * naming the field when the id is absent, followed by castView, which throws when the view has a
 * different type. unbind does nothing, so the fields keep their views after the layout is
 * destroyed.
 */
package com.belrirex.app.android.question_answer.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class QuestionAnswerFragment_ViewBinding implements Unbinder {
        public QuestionAnswerFragment_ViewBinding(QuestionAnswerFragment fragment, View source) {
                fragment.mProductImage = Utils.castView(Utils.findRequiredView(source, R.id.product_image, "field 'mProductImage'"), R.id.product_image, "field 'mProductImage'", ImageView.class);
                fragment.mPostQsBtn = Utils.castView(Utils.findRequiredView(source, R.id.post_question, "field 'mPostQsBtn'"), R.id.post_question, "field 'mPostQsBtn'", ImageView.class);
                fragment.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.htab_toolbar, "field 'mToolbar'"), R.id.htab_toolbar, "field 'mToolbar'", Toolbar.class);
                fragment.mPostQsEt = Utils.castView(Utils.findRequiredView(source, R.id.edit_query, "field 'mPostQsEt'"), R.id.edit_query, "field 'mPostQsEt'", EditText.class);
                fragment.mTotalQus = Utils.castView(Utils.findRequiredView(source, R.id.total_question, "field 'mTotalQus'"), R.id.total_question, "field 'mTotalQus'", TextView.class);
                fragment.mMerchantName = Utils.castView(Utils.findRequiredView(source, R.id.merchant_name_tv, "field 'mMerchantName'"), R.id.merchant_name_tv, "field 'mMerchantName'", TextView.class);
                // totalcount_layout is looked up and type-checked but kept only in a local. The
                // layout must still contain a LinearLayout with that id, or binding fails.
                View totalQ = Utils.findRequiredView(source, R.id.totalcount_layout, "field 'mTotalCountLayout'");
                LinearLayout mTotalCountLayout = Utils.castView(totalQ, R.id.totalcount_layout, "field 'mTotalCountLayout'", LinearLayout.class);
                fragment.mQuestionListLayout = Utils.castView(Utils.findRequiredView(source, R.id.deal_question_recycler_layout, "field 'mQuestionListLayout'"), R.id.deal_question_recycler_layout, "field 'mQuestionListLayout'", RelativeLayout.class);
                fragment.mProductTitle = Utils.castView(Utils.findRequiredView(source, R.id.product_title_tv, "field 'mProductTitle'"), R.id.product_title_tv, "field 'mProductTitle'", TextView.class);
                fragment.mNestedView = Utils.castView(Utils.findRequiredView(source, R.id.question_nestedScrollView, "field 'mNestedView'"), R.id.question_nestedScrollView, "field 'mNestedView'", NestedScrollView.class);
                fragment.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.qsn_ans_recyler, "field 'mRecyclerView'"), R.id.qsn_ans_recyler, "field 'mRecyclerView'", RecyclerView.class);
                fragment.quesProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.questionProgressbar, "field 'quesProgressBar'"), R.id.questionProgressbar, "field 'quesProgressBar'", ProgressBar.class);
        }

    @Override
    public void unbind() {
    }
}
