/*
 * Shows a paged list of the user's groups, with a count header, swipe-to-refresh, and empty and
 * error views. Fragment arguments set the admin flag, the list type and an optional group whose
 * members pop up after loading. A full reload fetches the first 20 groups through
 * GroupListCallback, which refills the list and the header. Scrolling near the end fetches the
 * next 20, starting at the current list size, through GroupListPageCallback. Type 1 lists load
 * once, when they first become visible; other types load as soon as the view is created.
 */
package com.belrirex.app.android.group_buy;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;

import app.groupbuy.adapter.GroupBuyCreatedGroupAdapter;
import app.groupbuy.adapter.GroupListPageCallback;
import app.analytics.AppPrefs;
import app.data.RetrofitSingleton;
import app.network.api.GroupBuyApi;
import app.group.model.CustomerNameModel;
import app.group.model.MyGroupListDataModel;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyCreatedGroupListFragment extends Fragment {

    @BindView(R.id.GroupBuyCreatedGroupList_toolbar)
    public Toolbar toolbar;

    @BindView(R.id.GroupBuyCreatedGroupList_swipeLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.GroupBuyCreatedGroupList_count_layout)
    public LinearLayout mGroupCountLayout;
    @BindView(R.id.GroupBuyCreatedGroupList_count_TV)
    public TextView mGroupCountTV;

    @BindView(R.id.GroupBuyCreatedGroupList_recyclerView)
    public RecyclerView mGroupRecyclerView;
    @BindView(R.id.GroupBuyCreatedGroupList_emptyView)
    public TextView mEmptyView;
    @BindView(R.id.GroupBuyCreatedGroupList_errorView)
    public ImageView mErrorView;

    /**
     * Set from the isAdmin argument, which defaults to true when absent; the callback uses it only
     * to choose the empty-list message.
     */
    public boolean admin;
    /**
     * List type sent with every request; a value of 1 switches to load-on-visible and to the
     * joined-group header text.
     */
    public int groupType;
    public ProgressDialog progressDialog;

    /**
     * Rows shown by the adapter; the full-load callback clears and refills this list in place, and
     * its size is the offset for the next page.
     */
    public List<MyGroupListDataModel> groups = new ArrayList<>();
    public GroupBuyCreatedGroupAdapter adapter;

    public GroupBuyApi groupService;

    public AppPrefs userSession;
    public Retrofit apiClient;

    public int userId;
    public int totalCount;
    // paging variables
    public int loadedCount = 0;                 // how many we loaded
    /**
     * Set to true when a page request starts, so that further scroll events cannot queue duplicate
     * requests while one is pending.
     */
    public boolean loading = false;
    public int loadThreshold = 5;               // when to fetch next batch
    public LinearLayoutManager layoutManager;
    /**
     * When true, the members of the group with groupId are shown in a dialog after a successful
     * load.
     */
    public boolean showDialog;
    public int groupId;
    public static String getFragmentName() {
        return GroupBuyCreatedGroupListFragment.class.getName();
    }

    /**
     * Set by the callback after any outcome of a type 1 load, so later visibility changes don't
     * reload.
     */
    public boolean initialLoadDone = false;

    /**
     * Stores groupType both in the field and in the arguments; onViewCreated reads the argument
     * back, with the field as fallback.
     */
    public static GroupBuyCreatedGroupListFragment newInstance(boolean admin, int groupType) {
        GroupBuyCreatedGroupListFragment fragment = new GroupBuyCreatedGroupListFragment();
        fragment.groupType = groupType;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAdmin", admin);
        bundle.putInt("groupType", groupType);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Same as newInstance, plus the flag and id that make the callback open the members dialog for
     * one group.
     */
    public static GroupBuyCreatedGroupListFragment newInstanceWithGroup(boolean admin, int groupType, boolean showDialog, int groupId) {
        GroupBuyCreatedGroupListFragment fragment = new GroupBuyCreatedGroupListFragment();
        fragment.groupType = groupType;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAdmin", admin);
        bundle.putBoolean("isShowDialog", showDialog);
        bundle.putInt("groupType", groupType);
        bundle.putInt("groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_buy_created_group_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        ((HomeActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((HomeActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Arguments override the factory-set fields; missing keys give admin true, no dialog and
        // group id 0.
        if (getArguments() != null) {
            admin = getArguments().getBoolean("isAdmin",true);
            showDialog = getArguments().getBoolean("isShowDialog", false);
            groupId = getArguments().getInt("groupId", 0);
            groupType = getArguments().getInt("groupType", groupType);
        }

        userSession = new AppPrefs(getActivity());
        userId = userSession.getUserId();

        // The API interface is built from the shared Retrofit client for the apiBase endpoint;
        // loadGroups and the scroll listener both call it, so it must exist before either runs.
        apiClient = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        groupService = apiClient.create(GroupBuyApi.class);

        mGroupCountTV.setText("আমার তৈরী করা গ্রুপ (০ টি)");

        // Type 1 lists wait for setUserVisibleHint instead of loading here.
        if (groupType != 1) {
            loadGroups(userId);
        }
        mGroupRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mGroupRecyclerView.setLayoutManager(layoutManager);
        adapter = new GroupBuyCreatedGroupAdapter(getContext(), groups, groupType);
        mGroupRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGroups(userId);
            }
        });
        mGroupRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll can bring the end of the list closer, so upward and zero
                // scrolls are ignored.
                if (dy <= 0) return;

                int total = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();

                // Example: with 20 rows and the last visible row at position 15, 20 <= 15 + 5
                // fires a page request, provided none is pending and loadedCount is below
                // totalCount.
                if (!loading && total <= lastVisible + loadThreshold && loadedCount < totalCount) {
                    loading = true;

                    final int currentCount = groups.size(); // how many already loaded
                    int pageSize = 20;

                    // Using the list size as the offset continues right after the rows already
                    // shown.
                    groupService.getMyGroupList(userId,groupType, currentCount, pageSize).enqueue(new GroupListPageCallback(GroupBuyCreatedGroupListFragment.this, pageSize));
                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !initialLoadDone && groupType == 1) {
            loadGroups(userId);
        }
    }

    /**
     * Full reload from offset 0; the refresh spinner is switched on here and off again in
     * GroupListCallback, and loadedCount is set to the page size before the response arrives.
     */
    public final void loadGroups(int userId) {
        loadedCount = 20;
        mSwipeRefreshLayout.setRefreshing(true);
        groupService.getMyGroupList(userId, groupType, 0, 20).enqueue(new GroupListCallback(GroupBuyCreatedGroupListFragment.this));
    }
    /**
     * Lists each member as the name followed by the member status in parentheses; tapping a row or
     * the cancel button just closes the dialog.
     */
    public final void showMembersDialog(List<CustomerNameModel> customerNameModelList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("গ্রুপ মেম্বার");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);

        for (CustomerNameModel memberModel : customerNameModelList) {
            arrayAdapter.add(memberModel.getCustomerName() + " ( " + memberModel.getMemberStatus() + " )");
        }

        // Add a negative button (bottom)
        builder.setNegativeButton("ক্যানসেল", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Set the list
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.show();

    }

}
