/*
 * Shows a paged list of cash transactions in a RecyclerView: a null entry in payments becomes a
 * progress row and every other entry becomes a transaction row. Scrolling near the end fires
 * loadMoreListener and sets loading, which blocks further requests until loading is cleared. Each
 * transaction row styles its amount by payment type and status. Tapping a row opens a details
 * dialog, which is kept in the shared dialog field so CloseDialogListener can dismiss it. payments
 * must be assigned before the list is laid out or scrolled, since every method reads it directly.
 */
package app.order.status.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.analytics.PriceFormatter;
import app.brivatro.theme.Trigger;
import app.remote.model.reselling.ResellingReportDataList;

import java.util.List;

public class CashTransactionAdapter extends RecyclerView.Adapter {

    /**
     * List supplied by the caller; a null element marks the position where the progress row is
     * drawn.
     */
    public List<ResellingReportDataList> payments;
    /**
     * True while a page request is pending; it is set only after firing loadMoreListener, and
     * nothing in this class sets it back to false.
     */
    public boolean loading;
    public Trigger loadMoreListener;
    /**
     * How close the last visible row may come to the end, in items, before another page is
     * requested.
     */
    public int loadThreshold = 3;
    public Context context;
    /**
     * Most recently opened details dialog; each row tap replaces it, and CloseDialogListener
     * dismisses whatever it holds at click time.
     */
    public Dialog dialog;
    public int lastVisibleItem, totalItemCount;

    public CashTransactionAdapter(RecyclerView recyclerView, Context context) {
        this.context = context;

        // Paging needs a LinearLayoutManager; with any other layout manager no scroll listener is
        // added, so loadMoreListener is never fired.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Asks for the next page once the end of the list is within loadThreshold items.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    Log.e("onScrolled 6", "onScrolled: " + ""+ lastVisibleItem +  " " + payments.size() + " " + loading);
                    // Example: with 20 items and the last visible row at position 17, 20 <= 17 + 3
                    // holds and a page is requested; at position 16, 20 <= 19 fails and nothing
                    // happens.
                    if (!loading && totalItemCount <=  (lastVisibleItem + loadThreshold) ) {
                        Log.e("onScrolled 7", "onScrolled: " + ""+ lastVisibleItem + " " +payments.size() );
                        if (loadMoreListener != null) loadMoreListener.fire();
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a transaction row and 0 is a progress row; these values must match the switch
        // in onCreateViewHolder.
        return payments.get(position) != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Progress rows need no binding, so only transaction rows are filled.
        if (holder instanceof TransactionViewHolder) {
            // The type is compared with the exact string credit, so any other value, including
            // debit, takes the minus-sign branch; a null type would throw here.
            if (payments.get(position).getPaymentType().equals("credit")) {
                // Status 0 keeps a neutral grey background and sets no indicator drawable. Any
                // other status sets a type-specific text colour, background and indicator. Credit
                // amounts are bold and end in (+).
                if (payments.get(position).getPaymentStatus() == 0) {
                    ((TransactionViewHolder) holder).amountView.setText("৳ "+ PriceFormatter.format(payments.get(position).getPaymentAmount())+" (+)");
                    ((TransactionViewHolder) holder).amountView.setTypeface(null, Typeface.BOLD);
                    ((TransactionViewHolder) holder).amountView.setTextColor( Color.BLACK );
                    ((TransactionViewHolder) holder).detailsLayout.setBackgroundColor( 0xffe3e2e2 );
                } else {
                    ((TransactionViewHolder) holder).amountView.setText("৳ "+PriceFormatter.format(payments.get(position).getPaymentAmount())+" (+)");
                    ((TransactionViewHolder) holder).amountView.setTypeface(null, Typeface.BOLD);
                    ((TransactionViewHolder) holder).amountView.setTextColor(-14501342);
                    ((TransactionViewHolder) holder).indicatorView.setBackgroundResource(R.drawable.in_transaction);
                    ((TransactionViewHolder) holder).detailsLayout.setBackgroundColor(0xfff0f7e9);
                }
            } else {
                // The debit side mirrors the credit branch, but uses a (-) suffix, normal weight
                // and the outgoing indicator.
                if (payments.get(position).getPaymentStatus() == 0) {
                    ((TransactionViewHolder) holder).amountView.setText("৳"+PriceFormatter.format(payments.get(position).getPaymentAmount())+" (-)");
                    ((TransactionViewHolder) holder).amountView.setTextColor(Color.BLACK);
                    ((TransactionViewHolder) holder).detailsLayout.setBackgroundColor(0xffe3e2e2);
                    ((TransactionViewHolder) holder).amountView.setTypeface(null, Typeface.NORMAL);
                } else {
                    ((TransactionViewHolder) holder).amountView.setText("৳"+PriceFormatter.format(payments.get(position).getPaymentAmount())+" (-)");
                    ((TransactionViewHolder) holder).amountView.setTextColor(-716999);
                    ((TransactionViewHolder) holder).indicatorView.setBackgroundResource(R.drawable.out_transaction);
                    ((TransactionViewHolder) holder).detailsLayout.setBackgroundColor(0xfffeede5);
                    ((TransactionViewHolder) holder).amountView.setTypeface(null, Typeface.NORMAL);
                }
            }

            ((TransactionViewHolder) holder).detailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a fresh dialog, filled from the item at the position that
                    // was captured when the row was bound.
                    dialog = new Dialog(context,R.style.MyAlertDialogTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.show_cash_details_dialog);
                    dialog.setCancelable(false);
                    ImageView closeBtn = dialog.findViewById(R.id.closeCartDialog);
                    TextView dateTV = (TextView) dialog.findViewById(R.id.dialogDate);
                    TextView cashTV= (TextView) dialog.findViewById(R.id.dialogCash);
                    TextView balanceTV= (TextView) dialog.findViewById(R.id.dialogBalance);
                    TextView transactionIdTV= (TextView) dialog.findViewById(R.id.dialogTransactionId);
                    TextView trasactionDetailsTV= (TextView) dialog.findViewById(R.id.dialogTransactionDetails);
                    TextView transactionTypeTV= (TextView) dialog.findViewById(R.id.dialogType);
                    TextView timeTV= (TextView) dialog.findViewById(R.id.dialogTime);

                    balanceTV.setText(PriceFormatter.format(payments.get(position).getPaymentAmount()));
                    transactionIdTV.setText(PriceFormatter.format(String.valueOf(payments.get(position).getDealId())));
                    cashTV.setText(PriceFormatter.format(payments.get(position).getPaymentBalance()));
                    dateTV.setText(payments.get(position).getDate());
                    trasactionDetailsTV.setText(PriceFormatter.format(String.valueOf(payments.get(position).getPaymentSource())));

                    // Only the exact string debit gets the debit label; anything else is shown
                    // with the credit label.
                    if (payments.get(position).getPaymentType().equals("debit")) {
                        transactionTypeTV.setText("ডেবিট");
                    }else {
                        transactionTypeTV.setText("ক্রেডিট");
                    }

                    // The listener is given the adapter rather than this dialog, so it dismisses
                    // whatever the dialog field holds when the close button is pressed.
                    closeBtn.setOnClickListener(new CloseDialogListener(CashTransactionAdapter.this));
                    dialog.show();
                    // Cancelable is switched on only after show, so from then on the back button
                    // can close the dialog.
                    dialog.setCancelable(true);
                }
            });

