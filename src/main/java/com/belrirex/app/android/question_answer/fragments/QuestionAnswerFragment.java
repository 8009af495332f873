/*
 * Shows the questions asked about one deal and lets the user post a new one. onCreateView binds
 * the layout views, gathers the device, Firebase and user ids, builds the Retrofit question
 * service and reads the fragment arguments. If the arguments ask for it, it posts the question
 * text they carry at once, behind a blocking dialog. It then requests the first page of 20
 * questions through loadQuestions, whose QuestionListCallback fills the header views, the cached
 * deal fields and questionList and installs the adapter. Scrolling the NestedScrollView to its
 * bottom requests the next page, and a successful post reloads the first page.
 */
package com.belrirex.app.android.question_answer.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import app.data.RetrofitSingleton;
import app.network.api.QuestionAnswerApi;
import app.remote.model.QuestionInformation;
import app.remote.model.QuestionRequest;
import app.remote.model.QuestionResponse;
import app.qa.adapters.QuestionAdapter;
import app.questionanswer.callbacks.SubmitQuestionClickListener;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.Callback;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Most fields are public because QuestionListCallback, QuestionItemClickListener and the
 * ButterKnife binding class read or write them directly.
 */
public class QuestionAnswerFragment extends Fragment {
        public boolean showPostQuestion = false;
        public boolean isHome = true;
        public static final int INITIAL_OFFSET = 0;

        /**
         * The fully qualified class name is used as the tag, so no other fragment class shares it.
         */
        public static String getFragmentTag() {
                return QuestionAnswerFragment.class.getName();
        }

        /**
         * Only the deal id goes into the arguments, but onCreateView also reads isHome and the
         * post flag from the same bundle. Bundle.getBoolean returns false for absent keys, so a
         * fragment made here ends up with isHome false and never posts on creation.
         */
        public static QuestionAnswerFragment newInstance(int dealId) {
                QuestionAnswerFragment fragment = new QuestionAnswerFragment();
                Bundle args = new Bundle();
                args.putInt("dealid", dealId);
                fragment.setArguments(args);
                return fragment;
        }

        public int pageLimit;
        @BindView(R.id.question_nestedScrollView)
        public NestedScrollView mNestedView;
        @BindView(R.id.product_image)
        public ImageView mProductImage;
        @BindView(R.id.post_question)
        public ImageView mPostQsBtn;
        @BindView(R.id.htab_toolbar)
        public Toolbar mToolbar;
        @BindView(R.id.edit_query)
        public EditText mPostQsEt;
        @BindView(R.id.total_question)
        public TextView mTotalQus;
        @BindView(R.id.merchant_name_tv)
        public TextView mMerchantName;
        @BindView(R.id.deal_question_recycler_layout)
        public RelativeLayout mQuestionListLayout;
        @BindView(R.id.product_title_tv)
        public TextView mProductTitle;
        @BindView(R.id.qsn_ans_recyler)
        public RecyclerView mRecyclerView;
        @BindView(R.id.questionProgressbar)
        public ProgressBar quesProgressBar;
        public QuestionAdapter adapter;
        public QuestionAnswerApi apiService;
        public int dealId;
        /**
         * Holds the questions shown by the adapter. QuestionListCallback clears and refills it,
         * QuestionItemClickListener indexes it by adapter position, and its size is the offset for
         * the next page.
         */
        public List<QuestionInformation> questionList;
        public LinearLayoutManager layoutManager;
        public int firstVisibleItemPosition, visibleItemCount, totalItemCount;
        /**
         * Total reported by the server for the deal; while it exceeds questionList.size(), the
         * scroll listener keeps asking for more.
         */
        public int totalQuestionCount;
        /**
         * Cached by QuestionListCallback from the deal information and handed on to AnswerFragment
         * when a question is tapped.
         */
        public String productImageUrl, dealTitle, merchantName;
        public String deviceId, appIdValue, userIdText, firebaseToken, firebaseId;
        public String appIdKey = "appId";
        public String deviceIdKey = "deviceId";
        public String firebaseIdKey = "firebaseId";
        public String cusIdKey = "cusId";
        /**
         * Sent with every request and also used by the list callback to decide which inactive
         * questions to keep.
         */
        public int userId;
        public AppPrefs sessionManager;
        public Retrofit retrofit;
        public Bundle arguments;
        public String postQuestionText;
        /**
         * Created lazily by showProgressDialog and dismissed by both postQuestion callbacks.
         */
        public ProgressDialog progressDialog;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View view = inflater.inflate(R.layout.fragment_question_answer_new, container, false);
                ButterKnife.bind(this, view);

