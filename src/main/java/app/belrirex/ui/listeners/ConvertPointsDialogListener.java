/*
 * On a dialog click, shows a non-cancelable progress dialog and sends a point conversion request
 * through the fragment's ApiService2. The request uses the amount and point count this listener
 * was built with. PointConversionCallback handles the reply and cancels that progress dialog.
 */
package app.belrirex.ui.listeners;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;

import app.network.api.ApiService2;

import app.remote.model.ConversionRequest;

import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment;

import java.util.Objects;

public class ConvertPointsDialogListener implements DialogInterface.OnClickListener {
    public final BelriRexPointConversionFragment fragment;
    public final int amount;
    public final int pointsToConvert;

    public ConvertPointsDialogListener(BelriRexPointConversionFragment fragment, int amount, int pointsToConvert) {
        this.fragment = fragment;
        this.amount = amount;
        this.pointsToConvert = pointsToConvert;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        int conversionRate = fragment.pointRate.intValue();
        Objects.requireNonNull(fragment);

        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        // Stored on the fragment because PointConversionCallback closes it through this field when
        // the call ends.
        fragment.progressDialog = new ProgressDialog(activity);
        fragment.progressDialog.setMessage("প্রসেস হচ্ছে ।");
        // Not cancelable, so back press cannot dismiss it while the request runs.
        fragment.progressDialog.setCancelable(false);
        fragment.progressDialog.show();

        int customerId = BelriRexPointConversionFragment.customerId;
        // customerId fills two argument slots and amount fills two. The request actually sent
        // below is built with the same values in the same order.
        ConversionRequest conversionRequest = new ConversionRequest(amount, customerId, "customer",
                "android",
                customerId,
                "conversion",
                amount, "", 0,
                pointsToConvert
        );
        Log.e("convertRes", "" + conversionRequest);

        ApiService2 apiService = fragment.apiService;
        int requestCustomerId = BelriRexPointConversionFragment.customerId;
        // On Android, Retrofit runs the call off the main thread and delivers the callback on the
        // main thread, where it can touch views.
        apiService.convertPoints(new ConversionRequest(amount, requestCustomerId, "customer",
                "android",
                requestCustomerId,
                "conversion",
                amount, "", 0,
                pointsToConvert)).enqueue(new PointConversionCallback(fragment, amount, pointsToConvert));

    }
}
