/*
 * Handles the positive button of the notification delete dialog. It sends a delete request for one
 * notification id, then removes the row at the captured position from the owning fragment's list
 * and adapter, and shows a short toast.
 */
package app.notification;

import android.content.DialogInterface;
import android.widget.Toast;

import com.belrirex.app.android.notification.NotificationFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final NotificationFragment fragment;
    public final int notificationId;
    public final int position;

    public DeleteConfirmListener(NotificationFragment fragment, int notificationId, int position) {
        this.fragment = fragment;
        this.notificationId = notificationId;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The call is enqueued asynchronously and both callbacks are empty, so the list and
        // adapter are updated at once, whatever the server replies.
        fragment.notificationApi.deleteNotification(notificationId).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });

        // Removal and the adapter notification both use the position captured when the dialog was
        // built, not a fresh lookup.
        if (fragment.notificationList.size() > 0) {
            fragment.notificationList.remove(position);
        }

        fragment.adapter.notifyItemRemoved(position);

        Toast.makeText(fragment.getActivity(), "\u09a8\u09cb\u099f\u09bf\u09ab\u09bf\u0995\u09c7\u09b6\u09a8\u099f\u09bf \u09a1\u09bf\u09b2\u09bf\u099f \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
    }
}
