package app.voicesearch;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.remote.model.response.VoiceSearchEventResponse;

import com.belrirex.app.android.voicesearch.VoiceSearchEventActivity;
import com.belrirex.app.android.voicesearch.adapter.VoucherListAdapter;

import f0.b0_2;

public class VoucherResponseCallback implements f0.f_2<VoiceSearchEventResponse> {

    public final VoiceSearchEventActivity activity;

    public VoucherResponseCallback(VoiceSearchEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f0.d<VoiceSearchEventResponse> call, b0_2<VoiceSearchEventResponse> response) {
        if (response.a()) {
            VoiceSearchEventResponse voiceSearchEventResponse = response.b;
            if (voiceSearchEventResponse != null) {
                Log.e("getVoiceListt", voiceSearchEventResponse.toString());
                activity.pendingText = voiceSearchEventResponse.getData().getPressButtonText();
                activity.eventTitle = voiceSearchEventResponse.getData().getAginPressButtonText();
                activity.searchText = voiceSearchEventResponse.getData().getRightAnswertext();

                activity.mText.setText(activity.pendingText);
                activity.text_again.setText(activity.eventTitle);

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
    public void b(f0.d<VoiceSearchEventResponse> call, Throwable t) {
    }
}
