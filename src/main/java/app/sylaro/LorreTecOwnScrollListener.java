/*
 * Drives paging for the own-group fragment's groups. On every scroll it sets requestCount to the
 * last visible position plus two. loadGroups is called when requestLimit is 10, requestCount has
 * reached groups.size(), requestCount differs from retryCount, and maxPageSize exceeds the number
 * of groups loaded.
 */
package app.sylaro;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_Own_Fragment;

public class LorreTecOwnScrollListener extends RecyclerView.OnScrollListener {

    public final LorreTec_Own_Fragment fragment;

    public LorreTecOwnScrollListener(LorreTec_Own_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        try{
            // If the layout manager is not a LinearLayoutManager, a toast shows and requestCount
            // keeps its old value. The check below still runs with that value.
            fragment.requestCount = 2 + ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        } catch (Exception e) {
            Toast.makeText(fragment.getActivity(), "last visible item exception", Toast.LENGTH_SHORT).show();
        }

        if (
                fragment.requestLimit == 10 &&
                fragment.requestCount >= fragment.groups.size() &&
                fragment.requestCount != fragment.retryCount &&
                fragment.maxPageSize > fragment.groups.size()
        ) {
            // Setting requestLimit to 5 blocks further loads until it is set back to 10.
            // retryCount then records the triggering count, so that same count cannot fire again.
            fragment.requestLimit = 5;
            fragment.loadGroups();
            fragment.retryCount = fragment.requestCount;
        }
    }
}
