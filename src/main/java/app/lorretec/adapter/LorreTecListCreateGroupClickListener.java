package app.lorretec.adapter;

import android.view.View;

import com.belrirex.app.android.R;

import app.analytics.AnalyticsTracker;
import app.lorretec.LorreTecGroupFragment;

import java.util.List;

import u.o.c.d0_2;
import u.o.c.q_2;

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
        d0_2 fragmentManager = ((q_2) holder.g.getContext()).P();
        u.o.c.a fragmentTransaction = new u.o.c.a(fragmentManager);
        fragmentTransaction.c(R.id.containerHome, createGroupFragment);
        fragmentTransaction.f("LorreTecGroupCreateBottomSheet");
        fragmentTransaction.g();

        AnalyticsTracker.logEvent(holder.addButton.getContext(), "LorreTec_FreeTeKinun");
    }
}
