/*
 * Inflates the chat row for another user's message and binds its profile image, initial, text,
 * image, reaction and audio views. bind looks each child up in a fixed order and stops at the
 * first one it cannot find, so a layout lacking any of the six never yields a half-filled binding.
 * inflate always ends in bind, so both entry points share this check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.belrirex.app.android.R;

public final class ItemViewChatOtherMsgBinding {

    public final LinearLayout root;

    public final ImageView profileImage;

    public final TextView nameInitial;

    public final TextView message;

    public final ImageView imageMessage;

    public final ImageView imageReaction;

    public final LinearLayout audioLayout;

    public ItemViewChatOtherMsgBinding(LinearLayout root, ImageView profileImage, TextView nameInitial, TextView message, ImageView imageMessage, ImageView imageReaction, LinearLayout audioLayout) {
        this.root = root;
        this.profileImage = profileImage;
        this.nameInitial = nameInitial;
        this.message = message;
        this.imageMessage = imageMessage;
        this.imageReaction = imageReaction;
        this.audioLayout = audioLayout;
    }

    public static ItemViewChatOtherMsgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params; the manual addView below is the
        // sole attach step.
        View root = inflater.inflate(R.layout.item_view_chat_other_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemViewChatOtherMsgBinding bind(View root) {
        int id;
        // Each failed lookup jumps out of this block to the error path, with id still holding the
        // value set just before the jump. For example, if profileImage is found but nameInitial is
        // not, id is R.id.nameInitial, the message names that id, and message through audioLayout
        // are never searched.
        missingId: {
            id = R.id.profileImage;
            ImageView profileImage = root.findViewById(id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.nameInitial;
            TextView nameInitial = root.findViewById(id);
            if (nameInitial == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = root.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.imageMessage;
            ImageView imageMessage = root.findViewById(id);
            if (imageMessage == null) {
                break missingId;
            }

            id = R.id.imageReaction;
            ImageView imageReaction = root.findViewById(id);
            if (imageReaction == null) {
                break missingId;
            }

            id = R.id.audioLayout;
            LinearLayout audioLayout = root.findViewById(id);
            if (audioLayout == null) {
                break missingId;
            }

            // Casting the root means a layout whose top view is not a LinearLayout throws
            // ClassCastException, not the missing-view error.
            return new ItemViewChatOtherMsgBinding((LinearLayout) root, profileImage, nameInitial, message, imageMessage, imageReaction, audioLayout);
        }
        // getResourceName gives the id's full package:type/entry name, which makes the thrown
        // message identify the exact view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
