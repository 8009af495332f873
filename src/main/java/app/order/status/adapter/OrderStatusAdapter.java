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

import androidx.appcompat.app.AlertController;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment;
import com.belrirex.app.android.utilities.BelriRexWebView;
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

import u.o.c.d0_2;

public class OrderStatusAdapter extends RecyclerView.e {
    public Context context;
    public List<CustomerOrder> orders;
    public OrderActionListener listener;
    public int orderStatus = 0;
    public SimpleDateFormat dateFormat;

    public interface OrderActionListener {
    }


    public OrderStatusAdapter(Context context, List<CustomerOrder> orders, int orderStatus) {
        this.context = context;
        this.orders = orders;
        this.orderStatus = orderStatus;
        dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
    }

    @Override
    public RecyclerView.b0_2 l(ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_amar_order_status, parent, false));


    }

    @Override
    public void k(RecyclerView.b0_2 viewHolder, int position) {
        OrderViewHolder holder = (OrderViewHolder) viewHolder;
        CustomerOrder model = orders.get(position);
        holder.bookingCodeView.setText("\u09ac\u09c1\u0995\u09bf\u0982 \u0995\u09cb\u09a1\u0983 " + PriceFormatter.format(String.valueOf(model.getCouponId())));
        String date = model.getPostedOn();
        if (date != null && !TextUtils.isEmpty(date)) {
            date = PriceFormatter.formatDate(date.split(" ")[0]);
        }
        holder.dateView.setText(date);
        holder.productTitleView.setText(model.getDealTitle());

        if (model.getPaymentStatus() != null) {
            if (model.getPaymentStatus().isEmpty()) {
                holder.priceView.setText(String.valueOf("\u09f3 " + PriceFormatter.format(model.getAppDiscountPrice())));
            } else {
                holder.priceView.setText(model.getPaymentStatus());
            }
        }
        holder.shopNameView.setText(model.getCompanyName());
        if (model.getSmallImageList() != null && !model.getSmallImageList().isEmpty()) {
            f.e.a.c.f(context).v(model.getSmallImageList().get(0))
                    .b(new f.e.a.p.g().v(R.drawable.ad_placeholder_220))
                    .S(holder.productImage);
        }

        int orderStatus = model.getIsDone();
        int preshipmentStatusCheck = model.getPreshipmentStatusCheck();
        int[] preShowStatus = model.getPODStatusCheck();
        int isDelivered = model.getIsDeliveredButtonShow();
        int isCancelable = model.getIsCancelBefCrmConfirmation();
        int[] afterCrm = model.getIsCancelAftCrmConfirmation();

        // manage CancelBtn
        if (isCancelable == 1 || f.j.a.d.c.a.p(afterCrm, orderStatus)) {
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setText("\u0995\u09cd\u09af\u09be\u09a8\u09b8\u09c7\u09b2");
            holder.cancelButton.setBackgroundTintList(u.i.c.a.c(context, R.color.red_orderList));

            if(model.isRelive()){
                holder.cancelButton.setText("\u09aa\u09c1\u09a8\u09b0\u09be\u09df \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u0995\u09b0\u09c1\u09a8");
                holder.cancelButton.setBackgroundTintList(u.i.c.a.c(context, R.color.green_orderList));
            }


        } else {
            holder.cancelButton.setVisibility(View.GONE);
        }

        // manage preshipment status Question section
        if (orderStatus == preshipmentStatusCheck) {
            holder.questionsLayout.setVisibility(View.VISIBLE);
            String quest = model.getPreshipmentComment();
            holder.questionsView.setText(Html.fromHtml(quest));
        } else {
            holder.questionsLayout.setVisibility(View.GONE);
        }

        // manage POD status COuriar name and number
        if (f.j.a.d.c.a.p(preShowStatus, orderStatus) && isDelivered == 0) {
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
            holder.questionsLayout.setVisibility(View.VISIBLE);
            String quest = model.getDeliveredComment();
            holder.questionsView.setText(Html.fromHtml(quest));
        } else {
            holder.questionsLayout.setVisibility(View.GONE);
        }

        // manage Delivered and cancel comment
        int showR = model.getIsProductCommentShow();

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


        if (model.getIsBkashButtonEnable() == 1) {
            holder.bkashPaymentButton.setVisibility(View.VISIBLE);
            holder.bkashPaymentButton.setText(model.getBkashText());
        } else holder.bkashPaymentButton.setVisibility(View.GONE);


    }


    // Shows the image only if the given date lies between 0 and numberOfDays days ago.
    public final void setDateVisibility(int numberOfDays, String mDateofTime, ImageView image) {
        try {
            Date mOrderDate = dateFormat.parse(mDateofTime);
            if (mOrderDate != null) {
                Date mCurrentDate = new Date();
                long mDifference = mCurrentDate.getTime() - mOrderDate.getTime();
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
    public int c() {
        return orders.size();
    }


    public class OrderViewHolder extends RecyclerView.b0_2 implements View.OnClickListener {

        public TextView dateView;
        public ImageView productImage;
        public TextView productTitleView;
        public TextView shopNameView;
        public TextView priceView;
        public TextView bookingCodeView;
        public ConstraintLayout rootLayout;
        public Button cancelButton;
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
                        int position = f();
                        CustomerOrderListbyStatusFragment fragment = (CustomerOrderListbyStatusFragment) listener;
                        int couponId = fragment.orderList.get(position).getCouponId();
                        String tag = OrderTrackingFragment.TAG;
                        OrderTrackingFragment trackingFragment = OrderTrackingFragment.newInstance(couponId, "0");
                        d0_2 fragmentManager = fragment.N().P();
                        u.o.c.a transaction = new u.o.c.a(fragmentManager);
                        transaction.j(R.id.containerHome, trackingFragment, tag, 1);
                        transaction.f(tag);
                        transaction.g();
                    }
                    break;

                case R.id.btn_order_cancel:
                    if (listener != null) {
                        int position = f();
                        CustomerOrderListbyStatusFragment fragment = (CustomerOrderListbyStatusFragment) listener;
                        CustomerOrder model = fragment.orderList.get(position);
                        if (model.isRelive()) {
                            ProgressDialog dialog = new ProgressDialog(fragment.Q());
                            dialog.setMessage("\u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8");
                            dialog.setIndeterminate(true);
                            dialog.setCancelable(false);
                            dialog.show();
                            CancelOrderRequest request = new CancelOrderRequest(model.getCouponId(), fragment.customerId,
                                    fragment.customerName, null, fragment.customerAddress,
                                    "01600000000", "qa.orders@mail.example");
                            fragment.apiService.reliveOrder(request).K0(new ReliveCouponCallback(fragment, dialog, model));
                            break;
                        }
                        u.b.c.h.a builder = new u.b.c.h.a(fragment.N());
                        String cancelComment = model.getCancelComment();
                        AlertController.b params = builder.a_4;
                        params.g = cancelComment;
                        OrderRejectClickListener positiveListener = new OrderRejectClickListener(fragment, model, position);
                        params.h = "\u09b9\u09cd\u09af\u09be\u0981";
                        params.i = positiveListener;
                        NoopClickListener negativeListener = new NoopClickListener(fragment);
                        params.j = "\u09a8\u09be";
                        params.k = negativeListener;
                        builder.h();
                    }
                    break;

                case R.id.btn_yes:
                    if (listener != null) {
                        CustomerOrder model = orders.get(f());
                        if (model.getIsDone() == model.getPreshipmentStatusCheck())
                            ((CustomerOrderListbyStatusFragment) listener).updateOrderStatus(f(), 128, "Preshipment Verified", false);
                        else if (model.getIsDeliveredButtonShow() == 1) {
                            int position = f();
                            CustomerOrderListbyStatusFragment fragment = (CustomerOrderListbyStatusFragment) listener;
                            if (fragment.N() != null) {
                                u.t.a.a.a(fragment.N())
                                        .b(fragment.reviewUploadReceiver, new IntentFilter("ReviewUploadServiceStatus"));
                                CustomerOrder order = fragment.orderList.get(position);
                                fragment.selectedPosition = position;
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
                        CustomerOrder model = orders.get(f());
                        if (model.getIsDone() == model.getPreshipmentStatusCheck()) {
                            int position = f();
                            CustomerOrderListbyStatusFragment fragment = (CustomerOrderListbyStatusFragment) listener;
                            fragment.apiService.preshipmentNotVerified().K0(new OrderListCallback(fragment, position));
                        } else if (model.getIsDeliveredButtonShow() == 1) {
                            ((CustomerOrderListbyStatusFragment) listener).updateOrderStatus(f(), 201,
                                    "\u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f \u098f\u0996\u09a8\u09cb \u09aa\u09be\u0987\u09a8\u09bf",
                                    true);
                        }
                    }
                    break;

                case R.id.complainBtn:
                    if (listener != null) {
                        CustomerOrder model = orders.get(f());
                        Fragment fragment = (CustomerOrderListbyStatusFragment) listener;
                        String bookingCode = String.valueOf(model.getCouponId());
                        if (fragment.N() != null) {
                            String tag = CustomerOpinionFragment.TAG;
                            CustomerOpinionFragment opinionFragment = new CustomerOpinionFragment();
                            opinionFragment.bookingCode = bookingCode;
                            d0_2 fragmentManager = fragment.N().P();
                            u.o.c.a transaction = new u.o.c.a(fragmentManager);
                            transaction.j(R.id.containerHome, opinionFragment, tag, 1);
                            transaction.f(tag);
                            transaction.g();
                        }
                    }
                    break;

                case R.id.advPaymentBtn:
                    if (listener != null) {
                        int position = f();
                        CustomerOrderListbyStatusFragment fragment = (CustomerOrderListbyStatusFragment) listener;
                        CustomerOrder model = fragment.orderList.get(position);
                        new BelriRexWebView(fragment.b1())
                                .show(model.getBkashPaymentUrl(), "\u09aa\u09c7\u09ae\u09c7\u09a8\u09cd\u099f");
                    }
                    break;
            }
        }


    }
}
