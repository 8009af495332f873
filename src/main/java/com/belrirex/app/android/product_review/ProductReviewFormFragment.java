/*
 * Shows a product review form: it inflates the layout, binds its views, reads order identifiers
 * from the fragment arguments, and wires up a date picker plus one listener object per answer
 * check box. Each listener object is given this fragment. The submit handler later reads the
 * public answer strings, so whatever sets them before submit decides whether the form is accepted.
 * When all six answers are present, submit disables the button and copies the identifiers,
 * answers, spinner choices, typed comment and a derived rating into a ReviewData; otherwise it
 * shows a toast.
 */
package com.belrirex.app.android.product_review;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;

import app.network.api.CustomerInfoApi;
import app.remote.model.ReviewData;
import app.data.RetrofitSingleton;
import app.review.form.ReviewQ3Option2Listener;
import app.review.form.ReviewQ3Option3Listener;
import app.review.form.ReviewQ4Option1Listener;
import app.review.form.ReviewQ4Option2Listener;
import app.review.form.ReviewQ4Option3Listener;
import app.review.form.ReviewQ5Option1Listener;
import app.review.form.ReviewQ5Option2Listener;
import app.review.form.ReviewQ5Option3Listener;
import app.review.form.ReviewQ5Option4Listener;
import app.review.form.ReviewQ6Option1Listener;
import app.review.form.ReviewQ6Option2Listener;
import app.review.form.ReviewDatePickerListener;
import app.review.form.ReviewQ1Option1Listener;
import app.review.form.ReviewQ1Option2Listener;
import app.review.form.ReviewQ2Option1Listener;
import app.review.form.ReviewQ2Option2Listener;
import app.review.form.ReviewQ2Option3Listener;
import app.review.form.ReviewQ3Option1Listener;

import retrofit2.Retrofit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The lifecycle order matters: onCreate turns on the options menu, onCreateView inflates the
 * layout, and onViewCreated binds the views and sets every other field. Until onViewCreated has
 * run, the fields below hold only Java defaults, except DEFAULT_VALUE.
 */
public class ProductReviewFormFragment extends Fragment {

