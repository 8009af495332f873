/*
 * Binds NotificationData items to one card layout in a RecyclerView and turns taps on a card into
 * navigation. onBindViewHolder splits the send date into date, time and AM/PM parts, formats them
 * through PriceFormatter, and styles the card by read status, loading banner and icon images with
 * Glide. The view holder's click handlers reach the owning NotificationFragment by casting
 * itemClickListener to AdapterClickListener, so that field must be set before taps do anything. A
 * card tap passes unread items to the fragment's deleteNotification, opens a destination by
 * notification type, then marks the item read. A drop-down tap opens a confirm dialog wired to
 * DeleteConfirmListener.
 */
package app.notification;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNewActivity;
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment;
import com.belrirex.app.android.events.CategoryWiseEventPercentage;
import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment;
import com.belrirex.app.android.group_buy.GroupBuyCreatedGroupListFragment;
import com.belrirex.app.android.group_buy.group_buy_v2.GroupBuyListingPage;
import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.merchant_profile.fragment.MerchantViewFragment;
import com.belrirex.app.android.my_ajker_deal.AmarAjkerCashFragment;
import com.belrirex.app.android.notification.NotificationFragment;
import com.belrirex.app.android.notification.AdapterClickListener;
import com.belrirex.app.android.utilities.BelriRexWebView;

import app.analytics.AnalyticsTracker;
import app.analytics.PriceFormatter;
import app.data.RetrofitSingleton;
import app.network.api.DealDetailsApi;
import app.remote.model.ADCashTransactionDetailsRequestBody;
import app.remote.model.NotificationData;
import app.customer.order.list.OrderStatusFragment;
import app.order.tracking.OrderTrackingFragment;
import app.belrirex.ui.listeners.AmarDiscountVoucherFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder casts each holder to
 * NotificationViewHolder. Every row uses the single layout returned by getItemViewType.
 */
