/*
 * Handles the server reply to a point-to-cash conversion request made from the rate chart. A
 * successful reply with message code 200 shows the success dialog, saves the new point and cash
 * totals to shared preferences and asks the chart's fragment listener to refresh. Any other reply
 * shows a short error toast. Every path, network failure included, cancels the adapter's progress
 * dialog, so that dialog must exist before the request is sent.
 */
package app.order.status.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment;

import app.remote.model.ConvertPointToMoneyModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointConversionCallback implements Callback<ConvertPointToMoneyModel> {

     public final PointRateChartAdapter adapter;
     public final int points;
     public final int cash;

     /**
      * points and cash are the requested amounts and are shown in the success dialog; the totals
      * stored in preferences come from the reply body instead.
      */
     public PointConversionCallback(PointRateChartAdapter adapter, int points, int cash) {
         this.adapter = adapter;
         this.points = points;
         this.cash = cash;
     }

     @Override
    public void onResponse(final Call<ConvertPointToMoneyModel> call, Response<ConvertPointToMoneyModel> response) {
        adapter.progressDialog.cancel();
        if (response.isSuccessful() && response.body() != null) {
            adapter.progressDialog.cancel();
            // The body's own message code decides success, separately from the HTTP status checked
            // above.
            if (response.body().getMessageCode() == 200) {
                // One catch covers the dialog, the preference writes and the listener cast, so a
                // failure partway through leaves the earlier steps done and skips the rest.
                try {
                    //------------------ show conversion success dialog -------------------//
                    PointRateChartAdapter.showConversionSuccess(adapter, points, cash, adapter.currentPoints, 0);
                    //------------------ store cash & point into shared preferences -------------------//
                    ConvertPointToMoneyModel.UpdatedPointAfterConversion data = response.body().getData();
                    SharedPreferences.Editor configEditor = adapter.context.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE).edit();
                    configEditor.putInt("configPoint", data.getCurrentPoint()).apply();
                    configEditor.putInt("configBalance", data.getCurrentAdCash()).apply();
                    BelriRexPointConversionFragment.PointChartListener chartListener = (BelriRexPointConversionFragment.PointChartListener) adapter.listener;
                    chartListener.outer.refreshPoints(data.getCurrentAdCash(), data.getCurrentPoint());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    adapter.progressDialog.cancel();
                    Toast.makeText(adapter.context, "দুঃখিত প\u09dfেন্ট টাকা\u09df Convert সমস্যা হচ্ছে।", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        } else {
            Toast.makeText(adapter.context, "দুঃখিত প\u09dfেন্ট টাকা\u09df Convert সমস্যা হচ্ছে।", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ConvertPointToMoneyModel> call, Throwable t) {
        // Network failure only hides the progress dialog; no toast or dialog is shown.
        adapter.progressDialog.cancel();
    }
}
