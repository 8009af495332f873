/*
 * On every scroll event, records the last visible row of the reselling report list in the
 * fragment's firstVisiblePosition field and logs it together with the row count.
 */
package app.belrirex.ui.listeners;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.my_ajker_deal.ResellReportFragment;

/**
 * Scroll listener that tracks the first visible item position
 * in the reselling report list for load-more calculations.
 */
public class ResellScrollListener extends RecyclerView.OnScrollListener {

    public final ResellReportFragment reportFragment;

    public ResellScrollListener(ResellReportFragment fragment) {
        this.reportFragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Re-reads the layout manager on each scroll. The cast throws ClassCastException if the
        // list uses a manager that is not a LinearLayoutManager.
        reportFragment.layoutManager = (LinearLayoutManager) reportFragment.recycleviewAjkerCash.getLayoutManager();
        reportFragment.firstVisiblePosition = reportFragment.layoutManager.findLastVisibleItemPosition();
        Log.e("onScrolled 1", "onScrolled: " + reportFragment.firstVisiblePosition + " " + reportFragment.reports.size());
    }
}
