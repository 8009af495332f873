/*
 * Handles a Firebase Realtime Database read of the list fragment's rules. Each child value is read
 * as a String and appended to fragment.rulesItems. A PointInfoAdapter over that list is then set
 * on rulesList, and the progress bar is hidden. A cancelled read only hides the progress bar.
 */
package app.sylaro;

import android.view.View;

import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment;

import app.order.status.adapter.PointInfoAdapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class LorreTecListDataCallback implements ValueEventListener {

    public final LorreTec_List_Fragment fragment;

    public LorreTecListDataCallback(LorreTec_List_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        fragment.rulesProgress.setVisibility(View.GONE);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // When the snapshot does not exist, nothing changes and the progress bar stays visible.
        if (snapshot.exists()){
            for (DataSnapshot child : snapshot.getChildren()) {
                // Appends to whatever rulesItems already holds, so a repeated delivery adds the
                // values again.
                fragment.rulesItems.add(child.getValue(String.class));
            }
            PointInfoAdapter pointInfoAdapter = new PointInfoAdapter(fragment.context, fragment.rulesItems);
            fragment.rulesList.setAdapter(pointInfoAdapter);
            fragment.rulesProgress.setVisibility(View.GONE);
        }
    }
}