public class NotificationAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Indexed directly by adapter position when binding. The click handler also marks entries read
     * by changing their status here.
     */
    public List<NotificationData> notifications;
    /**
     * Never assigned in this class. Both click handlers in the view holder return at once while it
     * is null. When set, it must be an AdapterClickListener, because both handlers cast it to that
     * type.
     */
    public ItemClickListener itemClickListener;

    /**
     * Stores the context used for Glide loads and the list reference as given.
     */
    public NotificationAdapter(Context context, List<NotificationData> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    /**
     * Declares no methods. The click handlers only use a value of this type after casting it to
     * AdapterClickListener.
     */
    public interface ItemClickListener {
    }

    @Override
    public int getItemCount() {
        // A non-empty list reports its size and an empty one yields 0, so the result always equals
        // notifications.size().
        if (notifications.size() > 0) {
            return notifications.size();
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe only because onCreateViewHolder always returns a NotificationViewHolder.
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        NotificationData item = notifications.get(position);

        // Title, description, banner link and status are read once. The deal image used for the
        // icon is fetched separately further down.
        String title = item.getTitle();
        String description = item.getShortDescription();
        String imageUrlBanner = item.getImageLink();
        int notificationStatus = item.getNotificationStatus();

        // These stay null when the item has no send date, and are then passed as null to the
        // formatters below.
        String _date = null;
        String _time = null;
        String timeType = null;

        // Parsing expects at least three space-separated parts: a value of the form "D T PM"
        // splits into "D", "T" and "PM". Index 0 is used as the date, index 1 as the time and
        // index 2 as the suffix.
        if (item.getSendDate() != null && !TextUtils.isEmpty(item.getSendDate())) {
            String sendDate = item.getSendDate();
            String[] dateList = sendDate.split(" ");

            _date = dateList[0];
            _time = dateList[1];

            // Only a case-insensitive match on "AM" selects the first suffix text. Any other third
            // part, for example "PM" or "pm", selects the second.
            if (dateList[2].equalsIgnoreCase("AM")) {
                timeType = "\u098f\u09ae";
            } else {
                timeType = "\u09aa\u09bf\u098f\u09ae";
            }
        }

        // Both strings share the same formatted date, time and suffix prefix. The second appends a
        // check mark and a fixed suffix, and is shown only for status 3 items.
        String timeStamp = PriceFormatter.formatDate(_date) + " " + PriceFormatter.format(_time) + " " + timeType;
        String deliveredTimeStamp = PriceFormatter.formatDate(_date) + " " + PriceFormatter.format(_time) + " " + timeType + "  " + '\u2714' + " \u09a6\u09c7\u0996\u09be \u09b9\u09df\u09c7\u099b\u09c7";

        // Title and description are set for every status, before the status-specific styling.
        notificationViewHolder.titleView.setText(title);
        notificationViewHolder.descriptionView.setText(description);

        // The current typeface is kept so both status branches can apply bold on top of its
        // family.
        Typeface tf = notificationViewHolder.titleView.getTypeface();

        // status 2: not yet seen, status 3: seen
        if (notificationStatus == 2) {
            // Unread rows get a fixed tinted background, hide the banner overlay view and show the
            // plain timestamp.
            notificationViewHolder.collapseLayout.setBackgroundColor(-1969155);
            notificationViewHolder.bannerAlphaView.setVisibility(View.GONE);
            notificationViewHolder.timeView.setText(timeStamp);
            notificationViewHolder.titleView.setTypeface(tf, Typeface.BOLD);
        } else if (notificationStatus == 3) {
            // Seen rows get a white background, show the overlay over the banner and use the
            // timestamp with the check-mark suffix. A status other than 2 or 3 changes none of
            // these four properties, so a recycled holder keeps whatever its previous binding set.
            notificationViewHolder.collapseLayout.setBackgroundColor(Color.WHITE);
            notificationViewHolder.bannerAlphaView.setVisibility(View.VISIBLE);
            notificationViewHolder.timeView.setText(deliveredTimeStamp);
            notificationViewHolder.titleView.setTypeface(tf, Typeface.BOLD);
        }

        // The banner layout and image are shown only for a non-empty link. Both are hidden
        // otherwise, so a recycled holder does not keep showing a previous item's banner.
        if (imageUrlBanner != null && !TextUtils.isEmpty(imageUrlBanner)) {
            notificationViewHolder.bannerLayout.setVisibility(View.VISIBLE);
            notificationViewHolder.bannerImage.setVisibility(View.VISIBLE);

            // A placeholder drawable shows while loading. DiskCacheStrategy.ALL caches both the
            // downloaded data and the decoded result on disk.
            RequestOptions options = new RequestOptions()
                    .placeholder(2131230822)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // thumbnail(0.3f) first shows a copy at 30 percent of the target size, which is
            // replaced by the full image when it arrives.
            Glide.with(context).load(imageUrlBanner).thumbnail(0.3f).apply(options).into(notificationViewHolder.bannerImage);

        } else {
            notificationViewHolder.bannerLayout.setVisibility(View.GONE);
            notificationViewHolder.bannerImage.setVisibility(View.GONE);
        }

        // Reads the same item again to get its deal image, which is used as the small icon.
        String iconUrl = notifications.get(position).getDealImage();

        if (iconUrl != null && !TextUtils.isEmpty(iconUrl)) {
            notificationViewHolder.iconView.setVisibility(View.VISIBLE);

            // The icon is decoded at a fixed 256 by 256 pixels instead of the view's measured
            // size. It keeps Glide's default disk cache strategy, unlike the banner.
            RequestOptions options = new RequestOptions()
                    .placeholder(2131230822)
                    .override(256, 256);

            Glide.with(context).load(iconUrl).apply(options).thumbnail(0.3f).into(notificationViewHolder.iconView);

        } else {
            // The icon is hidden when there is no deal image, which also clears any icon state
            // from a recycled holder.
            notificationViewHolder.iconView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType holds a layout resource id, so it is inflated directly. Passing false leaves
        // attaching the view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type lets onCreateViewHolder inflate it without a
        // lookup. Every position returns the same id, so all holders are interchangeable.
        return R.layout.notification_custom_view_two;
    }

    /**
     * A non-static inner class, so its listeners read the adapter's current itemClickListener at
     * the moment of each tap, not at creation.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout notificationLayout;
        public RelativeLayout collapseLayout, bannerLayout;
        public ImageView bannerImage;
        public TextView titleView, descriptionView;
        public TextView timeView;
        public ImageView iconView;
        public ImageView dropDownView;
        public View bannerAlphaView;

        /**
         * Resolves all child views once per holder, so binding never repeats findViewById.
         */
        public NotificationViewHolder(View itemView) {
            super(itemView);

            CardView notificationMainLayout = (CardView) itemView.findViewById(R.id.notificationMainLayout);
            notificationLayout = (LinearLayout) itemView.findViewById(R.id.notification_layout);
            collapseLayout = (RelativeLayout) itemView.findViewById(R.id.notification_collaps_layout);
            bannerImage = (ImageView) itemView.findViewById(R.id.notification_banner_IV);
            titleView = (TextView) itemView.findViewById(R.id.notification_title_TV);
            descriptionView = (TextView) itemView.findViewById(R.id.notification_description_TV);
            timeView = (TextView) itemView.findViewById(R.id.notification_time_stamp);
            dropDownView = (ImageView) itemView.findViewById(R.id.notification_drop_down_IV);
            iconView = (ImageView) itemView.findViewById(R.id.notification_icon_IV);
            bannerLayout = (RelativeLayout) itemView.findViewById(R.id.notification_banner_layout);
            bannerAlphaView = itemView.findViewById(R.id.notification_banner_alpha);

            // The tap target is the inner linear layout, not the card root, so only taps inside
            // that layout navigate.
            notificationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // The position is read at tap time, after any inserts or removals. It
                        // indexes the fragment's notificationList below, not this adapter's list.
                        int position = getAdapterPosition();

                        // The chain listCallback.notificationFragment yields the fragment whose
                        // list, activity, session, userId and context the cases below rely on.
                        AdapterClickListener adapterClickListener = (AdapterClickListener) itemClickListener;
                        NotificationFragment notificationOwner = adapterClickListener.listCallback.notificationFragment;

                        // The item comes from the fragment's list at the adapter position, so that
                        // list and the displayed rows must stay in step.
                        NotificationData item = notificationOwner.notificationList.get(position);

                        // The status is captured before navigation. Each case below uses it to
                        // decide whether to call deleteNotification.
                        int statusType = item.getNotificationStatus();

                        /* analytics */
                        AnalyticsTracker.trackNotificationClick(notificationOwner.context, item.getTitle(), String.valueOf(item.getNotificationAssignedId()));
                        /* analytics */

                        switch (Integer.parseInt(String.valueOf(item.getNotificationType()))) {
                            // The notification type is converted to an int through its string
                            // form, so its text must parse as an integer. Types without a case,
                            // such as 12 or anything above 24, skip navigation and go straight to
                            // the read-marking step after the switch.
                            case 1:

                                // In every case, an unread item (status 2) is first passed to the
                                // fragment's deleteNotification with its assigned id. Items
                                // already seen skip this call.
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }

                                // Type 1 only switches the home activity to tab 0. The cast
                                // assumes the fragment is hosted by HomeActivity, and nothing
                                // happens when it is detached.
                                if (notificationOwner.getActivity() != null) {
                                    ((HomeActivity) notificationOwner.getActivity()).selectTab(0);
                                }

                                break;

                            case 2:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }

                                // A sorting option of 0 is replaced by 3. For example, an item
                                // with sortingOption 0 opens the category page with sort type 3,
                                // while an option of 5 is passed as 5.
                                int sortType = item.getSortingOption();
                                if (sortType == 0) {
                                    sortType = 3;
                                }

                                // Concatenating an empty string turns a null content name or sort
                                // type into the text "null" rather than a null reference.
                                String contentName = item.getContentName() + "";
                                String sortTypeName = item.getSortType() + "";
                                String redirectUrl = item.getCategoryRoutingName();

                                // Category, subcategory and sub-subcategory ids arrive as strings
                                // and are parsed here, outside the try below. A non-numeric id
                                // therefore throws before any transaction starts.
                                Fragment categoryFrag = NewCategoryWiseFragment.newInstanceForSorting(
                                                        true,
                                                        Integer.parseInt(item.getCategoryId()),
                                                        Integer.parseInt(item.getSubcategoryId()),
                                                        Integer.parseInt(item.getSubSubcategoryId()),
                                                        sortType,
                                                        sortTypeName,
                                                        true,
                                                        contentName,
                                                        redirectUrl, 1);

                                try {
                                    if (notificationOwner.getActivity() != null) {
                                        // The support fragment manager of the hosting activity is
                                        // used, so the new page lands in the activity's own home
                                        // container.
                                        FragmentManager fragmentManager = notificationOwner.getActivity().getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        // replace removes whatever the home container currently
                                        // shows. addToBackStack(null) lets the back button return
                                        // to the notification list.
                                        fragmentTransaction.replace(R.id.containerHome, categoryFrag);
                                        fragmentTransaction.addToBackStack(null);
                                        fragmentTransaction.commit();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                break;

                            case 3:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }

                                // The percentage string is parsed for two consecutive arguments,
                                // so both receive the same value. Event id, percentage and count
                                // must all be numeric strings, and they are parsed before the try.
                                Fragment eventProductFragment = com.belrirex.app.android.categorywise_product.fragments.EventFragment.newInstance(
                                                                                                        Integer.parseInt(item.getEventID()),
                                                                                                        Integer.parseInt(item.getPercentage()),
                                                                                                        Integer.parseInt(item.getPercentage()),
                                                                                                        Integer.parseInt(item.getCount()),
                                                                                                        0, 0, 0);
                                try {
                                    if (notificationOwner.getActivity() != null) {
                                        FragmentManager fragmentManager = notificationOwner.getActivity().getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.containerHome, eventProductFragment);
                                        fragmentTransaction.addToBackStack(null);
                                        fragmentTransaction.commit();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                break;

                            case 4:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }


                                // Opens the event percentage page with every category and merchant
                                // filter passed as "0". Only eventID carries a value from the
                                // item.
                                Fragment eventCategoryPercentage = new CategoryWiseEventPercentage();
                                Bundle categoryPercentageBundle = new Bundle();
                                categoryPercentageBundle.putString("categoryId", "0");
                                categoryPercentageBundle.putString("subCategoryId", "0");
                                categoryPercentageBundle.putString("subSubCategoryId", "0");
                                // The event id is stored as an int, while the other ids in this
                                // bundle are strings. Its parse happens outside the try.
                                categoryPercentageBundle.putInt("eventID", Integer.parseInt(item.getEventID()));
                                categoryPercentageBundle.putString("merchentId", "0");

                                try {
                                    if (notificationOwner.getActivity() != null) {
                                        // Arguments are attached only when an activity exists,
                                        // just before the transaction.
                                        eventCategoryPercentage.setArguments(categoryPercentageBundle);
                                        FragmentManager fragmentManager = notificationOwner.getActivity().getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.containerHome, eventCategoryPercentage);
                                        fragmentTransaction.addToBackStack(null);
                                        fragmentTransaction.commit();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                break;

                            case 5:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }

                                // A deal id of 0 skips the request entirely. Otherwise the deal
                                // details are fetched asynchronously, and
                                // NotificationProductCallback receives the fragment to act on the
                                // reply.
                                if (item.getDealId() != 0) {
                                    // The API is created from the retrofit instance keyed
                                    // "apiBase" on each tap, using the fragment's activity as
                                    // context.
                                    DealDetailsApi dealInformation = RetrofitSingleton.getRetrofit(notificationOwner.getActivity(), "apiBase").create(DealDetailsApi.class);

                                    dealInformation.getDealInformation(item.getDealId())
                                            .enqueue(new NotificationProductCallback(notificationOwner));
                                }

                                break;

                            case 6:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }

                                Fragment merchantFrag = new MerchantViewFragment();

                                Bundle merchantBundle = new Bundle();

                                // The merchant id goes in as a string, the customer id comes from
                                // the fragment's userId, and isHome is set to true.
                                merchantBundle.putString("merchentId", String.valueOf(item.getMerchantId()));
                                merchantBundle.putInt("mCustomerId", notificationOwner.userId);
                                merchantBundle.putBoolean("isHome", true);

                                merchantFrag.setArguments(merchantBundle);
                                try {
                                    if (notificationOwner.getActivity() != null) {
                                        FragmentManager fragmentManager = notificationOwner.getActivity().getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.containerHome, merchantFrag);
                                        fragmentTransaction.addToBackStack(null);
                                        fragmentTransaction.commit();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                break;

                            case 7:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }

                                // Types 7, 8 and 14 switch to home tabs 2, 3 and 1 in the same way
                                // type 1 selects tab 0.
                                if (notificationOwner.getActivity() != null) {
                                    ((HomeActivity) notificationOwner.getActivity()).selectTab(2);
                                }

                                break;

                            case 8:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }

                                if (notificationOwner.getActivity() != null) {
                                    ((HomeActivity) notificationOwner.getActivity()).selectTab(3);
                                }

                                break;

                            case 9:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }

                                String url = item.getRedirectionLink();

                                if (url != null) {
                                    try {
                                        if (!TextUtils.isEmpty(url)) {
                                            Uri webUrl = Uri.parse(url);

                                            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                                webUrl = Uri.parse("http://" + url);
                                            }

                                            // ACTION_VIEW lets the system choose which app opens
                                            // the page.
                                            Intent openWebPage = new Intent(Intent.ACTION_VIEW, webUrl);

                                            // Started from the fragment. Any exception, such as no
                                            // app able to view the page, is caught and printed.
                                            notificationOwner.startActivity(openWebPage);

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                break;

                            case 10:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }

                                try {
                                    if (notificationOwner.getActivity() != null) {
                                        // Type 10 tracks an order by booking code, with "0" as the
                                        // second argument, and replaces the container content.
                                        OrderTrackingFragment orderTrackingFrag = OrderTrackingFragment.newInstance(item.getBookingCode(), "0");
                                        FragmentManager fragmentManager = notificationOwner.getActivity().getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.containerHome, orderTrackingFrag);
                                        fragmentTransaction.addToBackStack(null);
                                        fragmentTransaction.commit();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                break;

                            case 11:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }

                                // Types 11 and 13 need a signed-in session. Without one, the
                                // sign-in screen is started for a result.
                                if (notificationOwner.sessionManager.isLoggedIn()) {
                                    try {
                                        if (notificationOwner.getActivity() != null) {
                                            FragmentManager fragmentManager = notificationOwner.getActivity().getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.replace(R.id.containerHome, new OrderStatusFragment());
                                            fragmentTransaction.addToBackStack(null);
                                            fragmentTransaction.commit();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Intent signUpIntent = new Intent(notificationOwner.getActivity(), SignInNewActivity.class);
                                    // The request code 430 is what the fragment's onActivityResult
                                    // receives when sign-in returns.
                                    notificationOwner.startActivityForResult(signUpIntent, 430);
                                }

                                break;

                            case 13:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }

                                if (notificationOwner.sessionManager.isLoggedIn()) {
                                    if (notificationOwner.getActivity() != null) {
                                        // Built from the fragment's userId with fixed literals,
                                        // including "customer" and "desc", then handed to the cash
                                        // statement fragment.
                                        ADCashTransactionDetailsRequestBody detailsRequestBody = new ADCashTransactionDetailsRequestBody(
                                                notificationOwner.userId,
                                                "customer",
                                                0,
                                                20,
                                                "",
                                                "",
                                                "",
                                                "desc",
                                                0);

                                        // This transaction has no try/catch around it, unlike the
                                        // others in this switch.
                                        FragmentManager fragmentManager = notificationOwner.getActivity().getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.containerHome, AmarAjkerCashFragment.newInstance(detailsRequestBody));
                                        fragmentTransaction.addToBackStack(null);
                                        fragmentTransaction.commit();

                                        /* analytics */
                                        AnalyticsTracker.logEvent(notificationOwner.context, "CashStatement");
                                        /* analytics */
                                    }
                                } else {
                                    Intent signUpIntent = new Intent(notificationOwner.getActivity(), SignInNewActivity.class);
                                    notificationOwner.startActivityForResult(signUpIntent, 430);
                                }

                                break;

                            case 14:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }

                                if (notificationOwner.getActivity() != null) {
                                    ((HomeActivity) notificationOwner.getActivity()).selectTab(1);
                                }

                                break;
                            case 15:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }

                                if (notificationOwner.getActivity() != null) {

                                    // From type 15 on, destinations are added on top of the
                                    // container with a tag and a named back stack entry, instead
                                    // of replacing it. The notification list stays underneath.
                                    String fragmentName = OrderTrackingFragment.class.getName();
                                    String podNo = item.getPodNumber();
                                    // A missing pod number or one equal to "0" tracks by booking
                                    // code. Any other pod number tracks by pod, with -1 in place
                                    // of the booking code.
                                    if (podNo == null || podNo.equalsIgnoreCase("0")) {
                                        OrderTrackingFragment trackingFragment = OrderTrackingFragment.newInstance(item.getBookingCode(), "0");
                                        FragmentManager fragmentManager = notificationOwner.getActivity().getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        // The fully qualified class name serves as both the
                                        // fragment tag and the back stack entry name.
                                        fragmentTransaction.add(R.id.containerHome, trackingFragment, fragmentName);
                                        fragmentTransaction.addToBackStack(fragmentName);
                                        fragmentTransaction.commit();
                                    } else {
                                        OrderTrackingFragment trackingFragment = OrderTrackingFragment.newInstance(-1, item.getPodNumber());
                                        FragmentManager fragmentManager = notificationOwner.getActivity().getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.add(R.id.containerHome, trackingFragment, fragmentName);
                                        fragmentTransaction.addToBackStack(fragmentName);
                                        fragmentTransaction.commit();
                                    }
                                }

                                break;
                            case 16:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }
                                if (notificationOwner.getActivity() != null) {
                                    // Types 16, 17 and 18 open the same group list fragment with
                                    // different flags, and all three share the tag returned by
                                    // getFragmentName.
                                    String fragment_name = GroupBuyCreatedGroupListFragment.getFragmentName();
                                    GroupBuyCreatedGroupListFragment fragment = GroupBuyCreatedGroupListFragment.newInstance(true, 2);
                                    FragmentManager fragmentManager = notificationOwner.getActivity().getSupportFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.add(R.id.containerHome, fragment, fragment_name);
                                    fragmentTransaction.addToBackStack(fragment_name);
                                    fragmentTransaction.commit();
                                }
                                break;

                            case 17:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }
                                if (notificationOwner.getActivity() != null) {
                                    String fragmentName = GroupBuyCreatedGroupListFragment.getFragmentName();
                                    // Type 17 uses the variant that also takes group arguments;
                                    // types 16 and 18 use newInstance with true, 2 and false, 1.
                                    GroupBuyCreatedGroupListFragment groupRequestFragment = GroupBuyCreatedGroupListFragment.newInstanceWithGroup(true, 2, true, 0);
                                    FragmentManager fragmentManager = notificationOwner.getActivity().getSupportFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.add(R.id.containerHome, groupRequestFragment, fragmentName);
                                    fragmentTransaction.addToBackStack(fragmentName);
                                    fragmentTransaction.commit();
                                }
                                break;

                            case 18:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }
                                if (notificationOwner.getActivity() != null) {
                                    String fragmentName = GroupBuyCreatedGroupListFragment.getFragmentName();
                                    GroupBuyCreatedGroupListFragment groupCreatedFragment = GroupBuyCreatedGroupListFragment.newInstance(false, 1);
                                    FragmentManager fragmentManager = notificationOwner.getActivity().getSupportFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.add(R.id.containerHome, groupCreatedFragment, fragmentName);
                                    fragmentTransaction.addToBackStack(fragmentName);
                                    fragmentTransaction.commit();
                                }
                                break;
                            case 19:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }
                                if (notificationOwner.getActivity() != null) {
                                    // This tag uses the simple class name, as type 20 does, while
                                    // types 15, 23 and 24 use the fully qualified name.
                                    String fragmentName = LorreTec_List_Fragment.class.getSimpleName();
                                    LorreTec_List_Fragment lorreTecListingFragment = LorreTec_List_Fragment.newInstance(false);
                                    FragmentManager fragmentManager = notificationOwner.getActivity().getSupportFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.add(R.id.containerHome, lorreTecListingFragment, fragmentName);
                                    fragmentTransaction.addToBackStack(fragmentName);
                                    fragmentTransaction.commit();
                                }
                                break;
                            case 20:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }
                                if (notificationOwner.getActivity() != null) {
                                    String fragmentName = GroupBuyListingPage.class.getSimpleName();
                                    // Type 20 creates the listing page with its no-argument
                                    // constructor.
                                    GroupBuyListingPage groupBuyListingFragment = new GroupBuyListingPage();
                                    FragmentManager fragmentManager = notificationOwner.getActivity().getSupportFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.add(R.id.containerHome, groupBuyListingFragment, fragmentName);
                                    fragmentTransaction.addToBackStack(fragmentName);
                                    fragmentTransaction.commit();
                                }
                                break;
                            case 21:
                            case 22:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }

                                // Types 21 and 22 pass the link and content name straight to the
                                // web view helper. There is no null or empty check as in type 9,
                                // and no activity check.
                                String groupBuyUrl = item.getRedirectionLink();
                                String groupBuyTitle = item.getContentName();
                                new BelriRexWebView(notificationOwner.getActivity()).showLocationPage(groupBuyUrl, groupBuyTitle);
                                break;
                            // Types 23 and 24 both open the discount voucher page, tagged with its
                            // fully qualified class name.
                            case 23:
                            case 24:
                                if (statusType == 2) {
                                    notificationOwner.deleteNotification(item.getNotificationAssignedId());
                                }
                                if (notificationOwner.getActivity() != null) {
                                    String fragmentName = AmarDiscountVoucherFragment.class.getName();
                                    Fragment fragment = new AmarDiscountVoucherFragment();
                                    FragmentManager fragmentManager = notificationOwner.getActivity().getSupportFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.add(R.id.containerHome, fragment, fragmentName);
                                    fragmentTransaction.addToBackStack(fragmentName);
                                    fragmentTransaction.commit();
                                }
                                break;
                        }

                        // Runs after any case, and also for unmatched types. The item is read
                        // again at the same position from the fragment's list.
                        NotificationData data = notificationOwner.notificationList.get(position);

                        // Only a still-unread item changes. It is set to 3 in the adapter's list
                        // and that row is rebound, switching it to the seen styling.
                        if (data.getNotificationStatus() == 2) {
                            NotificationAdapter adapter = notificationOwner.adapter;

                            adapter.notifications.get(position).setNotificationStatus(3);
                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            });

            // The drop-down icon asks for confirmation instead of deleting at once. The removal
            // itself happens in DeleteConfirmListener.
            dropDownView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is captured at tap time and stored in the listener. A later
                        // shift in the list does not change which index is removed.
                        int adapterPosition = getAdapterPosition();

                        AdapterClickListener adapterClickListener = (AdapterClickListener) itemClickListener;
                        // The assigned id is read from the fragment's list at the tapped position
                        // and passed on for the server delete.
                        int id = adapterClickListener.listCallback.notificationFragment.notificationList.get(adapterPosition).getNotificationAssignedId();
                        NotificationFragment notificationOwner = adapterClickListener.listCallback.notificationFragment;

                        // The negative button has a null listener, so choosing it only dismisses
                        // the dialog.
                        new AlertDialog.Builder(notificationOwner.getActivity())
                                .setMessage("\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u09a8\u09cb\u099f\u09bf\u09ab\u09bf\u0995\u09c7\u09b6\u09a8\u099f\u09bf \u09a1\u09bf\u09b2\u09bf\u099f \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u09a8 ?")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", new DeleteConfirmListener(notificationOwner, id, adapterPosition))
                                .setNegativeButton("\u09a8\u09be ", null)
                                .show();
                    }

                }
            });
        }
    }
}
