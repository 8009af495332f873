/*
 * Captures microphone audio, streams it to a bound SpeechService for recognition, shows partial
 * transcripts, and returns the final transcript to the caller in the result extra "editTextValue".
 * onCreate checks the RECORD_AUDIO permission and starts a VoiceRecorder, and onStart binds the
 * service. The recorder callbacks forward audio only once the service is connected, and the
 * service listener updates the text and finishes on a final result. The recognizer and
 * speechService fields are shared between these callbacks and the lifecycle methods. Connectivity
 * changes are reported through a snackbar.
 */
package com.belrirex.app.android.voicesearch;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.MainApplication;
import com.belrirex.app.android.home.utilities.ConnectivityReceiver;
import com.belrirex.app.android.voicesearch.speech_progress.SpeechProgressView;
import com.google.android.material.snackbar.Snackbar;

import app.voicesearch.MessageDialogFragment;
import app.voicesearch.MicClickListener;
import app.voicesearch.NoOpClickListener;
import app.voicesearch.VoiceRecorder;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;

public class VoiceSearchActivity extends AppCompatActivity implements MessageDialogFragment.DialogCallback, ConnectivityReceiver.ConnectivityListener{

    /**
     * Identifies the microphone request in onRequestPermissionsResult; results with any other code
     * are passed to super.
     */
    private static final int REQUEST_PERMISSION_MIC = 1;

    @BindView(R.id.linearLayout)
    public LinearLayout mLinearView;
    @BindView(R.id.progress)
    public SpeechProgressView progress;
    @BindView(R.id.text)
    public TextView mText;
    @BindView(R.id.voiceSearch_image)
    public ImageView mImageSearch;
    @BindView(R.id.linear_layout)
    public LinearLayout mLinearLayout;

