/*
 * Backs a RecyclerView of products for a three-slot pick (first, second, free), with a loading row
 * shown for null entries. The constructor adds a scroll listener that calls loadMoreListener once
 * the list end is near, then blocks repeat calls through the loading flag. onBindViewHolder labels
 * each row's button from selectionState: colorPrimary, colorSecondary and colorAccent hold
 * selected positions or sentinel numbers, and colorShade picks the label scheme. Button taps in
 * BogoViewHolder change the owning fragment's pendingClicks, point selectionState at it, rebind by
 * setting the adapter again, and start FloatingWidgetService with a Bundle for the chosen slot.
 * Row taps fill and show the fragment's detail dialog instead.
 */
package app.bogo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.coupon_management.BT_GO_Fragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.coupon.bogo.BtGoAdapterListener;
import app.coupon.bogo.DismissClickListener;
import app.coupon.bogo.FloatingWidgetService;
import app.wishlist.db.WishlistDbHelper;
import app.brivatro.theme.ThemeColors;
import app.brivatro.theme.Trigger;
import app.product.model.Product;
import app.util.ViewInflater;
import com.bumptech.glide.Glide;

import java.util.List;

public class BogoAdapter extends RecyclerView.Adapter {

    /**
     * Index passed to ViewInflater.getImageLink, both when binding and when handling clicks, to
     * pick which image link of a product is used.
     */
    private static final int menuItem = 0;

    public Context context;
    public List<Product> items;
    public SelectionListener selectionListener;
    public ThemeColors selectionState;
    public WishlistDbHelper tracker;
    public AppPrefs logger;
    /**
     * Set true after each load-more trigger. While it is true the scroll listener fires nothing,
     * so the next page can only be requested once something sets it false again.
     */
    public boolean loading;

    public Trigger loadMoreListener;

    /**
     * How many rows from the end the last visible row may be before more items are requested; see
     * the scroll check in the constructor.
     */
    public int prefetchThreshold = 5;

    /**
     * In onScrolled, firstVisiblePosition receives the layout manager's total item count and
     * lastVisiblePosition the index of the last visible row.
     */
    public int lastVisiblePosition, firstVisiblePosition;

