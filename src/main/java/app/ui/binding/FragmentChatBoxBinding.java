/*
 * Binds the chat input bar layout: inflate builds R.layout.fragment_chat_box, and bind fetches the
 * text field and send icon, failing with the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrirex.app.android.R;

public final class FragmentChatBoxBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout inputBar;

    public final EditText message;

    public final ImageView send;

    /**
     * inputBar is not looked up separately; it is the same ConstraintLayout object as root, so
     * both fields refer to one view.
     */
    public FragmentChatBoxBinding(ConstraintLayout root, EditText messageET, ImageView sendBtn) {
        this.root = root;
        this.inputBar = root;
        this.message = messageET;
        this.send = sendBtn;
    }

    public static FragmentChatBoxBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chat_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks messageET before sendBtn, so when both are missing the error names messageET. root
     * must be a ConstraintLayout or the final cast throws ClassCastException.
     */
    public static FragmentChatBoxBinding bind(View root) {
        int id;
        missingId: {
            id = R.id.messageET;
            EditText messageET = root.findViewById(id);
            if (messageET == null) {
                break missingId;
            }

            id = R.id.sendBtn;
            ImageView sendBtn = root.findViewById(id);
            if (sendBtn == null) {
                break missingId;
            }

            return new FragmentChatBoxBinding((ConstraintLayout) root, messageET, sendBtn);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
