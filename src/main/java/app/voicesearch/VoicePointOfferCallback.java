/*
 * Handles the point-offer Retrofit reply by copying three button texts and the answer keywords
 * into VoicePointOfferActivity fields, then updating three of its text views. Only a successful
 * response with a non-null body changes anything; failures and empty bodies leave the screen as it
 * was.
 */
package app.voicesearch;

import android.util.Log;

import com.belrirex.app.android.voicesearch.VoicePointOfferActivity;

import app.remote.model.VoicePointOfferResponse;

import retrofit2.Response;

public class VoicePointOfferCallback implements retrofit2.Callback<VoicePointOfferResponse> {
    public final VoicePointOfferActivity activity;

    public VoicePointOfferCallback(VoicePointOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<VoicePointOfferResponse> call, Response<VoicePointOfferResponse> response) {
        if (response.isSuccessful()) {
            VoicePointOfferResponse offerResponse = response.body();
            if (offerResponse != null) {
                // Mapping: pendingText gets the press text, pendingTag gets the again-press text,
                // and againText gets the right-answer text.
                activity.pendingText = offerResponse.getPressButtonText();
                activity.pendingTag = offerResponse.getAgainPressButtonText();
                activity.againText = offerResponse.getRightAnswerButtonText();
                Log.e("VoiceSearchActivity", "onResponse: " + response.body());
                // Stored lowercased and trimmed, so " Shoes " becomes "shoes". A null voice search
                // word throws NullPointerException here.
                activity.answerKeywords = offerResponse.getVoiceSearchWord().toLowerCase().trim();

                // On Android, Retrofit delivers callbacks on the main thread by default, which is
                // what lets this code update the views directly.
                activity.mText.setText(activity.pendingText);
                activity.Routing_name_tv.setText(offerResponse.getRoutingName());
                activity.text_again.setText(activity.pendingTag);
            }
        }

    }

    @Override
    public void onFailure(retrofit2.Call<VoicePointOfferResponse> call, Throwable t) {
    }

}
