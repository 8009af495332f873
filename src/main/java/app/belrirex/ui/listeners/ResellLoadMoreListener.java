/*
 * Loads the next page of the reselling report. It appends a null row as a loading placeholder,
 * then, on the fragment's handler, removes it and toasts how many of the total are loaded. While
 * fewer than totalCount rows are present, it requests the next 20 from the API, with
 * ResellReportCallback handling the reply.
 */
package app.belrirex.ui.listeners;

import android.util.Log;
import android.widget.Toast;

import com.belrirex.app.android.my_ajker_deal.ResellReportFragment;

import app.analytics.PriceFormatter;
import app.brivatro.theme.Trigger;

/**
 * Trigger implementation for paging the reselling report list.
 * Shows a loading placeholder, then fetches the next page via API.
 */
public class ResellLoadMoreListener implements Trigger {

    public final ResellReportFragment reportFragment;

    public ResellLoadMoreListener(ResellReportFragment fragment) {
        this.reportFragment = fragment;
    }

    @Override
    public void fire() {
        // The null entry is appended last, and the posted task assumes it is still the last item
        // when it removes it.
        reportFragment.reports.add(null);
        reportFragment.adapter.notifyItemInserted(reportFragment.reports.size() - 1);

        // Posting with zero delay runs the removal on a later pass of the handler's queue rather
        // than inside this call.
        reportFragment.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int loaderPosition = reportFragment.reports.size() - 1;
                reportFragment.reports.remove(loaderPosition);
                reportFragment.adapter.notifyItemRemoved(loaderPosition);
                int totalLoaded = reportFragment.reports.size();
                try {
                    // Any exception while building or showing the toast is printed, and paging
                    // still goes on.
                    Toast.makeText(
                            reportFragment.getActivity(),
                            PriceFormatter.format(reportFragment.totalCount + "") + " \u098f\u09b0  \u09ae\u09a7\u09cd\u09af\u09c7 " + PriceFormatter.format(totalLoaded + "") + " \u099f\u09bf ",
                            Toast.LENGTH_SHORT
                    ).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.e("onScrolled 2", "onScrolled: " + reportFragment.firstVisiblePosition + " " + reportFragment.reports.size());
                if (totalLoaded < reportFragment.totalCount) {
                    Log.e("onScrolled 3", "onScrolled: " + reportFragment.firstVisiblePosition + " " + reportFragment.reports.size());
                    Log.e("onScrolled 4", "onScrolled: " + reportFragment.firstVisiblePosition + " " + reportFragment.reports.size());
                    // The next page starts at the current row count: with 40 of 55 loaded, index
                    // is 40 and count is 20.
                    ResellReportFragment.requestParams.setIndex(totalLoaded);
                    ResellReportFragment.requestParams.setCount(20);
                    reportFragment.api.getResellerReport(ResellReportFragment.requestParams).enqueue(new ResellReportCallback(reportFragment));
                }
            }
        }, 0);
    }
}