            ((TransactionViewHolder) holder).balanceView.setText("৳ "+PriceFormatter.format(payments.get(position).getPaymentBalance()));
            ((TransactionViewHolder) holder).transactionIdView.setText(PriceFormatter.format(String.valueOf(payments.get(position).getDealId())));
            ((TransactionViewHolder) holder).dateView.setText(payments.get(position).getDate());
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // viewType 1 inflates a transaction row; any other value, including 0, falls through to
        // the progress layout.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.userajkercash, parent, false);
                holder = new TransactionViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
                holder = new ProgressViewHolder(view);
                break;
        }
        return holder;
    }


    /**
     * Holds the views that a transaction row binds; the lookups run once here, so binding does not
     * search the layout again.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView transactionIdView, balanceView, amountView, dateView, indicatorView;
        public LinearLayout detailsLayout;




        public TransactionViewHolder(View view) {
            super(view);
            LinearLayout pointExpandLayout = view.findViewById(R.id.pointExpandLayout);

             detailsLayout = view.findViewById(R.id.cash_details_layout);
             balanceView = view.findViewById(R.id.totalBalance);
             amountView = view.findViewById(R.id.transactionAmount);
             transactionIdView = view.findViewById(R.id.transactionId);
             dateView = view.findViewById(R.id.orderDate);
            TextView userIdView = view.findViewById(R.id.userId);
            TextView bookingIdView = view.findViewById(R.id.bookingId);
             indicatorView = view.findViewById(R.id.inditcatorEt);

        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {// Progress Loader

        public ProgressViewHolder(View v) {
            super(v);
            ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }



}
