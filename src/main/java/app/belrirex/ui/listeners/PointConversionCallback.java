/*
 * Completes a point-to-money conversion sent by ConvertPointsDialogListener. A reply with message
 * code 200 saves the new point and balance into configPrefs, sets the static forceRefresh flag and
 * shows the success view. Any other reply cancels the progress dialog and shows a fixed error
 * toast. A network failure only cancels the progress dialog.
 */
package app.belrirex.ui.listeners;

import android.util.Log;
import android.widget.Toast;

import app.remote.model.ConvertPointToMoneyModel;

import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class PointConversionCallback implements Callback<ConvertPointToMoneyModel> {
    public final BelriRexPointConversionFragment fragment;
    public final int amountLimit;
    public final int pointValue;

    public PointConversionCallback(BelriRexPointConversionFragment fragment, int amountLimit, int pointValue) {
        this.fragment = fragment;
        this.amountLimit = amountLimit;
        this.pointValue = pointValue;
    }

    @Override
    public void onResponse(Call<ConvertPointToMoneyModel> call, Response<ConvertPointToMoneyModel> response) {


        // The progress dialog closes as soon as a body arrives, before the message code is
        // checked, so it closes on both success and rejection.
        if(response.isSuccessful() && response.body() != null){
            fragment.progressDialog.cancel();
            // An HTTP success is not enough: the body's own message code must be 200.
            if (response.body().getMessageCode()==200){
                // Any exception inside, such as from a null data object, is printed and the
                // success view is skipped, although the dialog is already closed.
                try {


                    ConvertPointToMoneyModel.UpdatedPointAfterConversion    responseValue=   response.body().getData();
                    fragment.configPrefs.setConfigPoint(responseValue.getCurrentPoint());
                    fragment.configPrefs.setConfigBalance(responseValue.getCurrentAdCash());
                    Log.e("responseValue",""+responseValue.getCurrentPoint());

                    // forceRefresh is static, so it stays set across fragment instances until
                    // something resets it.
                    BelriRexPointConversionFragment.forceRefresh=true;
                    int conversionRate = fragment.pointRate.intValue();
                    int conversionLimit = BelriRexPointConversionFragment.maxConvertible;

                    // pointValue is the point count and amountLimit the amount, passed in that
                    // order from ConvertPointsDialogListener.
                    fragment.showConvertSuccess(pointValue, amountLimit);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else {

                try {
                    fragment.progressDialog.cancel();
                    Toast.makeText(fragment.getContext(), "\u09a6\u09c1\u0983\u0996\u09bf\u09a4 \u09aa\u09df\u09c7\u09a8\u09cd\u099f \u099f\u09be\u0995\u09be\u09df \u09b0\u09c2\u09aa\u09be\u09a8\u09cd\u09a4\u09b0 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7\u0964", Toast.LENGTH_SHORT).show();

                } catch (Exception ignore) {

                }
            }
        } else {
            try {
                fragment.progressDialog.cancel();
                Toast.makeText(fragment.getContext(), "\u09a6\u09c1\u0983\u0996\u09bf\u09a4 \u09aa\u09df\u09c7\u09a8\u09cd\u099f \u099f\u09be\u0995\u09be\u09df \u09b0\u09c2\u09aa\u09be\u09a8\u09cd\u09a4\u09b0 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7\u0964", Toast.LENGTH_SHORT).show();
            } catch (Exception ignore) {

            }
        }

    }

    @Override
    public void onFailure(Call<ConvertPointToMoneyModel> call, Throwable t) {
        fragment.progressDialog.cancel();
    }
}
