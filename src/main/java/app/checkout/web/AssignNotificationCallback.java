/*
 * Handles the server's reply to the notification-assignment request. It only acts when the call
 * succeeded and the owner fragment is still added. In that case it parses the point amount given
 * at construction and, if it is non-zero, posts a local notification that reopens LoadingActivity
 * when tapped. On API 26 and above it first registers the order channel, using the same string
 * resource as the builder's channel id. A successful, attached reply always ends by installing a
 * fresh back listener on the owner's web view through CustomWebViewFragment.attachBackListener.
 * Failures do nothing.
 */
package app.checkout.web;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.belrirex.app.android.R;
import com.belrirex.app.android.activities.LoadingActivity;

import app.analytics.PriceFormatter;
import androidx.core.app.NotificationCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignNotificationCallback implements Callback<Boolean> {

    /**
     * Supplies the context, string resources, attachment state and web view used below.
     */
    public final CustomWebViewFragment owner;
    /**
     * Raw text of the point amount; addCartAndSubmit passes its message id here, and it is parsed
     * as an int in onResponse.
     */
    public final String pointValue;

    public AssignNotificationCallback(CustomWebViewFragment owner, String pointValue) {
        this.owner = owner;
        this.pointValue = pointValue;
    }

    @Override
    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
        int sub_payment_type = 0;
        // Parsing runs before the success check, and a non-numeric value such as "abc" leaves 0,
        // which suppresses the notification but not the back listener.
        try {
            sub_payment_type = Integer.parseInt(pointValue);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }

        // Returning here also skips attachBackListener, so an unsuccessful reply leaves the web
        // view's current back listener in place.
        if (!response.isSuccessful() || !owner.isAdded()) return;
        String bodyMessage = "AssignNotificationToCustomer onResponse Body "
                + String.valueOf(response.body());

        if (sub_payment_type != 0 && owner.context != null && owner.isAdded()) {
            Context context = owner.context;
            CustomWebViewFragment fragment = owner;
            PendingIntent pendingIntent;

            Intent intent = new Intent(context, LoadingActivity.class);
            intent.putExtra("pointPendingIntent", 9999);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // FLAG_CANCEL_CURRENT cancels any existing pending intent with request code 0 for this
            // intent, so an older notification's tap target stops working once a new one is built.
            pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);

            // A fixed id means each new notification replaces the previous one from this callback
            // rather than stacking beside it.
            final int notificationId = 9865;
            final int iconId = R.drawable.ic_notification;
            final String title = "\u0985\u09ad\u09bf\u09a8\u09a8\u09cd\u09a6\u09a8 !";

            final int sdkVersion = Build.VERSION.SDK_INT;
            Uri soundUri = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // The parsed amount, formatted by PriceFormatter, is placed between two fixed phrases;
            // for example, a value of "150" is formatted from the int 150.
            String contentText = "\u0986\u09aa\u09a8\u09bf \u099c\u09bf\u09a4\u09c7\u099b\u09c7\u09a8 "
                    + PriceFormatter.format(sub_payment_type)
                    + " \u09ac\u09be\u099c\u09be\u09b0\u0998\u09b0 \u09aa\u09af\u09bc\u09c7\u09a8\u09cd\u099f";

            // This channel id must match the channel created below on API 26 and above, or the
            // notification would target an unregistered channel there.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                    fragment.getString(R.string.notification_channel_id_order));
            builder.setSmallIcon(iconId);
            builder.setContentTitle(title);
            builder.setContentText(contentText);
            builder.setAutoCancel(true);
            builder.setSound(soundUri);
            builder.setColor(Color.RED);
            builder.setContentIntent(pendingIntent);
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

            if (fragment.getActivity() != null) {
                NotificationManager notificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);

                if (notificationManager != null) {

                    // Creating a channel whose id already exists does not duplicate it, so
                    // repeating this on every reply is harmless.
                    if (sdkVersion >= Build.VERSION_CODES.O) {
                        String name = fragment.getString(R.string.notification_channel_name_order_point);
                        String description = fragment.getString(R.string.notification_channel_description);

                        String channelId = fragment.getString(R.string.notification_channel_id_order);
                        NotificationChannel mChannel = new NotificationChannel(
                                channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
                        mChannel.setDescription(description);
                        notificationManager.createNotificationChannel(mChannel);
                    }

                    notificationManager.notify(notificationId, builder.build());
                }
            }
        }
        // Reached whenever the reply succeeded and the fragment was added, even when the amount
        // was 0 and nothing was posted.
        CustomWebViewFragment.attachBackListener(owner);
    }

    @Override
    public void onFailure(Call<Boolean> call, Throwable t) {
    }
}
