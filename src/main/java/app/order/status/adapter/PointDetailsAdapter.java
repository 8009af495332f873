/*
 * Adapter for a paged list of point transactions. Non-null entries render as detail rows and null
 * entries as progress rows. A scroll listener added in the constructor fires loadMoreListener when
 * the user nears the end and then sets loading. Tapping a row opens a details dialog stored in
 * detailsDialog, which CloseDialogClickListener dismisses.
 */
package app.order.status.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import java.util.List;

import app.analytics.PriceFormatter;
import app.brivatro.theme.Trigger;
import app.remote.model.PointTransaction;

public class PointDetailsAdapter extends RecyclerView.Adapter {


    /**
     * May hold null entries, which getItemViewType maps to the progress row type.
     */
    public List<PointTransaction> transactions;

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    public int threshold = 5;
    /**
     * Refreshed from the layout manager on each scroll, before being compared with
     * lastVisibleItem.
     */
    public int totalItemCount;
    public int lastVisibleItem;
    /**
     * Set to true once loading starts. Nothing in this adapter resets it, so the owner must clear
     * it when a page arrives or no further loads fire.
     */
    public boolean loading;

    /**
     * Optional; when null, reaching the end still sets loading but triggers nothing.
     */
    public Trigger loadMoreListener;
    public Context context;
    /**
     * Replaced with a new dialog each time a row is tapped and shared with
     * CloseDialogClickListener.
     */
    public Dialog detailsDialog;

