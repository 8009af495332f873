/*
 * Receives the spin data response, keeps it in the shared RetrofitSingleton.spinData, and asks the
 * fragment to build its wheel if the fragment is still attached. Failures change nothing.
 */
package app.lorvalor;

import com.belrirex.app.android.spin.fragment.NewSpinFragment;

import app.bogo.products.SpinModel;
import app.data.RetrofitSingleton;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherCallback implements Callback<SpinModel> {
    public final NewSpinFragment fragment;

    public VoucherCallback(NewSpinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<SpinModel> call, Response<SpinModel> response) {
        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
            // Stored before the attachment check, so the data is kept even when the fragment has
            // been detached.
            RetrofitSingleton.spinData = response.body();
            if (fragment.isAdded()) {
                fragment.setupSpinWheel();
            }
        }
    }

    @Override
    public void onFailure(Call<SpinModel> call, Throwable t) {
    }
}