                // Clearing FLAG_LAYOUT_NO_LIMITS keeps this screen's layout inside the system
                // bars; the try catches the exception raised when no activity is attached.
                try {
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                } catch (Exception e) {
                        e.printStackTrace();
                }

                sessionManager = new AppPrefs(getActivity());
                deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                appIdValue = "YOUR_APP_ID";

                // getToken can return null before Firebase has issued a token, so the id is
                // derived only when a token exists.
                firebaseToken = FirebaseInstanceId.getInstance().getToken();
                if (firebaseToken != null) {
                        firebaseId = firebaseToken.replaceAll(":", "=");
                        firebaseIdKey.concat(firebaseId);
                }

                // The user id is read from stored preferences under userIdKey, logged, and also
                // kept as text.
                HashMap<String,  Integer> id = sessionManager.getUserAndDistrictIds();
                userId = id.get("userIdKey");
                Log.d("QuestionAnswerFragment", "onCreateView: " + userId);
                userIdText = String.valueOf(id.get("userIdKey"));

                appIdKey.concat(appIdValue);
                deviceIdKey.concat(deviceId);
                cusIdKey.concat(userIdText);
                questionList = new ArrayList<>();

                // Retrofit instance obtained for the apiBase name, from which the
                // QuestionAnswerApi proxy is generated.
                retrofit = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
                apiService = retrofit.create(QuestionAnswerApi.class);

                 arguments = getArguments();
                 if (arguments != null) {
                         dealId = arguments.getInt("dealid");
                         isHome = arguments.getBoolean("isHome");
                         // The post flag is read under the key "true" and the text under
                         // POST_QUESTION; when the flag is set, the insert request is enqueued
                         // before the first list request.
                         showPostQuestion = arguments.getBoolean("true");
                         postQuestionText = arguments.getString("POST_QUESTION");
                         if (showPostQuestion) {
                                 postQuestion();
                                 // The dialog is shown right after enqueueing. Retrofit delivers
                                 // Android callbacks on the main thread, so the response is
                                 // handled only after this show returns.
                                 showProgressDialog();
                         }
                 }

                ((HomeActivity) getActivity()).setSupportActionBar(mToolbar);

