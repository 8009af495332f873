/*
 * Opens a dialog that lists the gender labels through a single-choice adapter. The adapter starts
 * from the index stored under "genderposition" in the default shared preferences. On save, the
 * chosen index is read back from that same key, the matching checkbox is ticked and a profile
 * update is submitted. The save handler reads the choice only from that preference, not from the
 * adapter.
 */
package app.belrirex.ui.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.order.status.adapter.SingleChoiceAdapter;

import com.belrirex.app.android.R;
import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

import java.util.Arrays;

public class GenderPickerClickListener implements View.OnClickListener {
    public final UserProfileInformationFragment fragment;

    public GenderPickerClickListener(UserProfileInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        // A null root is passed because the dialog builder attaches the view itself.
        View dialogView = inflater.inflate(R.layout.choose_dialog_district_layout, null);
        TextView title = dialogView.findViewById(R.id.titleactivity);
        title.setText("আমি একজন");
        if (fragment.genderValue.equals("")) {

        }
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());
        dialogBuilder.setView(dialogView);
        RecyclerView view1 = dialogView.findViewById(R.id.districtchoose);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(fragment.getActivity());
        view1.setHasFixedSize(true);
        view1.setLayoutManager(layoutManager1);
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
        // The stored position becomes the adapter's initial selection; -1 is the default when
        // nothing is stored.
        fragment.genderIndex = preferences.getInt("genderposition", -1);
        SingleChoiceAdapter adapter1 = new SingleChoiceAdapter(Arrays.asList(UserProfileInformationFragment.genderLabels), fragment.getActivity(), fragment.genderIndex);
        view1.setAdapter(adapter1);
        view1.setNestedScrollingEnabled(false);

        // The dialog cannot be cancelled by back press or an outside touch, so it closes only
        // through its buttons.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("সেভ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                fragment.genderIndex = preferences.getInt("genderposition", -1);
                // clear() removes every key in the default preferences file, not only
                // genderposition, so the next opening starts again from -1.
                preferences.edit().clear().apply();

                // Index 0 maps to Male and 1 to Female. Any other non-negative index leaves gender
                // and both checkboxes unchanged but still submits the update.
                if (fragment.genderIndex != -1) {
                    if (fragment.genderIndex == 0) {

                        fragment.gender = "Male";
                        fragment.mMaleCheckBox.setChecked(true);
                        fragment.mFemaleCheckBox.setChecked(false);

                    } else if (fragment.genderIndex == 1) {
                        fragment.gender = "Female";
                        fragment.mMaleCheckBox.setChecked(false);
                        fragment.mFemaleCheckBox.setChecked(true);
                    }

                    UserProfileInformationFragment.submitProfileUpdate(fragment, 1);
                } else {
                    // With no choice stored, nothing is submitted and only a toast appears.
                    Toast.makeText(fragment.getActivity(), "একটি অপশন সিলেক্ট করুন", Toast.LENGTH_LONG).show();
                }


            }
        });
        dialogBuilder.setNegativeButton("বাতিল", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        dialogBuilder.create().show();
    }
}
