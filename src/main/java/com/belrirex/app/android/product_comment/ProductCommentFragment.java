/*
 * Shows one deal's comments and lets the user post a new one. onCreateView binds the views, reads
 * the user id from AppPrefs, builds ProductCommentApi through Retrofit and calls loadComments,
 * which fills the deal header and the first 20 comments. Scrolling the NestedScrollView to its
 * bottom requests the next page, using comments.size() as the offset, until totalComments is
 * reached. postComment sends the typed text when the session is logged in; otherwise it opens
 * sign-in with request code 524, and onActivityResult re-reads the user id and calls postComment
 * again. These steps share comments, totalComments, userId and apiService, so apiService must be
 * built before any request runs.
 */
package com.belrirex.app.android.product_comment;

import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNewActivity;
import com.belrirex.app.android.home.HomeActivity;

import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.data.RetrofitSingleton;
import app.network.api.ProductCommentApi;
import app.remote.model.CommentItem;
import app.remote.model.CommentList;
import app.remote.model.CommentPostRequest;
import app.remote.model.ProductCommentDealData;
import app.productcomment.CommentAdapter;
import app.productcomment.CommentsFetchCallback;
import app.productcomment.PostCommentCallback;
import app.productcomment.HideCommentFormListener;
import app.productcomment.ShowCommentFormListener;
import app.search.result.SearchFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

/**
 * A simple {@link Fragment} subclass.
 */
public class ProductCommentFragment extends Fragment {

    /**
     * Backs the adapter and is replaced by the first page's list; its size is also the offset for
     * the next page request.
     */
    public List<CommentItem> comments;
    /**
     * Created only when the first page holds at least one comment, so it stays null for a deal
     * with no comments.
     */
    public CommentAdapter commentAdapter;
    public static final int initialPage = 0;

    /**
     * Set only through newInstance and sent with every comment fetch and post.
     */
    public int dealId;
    /**
     * Server-side comment count from the first load; paging stops once comments.size() reaches it,
     * and while it is 0 no page is requested.
     */
    public int totalComments;

    /**
     * Recomputed at each bottom-of-scroll event: firstVisibleItem takes the child count and
     * visibleItemCount the first visible position, and their sum is compared with totalItemCount.
     */
    public int firstVisibleItem, totalItemCount, visibleItemCount;
    public LinearLayoutManager layoutManager;
    /**
     * Prefilled into the comment box in onCreateView; null leaves the box empty.
     */
    public String commentText=null;

    public AppPrefs session;
    /**
     * Read from the session in onCreateView and read again after sign-in, because a user who was
     * logged out had no useful id before that.
     */
    public int userId;
    public Retrofit retrofit;
    /**
     * Built in onCreateView, so loadComments and postComment must not run before the view is
     * created.
     */
    public ProductCommentApi apiService;
    @BindView(R.id.product_comment_toolbar) public Toolbar mToolbar;
    @BindView(R.id.product_comment_search_btn_voice) public ImageView mSearchVoiceIV;
    @BindView(R.id.product_comment_search_button) public LinearLayout mSearchButton;
    @BindView(R.id.product_comment_product_image) public ImageView mProductImage;
    @BindView(R.id.product_comment_product_title_tv) public TextView mProductTitle;
    @BindView(R.id.product_comment_merchant_name_tv) public TextView mMerchantName;
    @BindView(R.id.product_comment_box_ET) public EditText mCommentBoxEt;
    @BindView(R.id.product_comment_post_comment) public Button mPostCmtBtn;
    @BindView(R.id.product_comment_total_comments) public TextView mTotalComments;
    @BindView(R.id.product_comment_empty_view) public TextView emptyView;
    @BindView(R.id.product_comment_recylerview) public RecyclerView mRecyclerView;
    @BindView(R.id.product_comment_recycler_layout) public RelativeLayout mRecyclerViewLayout;
    @BindView(R.id.product_comment_Progressbar) public ProgressBar commentProgressBar;
    @BindView(R.id.product_comment_loading_progressbar) public ProgressBar loadingProgressBar;
    @BindView(R.id.product_comment_nestedScrollView) public NestedScrollView mNestedScrollView;


