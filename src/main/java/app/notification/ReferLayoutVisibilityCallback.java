package app.notification;

import android.view.View;

import com.belrirex.app.android.notification.NotificationFragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Shows referLayout only when the "alertDialoque" child equals 1.
 */
public class ReferLayoutVisibilityCallback implements ValueEventListener {

    public final NotificationFragment fragment;

    public ReferLayoutVisibilityCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Cancellation leaves the layout's visibility unchanged.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // When the snapshot does not exist, visibility is left as it was.
        if(dataSnapshot.exists()){

            Integer isReferNotification = dataSnapshot.child("alertDialoque").getValue(Integer.class);

            // A missing value or any value other than 1 hides the layout.
            if (isReferNotification != null && isReferNotification == 1){
                fragment.referLayout.setVisibility(View.VISIBLE);
            }else {
                fragment.referLayout.setVisibility(View.GONE);
            }
        }

    }
}
