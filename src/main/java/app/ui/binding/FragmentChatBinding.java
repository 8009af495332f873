/*
 * Holds typed references to the chat screen's LinearLayout root and twelve child views, so callers
 * reach them through fields instead of repeated lookups. inflate builds the tree from
 * R.layout.fragment_chat, attaches it to a parent if asked, then hands it to bind. bind looks up
 * each child by ID in a fixed order. It either returns a fully populated, immutable instance or
 * throws naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belrirex.app.android.R;

public final class FragmentChatBinding {

    /**
     * The inflated top-level view itself, the same object passed to bind, cast to LinearLayout
     * there.
     */
    public final LinearLayout root;

    public final TextView merchantNameText;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final LinearLayout uploadLayout;

    public final ImageView uploadPreview;

    public final ProgressBar uploadProgressBar;

    public final ImageView attachButton;

    public final ImageView imageButton;

    public final ImageView cameraButton;

    public final LinearLayout voiceLayout;

    public final EditText messageInput;

    public final ImageView sendButton;

    /**
     * Stores the references as given with no checks. The non-null guarantee comes only from bind,
     * so a direct call can store nulls.
     */
    public FragmentChatBinding(LinearLayout root, TextView merchantNameText, ProgressBar progressBar, RecyclerView recyclerView, LinearLayout uploadLayout, ImageView uploadPreview, ProgressBar uploadProgressBar, ImageView attachButton, ImageView imageButton, ImageView cameraButton, LinearLayout voiceLayout, EditText messageInput, ImageView sendButton) {
        this.root = root;
        this.merchantNameText = merchantNameText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.uploadLayout = uploadLayout;
        this.uploadPreview = uploadPreview;
        this.uploadProgressBar = uploadProgressBar;
        this.attachButton = attachButton;
        this.imageButton = imageButton;
        this.cameraButton = cameraButton;
        this.voiceLayout = voiceLayout;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
    }

    /**
     * parent goes to the inflater with attachToRoot false, so the root gets layout parameters
     * generated from parent without being added to it. Adding happens here only when
     * attachToParent is true, and then parent must be non-null or addView throws
     * NullPointerException.
     */
    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches root and its descendants, root included. Each failed lookup breaks out
     * of the labeled block with id still holding that view's ID. For example, if merchantNameText
     * is found but progressBar is not, id is R.id.progressBar and nothing after it is looked up.
     */
    public static FragmentChatBinding bind(View root) {
        int id;
        missingId: {
            id = R.id.merchantNameText;
            TextView merchantNameText = root.findViewById(id);
            if (merchantNameText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = root.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = root.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.uploadLayout;
            LinearLayout uploadLayout = root.findViewById(id);
            if (uploadLayout == null) {
                break missingId;
            }

            id = R.id.uploadPreview;
            ImageView uploadPreview = root.findViewById(id);
            if (uploadPreview == null) {
                break missingId;
            }

            id = R.id.uploadProgressBar;
            ProgressBar uploadProgressBar = root.findViewById(id);
            if (uploadProgressBar == null) {
                break missingId;
            }

            id = R.id.attachButton;
            ImageView attachButton = root.findViewById(id);
            if (attachButton == null) {
                break missingId;
            }

            id = R.id.imageButton;
            ImageView imageButton = root.findViewById(id);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.cameraButton;
            ImageView cameraButton = root.findViewById(id);
            if (cameraButton == null) {
                break missingId;
            }

            id = R.id.voiceLayout;
            LinearLayout voiceLayout = root.findViewById(id);
            if (voiceLayout == null) {
                break missingId;
            }

            id = R.id.messageInput;
            EditText messageInput = root.findViewById(id);
            if (messageInput == null) {
                break missingId;
            }

            id = R.id.sendButton;
            ImageView sendButton = root.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }

            // All twelve lookups succeeded; the cast still throws ClassCastException if the tree's
            // root is not a LinearLayout.
            return new FragmentChatBinding((LinearLayout) root, merchantNameText, progressBar, recyclerView, uploadLayout, uploadPreview, uploadProgressBar, attachButton, imageButton, cameraButton, voiceLayout, messageInput, sendButton);
        }
        // Reached only through break. getResourceName turns the numeric ID into its full
        // package:type/entry name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
