/*
 * Retrofit callback for one page of created groups. It clears the fragment's loading flag on every
 * outcome. On a successful, non-empty page it appends the items to the fragment's groups list,
 * notifies the adapter of only the new range, and advances loadedCount.
 */
package app.groupbuy.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.group_buy.GroupBuyCreatedGroupListFragment;

import app.group.model.MyGroupListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupListPageCallback
implements Callback<MyGroupListModel> {
    public final GroupBuyCreatedGroupListFragment fragment;
    public final int pageStart;

    public GroupListPageCallback(GroupBuyCreatedGroupListFragment groupBuyCreatedGroupListFragment, int pageStart) {
        this.fragment = groupBuyCreatedGroupListFragment;
        this.pageStart = pageStart;
    }

    @Override
    public void onFailure(Call<MyGroupListModel> call, Throwable throwable) {
        // Only the loading flag is cleared; groups and loadedCount stay unchanged.
        this.fragment.loading = false;
    }

    @Override
    public void onResponse(Call<MyGroupListModel> call, Response<MyGroupListModel> response) {
        this.fragment.loading = false;
        if (response.isSuccessful() && response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
            // With 20 rows present and 20 arriving, previousSize is 20 and rows 20 to 39 are
            // reported as inserted.
            int previousSize = this.fragment.groups.size();
            this.fragment.groups.addAll(response.body().getData());
            ((RecyclerView.Adapter)this.fragment.adapter).notifyItemRangeInserted(previousSize, this.fragment.groups.size() - previousSize);
            // Advances by a fixed 20 for each non-empty page, whatever the number of items
            // actually received.
            this.fragment.loadedCount += 20;
        }
    }
}
