/*
 * The activity runs a spoken-answer offer. checkDailyLimit reads and bumps a per-user daily count
 * in Firebase Realtime Database, then starts a VoiceRecorder. recognizerListener streams the
 * recorder's audio into a SpeechService reached through serviceConnection, and the final
 * transcript returns through speechListener. That listener compares the transcript with
 * answerKeywords: a match shows a checked state and opens HomeActivity with a search for the
 * answer, and a miss strikes the text through and offers a retry. The fields recognizer,
 * speechService, matchedAnswer and pointInfoFetched carry state between these callbacks, while
 * connectivity events drive a reusable snackbar.
 */
package com.belrirex.app.android.voicesearch;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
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

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.home.MainApplication;
import com.belrirex.app.android.home.utilities.ConnectivityReceiver;
import com.belrirex.app.android.voicesearch.speech_progress.SpeechProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.checkout.web.DataCheckListener;
import app.data.RetrofitSingleton;
import app.network.api.ApiService2;
import app.network.api.VoucherTypeApi;
import app.remote.model.VoiceSearchCount;
import app.network.client.AudioRecorder;
import app.voicesearch.MessageDialogFragment;
import app.voicesearch.VoicePointOfferCallback;
import app.voicesearch.VoicePointOfferDialogListener;
import app.voicesearch.VoiceRecorder;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import retrofit2.Retrofit;

import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * Acts as the dialog callback for MessageDialogFragment, whose onConfirm does nothing here, and as
 * the connectivity listener that ConnectivityReceiver can reach through its static field.
 */
