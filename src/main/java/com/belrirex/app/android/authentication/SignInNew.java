/*
 * Handles customer sign-in and sign-up on one screen: email or mobile with password, plus Google
 * and Facebook login, with the backend reached through Retrofit. The framework calls the lifecycle
 * methods in a fixed order, and the code needs that order. onAttach captures the context and host
 * activity, onCreateView binds the views, and onActivityCreated then wires every listener. Every
 * successful login path ends in saveCustomerInfo, which copies the response into several
 * SharedPreferences files, starts a one-time Firebase point lookup and requests customer info. The
 * static helpers take the fragment explicitly and work through its public fields.
 */
package com.belrirex.app.android.authentication;

import kotlin.jvm.internal.Intrinsics;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.authentication.callbacks.ConfigPointCallback;
import app.authentication.callbacks.LoginTaskListener;
import app.authentication.callbacks.PointsLoadCallback;
import app.authentication.callbacks.SignInCompleteListener;
import app.authentication.callbacks.SignUpEmailCallback;
import app.checkout.web.HomeMainFragment;
import app.data.ResponseHeader;
import app.data.RetrofitSingleton;
import app.network.api.ApiService2;
import app.network.api.CustomerAccessApi;
import app.network.api.HomeApiInterface;
import app.remote.model.EmailCheckResponse;
import app.remote.model.PointCreditRequest;
import app.remote.model.SocialLoginRequest;
import app.account.model.CustomerBillingAddress;
import app.account.model.LoginRequest;
import app.account.model.LoginResponse;
import app.account.recovery.PasswordResetFragment;
import app.belrirex.ui.listeners.PointRecord;
import app.network.client.AudioRecorder;
import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.analytics.ConfigPrefs;
import app.analytics.PriceFormatter;
import app.analytics.UserPrefs;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.activities.LoadingActivity;
import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Public fields hold the state shared by lifecycle callbacks, anonymous listeners and the static
 * helpers, which reach it through a SignInNew reference.
 */
public class SignInNew extends Fragment {
    /**
     * Default for getInt reads of the stored point count, so a missing key counts as zero points.
     */
    public static final int zeroValue = 0;

    /**
     * Both are set in onAttach and used for toasts, preferences, system services and fragment
     * transactions; nothing here works before attach.
     */
    public Context appContext;
    public FragmentActivity hostActivity;

    /**
     * Filled by the sign-in button. Each attempt resets emailAddress and mobileNumber to empty and
     * then sets at most one of them, so a sent login carries either an email or a mobile number.
     * password holds the trimmed text of the last valid attempt.
     */
    public String emailAddress="", mobileNumber="", password="";

    /**
     * Preference wrappers built in onActivityCreated; saveCustomerInfo writes through
     * userPrefs.editor and through the static AppPrefs.prefs.
     */
    public AppPrefs loginPrefs;
    public UserPrefs userPrefs;
    public ConfigPrefs appPrefs;

    /**
     * Android ID of the device, sent with every login and sign-up request and stored with point
     * records and login preferences.
     */
    public String deviceId;
    /**
     * Messaging token read once in onActivityCreated and sent with login and sign-up requests.
     */
    public String fcmToken;
    public Retrofit retrofit;
    /**
     * Starts as today's local date in yyyy-MM-dd form; saveCustomerInfo replaces it with the date
     * part of the server time when that is known, before handing it to the point lookup.
     */
    public CharSequence currentDate;
    public CustomerAccessApi authApi;
    public FirebaseDatabase database;
    /**
     * Set by loadPointAlgorithm to the pointAlgorithm node; sendPointInfo writes below it, so that
     * call must come first.
     */
    public DatabaseReference pointReference;

    public GoogleSignInClient googleSignInClient;

    /**
     * Receives Facebook results forwarded from onActivityResult and passes them to the callback
     * registered in onActivityCreated.
     */
    public CallbackManager facebookCallbackManager;
    public LoginManager facebookLoginManager;

    /**
     * Single sign-in field that accepts either an email address or an 11-character mobile number.
     */
    @BindView(R.id.signinUserEmail)
    public EditText userEmail;
    @BindView(R.id.signInUserPassword)
    public EditText userPassword;
    @BindView(R.id.email_sign_in_button)
    public Button aDsigninButton;

    @BindView(R.id.customToolbarBackBtn)
    public ImageView backBtn;
    @BindView(R.id.customToolbarTitleTV)
    public TextView titleTV;

    /**
     * SDK login button; its permission and fragment are set in onActivityCreated, and the custom
     * facebookBtn triggers it.
     */
    @BindView(R.id.login_button)
    public LoginButton facebookLoginButton;
    @BindView(R.id.sign_in)
    public Button googleSignInButton;
    @BindView(R.id.facebookBtn)
    public Button facebookBtn;
    @BindView(R.id.signUpTV)
    public TextView signUpTV;
    @BindView(R.id.signInTV)
    public TextView signInTV;
    /**
     * Sign-in and sign-up forms share this screen; the switch links keep exactly one of these two
     * layouts visible.
     */
    @BindView(R.id.signIn_Layout)
    public LinearLayout mSignInLayout;
    @BindView(R.id.signUp_Layout)
    public LinearLayout mSignUpLayout;

