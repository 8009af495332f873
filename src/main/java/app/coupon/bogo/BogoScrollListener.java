/*
 * Tracks how far a BogoFragment's deal list has been scrolled.
 */
package app.coupon.bogo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.coupon_management.BogoFragment;

public class BogoScrollListener extends RecyclerView.OnScrollListener {
    public final BogoFragment fragment;

    public BogoScrollListener(BogoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        fragment.linearLayoutManager = (LinearLayoutManager) fragment.mEventRecyclerView.getLayoutManager();
        // Every scroll callback overwrites sortingIndex with the last visible adapter position,
        // which BogoLoadMoreCallback uses to restore the view after appending a page. The cast
        // requires a LinearLayoutManager or a subclass of it.
        fragment.sortingIndex = fragment.linearLayoutManager.findLastVisibleItemPosition();
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

    }
}
