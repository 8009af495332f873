/*
 * Shows the user's referral code and reward amounts, or, when the account is not verified, a
 * dialog that leads to OTP verification. onCreateView builds the two-color promotional text, sets
 * the toolbar, and prepares the API service, the "validityRefCode" preferences and the user id.
 * onResume runs after it and reads those values. On each resume a stored verification flag picks
 * the path: the value 1 shows the invite button and either fetches the code through
 * ReferralResponseCallback when none is cached or fills the views from the cache, and any other
 * value opens the dialog. onPause dismisses a showing dialog, so a new one is built on the next
 * resume.
 */
package com.belrirex.app.android.my_ajker_deal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.ui.otp.OTPVerificationActivity;

import app.analytics.AppPrefs;
import app.network.api.ApiService;
import app.belrirex.ui.listeners.ReferralResponseCallback;
import app.belrirex.ui.listeners.ReferralShareListener;
import app.data.RetrofitSingleton;

import retrofit2.Retrofit;

import java.util.HashMap;

import androidx.appcompat.app.ActionBar;

public class ReferralShareFragment extends Fragment {


    /**
     * Set in onCreateView from AppPrefs, then sent to the referral-code API and to the OTP screen
     * as "customerId".
     */
    public int userId;
    @BindView(R.id.inviteFriendsBtn)
    public Button inviteFriendsBtn;
    @BindView(R.id.toolbarforCouponShare)
    public Toolbar toolbarforCouponShare;
    @BindView(R.id.shareCouponIdTV)
    public TextView shareCouponIdTV;
    @BindView(R.id.refarral_tv)
    public TextView refarral_tv;
    @BindView(R.id.refarr_tv1)
    public TextView refarr_tv1;
    @BindView(R.id.formattedEt)
    public TextView formattedEt;
    @BindView(R.id.refarr_tv2)
    public TextView refarr_tv2;
    public Retrofit apiClient;
    public ApiService referralApi;
    public SharedPreferences refCodePrefs;
    /**
     * Filled from the cached preferences in onResume when a code is already stored.
     */
    public String refCode, referralAmount, referrerAmount;
    public AppPrefs sessionManager;
    /**
     * Kept in a field so that onPause and both dialog buttons can dismiss the same instance.
     */
    public Dialog verifyDialog;

    public ReferralShareFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();


