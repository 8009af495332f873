/*
 * Handles a tap on a deal image. When the adapter's listener is set, it shows a blocking progress
 * dialog and requests the deal's details through the fragment's dealDetailsApi. The fragment and
 * the dialog are handed to LorreTecListPurchaseCallback, which dismisses the dialog and opens the
 * details screen.
 */
package app.lorretec.adapter;

import android.app.ProgressDialog;
import android.view.View;

import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment;

import app.sylaro.LorreTecListPurchaseCallback;

public class LorreTecListDealClickListener implements View.OnClickListener {

    public final LorreTecListAdapter adapter;
    public final int position;

    public LorreTecListDealClickListener(LorreTecListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LorreTecListAdapter.ItemActionListener listener = adapter.listener;
        if (listener != null){
            LorreTec_List_Fragment fragment = adapter.fragment;
            int dealId = adapter.deals.get(position).getDealId();
            ProgressDialog dialog = new ProgressDialog(fragment.getActivity());
            dialog.setIndeterminate(true);
            dialog.setMessage("\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8");
            // The dialog cannot be cancelled by the user, so it stays up until the callback
            // dismisses it on a response or a failure.
            dialog.setCancelable(false);
            dialog.show();
            fragment.dealDetailsApi.getDealInformation(dealId).enqueue(new LorreTecListPurchaseCallback(fragment, dialog));
        }
    }
}
