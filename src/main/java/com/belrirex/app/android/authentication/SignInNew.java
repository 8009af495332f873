package com.belrirex.app.android.authentication;

import a0.r.b.h;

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

import f.g.h0.u_2;
import f.g.h0.w_2;
import f.g.j;
import f.j.a.d.b.a.d.a;

import f0.b0_2;
import f0.c0_2;
import f0.d;
import f0.f_2;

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

import u.i.b.m;
import u.o.c.d0_2;
import u.o.c.q_2;

public class SignInNew extends Fragment {
    public static final int zeroValue = 0;

    public Context appContext;
    public q_2 hostActivity;

    public String emailAddress="", mobileNumber="", password="";

    public AppPrefs loginPrefs;
    public UserPrefs userPrefs;
    public ConfigPrefs appPrefs;

    public String deviceId;
    public String fcmToken;
    public c0_2 retrofit;
    public CharSequence currentDate;
    public CustomerAccessApi authApi;
    public f.j.f.i.g database;
    public f.j.f.i.d pointReference;

    public a googleSignInClient;

    public f.g.g facebookCallbackManager;
    public u_2 facebookLoginManager;

    @BindView(R.id.userEmail)
    public EditText userEmail;
    @BindView(R.id.userPassword)
    public EditText userPassword;
    @BindView(R.id.btnSignIn)
    public Button aDsigninButton;

    @BindView(R.id.backBtn3)
    public ImageView backBtn;
    @BindView(R.id.title)
    public TextView titleTV;

    @BindView(R.id.facebookLoginButton)
    public LoginButton facebookLoginButton;
    @BindView(R.id.googleSignInButton)
    public Button googleSignInButton;
    @BindView(R.id.facebookBtn)
    public Button facebookBtn;
    @BindView(R.id.signUpTV)
    public TextView signUpTV;
    @BindView(R.id.signInTV)
    public TextView signInTV;
    @BindView(R.id.signInLayout)
    public LinearLayout mSignInLayout;
    @BindView(R.id.signUpLayout)
    public LinearLayout mSignUpLayout;

    @BindView(R.id.forgotPassTV)
    public TextView forgotPassTV;

    @BindView(R.id.checkBoxMale)
    public CheckBox checkBoxMale;
    @BindView(R.id.checkBoxFemale)
    public CheckBox checkBoxFemale;

    @BindView(R.id.visibleBtn)
    public ImageView visibleBtn;
    @BindView(R.id.visibleBtnNot)
    public ImageView visibleBtnNot;
    @BindView(R.id.visibleBtnsignUp)
    public ImageView visibleBtnsignUp;
    @BindView(R.id.visibleBtnNotsignUp)
    public ImageView visibleBtnNotsignUp;

    //SignUp elements
    @BindView(R.id.userMobileEt)
    public EditText mUserMobileNumber;
    @BindView(R.id.passwordEtReg)
    public EditText mUserRegPassword;
    @BindView(R.id.userNameEt)
    public EditText mUserName;
    @BindView(R.id.btnSignUpNew)
    public Button mUserSignUpButton;
    @BindView(R.id.userEmailEt)
    public EditText mUserEmail;


    public SignInNew() {

    }

    @Override
    public void q0(Context context) {
        super.q0(context);

        hostActivity = N();
        appContext = context;
    }

