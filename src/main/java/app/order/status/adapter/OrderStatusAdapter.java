/*
 * Binds a list of customer orders into order-status cards for a RecyclerView and routes taps on
 * those cards to the hosting order-list fragment. onBindViewHolder reads per-order flags and
 * status arrays from each CustomerOrder to decide which buttons, question panels, courier details
 * and comment panels are visible. The adapter-wide orderStatus picks how long after a reference
 * date the complaint icon stays shown. OrderViewHolder finds its views once and handles every
 * click itself, casting the adapter's listener to CustomerOrderListbyStatusFragment to reach that
 * fragment's order list, API, session data and helper methods.
 */
package app.order.status.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment;
import com.belrirex.app.android.utilities.BelriRexWebView;
import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.material.button.MaterialButton;

import app.analytics.PriceFormatter;
import app.customer.order.list.NoopClickListener;
import app.customer.order.list.OrderListCallback;
import app.customer.order.list.OrderRejectClickListener;
import app.customer.order.list.ReliveCouponCallback;
import app.order.tracking.OrderTrackingFragment;
import app.remote.model.CancelOrderRequest;
import app.remote.model.CustomerOrder;
import app.ui.opinion.CustomerOpinionFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for Glide image loads and for resolving the cancel button's tint colours during
     * binding.
     */
    public Context context;
    /**
     * Backing list. RecyclerView positions index straight into it, so it must match what
     * getItemCount reported.
     */
    public List<CustomerOrder> orders;
    /**
     * Every click branch does nothing while this is null and otherwise casts it to
     * CustomerOrderListbyStatusFragment, so anything stored here must be that fragment.
     */
    public OrderActionListener listener;
    /**
     * Status of the whole list, fixed at construction. onBindViewHolder switches on it (1, 2, 4 or
     * 6) to set the complaint window, and any other value hides the complaint icon.
     */
    public int orderStatus = 0;
    /**
     * Parses order date-time strings in setDateVisibility. The pattern expects month/day/year with
     * a 12-hour clock and an AM/PM marker, and the US locale keeps that marker's parsing
     * independent of the device language.
     */
    public SimpleDateFormat dateFormat;

    /**
     * Declares no methods; the click handlers cast the listener to the concrete fragment rather
     * than calling through this type.
     */
    public interface OrderActionListener {
    }


    public OrderStatusAdapter(Context context, List<CustomerOrder> orders, int orderStatus) {
        this.context = context;
        this.orders = orders;
        this.orderStatus = orderStatus;
        dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout, inflated with attachToRoot false because
        // RecyclerView attaches the item view itself.
        return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_amar_order_status, parent, false));


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns OrderViewHolder.
        OrderViewHolder holder = (OrderViewHolder) viewHolder;
        CustomerOrder model = orders.get(position);
        // The booking code is a fixed label followed by the coupon id, passed through
        // PriceFormatter.format like the price.
        holder.bookingCodeView.setText("\u09ac\u09c1\u0995\u09bf\u0982 \u0995\u09cb\u09a1\u0983 " + PriceFormatter.format(String.valueOf(model.getCouponId())));
        String date = model.getPostedOn();
        // Keeps only the text before the first space, the date part, before formatting; a null or
        // empty value goes to the view unchanged.
        if (date != null && !TextUtils.isEmpty(date)) {
            date = PriceFormatter.formatDate(date.split(" ")[0]);
        }
        holder.dateView.setText(date);
        holder.productTitleView.setText(model.getDealTitle());

        // A non-empty payment status replaces the price entirely, and an empty one shows the
        // discounted app price after a currency sign. A null one leaves the price view as the
        // previous binding set it.
        if (model.getPaymentStatus() != null) {
            if (model.getPaymentStatus().isEmpty()) {
                holder.priceView.setText(String.valueOf("\u09f3 " + PriceFormatter.format(model.getAppDiscountPrice())));
            } else {
                holder.priceView.setText(model.getPaymentStatus());
            }
        }
        holder.shopNameView.setText(model.getCompanyName());
        // Only the first small image is shown. With none, clear cancels any pending load into this
        // recycled ImageView so an earlier order's picture does not appear.
        if (model.getSmallImageList() != null && !model.getSmallImageList().isEmpty()) {
            Glide.with(context).load(model.getSmallImageList().get(0))
                    .apply(new RequestOptions().placeholder(R.drawable.ad_placeholder_220))
                    .into(holder.productImage);
        } else {
            Glide.with(context).clear(holder.productImage);
        }

        // This local shadows the adapter field of the same name. Here it is the order's own done
        // status, which is why the complaint switch below must use this.orderStatus.
        int orderStatus = model.getIsDone();
        int preshipmentStatusCheck = model.getPreshipmentStatusCheck();
        // The order carries the codes that trigger each panel: the POD array lists done statuses
        // that show courier details, and the after-CRM array lists done statuses that still allow
        // cancelling.
        int[] preShowStatus = model.getPODStatusCheck();
        int isDelivered = model.getIsDeliveredButtonShow();
        int isCancelable = model.getIsCancelBefCrmConfirmation();
        int[] afterCrm = model.getIsCancelAftCrmConfirmation();

        // manage CancelBtn
        if (isCancelable == 1 || ArrayUtils.contains(afterCrm, orderStatus)) {
            // Cancelling is offered when the before-confirmation flag is 1 or the done status is
            // one of the after-confirmation codes. For example, done status 3 with afterCrm {2, 3}
            // shows the button.
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setText("\u0995\u09cd\u09af\u09be\u09a8\u09b8\u09c7\u09b2");
            holder.cancelButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_orderList));

            // A relive order reuses the same button as a green re-order button. onClick checks
            // isRelive first and sends a relive request instead of asking to cancel.
            if(model.isRelive()){
                holder.cancelButton.setText("\u09aa\u09c1\u09a8\u09b0\u09be\u09df \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u0995\u09b0\u09c1\u09a8");
                holder.cancelButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green_orderList));
            }


        } else {
            holder.cancelButton.setVisibility(View.GONE);
        }

        // manage preshipment status Question section
        if (orderStatus == preshipmentStatusCheck) {
            // The preshipment question panel appears only when the done status equals the order's
            // own preshipment check code.
            holder.questionsLayout.setVisibility(View.VISIBLE);
            String quest = model.getPreshipmentComment();
            // The comment is rendered as HTML markup rather than plain text.
            holder.questionsView.setText(Html.fromHtml(quest));
        } else {
            holder.questionsLayout.setVisibility(View.GONE);
        }

        // manage POD status COuriar name and number
        if (ArrayUtils.contains(preShowStatus, orderStatus) && isDelivered == 0) {
            // Courier details need the done status in the POD list and the delivered prompt
            // switched off.
            holder.inCourierLayout.setVisibility(View.VISIBLE);
            String comment = model.getPODComment();
            holder.inCourierView.setText(Html.fromHtml(comment));
            String courierName = "\u0995\u09c1\u09b0\u09bf\u09df\u09be\u09b0 \u09a8\u09be\u09ae\u0983 " + model.getCourierName();
            holder.courierNameView.setText(courierName);
            String pod = "POD \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0\u0983 " + model.getPODNumber();
            holder.podNumberView.setText(pod);
        } else {
            holder.inCourierLayout.setVisibility(View.GONE);
        }

        // manage Delivered Question section
        if (isDelivered == 1) {
            // Runs after the preshipment block and shares its layout and text view, so with
            // isDelivered 1 the delivered question overwrites any preshipment text.
            holder.questionsLayout.setVisibility(View.VISIBLE);
            String quest = model.getDeliveredComment();
            holder.questionsView.setText(Html.fromHtml(quest));
        } else if (orderStatus != preshipmentStatusCheck) {
            // Hides only when the preshipment block did not show the panel. A plain else here
            // would undo that block for orders without the delivered prompt.
            holder.questionsLayout.setVisibility(View.GONE);
        }

        // manage Delivered and cancel comment
        int showR = model.getIsProductCommentShow();

        // Value 0 hides both comment panels, 1 shows the cancelled one and 2 the delivered one.
        // Each case breaks inside its if, and any other value leaves both panels as they were.
        switch (showR) {
            case 0:
                if (showR == 0) {
                    holder.deliveredLayout.setVisibility(View.GONE);
                    holder.canceledLayout.setVisibility(View.GONE);
                    break;
                }
            case 1:
                if (showR == 1) {
                    holder.canceledLayout.setVisibility(View.VISIBLE);
                    holder.deliveredLayout.setVisibility(View.GONE);
                    break;
                }
            case 2:
                if (showR == 2) {
                    holder.deliveredLayout.setVisibility(View.VISIBLE);
                    holder.canceledLayout.setVisibility(View.GONE);
                    break;
                }

            default:

        }


        // manage complain show
        switch (this.orderStatus) {
            // Complaint window by list status: 6 allows 7 days, 2 allows 3 days and 1 allows 5
            // days from CRM confirmation, while 4 allows 1 day from the delivery date.
            case 6:
                setDateVisibility(7, model.getCrmConfirmationdate(), holder.complainButton);
                break;
            case 4:
                setDateVisibility(1, model.getDeliveryDate(), holder.complainButton);
                break;
            case 2:
                setDateVisibility(3, model.getCrmConfirmationdate(), holder.complainButton);
                break;
            case 1:
                setDateVisibility(5, model.getCrmConfirmationdate(), holder.complainButton);
                break;
            default:
                holder.complainButton.setVisibility(View.GONE);
                break;

        }


        // The payment button is shown with the order's own text only when its enable flag is 1.
        if (model.getIsBkashButtonEnable() == 1) {
            holder.bkashPaymentButton.setVisibility(View.VISIBLE);
            holder.bkashPaymentButton.setText(model.getBkashText());
        } else holder.bkashPaymentButton.setVisibility(View.GONE);


    }


    // Shows the image only if the given date lies between 0 and numberOfDays days ago.
    public final void setDateVisibility(int numberOfDays, String mDateofTime, ImageView image) {
        try {
            // A null or unparsable string throws and lands in the catch, which hides the image.
            Date mOrderDate = dateFormat.parse(mDateofTime);
            if (mOrderDate != null) {
                Date mCurrentDate = new Date();
                long mDifference = mCurrentDate.getTime() - mOrderDate.getTime();
                // Counts whole days by truncating division. For example, 36 hours gives
                // 129,600,000 / 86,400,000 = 1, so numberOfDays 1 still shows the icon. Truncation
                // toward zero also turns a date less than a day in the future into 0, which shows
                // too.
                int days = (int) (mDifference / (1000 * 60 * 60 * 24));
                if (days >= 0 && days <= numberOfDays)
                    image.setVisibility(View.VISIBLE);
                else image.setVisibility(View.GONE);
            } else image.setVisibility(View.GONE);
        } catch (Exception e) {
            image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One card per order in the backing list.
        return orders.size();
    }


    /**
     * Holds one card's views and is itself their click listener. Clicks use getAdapterPosition to
     * find the order the card currently shows.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView dateView;
        public ImageView productImage;
        public TextView productTitleView;
        public TextView shopNameView;
        public TextView priceView;
        public TextView bookingCodeView;
        public ConstraintLayout rootLayout;
        public Button cancelButton;
        /**
         * Yes and No answer the question panel. What they submit depends on whether the order is
         * in the preshipment or the delivered-prompt state.
         */
        public Button yesButton;
        public Button noButton;
        public ImageView complainButton;
        public LinearLayout deliveredLayout;
        public LinearLayout canceledLayout;
        public ConstraintLayout questionsLayout;
        public TextView questionsView;
        public LinearLayout inCourierLayout;
        public TextView inCourierView;
        public TextView courierNameView;
        public TextView podNumberView;
        public MaterialButton bkashPaymentButton;

        public OrderViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_order_date);
            productImage = itemView.findViewById(R.id.iv_order_products);
            productTitleView = itemView.findViewById(R.id.tv_order_products_title);
            shopNameView = itemView.findViewById(R.id.tv_order_shop_name);
            priceView = itemView.findViewById(R.id.tv_order_products_price);
            bookingCodeView = itemView.findViewById(R.id.tv_order_booking_code);
            rootLayout = itemView.findViewById(R.id.item_view_root_layout);
            cancelButton = itemView.findViewById(R.id.btn_order_cancel);
            deliveredLayout = itemView.findViewById(R.id.order_status_delivered_lay);
            canceledLayout = itemView.findViewById(R.id.order_status_canceled_lay);
            complainButton = itemView.findViewById(R.id.complainBtn);
            questionsLayout = itemView.findViewById(R.id.order_status_questions_lay);
            questionsView = itemView.findViewById(R.id.tv_order_questions);
            yesButton = itemView.findViewById(R.id.btn_yes);
            noButton = itemView.findViewById(R.id.btn_no);
            inCourierLayout = itemView.findViewById(R.id.order_status_in_courier_lay);
            inCourierView = itemView.findViewById(R.id.tv_order_in_courier);
            courierNameView = itemView.findViewById(R.id.tv_order_courier_name);
            podNumberView = itemView.findViewById(R.id.tv_order_pod_no);
            bkashPaymentButton = itemView.findViewById(R.id.advPaymentBtn);

            // The holder registers itself on all six clickable views, and onClick tells them apart
            // by view id.
            rootLayout.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            yesButton.setOnClickListener(this);
            noButton.setOnClickListener(this);
            complainButton.setOnClickListener(this);
            bkashPaymentButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_view_root_layout:
                    if (listener != null) {
                        int position = getAdapterPosition();
                        // Reads the order from the fragment's own list, so that list must stay in
                        // step with the adapter positions.
                        CustomerOrderListbyStatusFragment fragment = (CustomerOrderListbyStatusFragment) listener;
                        int couponId = fragment.orders.get(position).getCouponId();
                        String tag = OrderTrackingFragment.TAG;
                        OrderTrackingFragment trackingFragment = OrderTrackingFragment.newInstance(couponId, "0");
                        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // Uses add rather than replace, with a back-stack entry, so the list
                        // fragment stays underneath and Back returns to it.
                        transaction.add(R.id.containerHome, trackingFragment, tag);
                        transaction.addToBackStack(tag);
                        transaction.commit();
                    }
                    break;

                case R.id.btn_order_cancel:
                    if (listener != null) {
                        int position = getAdapterPosition();
                        CustomerOrderListbyStatusFragment fragment = (CustomerOrderListbyStatusFragment) listener;
                        CustomerOrder model = fragment.orders.get(position);
                        // A relive order skips the confirmation dialog. A non-cancelable progress
                        // dialog is shown and handed to ReliveCouponCallback with the order, and
                        // the request carries the fragment's relive status, customer id, device id
                        // and the session's phone and email.
                        if (model.isRelive()) {
                            ProgressDialog dialog = new ProgressDialog(fragment.getContext());
                            dialog.setMessage("\u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8");
                            dialog.setIndeterminate(true);
                            dialog.setCancelable(false);
                            dialog.show();
                            CancelOrderRequest request = new CancelOrderRequest(model.getCouponId(), fragment.reliveStatus,
                                    fragment.customerId, null, fragment.androidId,
                                    fragment.userSession.getCredentials().get("phoneKey"), fragment.userSession.getCredentials().get("email"));
                            fragment.orderApi.cancelLiveOrder(request).enqueue(new ReliveCouponCallback(fragment, dialog, model));
                            // Leaves the switch so the cancel dialog below is not built for relive
                            // orders.
                            break;
                        }
                        // Other orders get a yes/no dialog showing the order's cancel comment.
                        // Only the positive button, through OrderRejectClickListener, receives the
                        // order and its position.
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                        String cancelComment = model.getCancelComment();
                                                builder.setMessage(cancelComment);
                        OrderRejectClickListener positiveListener = new OrderRejectClickListener(fragment, model, position);
                        builder.setPositiveButton("\u09b9\u09cd\u09af\u09be\u0981", positiveListener);
                        NoopClickListener negativeListener = new NoopClickListener(fragment);
                        builder.setNegativeButton("\u09a8\u09be", negativeListener);
                        builder.show();
                    }
                    break;

                case R.id.btn_yes:
                    if (listener != null) {
                        CustomerOrder model = orders.get(getAdapterPosition());
                        // Preshipment state takes precedence: when the done status equals the
                        // preshipment code, Yes submits status 128 and the delivered branch is not
                        // reached.
                        if (model.getIsDone() == model.getPreshipmentStatusCheck())
                            ((CustomerOrderListbyStatusFragment) listener).submitOrderStatus(getAdapterPosition(), 128, "Preshipment Verified", false);
                        else if (model.getIsDeliveredButtonShow() == 1) {
                            int position = getAdapterPosition();
                            CustomerOrderListbyStatusFragment fragment = (CustomerOrderListbyStatusFragment) listener;
                            // Everything below needs the activity, so a tap on a detached fragment
                            // is ignored.
                            if (fragment.getActivity() != null) {
                                // The upload receiver is registered before either confirmation
                                // call below is made.
                                LocalBroadcastManager.getInstance(fragment.getActivity())
                                        .registerReceiver(fragment.uploadReceiver, new IntentFilter("ReviewUploadServiceStatus"));
                                CustomerOrder order = fragment.orders.get(position);
                                // Both fields record the tapped position for the fragment's later
                                // handling of the confirmation.
                                fragment.selectedPosition = position;
                                fragment.pendingCount = position;
                                // Self-delivery flag 0 confirms by coupon id and 1 confirms by
                                // list position. Any other value only registers the receiver and
                                // stores the position.
                                if (order.getIsSelfDelivered() == 0) {
                                    fragment.confirmDelivery(order.getCouponId());
                                } else if (order.getIsSelfDelivered() == 1) {
                                    fragment.confirmSelfDelivery(position);
                                }
                            }
                        }
                    }
                    break;

                case R.id.btn_no:
                    if (listener != null) {
                        CustomerOrder model = orders.get(getAdapterPosition());
                        // Same precedence as Yes. A preshipment rejection fetches the preshipment
                        // reject status, with OrderListCallback given the position. Otherwise, in
                        // the delivered state, No submits status 201 with a fixed note and true as
                        // the last argument.
                        if (model.getIsDone() == model.getPreshipmentStatusCheck()) {
                            int position = getAdapterPosition();
                            CustomerOrderListbyStatusFragment fragment = (CustomerOrderListbyStatusFragment) listener;
                            fragment.orderApi.getPreshipmentRejectStatus().enqueue(new OrderListCallback(fragment, position));
                        } else if (model.getIsDeliveredButtonShow() == 1) {
                            ((CustomerOrderListbyStatusFragment) listener).submitOrderStatus(getAdapterPosition(), 201,
                                    "\u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f \u098f\u0996\u09a8\u09cb \u09aa\u09be\u0987\u09a8\u09bf",
                                    true);
                        }
                    }
                    break;

                case R.id.complainBtn:
                    if (listener != null) {
                        CustomerOrder model = orders.get(getAdapterPosition());
                        // Only Fragment methods are used here, but the cast still requires the
                        // listener to be the order-list fragment.
                        Fragment fragment = (CustomerOrderListbyStatusFragment) listener;
                        String bookingCode = String.valueOf(model.getCouponId());
                        if (fragment.getActivity() != null) {
                            String tag = CustomerOpinionFragment.TAG;
                            // The opinion screen gets the coupon id as its booking code through a
                            // public field. It is then added above the list with a back-stack
                            // entry, like the tracking screen.
                            CustomerOpinionFragment opinionFragment = new CustomerOpinionFragment();
                            opinionFragment.bookingCode = bookingCode;
                            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.add(R.id.containerHome, opinionFragment, tag);
                            transaction.addToBackStack(tag);
                            transaction.commit();
                        }
                    }
                    break;

                case R.id.advPaymentBtn:
                    if (listener != null) {
                        int position = getAdapterPosition();
                        CustomerOrderListbyStatusFragment fragment = (CustomerOrderListbyStatusFragment) listener;
                        CustomerOrder model = fragment.orders.get(position);
                        // Opens the order's payment URL in the app's web view helper with a fixed
                        // page title. requireContext throws if the fragment is no longer attached.
                        new BelriRexWebView(fragment.requireContext())
                                .showLocationPage(model.getBkashPaymentUrl(), "\u09aa\u09c7\u09ae\u09c7\u09a8\u09cd\u099f");
                    }
                    break;
            }
        }


    }
}