    public BogoAdapter(List<Product> items, RecyclerView recyclerView, Context context) {
        this.context = context;
        this.items = items;

        final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        final String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // The listener is attached only when a LinearLayoutManager is already set at construction
        // time; with any other layout manager, or none, no load-more callback ever fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    firstVisiblePosition = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                    // Fires when total <= last visible + threshold. With 20 items and row 15 last
                    // visible, 20 <= 15 + 5 holds and loading starts; with row 14 last visible, 20
                    // <= 19 fails and nothing happens.
                    if (!loading
                            &&
                            (firstVisiblePosition <= (lastVisiblePosition + prefetchThreshold))
                            ) {
                        // End has been reached
                        if (loadMoreListener != null) {
                            loadMoreListener.fire();
                        }

                        // Set even when no listener is registered, so a missing listener still
                        // blocks later triggers until loading is cleared.
                        loading = true;
                    }


                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Null entries stand for the loading row and get type 0. Any real product gets type 1,
        // which onCreateViewHolder maps to the product layout.
        return items.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // New helper objects are built on every bind and stored in the fields, replacing the ones
        // from the previous bind.
        tracker = new WishlistDbHelper(context);
        logger = new AppPrefs(context);
        if (holder instanceof BogoViewHolder) {
            Glide.with(context)
                    .load((String) ViewInflater.getImageLink(items.get(position), menuItem))
                    .thumbnail(0.1f)

                    .into(((BogoViewHolder) holder).image);
            ((BogoViewHolder) holder).title.setText(items.get(position).getBasicInfo().getDealTitle());
            ((BogoViewHolder) holder).price.setText(ViewInflater.newBuilder(" ৳ ").append(PriceFormatter.format(items.get(position).getProductPrice().getAppDiscountPrice())).append("/-").toString());

            // sentinel values that mark an empty selection slot
            int ScheckerFirst = 5552252;
            int ScheckerSecond = 855811;
            int ScheckerAccent = 11111158;

            // The three sentinels must match the numbers onClick writes into pendingClicks. A slot
            // equal to its sentinel counts as empty.
            Button Sbutton = ((BogoViewHolder) holder).discountButton;

            String txt;

            // Check order matters: a row equal to a filled slot is labelled selected before any
            // empty-slot test runs. Example with colorShade 666, colorPrimary 2 and colorSecondary
            // at its sentinel: row 2 reads 'Selected As First | x' and row 4 reads 'Buy Second |
            // ✓'.
            if (selectionState.colorShade == 666) {
                if (selectionState.colorPrimary == position) {
                    txt = "Selected As First | x";
                } else if (selectionState.colorPrimary == ScheckerFirst) {
                    txt = "Buy First";
                } else if (selectionState.colorSecondary == position) {
                    txt = "Selected as second | x";
                } else if (selectionState.colorSecondary == ScheckerSecond) {
                    txt = "Buy Second | ✓";
                } else if (selectionState.colorAccent == ScheckerAccent || selectionState.colorAccent != position) {
                    txt = "Get this free | ✓";
                } else {
                    txt = "Selected as free | x";
                }
            } else if (selectionState.colorShade == 9999) {
                if (selectionState.colorPrimary == position) {
                    txt = "Selected As First | x ";
                } else txt = "Buy Second | ✓";
            } else txt = "Buy First";
            // Any colorShade other than 666 or 9999 labels every row 'Buy First'. This includes
            // the tapped position that onClick stores when it empties the first slot.
            Sbutton.setText(txt);


            tracker.findDealId(items.get(position).getDealId());
            logger.isLoggedIn();

        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        // viewType 1 inflates the product row. Anything else, meaning the 0 returned for null
        // items, inflates the progress row.
        if (viewType == 1) {
            View v = ViewInflater.inflate(parent, R.layout.bogo_adapter, parent, false);

            vh = new BogoViewHolder(v);
        } else {
            View v = ViewInflater.inflate(parent, R.layout.progress_item, parent, false);

            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    /**
     * Holder for the loading row that stands in for a null item; onBindViewHolder only switches
     * its bar to indeterminate.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }

    /**
     * A non-static inner class, so onClick can read the adapter's selectionListener. The whole row
     * and its button both deliver clicks here, and onClick tells them apart by view id.
     */
    public class BogoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;
        public TextView title, price;
        public Button discountButton;

        public BogoViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image_layout1);
            TextView discountTitle = itemView.findViewById(R.id.offer_tag);
            title = itemView.findViewById(R.id.textViewTitle_layout1);
            price = itemView.findViewById(R.id.textViewPrice_layout1);
            discountButton = itemView.findViewById(R.id.textViewDiscountPrice_layout1);
            TextView discPer = itemView.findViewById(R.id.textDiscountPerchantage);
            itemView.setOnClickListener(this);
            discountButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Button taps drive slot selection. Any other view id, which here is the row itself,
            // opens the detail dialog.
            if (v.getId() == R.id.textViewDiscountPrice_layout1) {
                int position = getAdapterPosition();
                // selectionListener must be a BtGoAdapterListener that carries the fragment, or
                // this cast throws. All product data below is read from fragment.events, so that
                // list must match this adapter's rows position for position.
                BtGoAdapterListener listener = (BtGoAdapterListener) selectionListener;
                BT_GO_Fragment fragment = listener.fragment;
                String url = (String) ViewInflater.getImageLink(fragment.events.get(position), menuItem);


                // A new intent is built on each tap. Each branch puts its own Bundle onto it and
                // starts FloatingWidgetService with it.
                fragment.serviceIntent = new Intent(fragment.getActivity(), FloatingWidgetService.class);


                // Branches are tested in order, so tapping an already selected row deselects it
                // before any empty slot is considered. Tapping the first-slot row empties all
                // three slots, and colorShade becomes the position, so binding falls through to
                // 'Buy First' on every row.
                if (fragment.pendingClicks.colorPrimary == position) {
                    fragment.pendingClicks.colorShade = position;
                    fragment.pendingClicks.colorPrimary = 5552252;
                    fragment.pendingClicks.colorSecondary = 855811;
                    fragment.pendingClicks.colorAccent = 11111158;

                    fragment.eventAdapter.selectionState = fragment.pendingClicks;
                    // Setting the same adapter again makes the list rebind its rows, so the button
                    // labels show the new state.
                    fragment.mEventRecyclerView.setAdapter(fragment.eventAdapter);

                    fragment.eventId = 33;
                    fragment.pendingArgs = new Bundle();
                    fragment.pendingArgs.putInt("firstSelection", fragment.eventId);
                    // This service start carries only the event code under 'firstSelection', plus
                    // whatever putDealTitle adds under its key.
                    ViewInflater.putDealTitle(fragment.pendingArgs, "floatDealTitl1", fragment).startService(fragment.serviceIntent.putExtras(fragment.pendingArgs));

                } else if (fragment.pendingClicks.colorSecondary == position) {
                    // Tapping the second-slot row clears the second and free slots but keeps the
                    // first. The position written to colorShade is overwritten at once by 9999,
                    // which selects bind's second label scheme.
                    fragment.pendingClicks.colorShade = position;
                    fragment.pendingClicks.colorSecondary = 855811;
                    fragment.pendingClicks.colorAccent = 11111158;
                    fragment.pendingClicks.colorShade = 9999;

                    fragment.eventAdapter.selectionState = fragment.pendingClicks;
                    fragment.mEventRecyclerView.setAdapter(fragment.eventAdapter);

                    fragment.eventId = 55;
                    fragment.tempBundle = new Bundle();
                    fragment.tempBundle.putInt("firstSelection", fragment.eventId);
                    ViewInflater.putDealTitle(fragment.tempBundle, "floatDealTitl1", fragment).startService(fragment.serviceIntent.putExtras(fragment.tempBundle));
                } else if (fragment.pendingClicks.colorPrimary == 5552252) {
                    fragment.pendingClicks.colorPrimary = position;
                    fragment.pendingClicks.colorShade = 666;

                    fragment.eventAdapter.selectionState = fragment.pendingClicks;


                    fragment.eventId = 11;
                    fragment.extras = new Bundle();
                    fragment.extras.putInt("firstSelection", fragment.eventId);


                    fragment.extras.putInt("bogo", fragment.requestCode);
                    fragment.extras.putString("urlofimage", (String) ViewInflater.getImageLink(fragment.events.get(position), menuItem));
                    fragment.extras.putInt("dealid", fragment.events.get(position).getDealId());
                    fragment.extras.putString("dealtitle", fragment.events.get(position).getBasicInfo().getDealTitle());
                    ViewInflater.putPrice(fragment.events.get(position), fragment.extras, (String) "dealprice");

                    // Builds a string that begins with 'start', then adds one piece per element of
                    // the fragment's 'mValidPaymentst' array through joinToBuilder with a comma.
                    // The array is read again on every pass and must be present in
                    // fragment.arguments.
                    String allInone = "start";
                    for (int i = 0; i < fragment.arguments.getIntArray("mValidPaymentst").length; i++) {
                        allInone = ViewInflater.joinToBuilder(allInone, ",").append(String.valueOf(fragment.arguments.getIntArray("mValidPaymentst")[i])).toString();
                    }
                    fragment.extras.putString("mValidPaymentst", allInone);
                    fragment.extras.putIntArray("mValidPayment", fragment.arguments.getIntArray("mValidPaymentst"));
                    ViewInflater.putPrice(fragment.events.get(position), fragment.extras, (String) "CashbackPrice");
                    ViewInflater.putPrice(fragment.events.get(position), fragment.extras, (String) "DiscountPrice");
                    ViewInflater.putPrice(fragment.events.get(position), fragment.extras, (String) "OfferPrice");
                    // A missing size is sent as an empty string, so the 'dealSize' key is present
                    // either way.
                    if (fragment.events.get(position).getBasicInfo().getSizes() != null) {
                        fragment.extras.putString("dealSize", fragment.events.get(position).getBasicInfo().getSizes());
                        Log.e("floatDealSize11", fragment.events.get(position).getBasicInfo().getSizes());

                    } else {
                        fragment.extras.putString("dealSize", "");
                        Log.e("floatDealSize12", "floatDealSize12");

                    }

                    fragment.mEventRecyclerView.setAdapter(fragment.eventAdapter);
                    ViewInflater.putDealTitle(fragment.extras, "floatDealTitl1", fragment).startService(fragment.serviceIntent.putExtras(fragment.extras));
                    Log.e("clickedddd1", "click1");

                } else if (fragment.pendingClicks.colorSecondary == 855811) {
                    fragment.pendingClicks.colorSecondary = position;
                    fragment.pendingClicks.colorShade = 666;

                    fragment.eventAdapter.selectionState = fragment.pendingClicks;

                    fragment.eventId = 22;
                    fragment.cachedArgs = new Bundle();
                    fragment.cachedArgs.putInt("firstSelection", fragment.eventId);


                    fragment.cachedArgs.putInt("bogo", fragment.requestCode);
                    fragment.cachedArgs.putString("urlofimage1", (String) ViewInflater.getImageLink(fragment.events.get(position), menuItem));
                    fragment.cachedArgs.putInt("dealid1", fragment.events.get(position).getDealId());
                    fragment.cachedArgs.putString("dealtitle1", fragment.events.get(position).getBasicInfo().getDealTitle());
                    ViewInflater.putPrice(fragment.events.get(position), fragment.cachedArgs, (String) "dealprice1");

                    String allInone = "start";
                    for (int i = 0; i < fragment.arguments.getIntArray("mValidPaymentst").length; i++) {
                        allInone = ViewInflater.joinToBuilder(allInone, ",").append(String.valueOf(fragment.arguments.getIntArray("mValidPaymentst")[i])).toString();
                    }
                    fragment.cachedArgs.putString("mValidPaymentst", allInone);
                    fragment.cachedArgs.putIntArray("mValidPayment", fragment.arguments.getIntArray("mValidPaymentst"));

                    ViewInflater.putPrice(fragment.events.get(position), fragment.cachedArgs, (String) "CashbackPrice1");
                    ViewInflater.putPrice(fragment.events.get(position), fragment.cachedArgs, (String) "DiscountPrice1");
                    ViewInflater.putPrice(fragment.events.get(position), fragment.cachedArgs, (String) "OfferPrice1");

                    if (fragment.events.get(position).getBasicInfo().getSizes() != null) {
                        fragment.cachedArgs.putString("dealSize1", fragment.events.get(position).getBasicInfo().getSizes());
                        Log.e("floatDealSize16", fragment.events.get(position).getBasicInfo().getSizes());

                    } else {
                        fragment.cachedArgs.putString("dealSize1", "");
                        Log.e("floatDealSize15", "floatDealSize12");

                    }
                    fragment.mEventRecyclerView.setAdapter(fragment.eventAdapter);
                    ViewInflater.putDealTitle(fragment.cachedArgs, "floatDealTitl2", fragment).startService(fragment.serviceIntent.putExtras(fragment.cachedArgs));
                    Log.e("clickedddd2", "click2");

                } else {
                    // When both earlier slots hold other rows, the tapped row takes the free slot
                    // and replaces any earlier free pick. Its keys end in '3' and its code is 44.
                    fragment.pendingClicks.colorAccent = position;
                    fragment.pendingClicks.colorShade = 666;

                    fragment.eventAdapter.selectionState = fragment.pendingClicks;
                    fragment.eventId = 44;
                    fragment.restoredState = new Bundle();
                    fragment.restoredState.putInt("firstSelection", fragment.eventId);

                    fragment.restoredState.putInt("bogo", fragment.requestCode);
                    fragment.restoredState.putString("urlofimage3", (String) ViewInflater.getImageLink(fragment.events.get(position), menuItem));
                    fragment.restoredState.putInt("dealid3", fragment.events.get(position).getDealId());
                    fragment.restoredState.putString("dealtitle3", fragment.events.get(position).getBasicInfo().getDealTitle());
                    ViewInflater.putPrice(fragment.events.get(position), fragment.restoredState, (String) "dealprice3");

                    String allInone = "start";
                    for (int i = 0; i < fragment.arguments.getIntArray("mValidPaymentst").length; i++) {
                        allInone = ViewInflater.joinToBuilder(allInone, ",").append(String.valueOf(fragment.arguments.getIntArray("mValidPaymentst")[i])).toString();
                    }
                    fragment.restoredState.putString("mValidPaymentst", allInone);
                    fragment.restoredState.putIntArray("mValidPayment", fragment.arguments.getIntArray("mValidPaymentst"));

                    ViewInflater.putPrice(fragment.events.get(position), fragment.restoredState, (String) "CashbackPrice3");
                    ViewInflater.putPrice(fragment.events.get(position), fragment.restoredState, (String) "DiscountPrice3");
                    ViewInflater.putPrice(fragment.events.get(position), fragment.restoredState, (String) "OfferPrice3");

                    if (fragment.events.get(position).getBasicInfo().getSizes() != null) {
                        fragment.restoredState.putString("dealSize3", fragment.events.get(position).getBasicInfo().getSizes());
                        Log.e("floatDealSize11", fragment.events.get(position).getBasicInfo().getSizes());

                    } else {
                        fragment.restoredState.putString("dealSize3", "");
                        Log.e("floatDealSize12", "floatDealSize12");

                    }
                    fragment.mEventRecyclerView.setAdapter(fragment.eventAdapter);
                    ViewInflater.putDealTitle(fragment.restoredState, "floatDealTitl3", fragment).startService(fragment.serviceIntent.putExtras(fragment.restoredState));
                    Log.e("clickedddd3", "click3");

                }
                // Runs after every button branch. For position 10 the list moves to row 4, six
                // rows above the tapped row.
                fragment.mEventRecyclerView.getLayoutManager().scrollToPosition(position - 6);

            } else {
                // A row tap fills the fragment's detail dialog from fragment.events and shows it;
                // the selection state is left unchanged.
                int position = getAdapterPosition();
                BtGoAdapterListener listener = (BtGoAdapterListener) selectionListener;
                BT_GO_Fragment fragment = listener.fragment;
                fragment.dealProductTitle.setText(fragment.events.get(position).getBasicInfo().getDealTitle());
                fragment.dealProductPrice.setText(ViewInflater.newBuilder(" ৳ ")
                        .append(PriceFormatter.format(fragment.events.get(position).getProductPrice().getAppDiscountPrice())).toString() + "/-");

                fragment.dealMerchantName.setText(fragment.events.get(position).getMerchantInfo().getCompanyName());

                // Stars are tinted only for a non-zero rating. Layer 2 of the rating drawable, the
                // filled part, turns orange, and layers 0 and 1 turn gray.
                if (Float.valueOf(fragment.events.get(position).getMerchantInfo().getMerchantRating()) != 0.0f) {
                    fragment.merchantRating.setRating(Float.valueOf(fragment.events.get(position).getMerchantInfo().getMerchantRating()));
                    LayerDrawable stars = (LayerDrawable) fragment.merchantRating.getProgressDrawable();
                    stars.getDrawable(2).setColorFilter(Color.parseColor("#F16F2F"), PorterDuff.Mode.SRC_ATOP);
                    stars.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                    stars.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);

                }

                // pageKey and sortKey get the same award name, so the Gold and Diamond checks
                // below test one value. itemCount takes the rating and sets how many icons are
                // drawn.
                fragment.pageKey = fragment.events.get(position).getMerchantInfo().getMerchantAwardName();
                fragment.sortKey = fragment.events.get(position).getMerchantInfo().getMerchantAwardName();
                fragment.itemCount = fragment.events.get(position).getMerchantInfo().getMerchantRating();
                // Clearing the container first keeps icons from a previously shown merchant from
                // piling up.
                fragment.merchantAward.removeAllViews();

                try {
                    // one award icon per rating point
                    for (int i = 0; i < fragment.itemCount; i++) {
                        View view = new View(fragment.getActivity());

                        if (fragment.pageKey.equals("Gold")) {
                            view.setBackgroundResource(R.drawable.gold);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50); // width , height
                            view.setLayoutParams(params);
                        } else if (fragment.sortKey.equals("Diamond")) {
                            view.setBackgroundResource(R.drawable.blue_diamond);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50); // width , height
                            view.setLayoutParams(params);
                        }

                        fragment.merchantAward.addView(view);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Loads only the first small image. An empty or null image list throws here and is
                // logged, and the dialog is still shown.
                try {
                    Glide.with(fragment.getActivity())
                            .load((String) fragment.events.get(position).getImageInfo().getSmallImagesLink().get(0))
                            .into(fragment.dealImage);

                } catch (Exception e) {
                    Log.e("Alert exception", String.valueOf(e));
                }

                // The close button's listener is set again on every row tap, after the dialog is
                // shown, and wraps the same listener used to reach the fragment.
                fragment.alertDialog.show();

                fragment.dealCrossButton.setOnClickListener(new DismissClickListener(listener));
            }
        }
    }

    /**
     * Declares no methods. The field of this type is cast to BtGoAdapterListener in onClick, so
     * that is the type it must actually hold.
     */
    public interface SelectionListener {
    }
}
