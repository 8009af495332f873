/*
 * Applies a choice from an option picker: stores it as the page's chosen size, opens checkout for
 * the stored position, then dismisses the dialog.
 */
package app.groupbuy.listing;

import android.app.Dialog;

import com.belrirex.app.android.group_buy.group_buy_v2.GroupBuyListingPage;

import app.feed.action.OptionSelector;

public class ListingDialogCallback implements OptionSelector.PositionSelectListener {
    public final GroupBuyListingPage page;
    public final int position;
    public final Dialog dialog;

    public ListingDialogCallback(GroupBuyListingPage page, int position, Dialog dialog) {
        this.page = page;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onSelection(String selection) {
        // Stored first, so the field already holds the new size when openCheckout runs.
        page.selectedSize = selection;
        page.openCheckout(position);
        dialog.dismiss();
    }
}
