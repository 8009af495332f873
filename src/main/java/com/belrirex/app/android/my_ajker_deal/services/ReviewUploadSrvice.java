package com.belrirex.app.android.my_ajker_deal.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrirex.app.android.R;

import java.io.File;
import java.util.ArrayList;

import app.data.RetrofitSingleton;
import app.network.api.CustomerInfoApi;
import app.review.upload.ReviewUploadCallback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReviewUploadSrvice extends Service {

    private static final String CHANNEL_ID = "review_upload";
    private static final int NOTIFICATION_ID = 4751;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Going foreground comes first, so the notification is posted on every start, even on the
        // null-intent path that stops at once.
        startForeground(NOTIFICATION_ID, buildNotification());
        // With no intent there are no extras to upload, so the service stops without calling the
        // API.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String review = intent.getStringExtra("review");
        ArrayList<String> imageList = intent.getStringArrayListExtra("imageList");
        // A missing review is sent as an empty text part rather than aborting the upload.
        RequestBody params = RequestBody.create(review == null ? "" : review, MediaType.parse("text/plain"));
        CustomerInfoApi api = RetrofitSingleton.getRetrofit(this, "apiBase").create(CustomerInfoApi.class);
        // An empty or missing list takes the text-only call. Otherwise only the first path is
        // sent, as the form part named orderfeedback.
        if (imageList == null || imageList.isEmpty()) {
            api.submitDeliveredOrderFeedbackMinimal(params).enqueue(new ReviewUploadCallback(this));
        } else {
            File image = new File(imageList.get(0));
            MultipartBody.Part feedbackImage = MultipartBody.Part.createFormData(
                    "orderfeedback", image.getName(), RequestBody.create(image, MediaType.parse("image/*")));
            api.submitDeliveredOrderFeedbackSimple(params, feedbackImage).enqueue(new ReviewUploadCallback(this));
        }
        return START_NOT_STICKY;
    }

    /**
     * Receivers must use this exact action string and the int extra "Status".
     */
    public void setStatus(int status) {
        Intent intent = new Intent("ReviewUploadServiceStatus");
        intent.putExtra("Status", status);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private android.app.Notification buildNotification() {
        // Notification channels exist only from API 26. Creating the same channel id again on
        // later starts does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Review upload", NotificationManager.IMPORTANCE_LOW));
        }
        // Progress (0, 0, true) shows an indeterminate bar, since upload progress is not tracked.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("রিভিউ সাবমিট হচ্ছে")
                .setProgress(0, 0, true)
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }
}