    /**
     * Read by the service callback, whose UI work is posted through runOnUiThread, and cleared on
     * the UI thread; volatile makes each read see the latest assignment.
     */
    public volatile VoiceRecorder recognizer;
    /**
     * Non-null only between onServiceConnected and disconnect or destroy, so every use is
     * null-checked.
     */
    public SpeechService speechService;
    /**
     * One bar shared by the API error path and the connectivity path; showConnectionSnackbar
     * dismisses or re-shows whichever bar is stored here.
     */
    public Snackbar snackbar;
    public int connectionState = 0; //0 means no internet connection
    public BroadcastReceiver connectivityReceiver = new ConnectivityReceiver();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_voice_search);
        // Must run before the extras are read below, because that code writes to mText.
        ButterKnife.bind(this, getWindow().getDecorView());
        // With no extras at all, getExtras() is null and the exception is caught, leaving the
        // layout's default prompt; a missing key makes getInt return 0.
        try{
           int int_value = getIntent().getExtras().getInt("trackVoice");
            if(int_value ==25){
                mText.setText("\u0986\u09aa\u09a8\u09bf \u09af\u09be \u09b0\u09bf\u09ad\u09bf\u0989 \u09a6\u09bf\u09ac\u09c7\u09a8 \u09a4\u09be \u09ae\u09be\u0987\u0995\u09cd\u09b0\u09cb\u09ab\u09cb\u09a8 \u098f\u09b0 \u0995\u09be\u099b\u09c7 \u09ae\u09c1\u0996 \u09a8\u09bf\u09df\u09c7 \u09ac\u09be\u0982\u09b2\u09be \u0985\u09a5\u09ac\u09be \u0987\u0982\u09b0\u09c7\u099c\u09bf\u09a4\u09c7 \u09ac\u09b2\u09c1\u09a8...");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // If already granted, recording starts at once; otherwise the user either gets an
        // explanation first or is asked directly.
        final int hasRECORD_AUDIO = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO);
        if (hasRECORD_AUDIO == PackageManager.PERMISSION_GRANTED) {
            startRecognition();
        } else {
            // True when the user has denied before without blocking further prompts, so an
            // explanation dialog is shown instead of requesting.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.
                    RECORD_AUDIO)) {
                try {
                    String res = getString(R.string.permission_message);
                    MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
                    Bundle args_ = new Bundle();
                    args_.putString("message", res);
                    messageDialogFragment.setArguments(args_);
                    messageDialogFragment.show(getSupportFragmentManager(), "message_dialog");
                } catch (Exception e) {
                    Snackbar snackbar = Snackbar.make(mLinearLayout,
                            "Please give audio permission",
                            Snackbar.LENGTH_INDEFINITE)
                            .setAction("Retry", new MicClickListener(this))
                            .setActionTextColor(Color.RED);
                    TextView tv = (TextView) (snackbar.getView().findViewById(R.id.snackbar_text));
                    tv.setTextColor(Color.WHITE);
                    snackbar.show();
                }
            } else {
                // The answer arrives in onRequestPermissionsResult with REQUEST_PERMISSION_MIC.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        REQUEST_PERMISSION_MIC);
            }
        }
    }
    /**
     * Stops any earlier recorder so only one captures at a time, then starts a fresh one wired to
     * recognizerListener. Recording may start before the service binds; chunks that arrive while
     * speechService is null are dropped by the listener.
     */
    public final void startRecognition(){
        if (recognizer != null) {
            recognizer.stop();
        }
        mLinearView.setVisibility(View.VISIBLE);
        progress.play();
        recognizer = new VoiceRecorder(recognizerListener);
        recognizer.start2();
    }
    @Override
    public void onConfirm() {

    }
    @Override
    public void onBackPressed(){
        if (recognizer != null) {
            recognizer.stop();
            recognizer = null;
            progress.stop();
        }
        finish();
        super.onBackPressed();
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        if (recognizer != null) {
            recognizer.stop();
            recognizer = null;
        }
        if (speechService != null) {
            // Detaching the listener keeps the service from calling back into this destroyed
            // activity.
            speechService.removeListener(speechServiceListener);

        }
        unbindService(serviceConnection);
        speechService = null;

    }
    /**
     * Bridges recorder events to the service; each event is forwarded only when the service is
     * bound. onSpeechStart passes the recorder's sample rate so the service knows the audio format
     * of the chunks that follow.
     */
    public final VoiceRecorder.Listener recognizerListener = new VoiceRecorder.Listener() {
        @Override
        public void onSpeechStart() {
            if (speechService != null) {
                speechService.startRecognizing(recognizer.getSampleRate());
            }
        }

        @Override
        public void onSpeechEnd() {
            if (speechService != null) {
                speechService.finishRecognizing();
            }
        }

        @Override
        public void onAudioChunk(byte[] buffer, int size) {
            if (speechService != null) {
                speechService.recognize(buffer, size);
            }
        }
    };

    /**
     * Binding completes asynchronously after onStart; only here do speechService and its listener
     * become active.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            speechService = SpeechService.from(iBinder);
            speechService.addListener(speechServiceListener);

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the reference is cleared; the recorder keeps running and its events are dropped
            // until a new connection.
            speechService = null;

        }
    };

    public final SpeechService.SpeechListener speechServiceListener = new SpeechService.SpeechListener() {
        @Override
        public void onError(String message,int uid) {
            // Only errors with uid 0 are handled; any other uid is ignored. Capture stops and an
            // indefinite bar with the connection error message is shown.
            if (uid == 0) {
                if (recognizer != null) {
                    recognizer.stop();
                    recognizer = null;
                    progress.stop();
                }
                String msg = getString(R.string.api_connect_error);
                snackbar = Snackbar.make(mLinearLayout,
                        msg,
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction("\u09a0\u09bf\u0995 \u0986\u099b\u09c7", NoOpClickListener.NO_OP);
                TextView tv = (TextView) (snackbar.getView().findViewById(R.id.snackbar_text));
                tv.setTextColor(Color.WHITE);
                tv.setMaxLines(3);
                snackbar.show();
            }
        }

        @Override
        public void onSpeechRecognized(final String text, final boolean isFinal) {

            // A local copy makes the null check and endSpeech use the same instance even if
            // another thread clears the field in between.
            final VoiceRecorder currentRecognizer = recognizer;
            if (isFinal && currentRecognizer != null) {
                currentRecognizer.endSpeech();
            }

            // Empty or null transcripts are skipped; all view work is posted to the UI thread.
            if (mText != null && !TextUtils.isEmpty(text)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Partial results only replace the displayed text. For example, partials
                        // "hel" and "hello" are shown in turn, then a final "hello world" is
                        // shown, capture stops, and "hello world" is returned as RESULT_OK before
                        // the activity finishes.
                        if (isFinal) {
                            mImageSearch.setVisibility(View.GONE);
                            mText.setText(text);

                            if (recognizer != null) {
                                recognizer.stop();
                                recognizer = null;
                                progress.stop();
                            }

                            Intent intent = new Intent();
                            intent.putExtra("editTextValue",text);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            mImageSearch.setVisibility(View.GONE);
                            mText.setText(text);
                        }
                    }
                });
            }
        }
    };
    @Override
    public void onStart() {
        // BIND_AUTO_CREATE starts the service if it isn't running; the connection arrives later in
        // serviceConnection.
        super.onStart();
        Intent intent = new Intent(this, SpeechService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Recording starts only when exactly one permission was asked and granted. On denial, one
        // of two dialogs is shown: the first when the system would still show a rationale, the
        // second otherwise. In each dialog, ALLOW repeats the request, which re-enters this method
        // with the new answer. An empty result array, as on a cancelled request, does nothing.
        if (requestCode == REQUEST_PERMISSION_MIC) {
            if (permissions.length == 1 &&
                    grantResults.length == 1 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecognition();
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                    new AlertDialog.Builder(this)
                            .setTitle("Permission Required")
                            .setMessage("if u want to use this feature , u need to allow permission")
                            .setPositiveButton("ALLOW", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    ActivityCompat.requestPermissions(VoiceSearchActivity.this,
                                            new String[]{Manifest.permission.RECORD_AUDIO},
                                            REQUEST_PERMISSION_MIC);
                                }
                            })
                            .setNegativeButton("DENY", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("Permission Required")
                            .setMessage("This permission was denied earlier by you.if u want to use this feature , u need to allow permission")
                            .setPositiveButton("ALLOW", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    ActivityCompat.requestPermissions(VoiceSearchActivity.this,
                                            new String[]{Manifest.permission.RECORD_AUDIO},
                                            REQUEST_PERMISSION_MIC);
                                }
                            })
                            .setNegativeButton("DENY", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        try{
            // From Android N on, CONNECTIVITY_ACTION reaches only receivers registered at runtime,
            // so the receiver is registered here and removed in onPause. Older versions check the
            // state once directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                registerReceiver(connectivityReceiver,
                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            } else {
                showConnectionSnackbar(ConnectivityReceiver.isConnected());

            }
            // Routes network change callbacks to onNetworkStateChanged; any exception in this
            // block is swallowed.
            MainApplication.getInstance().setConnectivityListener(this);
        }catch(Exception e){

        }

    }
    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // Throws if the receiver isn't registered, for example when registration in
                // onResume failed, so the exception is caught.
                unregisterReceiver(connectivityReceiver);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    /**
     * Records the state in connectionState, then hides or shows the shared snackbar.
     */
    public final void showConnectionSnackbar(boolean isConnected) {
       String message = "";
        if (isConnected) {
            message = "\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u09a0\u09bf\u0995 \u0986\u099b\u09c7";
            connectionState = 1;
        } else {
            message = "\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u09aa\u09c1\u09b0\u09cd\u09ac\u0995 \u0986\u09aa\u09a8\u09be\u09b0 \u09a1\u09bf\u09ad\u09be\u0987\u09b8\u09c7\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u099f\u09bf \u0985\u09a8 \u0995\u09b0\u09c1\u09a8";
            connectionState = 0; //no internet connection
        }

        // Mirrors isConnected, since connectionState was just set from it.
        if (connectionState == 1) {
            // Dismisses any stored bar, including one left by the API error path.
            if (snackbar != null) {
                snackbar.dismiss();
            }

        } else {
            // A new bar is built only when none is stored; an existing one is re-shown as it is,
            // keeping its earlier text and action.
            if (snackbar == null) {
                snackbar = Snackbar.make(mLinearLayout,
                        message,
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction("Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Restarts this activity with the same intent; the two zero
                                // transitions suppress the exit and enter animations.
                                finish();
                                overridePendingTransition(0, 0);
                                startActivity(getIntent());
                                overridePendingTransition(0, 0);
                            }
                        });
                TextView tv = (TextView) (snackbar.getView().findViewById(R.id.snackbar_text));
                tv.setTextColor(Color.WHITE);
                snackbar.show();
            } else {
                snackbar.show();
            }

        }
    }
    @Override
    public void onNetworkStateChanged(boolean isConnected) {

        showConnectionSnackbar(isConnected);
    }
}