public class VoicePointOfferActivity extends AppCompatActivity implements MessageDialogFragment.DialogCallback,
        ConnectivityReceiver.ConnectivityListener {

    public ApiService2 apiService;

    public AppPrefs session;
    public int userId;
    /**
     * Text the spoken answer is searched in. It must be non-null before a final transcript
     * arrives, because containsWholeAnswer runs a regex matcher over it.
     */
    public String answerKeywords;
    /**
     * Becomes true in speechListener when the answer matches, and the match and miss UI branches
     * read it.
     */
    public boolean matchedAnswer = false;

    /**
     * Holds 1 after a connected report and 0 otherwise; showConnectionState sets it and then
     * branches on it.
     */
    public int networkState = 0;

    @BindView(R.id.offer_layout)
    public RelativeLayout mRelativeLayout;
    @BindView(R.id.cancel_voice)
    public ImageView mCancelVoiceImage;
    @BindView(R.id.voice_text)
    public TextView VoiceOfferText;
    @BindView(R.id.progress)
    public SpeechProgressView progress;
    @BindView(R.id.voice_search_again_action)
    public Button VoiceActionButton;
    @BindView(R.id.image_voucher)
    public ImageView mMainImage;
    @BindView(R.id.text)
    public TextView mText;
    @BindView(R.id.linearLayout)
    public LinearLayout mLinearView;
    @BindView(R.id.text_again)
    public TextView text_again;
    @BindView(R.id.text_routingName)
    public TextView Routing_name_tv;

    /**
     * Shown in text_again only in the matched-answer branch.
     */
    public String againText;
    /**
     * Limits checkDailyLimit to one reload of the point info. After that fetch succeeds or is
     * cancelled, this is true, so the next pass goes on even if the limit is still 0 and cannot
     * loop.
     */
    public boolean pointInfoFetched = false;
    public DatabaseReference limitReference;

    public static final int DEFAULT_CODE = 0;

    public String pendingTag;
    public String pendingText;
    @BindView(R.id.mLinearView)
    public LinearLayout mLinearLayout;


    public Retrofit retrofit;

    public Snackbar snackbar;


    public SpeechService speechService;

    /**
     * Volatile because speech callbacks read it outside the UI thread while the UI thread stops
     * and clears it.
     */
    public volatile VoiceRecorder recognizer;


    /**
     * Receives results from SpeechService. Only final, non-empty transcripts change the screen,
     * and that work is posted to the UI thread.
     */
    public final SpeechService.SpeechListener speechListener = new SpeechService.SpeechListener() {
        @Override
        public void onError(String error, int code) {
            // Only code 0 produces a long toast; any other error code is ignored.
            if (code == 0) {
                Toast.makeText(VoicePointOfferActivity.this, "\u09ad\u09df\u09c7\u09b8 \u09b8\u09be\u09b0\u09cd\u099a \u09b8\u09be\u09ae\u09df\u09bf\u0995\u09ad\u09be\u09ac\u09c7 \u09ac\u09a8\u09cd\u09a7 \u09b0\u09df\u09c7\u099b\u09c7", Toast.LENGTH_LONG)
                        .show();
            }
        }

        @Override
        public void onSpeechRecognized(final String text, final boolean isFinal) {


            // A local copy makes the null check and endSpeech act on the same recorder even if
            // another thread clears the field in between.
            final VoiceRecorder currentRecognizer = recognizer;
            if (isFinal && currentRecognizer != null) {
                currentRecognizer.endSpeech();

            }
            // Null or empty transcripts are dropped here. Partial transcripts pass this check, but
            // inside run only isFinal ones do anything.
            if (mText != null && !TextUtils.isEmpty(text)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinal) {
                            Log.e("VoiceSearchActivity", "run: " + text);

                            // Stops recording and the progress animation so no further audio
                            // reaches the service after the final result.
                            if (recognizer != null) {
                                recognizer.stop();
                                recognizer = null;
                                progress.stop();
                            }

                            mRelativeLayout.setVisibility(View.VISIBLE);
                            mText.setVisibility(View.GONE);
                            VoiceOfferText.setText(text);
                            mMainImage.setVisibility(View.GONE);

                            // A tap on the cancel image puts the screen back to its starting
                            // layout and restores the original button background.
                            mCancelVoiceImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    VoiceActionButton.setBackgroundResource(R.drawable.tellwin);
                                    mText.setVisibility(View.VISIBLE);
                                    text_again.setVisibility(View.GONE);
                                    mRelativeLayout.setVisibility(View.GONE);
                                    mMainImage.setVisibility(View.VISIBLE);

                                }
                            });

                            // Lowercased and trimmed, so "  Rice " becomes "rice". answerKeywords
                            // is not lowercased here, so capital letters in it will not match.
                            final String answer = text.toLowerCase().trim();
                            AnalyticsTracker.logEvent(getApplicationContext(), answer, "AnswerToGetPoint");

                            // the spoken answer counts when it matches whole words of the expected keywords
                            if (containsWholeAnswer(answerKeywords, answer)) {
                                matchedAnswer = true;
                            }

                            if (matchedAnswer) {
                                // Clears any strikethrough left by an earlier wrong attempt before
                                // showing the correct one.
                                VoiceOfferText.setPaintFlags(VoiceOfferText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                                mRelativeLayout.setVisibility(View.VISIBLE);
                                mLinearView.setVisibility(View.GONE);
                                text_again.setVisibility(View.VISIBLE);
                                text_again.setText(againText);
                                mCancelVoiceImage.setVisibility(View.VISIBLE);
                                mCancelVoiceImage.setImageResource(R.drawable.ic_checked);
                                text_again.setTextColor(getResources().getColor(R.color.teal_500));


                                // The bundle carries the spoken answer under "key", zeros for the
                                // category ids and count, and a flag of 5.
                                Bundle bundle = new Bundle();
                                bundle.putString("key", answer);
                                bundle.putInt("categoryId", 0);
                                bundle.putInt("subCategoryId", 0);
                                bundle.putInt("subSubCategoryId", 0);
                                bundle.putInt("count", 0);
                                bundle.putInt("flag", 5);
                                Intent searchIntent = new Intent(VoicePointOfferActivity.this, HomeActivity.class);
                                searchIntent.putExtra("ElasticSearchActivity", true);
                                searchIntent.putExtras(bundle);
                                // With CLEAR_TOP, an existing HomeActivity in the task has the
                                // activities above it removed instead of a new copy being stacked
                                // on top.
                                searchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(searchIntent);
                            }

                            // Wrong answer: the spoken text is struck through and the action
                            // button switches to the try-again image.
                            if (!matchedAnswer) {
                                mRelativeLayout.setVisibility(View.VISIBLE);
                                mCancelVoiceImage.setVisibility(View.VISIBLE);
                                mText.setVisibility(View.GONE);
                                text_again.setTextColor(getResources().getColor(R.color.tabIndicator));
                                text_again.setVisibility(View.VISIBLE);
                                VoiceOfferText.setPaintFlags(VoiceOfferText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                VoiceActionButton.setBackgroundResource(R.drawable.try_again);
                            }

                        }
                    }
                });
            }
        }

    };

    /**
     * Finds answer as a whole word in keywords. A boundary is the start or end of the string or
     * any character that is not a letter, mark or digit. Pattern.quote makes regex symbols in the
     * answer literal. With keywords "rice, dal", "rice" matches because a comma follows it, while
     * "ric" fails because the letter 'e' follows it. Marks count as word characters, so a vowel
     * sign after the answer blocks a match. An empty answer returns false because an empty pattern
     * would match anywhere.
     */
    private static boolean containsWholeAnswer(String keywords, String answer) {
        if (answer.isEmpty()) {
            return false;
        }
        String edge = "[^\\p{L}\\p{M}\\p{N}]";
        return Pattern.compile("(^|" + edge + ")" + Pattern.quote(answer) + "($|" + edge + ")")
                .matcher(keywords).find();
    }

    // Counts today's voice searches of the user and starts recognition while the daily limit allows it
    public final boolean checkDailyLimit(final int userId) {


        // Each user's count lives under the child named by their id. It is read once and not
        // watched for changes.
        limitReference = FirebaseDatabase.getInstance()
                .getReference("magicVoiceOfferLimit");
        limitReference.child(userId + "").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The limit is read on each pass, so the pass after the point info loads sees any
                // updated value.
                int dailyVoiceSearchLimit = AudioRecorder.requestHelper.getOfDailyLimitOfVoiceSearch();

                if (dailyVoiceSearchLimit == 0 && !pointInfoFetched){
                    try {
                        // the limit comes with the point info: check again once it has loaded
                        FirebaseDatabase.getInstance().getReference("belriRexPoint").child("pointAmountInfo").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot pointSnapshot) {
                                // The point snapshot is passed to DataCheckListener before the
                                // check runs again with the flag set.
                                new DataCheckListener().onDataChange(pointSnapshot);
                                pointInfoFetched = true;
                                checkDailyLimit(userId);
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                pointInfoFetched = true;
                                checkDailyLimit(userId);
                            }
                        });
                        // Ends this pass, and the nested callback starts the next one. If
                        // registering the listener throws, the pass continues with the limit
                        // unchanged.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Log.e("ffdgdfgdfg22",""+dailyVoiceSearchLimit);
                // Uses the part of the server timestamp before 'T' and falls back to the device
                // date when no server time is known. If an exception occurs, the empty string
                // remains and is then compared and stored as the date.
                String currentDate = "";
                try {
                    String[] tempDate = RetrofitSingleton.serverDateTime == null ? null : RetrofitSingleton.serverDateTime.split("T");
                    if (tempDate == null || tempDate.length == 0) {
                        currentDate = DateFormat.format("yyyy-MM-dd", new Date().getTime()).toString();
                    } else {
                        currentDate = tempDate[0];
                    }

                } catch (Exception e) {

                }


                // If a record exists but its date is null, neither inner branch runs, so
                // recognition does not start.
                if (dataSnapshot.exists()) {

                    VoiceSearchCount voiceSearchCount = CustomClassMapper.convertToCustomClass(dataSnapshot.getValue(), VoiceSearchCount.class);
                    // The stored count is checked before it is raised. With a limit of 3, a stored
                    // 2 passes (2 < 3), 3 is written and recording starts; a stored 3 shows the
                    // limit dialog.
                    if (currentDate.toString().equals(voiceSearchCount.getTodayDate())) {
                        final int totalCount = voiceSearchCount.getSarchCount() + 1;
                        if (voiceSearchCount.getSarchCount() < dailyVoiceSearchLimit) {
                            // setValue runs asynchronously, and recording starts without waiting
                            // for the write to finish.
                            limitReference.child(userId + "").setValue(new VoiceSearchCount(totalCount, currentDate));
                            startVoiceRecognition(VoicePointOfferActivity.this);
                        } else {
                            // The message includes the limit formatted by PriceFormatter and is
                            // shown in a warning dialog with a single negative button.
                            String message = "\u0986\u09aa\u09a8\u09bf " + PriceFormatter.format(dailyVoiceSearchLimit) + " \u09ac\u09be\u09b0 \u09b8\u09be\u09b0\u09cd\u099a \u0995\u09b0\u09c7 \u09ab\u09c7\u09b2\u09c7\u099b\u09c7\u09a8, \u0986\u09aa\u09a8\u09bf \u0986\u099c \u0986\u09b0 \u09ad\u09df\u09c7\u09b8 \u09b8\u09be\u09b0\u09cd\u099a \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8 \u09a8\u09be, \u0986\u0997\u09be\u09ae\u09c0 \u0995\u09be\u09b2 \u0986\u09ac\u09be\u09b0 \u09b8\u09be\u09b0\u09cd\u099a \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8";

                            AlertDialog.Builder al = new AlertDialog.Builder(VoicePointOfferActivity.this);
                            al.setMessage(message);
                            al.setIcon(android.R.drawable.stat_sys_warning);
                            al.setNegativeButton("\u09a0\u09bf\u0995 \u0986\u099b\u09c7", new VoicePointOfferDialogListener(VoicePointOfferActivity.this));
                            al.show();


                        }


                    } else if (((VoiceSearchCount) voiceSearchCount).getTodayDate() != null) {
                        // a count from an earlier day starts again for today
                        limitReference.child(userId + "").setValue(new VoiceSearchCount(1, currentDate));
                         // A record dated another day is overwritten with a count of 1 for the
                         // current date before recording starts.
                         startVoiceRecognition(VoicePointOfferActivity.this);
                    }


                } else {
                    // A user's first search creates the record with a count of 1.
                    limitReference.child(userId + "")
                            .setValue(new VoiceSearchCount(1, currentDate.toString()));
                     startVoiceRecognition(VoicePointOfferActivity.this);
                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // Returns false at once; the real outcome happens later in the database callbacks.
        return false;
    }

    @SuppressLint("HardwareIds")

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_point_offer);
        // Binding must follow setContentView so the annotated views exist in the decor view.
        ButterKnife.bind(this, getWindow().getDecorView());


        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);


        session = new AppPrefs(getApplicationContext());
        Map<String, ?> map = session.getUserAndDistrictIds();
        // The value is unboxed to int, so a missing "userIdKey" entry would throw a
        // NullPointerException here.
        userId = (Integer) map.get("userIdKey");


        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        @SuppressLint("HardwareIds") String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        database.getReference("magicVoiceSearchLimit");


        retrofit = RetrofitSingleton.getRetrofit(getApplicationContext(), "apiBase");

        // The API client is created from the shared Retrofit instance for the "apiBase" endpoint.
        apiService = retrofit.create(ApiService2.class);


        Intrinsics.checkNotNullParameter(new Object[]{}, "agrs");


    }

    /**
     * Connects the recorder to the speech service: start with the recorder's sample rate, stream
     * each chunk, then finish. Events that arrive before the service connects are dropped.
     */
    public final VoiceRecorder.Listener recognizerListener = new VoiceRecorder.Listener() {
        @Override
        public void onSpeechStart() {
            if (speechService != null) {
                speechService.startRecognizing(recognizer.getSampleRate());
            }
        }

        @Override
        public void onAudioChunk(byte[] data, int size) {
            if (speechService != null) {
                speechService.recognize(data, size);
            }
        }

        @Override
        public void onSpeechEnd() {
            if (speechService != null) {
                speechService.finishRecognizing();
            }
        }
    };


    @Override


    public void onDestroy() {

        // Stops any recording and detaches speechListener before unbinding, so the service holds
        // no listener into this destroyed activity.
        super.onDestroy();
        if (recognizer != null) {
            recognizer.stop();
            recognizer = null;
        }

        if (speechService != null) {
            speechService.removeListener(speechListener);
        }


        try {
            // unbindService throws if the service is not bound; the exception is swallowed and
            // speechService is then not cleared here.
            unbindService(serviceConnection);
            speechService = null;
        } catch (Exception e) {

        }
    }

    /**
     * Keeps speechService pointing at the bound service and attaches speechListener as soon as the
     * binder arrives.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            speechService = SpeechService.from(binder);
            speechService.addListener(speechListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            speechService = null;
        }

    };


    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. The try absorbs the exception raised when the
        // receiver was never registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            try {

                unregisterReceiver(connectivityReceiver);


            } catch (Exception e) {

                e.printStackTrace();

            }
        }

    }


    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onResume() {
        super.onResume();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // From API 24, apps receive CONNECTIVITY_ACTION only through a receiver
                    // registered at runtime, so it is registered on each resume.
                    registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                } catch (Exception e) {

                }

            } else {
                // Older versions instead get a single connectivity check each time the activity
                // resumes.
                boolean isConnected = ConnectivityReceiver.isConnected();
                showConnectionState(isConnected);
            }

            Objects.requireNonNull(MainApplication.getInstance());
            // Makes this activity the static target for connectivity changes, which lead to
            // onNetworkStateChanged.
            ConnectivityReceiver.connectivityListener = this;

        } catch (Exception e) {

        }


    }


    public BroadcastReceiver connectivityReceiver = new ConnectivityReceiver();


    @Override
    public void onStart() {
        super.onStart();

        Retrofit retrofit2 = RetrofitSingleton.getRetrofit(this.getApplicationContext(), "apiBase");
        VoucherTypeApi service = retrofit2.create(VoucherTypeApi.class);
        // Voucher types are fetched on every start, and the response goes to
        // VoicePointOfferCallback with this activity.
        service.getVoucherTypesV2().enqueue(new VoicePointOfferCallback(this));


    }


    /**
     * Stops any earlier recorder so only one records at a time. It then shows the listening view
     * with its animation and starts a new recorder that feeds recognizerListener.
     */
    public static void startVoiceRecognition(VoicePointOfferActivity activity) {
        if (activity.recognizer != null) {
            activity.recognizer.stop();
        }
        activity.mLinearView.setVisibility(View.VISIBLE);
        activity.progress.play();
        activity.recognizer = new VoiceRecorder(activity.recognizerListener);
        activity.recognizer.start2();
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        showConnectionState(isConnected);
    }


    /**
     * Creates the snackbar once and reuses it. A lost connection shows it with no timeout, and a
     * restored connection dismisses it.
     */
    public final void showConnectionState(boolean isConnected) {

        String message;
        if (isConnected) {
            networkState = 1;
            message = "\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u09a0\u09bf\u0995 \u0986\u099b\u09c7";
        } else {
            networkState = 0;
            message = "\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u09aa\u09c1\u09b0\u09cd\u09ac\u0995 \u0986\u09aa\u09a8\u09be\u09b0 \u09a1\u09bf\u09ad\u09be\u0987\u09b8\u09c7\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u099f\u09bf \u0985\u09a8 \u0995\u09b0\u09c1\u09a8";
        }


        if (networkState == 1) {
            // got connection, dismiss snackbar if not equal null
            if (snackbar != null)
                snackbar.dismiss();
        } else {
            // if snackbar == null, create it otherwise show it
            if (snackbar == null) {
                snackbar = Snackbar.make(mLinearLayout, message, Snackbar.LENGTH_INDEFINITE);

                snackbar.setAction("Retry", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry restarts the activity with its original intent. The zero
                        // transitions hide the close and reopen animations.
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);

                    }
                });

                // The snackbar message text is recolored white before it is first shown.
                TextView mtextView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                mtextView.setTextColor(Color.WHITE);

                snackbar.show();
            } else {
                snackbar.show();
            }

        }
    }


    @Override
    public void onBackPressed() {

        // Stops the recorder and animation before finishing, so no audio is captured after the
        // user leaves.
        if (recognizer != null) {
            recognizer.stop();
            recognizer = null;
            progress.stop();
        }
        finish();


        super.onBackPressed();
    }
}
