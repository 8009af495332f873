/*
 * Runs a voice search for events with a daily per-user limit. Tapping the action button binds
 * SpeechService, checks microphone permission, and then reads the user's counter in Firebase
 * before recording starts. VoiceRecorder events go through recognitionListener into the bound
 * service, and recognized text comes back through speechListener. A final result is matched
 * against searchEvents, and a hit opens HomeActivity with that event's URL, name and id.
 * Connectivity callbacks show or dismiss a persistent snackbar, and the analog timer drives a
 * seconds countdown.
 */
package com.belrirex.app.android.voicesearch;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrirex.app.android.R;
import app.data.RetrofitSingleton;
import app.network.api.AppConfigApi;
import app.network.api.SearchApi2;
import app.remote.model.VoiceSearchCount;
import app.remote.model.Voucher;
import app.remote.model.suggestion.VoiceSearchViewTypeThreeModel;
import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.home.MainApplication;
import com.belrirex.app.android.home.utilities.AnalogTimerView;
import com.belrirex.app.android.home.utilities.ConnectivityReceiver;
import app.network.client.AudioRecorder;
import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.voicesearch.MessageDialogFragment;
import app.voicesearch.VoiceRecorder;
import app.voicesearch.VoiceSearchEventDialogListener;
import app.voicesearch.VoucherResponseCallback;
import com.belrirex.app.android.voicesearch.adapter.VoucherListAdapter;
import com.belrirex.app.android.voicesearch.speech_progress.SpeechProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own listener for the timer, connectivity and message-dialog callbacks; the fields
 * below are filled by VoiceSearchEventActivity_ViewBinding when ButterKnife binds this activity.
 */
