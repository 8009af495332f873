/*
 * Fills the fragment's rules list from a Firebase snapshot. Each child is read as a String and
 * appended, then a new PointInfoAdapter is set on the list view and the progress view is hidden. A
 * snapshot that does not exist leaves the progress view showing, and cancellation is ignored.
 */
package app.belrirex.ui.listeners;

import android.util.Log;
import android.view.View;

import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment;

import app.order.status.adapter.PointInfoAdapter;

public class PointDataCallback implements com.google.firebase.database.ValueEventListener {

    public final BelriRexPointConversionFragment fragment;

    public PointDataCallback(BelriRexPointConversionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot databaseError) {

        if (databaseError.exists()) {

            // rulesList is never cleared here, so each later data change appends all children
            // again and rebuilds the adapter.
            for (com.google.firebase.database.DataSnapshot child : databaseError.getChildren()) {

                String pointValue = child.getValue(String.class);
                fragment.rulesList.add(pointValue);
                Log.e("getPointData", fragment.rulesList.toString());
            }

            PointInfoAdapter infoAdapter = new PointInfoAdapter(fragment.context, fragment.rulesList);
            fragment.rulesListView.setAdapter(infoAdapter);
            fragment.rulesProgress.setVisibility(View.GONE);

        }

    }

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError balanceStartEvent) {

    }


}
