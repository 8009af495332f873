/*
 * Lets a user enter a coupon code once their mobile number is verified, and can post a
 * notification announcing a referral amount. onCreateView binds the views, makes the toolbar the
 * HomeActivity action bar, gets a Firebase reference to RefCoupon, reads the user id from AppPrefs
 * and builds the ApiService. On every resume a stored verification flag picks the path. Verified
 * users get the apply button wired to CouponApplyClickListener; others get a modal dialog whose
 * close and verify buttons have their own listeners. onPause dismisses that dialog, and the static
 * showReferralNotification posts the notification for a given amount.
 */
package com.belrirex.app.android.my_ajker_deal;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.activities.LoadingActivity;
import com.belrirex.app.android.home.HomeActivity;

import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.data.RetrofitSingleton;
import app.network.api.ApiService;
import app.belrirex.ui.listeners.CouponApplyClickListener;
import app.belrirex.ui.listeners.CouponDismissClickListener;
import app.belrirex.ui.listeners.CouponOtpClickListener;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import retrofit2.Retrofit;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.NotificationCompat;

public class MyCouponApplyFragment extends Fragment {
    /**
     * Read from AppPrefs in onCreateView, so it is unset before the view is created.
     */
    public int userId;
    @BindView(R.id.applyCoupon)
    public EditText applyCoupon;
    @BindView(R.id.applyCouponBtn)
    public Button applyCouponBtn;
    public String couponCode;
    @BindView(R.id.toolbarforApplyCoupon)
    public Toolbar toolbarforApplyCoupon;
    public FirebaseDatabase couponDatabase;
    /**
     * Points at the RefCoupon node of the default Firebase database and is set in onCreateView.
     */
    public DatabaseReference refCouponNode;
    public Retrofit retrofit;
    public ApiService apiService;
    /**
     * Rebuilt on each resume while the user is unverified, and dismissed in onPause.
     */
    public Dialog verifyDialog;
    public FirebaseDatabase verifyUserDatabase;
    public AppPrefs session;

    public MyCouponApplyFragment() {
        // Required empty public constructor


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewApplyCoupon = inflater.inflate(R.layout.fragment_my_coupon_apply, container, false);
        ButterKnife.bind(this, viewApplyCoupon);
        ((HomeActivity)getActivity()).setSupportActionBar(toolbarforApplyCoupon);
        ActionBar actionBar = ((HomeActivity)getActivity()).getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // getInstance returns the default database both times, so both Firebase fields hold the
        // same instance.
        couponDatabase = FirebaseDatabase.getInstance();
        refCouponNode = couponDatabase.getReference("RefCoupon");
        verifyUserDatabase = FirebaseDatabase.getInstance();
        verifyUserDatabase.getReference("VerifyUser");

        session = new AppPrefs(getActivity());

        userId = session.getUserAndDistrictIds().get("userIdKey");

        // After onCreateView returns, apiService is ready as a public field.
        retrofit = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        apiService = retrofit.create(ApiService.class);

        return viewApplyCoupon;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard as the view goes away. getCurrentFocus returns null when nothing has
        // focus, and the catch absorbs that and any other failure so teardown goes on.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Verification state is read from SharedPreferences file "UserVrification", key
        // "userVerify". A missing key reads as 0, so a user never marked counts as unverified.
        SharedPreferences userVerifyStatus = getActivity().getSharedPreferences("UserVrification",Context.MODE_PRIVATE);
        int user = userVerifyStatus.getInt("userVerify",0);

        // Only the exact value 1 counts as verified. The apply listener is set again on each
        // resume, replacing the earlier one.
        if(user == 1){
           applyCouponBtn.setVisibility(View.VISIBLE);
            applyCouponBtn.setOnClickListener(new CouponApplyClickListener(MyCouponApplyFragment.this));
        } else {
           // A new dialog is built on every resume while unverified, since onPause dismissed the
           // earlier one.
           verifyDialog = new Dialog(getActivity());
            verifyDialog = new Dialog(getActivity(), R.style.MyAlertDialogTheme);
            verifyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            verifyDialog.setContentView(R.layout.user_verify_alert);
            // Back presses and outside touches do not close it; onPause dismisses it.
            verifyDialog.setCancelable(false);
            Button cmdverifyBtn = verifyDialog.findViewById(R.id.alertVerifyBtn);
            ImageView closeDialog = verifyDialog.findViewById(R.id.dialoge_close);
            TextView mobileNumberverifySubmissionText = verifyDialog.findViewById(R.id.mobile_no_verify_tv);
            // Sets a fixed Bengali message on the dialog's text view.
            mobileNumberverifySubmissionText.setText("রেফার কোডটি অ্যাপ্লাই করতে আপনার মোবাইল নাম্বারটি ভেরিফাই করতে হবে");
            // The close and verify buttons get listeners that receive this fragment.
            closeDialog.setOnClickListener(new CouponDismissClickListener(this));

            cmdverifyBtn.setOnClickListener(new CouponOtpClickListener(this));

            verifyDialog.show();

        }


    }

