/*
 * Lists products for a buy-one-get-one offer with paging and a two-step pick: the first tapped row
 * becomes the first pick, and a later tap becomes the free one. firstPosition and freePosition
 * hold those picks, with -1 meaning none, and decide every button label on bind. Each tap builds a
 * Bundle for the pick or its removal, stores it on the BogoFragment reached through clickListener,
 * and starts FloatingWidgetService with it. A null entry in items renders as a progress row. Near
 * the end of the list the scroll listener fires loadMoreListener and sets isLoading, which nothing
 * here clears.
 */
package app.bogo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.coupon_management.BogoFragment;
import com.bumptech.glide.Glide;

import app.analytics.PriceFormatter;
import app.brivatro.theme.Trigger;
import app.coupon.bogo.BogoAdapterListener;
import app.coupon.bogo.FloatingWidgetService;
import app.product.model.Product;
import app.util.ViewInflater;

import java.util.List;

public class BogoDealAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Product> items;
    public Trigger loadMoreListener;
    public OnBogoClickListener clickListener;
    public boolean isLoading;
    /**
     * Loading starts when the last visible position is within this many rows of the end. For
     * example, with 20 items and row 15 visible, 20 <= 15 + 5 triggers it.
     */
    public int visibleThreshold = 5;
    /**
     * These hold list indices, not product ids, so they describe whatever product currently sits
     * at that index.
     */
    public int firstPosition = -1, freePosition = -1;

    public interface OnBogoClickListener {
    }

    public BogoDealAdapter(List<Product> items, RecyclerView recyclerView, Context context) {
        this.context = context;
        this.items = items;
        // Paging is attached only for LinearLayoutManager and its subclasses, such as
        // GridLayoutManager. Any other manager never loads more.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (!isLoading && layoutManager.getItemCount() <= layoutManager.findLastVisibleItemPosition() + visibleThreshold) {
                        if (loadMoreListener != null) {
                            loadMoreListener.fire();
                        }
                        // isLoading is set even when no listener exists, and only the owner can
                        // reset it to allow another load.
                        isLoading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading footer and gets view type 0.
        return items.get(position) != null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new BogoDealHolder(ViewInflater.inflate(parent, R.layout.bogo_adapter, parent, false));
        }
        return new BogoAdapter.ProgressViewHolder(ViewInflater.inflate(parent, R.layout.progress_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BogoDealHolder) {
            BogoDealHolder dealHolder = (BogoDealHolder) holder;
            Product product = items.get(position);
            Glide.with(context).load((String) ViewInflater.getImageLink(product, 0)).thumbnail(0.1f).into(dealHolder.image);
            dealHolder.title.setText(product.getBasicInfo().getDealTitle());
            dealHolder.price.setText(" ৳ " + PriceFormatter.format(product.getProductPrice().getAppDiscountPrice()) + "/-");
            // The first pick is checked before the free pick. Once a first pick exists, every
            // other row except the free pick offers "Get this free".
            if (position == firstPosition) {
                dealHolder.button.setText("Selected As First | x");
            } else if (position == freePosition) {
                dealHolder.button.setText("Selected as free | x");
            } else if (firstPosition < 0) {
                dealHolder.button.setText("Buy First");
            } else {
                dealHolder.button.setText("Get this free | ✓");
            }
        } else {
            ((BogoAdapter.ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Bundle dealBundle(BogoFragment fragment, Product product, String suffix, int selection) {
        Bundle bundle = new Bundle();
        bundle.putInt("firstSelection", selection);
        // The first pick uses suffix "" and the free pick uses "1", so their keys stay distinct,
        // for example dealid and dealid1.
        bundle.putString("urlofimage" + suffix, (String) ViewInflater.getImageLink(product, 0));
        bundle.putInt("dealid" + suffix, product.getDealId());
        bundle.putString("dealtitle" + suffix, product.getBasicInfo().getDealTitle());
        ViewInflater.putPrice(product, bundle, "dealprice" + suffix);
        ViewInflater.putPrice(product, bundle, "CashbackPrice" + suffix);
        ViewInflater.putPrice(product, bundle, "DiscountPrice" + suffix);
        ViewInflater.putPrice(product, bundle, "OfferPrice" + suffix);
        bundle.putString("dealSize" + suffix, product.getBasicInfo().getSizes() != null ? product.getBasicInfo().getSizes() : "");
        // fragment.voucherArgs must be non-null here. If the array is absent, neither payment key
        // is added.
        int[] validPayments = fragment.voucherArgs.getIntArray("mValidPaymentst");
        if (validPayments != null) {
            String allInone = "start";
            // The text form is built up starting from "start", one joined entry per payment id.
            // The raw array is stored alongside it.
            for (int payment : validPayments) {
                allInone = ViewInflater.joinToBuilder(allInone, ",").append(payment).toString();
            }
            bundle.putString("mValidPaymentst", allInone);
            bundle.putIntArray("mValidPayment", validPayments);
        }
        return bundle;
    }

    public class BogoDealHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;
        public TextView title, price;
        public Button button;

        public BogoDealHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_layout1);
            title = itemView.findViewById(R.id.textViewTitle_layout1);
            price = itemView.findViewById(R.id.textViewPrice_layout1);
            button = itemView.findViewById(R.id.textViewDiscountPrice_layout1);
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap is ignored when the row is mid-update, at position -1, or when no listener is
            // set.
            int position = getAdapterPosition();
            if (position < 0 || clickListener == null) {
                return;
            }
            // clickListener must really be a BogoAdapterListener, or this cast throws
            // ClassCastException.
            BogoFragment fragment = ((BogoAdapterListener) clickListener).fragment;
            fragment.serviceIntent = new Intent(fragment.getActivity(), FloatingWidgetService.class);
            Bundle bundle;
            // Deselecting clears only that pick. For example, with the first pick at 2 and the
            // free pick at 5, tapping 2 makes row 5 still show "Selected as free" and the other
            // rows show "Buy First".
            if (position == firstPosition) {
                firstPosition = -1;
                bundle = new Bundle();
                bundle.putInt("firstSelection", 33);
                fragment.savedArgs = bundle;
            } else if (position == freePosition) {
                freePosition = -1;
                bundle = new Bundle();
                bundle.putInt("firstSelection", 55);
                fragment.restoredArgs = bundle;
            } else if (firstPosition < 0) {
                firstPosition = position;
                bundle = dealBundle(fragment, items.get(position), "", 11);
                fragment.savedArgs = bundle;
            } else {
                freePosition = position;
                bundle = dealBundle(fragment, items.get(position), "1", 22);
                fragment.restoredArgs = bundle;
            }
            // Every row is rebound because up to three labels can change after one tap.
            notifyDataSetChanged();
            // The same bundle serves as the fragment argument stored above and as the service's
            // extras.
            ViewInflater.putDealTitle(bundle, "bogoDealTitle", fragment).startService(fragment.serviceIntent.putExtras(bundle));
        }
    }
}
