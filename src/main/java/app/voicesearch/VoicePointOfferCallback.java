package app.voicesearch;

import android.util.Log;

import com.belrirex.app.android.voicesearch.VoicePointOfferActivity;

import app.remote.model.VoicePointOfferResponse;

import f0.b0_2;

public class VoicePointOfferCallback implements f0.f_2<VoicePointOfferResponse> {
    public final VoicePointOfferActivity activity;

    public VoicePointOfferCallback(VoicePointOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f0.d<VoicePointOfferResponse> call, b0_2<VoicePointOfferResponse> response) {
        if (response.a()) {
            VoicePointOfferResponse offerResponse = response.b;
            if (offerResponse != null) {
                activity.pendingText = offerResponse.getPressButtonText();
                activity.pendingTag = offerResponse.getAgainPressButtonText();
                activity.againText = offerResponse.getRightAnswerButtonText();
                Log.e("VoiceSearchActivity", "onResponse: " + response.b);
                activity.answerKeywords = offerResponse.getVoiceSearchWord().toLowerCase().trim();

                activity.mText.setText(activity.pendingText);
                activity.Routing_name_tv.setText(offerResponse.getRoutingName());
                activity.text_again.setText(activity.pendingTag);
            }
        }

    }

    @Override
    public void b(f0.d<VoicePointOfferResponse> call, Throwable t) {
    }

}