                // The host must be a HomeActivity; the toolbar installed just above becomes its
                // action bar, with an Up arrow and no title.
                ActionBar actionBar = ((HomeActivity) getActivity()).getSupportActionBar();
                if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                        actionBar.setTitle(null);
                }

                getActivity();
                // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed. The manager is
                // created here but attached to the RecyclerView only by QuestionListCallback, and
                // the scroll listener reads it.
                layoutManager = new LinearLayoutManager(getActivity(), 1, false);
                // Requests the first page: offset 0, 20 items.
                loadQuestions(dealId);


                mPostQsBtn.setOnClickListener(new SubmitQuestionClickListener(this));
                mNestedView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                // load the next page once scrolled down to the bottom
                                if (v.getChildAt(v.getChildCount() - 1) != null) {
                                        // The last child's height minus the viewport height is the
                                        // largest possible scrollY. For a 2000px child and an
                                        // 800px viewport, a downward scroll reaching 1200 passes
                                        // this test, while upward scrolls never do.
                                        if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                                                scrollY > oldScrollY) {

                                                // firstVisibleItemPosition receives the number of
                                                // attached children and visibleItemCount the first
                                                // visible position; the check below adds them and
                                                // compares the sum with the adapter's item count.
                                                firstVisibleItemPosition = layoutManager.getChildCount();
                                                totalItemCount = layoutManager.getItemCount();
                                                visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                                                // Paging stops once questionList holds as many
                                                // entries as the server total.
                                                if (totalQuestionCount > questionList.size()) {
                                                        if ((firstVisibleItemPosition + visibleItemCount) >= totalItemCount) {
                                                                quesProgressBar.setVisibility(View.VISIBLE);
                                                                // The offset equals the number of items already
                                                                // held: with 20 loaded and a total of 45, the
                                                                // request asks for 20 items starting at 20.
                                                                int offset = questionList.size(); // it start from 0


                                                                // This page goes to the QuestionListCallback from
                                                                // app.questionanswer.callbacks, which takes only the
                                                                // fragment, not to the class of that name in this
                                                                // package.
                                                                apiService.getDealQuestions(dealId, userId, offset, 20)
                                                                        .enqueue(new app.questionanswer.callbacks.QuestionListCallback(QuestionAnswerFragment.this));

                                                        }
                                                }
                                        }
                                }
                        }
                });
                return view;
        }

        /**
         * A userId of -1 is sent as 0. The request uses the field dealId, while the parameter goes
         * only to the callback, which later hands it to the item click listener. The offset is 0
         * and the limit 20, so each call refetches the first page.
         */
        public final void loadQuestions(int dealId) {
                if (userId == -1) {
                        userId = 0;
                }

                apiService.getDealQuestions(this.dealId, userId, 0, 20)
                        .enqueue(new QuestionListCallback(this, dealId));
        }

        /**
         * Sends postQuestionText with the user and deal ids and the platform tag "android";
         * onCreateView sets the text from the arguments before calling this.
         */
        public final void postQuestion() {

                Log.d("activitsdsdsd", "postQuestionAgain: " + postQuestionText + " " + userId + " " + dealId);

                apiService.insertQuestion(new QuestionRequest(postQuestionText, userId, dealId, "android")).enqueue(new Callback<QuestionResponse>() {
                        @Override
                        public void onResponse(Call<QuestionResponse> call, Response<QuestionResponse> response) {

                                // Dismissed first, so the dialog closes whatever the response
                                // holds.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                }

                                if (response.isSuccessful() && response.body() != null) {
                                        // A question id above 0 means the question was stored: the
                                        // input is cleared and the first page is refetched. An id
                                        // of 0 or less only closes the dialog.
                                        if (response.body().getQuestionId() > 0) {
                                                try {

                                                        mPostQsEt.getText().clear();
                                                        loadQuestions(dealId);

                                                        if (progressDialog != null && progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                        }

                                                        // Confirmation toast. Exceptions in this block, for
                                                        // example from a detached fragment, are only
                                                        // printed.
                                                        Toast.makeText(getActivity(), "আপনার প্রশ্নটি গ্রহন হয়েছে।", Toast.LENGTH_SHORT).show();
                                                        Log.e("getPointsssQ", String.valueOf(response.body().getPoint()));
                                                } catch (Exception e) {
                                                        e.printStackTrace();
                                                }

                                        }
                                } else if (getActivity() != null) {
                                        // Reached on an unsuccessful HTTP status or an empty body;
                                        // the toast is skipped once the fragment is no longer
                                        // attached.
                                        Toast.makeText(getActivity(), R.string.api_connect_error, Toast.LENGTH_SHORT).show();
                                }

                        }

                        @Override
                        public void onFailure(Call<QuestionResponse> call, Throwable t) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                }
                                // Network or conversion failure: the connection message is shown
                                // only while the fragment is attached.
                                if (getActivity() != null) {
                                        Toast.makeText(getActivity(), R.string.ping_connect, Toast.LENGTH_SHORT).show();
                                }
                        }
                });
        }

        /**
         * One dialog is reused across calls. setCancelable(false) stops Back from closing it, so
         * only the postQuestion callbacks dismiss it.
         */
        public final void showProgressDialog() {
                if (progressDialog == null) {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setMessage(getString(R.string.loading_checkorder_process));
                        progressDialog.setIndeterminate(true);
                }
                progressDialog.show();
                progressDialog.setCancelable(false);
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
                // findItem returns null for ids missing from the menu, so the host's menu must
                // already hold all three items.
                menu.findItem(R.id.searchIconForToolbar).setVisible(false);
                menu.findItem(R.id.wishlistSeletedItem).setVisible(true);
                menu.findItem(R.id.cartaddItem).setVisible(true);
        }

        @Override
        public void onDestroyView() {
                super.onDestroyView();
                try {
                        // Hides the keyboard on leaving. getCurrentFocus is null when no view has
                        // focus; that exception, like one from a detached activity, is caught and
                        // printed.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

}
