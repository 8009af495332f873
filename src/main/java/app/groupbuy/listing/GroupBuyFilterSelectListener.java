/*
 * Reacts to a choice in the group-buy filter dialog by marking it selected, closing the dialog,
 * emptying the list behind a shimmer placeholder, setting the page's two filter ids from the
 * option text, resetting paging and search, and reloading.
 */
package app.groupbuy.listing;

import android.view.View;

import app.analytics.PriceFormatter;

import app.groupbuy.listing2.OptionListAdapter;

import com.belrirex.app.android.group_buy.group_buy_v2.GroupBuyListingPage;

import java.util.List;

public class GroupBuyFilterSelectListener implements OptionListAdapter.ItemClickListener {
    public final GroupBuyListingPage page;
    public final OptionListAdapter optionAdapter;
    public final List options;

    public GroupBuyFilterSelectListener(GroupBuyListingPage page, OptionListAdapter optionAdapter, List options) {
        this.page = page;
        this.optionAdapter = optionAdapter;
        this.options = options;
    }

    @Override
    public void onItemClick(int pos, int previousPosition) {
        // The adapter does not change its own selection on click, so the highlight is set here
        // before the redraw.
        optionAdapter.selectedPosition = pos;
        page.selectedPriceRange = pos;
        optionAdapter.notifyDataSetChanged();
        page.sortDialog.dismiss();
        page.groupBuys.clear();
        page.groupBuyAdapter.notifyDataSetChanged();
        page.recyclerViewGroupList.setVisibility(View.GONE);
        page.mShimmerViewContainer.setVisibility(View.VISIBLE);
        page.mShimmerViewContainer.startShimmer();
        String text = (String) options.get(pos);
        // Any label other than the catch-all literal is read as two numbers around " - ": for
        // example "1,000 - 2,000" splits into "1,000" and "2,000", loses its commas, passes
        // through PriceFormatter.toEnglishDigits and gives sortId 1000 and subCategoryId 2000.
        if (!text.equals("সব প্রোডাক্ট")) {
            String[] arr = text.split(" - ");
            page.sortId = Integer.parseInt(PriceFormatter.toEnglishDigits(arr[0].replace(",", "")));
            page.subCategoryId = Integer.parseInt(PriceFormatter.toEnglishDigits(arr[1].replace(",", "")));

        } else {
            // The catch-all option clears both ids to 0.
            page.sortId = 0;
            page.subCategoryId = 0;
        }
        page.searchText = "0";
        page.searchEt.setText("");
        // Paging restarts from zero with a five-item request so the scroll listener's offsets
        // match the emptied list.
        page.pageOffset = 0;
        page.requestLimit = 5;
        page.itemOffset = 0;
        page.totalCount = 25;
        page.loadGroupBuyProducts(page.sortId, page.subCategoryId, page.searchText);
        GroupBuyListingPage.showToast(page, (String) options.get(pos));
    }
}