    /**
     * The end-of-list listener is attached only when the RecyclerView already has a
     * LinearLayoutManager; with any other layout manager, paging never triggers.
     */
    public PointDetailsAdapter(List<PointTransaction> transactions,RecyclerView recyclerView, Context context) {
        this.transactions = transactions;
        this.context = context;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Fires when the last visible row is within threshold of the end: with 20
                    // items and row 15 visible, 20 <= 15 + 5, so it triggers; at row 14 it does
                    // not.
                    if (!loading && totalItemCount <= (lastVisibleItem + threshold)) {
                        // End has been reached
                        if (loadMoreListener != null) {
                            loadMoreListener.fire();
                        }
                        // Set even with no listener, so the trigger fires once until loading is
                        // cleared.
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks a real transaction row and 0 a null placeholder; onCreateViewHolder picks the
        // layout by these values.
        return transactions.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Progress holders need no binding, so only transaction rows are filled in.
        if (holder instanceof PointViewHolder) {

            // Only the exact value "credit" gets the plus style; every other type, including
            // "debit", takes the minus branch. A null type would throw here.
            if (transactions.get(position).getTransactionType().equals("credit")) {
                ((PointViewHolder) holder).amountView.setText(String.format("%s (+)",
                        PriceFormatter.format(transactions.get(position).getTransactionPointAmount())));
                ((PointViewHolder) holder).amountView.setTypeface(null, Typeface.BOLD);
                ((PointViewHolder) holder).amountView.setTextColor(0xff22ba22);
                ((PointViewHolder) holder).indicatorView.setBackgroundResource(R.drawable.in_transaction);
                ((PointViewHolder) holder).detailsLayout.setBackgroundColor(0xfff0f7e9);
            } else {
                ((PointViewHolder) holder).amountView.setText(String.format("%s (-)",
                        PriceFormatter.format(transactions.get(position).getTransactionPointAmount())));
                ((PointViewHolder) holder).amountView.setTextColor(0xfff50f39);
                ((PointViewHolder) holder).indicatorView.setBackgroundResource(R.drawable.out_transaction);
                ((PointViewHolder) holder).indicatorView.setTextColor(ContextCompat.getColor(((PointViewHolder) holder).indicatorView.getContext(), R.color.aDheaderColor));
            }

            ((PointViewHolder) holder).detailsLayout.setOnClickListener(new View.OnClickListener() {
                // Builds a fresh dialog per tap, reading from the position captured when this row
                // was bound.
                @Override
                public void onClick(View v) {
                    detailsDialog = new Dialog(
                            context, R.style.MyAlertDialogTheme);
                    detailsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    detailsDialog.setContentView(R.layout.show_point_details_dialog);
                    detailsDialog.setCancelable(false);

                    ImageView closeDialog = (ImageView) detailsDialog.findViewById(R.id.closeCartDialog);
                    TextView dialogDate = (TextView) detailsDialog.findViewById(R.id.dialogDate);
                    TextView dialogPoint = (TextView) detailsDialog.findViewById(R.id.dialogPoint);
                    TextView dialogExpire = (TextView) detailsDialog.findViewById(R.id.dialogExpire);
                    TextView dialogExpireTv = (TextView) detailsDialog.findViewById(R.id.dialogExpireTv);
                    TextView dialogTransactionId = (TextView) detailsDialog.findViewById(R.id.dialogTransactionId);
                    TextView dialogType = (TextView) detailsDialog.findViewById(R.id.dialogType);
                    TextView dialogTransactionDetails = (TextView) detailsDialog.findViewById(R.id.dialogTransactionDetails);


                    dialogTransactionId.setText(PriceFormatter.format(String.valueOf(transactions.get(position).getTransactionId())));
                    dialogPoint.setText(PriceFormatter.format(transactions.get(position).getTransactionPointAmount()));
                    dialogDate.setText(transactions.get(position).getTransactionTime());
                    // The source type is converted to a string before formatting, so a null value
                    // reaches the formatter as "null".
                    dialogTransactionDetails.setText(PriceFormatter.format(String.valueOf(transactions.get(position).getSourceType())));

                    // The dialog keys on "debit", while the row styling keys on "credit", so a
                    // type that is neither shows the minus style in the row but the credit label
                    // here.
                    if (transactions.get(position).getTransactionType().equals("debit")) {
                        dialogType.setText("ডেবিট");
                    } else {
                        dialogType.setText("ক্রেডিট");
                    }

                    // String.valueOf of a null value gives "null", not "", so only an actually
                    // empty expiry hides the two expiry views.
                    if (String.valueOf(transactions.get(position).getExpiryDateDayWise()).equals("")) {
                        dialogExpire.setVisibility(View.GONE);
                        dialogExpireTv.setVisibility(View.GONE);
                    } else {
                        dialogExpire.setText(PriceFormatter.format(String.valueOf(transactions.get(position).getExpiryDateDayWise())));
                    }

                    // The listener dismisses through the adapter field, which at that moment
                    // refers to this new dialog.
                    closeDialog.setOnClickListener(new CloseDialogClickListener(PointDetailsAdapter.this));

                    detailsDialog.show();
                    // From here on, the Back key can also dismiss the dialog.
                    detailsDialog.setCancelable(true);
                }
            });

            ((PointViewHolder) holder).totalBalanceView.setText(PriceFormatter.format(transactions.get(position).getTotalPoints()));
            ((PointViewHolder) holder).transactionIdView.setText(PriceFormatter.format(String.valueOf(transactions.get(position).getTransactionId())));
            ((PointViewHolder) holder).bookingIdView.setText(PriceFormatter.format(String.valueOf(transactions.get(position).getTransactionSourceId())));
            ((PointViewHolder) holder).userIdView.setText(PriceFormatter.format(String.valueOf(transactions.get(position).getUserId())));
            ((PointViewHolder) holder).expiryView.setText(PriceFormatter.format(String.valueOf(transactions.get(position).getExpiryDateDayWise())));
            ((PointViewHolder) holder).dateView.setText(transactions.get(position).getTransactionDate());
        }
    }


    /**
     * Inflates the transaction row for type 1 and the progress row for any other type, matching
     * getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_point_details,
                    parent, false);

            vh = new PointViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);

            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    /**
     * Holds the transaction row's views so onBindViewHolder can set them without repeated lookups.
     */
    public class PointViewHolder extends RecyclerView.ViewHolder {


        public TextView amountView;
        public TextView totalBalanceView;
        public TextView transactionIdView;
        public TextView dateView;
        public TextView userIdView;
        public TextView bookingIdView;
        public TextView indicatorView;
        public TextView expiryView;
        public LinearLayout detailsLayout;

        public PointViewHolder(View itemView) {
            super(itemView);

            LinearLayout pointExpand = (LinearLayout) itemView.findViewById(R.id.pointExpandLayout);
            detailsLayout = (LinearLayout) itemView.findViewById(R.id.pointDetailsLayout);
            totalBalanceView = (TextView) itemView.findViewById(R.id.totalBalance);
            amountView = (TextView) itemView.findViewById(R.id.transactionAmount);
            transactionIdView = (TextView) itemView.findViewById(R.id.transactionId);
            dateView = (TextView) itemView.findViewById(R.id.orderDate);
            userIdView = (TextView) itemView.findViewById(R.id.userId);
            bookingIdView = (TextView) itemView.findViewById(R.id.bookingId);
            expiryView = (TextView) itemView.findViewById(R.id.transaction_expiry);

            indicatorView = (TextView) itemView.findViewById(R.id.inditcatorEt);

        }
    }

    /**
     * Holder for the bottom progress row that appears while a page is loading; it needs no bound
     * data.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View v) {
            super(v);
            ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }


}
