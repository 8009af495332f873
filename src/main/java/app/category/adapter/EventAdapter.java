package app.category.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.event.listeners.EventItemListenerImpl;
import app.dealdetails.DealDetailsFragment;
import app.wishlist.db.WishlistDbHelper;
import app.brivatro.theme.Trigger;
import app.remote.model.EventDeal;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.util.ViewInflater;

import java.util.List;

/**
 * Lists event deals. A null entry in items is shown as a progress row. Every other entry is shown
 * as a deal row.
 */
public class EventAdapter extends RecyclerView.Adapter {

    private final static int VIEW_TYPE_PRODUCT = 1;

    public List<EventDeal> items;
    public Trigger loadMoreListener;
    public boolean loading;
    public int threshold = 5;
    public int lastVisibleItem, totalItemCount;
    public Context context;
    public EventClickListener listener;

    public WishlistDbHelper dealHelper;


    public AppPrefs tracker;

    public EventAdapter(List<EventDeal> items, RecyclerView recyclerView, Context context){

        this.context = context;
        this.items = items;

        // Paging is only hooked up when the layout manager is a LinearLayoutManager or a subclass.
        // With any other layout manager, load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Load-more fires once the last visible row is within threshold of the end.
                    // For example, with 20 items, threshold 5 and last visible position 15, 20 <=
                    // 20 is true, so it fires.
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    if (!loading && (totalItemCount <= lastVisibleItem + threshold)) {
                        if (loadMoreListener != null) {
                            loadMoreListener.fire();
                        }
                        // loading is set even when no listener is attached. Nothing here clears
                        // it, so no further load-more fires until the owner sets it back to false.
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = items.size();
        return count;
    }


    @Override
    public int getItemViewType(int position) {
        // A null item maps to view type 0, which onCreateViewHolder turns into a
        // ProgressViewHolder.
        return (items.get(position) != null? VIEW_TYPE_PRODUCT: 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        dealHelper = new WishlistDbHelper(context);
        tracker = new AppPrefs(context);

        if ((holder instanceof EventViewHolder)) {


            // thumbnail(0.1f) shows a tenth-size version of the same image while the full image
            // loads.
            RequestBuilder<Drawable> thumbnailRequest = Glide

                    .with(context).load(items.get(position).getmImageLink())
                    .thumbnail(0.1f);

            thumbnailRequest.into(((EventViewHolder) holder).imageView);

            ((EventViewHolder) holder).titleView.setText(items.get(position).getmDealTitle());

            ((EventViewHolder) holder).offerTagView.setText(PriceFormatter.format(String.valueOf(items.get(position).getmOfferTag())));

            ((EventViewHolder) holder).priceView
                    .setText(" ৳ " + PriceFormatter.format((PriceFormatter.format(items.get(position).getmEventPrice()) )) + "/-");

          ((EventViewHolder) holder).discountPriceView.setText(PriceFormatter.format(items.get(position).getmAdDiscountPrice()) +
                  "  \u099f\u09be\u0995\u09be \u099b\u09be\u09dc");

          ((EventViewHolder) holder).discountPercentView.setText(PriceFormatter.format(String.valueOf(items.get(position).getAdDiscountPercentage())) + "%");

          ((EventViewHolder) holder).eventPriceView.setText(" রেগুলার  দাম ৳ " +
                  PriceFormatter.format((PriceFormatter.format(items.get(position).getmDealPrice()))) + "/-");

            dealHelper.findDealId(items.get(position).getmDealId());

            tracker.isLoggedIn();

        } else {

            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);

        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;

        // Any view type other than VIEW_TYPE_PRODUCT gets the progress layout, which matches the 0
        // returned for null items.
        if (viewType == VIEW_TYPE_PRODUCT) {

            View view = ViewInflater.inflate(parent,R.layout.layout_event,parent,false);

            vh = new EventViewHolder(view);

        } else {

            View view = ViewInflater.inflate(parent,R.layout.progress_item,parent,false);

            vh = new ProgressViewHolder(view);

        }

        return vh;
    }

    /**
     * Row holder for a deal. A click opens DealDetailsFragment on top of the current screen.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imageView;

        public TextView titleView;
        public TextView priceView;
        public TextView eventPriceView;
        public TextView discountPriceView;
        public TextView discountPercentView;
        public TextView offerTagView;


        public EventViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image_layout1);

            offerTagView = itemView.findViewById(R.id.offer_tag);

            titleView = itemView.findViewById(R.id.textViewTitle_layout1);

            priceView = itemView.findViewById(R.id.textViewPrice_layout1);

            eventPriceView = itemView.findViewById(R.id.textViewEventPrice_layout1);

            discountPriceView = itemView.findViewById(R.id.textViewDiscountPrice_layout1);

            discountPercentView = itemView.findViewById(R.id.textDiscountPerchantage);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            EventClickListener eventListener = listener;
            // position indexes the fragment's eventDeals, not this adapter's items, so both lists
            // must hold the same deals in the same order.
            int position = getAdapterPosition();
            // the click handling lives in the fragment's listener implementation
            EventItemListenerImpl itemListener = (EventItemListenerImpl) eventListener;
            String targetTag = DealDetailsFragment.getFragmentTag();
            Fragment targetFragment = DealDetailsFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("eventtodealdetails", 79621);
            bundle.putString("urlofimage", itemListener.fragment.eventDeals.get(position).getmImageLink());
            bundle.putInt("dealid", itemListener.fragment.eventDeals.get(position).getmDealId());
            bundle.putString("dealtitle", itemListener.fragment.eventDeals.get(position).getmDealTitle());
            bundle.putInt("dealprice", itemListener.fragment.eventDeals.get(position).getmDealPrice());
            bundle.putInt("appDealPrice", itemListener.fragment.eventDeals.get(position).getmEventPrice());
            bundle.putInt("imageCountDeal", itemListener.fragment.eventDeals.get(position).getmImageCount());
            bundle.putStringArray("smallImageDeal", itemListener.fragment.eventDeals.get(position).getmSmallImageList());
            bundle.putStringArray("bigImageDeal", itemListener.fragment.eventDeals.get(position).getmBigImageList());
            bundle.putInt("categoryId", 0);
            targetFragment.setArguments(bundle);

            FragmentManager manager = itemListener.fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            // add keeps the event list underneath, and the back stack entry lets Back return to
            // it.
            ft.add(R.id.containerHome, targetFragment, targetTag);
            ft.addToBackStack(targetTag);
            ft.commit();

            AppPrefs.cachedTextOne = "Event";
            // Records the fragment's product count as a string next to the "Event" label.
            AppPrefs.cachedTextTwo = "" + itemListener.fragment.productCount;

            EventFragment eventFragment = itemListener.fragment;
            AnalyticsTracker.trackProduct(
                    eventFragment.mContext,
                    eventFragment.eventDeals.get(position).getmDealId(),
                    itemListener.fragment.eventDeals.get(position).getmDealTitle(),
                    itemListener.fragment.eventDeals.get(position).getmDealPrice(),
                    "0_0_0",
                    0,
                    "Event"
            );
        }
    }

    /**
     * Footer row shown while the next page loads.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Declares no methods. It only serves as the declared type of listener.
     */
    public interface EventClickListener {

    }

}
