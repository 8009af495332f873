/*
 * Binds a list of free-product deals into a RecyclerView and adds one footer row after the deals.
 * While more deals remain to load, the footer shows a shimmer placeholder. Each deal row shows an
 * image, a title and a formatted price. It also gets three click listeners, each built from this
 * adapter and the row position, and they read deals, selectedIds and fragment back from the
 * adapter. The deals field holds the caller's list reference, so any later change to that list
 * needs the usual RecyclerView notify calls before it shows.
 */
package app.lorretec.adapter;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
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

public class LorreTecListAdapter extends RecyclerView.Adapter {

    /**
     * Total number of deals available. The footer shimmers only while this exceeds the footer's
     * position.
     */
    public int totalCount;
    public List<GetFreeProductLoadDataListModel> deals;

    /**
     * The constructor does not set this. The image click in LorreTecListDealClickListener does
     * nothing while it is null.
     */
    public ItemActionListener listener;
    public LorreTec_List_Fragment fragment;

    /**
     * When true, each deal row hides the add button and shows the select icon instead.
     */
    public boolean showAddButton;
    /**
     * Handed on unchanged, as the list reference itself, to the group fragment's days field.
     */
    public List<Integer> selectedIds;


    /**
     * The parameter named listener is stored in fragment, not in the listener field.
     */
    public LorreTecListAdapter(int totalCount, List<GetFreeProductLoadDataListModel> deals, List<Integer> selectedIds, LorreTec_List_Fragment listener, boolean showAddButton) {
        this.totalCount = totalCount;
        this.deals = deals;
        this.selectedIds = selectedIds;
        this.fragment = listener;
        this.showAddButton = showAddButton;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // 11 is the footer type from getItemViewType. Both layouts are wrapped in DealViewHolder,
        // so only the fields whose ids exist in the inflated layout are non-null.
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DealViewHolder viewHolder = (DealViewHolder) holder;
        // Position deals.size() is the footer. With 10 deals, positions 0 to 9 are deals and
        // position 10 is the footer.
        if (position != deals.size()) {

            if (showAddButton){
                viewHolder.addButton.setVisibility(View.GONE);
                viewHolder.addCatalogView.setVisibility(View.VISIBLE);
            }

            RequestOptions options = new RequestOptions();
            // The cast requires the row's context to be an Activity.
            Glide.with((Activity) viewHolder.itemView.getContext())
                    .load(deals.get(position).getImageLink())
                    .thumbnail(0.1f).apply(options)
                    .into(viewHolder.imageView);
            viewHolder.titleView.setText(deals.get(position).getDealTitle());
            viewHolder.priceView.setText(new StringBuilder("\u09f3 ").append(PriceFormatter.format(deals.get(position).getDealPrice())).toString());
            // The listeners are rebuilt on every bind, so each one indexes deals by the position
            // captured at bind time.
            viewHolder.imageView.setOnClickListener(new LorreTecListDealClickListener(this, position));
            viewHolder.addButton.setOnClickListener(new LorreTecListCreateGroupClickListener(this, position, viewHolder));
            viewHolder.addCatalogView.setOnClickListener(new LorreTecListSelectClickListener(this, position));
        } else {
            // With totalCount 25 and 10 deals, footer position 10 is below 25, so the shimmer
            // runs. With totalCount 10, the footer is hidden.
            if (totalCount > position) {
                viewHolder.shimmerView.startShimmer();
            } else {
                viewHolder.shimmerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer type applies only to a non-empty list. For an empty list getItemCount is 0
        // anyway.
        if (position == deals.size() && position != 0) {
            return 11;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer. An empty list shows no rows at all, not even the footer.
        return deals.size() == 0 ? 0 : deals.size() + 1;
    }

    /**
     * Has no methods. Only whether the listener field is null matters.
     */
    public interface ItemActionListener {}

    public class DealViewHolder extends RecyclerView.ViewHolder {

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