    /**
     * The framework re-creates fragments through this constructor; newInstance stores plain fields
     * rather than arguments, so those values are not carried across such re-creation.
     */
    public ProductCommentFragment() {
        // Required empty public constructor
    }

    /**
     * Must be used before the fragment is shown, since onCreateView reads dealId and commentText.
     */
    public static ProductCommentFragment newInstance(int dealId, String commentBoxText, boolean searchIconClicked){
        ProductCommentFragment commentFragment = new ProductCommentFragment();
        commentFragment.dealId = dealId;
        commentFragment.commentText = commentBoxText;

        return commentFragment;
    }

    /**
     * Adds a SearchFragment into containerHome on top of what it holds and pushes the transaction
     * under the same tag, so Back pops it; nothing happens when the fragment is not attached to an
     * activity.
     */
    public static void replaceWithFragment(ProductCommentFragment commentFragment, boolean searchIconClicked) {
        if (commentFragment.getActivity() != null) {
            SearchFragment searchFragment = SearchFragment.newInstance(searchIconClicked);
            String fragmentTag = SearchFragment.getClassName();
            FragmentManager fragmentManager = commentFragment.getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.containerHome, searchFragment, fragmentTag);
            fragmentTransaction.addToBackStack(fragmentTag);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the sign-in screen started by postComment retries the
        // post; the text is still in the box because postComment clears it only when it sends.
        if(resultCode == Activity.RESULT_OK) {
            if (requestCode == 524) {

                userId = session.getUserId();
                postComment();

            }
        }
    }

