/*
 * Shows one question with its answers and the product it belongs to, loading answers from the
 * question-answer API in pages of 20. newInstance copies the question, product and check-order
 * values into public fields, and onCreateView reads them once the layout is bound. onCreateView
 * may first post an answer request, then sets up the toolbar, the question and product header, and
 * requests the first answer page. A scroll listener on the NestedScrollView then requests later
 * pages, each starting at the current size of answers, while totalAnswerCount is greater than that
 * size. Each request's callback is handed this fragment.
 */
package com.belrirex.app.android.question_answer.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.checkout.web.HomeMainFragment;
import app.data.RetrofitSingleton;
import app.network.api.QuestionAnswerApi;
import app.remote.model.Answer;
import app.remote.model.AnswerRequest;
import app.qa.adapters.AnswerAdapter;
import app.questionanswer.callbacks.AnswerAppendCallback;
import app.questionanswer.callbacks.AnswerListCallback;
import app.questionanswer.callbacks.AnswerPostCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public class AnswerFragment extends Fragment implements View.OnClickListener{

    @BindView(R.id.ansToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.answerRecyler)
    public RecyclerView mAnswerRecyclerview;
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;

    @BindView(R.id.deal_answer_count_tv)
    public TextView mTotalAnswerCountTV;

    @BindView(R.id.deal_answer_count_layout)
    public LinearLayout mAnswerCountLayout;

    @BindView(R.id.deal_answer_question_ET)
    public TextView mQuestionTV;

    @BindView(R.id.answer_nestedScrollView)
    public NestedScrollView mScrollView;

    @BindView(R.id.deal_answer_product_image)
    public ImageView productIV;

    @BindView(R.id.product_title_tv)
    public TextView mProductTitle;

    @BindView(R.id.merchant_name_tv)
    public TextView mMerchantTitleTV;

    /**
     * Lays out the recycler and is also read by the scroll listener to decide when to fetch the
     * next page.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Answers loaded so far; its size is the offset of the next page request and is compared with
     * totalAnswerCount.
     */
    public List<Answer> answers;
    public Retrofit retrofit;
    /**
     * Starts at 0, so scrolling requests no further page until this is set above answers.size().
     */
    public int totalAnswerCount = 0;
    /**
     * Filled on each bottom-reaching scroll, in this order: layoutManager child count, total item
     * count and first visible position.
     */
    public int firstVisibleItem, lastVisibleItem, lastCompletelyVisibleItem;

    //declaring api for integration
    public QuestionAnswerApi answerApi;

    public String userId;
    public String appIdKey = "appId";
    public String deviceIdKey = "deviceId";
    public String firebaseIdKey = "firebaseId";
    public String cusIdKey = "cusId";

    public String appName;
    public String androidId;
    public String firebaseToken;
    public String encodedFirebaseToken;

    public AppPrefs sessionManager;

    /**
     * Sets public fields directly instead of using a Bundle. fromCheckOrder must not be null,
     * because it is unboxed. questionId, productImageUrl and merchantName are not set here, so
     * they keep their defaults unless assigned elsewhere.
     */
    public static AnswerFragment newInstance(Boolean fromCheckOrder, int checkOrderId, String questionRef, String questionText, int productId, String productName){
        AnswerFragment answerFragment = new AnswerFragment();
        // the flag is unboxed and copied as given; the fields are set either way
        fromCheckOrder.booleanValue();
        answerFragment.fromCheckOrder = fromCheckOrder;
        answerFragment.checkOrderId = checkOrderId;
        answerFragment.questionRef = questionRef;
        answerFragment.questionText = questionText;
        answerFragment.productId = productId;
        answerFragment.productTitle = productName;

        return answerFragment;
    }
    public int questionId;
    public String questionText;
    public String questionRef;
    public int productId;
    public String productTitle;
    public int checkOrderId;
    public String productImageUrl;
    public String merchantName;

    public ProgressDialog progressDialog;
    public AnswerAdapter answerStore;
    /**
     * Unboxed in onCreateView, so it must hold a value there.
     */
    public Boolean fromCheckOrder = false;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 400 with RESULT_OK is handled, by refreshing the static point counter
        // in HomeMainFragment from the stored configPoint value.
        if (requestCode == 400) {
            if (resultCode == Activity.RESULT_OK) {

                SharedPreferences appPrefs = getContext().getSharedPreferences("AppConfigPref", Activity.MODE_PRIVATE);
                final SharedPreferences.Editor mEditor = appPrefs.edit();
                // A missing value reads as 0. Below 1 hides the counter; otherwise it is shown as
                // formatted text, e.g. 250 becomes PriceFormatter.format(250).
                if (appPrefs.getInt("configPoint" ,0)< 1){
                    HomeMainFragment.pointCounterText.setVisibility(View.GONE);
                } else {
                    HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
                    HomeMainFragment.pointCounterText.setText("" + PriceFormatter.format(appPrefs.getInt("configPoint" ,0)));
                }
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container here; the fragment manager attaches the returned
        // view.
        View v = inflater.inflate(R.layout.fragment_answer_new,
                container, false);
        // Every @BindView field stays null until this call, so it must run before the view setup
        // below.
        ButterKnife.bind(this, v);

        sessionManager = new AppPrefs(getActivity());
        androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        appName = "ajkerdealapp";
        // The token can be null, so it is encoded only when present.
        firebaseToken = FirebaseInstanceId.getInstance().getToken();
        if (firebaseToken != null) {
            // Each colon in the token becomes '=', e.g. "a:b" gives "a=b".
            encodedFirebaseToken = firebaseToken.replaceAll(":", "=");
            firebaseIdKey.concat(encodedFirebaseToken);
        }
        userId = String.valueOf(sessionManager.getUserAndDistrictIds().get("userIdKey"));

        appIdKey.concat(appName);
        deviceIdKey.concat(androidId);
        cusIdKey.concat(userId);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // The recycler's size does not depend on its adapter contents, which lets it skip some
        // layout passes.
        mAnswerRecyclerview.setHasFixedSize(true);
        mAnswerRecyclerview.setLayoutManager(layoutManager);

        answers = new ArrayList<>();
        retrofit = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        answerApi = retrofit.create(QuestionAnswerApi.class);

        if(fromCheckOrder){
            // The answer is posted only when the fragment was opened from a check order with a
            // nonzero id. The request uses questionId and the literal "android".
            if(checkOrderId != 0) {
                AnswerRequest answerRequest = new AnswerRequest(questionText, questionRef, questionId, productId, productTitle, checkOrderId, "android");

                // Runs asynchronously, so the dialog below is shown after the request is queued.
                answerApi.insertAnswer(answerRequest).enqueue(new AnswerPostCallback(this));

                // The dialog is created once and reused if onCreateView runs again for the same
                // instance. The user can dismiss it.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage(getString(R.string.loading_checkorder_process));
                    progressDialog.setIndeterminate(true);
                }
                progressDialog.show();
                progressDialog.setCancelable(true);
            }
        }

        ((HomeActivity)getActivity()).setSupportActionBar(mToolbar);
        // The host activity must be a HomeActivity, or this cast throws ClassCastException.
        androidx.appcompat.app.ActionBar ab = ((HomeActivity)getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            // A null title leaves only the up arrow in the toolbar.
            ab.setTitle(null);
        }

        // The question is shown only for a nonzero questionId and non-empty text, prefixed with
        // six spaces.
        if(questionId != 0) {

            if (questionText != null && !questionText.equals("")) {

                Log.e("AnswerFragmentLog", "onCreateView: " + questionId + " " + questionText);
                mQuestionTV.setText("      " + questionText);
            }
        }

        // Requests the first page, offset 0 and 20 items, whether or not a post was queued above.
        // The two requests can complete in either order.
        answerApi.getAnswers(questionId, 0, 20).enqueue(new AnswerListCallback(this));

        mProductTitle.setText(productTitle);
        mMerchantTitleTV.setText(merchantName);

        // centerCrop scales the image to fill productIV, and the placeholder shows until the image
        // is loaded.
        RequestOptions options = new RequestOptions().placeholder(2131230822).centerCrop();

        Glide.with(getActivity())
                .load(productImageUrl)
                .apply(options)
                .into(productIV);

        // load the next page once the list is scrolled to the bottom
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Skips the check when the scroll view has no child.
            if (view.getChildAt(view.getChildCount() - 1) != null) {
                // The bottom is reached when scrollY is at least the child's height minus the
                // viewport height. For example, content 2000 px tall in an 800 px viewport
                // triggers at scrollY 1200 or more. scrollY > oldScrollY limits this to downward
                // scrolls.
                if (scrollY >= (view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight()) &&
                        scrollY > oldScrollY) {

                    firstVisibleItem = layoutManager.getChildCount();
                    lastVisibleItem = layoutManager.getItemCount();
                    lastCompletelyVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    if (totalAnswerCount > answers.size())
                    {
                        // Example: 20 of 45 answers loaded, 20 children and first visible position
                        // 0 gives 20 + 0 >= 20, so the next page is requested.
                        if (firstVisibleItem + lastCompletelyVisibleItem >= lastVisibleItem)
                        {
                            // New pages continue at the current list size, e.g. offset 20, then
                            // 40. Inside the lambda, this is the fragment, so the append callback
                            // receives it.
                            int start = answers.size();
                            mProgressBar.setVisibility(View.VISIBLE);
                            answerApi.getAnswers(questionId, start, 20)
                                    .enqueue(new AnswerAppendCallback(this));
                        }
                    }
                }
            }
        });


        return v;
    }
    /**
     * Adds no menu items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

        }
    }


    //hide if have any keyboard open
    @Override
    public void onDestroyView() {
        // getActivity() can be null after detach, and getCurrentFocus() returns null when no view
        // has focus. Any exception is caught and printed, so destroying the view is not
        // interrupted.
        super.onDestroyView();
        try {
            InputMethodManager inputManager = (InputMethodManager) getActivity().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
