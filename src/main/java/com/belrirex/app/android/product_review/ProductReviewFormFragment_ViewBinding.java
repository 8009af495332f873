/*
 * Connects ProductReviewFormFragment to its inflated layout. The constructor looks up each id
 * under source, checks the view's type and stores the view in the matching fragment field.
 * ButterKnife.bind in the fragment's onViewCreated creates this object, so the lookups run once
 * for each created view. The string passed with each id names the field, so a missing or wrongly
 * typed view fails with a message pointing at that field.
 */
package com.belrirex.app.android.product_review;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;

/**
 * Holds no state of its own; every result is written straight into the target's public fields.
 */
public class ProductReviewFormFragment_ViewBinding implements Unbinder {
  /**
   * Lookups run top to bottom. The first missing id throws, leaving earlier fields assigned and
   * later ones untouched.
   */
  public ProductReviewFormFragment_ViewBinding(ProductReviewFormFragment target, View source) {
    // findRequiredViewAsType finds the view by id under source and casts it to the given class. It
    // throws when the id is absent or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.product_review_form_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDatePickerBtn = Utils.findRequiredViewAsType(source, R.id.product_review_form_date_button, "field 'mDatePickerBtn'", Button.class);
    target.Q1Check1 = Utils.findRequiredViewAsType(source, R.id.product_review_form_question1_check1, "field 'Q1Check1'", AppCompatCheckBox.class);
    target.Q1Check2 = Utils.findRequiredViewAsType(source, R.id.product_review_form_question1_check2, "field 'Q1Check2'", AppCompatCheckBox.class);
    target.Q1CommentLayout = Utils.findRequiredViewAsType(source, R.id.product_review_form_Q1_comment_layout, "field 'Q1CommentLayout'", LinearLayout.class);
    target.Q1Spinner = Utils.findRequiredViewAsType(source, R.id.product_review_form_Q1_spinner, "field 'Q1Spinner'", Spinner.class);
    target.Q1CommentET = Utils.findRequiredViewAsType(source, R.id.product_review_form_Q1_comment_ET, "field 'Q1CommentET'", EditText.class);
    target.Q2Check1 = Utils.findRequiredViewAsType(source, R.id.product_review_form_question2_check1, "field 'Q2Check1'", AppCompatCheckBox.class);
    target.Q2Check2 = Utils.findRequiredViewAsType(source, R.id.product_review_form_question2_check2, "field 'Q2Check2'", AppCompatCheckBox.class);
    target.Q2Check3 = Utils.findRequiredViewAsType(source, R.id.product_review_form_question2_check3, "field 'Q2Check3'", AppCompatCheckBox.class);
    target.Q2CommentLayout = Utils.findRequiredViewAsType(source, R.id.product_review_form_Q2_comment_layout, "field 'Q2CommentLayout'", LinearLayout.class);
    target.Q2Spinner = Utils.findRequiredViewAsType(source, R.id.product_review_form_Q2_spinner, "field 'Q2Spinner'", Spinner.class);
    target.Q3Check1 = Utils.findRequiredViewAsType(source, R.id.product_review_form_question3_check1, "field 'Q3Check1'", AppCompatCheckBox.class);
    target.Q3Check2 = Utils.findRequiredViewAsType(source, R.id.product_review_form_question3_check2, "field 'Q3Check2'", AppCompatCheckBox.class);
    target.Q3Check3 = Utils.findRequiredViewAsType(source, R.id.product_review_form_question3_check3, "field 'Q3Check3'", AppCompatCheckBox.class);
    target.Q4Check1 = Utils.findRequiredViewAsType(source, R.id.product_review_form_question4_check1, "field 'Q4Check1'", AppCompatCheckBox.class);
    target.Q4Check2 = Utils.findRequiredViewAsType(source, R.id.product_review_form_question4_check2, "field 'Q4Check2'", AppCompatCheckBox.class);
    target.Q4Check3 = Utils.findRequiredViewAsType(source, R.id.product_review_form_question4_check3, "field 'Q4Check3'", AppCompatCheckBox.class);
    target.Q5Check1 = Utils.findRequiredViewAsType(source, R.id.product_review_form_question5_check1, "field 'Q5Check1'", AppCompatCheckBox.class);
    target.Q5Check2 = Utils.findRequiredViewAsType(source, R.id.product_review_form_question5_check2, "field 'Q5Check2'", AppCompatCheckBox.class);
    target.Q5Check3 = Utils.findRequiredViewAsType(source, R.id.product_review_form_question5_check3, "field 'Q5Check3'", AppCompatCheckBox.class);
    target.Q5Check4 = Utils.findRequiredViewAsType(source, R.id.product_review_form_question5_check4, "field 'Q5Check4'", AppCompatCheckBox.class);
    // Looked up so that a missing view still fails here, but not kept on the fragment
    LinearLayout q5CommentLayout = Utils.findRequiredViewAsType(source, R.id.product_review_form_Q5_comment_layout, "field 'Q5CommentLayout'", LinearLayout.class);
    EditText q5CommentET = Utils.findRequiredViewAsType(source, R.id.product_review_form_Q5_comment_ET, "field 'Q5CommentET'", EditText.class);
    target.UserCommentET = Utils.findRequiredViewAsType(source, R.id.product_review_form_user_comment_ET, "field 'UserCommentET'", EditText.class);
    target.Q6Check1 = Utils.findRequiredViewAsType(source, R.id.product_review_form_question6_check1, "field 'Q6Check1'", AppCompatCheckBox.class);
    target.Q6Check2 = Utils.findRequiredViewAsType(source, R.id.product_review_form_question6_check2, "field 'Q6Check2'", AppCompatCheckBox.class);
    // The fragment has no Q6 comment fields either, so this layout and text field must exist but
    // are dropped when the constructor returns.
    LinearLayout q6CommentLayout = Utils.findRequiredViewAsType(source, R.id.product_review_form_Q6_comment_layout, "field 'Q6CommentLayout'", LinearLayout.class);
    EditText q6CommentET = Utils.findRequiredViewAsType(source, R.id.product_review_form_Q6_comment_ET, "field 'Q6CommentET'", EditText.class);
    // The submit button is looked up last, so a layout without it fails only after every other
    // field has been assigned.
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.product_review_form_submit_btn, "field 'mSubmitBtn'", Button.class);
  }

  /**
   * Does nothing, so the fragment's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
