/*
 * Receives a page of point transactions and appends it to the point fragment's list. It then
 * refreshes the adapter and scrolls back near where the user was. In every outcome it resets the
 * adapter's loading flag.
 */
package app.belrirex.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.belrirex.app.android.my_ajker_deal.BelriRexPointFragment;

import app.remote.model.PointTransactionResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PointTransactionsCallback.java
 * <p>
 * The callback object containing the logic to handle the response received from server with {@link Call Call} instance.
 */

public class PointTransactionsCallback implements Callback<PointTransactionResponse> {
    public final BelriRexPointFragment fragment;

    public PointTransactionsCallback(BelriRexPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PointTransactionResponse> call, Response<PointTransactionResponse> response) {
        if (response.isSuccessful()) {
            PointTransactionResponse resultResponse = response.body();
            if (resultResponse != null) {
                fragment.transactions.addAll(resultResponse.getADCPointTransactionDetails());
                fragment.pointAdapter.notifyDataSetChanged();
                // The target is four rows above the last visible position saved by the scroll
                // listener, so a pageIndex of 29 puts row 25 at the top. The second argument is a
                // pixel offset from the top, and here it is the list size.
                fragment.layoutManager.scrollToPositionWithOffset(fragment.pageIndex - 4, fragment.transactions.size());
                fragment.pointAdapter.loading = false;
                fragment.transactions.size();
                Intrinsics.checkNotNullParameter(new Object[0], "agrs");
            }
        }
        // This also runs for unsuccessful or empty responses, so a failed page does not leave
        // loading set.
        fragment.pointAdapter.loading = false;
    }

    @Override
    public void onFailure(Call<PointTransactionResponse> call, Throwable t) {
        fragment.pointAdapter.loading = false;
        
    }
}
