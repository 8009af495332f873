/*
 * Opens the recharge filter bottom sheet over the point list. When a filter is applied, it closes
 * the sheet, copies the type and date choices into the point fragment's shared orderRequest and
 * reloads the points.
 */
package app.belrirex.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.belrirex.app.android.my_ajker_deal.BelriRexPointFragment;

import app.recharge.RechargeFilterFragment;

/**
 * FilterSheetOpenListener.java
 * <p>
 * Click listener that shows the filter sheet and reloads the points with the chosen filter.
 */

public class FilterSheetOpenListener implements View.OnClickListener {
    public final BelriRexPointFragment fragment;

    public FilterSheetOpenListener(BelriRexPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final RechargeFilterFragment filterSheet = new RechargeFilterFragment();
        filterSheet.spinnerType = 1;
        filterSheet.show(fragment.getActivity().getSupportFragmentManager(), "BottomBar");
        filterSheet.setFilterListener(new RechargeFilterFragment.FilterListener() {
            @Override
            public void onFilterApplied(final String startDate, final String endDate, final int selectedIndex) {
                Intrinsics.checkNotNullParameter(new Object[0], "agrs");
                filterSheet.dismiss();
                // The spinner index maps to the transaction type: 0 sends an empty type, 1 sends
                // "debit", and any other index, for example 2, sends "credit".
                if (selectedIndex == 0) {
                    fragment.orderRequest.setTransactionType("");
                } else if (selectedIndex == 1) {
                    fragment.orderRequest.setTransactionType("debit");
                } else {
                    fragment.orderRequest.setTransactionType("credit");
                }
                // The sort order is always ascending, and the dates are passed on exactly as the
                // sheet supplied them.
                fragment.orderRequest.setOrderBy("asc");
                fragment.orderRequest.setFromDate(startDate);
                fragment.orderRequest.setToDate(endDate);
                // loadPoints works from the updated orderRequest, so every setter above must run
                // before it.
                fragment.loadPoints();
            }
        });
    }
}
