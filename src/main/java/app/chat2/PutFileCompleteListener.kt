/*
 * Finishes an image message after its file upload. It always restores the upload controls. On
 * success it asks storage for the download URL, builds the chat message and two chat-history
 * records, and hands all three to fragment.saveChatMessage. The Ref.ObjectRef holders are filled
 * here, so anyone holding the same refs sees the built objects.
 */
package app.chat2

import timber.log.Timber
import android.net.Uri
import android.view.View
import app.chat.model2.ChatMessage
import app.chat.model2.CustomerChatHistory
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import kotlin.jvm.internal.Ref

/**
 * All values are captured at construction. messageKey and timestamp are shared by the message and
 * both history records, so all three point to the same entry.
 */
class PutFileCompleteListener<TResult>(
    private val fragment: ChatFragment,
    private val imageRef: StorageReference,
    private val chatModelRef: Ref.ObjectRef<ChatMessage?>,
    private val messageKey: String,
    private val senderId: String,
    private val customerModelRef: Ref.ObjectRef<CustomerChatHistory?>,
    private val timestamp: Long,
    private val adminModelRef: Ref.ObjectRef<CustomerChatHistory?>
) : OnCompleteListener<UploadTask.TaskSnapshot> {
    override fun onComplete(task: Task<UploadTask.TaskSnapshot>) {
        // The controls are reset before the success check, so a failed upload also re-enables the
        // attach button that ImageUploadClickListener disabled.
        fragment.binding?.uploadProgressBar?.visibility = View.GONE
        fragment.binding?.attachButton?.isEnabled = true
        fragment.binding?.uploadLayout?.visibility = View.GONE
        if (task.isSuccessful) {
            // The URL comes from a second request whose success listener runs on the main thread.
            // If that request fails, nothing is saved or logged.
            imageRef.downloadUrl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, object : OnSuccessListener<Uri?> {
                override fun onSuccess(uri: Uri?) {
                    // The message carries the download URL string, or "null" if uri is null,
                    // because Kotlin's toString on a null value gives that text.
                    chatModelRef.element = ChatMessage(
                        fragment.customerProId,
                        fragment.userName,
                        fragment.userEmail,
                        "image",
                        messageKey,
                        uri.toString(),
                        "img-found",
                        "",
                        senderId
                    )

                    // The two history records mirror each other. This one names the merchant
                    // through merchantName and currentMerchantId, and the next names the user
                    // through userName and customerProId. Their other fields are identical.
                    customerModelRef.element = CustomerChatHistory(
                        fragment.merchantName,
                        "image",
                        "notDone",
                        messageKey,
                        fragment.currentMerchantId,
                        "",
                        timestamp,
                        senderId,
                        "0",
                        0
                    )

                    adminModelRef.element = CustomerChatHistory(
                        fragment.userName,
                        "image",
                        "notDone",
                        messageKey,
                        fragment.customerProId,
                        "",
                        timestamp,
                        senderId,
                        "0",
                        0
                    )
                    // The !! assertions hold because all three refs were assigned just above.
                    fragment.saveChatMessage(
                        chatModelRef.element!!,
                        customerModelRef.element!!,
                        adminModelRef.element!!,
                        senderId
                    )
                    Timber.d("chatDebug putFile ${uri.toString()}")
                }
            })
        } else {
            // On failure only the exception is logged, and no message is saved.
            Timber.d("chatDebug putFile error ${task.exception}")
        }
    }
}
