/*
 * Handles the add button on a deal row. It copies the deal's id, image link, title and price, plus
 * the adapter's selectedIds, into the public fields of a new LorreTecGroupFragment. It then swaps
 * that fragment into containerHome with a back-stack entry and logs an analytics event. The fields
 * are filled before the commit, so they are already in place when the fragment starts its
 * lifecycle.
 */
package app.lorretec.adapter;

import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.belrirex.app.android.R;

import app.analytics.AnalyticsTracker;
import app.lorretec.LorreTecGroupFragment;

import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

public class LorreTecListCreateGroupClickListener implements View.OnClickListener {

    public final LorreTecListAdapter adapter;
    public final int position;
    public final LorreTecListAdapter.DealViewHolder holder;

    public LorreTecListCreateGroupClickListener(LorreTecListAdapter adapter, int position, LorreTecListAdapter.DealViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The deal id is stored in the field named quantity.
        int quantity = adapter.deals.get(position).getDealId();
        String imageUrl = adapter.deals.get(position).getImageLink();
        String productTitle = adapter.deals.get(position).getDealTitle();
        int productPrice = adapter.deals.get(position).getDealPrice();

        List<Integer> days = adapter.selectedIds;
        LorreTecGroupFragment createGroupFragment = new LorreTecGroupFragment();
        createGroupFragment.quantity = quantity;
        createGroupFragment.productPrice = productPrice;
        createGroupFragment.productTitle = productTitle;
        createGroupFragment.imageUrl = imageUrl;
        createGroupFragment.days = days;
        // Requires the row's context to be a FragmentActivity.
        FragmentManager fragmentManager = ((FragmentActivity) holder.itemView.getContext()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace takes the current fragment out of the container. The back-stack entry lets Back
        // restore it.
        fragmentTransaction.replace(R.id.containerHome, createGroupFragment);
        fragmentTransaction.addToBackStack("LorreTecGroupCreateBottomSheet");
        fragmentTransaction.commit();

        AnalyticsTracker.logEvent(holder.addButton.getContext(), "LorreTec_FreeTeKinun");
    }
}
