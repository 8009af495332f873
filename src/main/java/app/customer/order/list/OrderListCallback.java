/*
 * Receives the list of selectable statuses for one order row and builds a non-cancelable dialog
 * that lists them in a RecyclerView. Tapping a row stores that status's id and label in the
 * fragment's selectedIndex and searchText. The submit button then passes those values, with the
 * row position captured at construction, to submitOrderStatus. The selection is kept on the
 * fragment, not on the dialog.
 */
package app.customer.order.list;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment;

import app.remote.model.CustomerStatus;
import app.order.status.adapter.RejectionStatusAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class OrderListCallback implements Callback<List<CustomerStatus>>
{
    public final CustomerOrderListbyStatusFragment fragment;
    public final int rowPosition;

    public OrderListCallback(CustomerOrderListbyStatusFragment fragment, int rowPosition)
    {
        this.fragment = fragment;
        this.rowPosition = rowPosition;
    }

    @Override
    public void onResponse(Call<List<CustomerStatus>> call, Response<List<CustomerStatus>> response)
    {
        if (response.isSuccessful() && response.body() != null) {
            // The fetched list is kept on the fragment as orderItems, and the adapter is built on
            // that same list.
            fragment.orderItems = response.body();
            View alertView = View.inflate(fragment.getActivity(), R.layout.dialog_view_order_list_notification, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setView(alertView);
            final RejectionStatusAdapter adapter = new RejectionStatusAdapter(fragment.getActivity(), fragment.orderItems);
            fragment.getActivity();
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity(), RecyclerView.VERTICAL, false);
            RecyclerView recyclerView = alertView.findViewById(R.id.order_list_dialog_recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.listener = new RejectionStatusAdapter.StatusSelectListener() {
                // onSelect gets a position that is looked up in adapter.statuses, so the position
                // must index that list.
                public void onSelect(int position) {
                    final CustomerStatus selected = adapter.statuses.get(position);
                    fragment.selectedIndex = selected.getStatusId();
                    fragment.searchText = selected.getOrderStatus();
                    // The toast needs a live activity, so it is skipped once the fragment is
                    // detached.
                    if (OrderListCallback.this.fragment.getActivity() != null) {
                        Toast.makeText(OrderListCallback.this.fragment.getActivity(), "" + OrderListCallback.this.fragment.searchText, Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // Back presses and outside taps do not close the dialog, so the user leaves it through
            // one of its two buttons.
            builder.setCancelable(false);
            builder.setPositiveButton("সাবমিট", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // A selectedIndex of -1 counts as no selection. In that case nothing is
                    // submitted and a toast is shown instead.
                    if (fragment.selectedIndex != -1) {
                        fragment.submitOrderStatus(OrderListCallback.this.rowPosition, fragment.selectedIndex, fragment.searchText, false);
                    }
                    else if (fragment.getActivity() != null) {
                        Toast.makeText(OrderListCallback.this.fragment.getActivity(), "অনুগ্রহ করে একটি কারন নির্বাচন করুন", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            builder.setNegativeButton("ক্যানসেল", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void onFailure(Call<List<CustomerStatus>> call, Throwable throwable)
    {
    }
}
