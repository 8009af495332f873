/*
 * Handles the select icon on a deal row. It passes the deal at this position to the fragment's
 * productSelectedListener, then pops the back stack to leave the list. With no listener set,
 * neither step happens.
 */
package app.lorretec.adapter;

import android.view.View;

import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment;

import androidx.fragment.app.FragmentActivity;

public class LorreTecListSelectClickListener implements View.OnClickListener {

    public final LorreTecListAdapter adapter;
    public final int position;

    public LorreTecListSelectClickListener(LorreTecListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LorreTec_List_Fragment fragment = adapter.fragment;
        LorreTec_List_Fragment.OnProductSelectedListener selectListener = fragment.productSelectedListener;
        if (selectListener != null){
            // The listener is notified before the pop. fragment.context must be a
            // FragmentActivity.
            selectListener.onProductSelected(adapter.deals.get(position));
            ((FragmentActivity) fragment.context).getSupportFragmentManager().popBackStack();
        }
    }
}
