package app.lorretec.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.analytics.PriceFormatter;
import app.group.model.GetFreeProductLoadDataListModel;

import java.util.List;

public class LorreTecListAdapter extends RecyclerView.e {

    public int totalCount;
    public List<GetFreeProductLoadDataListModel> deals;

    public ItemActionListener listener;

    public boolean showAddButton;
    public List<Integer> selectedIds;


    public LorreTecListAdapter(int totalCount, List<GetFreeProductLoadDataListModel> deals, List<Integer> selectedIds, LorreTec_List_Fragment listener, boolean showAddButton) {
        this.totalCount = totalCount;
        this.deals = deals;
        this.selectedIds = selectedIds;
        this.showAddButton = showAddButton;
    }

    @Override
    public RecyclerView.b0_2 l(ViewGroup parent, int type) {
        if (type == 11) {
            return new LorreTecListAdapter.DealViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_layout, parent, false)
            );
        }
        return new LorreTecListAdapter.DealViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.free_buy_listing_page_adapter, parent, false)
        );
    }

    @Override
    public void k(RecyclerView.b0_2 holder, int position) {
        DealViewHolder viewHolder = (DealViewHolder) holder;
        if (position != deals.size()) {

            if (showAddButton){
                viewHolder.addButton.setVisibility(View.GONE);
                viewHolder.addCatalogView.setVisibility(View.VISIBLE);
            }

            f.e.a.p.g options = new f.e.a.p.g();
            f.e.a.c.e((Activity) viewHolder.g.getContext())
                    .v(deals.get(position).getImageLink())
                    .c0(0.1f).b(options)
                    .S(viewHolder.imageView);
            viewHolder.titleView.setText(deals.get(position).getDealTitle());
            viewHolder.priceView.setText(new StringBuilder("\u09f3 ").append(PriceFormatter.format(deals.get(position).getDealPrice())).toString());
            viewHolder.imageView.setOnClickListener(new LorreTecListDealClickListener(this, position));
            viewHolder.addButton.setOnClickListener(new LorreTecListCreateGroupClickListener(this, position, viewHolder));
            viewHolder.addCatalogView.setOnClickListener(new LorreTecListSelectClickListener(this, position));
        } else {
            if (totalCount > position) {
                viewHolder.shimmerView.startShimmer();
            } else {
                viewHolder.shimmerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int e(int position) {
        if (position == deals.size() && position != 0) {
            return 11;
        }
        return 2;
    }

    @Override
    public int c() {
        return deals.size() == 0 ? 0 : deals.size() + 1;
    }

    public interface ItemActionListener {}

    public class DealViewHolder extends RecyclerView.b0_2 {

        public ShimmerFrameLayout shimmerView;
        public ImageView imageView;
        public ImageView addCatalogView;
        public TextView priceView, titleView;
        public Button addButton;

        public DealViewHolder(View itemView) {
            super(itemView);
            addButton = itemView.findViewById(R.id.btnFree);
            priceView = itemView.findViewById(R.id.productPriceTv);
            titleView = itemView.findViewById(R.id.productnameTv);
            imageView = itemView.findViewById(R.id.free_product_image);
            shimmerView = itemView.findViewById(R.id.shimmer_view_container_loading);
            addCatalogView = itemView.findViewById(R.id.ivAddCatalog);
        }

    }

}