public class VoiceSearchEventActivity extends AppCompatActivity implements AnalogTimerView.TimeOutListener, AnalogTimerView.CurrentTimeListener, ConnectivityReceiver.ConnectivityListener, MessageDialogFragment.DialogCallback {
    @BindView(R.id.linearLayout)
    public LinearLayout mLinearView;
    @BindView(R.id.image_voucher)
    public ImageView mMainImage;
    @BindView(R.id.text)
    public TextView mText;
    @BindView(R.id.voice_search_again_action)
    public Button VoiceActionButton;
    @BindView(R.id.progress)
    public SpeechProgressView progress;
    @BindView(R.id.cancel_voice)
    public ImageView mCancelVoiceImage;
    @BindView(R.id.offer_layout)
    public RelativeLayout mRelativeLayout;
    @BindView(R.id.voice_text)
    public TextView VoiceOfferText;
    @BindView(R.id.text_again)
    public TextView text_again;
    @BindView(R.id.voucher_recylerview_1)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mLinearView)
    public LinearLayout mLinearLayout;
    public VoucherListAdapter voucherAdapter;


    public AppConfigApi voucherService;
    public AppPrefs prefManager;
    public VoiceRecorder recognizer;

    /**
     * Both lists start empty in onCreate; searchEvents is only read when a final recognition
     * arrives, and while it is empty no search can match.
     */
    public List<Voucher> vouchers;
    public List<VoiceSearchViewTypeThreeModel> searchEvents;
    /**
     * Becomes true once any event in searchEvents contains the recognized text, and selects which
     * UI branch the result takes.
     */
    public boolean hasMatchedOffer = false;
    /**
     * Holds the last event that matched in the scan, because the loop does not stop at the first
     * hit.
     */
    public VoiceSearchViewTypeThreeModel matchedEvent;
    public int userId;
    public String spokenText;
    public String resultText;
    /**
     * 1 while connected and 0 otherwise; showConnectionStatus uses it to decide whether to dismiss
     * or show the snackbar.
     */
    public int connectionState = 0;
    /**
     * Created lazily on the first disconnect and then reused, so its text stays the message from
     * when it was built.
     */
    public Snackbar snackbar;
    public BroadcastReceiver connectivityReceiver = new ConnectivityReceiver();

    public Retrofit retrofit;
    public SearchApi2 apiService;
    public TextView countdownText;
    public AnalogTimerView timerView;
    public String pendingText;
    /**
     * Points at the "magicVoiceSearchLimit" node, whose children are keyed by user id and hold a
     * date plus a search count.
     */
    public DatabaseReference voiceLimitQuery;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate( Bundle savedInstanceState ) {

        super.onCreate( savedInstanceState );
        AppCompatDelegate.setCompatVectorFromResourcesEnabled( true );
        setContentView( R.layout.layout_voice_search_event );
        // Binding against the decor view lets the binding class find every annotated view by id; a
        // required view that is absent throws here.
        ButterKnife.bind( this, getWindow().getDecorView() );

        String deviceId = Settings.Secure.getString( this.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID );


        // Both service interfaces are created from this single Retrofit instance, which the
        // singleton keys by "apiBase".
        retrofit = RetrofitSingleton.getRetrofit( getApplicationContext(), "apiBase" );
        apiService = retrofit.create( SearchApi2.class );


        vouchers = new ArrayList<>();
        List<Voucher> vouchers2 = new ArrayList<>();
        searchEvents = new ArrayList<>();
        voucherService = retrofit.create( AppConfigApi.class );
        prefManager = new AppPrefs( getApplicationContext() );
        // The cast unboxes the stored value, so the preferences map must contain "userIdKey" with
        // a non-null integer.
        userId = (int) prefManager.getUserAndDistrictIds().get( "userIdKey" );
        // The secondary result line stays hidden until a recognition result decides its colour and
        // visibility.
        text_again.setVisibility( View.GONE );

        // The request runs asynchronously, and its callback receives this activity so it can act
        // on the response.
        apiService.getVoucherTypesForVoiceSearch().enqueue( new VoucherResponseCallback( this ) );

        countdownText = findViewById( R.id.countdown_text );
        timerView = findViewById( R.id.myTimer );
        Button dialogButton = findViewById( R.id.dialogButtonOK );

        LinearLayout timerlayout = findViewById( R.id.timerlayout );


        // The timer reports every tick to onCurrentTime and its end to onTimeOut.
        timerView.setTimeOutListener( this );
        timerView.setCurrentTimeListener( this );

    }

    @Override
    public void onNetworkStateChanged( boolean isConnected ) {
        showConnectionStatus( isConnected );
    }

    /**
     * A connected state only dismisses an existing snackbar and keeps the object. A disconnected
     * state builds it once with an indefinite duration, or shows the existing one again.
     */
    private void showConnectionStatus( boolean isConnected ) {
        String message;
        if (isConnected) {
            connectionState = 1;
            message = "\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u09a0\u09bf\u0995 \u0986\u099b\u09c7";
        } else {
            connectionState = 0;
            message = "\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u09aa\u09c1\u09b0\u09cd\u09ac\u0995 \u0986\u09aa\u09a8\u09be\u09b0 \u09a1\u09bf\u09ad\u09be\u0987\u09b8\u09c7\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u099f\u09bf \u0985\u09a8 \u0995\u09b0\u09c1\u09a8";
        }
        if (connectionState == 1) {
            if (snackbar != null) {
                snackbar.dismiss();
            }
        } else {
            if (snackbar == null) {
                snackbar = Snackbar.make( mLinearLayout, message, Snackbar.LENGTH_INDEFINITE );
                // Retry restarts the screen with its own intent, and the zero transitions hide the
                // finish and start animations.
                snackbar.setAction( "Retry", new View.OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        VoiceSearchEventActivity.this.finish();
                        VoiceSearchEventActivity.this.overridePendingTransition( 0, 0 );
                        VoiceSearchEventActivity.this.startActivity( VoiceSearchEventActivity.this.getIntent() );
                        VoiceSearchEventActivity.this.overridePendingTransition( 0, 0 );
                    }
                } );
                View sbView = snackbar.getView();
                // The snackbar's text view is looked up by its library id so it can be recoloured
                // white.
                TextView textView = sbView.findViewById( R.id.snackbar_text );
                textView.setTextColor( Color.WHITE );
                snackbar.show();
            } else {
                snackbar.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // From Android N on, the connectivity broadcast is received through a receiver
            // registered at runtime. Older versions check the state once instead. Any exception
            // during this setup is swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                registerReceiver( connectivityReceiver, new IntentFilter( "android.net.conn.CONNECTIVITY_CHANGE" ) );
            } else {
                showConnectionStatus( ConnectivityReceiver.isConnected() );
            }
            // register connection status listener
            MainApplication.getInstance().setConnectivityListener( this );
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The unregister runs only on the same versions that registered in onResume; an
            // exception such as a receiver that is not registered is printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.unregisterReceiver( this.connectivityReceiver );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each tap binds the speech service, whose connection arrives asynchronously. With permission
     * granted, the daily-limit check runs first, and recording starts only inside its callback.
     */
    @OnClick(R.id.voice_search_again_action)
    void SearchAction() {

        bindService( new Intent( this, SpeechService.class ), serviceConnection, BIND_AUTO_CREATE );
        if (ContextCompat.checkSelfPermission( this, Manifest.permission.RECORD_AUDIO ) == PackageManager.PERMISSION_GRANTED) {
            startVoiceSearch( userId );
            mMainImage.setVisibility( View.VISIBLE );
            VoiceActionButton.setBackgroundResource( R.drawable.tellwin_pressed );
        } else if (ActivityCompat.shouldShowRequestPermissionRationale( this, Manifest.permission.RECORD_AUDIO )) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (getBaseContext().checkSelfPermission( Manifest.permission.RECORD_AUDIO ) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions( new String[]{Manifest.permission.RECORD_AUDIO}, 1 );
                    } else {
                        startListening();
                    }
                } else {
                    startVoiceSearch( userId );
                }
            } catch (Exception e) {
                Toast.makeText( getBaseContext(), R.string.permission_message, Toast.LENGTH_LONG ).show();
            }
        } else {
            // Request code 1 is used for both permission requests.
            ActivityCompat.requestPermissions( this, new String[]{Manifest.permission.RECORD_AUDIO}, 1 );
        }
    }

    /**
     * Reads the user's counter once and does all the work in the callbacks, so the returned false
     * is fixed and comes before the check finishes.
     */
    private boolean startVoiceSearch( int userId ) {
        voiceLimitQuery = FirebaseDatabase.getInstance().getReference( "magicVoiceSearchLimit" );

        voiceLimitQuery.child( "" + userId ).addListenerForSingleValueEvent( new ValueEventListener() {
            @Override
            public void onCancelled( DatabaseError databaseError ) {

                // A cancelled read is only logged, so recording does not start.
                Log.e( "ffdgdfgdfg 2 ", " onCancelled" );

            }

            @Override
            public void onDataChange( DataSnapshot dataSnapshot ) {
                // The daily limit comes from AudioRecorder.requestHelper rather than from the
                // database snapshot.
                int dailyVoiceSearhLimit = AudioRecorder.requestHelper.getOfDailyLimitOfVoiceSearch();
                Log.e( "ffdgdfgdfg 2 ", dailyVoiceSearhLimit + "" );

                // today's date is taken from the server date; it stays empty when that is unavailable
                String time = "";
                try {
                    // The server timestamp is split at "T", and the date part is kept; a value
                    // shaped like yyyy-MM-dd'T'HH:mm:ss yields yyyy-MM-dd.
                    String[] arrayOfString = RetrofitSingleton.serverDateTime.split( "T" );
                    if (arrayOfString != null || arrayOfString.length != 0) {
                        time = arrayOfString[0];
                    } else {
                        time = DateFormat.format( "yyyy-MM-dd", new Date().getTime() ).toString();
                    }
                } catch (Exception ex) {
                }
                // When a node exists, its stored date decides between counting today's search and
                // starting a new day.
                if (dataSnapshot.exists()) {

                    VoiceSearchCount voiceSearchCount = dataSnapshot.getValue( VoiceSearchCount.class );
                    Log.e( "ffdgdfgdfg 2 ", "exists" );

                    // same day: count this search against the daily limit
                    if (time.toString().equals( voiceSearchCount.getTodayDate() )) {
                        int serchCount = voiceSearchCount.getSarchCount();
                        serchCount = serchCount + 1;
                        // The stored count before the increment is compared with the limit. With a
                        // limit of 5, a stored 4 is written back as 5 and recording starts, while
                        // a stored 5 shows the limit message and nothing is written.
                        if (voiceSearchCount.getSarchCount() < dailyVoiceSearhLimit) {
                            voiceLimitQuery.child( "" + userId ).setValue( new VoiceSearchCount( serchCount, time ) );
                            startListening();
                        } else {
                            String messageX = "" + "\u0986\u09aa\u09a8\u09bf " + PriceFormatter.format( dailyVoiceSearhLimit ) + " \u09ac\u09be\u09b0 \u09b8\u09be\u09b0\u09cd\u099a \u0995\u09b0\u09c7 \u09ab\u09c7\u09b2\u09c7\u099b\u09c7\u09a8, \u0986\u09aa\u09a8\u09bf \u0986\u099c \u0986\u09b0 \u09ae\u09cd\u09af\u09be\u099c\u09bf\u0995 \u09ad\u09df\u09c7\u09b8 \u09b8\u09be\u09b0\u09cd\u099a \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8 \u09a8\u09be, \u0986\u0997\u09be\u09ae\u09c0 \u0995\u09be\u09b2 \u0986\u09ac\u09be\u09b0 \u09b8\u09be\u09b0\u09cd\u099a \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8";
                            showMessage( messageX );
                        }
                    }
                    //next day resuming here
                    else if (voiceSearchCount.getTodayDate() != null) {
                        // reset the count for the new day
                        voiceLimitQuery.child( "" + userId ).setValue( new VoiceSearchCount( 1, time ) );
                        startListening();
                    }
                } else {
                    Log.e( "ffdgdfgdfg 2 ", " not exists" );
                    // first search of this user: start the count
                    voiceLimitQuery.child( "" + userId ).setValue( new VoiceSearchCount( 1, time.toString() ) );
                    startListening();
                }
            }

        } );

        return false;
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Any earlier recorder is stopped first so only one records at a time. Then the listening
     * layout and progress animation are shown, and a new recorder is started that reports to
     * recognitionListener.
     */
    private void startListening() {
        if (recognizer != null) {
            recognizer.stop();
        }
        mLinearView.setVisibility( View.VISIBLE );
        progress.play();
        recognizer = new VoiceRecorder( recognitionListener );
        recognizer.start2();
    }

    /**
     * Forwards each recorder event to the bound service. Until the service connection arrives,
     * speechService is null and those events are dropped.
     */
    public final VoiceRecorder.Listener recognitionListener = new VoiceRecorder.Listener() {

        @Override
        public void onSpeechStart() {
            if (speechService != null) {
                // The recorder's sample rate is passed so the service can read the audio chunks
                // that follow.
                speechService.startRecognizing( recognizer.getSampleRate() );
            }
        }

        @Override
        public void onAudioChunk( byte[] data, int size ) {
            if (speechService != null) {
                speechService.recognize( data, size );
            }
        }

        @Override
        public void onSpeechEnd() {
            if (speechService != null) {
                speechService.finishRecognizing();
            }
        }
    };

    /**
     * Stops recording and the progress animation before the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (recognizer != null) {
            recognizer.stop();
            recognizer = null;
            progress.stop();
        }
        finish();
        super.onBackPressed();
    }

    /**
     * Set by serviceConnection when the binding completes and cleared on disconnect and in
     * onDestroy.
     */
    public SpeechService speechService;

    public final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected( ComponentName componentName, IBinder binder ) {
            // The binder is cast to SpeechService.SpeechBinder to reach the service object, and
            // speechListener is registered so results flow back here.
            speechService = ((SpeechService.SpeechBinder) binder).getService();
            speechService.addListener( speechListener );
        }

        @Override
        public void onServiceDisconnected( ComponentName componentName ) {

            speechService = null;
        }
    };

    /**
     * Results can arrive off the main thread, so the view changes are posted with runOnUiThread.
     */
    public final SpeechService.SpeechListener speechListener = new SpeechService.SpeechListener() {

        @Override
        public void onSpeechRecognized( String text, boolean isFinal ) {

            // A final result ends the recorder's utterance right away on the calling thread,
            // before the UI update runs.
            if (isFinal) {
                VoiceRecorder current = recognizer;
                if (current != null) {
                    current.endSpeech();
                }
            }
            // Empty text is ignored. A partial result posts a runnable that does nothing, because
            // the body checks isFinal again.
            if (mText != null && !TextUtils.isEmpty( text )) {
                runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        if (isFinal) {
                            if (recognizer != null) {
                                recognizer.stop();
                                recognizer = null;

                                progress.stop();
                            }
                            mRelativeLayout.setVisibility( View.VISIBLE );
                            mText.setVisibility( View.GONE );
                            VoiceOfferText.setText( text );
                            mMainImage.setVisibility( View.GONE );
                            // The cancel icon puts the views back to their state before the
                            // search.
                            mCancelVoiceImage.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick( View view ) {
                                    VoiceActionButton.setBackgroundResource( R.drawable.tellwin );
                                    mText.setVisibility( View.VISIBLE );
                                    text_again.setVisibility( View.GONE );
                                    mRelativeLayout.setVisibility( View.GONE );
                                    mMainImage.setVisibility( View.VISIBLE );

                                }
                            } );



                            // Text made of only spaces passes the emptiness check and trims to an
                            // empty string, which every event word contains; the last event in the
                            // list then matches.
                            String searchText = text.toLowerCase().trim();
                            if (!searchEvents.isEmpty()) {
                                for (VoiceSearchViewTypeThreeModel suggestionModelThree : searchEvents) {
                                    // The event's word must contain the spoken text, not the other
                                    // way round. The word "concert tickets" matches the spoken
                                    // "concert" but not "concert tickets now".
                                    if (suggestionModelThree.getVoiceSearchWord().toLowerCase().trim().contains( searchText )) {
                                        hasMatchedOffer = true;
                                        matchedEvent = suggestionModelThree;
                                    }
                                }
                            }
                            if (hasMatchedOffer) {
                                // Clears any strike-through left by an earlier miss before the
                                // match is shown.
                                VoiceOfferText.setPaintFlags( VoiceOfferText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG );
                                mRelativeLayout.setVisibility( View.VISIBLE );
                                mLinearView.setVisibility( View.GONE );

                                text_again.setVisibility( View.VISIBLE );
                                text_again.setText( pendingText );
                                mCancelVoiceImage.setVisibility( View.VISIBLE );
                                mCancelVoiceImage.setImageResource( R.drawable.ic_checked );
                                text_again.setTextColor( getResources().getColor( R.color.teal_500 ) );

                                Bundle bundle = new Bundle();
                                bundle.putString( "EventUrl", matchedEvent.getEventUrl() );
                                bundle.putString( "EventName", matchedEvent.getEventName() );
                                bundle.putInt( "EventId", matchedEvent.getEventId() );
                                Intent intent = new Intent( VoiceSearchEventActivity.this, HomeActivity.class );
                                intent.putExtra( "VoiceSearchEvents", true );
                                intent.putExtras( bundle );
                                // HomeActivity receives the event URL, name and id plus a
                                // VoiceSearchEvents flag. NEW_TASK with CLEAR_TOP reuses an
                                // existing HomeActivity in the stack and removes the activities
                                // above it.
                                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );

                                startActivity( intent );
                                // The analytics event name is the normalized search text followed
                                // by " correct", or " wrong" on a miss.
                                AnalyticsTracker.logEvent( getApplicationContext(), searchText + " correct", "Offer" );

                            }

                            // A miss strikes through the recognized text, shows the result line in
                            // the indicator colour and switches the button to its try-again look.
                            if (!hasMatchedOffer) {
                                mRelativeLayout.setVisibility( View.VISIBLE );
                                mCancelVoiceImage.setVisibility( View.VISIBLE );
                                mText.setVisibility( View.GONE );
                                text_again.setTextColor( getResources().getColor( R.color.tabIndicator ) );
                                text_again.setVisibility( View.VISIBLE );

                                VoiceOfferText.setPaintFlags( VoiceOfferText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
                                VoiceActionButton.setBackgroundResource( R.drawable.try_again );
                                AnalyticsTracker.logEvent( getApplicationContext(), searchText + " wrong", "Offer" );

                            }
                        }
                    }
                } );
            }
        }

        @Override
        public void onError( String text, int key ) {
            // Only error key 0 shows a toast; any other key is ignored.
            if (key == 0) {
                Toast.makeText( VoiceSearchEventActivity.this,
                        "\u09ad\u09df\u09c7\u09b8 \u09b8\u09be\u09b0\u09cd\u099a \u09b8\u09be\u09ae\u09df\u09bf\u0995\u09ad\u09be\u09ac\u09c7 \u09ac\u09a8\u09cd\u09a7 \u09b0\u09df\u09c7\u099b\u09c7",
                        Toast.LENGTH_LONG ).show();
            }
        }

    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The recorder is stopped and speechListener removed before unbinding, so no callback
        // reaches a destroyed activity.
        if (recognizer != null) {
            recognizer.stop();
            recognizer = null;
        }
        if (speechService != null) {
            speechService.removeListener( speechListener );
        }
        // unbindService throws when the service was never bound, as happens when the button was
        // never tapped; the exception is swallowed.
        try {
            unbindService( serviceConnection );
            speechService = null;
        } catch (Exception ex) {
        }
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCurrentTime( long millisLeft ) {
        // Milliseconds become whole seconds by integer division, so 59999 shows as 59 after
        // formatting.
        countdownText.setText( PriceFormatter.format( String.valueOf( millisLeft / 1000 ) ) );
    }

    @Override
    public void onTimeOut() {
        // A timeout shows 0 and stops the timer view itself.
        countdownText.setText( PriceFormatter.format( "0" ) );
        timerView.stop();
    }

    /**
     * Shows the text in a dialog with a warning icon and one negative button handled by
     * VoiceSearchEventDialogListener; any exception while building or showing it is printed rather
     * than rethrown.
     */
    private void showMessage( String messages ) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder( this );
            builder.setMessage( messages );
            builder.setIcon( android.R.drawable.stat_sys_warning );
            builder.setNegativeButton( "\u09a0\u09bf\u0995 \u0986\u099b\u09c7", new VoiceSearchEventDialogListener( this ) );
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
