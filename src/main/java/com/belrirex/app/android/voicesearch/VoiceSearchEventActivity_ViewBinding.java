/*
 * Connects VoiceSearchEventActivity's annotated fields to views found by id in the given source
 * view. Each lookup is required and checked against the field's type, so a missing or mismatched
 * view fails at bind time. The action button also gets a debounced click listener that calls
 * SearchAction. unbind is empty.
 */
package com.belrirex.app.android.voicesearch;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;
import com.belrirex.app.android.voicesearch.speech_progress.SpeechProgressView;

public class VoiceSearchEventActivity_ViewBinding implements Unbinder {
    public VoiceSearchEventActivity_ViewBinding( VoiceSearchEventActivity target, View source ) {


        // This spinner is looked up and cast without being stored, so binding only requires it to
        // exist with the ProgressBar type.
        Utils.castView( Utils.findRequiredView( source, R.id.voiceToVoucherSpin, "field 'voiceToVoucherSpin'" ), R.id.voiceToVoucherSpin, "field 'voiceToVoucherSpin'", ProgressBar.class );
        target.mRecyclerView = Utils.castView( Utils.findRequiredView( source, R.id.voucher_recylerview_1, "field 'mRecyclerView'" ), R.id.voucher_recylerview_1, "field 'mRecyclerView'", RecyclerView.class );
        target.mLinearLayout = Utils.castView( Utils.findRequiredView( source, R.id.mLinearView, "field 'mLinearLayout'" ), R.id.mLinearView, "field 'mLinearLayout'", LinearLayout.class );
        target.mRelativeLayout = Utils.castView( Utils.findRequiredView( source, R.id.offer_layout, "field 'mRelativeLayout'" ), R.id.offer_layout, "field 'mRelativeLayout'", RelativeLayout.class );
        target.mCancelVoiceImage = Utils.castView( Utils.findRequiredView( source, R.id.cancel_voice, "field 'mCancelVoiceImage'" ), R.id.cancel_voice, "field 'mCancelVoiceImage'", ImageView.class );
        target.VoiceOfferText = Utils.castView( Utils.findRequiredView( source, R.id.voice_text, "field 'VoiceOfferText'" ), R.id.voice_text, "field 'VoiceOfferText'", TextView.class );
        target.mLinearView = Utils.castView( Utils.findRequiredView( source, R.id.linearLayout, "field 'mLinearView'" ), R.id.linearLayout, "field 'mLinearView'", LinearLayout.class );
        target.progress = Utils.castView( Utils.findRequiredView( source, R.id.progress, "field 'progress'" ), R.id.progress, "field 'progress'", SpeechProgressView.class );

        // One lookup serves both the VoiceActionButton field and the SearchAction click handler.
        View view = Utils.findRequiredView( source, R.id.voice_search_again_action, "field 'VoiceActionButton' and method 'SearchAction'" );
        target.VoiceActionButton = Utils.castView( view, R.id.voice_search_again_action, "field 'VoiceActionButton'", Button.class );
        // The debouncing listener ignores repeat clicks in quick succession, so a double tap does
        // not start two searches.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View clicked ) {
                target.SearchAction();
            }
        } );


        target.mMainImage = Utils.castView( Utils.findRequiredView( source, R.id.image_voucher, "field 'mMainImage'" ), R.id.image_voucher, "field 'mMainImage'", ImageView.class );
        target.text_again = Utils.castView( Utils.findRequiredView( source, R.id.text_again, "field 'text_again'" ), R.id.text_again, "field 'text_again'", TextView.class );
        target.mText = Utils.castView( Utils.findRequiredView( source, R.id.text, "field 'mText'" ), R.id.text, "field 'mText'", TextView.class );
    }

    /**
     * The fields and the click listener set in the constructor stay in place after this call.
     */
    @Override
    public void unbind() {
    }
}
