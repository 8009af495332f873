/*
 * Shows a dialog for editing the user's name, prefilled from the fragment's userName. On save, it
 * writes the edited text back to the fragment, sets pendingNameUpdate, and calls the fragment's
 * static submitProfileUpdate with mode 1. Cancel only closes the dialog.
 */
package app.belrirex.ui.listeners;

import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belrirex.app.android.R;
import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

public class ProfileNameEditClickListener implements View.OnClickListener {

    public final UserProfileInformationFragment fragment;

    public ProfileNameEditClickListener(UserProfileInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        LayoutInflater li = LayoutInflater.from(fragment.getActivity());
        // The layout is inflated with no parent because the dialog builder attaches it as the
        // dialog's view.
        View promptsView = li.inflate(R.layout.edit_profile_box_layout, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setView(promptsView);

        final TextView text = (TextView) promptsView.findViewById(R.id.textView1);
        text.setText("নাম");
        final EditText editText = (EditText) promptsView.findViewById(R.id.editTextDialogUserInput);
        // Person-name input variation for a single-line text field.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        editText.setText(fragment.userName);


        // Not cancelable, so Back cannot close it and only the two buttons end the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton("সেভ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The text is stored before the submit call, which receives the fragment and can
                // read the new userName from it.
                fragment.userName = editText.getText().toString();

                fragment.pendingNameUpdate = 1;
                UserProfileInformationFragment.submitProfileUpdate(fragment, 1);


            }
        });
        builder.setNegativeButton("বাতিল",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling leaves fragment.userName and pendingNameUpdate as they were.
                        dialog.cancel();
                    }
                });

        AlertDialog create = builder.create();
        create.show();


    }
}
