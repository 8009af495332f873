/*
 * Fills the activity's @BindView fields from a root view and wires the action button, the point
 * where the voice flow starts. Each lookup is required and typed, so a missing or wrongly typed
 * view fails during binding rather than later. The click handler binds SpeechService, then runs
 * checkDailyLimit if RECORD_AUDIO is granted, or asks for the permission otherwise. unbind does
 * nothing, so the fields keep their views after unbinding.
 */
package com.belrirex.app.android.voicesearch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;

import com.belrirex.app.android.R;
import com.belrirex.app.android.voicesearch.speech_progress.SpeechProgressView;

import java.util.Objects;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VoicePointOfferActivity_ViewBinding implements Unbinder {
  public VoicePointOfferActivity_ViewBinding(final VoicePointOfferActivity target, View source) {
    View view;
    // Looked up and type-checked but not stored; its only effect is to fail binding if the view is
    // absent or is not a ProgressBar.
    Utils.castView(
        Utils.findRequiredView(source, R.id.voiceToVoucherSpin, "field 'voiceToVoucherSpin'"),
        R.id.voiceToVoucherSpin, "field 'voiceToVoucherSpin'", ProgressBar.class);
    Objects.requireNonNull(target);
    target.text_again = Utils.castView(
            Utils.findRequiredView(source, R.id.text_again, "field 'text_again'"),
            R.id.text_again, "field 'text_again'", TextView.class);
    target.mLinearLayout = Utils.castView(
        Utils.findRequiredView(source, R.id.mLinearView, "field 'mLinearLayout'"),
        R.id.mLinearView, "field 'mLinearLayout'", LinearLayout.class);
    target.mRelativeLayout = Utils.castView(
        Utils.findRequiredView(source, R.id.offer_layout, "field 'mRelativeLayout'"),
        R.id.offer_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mCancelVoiceImage = Utils.castView(
        Utils.findRequiredView(source, R.id.cancel_voice, "field 'mCancelVoiceImage'"),
        R.id.cancel_voice, "field 'mCancelVoiceImage'", ImageView.class);
    target.VoiceOfferText = Utils.castView(
        Utils.findRequiredView(source, R.id.voice_text, "field 'VoiceOfferText'"),
        R.id.voice_text, "field 'VoiceOfferText'", TextView.class);
    target.mLinearView = Utils.castView(
        Utils.findRequiredView(source, R.id.linearLayout, "field 'mLinearView'"),
        R.id.linearLayout, "field 'mLinearView'", LinearLayout.class);
    target.progress = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'progress'"),
        R.id.progress, "field 'progress'", SpeechProgressView.class);
    // One lookup serves both the VoiceActionButton field and the click listener below.
    view = Utils.findRequiredView(source, R.id.voice_search_again_action, "field 'VoiceActionButton' and method 'SearchAction'");
    target.VoiceActionButton = Utils.castView(view, R.id.voice_search_again_action, "field 'VoiceActionButton'", Button.class);
    // binds the speech service and starts the voice search once the microphone permission is granted
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener ignores rapid repeat taps, limiting duplicate binds and limit
      // checks.
      @Override
      public void doClick(View clickedView) {

     VoicePointOfferActivity activity = target;
   Objects.requireNonNull(activity);
   // Binds on every tap; the connection arrives asynchronously, so audio recorded before it is
   // skipped by the listener's null checks.
   activity.bindService(new Intent(activity, SpeechService.class), activity.serviceConnection, Context.BIND_AUTO_CREATE);
      // With permission granted, the image and pressed background change at once, before Firebase
      // answers the limit check.
      if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
         activity.checkDailyLimit(activity.userId);
         activity.mMainImage.setVisibility(View.VISIBLE);
         activity.VoiceActionButton.setBackgroundResource(R.drawable.tellwin_pressed);
      } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.RECORD_AUDIO")) {
         try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               if (activity.getBaseContext().checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                  activity.checkDailyLimit(activity.userId);
               } else {
                  // Request code 1 marks this permission request.
                  activity.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 1);
               }
            } else {
               activity.checkDailyLimit(activity.userId);
            }
         } catch (Exception e) {
            // Any exception in this branch ends in a toast instead of a crash.
            Toast.makeText(activity.getBaseContext(), R.string.permission_message, Toast.LENGTH_LONG).show();
         }
      } else {
         // Covers a first request and a "don't ask again" refusal, where the system may return
         // without showing a dialog.
         ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, 1);
      }
      }
    });
    target.mMainImage = Utils.castView(
        Utils.findRequiredView(source, R.id.image_voucher, "field 'mMainImage'"),
        R.id.image_voucher, "field 'mMainImage'", ImageView.class);
    target.mText = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'mText'"),
        R.id.text, "field 'mText'", TextView.class);
    target.Routing_name_tv = Utils.castView(
        Utils.findRequiredView(source, R.id.text_routingName, "field 'Routing_name_tv'"),
        R.id.text_routingName, "field 'Routing_name_tv'", TextView.class);
  }

  /**
   * Empty, so unbinding leaves every field pointing at its view.
   */
  public void unbind() {
  }
}
