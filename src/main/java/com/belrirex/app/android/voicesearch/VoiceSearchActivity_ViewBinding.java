/*
 * Fills VoiceSearchActivity's five view fields by looking each id up under the given root view and
 * casting it to the field's type. ButterKnife.bind finds this class by the activity's name plus
 * "_ViewBinding".
 */
package com.belrirex.app.android.voicesearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;
import com.belrirex.app.android.voicesearch.speech_progress.SpeechProgressView;

import butterknife.internal.Utils;

public class VoiceSearchActivity_ViewBinding implements Unbinder {

    /**
     * findRequiredView fails when an id is absent, so the layout must contain all five views.
     */
    public VoiceSearchActivity_ViewBinding(VoiceSearchActivity t, View view) {
        t.mLinearView = Utils.castView(Utils.findRequiredView(view, R.id.linearLayout, "field 'mLinearView'"), R.id.linearLayout, "field 'mLinearView'", LinearLayout.class);
        t.progress = Utils.castView(Utils.findRequiredView(view, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'", SpeechProgressView.class);
        t.mText = Utils.castView(Utils.findRequiredView(view, R.id.text, "field 'mText'"), R.id.text, "field 'mText'", TextView.class);
        t.mImageSearch = Utils.castView(Utils.findRequiredView(view, R.id.voiceSearch_image, "field 'mImageSearch'"), R.id.voiceSearch_image, "field 'mImageSearch'", ImageView.class);
        t.mLinearLayout = Utils.castView(Utils.findRequiredView(view, R.id.linear_layout, "field 'mLinearLayout'"), R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
