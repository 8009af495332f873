/*
 * Builds a transaction search request from the bottom sheet's selected dates, spinner choice and
 * search text, then opens a points fragment with that request. Dates come from a static list
 * shared on the sheet class, and this click empties that list when it uses a full range. The
 * sheet's entry is popped from the parent back stack before the new fragment is added.
 */
package app.belrirex.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belrirex.app.android.R;
import com.belrirex.app.android.my_ajker_deal.BelriRexPointFragment;
import com.belrirex.app.android.my_ajker_deal.AjkerPointBottomSheet;

import androidx.fragment.app.FragmentTransaction;

import app.remote.model.TransactionRequest;

/**
 * Listener for the point search click in the point bottom sheet.
 */
public class PointSearchClickListener implements View.OnClickListener {

    public final AjkerPointBottomSheet bottomSheet;

    public PointSearchClickListener(AjkerPointBottomSheet sheet) {
        this.bottomSheet = sheet;
    }

    @Override
    public void onClick(View v) {
        TransactionRequest transactionRequest = new TransactionRequest();

        // Handle date range
        int datesSize = AjkerPointBottomSheet.selectedDates.size();
        // Only an exact pair of dates sets a range, and the list is then cleared so the next
        // search starts fresh. Any other count, such as 0 or 1, sends empty strings instead.
        if (datesSize == 2) {
            transactionRequest.setFromDate(AjkerPointBottomSheet.selectedDates.get(0));
            transactionRequest.setToDate(AjkerPointBottomSheet.selectedDates.get(1));
            AjkerPointBottomSheet.selectedDates.clear();
            Log.e("CHeckCheck", "onClick: " + transactionRequest.getFromDate() + "   " + transactionRequest.getToDate());
        } else {
            transactionRequest.setFromDate("");
            transactionRequest.setToDate("");
        }

        // Handle transaction type
        int transactionIndex = bottomSheet.mSpinner.getSelectedItemPosition();
        // Position 0 sends an empty type, 1 sends "debit", and any higher position sends "credit".
        if (transactionIndex == 0) {
            transactionRequest.setTransactionType("");
        } else if (transactionIndex == 1) {
            transactionRequest.setTransactionType("debit");
        } else {
            transactionRequest.setTransactionType("credit");
        }

        transactionRequest.setExpiredDate(0);

        // Handle coupon id
        if (!bottomSheet.mSearchText.getText().toString().isEmpty()) {
            int search = 0;
            // Text such as "ab12" fails to parse, shows a toast, and still sends coupon id 0.
            try {
                search = Integer.valueOf(bottomSheet.mSearchText.getText().toString());
            } catch (Exception e) {
                Toast.makeText(bottomSheet.context, "Can't process your search", Toast.LENGTH_SHORT).show();
            }
            transactionRequest.setCouponId(search);
        } else {
            transactionRequest.setCouponId(0);
        }

        // Build request and open new fragment
        transactionRequest.setOrderBy("asc");
        // Asks for the first page of 20 results.
        transactionRequest.setIndex(0);
        transactionRequest.setCount(20);
        transactionRequest.setOrderBy("");
        transactionRequest.setUserType("customer");
        transactionRequest.setUserId(bottomSheet.userId);

        BelriRexPointFragment fragment = BelriRexPointFragment.newInstance(transactionRequest);
        // The pop is queued, and the add below is committed in the same parent manager.
        bottomSheet.getParentFragmentManager().popBackStack();

        FragmentTransaction fragmentTransaction = bottomSheet.getParentFragmentManager().beginTransaction();
        // The fragment is added rather than replaced, tagged "point", and kept on the back stack
        // so Back removes it.
        fragmentTransaction.add(R.id.containerHome, fragment, "point");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