        // The default is 0 when the key is missing, so a user with no stored flag sees the
        // verification dialog.
        int isVerify = getActivity().getSharedPreferences("UserVrification", Context.MODE_PRIVATE).getInt("userVerify",0);
        if (isVerify==1) {
            inviteFriendsBtn.setVisibility(View.VISIBLE);

            // The null default makes only a missing key trigger a fetch; a stored empty string
            // counts as cached and is shown as it is.
            if (refCodePrefs.getString("refCode", null)==null) {

                // Network path: the request is queued, and the callback gets this fragment to work
                // with.
                referralApi.getReferralCode(userId).enqueue(new ReferralResponseCallback(this));
            } else {
                // The amounts fall back to an empty string when their keys are missing. The text
                // then shows only the space and the suffix, while a stored "50" shows "50" before
                // them.
                refCode = refCodePrefs.getString("refCode", "");
                shareCouponIdTV.setText(refCode);
                referralAmount = refCodePrefs.getString("referralAmount", "");
                referrerAmount = refCodePrefs.getString("referrerAmount", "");
                refarral_tv.setText(referralAmount + " \u099f\u09be\u0995\u09be!");
                refarr_tv1.setText(referrerAmount + " \u099f\u09be\u0995\u09be!");
                refarr_tv2.setText(referrerAmount + " \u099f\u09be\u0995\u09be!");
            }

            // A new listener is set on every verified resume. In the unverified path the button is
            // never given one.
            inviteFriendsBtn.setOnClickListener(new ReferralShareListener(this));
        }else {
            Log.e("isVerifyy","00000");
            // Any exception thrown while building or showing the dialog is swallowed without
            // logging.
            try {
                showVerifyDialog();
            }catch (Exception e){}

        }

    }

    @Override
    public void onPause() {
        // Dismissing before super.onPause keeps the dialog from outliving the pause; the next
        // unverified resume creates a fresh one.
        if (verifyDialog != null && verifyDialog.isShowing()) {
            verifyDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * Builds the dialog from the user_verify_alert layout with a custom theme and no title, then
     * shows it at once.
     */
    public final void showVerifyDialog() {

        verifyDialog = new Dialog(getActivity());
        verifyDialog = new Dialog(getActivity(), R.style.MyAlertDialogTheme);
        verifyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        verifyDialog.setContentView(R.layout.user_verify_alert);
        // Back presses and outside touches cannot close the dialog, which leaves only the close
        // icon and the verify button.
        verifyDialog.setCancelable(false);
        Button verifyButton = (Button) verifyDialog.findViewById(R.id.alertVerifyBtn);
        ImageView close = (ImageView)verifyDialog.findViewById(R.id.dialoge_close);
        TextView verifyMessage = (TextView)verifyDialog.findViewById(R.id.mobile_no_verify_tv);
        verifyMessage.setText("\u09b0\u09c7\u09ab\u09be\u09b0 \u0995\u09cb\u09a1\u099f\u09bf \u09b6\u09c7\u09df\u09be\u09b0 \u0995\u09b0\u09a4\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0\u099f\u09bf \u09ad\u09c7\u09b0\u09bf\u09ab\u09be\u0987 \u0995\u09b0\u09a4\u09c7 \u09b9\u09ac\u09c7");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyDialog.dismiss();
                // The null check skips the pop when the fragment is no longer attached to an
                // activity.
                if (getActivity() != null) {

                    // With a null name and POP_BACK_STACK_INCLUSIVE, every entry on the back stack
                    // is popped, not only this fragment.
                    getActivity().getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);

                }
            }
        });
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    verifyDialog.dismiss();
                    // The dialog is dismissed first, then the OTP screen is opened with the user
                    // id under "customerId".
                    Intent intent= new Intent(getActivity(), OTPVerificationActivity.class);
                    intent.putExtra("customerId",userId);
                    startActivity(intent);
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        verifyDialog.show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_coupon_share, container, false);

        ButterKnife.bind(this, rootView);

        SpannableStringBuilder FormattedEt = new SpannableStringBuilder();
        String[] splitWithColors = "\u09a4\u09cb\u09ae\u09be\u09b0 \u09ac\u09a8\u09cd\u09a7\u09c1\u09b0 \u09b8\u09be\u09a5\u09c7 \u098f\u0987 #\u0995\u09cb\u09a1\u099f\u09bf# \u09b0\u09c7\u09ab\u09be\u09b0 \u0995\u09b0\u09c7 \u0986\u09df \u0995\u09b0\u09cb \u098f\u09ac\u0982 \u09ac\u09a8\u09cd\u09a7\u09c1\u0995\u09c7 \u0986\u09df \u0995\u09b0\u09be\u09b0 \u09b8\u09c1\u09af\u09cb\u0997 \u09a6\u09be\u0993\u0964 (\u09ae\u09be\u09b8\u09c7 \u09b8\u09b0\u09cd\u09ac\u09cb\u099a\u09cd\u099a #\u09e7,\u09e6\u09e6\u09e6# \u099f\u09be\u0995\u09be \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4)".split("#");
        // Segments enclosed in '#' markers are shown in red, the rest in blue
        for (int i = 0; i < splitWithColors.length; i++) {
            // Splitting on "#" puts the marked text at odd indexes. For example "a #b# c" gives
            // ["a ", "b", " c"], so only index 1 gets red and the other two get blue.
            if(i%2 > 0) {
                String colorToUse = splitWithColors[i];
                SpannableString text = new SpannableString(colorToUse);
                // The span covers the whole segment, so each piece is colored before it is
                // appended to the builder.
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 0, colorToUse.length(), 0);
                FormattedEt.append(text);
            }
            else {
                String colorToUse = splitWithColors[i];
                SpannableString text = new SpannableString(colorToUse);
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#1B94D2")), 0, colorToUse.length(), 0);
                FormattedEt.append(text);
            }
        }
        formattedEt.setText(FormattedEt);

        ((HomeActivity) getActivity()).setSupportActionBar(toolbarforCouponShare);
        ActionBar actionBar = ((HomeActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            // Enable the Up button
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Uses the same "apiBase" Retrofit instance as the password screen, with the ApiService
        // interface.
        apiClient = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        referralApi = apiClient.create(ApiService.class);
        // These preferences must be opened here because onResume, which runs after onCreateView,
        // reads them right away.
        refCodePrefs = getActivity().getSharedPreferences("validityRefCode", Context.MODE_PRIVATE);

        sessionManager = new AppPrefs(getActivity());
        HashMap<String, Integer> userIdHash = sessionManager.getUserAndDistrictIds();
        sessionManager.getCredentials();
        // Auto-unboxing into the int field throws if no id is stored under "userIdKey".
        userId = userIdHash.get("userIdKey");

        return rootView;
    }

}