    /**
     * Fallback for the businessModel argument. With 0, neither status branch in the submit handler
     * matches, so status and comments are left unset.
     */
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.product_review_form_toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.product_review_form_date_button)
    public Button mDatePickerBtn;
    @BindView(R.id.product_review_form_submit_btn)
    public Button mSubmitBtn;
    @BindView(R.id.product_review_form_question1_check1)
    public AppCompatCheckBox Q1Check1;
    @BindView(R.id.product_review_form_question1_check2)
    public AppCompatCheckBox Q1Check2;
    @BindView(R.id.product_review_form_Q1_comment_layout)
    public LinearLayout Q1CommentLayout;
    @BindView(R.id.product_review_form_Q1_spinner)
    public Spinner Q1Spinner;
    @BindView(R.id.product_review_form_Q1_comment_ET)
    public EditText Q1CommentET;
    @BindView(R.id.product_review_form_question2_check1)
    public AppCompatCheckBox Q2Check1;
    @BindView(R.id.product_review_form_question2_check2)
    public AppCompatCheckBox Q2Check2;
    @BindView(R.id.product_review_form_question2_check3)
    public AppCompatCheckBox Q2Check3;
    @BindView(R.id.product_review_form_Q2_comment_layout)
    public LinearLayout Q2CommentLayout;
    @BindView(R.id.product_review_form_Q2_spinner)
    public Spinner Q2Spinner;
    @BindView(R.id.product_review_form_question3_check1)
    public AppCompatCheckBox Q3Check1;
    @BindView(R.id.product_review_form_question3_check2)
    public AppCompatCheckBox Q3Check2;
    @BindView(R.id.product_review_form_question3_check3)
    public AppCompatCheckBox Q3Check3;
    @BindView(R.id.product_review_form_question4_check1)
    public AppCompatCheckBox Q4Check1;
    @BindView(R.id.product_review_form_question4_check2)
    public AppCompatCheckBox Q4Check2;
    @BindView(R.id.product_review_form_question4_check3)
    public AppCompatCheckBox Q4Check3;
    @BindView(R.id.product_review_form_question5_check1)
    public AppCompatCheckBox Q5Check1;
    @BindView(R.id.product_review_form_question5_check2)
    public AppCompatCheckBox Q5Check2;
    @BindView(R.id.product_review_form_question5_check3)
    public AppCompatCheckBox Q5Check3;
    @BindView(R.id.product_review_form_question5_check4)
    public AppCompatCheckBox Q5Check4;
    @BindView(R.id.product_review_form_user_comment_ET)
    public EditText UserCommentET;
    @BindView(R.id.product_review_form_question6_check1)
    public AppCompatCheckBox Q6Check1;
    @BindView(R.id.product_review_form_question6_check2)
    public AppCompatCheckBox Q6Check2;

    /**
     * Holds the Q2 spinner text recorded on submit when overAllExperience is "No", and "-1"
     * otherwise.
     */
    public String badExperienceReason;
    /**
     * The delivered date in yyyy-MM-dd form. It starts as the date on which the view was created.
     */
    public String deliveredDate;
    public int dealId;
    public int couponId;
    public int customerId;
    /**
     * Lower bound for the date picker. onDateButtonClick expects the pattern MM/dd/yyyy hh:mm:ss
     * a, which is a 12-hour time with an AM/PM marker.
     */
    public String confirmDate;
    /**
     * productQuality and the five answer fields after badProductQualityComment must all be
     * non-null before submit builds a ReviewData.
     */
    public String productQuality;
    public String badProductQualityComment;
    public String overAllExperience;
    public String priceQuality;
    public String deliveryService;
    public String crmService;
    public String furtherShopping;

    public int businessModel;
    public String referrerMobile;

    /**
     * Holds the moment captured in onViewCreated. It seeds the picker's initial day and also sets
     * its maximum date.
     */
    public Calendar calendar;
    public CustomerInfoApi apiService;
    public Retrofit apiFactory;
    public SimpleDateFormat dateFormat;


    public ProductReviewFormFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_product_review_form, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fills every @BindView field from this view, so none of the view fields may be used
        // before this call.
        ButterKnife.bind(this, view);
        ((HomeActivity) getActivity()).setSupportActionBar(mToolbar);
        ActionBar actionBar = ((HomeActivity) getActivity()).getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);


        // With no arguments bundle, the ids stay 0 and referrerMobile and confirmDate stay null.
        // Inside a bundle, a missing int key also reads as 0 and a missing string key as null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            dealId = bundle.getInt("dealID");
            couponId = bundle.getInt("couponID");
            customerId = bundle.getInt("customerID");
            referrerMobile = bundle.getString("referrerMobile");
            confirmDate = bundle.getString("confirmDate");
            businessModel = bundle.getInt("businessModel", DEFAULT_VALUE);
        }

        apiFactory = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        apiService = apiFactory.create(CustomerInfoApi.class);
        // Locale.US keeps the digits ASCII whatever the device locale. The stored string therefore
        // always has a four-digit year followed by a two-digit month and day.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        calendar = Calendar.getInstance();
        // Submitting without opening the picker sends the date on which the view was created.
        deliveredDate = dateFormat.format(calendar.getTime());
        mDatePickerBtn.setText(deliveredDate);

        mDatePickerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDateButtonClick();
            }
        });

        // The submit handler sees these listeners only through the answer string fields on this
        // fragment.
        Q1Check1.setOnCheckedChangeListener(new ReviewQ1Option1Listener(this));
        Q1Check2.setOnCheckedChangeListener(new ReviewQ1Option2Listener(this));
        Q2Check1.setOnCheckedChangeListener(new ReviewQ2Option1Listener(this));
        Q2Check2.setOnCheckedChangeListener(new ReviewQ2Option2Listener(this));
        Q2Check3.setOnCheckedChangeListener(new ReviewQ2Option3Listener(this));
        Q3Check1.setOnCheckedChangeListener(new ReviewQ3Option1Listener(this));
        Q3Check2.setOnCheckedChangeListener(new ReviewQ3Option2Listener(this));
        Q3Check3.setOnCheckedChangeListener(new ReviewQ3Option3Listener(this));
        Q4Check1.setOnCheckedChangeListener(new ReviewQ4Option1Listener(this));
        Q4Check2.setOnCheckedChangeListener(new ReviewQ4Option2Listener(this));
        Q4Check3.setOnCheckedChangeListener(new ReviewQ4Option3Listener(this));
        Q5Check1.setOnCheckedChangeListener(new ReviewQ5Option1Listener(this));
        Q5Check2.setOnCheckedChangeListener(new ReviewQ5Option2Listener(this));
        Q5Check3.setOnCheckedChangeListener(new ReviewQ5Option3Listener(this));
        Q5Check4.setOnCheckedChangeListener(new ReviewQ5Option4Listener(this));
        Q6Check1.setOnCheckedChangeListener(new ReviewQ6Option1Listener(this));
        Q6Check2.setOnCheckedChangeListener(new ReviewQ6Option2Listener(this));

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Validation is only a null check, so an empty string passes. If any answer is
                // null, only the toast in the else branch runs.
                if (productQuality != null && overAllExperience != null
                        && priceQuality != null && deliveryService != null
                        && crmService != null && furtherShopping != null) {
                    // The button is disabled before the payload is built, so repeated taps cannot
                    // run this block again.
                    mSubmitBtn.setEnabled(false);
                    ReviewData reviewData = new ReviewData();
                    reviewData.setCouponId(couponId);
                    reviewData.setDealId(dealId);
                    reviewData.setCustomerId(customerId);
                    // Only business models 1 and 2 set a status and a fixed escaped comment. Any
                    // other value, including the default 0, leaves both unset.
                    if (businessModel == 1) {
                        reviewData.setStatus("10");
                        reviewData.setComments("N'\u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7 -\u0995\u09be\u09b8\u09cd\u099f\u09ae\u09be\u09b0'");

                    } else if (businessModel == 2) {
                        reviewData.setStatus("9");
                        reviewData.setComments("N'\u0995\u09c1\u09b0\u09bf\u09df\u09be\u09b0 \u09aa\u09a3\u09cd\u09af\u099f\u09bf \u0995\u09be\u09b8\u09cd\u099f\u09ae\u09be\u09b0\u0995\u09c7 \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u0995\u09b0\u09c7\u099b\u09c7 -\u0995\u09be\u09b8\u09cd\u099f\u09ae\u09be\u09b0'");

                    }

                    reviewData.setDeliveredDate(deliveredDate);
                    reviewData.setProductQuality(productQuality);

                    // "-1" is the placeholder for "no value" used for every optional field below.
                    reviewData.setProductQltyComment("-1");
                    // A "No" answer records the text of the Q1 spinner's selected item; any other
                    // answer records "-1". The result is also kept in the field.
                    if (productQuality.equals("No")) {
                        badProductQualityComment = Q1Spinner.getSelectedItem().toString();
                        reviewData.setBadProductQualityComment(badProductQualityComment);
                    } else {
                        badProductQualityComment = "-1";
                        reviewData.setBadProductQualityComment(badProductQualityComment);

                    }

                    reviewData.setOverAllExperience(overAllExperience);
                    // The same rule applies to overall experience: "No" takes the Q2 spinner text,
                    // and anything else takes "-1".
                    if (overAllExperience.equals("No")) {
                        badExperienceReason = Q2Spinner.getSelectedItem().toString();
                        reviewData.setBadExperienceReason(badExperienceReason);
                    } else {
                        badExperienceReason = "-1";
                        reviewData.setBadExperienceReason(badExperienceReason);

                    }

                    reviewData.setPriceQuality(priceQuality);
                    reviewData.setPriceComment("-1");
                    reviewData.setDeliveryService(deliveryService);
                    reviewData.setCrmService(crmService);
                    // Non-empty text is wrapped as N'...', so typed good becomes N'good'. Empty
                    // text becomes "-1".
                    String feedback = UserCommentET.getText().toString();
                    if (feedback != null && !TextUtils.isEmpty(feedback)) {
                        reviewData.setCustomerFeedback("N'" + feedback + "'");
                    } else {
                        feedback = "-1";
                        reviewData.setCustomerFeedback(feedback);
                    }

                    reviewData.setFurtherShopping(furtherShopping);

                    // The rating comes from the first two answers: Yes with VYes or Yes gives 5,
                    // Yes with No gives 4, No with VYes or Yes gives 2, and any other pair, such
                    // as No with No, keeps 0.
                    int ratingPoint = 0;

                    if ((productQuality.equals("Yes") && overAllExperience.equals("VYes")) ||
                            (productQuality.equals("Yes") && overAllExperience.equals("Yes"))) {
                        ratingPoint = 5;
                    } else if (productQuality.equals("Yes") && overAllExperience.equals("No")) {
                        ratingPoint = 4;
                    } else if ((productQuality.equals("No") && overAllExperience.equals("VYes")) ||
                            (productQuality.equals("No") && overAllExperience.equals("Yes"))) {
                        ratingPoint = 2;
                    }
                    reviewData.setRatingValue(ratingPoint);
                    reviewData.setCustomerComment("-1");
                    reviewData.setFeedbackFrom("CustomerApp");
                    reviewData.setCommentedBy(String.valueOf(customerId));
                    reviewData.setCustomerQuery("");
                    // The token is the int sum of the three ids turned into text: coupon 10,
                    // customer 20 and deal 30 give "60". A sum past Integer.MAX_VALUE wraps to a
                    // negative number before conversion.
                    reviewData.setOrderToken(String.valueOf(couponId + customerId + dealId));
                    reviewData.setReferrerMobile(referrerMobile);

                } else {
                    Toast.makeText(getActivity(), "\u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f\u09c7\u09b0 \u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a3 \u09b0\u09bf\u09ad\u09bf\u0989 \u09a6\u09bf\u09a8", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Opens a picker starting at calendar's day. Calendar.MONTH is zero-based and DatePickerDialog
     * also takes a zero-based month, so the value is passed unchanged.
     */
    private void onDateButtonClick() {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                new ReviewDatePickerListener(this), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // The minimum is set only when confirmDate parses with this pattern. On ParseException the
        // stack trace is printed and no lower bound is applied.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
            Date date = sdf.parse(confirmDate);
            dialog.getDatePicker().setMinDate(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // In the shown code, calendar is assigned only in onViewCreated, so days after the view
        // was created cannot be picked.
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();

    }

    /**
     * setHasOptionsMenu(true) is what makes onCreateOptionsMenu below get called for this
     * fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Nothing is inflated here, so the menu must already hold both ids. findItem returns null for
     * a missing id, and setVisible would then throw.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.findItem(R.id.wishlistSeletedItem).setVisible(false);
        menu.findItem(R.id.action_settings).setVisible(false);
    }
}
