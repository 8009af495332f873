/*
 * Lists cash transactions in a RecyclerView, where null entries render as loading rows and real
 * entries as cards styled by credit or debit type. Scrolling near the end fires the
 * loadMoreListener trigger once and sets loadingMore; nothing in this class clears that flag, so
 * the owner must reset it before another page can be requested. Tapping a card builds a details
 * dialog, stores it in detailsDialog and wires CashDetailsCloseListener to dismiss it. The
 * transactions list must be assigned before the RecyclerView asks for items.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.analytics.PriceFormatter;
import app.brivatro.theme.Trigger;
import app.remote.model.CashTransaction;

import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public Dialog detailsDialog;
    /**
     * Item count and last visible position are refreshed on each scroll and compared against
     * visibleThreshold.
     */
    public int totalItemCount;
    /**
     * Loading starts when the last visible position is within 5 of the end: with 20 items,
     * reaching position 15 triggers it.
     */
    public int visibleThreshold = 5;
    public int lastVisibleItem;
    /**
     * Guards against repeated load requests while scrolling; set in the scroll listener and never
     * cleared in this class.
     */
    public boolean loadingMore;
    /**
     * Null entries are placeholders shown as progress rows.
     */
    public List<CashTransaction> transactions;
    public Trigger loadMoreListener;

    public TransactionHistoryAdapter(RecyclerView recyclerView, Context context) {
        this.context = context;
        // Paging only works when a LinearLayoutManager is already set on the view at construction;
        // otherwise no scroll listener is added.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // onScrolled fires many times per gesture; the loadingMore check below limits
                    // it to a single request.
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // ask for more items once the end of the list comes near
                    if (!loadingMore && (totalItemCount <= lastVisibleItem + visibleThreshold)) {
                        if (loadMoreListener != null) {
                            loadMoreListener.fire();
                        }
                        // The flag is set even when no listener is registered, so a listener added
                        // later will not fire until the flag is reset.
                        loadingMore = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // transactions must be non-null before the first layout pass, or this throws.
        return transactions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a real transaction, 0 a null placeholder shown as a progress row.
        return transactions.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Progress rows have nothing to bind.
        if (holder instanceof TransactionViewHolder) {
            // Only the exact string "credit" gets the incoming style; any other type gets the
            // outgoing style, and a null type throws here.
            if (transactions.get(position).getTransactionType().equals("credit")) {
                ((TransactionViewHolder) holder).amountText.setText(new StringBuilder("৳ ").append(PriceFormatter.format(transactions.get(position).getTransactionAmount())).append(" (+)").toString());
                ((TransactionViewHolder) holder).amountText.setTypeface(null, Typeface.BOLD);
                ((TransactionViewHolder) holder).amountText.setTextColor(-14501342);
                ((TransactionViewHolder) holder).indicatorText.setBackgroundResource(R.drawable.in_transaction);
                ((TransactionViewHolder) holder).detailsLayout.setBackgroundColor(-985111);
            } else {
                ((TransactionViewHolder) holder).amountText.setText(new StringBuilder("৳").append(PriceFormatter.format(transactions.get(position).getTransactionAmount())).append(" (-)").toString());
                ((TransactionViewHolder) holder).amountText.setTextColor(-716999);
                ((TransactionViewHolder) holder).indicatorText.setBackgroundResource(R.drawable.out_transaction);
                ((TransactionViewHolder) holder).detailsLayout.setBackgroundColor(-70171);
            }

            ((TransactionViewHolder) holder).detailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a new dialog and replaces the field, so the close listener
                    // dismisses the most recently opened one.
                    detailsDialog = new Dialog(context, R.style.MyAlertDialogTheme);
                    detailsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    detailsDialog.setContentView(R.layout.show_cash_details_dialog);
                    detailsDialog.setCancelable(false);
                    ImageView close = detailsDialog.findViewById(R.id.closeCartDialog);
                    TextView dialogDate = detailsDialog.findViewById(R.id.dialogDate);
                    TextView dialogCash = detailsDialog.findViewById(R.id.dialogCash);
                    TextView dialogBalance = detailsDialog.findViewById(R.id.dialogBalance);
                    TextView dialogTransactionId = detailsDialog.findViewById(R.id.dialogTransactionId);
                    TextView dialogTransactionDetails = detailsDialog.findViewById(R.id.dialogTransactionDetails);
                    TextView dialogType = detailsDialog.findViewById(R.id.dialogType);
                    TextView dialogTime = detailsDialog.findViewById(R.id.dialogTime);
                    // position is the one captured at bind time, so the dialog reads whatever
                    // entry sits at that index when tapped.
                    dialogBalance.setText(PriceFormatter.format(transactions.get(position).getTotalAmount()));
                    dialogTransactionId.setText(PriceFormatter.format(String.valueOf(transactions.get(position).getTransactionId())));
                    dialogCash.setText(PriceFormatter.format(transactions.get(position).getTransactionAmount()));
                    dialogDate.setText(transactions.get(position).getTransactionTime());
                    dialogTransactionDetails.setText(PriceFormatter.format(String.valueOf(transactions.get(position).getSourceType())));
                    // Here only "debit" gets the debit label; every other type shows the credit
                    // label.
                    if (transactions.get(position).getTransactionType().equals("debit")) {
                        dialogType.setText("ডেবিট");
                    } else {
                        dialogType.setText("ক্রেডিট");
                    }

                    // The listener reads detailsDialog when clicked, rather than holding this
                    // dialog instance.
                    close.setOnClickListener(new CashDetailsCloseListener(TransactionHistoryAdapter.this));

                    detailsDialog.show();
                    // The dialog becomes cancelable right after show(), so back press can close it
                    // as well as the close icon.
                    detailsDialog.setCancelable(true);

                }
            });
            ((TransactionViewHolder) holder).totalBalanceText.setText(new StringBuilder("৳ ").append(PriceFormatter.format(transactions.get(position).getTotalAmount())).toString());
            ((TransactionViewHolder) holder).transactionIdText.setText(PriceFormatter.format(String.valueOf(transactions.get(position).getTransactionId())));
            ((TransactionViewHolder) holder).sourceIdText.setText(PriceFormatter.format(String.valueOf(transactions.get(position).getTransactionSourceId())));
            ((TransactionViewHolder) holder).userIdText.setText(PriceFormatter.format(String.valueOf(transactions.get(position).getUserId())));
            ((TransactionViewHolder) holder).dateText.setText(transactions.get(position).getTransactionDate());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder vh;
        // Type 1 inflates the transaction card; any other type inflates the progress row.
        if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.userajkercash, parent, false);
            vh = new TransactionViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
            vh = new ProgressViewHolder(itemView);
        }
        return vh;
    }

    /**
     * Holder for the loading row; it keeps no references, since nothing is bound to it.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressViewHolder(View itemView) {
            super(itemView);
            ProgressBar progressBar1 = itemView.findViewById(R.id.progressBar1);

        }
    }

    /**
     * Caches the card's views; detailsLayout carries the tap handler and the type-dependent
     * background.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView totalBalanceText, amountText, transactionIdText, dateText, userIdText, sourceIdText, indicatorText;
        public LinearLayout detailsLayout;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            LinearLayout pointExpandLayout = itemView.findViewById(R.id.pointExpandLayout);
            detailsLayout = itemView.findViewById(R.id.cash_details_layout);
            totalBalanceText = itemView.findViewById(R.id.totalBalance);
            amountText = itemView.findViewById(R.id.transactionAmount);
            transactionIdText = itemView.findViewById(R.id.transactionId);
            dateText = itemView.findViewById(R.id.orderDate);
            userIdText = itemView.findViewById(R.id.userId);
            sourceIdText = itemView.findViewById(R.id.bookingId);
            indicatorText = itemView.findViewById(R.id.inditcatorEt);

        }

    }
}
