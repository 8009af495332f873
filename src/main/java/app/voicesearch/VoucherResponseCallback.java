/*
 * Fills VoiceSearchEventActivity from a successful voice-search-event reply. It copies three texts
 * into activity fields and shows two of them. It then rebuilds the voucher and event-detail lists
 * and installs a new VoucherListAdapter with a vertical LinearLayoutManager. Failed calls and
 * empty bodies change nothing.
 */
package app.voicesearch;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.remote.model.response.VoiceSearchEventResponse;

import com.belrirex.app.android.voicesearch.VoiceSearchEventActivity;
import com.belrirex.app.android.voicesearch.adapter.VoucherListAdapter;

import retrofit2.Response;

public class VoucherResponseCallback implements retrofit2.Callback<VoiceSearchEventResponse> {

    public final VoiceSearchEventActivity activity;

    public VoucherResponseCallback(VoiceSearchEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<VoiceSearchEventResponse> call, Response<VoiceSearchEventResponse> response) {
        if (response.isSuccessful()) {
            VoiceSearchEventResponse voiceSearchEventResponse = response.body();
            if (voiceSearchEventResponse != null) {
                Log.e("getVoiceListt", voiceSearchEventResponse.toString());
                // All three texts come from the reply's data object; resultText is stored but not
                // shown here.
                activity.pendingText = voiceSearchEventResponse.getData().getPressButtonText();
                activity.spokenText = voiceSearchEventResponse.getData().getAginPressButtonText();
                activity.resultText = voiceSearchEventResponse.getData().getRightAnswertext();

                activity.mText.setText(activity.pendingText);
                activity.text_again.setText(activity.spokenText);

                // searchEvents is emptied and then pointed at the reply's own details list.
                // vouchers keeps its list object and ends up holding exactly one entry, the
                // reply's data.
                activity.vouchers.clear();
                activity.searchEvents.clear();
                activity.vouchers.add(voiceSearchEventResponse.getData());
                activity.searchEvents = voiceSearchEventResponse.getData().getDetalis();

                // recycler view direct data binding
                activity.mRecyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext(), 1, false));
                activity.voucherAdapter = new VoucherListAdapter(activity.vouchers, activity.searchEvents, activity.getApplicationContext());
                activity.mRecyclerView.setAdapter(activity.voucherAdapter);

            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<VoiceSearchEventResponse> call, Throwable t) {
    }
}
