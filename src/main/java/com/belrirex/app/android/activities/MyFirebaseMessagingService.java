/*
 * Turns Firebase Cloud Messaging data messages into system notifications and reports refreshed
 * registration tokens. onMessageReceived routes by the notificationType data key: the value 999
 * goes to showChatNotification, which opens HomeActivityChat. Any other value, or any exception in
 * that path, goes to showNotification, which packs the payload into a Bundle for LoadingActivity
 * and may first load an image with Glide. The public fields hold the last message's texts, the
 * manager, the channel and the notification id; showNotification shares them with its Glide
 * callbacks, which read them only when the image request completes. onNewToken sends the token to
 * the PersonaApi backend and, when a chat customer id is stored, writes it into Firebase Realtime
 * Database.
 */
package com.belrirex.app.android.activities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import app.analytics.AnalyticsTracker;
import app.data.RetrofitSingleton;
import app.network.api.PersonaApi;

import com.belrirex.app.android.R;
import com.belrirex.app.android.customer_chat.activity_class.HomeActivityChat;
import com.belrirex.app.android.home.MainApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

import kotlin.Pair;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    public NotificationManager notificationManager;
    public NotificationChannel notificationChannel;
    /**
     * showNotification overwrites these on every call. The Glide callbacks and the analytics event
     * read these fields rather than local copies.
     */
    public String title, shortDescription, bigText, imageLink,dealImage,notificationType;
    public NotificationCompat.BigPictureStyle bigPictureStyle;
    /**
     * showNotification reassigns this to one of two fixed ids, so posting replaces any earlier
     * notification that drew the same id.
     */
    public int notificationId = 0;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try{
            // If the key is missing, get returns null and equals throws. The catch below then
            // sends the message to showNotification. Any exception thrown inside
            // showChatNotification also ends up there.
            String notification_type = remoteMessage.getData().get("notificationType");
            if (notification_type.equals("999")){
                String sender_name = remoteMessage.getData().get("name");
                String message = remoteMessage.getData().get("message");
                showChatNotification(sender_name,message);
            }else{
                showNotification(remoteMessage);
            }
        }catch (Exception e){
            showNotification(remoteMessage);
        }



    }



    @Override
    public void onNewToken(String instanceId) {
        // ANDROID_ID identifies the device to the backend together with the new token. The API
        // call is enqueued asynchronously, and its result and failures are discarded.
        String androidUUID = Settings.Secure.getString(this.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // call api to update the instance id
        RetrofitSingleton.getRetrofit(this, "rAndD")
                .create(PersonaApi.class)
                .updateDeviceFirebaseId(androidUUID,instanceId)
                .enqueue(new Callback<String>(){
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The response is not used.
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable th) {
                        // Failures are ignored.
                    }
                });

        // The token is mirrored into the chat database only after a chat customer id has been
        // saved. For example, id 42 writes to the chat database name, then FirebaseInstantID, then
        // customerInsID, then 42, then insToken.
        final SharedPreferences prefs = getSharedPreferences("chatData", Context.MODE_PRIVATE);
        if(prefs.contains("id")) {
            FirebaseDatabase rootRef = MainApplication.firebaseDatabase;
            // If MainApplication has no database instance, the write is skipped without any error.
            if (rootRef != null) {
                DatabaseReference demoRef = rootRef.getReference(getResources().getString(R.string.firebase_chat_db_name));
                DatabaseReference insIdRef = demoRef.child("FirebaseInstantID");
                DatabaseReference fcmIdRef = insIdRef.child("customerInsID");
                // The default 0 is not reached here, because contains("id") was checked above.
                DatabaseReference customerIdRef = fcmIdRef.child(prefs.getInt("id", 0) + "");
                DatabaseReference insIdTokenRef = customerIdRef.child("insToken");
                insIdTokenRef.setValue(instanceId);
            }
        }


    }

    public final void showChatNotification(String sender, String message) {

        Intent intent = new Intent(this, HomeActivityChat.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means every chat notification shares one
        // PendingIntent. That works because this intent carries no extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The builder names the chat channel. On Android O and later the channel is created below
        // before notify, and creating an existing channel again keeps the user's settings for it.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id_chat));
        // The title is fixed text. The sender goes in the subtext, and the message goes in both
        // the body and the ticker.
        notificationBuilder.setContentTitle("\u09ae\u09be\u09b0\u09cd\u099a\u09c7\u09a8\u09cd\u099f \u098f\u0995\u099f\u09bf \u09ae\u09c7\u09b8\u09c7\u099c \u09aa\u09be\u09a0\u09bf\u09df\u09c7\u099b\u09c7");
        notificationBuilder.setContentText(message);
        notificationBuilder.setSubText(sender);
        notificationBuilder.setTicker(message);
        notificationBuilder.setSmallIcon(R.drawable.ic_chat_notification);
        notificationBuilder.setSound(alarmSound);
        notificationBuilder.setLights(-65536, 3000, 3000);
        notificationBuilder.setPriority(4);
        notificationBuilder.setAutoCancel(true);

        notificationBuilder.setContentIntent(pendingIntent);
        /** Create notification channel */
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // If the notification service is unavailable, nothing is shown.
        if (notificationManager != null) {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String notify_name = getString(R.string.notification_channel_name_chat);
                String notify_details = getString(R.string.notification_channel_description);
                String notification_channel_id = getString(R.string.notification_channel_id_chat);
                NotificationChannel notificationChannel = new NotificationChannel(notification_channel_id, notify_name, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription(notify_details);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // A fixed id means each new chat message replaces the previous chat notification
            // instead of stacking beside it.
            int notificationId = 2718;
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    public final void showNotification(RemoteMessage remoteMessage) {

        Map<String, String> message = remoteMessage.getData();

        // Each listed payload key is copied as a string, with absent keys stored as null, so
        // LoadingActivity can route from the bundle. bigText and dealImage are read further down
        // but are not copied here.
        Bundle mBundle  = new Bundle();
        mBundle.putString("title",              message.get("title"));
        mBundle.putString("shortDescription",   message.get("shortDescription"));
        mBundle.putString("imageLink",          message.get("imageLink"));
        mBundle.putString("notificationAssignedId", message.get("notificationAssignedId"));
        mBundle.putString("notificationType",   message.get("notificationType"));
        mBundle.putString("categoryId",         message.get("categoryId"));
        mBundle.putString("subcategoryId",      message.get("subcategoryId"));
        mBundle.putString("subSubcategoryId",   message.get("subSubcategoryId"));
        mBundle.putString("sortingOption",      message.get("sortingOption"));
        mBundle.putString("sortType",           message.get("sortType"));
        mBundle.putString("contentName",        message.get("contentName"));
        mBundle.putString("categoryRoutingName",message.get("categoryRoutingName"));
        mBundle.putString("eventID",            message.get("eventID"));
        mBundle.putString("percentage",         message.get("percentage"));
        mBundle.putString("count",              message.get("count"));
        mBundle.putString("dealId",             message.get("dealId"));
        mBundle.putString("merchantId",         message.get("merchantId"));
        mBundle.putString("redirectionLink",    message.get("redirectionLink"));
        mBundle.putString("bookingCode",        message.get("bookingCode"));
        mBundle.putString("podNumber",          message.get("podNumber"));
        mBundle.putString("receiverType",       message.get("receiverType"));
        mBundle.putString("groupId",            message.get("groupId"));
        mBundle.putString("catalogId",          message.get("catalogId"));
        mBundle.putString("videoCatalogId",     message.get("videoCatalogId"));
        mBundle.putString("videoChannelId",     message.get("videoChannelId"));
        mBundle.putString("liveId",             message.get("liveId"));
        mBundle.putString("liveType",           message.get("liveType"));

        Intent intent = new Intent(this, LoadingActivity.class);
        intent.putExtra("fcmBundle", mBundle);
        // LoadingActivity receives the payload under fcmBundle, along with these two marker
        // extras.
        intent.putExtra("isFcmNotification",170718);
        intent.putExtra("StoreLog", "True");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The request code is the current time cast to int. Notifications posted at different
        // milliseconds get distinct PendingIntents, so FLAG_UPDATE_CURRENT does not overwrite an
        // earlier notification's bundle.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                intent,PendingIntent.FLAG_UPDATE_CURRENT);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // These assignments fill the shared fields that the branches and the Glide callbacks below
        // read.
        notificationType = message.get("notificationType");

        title = message.get("title");
        shortDescription = message.get("shortDescription");
        bigText = message.get("bigText");
        imageLink = message.get("imageLink");
        dealImage = message.get("dealImage");

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id));
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(shortDescription);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setDefaults(-1);
        notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.aDheaderColor));
        notificationBuilder.setPriority(4);
        notificationBuilder.setContentIntent(pendingIntent);
        /** Create notification channel */
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // On Android O and later, the channel's lights, vibration and notification-usage sound
        // govern alerting. The builder's defaults and priority affect only older versions.
        if (currentapiVersion >= Build.VERSION_CODES.O) {

            String notify_name = getString(R.string.notification_channel_name);
            String notify_details = getString(R.string.notification_channel_description);
            String notification_channel_id = getString(R.string.notification_channel_id);
            Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();


            notificationChannel = new NotificationChannel(notification_channel_id, notify_name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(notify_details);
            notificationChannel.setShowBadge(true);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(defaultRingtoneUri, audioAttributes);
            notificationManager.createNotificationChannel(notificationChannel);

        }

        // A coin flip picks one of two ids. Two of these notifications can show side by side, and
        // a third replaces whichever one shares its id.
        Random ran = new Random();
        if (ran.nextBoolean()) {
            notificationId = 260518;
        } else {
            notificationId = 270518;
        }


        // There are four cases. If the type is not 15 and imageLink is set, a big picture is
        // shown. If the type is 15 and dealImage is set, that image is the large icon with
        // expanded text. If the type is 15 and only bigText is set, expanded text is shown.
        // Anything else posts the plain notification. A null notificationType counts as not 15. In
        // the two image cases, nothing is posted until Glide reports success or failure.
        if (!"15".equalsIgnoreCase(notificationType) && imageLink != null && !TextUtils.isEmpty(imageLink)) {

            // submit starts the load asynchronously at 440 by 230. The listener posts from both
            // callbacks, so a failed load still shows the text-only notification.
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(imageLink)
                    .listener(new RequestListener() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                             notificationManager.notify(notificationId, notificationBuilder.build());
                             return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                            // asBitmap makes Glide deliver a Bitmap, which is what makes this cast
                            // hold.
                            Bitmap bitmap = (Bitmap) resource;
                            bigPictureStyle = new NotificationCompat.BigPictureStyle();

                            bigPictureStyle.bigPicture(bitmap);
                            // Passing null hides the large icon in the expanded view, so the
                            // picture is not repeated as a thumbnail.
                            bigPictureStyle.bigLargeIcon(null);

                            notificationBuilder.setStyle(bigPictureStyle);
                            notificationManager.notify(notificationId, notificationBuilder.build());
                            // Returning false lets Glide go on delivering the resource to its
                            // target as usual.
                            return false;

                        }
                    })
                    .submit(440, 230);


        }else if("15".equalsIgnoreCase(notificationType) && dealImage != null && !TextUtils.isEmpty(dealImage)){

            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(dealImage)
                    .listener(new RequestListener() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            notificationManager.notify(notificationId, notificationBuilder.build());
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                            Bitmap bitmap = (Bitmap) resource;

                            notificationBuilder.setLargeIcon(bitmap);

                            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                            // shortDescription and bigText are joined with a newline. A null field
                            // appears as the text null.
                            bigTextStyle.bigText(shortDescription+"\n"+bigText);

                            notificationBuilder.setStyle(bigTextStyle);

                            notificationManager.notify(notificationId, notificationBuilder.build());
                            return false;

                        }
                    })
                    .submit(256, 256);

        }else if ("15".equalsIgnoreCase(notificationType) && bigText != null && !TextUtils.isEmpty(bigText)){
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(shortDescription+"\n"+bigText);

            notificationBuilder.setStyle(bigTextStyle);

            // This branch posts at once, since no image has to load first.
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
        else {
            // Reached when no image and no expanded text applies, including a null
            // notificationType with no imageLink.
            notificationManager.notify(notificationId, notificationBuilder.build());
        }

        /** Sending Notification Received Event */

        String notificationId = notificationType;
        // The analytics event reuses the latest message fields. The local notificationId declared
        // just above holds the notification type, not the numeric id posted earlier.
        String notificationFor = title;
        String notificationShortDescription = shortDescription;
        String notificationImageLink = imageLink;
        try {
            // bundleOf builds the event parameters. A failure anywhere in this block is only
            // printed, so the notification already posted is unaffected.
            Bundle bundle = BundleKt.bundleOf(
                    new Pair<>("NotificationType", notificationId),
                    new Pair<>("Title", notificationFor),
                    new Pair<>("Body", notificationShortDescription),
                    new Pair<>("ImageUrl", notificationImageLink),
                    new Pair<>("DeviceId", AnalyticsTracker.deviceId),
                    new Pair<>("CustomerId", AnalyticsTracker.userId)
                    );
            FirebaseAnalytics firebaseAnalytics = AnalyticsTracker.firebaseAnalytics;
            // The event is logged only when AnalyticsTracker holds an instance. The debug log line
            // is written either way.
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("PushReceived", bundle);
            }
            Timber.tag("UserLoggerDebug").d("PushReceived " + bundle, new Object[0]);
        } catch (Exception e_3) {
            e_3.printStackTrace();
        }
    }


}
