/*
 * Fills the own-group fragment's rules from a Firebase read. Each child is read as a String,
 * stored in fragment.emptyText and appended to fragment.rulesList. A PointInfoAdapter over
 * rulesList is then set on rulesListView, and the progress bar is hidden. A cancelled read only
 * hides the progress bar.
 */
package app.sylaro;

import android.util.Log;
import android.view.View;

import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_Own_Fragment;

import app.order.status.adapter.PointInfoAdapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class LorreTecOwnDataCallback implements ValueEventListener {

    public final LorreTec_Own_Fragment fragment;

    public LorreTecOwnDataCallback(LorreTec_Own_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        fragment.rulesProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // When the snapshot does not exist, the progress bar stays visible.
        if (snapshot.exists()){
            for (DataSnapshot child : snapshot.getChildren()) {
                // After the loop, emptyText holds the last child's value.
                fragment.emptyText = child.getValue(String.class);
                fragment.rulesList.add(fragment.emptyText);
                // Logs the whole list gathered so far after each child.
                Log.e("getPointData", fragment.rulesList.toString());
            }
            PointInfoAdapter pointInfoAdapter = new PointInfoAdapter(fragment.context, fragment.rulesList);
            fragment.rulesListView.setAdapter(pointInfoAdapter);
            fragment.rulesProgressBar.setVisibility(View.GONE);
        }
    }

}
