/*
 * Lists notifications for the signed-in user, with pull-to-refresh, page-by-page loading while
 * scrolling, a sign-in prompt when logged out, and a retry layout after a failed request. The
 * context from onAttach feeds AppPrefs and colors in onViewCreated. That method binds views,
 * builds the API client, subscribes to a Firebase node for the referral layout, and fetches only
 * if the fragment is already visible. setUserVisibleHint fetches at most once per view through
 * isDataRequested. The first page comes from fetchNotifications and NotificationListCallback,
 * which replace the list and adapter; later pages go through a separate callback class, with the
 * offset advanced here.
 */
package com.belrirex.app.android.notification;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNewActivity;

import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.checkout.web.HomeMainFragment;
import app.data.RetrofitSingleton;
import app.network.api.NotificationApi;
import app.notification.NotificationAdapter;
import app.notification.ReferLayoutVisibilityCallback;
import app.notification.ReferralClickListener;
import app.remote.model.NotificationData;
import app.remote.model.NotificationList;
import app.remote.model.NotificationRequest;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends Fragment
{
    public static final int INITIAL_PAGE = 0;
    /**
     * offset counts notifications requested so far and total is the server's count; paging stops
     * once offset reaches total.
     */
    public int offset = 0, total;
    public boolean isLoadingMore = false;
    public int loadMoreThreshold = 5;
    public NotificationAdapter adapter;
    public LinearLayoutManager layoutManager;
    public List<NotificationData> notificationList;
    public Retrofit retrofit;
    public NotificationApi notificationApi;
    public AppPrefs sessionManager;
    /**
     * Keeps the first fetch from running in both onViewCreated and setUserVisibleHint; reset to
     * false each time the view is created.
     */
    public boolean isDataRequested = false;
    /**
     * -1 until it is read from AppPrefs in onViewCreated.
     */
    public int userId = -1;
    public FirebaseDatabase referAlertConfig;
    public DatabaseReference referAlertHandler;
    /**
     * Kept so onDestroyView can unsubscribe from the Firebase node.
     */
    public ValueEventListener referAlertListener;


    @BindView(R.id.notific_recycler_view) public RecyclerView mRecyclerViewNotify;
    @BindView(R.id.progressbar_load_more) public ProgressBar mLoadMoreProgressBar;
    @BindView(R.id.notification_empty_view) public TextView emptyViewTV;
    @BindView(R.id.notification_swipeRefreshLayout) public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.notification_btn_layout) public LinearLayout mNotificationLoginLayout;
    @BindView(R.id.notification_login_btn) public Button mLoginBtn;
    @BindView(R.id.notification_cloudImageLayout) public LinearLayout cloudImageLayout;
    @BindView(R.id.point_refar_lay) public LinearLayout referLayout;
    /**
     * Set in onAttach, which runs before onViewCreated, so it is available there.
     */
    public Context context;

    public NotificationFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    @SuppressLint("HardwareIds")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Uses the context from onAttach rather than getActivity.
        sessionManager = new AppPrefs(context);
        userId = sessionManager.getUserId();

        retrofit = RetrofitSingleton.getRetrofit(getActivity(), "awsBase");
        notificationApi = retrofit.create(NotificationApi.class);

        String referAlertName = "refferarAndAlertDialoque";
        referAlertConfig = FirebaseDatabase.getInstance();
        // Firebase reference to a fixed node name; the listener attached to it decides whether the
        // referral layout is visible.
        referAlertHandler = referAlertConfig.getReference(referAlertName);

        layoutManager = new LinearLayoutManager(getActivity());
        notificationList = new ArrayList<>();
        mRecyclerViewNotify.setHasFixedSize(true);
        mRecyclerViewNotify.setLayoutManager(layoutManager);


        // Each new view starts out unfetched, so becoming visible again after the view is
        // recreated loads once more.
        isDataRequested = false;
        cloudImageLayout.setVisibility(View.GONE);
        // Logged-out users see the sign-in prompt instead of the empty-list text.
        if (sessionManager.isLoggedIn()) {
            emptyViewTV.setVisibility(View.GONE);
            mNotificationLoginLayout.setVisibility(View.GONE);
        } else {
            emptyViewTV.setVisibility(View.GONE);
            mNotificationLoginLayout.setVisibility(View.VISIBLE);
        }


        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.aDheaderColor),
                ContextCompat.getColor(context, R.color.merchantcolor),
                ContextCompat.getColor(context, R.color.text_black));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNotifications();
            }
        });

        mRecyclerViewNotify.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can start a page load.
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getItemCount();
                    int totalItemCount = layoutManager.findLastVisibleItemPosition();

                    // Example: 20 loaded, last visible position 16, total 45: 20 <= 21 and offset
                    // 20 < 45, so items 20 to 39 are requested and offset becomes 40.
                    if (!isLoadingMore && visibleItemCount <= totalItemCount + loadMoreThreshold) {
                        if (offset < total) {
                            isLoadingMore = true;
                            int userId = NotificationFragment.this.userId;
                            // The next page starts at the number of notifications already held.
                            int currentPage = notificationList.size();

                            // Show the progress bar
                            mLoadMoreProgressBar.setVisibility(View.VISIBLE);

                            NotificationRequest notificationRequest = new NotificationRequest(userId, 1, currentPage, 20);
                            Call<NotificationList> call = notificationApi.loadNotifications(notificationRequest);
                            // This uses app.notification.NotificationListCallback with page size
                            // 20, not the same-named class in this package that handles the first
                            // page.
                            call.enqueue(new app.notification.NotificationListCallback(NotificationFragment.this, 20));
                            // Offset advances when the request is enqueued, before any response,
                            // so a page that fails is not requested again by scrolling.
                            offset += 20;
                        }
                    }
                }
            }
        });

        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent loginIntent = new Intent(getActivity(), SignInNewActivity.class);
                // Request code 430 is matched in onActivityResult.
                startActivityForResult(loginIntent, 430);
            }
        });
        // Handle cloud image layout click
        cloudImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cloudImageLayout.setVisibility(View.GONE);
                // Retry always asks for page 1, starting from the beginning.
                fetchNotifications(userId, 1); // Retry on click
            }
        });

        // addValueEventListener returns the listener it was given, which is stored for later
        // removal.
        referAlertListener = referAlertHandler.addValueEventListener(new ReferLayoutVisibilityCallback(NotificationFragment.this));
        referLayout.setOnClickListener(new ReferralClickListener(NotificationFragment.this));

        // If this fragment is already visible to the user, fetch data
        if (getUserVisibleHint() && !isDataRequested && sessionManager.isLoggedIn()) {
            isDataRequested = true;
            refreshNotifications();
        }

    }

    @Override
    public void onDestroyView() {
        if (referAlertListener != null) {
            // Removed before the view is destroyed so Firebase updates no longer reach the
            // destroyed views.
            referAlertHandler.removeEventListener(referAlertListener);
            referAlertListener = null;
        }
        super.onDestroyView();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so only a completed sign-in is handled.
        if (requestCode==430 && resultCode==-1){
            SharedPreferences sharedPreferences1 = requireActivity().getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor pointEdit = sharedPreferences1.edit();

            // A stored point count below 1, including a missing key read as 0, hides the counter
            // on HomeMainFragment; otherwise the counter shows the formatted count.
            if(sharedPreferences1.getInt("configPoint",0)<1){
                HomeMainFragment.pointCounterText.setVisibility(View.GONE);
            }
            else {
                HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
                HomeMainFragment.pointCounterText.setText(""+PriceFormatter.format(sharedPreferences1.getInt("configPoint", 0)));

            }

            // Reloads now that the user may be signed in.
            refreshNotifications();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded keeps this from fetching before the fragment is attached.
        if (isVisibleToUser && isAdded()) {
            // Fetch data only if the user is visible and the data hasn't been fetched yet
            if (!isDataRequested && sessionManager.isLoggedIn()) {
                isDataRequested = true; // Set the flag to true to prevent re-fetching
                refreshNotifications();
            }
            Intrinsics.checkNotNullParameter(new Object[0], "agrs");
        }
    }

    // Initialize the context in the Fragment's onAttach lifecycle method
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }



    public final void refreshNotifications()
    {
        // Rereads the user id so a sign-in since onViewCreated is picked up.
        userId=sessionManager.getUserId();
        cloudImageLayout.setVisibility(View.GONE);

        if (sessionManager.isLoggedIn())
        {
            fetchNotifications(userId, 1);
            emptyViewTV.setVisibility(View.GONE);
            mNotificationLoginLayout.setVisibility(View.GONE);
        } else {

            // Stops the spinner the swipe started, since no request will end it.
            mSwipeRefreshLayout.setRefreshing(false);
            mNotificationLoginLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Always loads the first 20 items from start 0 and sets offset to 20, so scrolling continues
     * from the second page.
     */
    public final void fetchNotifications(int userId,int page) {
        mSwipeRefreshLayout.setRefreshing(true); // Start the refresh spinner
        offset = 20;
        NotificationRequest notificationRequest = new NotificationRequest(userId, page, 0, 20);
        Call<NotificationList> call = notificationApi.loadNotifications(notificationRequest);
        // The callback clears and replaces the whole list, so this acts as a reload, not an
        // append.
        call.enqueue(new NotificationListCallback(NotificationFragment.this));
    }





    /**
     * Going by the code, this calls markNotificationSeen; both success and failure are ignored,
     * and the local list is left as it is.
     */
    public final void deleteNotification(int notificationId)
    {
        Call<Object> call = notificationApi.markNotificationSeen(notificationId);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response)
            {

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t)
            {

            }
        });

    }

}
