/*
 * Handles a tap on one row of SingleChoiceAdapter: it makes that row the single selection, redraws
 * the list, checks the tapped radio button at once, and saves the chosen text and index in the
 * default shared preferences under "gender" and "genderposition".
 */
package app.order.status.adapter;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

public class GenderClickListener implements View.OnClickListener {

    public final SingleChoiceAdapter adapter;
    public final int position;
    public final SingleChoiceAdapter.ChoiceViewHolder holder;

    public GenderClickListener(SingleChoiceAdapter adapter, int position, SingleChoiceAdapter.ChoiceViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }


    @Override
    public void onClick(View view) {

        adapter.selectItem(position);
        adapter.notifyDataSetChanged();
        holder.radioButton.setChecked(true);
        SharedPreferences.Editor storeUserData = PreferenceManager.getDefaultSharedPreferences(adapter.context).edit();
        // Reads the values that selectItem set above, so that call must stay first.
        storeUserData.putString("gender", adapter.selectedValue);
        storeUserData.putInt("genderposition", adapter.selectedPosition);
        storeUserData.apply();
    }

}