    @Override
    public void onPause() {
        // The null check covers a resume that took the verified path. Dismissing here keeps the
        // dialog from staying up after the fragment leaves the screen.
        if (verifyDialog != null && verifyDialog.isShowing()) {
            verifyDialog.dismiss();
        }
        super.onPause();
    }


    /**
     * Formats the amount in response with PriceFormatter into a fixed Bengali text. The fragment
     * must still be attached, because its getString call for the channel id runs before the
     * getActivity check further down.
     */
    public static void showReferralNotification(MyCouponApplyFragment myCouponApplyFragment, int response, Context context) {
        // With a fixed id, a later call replaces the notification already shown instead of adding
        // a second one.
        int notificationId = 9870;
        int notificationCashPending = 9865;
        String notificationText = "আপনি জিতেছেন " + PriceFormatter.format(response) + " টাকা শপনগর ব্যালেন্স";
        String title = "অভিনন্দন !";

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent cashPending = new Intent(myCouponApplyFragment.getContext(), LoadingActivity.class);
        // When the notification is tapped, LoadingActivity receives the extra "cashPending" with
        // the value 9865.
        cashPending.putExtra("cashPending", notificationCashPending);
        cashPending.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent
        // before making the new one, so a tap uses the latest extras.
        PendingIntent cashPendingContent = PendingIntent.getActivity(myCouponApplyFragment.getContext(), 0, cashPending, PendingIntent.FLAG_CANCEL_CURRENT);
// make the notification
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,myCouponApplyFragment.getString(R.string.notification_channel_id_referral));
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(notificationText);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(soundUri);
        notificationBuilder.setColor(Color.RED);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        notificationBuilder.setContentIntent(cashPendingContent);


// get the notification manager, create a channel, and post the notification
        if (myCouponApplyFragment.getActivity() != null) {
            NotificationManager notificationManager = (NotificationManager) myCouponApplyFragment.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // On Android O and later a notification needs a registered channel, so the channel
                // is created first. Creating an id that already exists adds no duplicate.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
// Create the channel for the notification
                    final String name = myCouponApplyFragment.getString(R.string.notification_channel_name_referral);
                    final String description = myCouponApplyFragment.getString(R.string.notification_channel_description);
                    final String id = myCouponApplyFragment.getString(R.string.notification_channel_id_referral);
                    final int importance = NotificationManager.IMPORTANCE_DEFAULT;
// Create the channel object with the unique ID
                    NotificationChannel channel = new NotificationChannel(id, name, importance);
// Configure the notification channel.
                    channel.setDescription(description);
// Register the channel with the system.
                    notificationManager.createNotificationChannel(channel);
                }
                notificationManager.notify(notificationId, notificationBuilder.build());
            }
        }
    }

}