    @BindView(R.id.forgotPasswordTV)
    public TextView forgotPassTV;

    @BindView(R.id.check_box_male)
    public CheckBox checkBoxMale;
    @BindView(R.id.check_box_female)
    public CheckBox checkBoxFemale;

    /**
     * Eye icons in pairs per password field: one reveals the text, the other masks it, and each
     * toggle swaps which one is visible.
     */
    @BindView(R.id.visibleBtn)
    public ImageView visibleBtn;
    @BindView(R.id.visibleBtn2)
    public ImageView visibleBtnNot;
    @BindView(R.id.visibleBtn212)
    public ImageView visibleBtnsignUp;
    @BindView(R.id.visibleBtn12)
    public ImageView visibleBtnNotsignUp;

    //SignUp elements
    @BindView(R.id.userMobileNumber)
    public EditText mUserMobileNumber;
    @BindView(R.id.userRegPassword)
    public EditText mUserRegPassword;
    @BindView(R.id.userName)
    public EditText mUserName;
    @BindView(R.id.userSignUpButton)
    public Button mUserSignUpButton;
    @BindView(R.id.userEmail)
    public EditText mUserEmail;


    /**
     * Empty public constructor, which the framework needs to recreate the fragment.
     */
    public SignInNew() {

    }

    /**
     * Runs before any view exists; everything in onActivityCreated and the static helpers depends
     * on the two fields captured here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        hostActivity = getActivity();
        appContext = context;
    }

    @SuppressLint("HardwareIds")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BelriRexPointConversionFragment.forceRefresh = true;
        titleTV.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u098f\u0995\u09be\u0989\u09a8\u09cd\u099f\u09c7 \u09b2\u0997\u0987\u09a8 \u0995\u09b0\u09c1\u09a8");

        // Back arrow hands off to the host activity's own back handling.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().onBackPressed();
            }
        });

        // Shared Retrofit instance for the apiBase configuration; saveCustomerInfo later reuses
        // this field to create HomeApiInterface.
        retrofit = RetrofitSingleton.getRetrofit(appContext, "apiBase");
        authApi = retrofit.create(CustomerAccessApi.class);

        //shared prefs
        loginPrefs = new AppPrefs(appContext);
        userPrefs = new UserPrefs(appContext);
        appPrefs = new ConfigPrefs(appContext);

        //unique device id
        deviceId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        //fcm token
        fcmToken = FirebaseInstanceId.getInstance().getToken();

        //get current date
        currentDate = DateFormat.format("yyyy-MM-dd", new Date().getTime());

        // Reveals the sign-in password by switching to a visible-password input type, swaps the
        // eye icons, and puts the cursor back at the end of the text after the type change.
        visibleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                visibleBtn.setVisibility(View.INVISIBLE);
                userPassword.setSelection(userPassword.length());
                visibleBtnNot.setVisibility(View.VISIBLE);
            }
        });
        // Reverses the toggle above: text class plus password variation masks the characters
        // again.
        visibleBtnNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                visibleBtnNot.setVisibility(View.INVISIBLE);
                userPassword.setSelection(userPassword.length());
                visibleBtn.setVisibility(View.VISIBLE);
            }
        });

        // Same reveal and mask pair for the registration password field.
        visibleBtnsignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserRegPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                visibleBtnsignUp.setVisibility(View.INVISIBLE);
                mUserRegPassword.setSelection(mUserRegPassword.length());
                visibleBtnNotsignUp.setVisibility(View.VISIBLE);
            }
        });

       visibleBtnNotsignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserRegPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                visibleBtnNotsignUp.setVisibility(View.INVISIBLE);
                mUserRegPassword.setSelection(mUserRegPassword.length());
                visibleBtnsignUp.setVisibility(View.VISIBLE);
            }
        });

       //signUp
       signUpTV.setOnClickListener(new View.OnClickListener() {
           // Hiding one layout with GONE and showing the other keeps a single form on screen; text
           // typed into the hidden form stays in its fields.
           @Override
           public void onClick(View v) {

               hideKeyboard(SignInNew.this);

               mSignInLayout.setVisibility(View.GONE);
               mSignUpLayout.setVisibility(View.VISIBLE);
           }
       });

       //signIn
       signInTV.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               hideKeyboard(SignInNew.this);

               mSignInLayout.setVisibility(View.VISIBLE);
               mSignUpLayout.setVisibility(View.GONE);
           }
       });

       //checkbox
        checkBoxMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The gender boxes are mutually exclusive: checking one unchecks the other, but
            // unchecking leaves both clear, which signUpWithEmail treats as Female.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBoxFemale.setChecked(false);
                }

            }
        });
        checkBoxFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBoxMale.setChecked(false);
                }

            }
        });

        //forgot password
        forgotPassTV.setOnClickListener(new View.OnClickListener() {
            // Replaces the container_signIn content with the password reset screen and adds it to
            // the back stack, so Back returns to this form.
            @Override
            public void onClick(View v) {

                PasswordResetFragment passwordResetFragment = new PasswordResetFragment();
                FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container_signIn, passwordResetFragment, "PasswordResetFragment").addToBackStack("PasswordResetFragment").commit();
            }
        });

        //signUp
        mUserSignUpButton.setOnClickListener(new View.OnClickListener() {
            // Runs all four sign-up checks without stopping at the first failure, so each invalid
            // field shows its own error at once. Only when all pass is signUpWithEmail called,
            // with the field text untrimmed.
            @Override
            public void onClick(View v) {

                boolean result1 = false, result2 = false, result3 = false, result4 = false;

                hideKeyboard(SignInNew.this);

                //username
                String userNameStr = mUserName.getText().toString();
                // Name needs five or more characters: abcde passes, abc fails.
                if (!TextUtils.isEmpty(userNameStr) && userNameStr.length() >= 5) {

                    mUserName.setError(null);
                    result1 = true;

                } else {
                    mUserName.setError(getString(R.string.at_least_five_charachter));
                }

                //email
                String emailStr = mUserEmail.getText().toString();
                // Email must match the platform email pattern; an empty field fails before the
                // pattern is tried.
                if (!TextUtils.isEmpty(emailStr) && Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()) {

                    mUserEmail.setError(null);
                    result2 = true;

                } else {
                    mUserEmail.setError(getString(R.string.enter_a_valid_email));
                }

                //phone
                String phoneStr = mUserMobileNumber.getText().toString();
                // Phone must match the platform phone pattern and be 11 or 12 characters long:
                // 12345678901 passes, while a 10-digit string fails the length test.
                if (!TextUtils.isEmpty(phoneStr) && Patterns.PHONE.matcher(phoneStr).matches() && phoneStr.length() >= 11 && phoneStr.length() <= 12) {

                    mUserMobileNumber.setError(null);
                    result3 = true;

                } else {
                    mUserMobileNumber.setError(getString(R.string.enter_a_valid_mobile));
                }

                //password
                String passwordStr = mUserRegPassword.getText().toString();
                // Password length must be 4 to 10 characters inclusive: abc fails, abcd passes. On
                // failure the eye icons of the sign-in password field are hidden.
                if (!TextUtils.isEmpty(passwordStr) && passwordStr.length() >= 4 && passwordStr.length() <= 10) {
                    mUserRegPassword.setError(null);
                    result4 = true;
                } else {
                    mUserRegPassword.setError(getString(R.string.between_four_five_alphanumeric_character));
                    visibleBtnNot.setVisibility(View.INVISIBLE);
                    visibleBtn.setVisibility(View.INVISIBLE);
                }

                boolean finalResult = result1 && result2 && result3 && result4;
                if (finalResult) {
                    signUpWithEmail(mUserName.getText().toString(), mUserMobileNumber.getText().toString(), mUserRegPassword.getText().toString(), mUserEmail.getText().toString());
                } else {
                    // With any check failed, a general toast is shown and both registration eye
                    // icons are hidden.
                    Toast.makeText(appContext, R.string.give_correct_information, Toast.LENGTH_LONG).show();
                    visibleBtnNotsignUp.setVisibility(View.INVISIBLE);
                    visibleBtnsignUp.setVisibility(View.INVISIBLE);
                }

            }
        });

        //signIn
        aDsigninButton.setOnClickListener(new View.OnClickListener() {
            // Decides whether the single identifier is an email or a mobile number, fills
            // emailAddress or mobileNumber to match, and sends the login only when the identifier
            // is valid and the password is non-empty.
            @Override
            public void onClick(View v) {

                hideKeyboard(SignInNew.this);

                boolean emailTrueFalse4 = false;
                boolean emailTrueFalse = false;

                String emailMobile = userEmail.getText().toString().trim();
                String passwordStr = userPassword.getText().toString().trim();

                // Cleared on every attempt so a value from an earlier attempt cannot ride along in
                // this request.
                emailAddress = "";
                mobileNumber = "";

                // An empty identifier gets the field error and keeps the identifier flag false.
                if (emailMobile.isEmpty()) {

                    userEmail.setError("\u09b8\u09a0\u09bf\u0995 \u0987\u09ae\u09c7\u0987\u09b2 \u0985\u09a5\u09ac\u09be \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09b2\u09bf\u0996\u09c1\u09a8");
                    emailTrueFalse = false;

                } else {
                    emailTrueFalse = true;

                }
                boolean emailvalid = false;
                if (!TextUtils.isEmpty(emailMobile) && Patterns.EMAIL_ADDRESS.matcher(emailMobile).matches()) {
                    emailvalid = true;
                    emailAddress = userEmail.getText().toString().trim();
                    mobileNumber = "";
                } else {

                    //check regular expression for mobile
                    Pattern p = Pattern.compile("[0-9]+.[0-9]+");//. represents single character
                    // The whole text must match and be exactly 11 characters: 12345678901 becomes
                    // mobileNumber, while 1234567890 (10 characters) sets the error and clears the
                    // identifier flag even though the field was not empty.
                    Matcher m = p.matcher(emailMobile);
                    emailvalid = m.matches() && emailMobile.length() == 11;
                    if (emailvalid) {
                        //perform operation for phone no.
                        emailAddress = "";
                        mobileNumber = userEmail.getText().toString().trim();
                    } else {
                        userEmail.setError("\u09b8\u09a0\u09bf\u0995 \u0987\u09ae\u09c7\u0987\u09b2 \u0985\u09a5\u09ac\u09be \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09b2\u09bf\u0996\u09c1\u09a8");
                        emailTrueFalse = false;
                    }
                }

                // Password only has to be non-empty here; an empty one hides both sign-in eye
                // icons and blocks the request.
                if (TextUtils.isEmpty(passwordStr)) {
                    visibleBtnNot.setVisibility(View.INVISIBLE);
                    visibleBtn.setVisibility(View.INVISIBLE);
                } else {
                    userPassword.setError(null);
                    emailTrueFalse4 = true;
                }

                // Both flags must be true; the password is read and trimmed again from the field
                // before sending.
                boolean finalResult = emailTrueFalse && emailTrueFalse4;
                if (finalResult) {
                    password = userPassword.getText().toString().trim();
                    signInWithCredentials(emailAddress, mobileNumber,password);
                } else {
                    Toast.makeText(appContext, R.string.give_correct_information, Toast.LENGTH_LONG).show();
                }

            }
        });

        // Asks Google for email and basic profile; loginWithSocial later uses only the account id
        // and email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(appContext, gso);

        googleSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 9001 ties this launch to the matching branch in onActivityResult.
                Intent signInIntent = googleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, 9001);
            }
        });


        // Facebook setup: only the email permission is requested, and setFragment makes the
        // button's result arrive in this fragment's onActivityResult, which forwards it to
        // facebookCallbackManager.
        facebookCallbackManager = CallbackManager.Factory.create();
        // facebook login manager
        facebookLoginManager = LoginManager.getInstance();

        facebookLoginButton.setPermissions(Collections.singletonList("email"));
        facebookLoginButton.setFragment(this);

        // On success the access token drives a Graph me request; its email field, together with
        // the current token's user id, goes to loginWithSocial with isGoogle false. Cancel and
        // error do nothing.
        FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult facebookLoginResult) {
                AccessToken accessToken = facebookLoginResult.getAccessToken();

                GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        loginWithSocial(AccessToken.getCurrentAccessToken().getUserId(), object.optString("email"), false); //false for facebook
                    }
                });
                Bundle parameters = new Bundle();
                // Several profile fields are requested, but only email is read; optString returns
                // a default instead of throwing when email is absent.
                parameters.putString("fields", "id,name,email,gender,birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
            }
        };
        // register the login callback with the callback manager
        facebookLoginManager.registerCallback(facebookCallbackManager, facebookCallback);

        //to call facebook login button
        facebookBtn.setOnClickListener(new View.OnClickListener() {
            // The custom facebookBtn just clicks the SDK LoginButton, reusing its permission and
            // callback setup.
            @Override
            public void onClick(View v) {

                facebookLoginButton.performClick();
            }
        });

    }

    /**
     * Sends a provider id and email to the backend's combined social sign-up and login endpoint,
     * with a non-cancelable progress dialog up until the call ends. isGoogle only picks the toast
     * text and analytics label: true for Google, false for Facebook.
     */
    public final void loginWithSocial(String socialId, String socialEmail, boolean isGoogle) {

        //loadIndicator
        final ProgressDialog progressDialog = new ProgressDialog(appContext);
        progressDialog.setMessage("\u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        // A failure to show the dialog is only logged, so the request is still sent.
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SocialLoginRequest socialLoginRequest = new SocialLoginRequest(socialId, socialEmail, fcmToken, deviceId);
        authApi.signUpLoginByFbGoogle(socialLoginRequest).enqueue(new Callback<ResponseHeader<LoginResponse>>() {
            @Override
            public void onResponse(Call<ResponseHeader<LoginResponse>> call, Response<ResponseHeader<LoginResponse>> response) {
                // Counts as a login only when HTTP succeeded and both the body and its data are
                // present; any other response shows the provider-specific problem toast.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {

                    // Social logins carry no password, so an empty string goes to
                    // saveCustomerInfo.
                    saveCustomerInfo(SignInNew.this, response.body().getData(),"");

                    //on successfully login
                    googleSignInClient.signOut().addOnCompleteListener(hostActivity, new SignInCompleteListener(SignInNew.this));
                    // Together with the Google signOut just above, this ends both provider
                    // sessions once the backend has accepted the login.
                    facebookLoginManager.logOut();
                    dismissDialog(SignInNew.this, progressDialog);

                    if (isGoogle) {
                        Toast.makeText(appContext, R.string.success_google_login, Toast.LENGTH_SHORT).show();
                        AnalyticsTracker.logLogin(appContext, "Gmail");
                    } else {
                        Toast.makeText(appContext, R.string.success_facebook_login, Toast.LENGTH_SHORT).show();
                        AnalyticsTracker.logLogin(appContext, "Facebook");
                    }
                } else {

                    dismissDialog(SignInNew.this, progressDialog);
                    if (isGoogle) {
                        Toast.makeText(appContext, R.string.problem_inlogin_with_google, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(appContext, R.string.problem_inlogin_with_facebook, Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseHeader<LoginResponse>> call, Throwable t) {

                // Network failure: the dialog closes and a connection toast appears; nothing is
                // saved.
                dismissDialog(SignInNew.this, progressDialog);
                Toast.makeText(appContext, R.string.sunable_to_connect, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Every result first goes to the Facebook callback manager, which acts only on its own request
     * codes; request code 9001 then marks a Google sign-in result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // hand the result to the facebook callback registered for this request code
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9001) {

            if (resultCode == Activity.RESULT_OK) {

                SharedPreferences configSharedPreferences = appContext.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor configSharedEditor = configSharedPreferences.edit();
                // Refreshes the home screen's static point counter from the stored configPoint.
                // Below 1, including a missing key read as zeroValue, the counter is hidden;
                // otherwise it shows the count through PriceFormatter. The null check covers the
                // case where the home view has not been created.
                int pointCount = configSharedPreferences.getInt("configPoint", zeroValue);
                if (pointCount < 1) {
                    //home point counter
                    if (HomeMainFragment.pointCounterText != null) {
                        HomeMainFragment.pointCounterText.setVisibility(View.GONE);
                    }
                } else {
                    //home point counter
                    if (HomeMainFragment.pointCounterText != null) {
                        HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
                        HomeMainFragment.pointCounterText.setText("" + PriceFormatter.format(configSharedPreferences.getInt("configPoint", zeroValue)));
                    }
                }

                // read the signed-in account from the result
                Task<GoogleSignInAccount> accountTask = GoogleSignIn.getSignedInAccountFromIntent(data);
                // getResult throws ApiException when Google sign-in failed; that case is caught
                // and no backend call is made.
                try {
                    GoogleSignInAccount account = accountTask.getResult(ApiException.class);
                    loginWithSocial(account.getId(), account.getEmail(), true);
                } catch (ApiException e) {
                }

            }
        }
    }

    @Override
    @SuppressLint("HardwareIds")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sign_in_new, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    //for signUp
    private void signUpWithEmail(String custName, String mobileNum, String custPass, String custEmail) {
        // Gender is male only when the male box is checked; any other state, including neither box
        // checked, sends Female.
        String gender = checkBoxMale.isChecked() ? "male" : "Female";

        // default location values
        int defaultId = 14;
        // Sign-up always sends this fixed location string and 14 for both id parameters of the
        // request.
        String defaultLocation = "dhaka";
        EmailCheckResponse registrationRequest = new EmailCheckResponse(custName, custEmail, custPass, mobileNum, gender, defaultLocation, defaultId,
                defaultId, fcmToken, deviceId);
        // The registration body is an EmailCheckResponse. No progress dialog is shown here; all
        // reply handling sits in SignUpEmailCallback, which gets this fragment and the email and
        // password.
        authApi.signUp(registrationRequest).enqueue(new SignUpEmailCallback(this, custEmail, custPass));
    }

    //for signIn
    public void signInWithCredentials(String email, String uMobile, String custPass) {
        //loadIndicator
        final ProgressDialog progressDialog = new ProgressDialog(appContext);
        progressDialog.setMessage("\u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        // As in loginWithSocial, a failure to show the dialog is logged and the login still
        // proceeds.
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // When called from the sign-in button, at most one of email and uMobile is non-empty; the
        // final 1 goes into the request as is.
        LoginRequest loginRequest = new LoginRequest(email, uMobile, custPass, fcmToken, deviceId, 1);
        authApi.login(loginRequest).enqueue(new Callback<ResponseHeader<LoginResponse>>() {
            @Override
            public void onResponse(Call<ResponseHeader<LoginResponse>> call, Response<ResponseHeader<LoginResponse>> response) {

                // Same success test as the social flow; the typed password is passed on so
                // saveCustomerInfo can store its hash. Any unsuccessful response, whatever its
                // status, is reported as a wrong email or password.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {

                    saveCustomerInfo(SignInNew.this, response.body().getData(),custPass);
                    //on successfully login
                    dismissDialog(SignInNew.this, progressDialog);
                    Toast.makeText(appContext, R.string.success_in_signin, Toast.LENGTH_SHORT).show();
                    AnalyticsTracker.logLogin(appContext, "Normal");

                } else {
                    dismissDialog(SignInNew.this, progressDialog);
                    Toast.makeText(appContext, R.string.wrong_email_password, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseHeader<LoginResponse>> call, Throwable t) {
                dismissDialog(SignInNew.this, progressDialog);
                Toast.makeText(appContext, R.string.sunable_to_connect, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Looks up this user's entry under the pointAlgorithm node once. The date, mobile and email go
     * to LoginTaskListener along with the snapshot.
     */
    public final void loadPointAlgorithm(final int userId, final String currentDate, String currentMobileNumber, String currentEmail) {

        //firebase initialization
        database = FirebaseDatabase.getInstance();
        // pointReference is reassigned to the child node because sendPointInfo writes relative to
        // it.
        pointReference = database.getReference("belriRexPoint");
        pointReference = pointReference.child("pointAlgorithm");
        // The int user id is turned into a string key; a single-value listener fires once and then
        // stops listening.
        pointReference.child(userId + "").addListenerForSingleValueEvent(new LoginTaskListener(this, userId, currentDate, currentMobileNumber, currentEmail));
    }


    /**
     * Writes one PointRecord under pointReference, then the user id, then pointInfo; setValue
     * replaces whatever was at that node. pointReference must already be set by
     * loadPointAlgorithm. productId and the fragment's deviceId are joined with an empty string,
     * so a null becomes the text null.
     */
    public static void sendPointInfo(SignInNew loginActivity, int pointId, String currentDate, int orderId, int pointTypeId, int pointCredit, int statusId, String productId, int userId, String remarksByBuyer, String ip) {

        PointRecord pointRecord = new PointRecord(pointId, currentDate, orderId, pointTypeId, pointCredit, statusId, productId + "", userId, loginActivity.deviceId + "", remarksByBuyer, ip);

        loginActivity.pointReference.child("" + userId).child("pointInfo").setValue(pointRecord);
    }


    /**
     * Posts a credit request through ApiService2 on the shared apiBase Retrofit. orderId fills two
     * fields of the request, and the expiry date comes from AudioRecorder.requestHelper.
     * ConfigPointCallback receives the fragment and customer id to handle the reply.
     */
    public static void requestPointExpiry(SignInNew signInNew, int customerId, int orderId, String serverEventTime) {

        Retrofit retrofit = RetrofitSingleton.getRetrofit(signInNew.appContext, "apiBase");
        ApiService2 apiService2 = retrofit.create(ApiService2.class);
        PointCreditRequest requestParams = new PointCreditRequest("credit",
                "customer", "android", serverEventTime, "", customerId,
                orderId, orderId, 0,
                AudioRecorder.requestHelper.getOfPointExpiryDate());

        apiService2.creditPoint(requestParams).enqueue(new ConfigPointCallback(signInNew, customerId));

    }



    /**
     * Copies a LoginResponse into local storage and starts follow-up loads. In order it stores
     * ranking and billing address, chat identity, AudioRecorder.recordState, starts the Firebase
     * point lookup, stores point, balance, cart and wish-list counts in AppConfigPref, then the
     * verification counter, profile fields, login state and device id, and finally requests
     * customer info. Both the credential and social success paths call it.
     */
    public static void saveCustomerInfo(SignInNew loginActivity, LoginResponse loginResponse, String password) {
        Context mContext = loginActivity.appContext;

        // These Intrinsics checks throw at once when the named value is null, so the save stops at
        // that point with keys committed before it already written.
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        SharedPreferences userOrderInfoPref = mContext.getSharedPreferences("store_user_order_info", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(userOrderInfoPref, "mContext.getSharedPrefer\u2026(PREF_NAME, PRIVATE_MODE)");
        SharedPreferences.Editor userOrderInfoEditor = userOrderInfoPref.edit();
        Intrinsics.checkNotNullExpressionValue(userOrderInfoEditor, "userOrderInfoPref.edit()");

        if (loginResponse != null) {
            // Each put in this file is followed by commit(), which writes at once; the later
            // blocks use apply() instead.
            userOrderInfoEditor.putInt("customer_ranking", loginResponse.getCustomerRanking()).commit();
        }
        int customerRanking = loginResponse.getCustomerRanking();

        CharSequence charSequence = "";
        Intrinsics.checkNotNullParameter(new Object[0], "agrs");
        try {
            // Uses the date part of the server time when known: the text before the first T, so a
            // value of the form date T time yields just the date. When it is null, currentDate
            // keeps the local date from onActivityCreated.
            String serverDateTime = RetrofitSingleton.serverDateTime;
            if (serverDateTime != null) {
                loginActivity.currentDate =  serverDateTime.split("T")[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // save user address here
        if (loginResponse.getCustomerBillingAddress() != null) {
            CustomerBillingAddress billingAddress = loginResponse.getCustomerBillingAddress();
            int districtId1 = billingAddress.getDistId();
            userOrderInfoEditor.putInt("district_id", districtId1).commit();
            String districtBng = billingAddress.getDistName();
            Intrinsics.checkNotNullParameter(districtBng, "distNameBng");
            userOrderInfoEditor.putString("district_name_bangla", districtBng).commit();
            int thanaId = billingAddress.getThanaId();
            userOrderInfoEditor.putInt("thana_id", thanaId).commit();
            String thanaNameBng = billingAddress.getThanaName();
            Intrinsics.checkNotNullParameter(thanaNameBng, "thanaNameBng");
            userOrderInfoEditor.putString("thana_name_bangla", thanaNameBng).commit();
            String deliveryAddress = billingAddress.getAddress();
            Intrinsics.checkNotNullParameter(deliveryAddress, "address");
            userOrderInfoEditor.putString("delivery_address", deliveryAddress).commit();
            String customerPhone = billingAddress.getCustomerMobile();
            Intrinsics.checkNotNullParameter(customerPhone, "mobile");
            userOrderInfoEditor.putString("cus_mobile_no", customerPhone).commit();
            String customerAltPhone = billingAddress.getCustomerAlternateMobile();
            Intrinsics.checkNotNullParameter(customerAltPhone, "altMobile");
            userOrderInfoEditor.putString("cus_alter_mobile_no", customerAltPhone).commit();
            int areaId = billingAddress.getAreaId();
            userOrderInfoEditor.putInt("area_id", areaId).commit();
            String areaNameBng = billingAddress.getAreaName();
            Intrinsics.checkNotNullParameter(areaNameBng, "areaName");
            userOrderInfoEditor.putString("area_name_bng", areaNameBng).commit();
            String postCode = billingAddress.getPostalCode();
            Intrinsics.checkNotNullParameter(postCode, "postCode");
            userOrderInfoEditor.putString("post_code", postCode).commit();
            loginActivity.userPrefs.editor.putString("cus_alter_mobile_no", billingAddress.getCustomerAlternateMobile()).apply();

        }

        int id = loginResponse.getId();
        String customerName = loginResponse.getName();
        String customerImageUrl = loginResponse.getProfileImage();
        String customerEmail = loginResponse.getEmail();
        String customerMobile = loginResponse.getMobile();
        SharedPreferences chatPref = loginActivity.appContext.getSharedPreferences("chatData", Context.MODE_PRIVATE);
        SharedPreferences.Editor chatEditor = chatPref.edit();
        chatEditor.putInt("id", id)
                .putString("name", customerName)
                .putString("imgUrl", customerImageUrl)
                .putString("email", customerEmail)
                .putString("pass", customerMobile);
        chatEditor.apply();
        chatPref.contains("id");
        // Static state set to the customer id for use outside this class.
        AudioRecorder.recordState = loginResponse.getId();

        // The point lookup starts before the remaining preferences are written; it gets
        // currentDate as just updated, and a null mobile or email becomes the text null through
        // string concatenation.
        loginActivity.loadPointAlgorithm(loginResponse.getId(), loginActivity.currentDate + "", loginResponse.getMobile() + "", loginResponse.getEmail() + "");

        // These four counters go into AppConfigPref; onActivityResult reads configPoint back from
        // the same file.
        SharedPreferences appConfigPref = loginActivity.appContext.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor appConfigEditor = appConfigPref.edit();
        int totalPoint = loginResponse.getTotalPoint();
        int customerWallet = loginResponse.getTotalADCBalance();
        int cartSize = loginResponse.getMyCartCount();
        int favCount = loginResponse.getWishListCount();
        appConfigEditor.putInt("configPoint", totalPoint);
        appConfigEditor.putInt("configBalance", customerWallet);
        appConfigEditor.putInt("configCartCount", cartSize);
        appConfigEditor.putInt("configWishListCount", favCount);
        appConfigEditor.apply();


        // Null strings fall back to the empty charSequence, so the profile fields stored below are
        // never null.
        String customerName2 = loginResponse.getName() != null ? loginResponse.getName() : charSequence.toString();
        String customerEmail2 = loginResponse.getEmail() != null ? loginResponse.getEmail() : charSequence.toString();
        String customerMobile2 = loginResponse.getMobile() != null ? loginResponse.getMobile() : charSequence.toString();
        String customerAddress = loginResponse.getAddress() != null ? loginResponse.getAddress() : charSequence.toString();
        String customerGender = loginResponse.getGender() != null ? loginResponse.getGender() : charSequence.toString();
        String customerDistrictBng = loginResponse.getDistrict() != null ? loginResponse.getDistrict() : charSequence.toString();
        String customerDistrictEng = loginResponse.getLocation() != null ? loginResponse.getLocationBng() : charSequence.toString();
        String knowingSource = loginResponse.getKnowingSource() != null ? loginResponse.getKnowingSource() : charSequence.toString();
        // Ids of -1 or more are kept as they are; anything lower, such as -5, becomes -1.
        int customerDistrictId = loginResponse.getDistrictId() > -1 ? loginResponse.getDistrictId() : -1;
        int customerAreaId = loginResponse.getAreaId() > -1 ? loginResponse.getAreaId() : -1;
        String customerPhone2 = loginResponse.getMobile() != null ? loginResponse.getMobile() : charSequence.toString();

        //store UserVerified Counter
        if (loginResponse.isVerified() > -1) {
            int userVerifyCounter = loginResponse.isVerified();
            SharedPreferences sharedPreferences = loginActivity.appContext.getSharedPreferences("UserVrification", Context.MODE_PRIVATE);
            SharedPreferences.Editor Editor2 = sharedPreferences.edit();
            Editor2.putInt("userVerify", userVerifyCounter);
            Editor2.apply();
        }

        int refAmount = loginResponse.getReferrerAmount();
        int refereeAmount = loginResponse.getReferralAmount();
        String refCode = loginResponse.getReferralCode();
        // All profile fields go through one userPrefs editor and a single apply.
        SharedPreferences.Editor userEditor = loginActivity.userPrefs.editor;
        userEditor.putString("email", customerEmail2);
        userEditor.putString("name", customerName2);
        userEditor.putString("mobilenumber", customerMobile2);
        userEditor.putString("gender", customerGender);
        userEditor.putString("address", customerAddress);
        userEditor.putString("districtbangla", customerDistrictBng);
        userEditor.putString("districtenglish", customerDistrictEng);
        userEditor.putString("knowaboutus", knowingSource);
        userEditor.putInt("district_id", customerDistrictId);
        userEditor.putInt("area_id", customerAreaId);
        userEditor.putInt("ReferralAmount", refereeAmount);
        userEditor.putInt("ReferrerAmount", refAmount);
        userEditor.putString("ReferralCode", refCode);
        userEditor.apply();

        // These four keys are applied one at a time through the same shared userPrefs editor after
        // the batch above.
        loginActivity.userPrefs.editor.putString("thana_name_bangla", loginResponse.getThana()).apply();
        loginActivity.userPrefs.editor.putInt("area_id", loginResponse.getAreaId()).apply();
        loginActivity.userPrefs.editor.putString("area_name_bng", loginResponse.getArea()).apply();
        loginActivity.userPrefs.editor.putString("post_code", loginResponse.getPostalCode()).apply();

        // Marks the user as logged in and stores identity, district and customer flags; the
        // password is kept only as the AppPrefs.passwordHash result for the given password and
        // user id.
        SharedPreferences.Editor loginEditor = AppPrefs.prefs.edit();
        loginEditor.putBoolean("IsLoggedIn", true);
        loginEditor.putString("userNameKay", customerName2);
        loginEditor.putString("password", AppPrefs.passwordHash(password, loginResponse.getId()));
        loginEditor.putString("email", loginResponse.getEmail());
        loginEditor.putString("phoneKey", customerPhone2);
        loginEditor.putInt("userIdKey", loginResponse.getId());
        loginEditor.putInt("districtId", customerDistrictId);
        loginEditor.putInt("starCustomer", loginResponse.getStarCustomer());
        loginEditor.putInt("recommendedCustomer", loginResponse.getRecommendedCustomer());
        loginEditor.apply();

        SharedPreferences.Editor deviceEditor = AppPrefs.prefs.edit();
        deviceEditor.putString("deviceId", loginActivity.deviceId);
        deviceEditor.apply();


        //load customer point from backend server
        HomeApiInterface homeApi = loginActivity.retrofit.create(HomeApiInterface.class);
        // Requests customer info for this id and device; PointsLoadCallback receives the fragment
        // to handle the result.
        homeApi.getCustomerInfo(loginResponse.getId(), loginActivity.deviceId).enqueue(new PointsLoadCallback(loginActivity));


    }

    /**
     * Posts a notification whose text includes the points value formatted by PriceFormatter.
     * Tapping it opens LoadingActivity in a cleared task with the extra pointPendingIntent set to
     * 9999. Nothing is posted when the notification service is unavailable.
     */
    public static void showPointNotification(SignInNew signInNew, int points, Context context) {
        Intent intent = new Intent(signInNew.appContext, LoadingActivity.class);
        intent.putExtra("pointPendingIntent", 9999);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_CANCEL_CURRENT cancels any earlier pending intent with request code 0, so the new
        // extras always apply.
        PendingIntent pendingIntent = PendingIntent.getActivity(signInNew.appContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        int sdkInt = Build.VERSION.SDK_INT;
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, signInNew.getString(R.string.notification_channel_id_login));
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle("\u0985\u09ad\u09bf\u09a8\u09a8\u09cd\u09a6\u09a8 !");
        builder.setContentText("\u0986\u09aa\u09a8\u09bf \u099c\u09bf\u09a4\u09c7\u099b\u09c7\u09a8 " + PriceFormatter.format(points)
                + " \u0986\u099c\u0995\u09c7\u09b0\u09a1\u09bf\u09b2 \u09aa\u09df\u09c7\u09a8\u09cd\u099f");
        builder.setAutoCancel(true);
        builder.setSound(defaultUri);
        builder.setColor(Color.RED);
        builder.setContentIntent(pendingIntent);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        NotificationManager notificationManager = (NotificationManager) signInNew.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // On Android O and later a channel with the builder's channel id must exist before
            // notify, so it is created here; creating it again only updates its name and
            // description.
            if (sdkInt >= Build.VERSION_CODES.O) {
                String name = signInNew.getString(R.string.notification_channel_name_login);
                String description = signInNew.getString(R.string.notification_channel_description);
                String mChannelId = signInNew.getString(R.string.notification_channel_id_login);
                NotificationChannel notificationChannel = new NotificationChannel(mChannelId, name, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription(description);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // The fixed id means a newer point notification replaces one still on screen.
            notificationManager.notify(98073, builder.build());
        }
    }


    /**
     * Dismisses only a dialog that exists and is still showing, so each callback path can call it
     * without checking first.
     */
    public static void dismissDialog(SignInNew signInNew, ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Hides the soft keyboard using the window token of the focused view; with no focused view
     * nothing happens.
     */
    public static void hideKeyboard(SignInNew signInNew) {
        View view = signInNew.hostActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) signInNew.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm != null){
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
