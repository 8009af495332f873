/*
 * Loads the next page when the list is scrolled near its end. On each scroll it stores the last
 * visible position in loadCount. If no load is running, it compares that position with
 * loadedItemCount and totalCount. When paging is due, it sets isLoading, shows the progress view
 * and calls the loader for the current tab, using that tab's list size as the offset.
 * CatalogListCallback clears isLoading again when its reply arrives.
 */
package app.earnmoney;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.resell_products.resell_home_page_v2.EarnMoneyNewFragment;

public class CatalogScrollListener extends RecyclerView.OnScrollListener {

    public final EarnMoneyNewFragment fragment;

    public CatalogScrollListener(EarnMoneyNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.loadCount = fragment.layoutManager.findLastVisibleItemPosition();
        Log.e(
                "loadMore",
                new StringBuilder().append(fragment.loadCount).append(" ")
                        .append(fragment.isLoading).append(" ")
                        .append(fragment.loadedItemCount).append(" ")
                        .append(fragment.totalCount).toString()
        );
        if (!fragment.isLoading) {
            int lastVisiblePosition = fragment.loadCount;
            // Paging starts when the last visible item is at or past the last loaded one, is still
            // below the server total, and lies beyond position 3. With 20 loaded and a total of
            // 50, reaching position 19 loads more.
            if (lastVisiblePosition >= fragment.loadedItemCount - 1 && lastVisiblePosition < fragment.totalCount && lastVisiblePosition > 3) {
                // isLoading is set before the request so the many onScrolled calls during one
                // fling do not start duplicate loads.
                fragment.isLoading = true;
                Log.e(
                        "loadMore called",
                        new StringBuilder().append(fragment.loadCount)
                                .append(" ").append(fragment.isLoading).append(" ")
                                .append(fragment.loadedItemCount).append(" ")
                                .append(fragment.totalCount).toString()
                );

                if (fragment.tabType.equals("0")) {
                    if (fragment.hasMoreAll) {

                        if (fragment.catalogProgress.getVisibility() == View.GONE) {
                            fragment.catalogProgress.setVisibility(View.VISIBLE);
                        }

                        fragment.loadCatalogs(fragment.allCatalogs.size());
                    }
                } else if (fragment.tabType.equals("1")) {
                    if (fragment.hasMoreHot) {

                        if (fragment.catalogProgress.getVisibility() == View.GONE) {
                            fragment.catalogProgress.setVisibility(View.VISIBLE);
                        }

                        EarnMoneyNewFragment.loadMoreAll(fragment, fragment.hotCatalogs.size());
                    }
                }else{
                    if (fragment.isFirstLoad) {

                        if (fragment.catalogProgress.getVisibility() == View.GONE) {
                            fragment.catalogProgress.setVisibility(View.VISIBLE);
                        }

                        EarnMoneyNewFragment.loadMoreByType(fragment, fragment.newCatalogs.size());
                    }
                }

            }
        }
    }

}
