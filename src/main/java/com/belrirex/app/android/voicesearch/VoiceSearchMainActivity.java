/*
 * Works as a hub screen for voice features. When launched with any value under the start key, it
 * immediately opens VoiceSearchActivity and passes the text that screen returns back to its own
 * caller. Each offer button first requires login. The point offer also requires a verification
 * flag from shared preferences. After those checks, each button does one Firebase read of a
 * per-user limit node, and a listener that holds this activity continues the flow. The static
 * helpers take the activity as a parameter so those listeners can start the next screen. onResume
 * closes this hub the second time it runs.
 */
package com.belrirex.app.android.voicesearch;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.voicesearch.DailyLimitAlertListener;
import app.voicesearch.DailyLimitCheckListener;
import app.voicesearch.DismissAndPopClickListener;
import app.voicesearch.OpenOtpClickListener;
import app.voicesearch.VoiceSearchHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNewActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;

public class VoiceSearchMainActivity extends AppCompatActivity {

    /**
     * Extra key whose presence alone matters: any non-null value stored under it triggers the
     * automatic launch, whatever its type.
     */
    public String startVoiceSearchKey = "start voice search";

    @BindView(R.id.htab_toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.voice_search_offer)
    public LinearLayout mRelativeLayout;
    @BindView(R.id.voucher_search_float)
    public ImageView mSearchView;
    @BindView(R.id.voice_search_btn)
    public Button mVoiceSearchPage;
    @BindView(R.id.voice_search_offer_btn)
    public Button mVoiceSearchOfferPage;
    @BindView(R.id.point_offer_lay)
    public Button Point_offer_btn;

