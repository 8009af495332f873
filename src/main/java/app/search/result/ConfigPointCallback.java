/*
 * Handles the reply to a remote request: when the body reports success, it shows a point
 * notification through the fragment and adds page to the integer stored under configPoint in the
 * AppConfigPref preferences. The page field is the amount added. Errors in either step are printed
 * and otherwise ignored.
 */
package app.search.result;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrirex.app.android.search.ElasticSearchCategorywiseFragment;

import app.remote.model.ResultResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigPointCallback implements Callback<ResultResponse> {

    public final ElasticSearchCategorywiseFragment fragment;
    public final int page;

    public ConfigPointCallback(ElasticSearchCategorywiseFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isResult()) {
                try {
                    // This runs before the preference update inside the same try, so if it throws,
                    // the stored total is not increased.
                    ElasticSearchCategorywiseFragment.showPointNotification(fragment, page, fragment.context, page);
                    SharedPreferences sharedPreferences = fragment.context.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
                    // A missing key reads as 0; with 10 stored and page 5, the new stored value is
                    // 15.
                    int point = sharedPreferences.getInt("configPoint", 0);
                    sharedPreferences
                            .edit()
                            .putInt("configPoint", point + page)
                            .apply();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResultResponse> call, Throwable t) {

    }
}
