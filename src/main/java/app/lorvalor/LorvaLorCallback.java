/*
 * Reconciles today's spin usage from a Firebase snapshot into the fragment's spin preferences,
 * then refreshes the fragment's spin-limit display. onDataChange compares the date in the stored
 * spin timestamp with today's date parts. On a match it derives the used count from
 * RetrofitSingleton.spinTotalCount; otherwise it records zero used. Both callbacks touch the
 * fragment's UI only while the fragment is attached.
 */
package app.lorvalor;

import android.content.SharedPreferences;

import com.belrirex.app.android.spin.fragment.NewSpinFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.data.RetrofitSingleton;
import app.remote.model.SpinCountDown;

public class LorvaLorCallback implements ValueEventListener {
    public final NewSpinFragment fragment;
    public final String androidId;

    public LorvaLorCallback(NewSpinFragment fragment, String androidId) {
        this.fragment = fragment;
        this.androidId = androidId;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        String[] today = fragment.spinLimitStore.getDateParts();
        int day = today.length > 2 ? Integer.parseInt(today[2]) : 0;
        int used = 0;
        DataSnapshot counter = snapshot.child("SpinTimeNCounter");
        if (counter.exists()) {
            SpinCountDown countDown = counter.getValue(SpinCountDown.class);
            if (countDown != null && countDown.getSpinTime() != null && countDown.getCount() != null) {
                // Replacing T splits the time off as a fourth part, so a timestamp shaped
                // yyyy-MM-ddThh:mm:ss yields year, month, day and time.
                String[] spinDate = countDown.getSpinTime().replace("T", "-").split("-");
                if (spinDate.length > 2 && today.length > 2
                        && spinDate[0].equals(today[0]) && spinDate[1].equals(today[1]) && spinDate[2].equals(today[2])) {
                    // Example: a total of 5 and a stored count of 3 gives 2 used. A count above
                    // the total gives a negative result, which is clamped to 0 when written below.
                    used = RetrofitSingleton.spinTotalCount - Integer.parseInt(countDown.getCount());
                }
            }
        }
        SharedPreferences.Editor editor = fragment.spinPrefs.edit();
        editor.putInt("lorvaLorDaily", day);
        editor.putInt("counter", Math.max(used, 0));
        editor.apply();
        if (fragment.isAdded()) {
            fragment.updateSpinLimitUi(fragment.spinLimitStore.getRemainingSpins());
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        if (fragment.isAdded()) {
            fragment.updateSpinLimitUi(fragment.spinLimitStore.getRemainingSpins());
        }
    }
}