    /**
     * Read once in onCreate, so userId keeps the value from creation even if the user signs in
     * later.
     */
    public AppPrefs userSession;
    public int userId;
    /**
     * These database references are reassigned on every click rather than created once.
     */
    public DatabaseReference searchLimitTask;
    public DatabaseReference offerLimitTask;
    public static final int INITIAL_VALUE = 0;
    /**
     * Counts onResume calls for this instance; the first call, right after onCreate, makes it 1.
     */
    public int resumeCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_float_widget);
        // Binding must follow setContentView, or the annotated fields stay null and the setup
        // calls below fail.
        ButterKnife.bind(this, getWindow().getDecorView());
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userSession = new AppPrefs(this);
        userId = userSession.getUserId();


        Bundle bundle = getIntent().getExtras();

        // getExtras returns null when the launching intent carried no extras, so the null check
        // guards the lookup.
        final Object value = bundle != null ? bundle.get(startVoiceSearchKey) : null;

        if (value != null) {
            Intent intent = new Intent(this, VoiceSearchActivity.class);
            // Request code 1 is the only code onActivityResult acts on.
            startActivityForResult(intent, 1);
            mRelativeLayout.setVisibility(View.GONE);

        } else {
            mRelativeLayout.setVisibility(View.VISIBLE);
        }

        Drawable voice_search = AppCompatResources.getDrawable(VoiceSearchMainActivity.this, R.drawable.ic_vec_voice_search);
        mVoiceSearchPage.setBackground(voice_search);
        mVoiceSearchPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(VoiceSearchMainActivity.this, "Working....", Toast.LENGTH_SHORT).show();
            }
        });

        Drawable voice_search_offer = AppCompatResources.getDrawable(VoiceSearchMainActivity.this, R.drawable.ic_vec_voice_offer);
        mVoiceSearchOfferPage.setBackground(voice_search_offer);
        mVoiceSearchOfferPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!userSession.isLoggedIn()) {
                    Intent intent = new Intent(VoiceSearchMainActivity.this, SignInNewActivity.class);
                    // Sign-in uses request code 640, which onActivityResult does not handle;
                    // returning from sign-in still resumes this screen a second time.
                    startActivityForResult(intent, 640);
                } else {

                    VoiceSearchMainActivity.this.searchLimitTask = FirebaseDatabase.getInstance().getReference("magicVoiceSearchLimit");
                    // The userId is turned into a string child key, so user 42 reads
                    // magicVoiceSearchLimit/42 once; DailyLimitAlertListener gets this activity to
                    // decide what follows.
                    VoiceSearchMainActivity.this.searchLimitTask.child(userId + "").addListenerForSingleValueEvent(new DailyLimitAlertListener(VoiceSearchMainActivity.this));
                }
            }
        });

        Drawable point_offer_drawable = AppCompatResources.getDrawable(VoiceSearchMainActivity.this, R.drawable.ic_vec_voice_point);
        Point_offer_btn.setBackground(point_offer_drawable);
        Point_offer_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!userSession.isLoggedIn()) {
                    Intent intent = new Intent(VoiceSearchMainActivity.this, SignInNewActivity.class);
                    startActivityForResult(intent, 640);
                } else {

                    SharedPreferences userVerifyPref = getSharedPreferences("UserVrification",MODE_PRIVATE);
                    // A missing key defaults to 0, so the user counts as verified only when the
                    // stored int is exactly 1.
                    boolean userVerify = userVerifyPref.getInt("userVerify", 0) == 1;

                    if (!userVerify) {
                        // Ask the user to verify the mobile number before taking part
                        Dialog dialog = new Dialog(VoiceSearchMainActivity.this, R.style.MyAlertDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.user_verify_alert);
                        // Not cancelable, so back or an outside tap cannot close it; only the
                        // close or verify button handlers can.
                        dialog.setCancelable(false);
                        Button verifyButton = (Button) dialog.findViewById(R.id.alertVerifyBtn);
                        ImageView closeButton = (ImageView) dialog.findViewById(R.id.dialoge_close);
                        ((TextView) dialog.findViewById(R.id.mobile_no_verify_tv))
                                .setText("\u09ad\u09df\u09c7\u09b8 \u09ae\u09cd\u09af\u09be\u099c\u09bf\u0995\u09c7 \u0985\u0982\u09b6\u0997\u09cd\u09b0\u09b9\u09a3 \u0995\u09b0\u09a4\u09c7 \u09b9\u09b2\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0\u099f\u09bf \u09ad\u09c7\u09b0\u09bf\u09ab\u09be\u0987 \u0995\u09b0\u09a4\u09c7 \u09b9\u09ac\u09c7");
                        closeButton.setOnClickListener(new DismissAndPopClickListener(VoiceSearchMainActivity.this, dialog));
                        verifyButton.setOnClickListener(new OpenOtpClickListener(VoiceSearchMainActivity.this, dialog));
                        dialog.show();
                    } else {
                        VoiceSearchMainActivity.this.offerLimitTask = FirebaseDatabase.getInstance().getReference("magicVoiceOfferLimit");
                        // Verified users trigger a single read of magicVoiceOfferLimit/<userId>,
                        // handled by DailyLimitCheckListener with this activity.
                        VoiceSearchMainActivity.this.offerLimitTask.child(userId + "").addListenerForSingleValueEvent(new DailyLimitCheckListener(VoiceSearchMainActivity.this));
                    }

                }


            }
        });

        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves this screen open here.
        if (requestCode == 1)
            if (resultCode == RESULT_OK) {
                // The text is relayed unchanged under the same key, so a null extra is forwarded
                // as null.
                String newText = data.getStringExtra("editTextValue");
                Intent intent = new Intent();
                intent.putExtra("editTextValue", newText);
                setResult(RESULT_OK, intent);
                finish();
            }
    }

    /**
     * Reads the pointAmountInfo node once and gives `then` to VoiceSearchHandler. If setting up
     * the read throws, `then` runs at once, so the caller's next step still happens without the
     * fetched amount.
     */
    public static void fetchPointAmount(VoiceSearchMainActivity voiceSearchMainActivity, Runnable then) {

        try {
            FirebaseDatabase.getInstance().getReference("belriRexPoint").child("pointAmountInfo").addListenerForSingleValueEvent(new VoiceSearchHandler(voiceSearchMainActivity, then));
        } catch (Exception e) {
            e.printStackTrace();
            then.run();
        }
    }



    public static void openPointOffer(VoiceSearchMainActivity voiceSearchMainActivity) {
        // The new screen is started before finish, so it sits on top when this activity leaves the
        // stack; the analytics event is logged between the two calls.
        Intent intent = new Intent(voiceSearchMainActivity, VoicePointOfferActivity.class);
        voiceSearchMainActivity.startActivity(intent);
        AnalyticsTracker.logEvent(voiceSearchMainActivity.getApplicationContext(), "AnswerToGetPoint");
        voiceSearchMainActivity.finish();
    }

    public static void openSearchEvent(VoiceSearchMainActivity voiceSearchMainActivity) {
        // Same start-then-finish order as openPointOffer, without an analytics event.
        Intent intent = new Intent(voiceSearchMainActivity, VoiceSearchEventActivity.class);
        voiceSearchMainActivity.startActivity(intent);
        voiceSearchMainActivity.finish();
    }

    @Override
    public void onResume() {
        // Close the screen when it is resumed again after the first time
        resumeCount++;
        // Trace: onCreate is followed by resume 1. Launching any screen and coming back gives
        // resume 2, so finish runs. Returning from sign-in, verification or voice search therefore
        // closes the hub.
        if ( resumeCount > 1) {
            finish();
        }

        // super.onResume must still run even after finish, because the framework requires it.
        super.onResume();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar's home arrow is handled here; it behaves like the back button.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }


}
