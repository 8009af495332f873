/*
 * Confirms a point conversion: shows a blocking progress dialog, builds the API service and sends
 * a ConversionRequest asynchronously. The response is handed to PointConversionCallback with the
 * same points and conversionId. The adapter's progressDialog, apiService and convertRequest fields
 * are overwritten on each confirmation.
 */
package app.order.status.adapter;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import app.data.RetrofitSingleton;
import app.network.api.ApiService2;
import app.remote.model.ConversionRequest;

public final class ConversionConfirmListener implements DialogInterface.OnClickListener {
    public final PointRateChartAdapter fragment;

    public final int points;

    public final int conversionId;

    public final EditText amountInput;

    public ConversionConfirmListener(PointRateChartAdapter fragment, int points, int conversionId, EditText amountInput) {

        this.fragment = fragment;

        this.points = points;

        this.conversionId = conversionId;

        this.amountInput = amountInput;
    }
    @Override public void onClick(DialogInterface dialog, int which) {
        PointRateChartAdapter fragment = this.fragment;
        int points = this.points;
        int conversionId = this.conversionId;

        // Because the progress dialog cannot be cancelled, it stays on screen until other code
        // dismisses it.
        fragment.progressDialog = new ProgressDialog(fragment.context);
        fragment.progressDialog.setMessage("প্রসেস হচ্ছে ।");
        fragment.progressDialog.setCancelable(false);
        fragment.progressDialog.show();

        fragment.apiService = RetrofitSingleton.getRetrofit(fragment.context, "apiBase");
        fragment.convertRequest = fragment.apiService.create(ApiService2.class);
        // Arguments are positional: points and fragment.pointLimit each appear twice. The caller
        // PointAmountClickListener passes its computed totalPoints as conversionId.
        fragment.convertRequest.convertPoints(
                new ConversionRequest(
                        points,
                        fragment.pointLimit,
                        "customer",
                        "android",
                        fragment.pointLimit,
                        "conversion",
                        points,
                        "",
                        0,
                        conversionId
                )
        ).enqueue(new PointConversionCallback(fragment, points, conversionId));
        // The input is cleared as soon as the request is queued, without waiting for the response.
        amountInput.setText("");
    }
}