    @SuppressLint("HardwareIds")
    @Override
    public void n0(Bundle savedInstanceState) {
        L = true;
        BelriRexPointConversionFragment.signInOpened = true;
        titleTV.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u098f\u0995\u09be\u0989\u09a8\u09cd\u099f\u09c7 \u09b2\u0997\u0987\u09a8 \u0995\u09b0\u09c1\u09a8");

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                N().onBackPressed();
            }
        });

        retrofit = RetrofitSingleton.getRetrofit(appContext, "apiBase");
        authApi = retrofit.b(CustomerAccessApi.class);

        //shared prefs
        loginPrefs = new AppPrefs(appContext);
        userPrefs = new UserPrefs(appContext);
        appPrefs = new ConfigPrefs(appContext);

        //unique device id
        deviceId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        //fcm token
        fcmToken = FirebaseInstanceId.b().d();

        //get current date
        currentDate = DateFormat.format("yyyy-MM-dd", new Date().getTime());

        visibleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                visibleBtn.setVisibility(View.INVISIBLE);
                userPassword.setSelection(userPassword.length());
                visibleBtnNot.setVisibility(View.VISIBLE);
            }
        });
        visibleBtnNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                visibleBtnNot.setVisibility(View.INVISIBLE);
                userPassword.setSelection(userPassword.length());
                visibleBtn.setVisibility(View.VISIBLE);
            }
        });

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
            @Override
            public void onClick(View v) {

                PasswordResetFragment passwordResetFragment = new PasswordResetFragment();
                d0_2 fragmentManager = hostActivity.P();
                u.o.c.a fragmentTransaction = new u.o.c.a(fragmentManager);
                fragmentTransaction.l(R.id.container_signIn, passwordResetFragment, "PasswordResetFragment").f("PasswordResetFragment").g();
            }
        });

        //signUp
        mUserSignUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean result1 = false, result2 = false, result3 = false, result4 = false;

                hideKeyboard(SignInNew.this);

                //username
                String userNameStr = mUserName.getText().toString();
                if (!TextUtils.isEmpty(userNameStr) && userNameStr.length() >= 5) {

                    mUserName.setError(null);
                    result1 = true;

                } else {
                    mUserName.setError(f0(R.string.at_least_five_charachter));
                }

                //email
                String emailStr = mUserEmail.getText().toString();
                if (!TextUtils.isEmpty(emailStr) && Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()) {

                    mUserEmail.setError(null);
                    result2 = true;

                } else {
                    mUserEmail.setError(f0(R.string.enter_a_valid_email));
                }

                //phone
                String phoneStr = mUserMobileNumber.getText().toString();
                if (!TextUtils.isEmpty(phoneStr) && Patterns.PHONE.matcher(phoneStr).matches() && phoneStr.length() >= 11 && phoneStr.length() <= 12) {

                    mUserMobileNumber.setError(null);
                    result3 = true;

                } else {
                    mUserMobileNumber.setError(f0(R.string.enter_a_valid_mobile));
                }

                //password
                String passwordStr = mUserRegPassword.getText().toString();
                if (!TextUtils.isEmpty(passwordStr) && passwordStr.length() >= 4 && passwordStr.length() <= 10) {
                    mUserRegPassword.setError(null);
                    result4 = true;
                } else {
                    mUserRegPassword.setError(f0(R.string.between_four_five_alphanumeric_character));
                    visibleBtnNot.setVisibility(View.INVISIBLE);
                    visibleBtn.setVisibility(View.INVISIBLE);
                }

                boolean finalResult = result1 && result2 && result3 && result4;
                if (finalResult) {
                    signUpWithEmail(mUserName.getText().toString(), mUserMobileNumber.getText().toString(), mUserRegPassword.getText().toString(), mUserEmail.getText().toString());
                } else {
                    Toast.makeText(appContext, R.string.give_correct_information, Toast.LENGTH_LONG).show();
                    visibleBtnNotsignUp.setVisibility(View.INVISIBLE);
                    visibleBtnsignUp.setVisibility(View.INVISIBLE);
                }

            }
        });

        //signIn
        aDsigninButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard(SignInNew.this);

                boolean emailTrueFalse4 = false;
                boolean emailTrueFalse = false;

                String emailMobile = userEmail.getText().toString().trim();
                String passwordStr = userPassword.getText().toString().trim();

                emailAddress = "";
                mobileNumber = "";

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

                if (TextUtils.isEmpty(passwordStr)) {
                    visibleBtnNot.setVisibility(View.INVISIBLE);
                    visibleBtn.setVisibility(View.INVISIBLE);
                } else {
                    userPassword.setError(null);
                    emailTrueFalse4 = true;
                }

                boolean finalResult = emailTrueFalse && emailTrueFalse4;
                if (finalResult) {
                    password = userPassword.getText().toString().trim();
                    signInWithCredentials(emailAddress, mobileNumber,password);
                } else {
                    Toast.makeText(appContext, R.string.give_correct_information, Toast.LENGTH_LONG).show();
                }

            }
        });

        // sign-in options built from the default sign-in configuration
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.v;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaultOptions, "null reference");
        HashSet scopes = new HashSet<>(defaultOptions.h);
        boolean serverAuthCodeRequested = defaultOptions.k;
        boolean forceCodeForRefreshToken = defaultOptions.l;
        boolean idTokenRequested = defaultOptions.j;
        String serverClientId = defaultOptions.m;
        Account account = defaultOptions.i;
        String hostedDomain = defaultOptions.n;
        Map<Integer, f.j.a.d.b.a.d.c.a> extensions = GoogleSignInOptions.n0(defaultOptions.o);
        String logSessionId = defaultOptions.p;
        scopes.add(GoogleSignInOptions.r);
        scopes.add(GoogleSignInOptions.q);
        if (scopes.contains(GoogleSignInOptions.u)) {
            Scope replacedScope = GoogleSignInOptions.t;
            if (scopes.contains(replacedScope)) {
                scopes.remove(replacedScope);
            }
        }
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.s);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);

        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = new a(appContext, gso);

        googleSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                a googleSignIn = googleSignInClient;
                Context clientContext = googleSignIn.a_4;
                Intent signInIntent;
                // pick the sign-in intent matching the available implementation
                switch (f.j.a.d.b.a.d.h.a_4[googleSignIn.e() - 1]) {
                    case 1:
                        {
                            GoogleSignInOptions options = (GoogleSignInOptions) googleSignIn.c_3;
                            f.j.a.d.b.a.d.c.g.a.a("getFallbackSignInIntent()");
                            signInIntent = f.j.a.d.b.a.d.c.g.a(clientContext, options);
                            signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                            break;
                        }
                    case 2:
                        signInIntent = f.j.a.d.b.a.d.c.g.a(clientContext, (GoogleSignInOptions) googleSignIn.c_3);
                        break;
                    default:
                        {
                            GoogleSignInOptions options = (GoogleSignInOptions) googleSignIn.c_3;
                            f.j.a.d.b.a.d.c.g.a.a("getNoImplementationSignInIntent()");
                            signInIntent = f.j.a.d.b.a.d.c.g.a(clientContext, options);
                            signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                            break;
                        }
                }
                r1(signInIntent, 9001);
            }
        });


        facebookCallbackManager = new f.g.g0.d();
        // facebook login manager
        facebookLoginManager = u_2.b();

        facebookLoginButton.setPermissions(Collections.singletonList("email"));
        facebookLoginButton.setFragment(this);

        u_2 loginManager = facebookLoginManager;
        f.g.g callbackManager = facebookCallbackManager;
        j<w_2> facebookCallback = new j<w_2>() {
            @Override
            public void onSuccess(w_2 facebookLoginResult) {
                AccessToken accessToken = facebookLoginResult.a();

                GraphRequest request = GraphRequest.j(accessToken, new GraphRequest.e() {
                    @Override
                    public void onCompleted(JSONObject object, f.g.i0.g response) {
                        loginWithSocial(AccessToken.getCurrentAccessToken().getUserId(), object.optString("email"), false); //false for facebook
                    }
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email,gender,birthday");
                request.n(parameters);
                request.h();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
            }
        };
        // register the login callback with the callback manager
        if (!(callbackManager instanceof f.g.g0.d)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        f.g.g0.d callbackManagerImpl = (f.g.g0.d) callbackManager;
        int loginRequestCode = ((f.g.g0.d.b) null).Login.f();
        f.g.h0.s loginCallback = new f.g.h0.s(loginManager, facebookCallback);
        f.g.g0.c0_2.c(loginCallback, "callback");
        callbackManagerImpl.a.put(loginRequestCode, loginCallback);

        //to call facebook login button
        facebookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                facebookLoginButton.performClick();
            }
        });

    }

    public final void loginWithSocial(String socialId, String socialEmail, boolean isGoogle) {

        //loadIndicator
        final ProgressDialog progressDialog = new ProgressDialog(appContext);
        progressDialog.setMessage("\u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SocialLoginRequest socialLoginRequest = new SocialLoginRequest(socialId, socialEmail, fcmToken, deviceId);
        authApi.signUpLoginByFbGoogle(socialLoginRequest).K0(new f_2<ResponseHeader<LoginResponse>>() {
            @Override
            public void a(d<ResponseHeader<LoginResponse>> call, b0_2<ResponseHeader<LoginResponse>> response) {
                if (response.a() && response.b != null) {

                    saveCustomerInfo(SignInNew.this, response.b.getData(),"");

                    //on successfully login
                    googleSignInClient.d().c(hostActivity, new SignInCompleteListener(SignInNew.this));
                    facebookLoginManager.d();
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
            public void b(d<ResponseHeader<LoginResponse>> call, Throwable t) {

                dismissDialog(SignInNew.this, progressDialog);
                Toast.makeText(appContext, R.string.sunable_to_connect, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void o0(int requestCode, int resultCode, Intent data) {
        super.o0(requestCode, resultCode, data);

        // hand the result to the facebook callback registered for this request code
        f.g.g0.d.a activityResultCallback = ((f.g.g0.d) facebookCallbackManager).a.get(requestCode);
        if (activityResultCallback != null) {
            activityResultCallback.a(resultCode, data);
        } else {
            Integer requestCodeKey = requestCode;
            f.g.g0.d.a staticCallback;
            synchronized (f.g.g0.d.class) {
                staticCallback = f.g.g0.d.b.get(requestCodeKey);
            }
            if (staticCallback != null) {
                staticCallback.a(resultCode, data);
            }
        }

        if (requestCode == 9001) {

            if (resultCode == Activity.RESULT_OK) {

                SharedPreferences configSharedPreferences = appContext.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor configSharedEditor = configSharedPreferences.edit();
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
                Status failureStatus = Status.m;
                f.j.a.d.b.a.d.b result;
                if (data == null) {
                    result = new f.j.a.d.b.a.d.b(null, failureStatus);
                } else {
                    Status resultStatus = (Status) data.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount resultAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                    if (resultAccount == null) {
                        result = new f.j.a.d.b.a.d.b(null, resultStatus != null ? resultStatus : failureStatus);
                    } else {
                        result = new f.j.a.d.b.a.d.b(resultAccount, Status.k);
                    }
                }
                GoogleSignInAccount signedInAccount = result.h;
                f.j.a.d.o.h<GoogleSignInAccount> accountTask = result.g.R() && signedInAccount != null
                        ? f.j.a.d.c.a.F(signedInAccount)
                        : f.j.a.d.c.a.E(f.j.a.d.c.a.G(result.g));
                try {
                    GoogleSignInAccount account = accountTask.p(ApiException.class);
                    loginWithSocial(account.k, account.j, true);
                } catch (ApiException e) {
                }

            }
        }
    }

    @Override
    @SuppressLint("HardwareIds")
    public View x0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sign_in_new, container, false);
        ButterKnife.a(this, view);
        return view;
    }

    //for signUp
    private void signUpWithEmail(String custName, String mobileNum, String custPass, String custEmail) {
        String gender = checkBoxMale.isChecked() ? "male" : "Female";

        // default location values
        int defaultId = 14;
        String defaultLocation = "dhaka";
        EmailCheckResponse registrationRequest = new EmailCheckResponse(custName, custEmail, custPass, mobileNum, gender, defaultLocation, defaultId,
                defaultId, fcmToken, deviceId);
        authApi.signUp(registrationRequest).K0(new SignUpEmailCallback(this, custEmail, custPass));
    }

    //for signIn
    public void signInWithCredentials(String email, String uMobile, String custPass) {
        //loadIndicator
        final ProgressDialog progressDialog = new ProgressDialog(appContext);
        progressDialog.setMessage("\u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


        LoginRequest loginRequest = new LoginRequest(email, uMobile, custPass, fcmToken, deviceId, 1);
        authApi.login(loginRequest).K0(new f_2<ResponseHeader<LoginResponse>>() {
            @Override
            public void a(d<ResponseHeader<LoginResponse>> call, b0_2<ResponseHeader<LoginResponse>> response) {

                if (response.a() && response.b != null && response.b.getData() != null) {

                    saveCustomerInfo(SignInNew.this, response.b.getData(),custPass);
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
            public void b(d<ResponseHeader<LoginResponse>> call, Throwable t) {
                dismissDialog(SignInNew.this, progressDialog);
                Toast.makeText(appContext, R.string.sunable_to_connect, Toast.LENGTH_SHORT).show();
            }
        });
    }


    public final void loadPointAlgorithm(final int userId, final String currentDate, String currentMobileNumber, String currentEmail) {

        //firebase initialization
        database = f.j.f.i.g.a();
        pointReference = database.c("belriRexPoint");
        pointReference = pointReference.j("pointAlgorithm");
        pointReference.j(userId + "").b(new LoginTaskListener(this, userId, currentDate, currentMobileNumber, currentEmail));
    }


    public static void sendPointInfo(SignInNew loginActivity, int pointId, String currentDate, int orderId, int pointTypeId, int pointCredit, int statusId, String productId, int userId, String remarksByBuyer, String ip) {

        PointRecord pointRecord = new PointRecord(pointId, currentDate, orderId, pointTypeId, pointCredit, statusId, productId + "", userId, loginActivity.deviceId + "", remarksByBuyer, ip);

        loginActivity.pointReference.j("" + userId).j("pointInfo").m(pointRecord);
    }


    public static void requestPointExpiry(SignInNew signInNew, int customerId, int orderId, String serverEventTime) {

        c0_2 retrofit = RetrofitSingleton.getRetrofit(signInNew.appContext, "apiBase");
        ApiService2 apiService2 = retrofit.b(ApiService2.class);
        PointCreditRequest requestParams = new PointCreditRequest("credit",
                "customer", "android", serverEventTime, "", customerId,
                orderId, orderId, 0,
                AudioRecorder.requestHelper.getOfPointExpiryDate());

        apiService2.creditPoint(requestParams).K0(new ConfigPointCallback(signInNew, customerId));

    }



    public static void saveCustomerInfo(SignInNew loginActivity, LoginResponse loginResponse, String password) {
        Context mContext = loginActivity.appContext;

        h.e(mContext, "mContext");
        SharedPreferences userOrderInfoPref = mContext.getSharedPreferences("store_user_order_info", Context.MODE_PRIVATE);
        h.d(userOrderInfoPref, "mContext.getSharedPrefer\u2026(PREF_NAME, PRIVATE_MODE)");
        SharedPreferences.Editor userOrderInfoEditor = userOrderInfoPref.edit();
        h.d(userOrderInfoEditor, "userOrderInfoPref.edit()");

        if (loginResponse != null) {
            userOrderInfoEditor.putInt("customer_ranking", loginResponse.getCustomerRanking()).commit();
        }
        int customerRanking = loginResponse.getCustomerRanking();

        CharSequence charSequence = "";
        h.e(new Object[0], "agrs");
        try {
            String str = RetrofitSingleton.serverDateTime;
            if (str != null) {
                loginActivity.currentDate =  str.split("T")[0];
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
            h.e(districtBng, "distNameBng");
            userOrderInfoEditor.putString("district_name_bangla", districtBng).commit();
            int thanaId = billingAddress.getThanaId();
            userOrderInfoEditor.putInt("thana_id", thanaId).commit();
            String thanaNameBng = billingAddress.getThanaName();
            h.e(thanaNameBng, "thanaNameBng");
            userOrderInfoEditor.putString("thana_name_bangla", thanaNameBng).commit();
            String deliveryAddress = billingAddress.getAddress();
            h.e(deliveryAddress, "address");
            userOrderInfoEditor.putString("delivery_address", deliveryAddress).commit();
            String customerPhone = billingAddress.getCustomerMobile();
            h.e(customerPhone, "mobile");
            userOrderInfoEditor.putString("cus_mobile_no", customerPhone).commit();
            String customerAltPhone = billingAddress.getCustomerAlternateMobile();
            h.e(customerAltPhone, "altMobile");
            userOrderInfoEditor.putString("cus_alter_mobile_no", customerAltPhone).commit();
            int areaId = billingAddress.getAreaId();
            userOrderInfoEditor.putInt("area_id", areaId).commit();
            String areaNameBng = billingAddress.getAreaName();
            h.e(areaNameBng, "areaName");
            userOrderInfoEditor.putString("area_name_bng", areaNameBng).commit();
            String postCode = billingAddress.getPostalCode();
            h.e(postCode, "postCode");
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
        AudioRecorder.recordState = loginResponse.getId();

        loginActivity.loadPointAlgorithm(loginResponse.getId(), loginActivity.currentDate + "", loginResponse.getMobile() + "", loginResponse.getEmail() + "");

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


        String customerName2 = loginResponse.getName() != null ? loginResponse.getName() : charSequence.toString();
        String customerEmail2 = loginResponse.getEmail() != null ? loginResponse.getEmail() : charSequence.toString();
        String customerMobile2 = loginResponse.getMobile() != null ? loginResponse.getMobile() : charSequence.toString();
        String customerAddress = loginResponse.getAddress() != null ? loginResponse.getAddress() : charSequence.toString();
        String customerGender = loginResponse.getGender() != null ? loginResponse.getGender() : charSequence.toString();
        String customerDistrictBng = loginResponse.getDistrict() != null ? loginResponse.getDistrict() : charSequence.toString();
        String customerDistrictEng = loginResponse.getLocation() != null ? loginResponse.getLocationBng() : charSequence.toString();
        String knowingSource = loginResponse.getKnowingSource() != null ? loginResponse.getKnowingSource() : charSequence.toString();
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

        loginActivity.userPrefs.editor.putString("thana_name_bangla", loginResponse.getThana()).apply();
        loginActivity.userPrefs.editor.putInt("area_id", loginResponse.getAreaId()).apply();
        loginActivity.userPrefs.editor.putString("area_name_bng", loginResponse.getArea()).apply();
        loginActivity.userPrefs.editor.putString("post_code", loginResponse.getPostalCode()).apply();

        SharedPreferences.Editor loginEditor = AppPrefs.prefs.edit();
        loginEditor.putBoolean("IsLoggedIn", true);
        loginEditor.putString("userNameKay", customerName2);
        loginEditor.putString("password", password);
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
        HomeApiInterface homeApi = loginActivity.retrofit.b(HomeApiInterface.class);
        homeApi.getCustomerInfo(loginResponse.getId(), loginActivity.deviceId).K0(new PointsLoadCallback(loginActivity));


    }

    public static void showPointNotification(SignInNew signInNew, int points, Context context) {
        Intent intent = new Intent(signInNew.appContext, LoadingActivity.class);
        intent.putExtra("pointPendingIntent", 9999);
        intent.setFlags(67141632);
        PendingIntent intent2 = PendingIntent.getActivity(signInNew.appContext, 0, intent, 268435456);
        int i2 = Build.VERSION.SDK_INT;
        Uri defaultUri = RingtoneManager.getDefaultUri(2);
        m builder = new m(context, signInNew.f0(R.string.notification_channel_id_login));
        builder.v.icon = R.drawable.ic_notification;
        builder.d("\u0985\u09ad\u09bf\u09a8\u09a8\u09cd\u09a6\u09a8 !");
        builder.c("\u0986\u09aa\u09a8\u09bf \u099c\u09bf\u09a4\u09c7\u099b\u09c7\u09a8 " + PriceFormatter.format(points)
                + " \u0986\u099c\u0995\u09c7\u09b0\u09a1\u09bf\u09b2 \u09aa\u09df\u09c7\u09a8\u09cd\u099f");
        builder.f(16, true);
        builder.i(defaultUri);
        builder.r = -65536;
        builder.f = intent2;
        builder.i = 0;
        NotificationManager notificationManager = (NotificationManager) signInNew.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            if (i2 >= 26) {
                String name = signInNew.f0(R.string.notification_channel_name_login);
                String description = signInNew.f0(R.string.notification_channel_description);
                String mChannelId = signInNew.f0(R.string.notification_channel_id_login);
                NotificationChannel notificationChannel = new NotificationChannel(mChannelId, name, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription(description);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(98073, builder.a());
        }
    }


    public static void dismissDialog(SignInNew signInNew, ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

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
