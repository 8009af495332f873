/*
 * Inflates the chat box layout, checks that its three required child views exist, and wraps them
 * in a binding with final fields. The labeled block tries each lookup in turn. The first lookup
 * that finds nothing breaks out with its ID still in id, and that ID becomes the resource name in
 * the error.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrirex.app.android.R;

public final class ChatBoxBinding {

    public final ConstraintLayout root;

    public final EditText message;

    public final ConstraintLayout productFoot;

    public final ImageView send;

    public ChatBoxBinding(ConstraintLayout root, EditText messageET, ConstraintLayout productFoot,
            ImageView sendBtn, View view) {
        this.root = root;
        this.message = messageET;
        this.productFoot = productFoot;
        this.send = sendBtn;
    }

    public static ChatBoxBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the root is added below only when requested. parent must
        // be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_chat_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.messageET;
            EditText messageET = root.findViewById(id);
            if (messageET == null) {
                break missingId;
            }

            // The root itself serves both as productFoot and as the binding's root. The cast
            // throws if the layout's root is not a ConstraintLayout.
            ConstraintLayout productFoot = (ConstraintLayout) root;

            id = R.id.sendBtn;
            ImageView sendBtn = root.findViewById(id);
            if (sendBtn == null) {
                break missingId;
            }

            id = R.id.view;
            View view = root.findViewById(id);
            if (view == null) {
                break missingId;
            }

            return new ChatBoxBinding(productFoot, messageET, productFoot,
                    sendBtn, view);
        }
        // id holds the last ID assigned, which is the one whose lookup returned null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