    /**
     * Fetches offset 0 with a page size of 20 and shows the loading spinner until the call ends
     * either way.
     */
    public final void loadComments() {

        loadingProgressBar.setVisibility(View.VISIBLE);

        apiService.getComments(dealId, userId, 0, 20).enqueue(new Callback<CommentList>() {
            @Override
            public void onResponse(Call<CommentList> call, Response<CommentList> response) {

                // A non-success response or null body only hides the spinner, leaving the header
                // blank and neither the list nor the empty view shown.
                loadingProgressBar.setVisibility(View.GONE);

                if(response.isSuccessful() && response.body() != null){
                    CommentList commentList = response.body();
                    ProductCommentDealData dealData = commentList.getProductCommentDealData();

                    totalComments = dealData.getTotalComment();
                    // The total is passed to PriceFormatter as text for display formatting.
                    mTotalComments.setText(PriceFormatter.format(String.valueOf(totalComments)));
                    mProductTitle.setText(dealData.getDealTitle());
                    mMerchantName.setText(dealData.getMerchantName());
                    // getFoldername is used as the image URL, with R.drawable.user shown as
                    // placeholder; an exception while starting the load is logged so the list
                    // below still gets filled.
                    String imgPath = dealData.getFoldername();
                    try {
                        RequestOptions options = new RequestOptions().placeholder(R.drawable.user).centerCrop();
                        Glide.with(getActivity()).load(imgPath).apply(options).into(mProductImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    comments = response.body().getGetCommentsModel();

                    // A null or empty list shows emptyView; otherwise the list container appears
                    // and a new adapter wraps the received list.
                    if(comments != null && comments.size() > 0){
                        mRecyclerViewLayout.setVisibility(View.VISIBLE);
                        commentAdapter = new CommentAdapter(getActivity(), comments);
                        mRecyclerView.setAdapter(commentAdapter);
                    }else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailure(Call<CommentList> call, Throwable t) {
                // Failure only hides the spinner; no message is shown and nothing retries.
                loadingProgressBar.setVisibility(View.GONE);
            }
        });
    }

    // hides the search icon and shows the wishlist and cart items
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // findItem returns null for an id that is not in the host's menu, and setVisible would
        // then throw, so these three items must exist there.
        MenuItem searchItemHide = menu.findItem(R.id.searchIconForToolbar);
        searchItemHide.setVisible(false);
        MenuItem wishlistSeletedItem = menu.findItem(R.id.wishlistSeletedItem);
        wishlistSeletedItem.setVisible(true);
        MenuItem cartaddItem = menu.findItem(R.id.cartaddItem);
        cartaddItem.setVisible(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_product_comment, container, false);

        // Must run before any bound field is used; the casts that follow also require the host
        // activity to be a HomeActivity.
        ButterKnife.bind(this, root);

        ((HomeActivity)getActivity()).setSupportActionBar(mToolbar);
        ActionBar actionBar = ((HomeActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            // With the title cleared, only the up arrow shows next to the toolbar content.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }

        session = new AppPrefs(getActivity());
        // The map value is cast to Integer and unboxed, so a missing userIdKey entry throws here.
        userId = (Integer) session.getUserAndDistrictIds().get("userIdKey");

        mSearchButton.setOnClickListener(new HideCommentFormListener(this));
        mSearchVoiceIV.setOnClickListener(new ShowCommentFormListener(this));

        retrofit = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        apiService = retrofit.create(ProductCommentApi.class);

        // Starts empty so the scroll listener's size check works before the first response
        // arrives.
        comments = new ArrayList<>();
        getActivity();
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        layoutManager = new LinearLayoutManager(getActivity(), 1, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the list moves with the outer NestedScrollView, whose
        // listener below drives paging.
        mRecyclerView.setNestedScrollingEnabled(false);

        mCommentBoxEt.setText(commentText);

        // Runs only after apiService is assigned above.
        loadComments();

        mPostCmtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postComment();
            }
        });

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        // Fires when scrolling down reaches the bottom: with content 3000 px tall
                        // in a 1200 px viewport, scrollY must be at least 1800 and larger than
                        // oldScrollY.
                        if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() -
                                v.getMeasuredHeight()) &&
                                scrollY > oldScrollY) {

                            // Bottom reached: load the next page of comments if there are more
                            firstVisibleItem = layoutManager.getChildCount();
                            totalItemCount = layoutManager.getItemCount();
                            visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                            // More remain while the server total exceeds what is loaded; with 45
                            // total and 20 loaded, the next request asks for offset 20 and size
                            // 20.
                            if (comments != null && totalComments > comments.size()) {
                                if (firstVisibleItem + visibleItemCount >= totalItemCount) {


                                    int initialPageLocal = comments.size();

                                    commentProgressBar.setVisibility(View.VISIBLE);

                                    // The fragment is passed to CommentsFetchCallback, which
                                    // receives this page's response.
                                    apiService.getComments(dealId, userId, initialPageLocal, 20).enqueue(new CommentsFetchCallback(ProductCommentFragment.this));
                                }
                            }
                        }
                    }

                }
        });

        return root;

    }


    /**
     * Empty text only re-enables the button and returns. Logged out, sign-in opens and the text
     * stays; logged in, the text is captured, the box cleared, the keyboard hidden and the comment
     * sent with dealId and userId.
     */
    public final void postComment(){
        String commentBody = mCommentBoxEt.getText().toString();

        if (TextUtils.isEmpty(commentBody)) {
            mPostCmtBtn.setEnabled(true);
            return;
        }

        if(!session.isLoggedIn()){
            startActivityForResult(new Intent(getActivity(), SignInNewActivity.class), 524);
        }else{
            // Disabled before sending, so further taps do nothing until the button is enabled
            // again.
            mPostCmtBtn.setEnabled(false);
            // commentBody was captured above, so clearing the box does not change what is sent.
            mCommentBoxEt.getText().clear();
            Activity activity = getActivity();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = activity.getCurrentFocus();
            // When nothing has focus a new View stands in, so the call has a View to take the
            // window token from.
            imm.hideSoftInputFromWindow((currentFocus == null ? new View(activity) : currentFocus).getWindowToken(), 0);

            CommentPostRequest commentPost = new CommentPostRequest(commentBody, dealId, userId);
            apiService.insertComment(commentPost).enqueue(new PostCommentCallback(this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Throws when there is no activity or no focused view; the exception is logged so teardown
        // continues.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
