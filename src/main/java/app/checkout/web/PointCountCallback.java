/*
 * Firebase listener that stores point values from a snapshot in the fragment's preferences and
 * then asks the fragment to check daily points for pendingKey. If the snapshot is empty or
 * "pointCountOfToday" is already stored, it skips storing and calls checkDailyPoints once.
 * Otherwise each child record overwrites the same three keys and triggers its own checkDailyPoints
 * call, so the last child's values remain. Cancellation is ignored.
 */
package app.checkout.web;

import app.belrirex.ui.listeners.PointRecord;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;

public class PointCountCallback implements ValueEventListener {

    public final HomeMainFragment fragment;
    public final String pendingKey;

    public PointCountCallback(HomeMainFragment fragment, String pendingKey) {
        this.fragment = fragment;
        this.pendingKey = pendingKey;
    }

    @Override
    public void onCancelled(DatabaseError error) {}

    @Override
    public void onDataChange(DataSnapshot result) {
        if (result.exists() && !fragment.prefs.contains("pointCountOfToday")) {
            Iterator<DataSnapshot> iterator = result.getChildren().iterator();
            while (iterator.hasNext()) {

                PointRecord record = iterator.next().getValue(PointRecord.class);

                // The amount, label and count are written under fixed keys, so every child
                // overwrites the previous child's values.
                fragment.savePointInt("pointCountOfToday", record.amount);
                fragment.savePointString("sevenDaysDateOfPoint", record.label);
                fragment.savePointInt("pointCountForSevenDays", record.count);

                fragment.checkDailyPoints(pendingKey);

            }

        } else {
            fragment.checkDailyPoints(pendingKey);
        }
    }
}
