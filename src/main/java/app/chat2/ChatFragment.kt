/*
 * Runs a one-to-one chat between the signed-in customer and one merchant over Firebase Realtime
 * Database. onCreate reads the customer's identity from the "chatData" preferences and the
 * merchant, room, deal and classified values from the arguments. onViewCreated wires the input and
 * media controls, then opens the room node roomName/customerId_merchantId. It loads the newest
 * pageSize messages once, keeps a live listener on the newest message, and looks up the merchant's
 * entry under FirebaseInstantID. Sending writes the message and one last-chat entry for each
 * party. Image messages go to Firebase Storage first and continue in PutFileCompleteListener.
 * onDestroyView detaches the live listener and drops the binding.
 */
package app.chat2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.adapter.ChatMessageAdapter
import app.chat.model2.ChatMessage
import app.chat.model2.CustomerChatHistory
import app.ui.binding.FragmentChatBinding
import com.belrirex.app.android.R
import com.belrirex.app.android.home.MainApplication
import com.bumptech.glide.Glide
import com.esafirm.imagepicker.features.ImagePicker
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

class ChatFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that may run outside that window
     * reads it through safe calls.
     */
    var binding: FragmentChatBinding? = null
    lateinit var dataAdapter: ChatMessageAdapter
    lateinit var customerChatRef: DatabaseReference
    private lateinit var chatRootRef: DatabaseReference
    /**
     * Kept so onDestroyView can detach the live listener. It stays null when no database instance
     * was available.
     */
    private var chatListener: ValueEventListener? = null

    /**
     * While true, pressing send with an empty input sends a like (type 1). showMediaButtons always
     * sets it back to true.
     */
    var likeMode = true
    var hasPendingSend = false
    /**
     * Number of newest messages, ordered by key, fetched on the first load.
     */
    val pageSize = 20
    val visibleThreshold = 5
    var pushToken = ""
    /**
     * Local file path of the picked image. onActivityResult sets it, and sendMessage(2) consumes
     * it and then clears it.
     */
    var imagePath: String? = null
    var recordMillisLeft = 4000L
    var recordStep = 0

    /**
     * Built from the integer preference "id", so a stored 57 becomes "57" and a missing value
     * becomes "0". It names the room and marks the customer's own messages in the adapter.
     */
    var customerProId = ""
    var userName = ""
    var userEmail = ""
    var userImgUrl = ""
    var merchantName = ""
    var currentMerchantId = ""
    var merchantImgUrl = ""
    /**
     * Default room node, replaced only when the "roomName" argument is present.
     */
    var roomName = "customerOTOmsg"
    var dealId = "0"
    var classified = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to an empty Bundle, so every read below yields its default
        // instead of failing.
        val args = arguments ?: Bundle()
        val prefs = requireContext().getSharedPreferences("chatData", Context.MODE_PRIVATE)
        customerProId = "" + prefs.getInt("id", 0)
        userName = prefs.getString("name", "") ?: ""
        userEmail = prefs.getString("email", "") ?: ""
        userImgUrl = prefs.getString("imgUrl", "") ?: ""
        currentMerchantId = args.getString("merchantProId") ?: ""
        merchantName = args.getString("merchantName") ?: ""
        merchantImgUrl = args.getString("merchantImgUrl") ?: ""
        roomName = args.getString("roomName") ?: roomName
        dealId = args.getString("dealID") ?: "0"
        classified = args.getInt("classified", 0)
        // Created here, before onViewCreated attaches it, so the adapter already exists when the
        // list is set up.
        dataAdapter = ChatMessageAdapter(customerProId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.merchantNameText.text = merchantName
        // stackFromEnd anchors the list to the bottom, so the newest messages are visible first.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.recyclerView.adapter = dataAdapter
        binding.recyclerView.addOnScrollListener(PaginationScrollListener(this))
        binding.messageInput.addTextChangedListener(ChatTextWatcher(this))
        binding.messageInput.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.messageInput.setOnEditorActionListener(SendEditorActionListener(this))
        binding.sendButton.setOnClickListener(SendClickListener(this))
        binding.imageButton.setOnClickListener(SingleImagePickerClickListener(this))
        binding.cameraButton.setOnClickListener(ImagePickerClickListener(this))
        binding.attachButton.setOnClickListener(ImageUploadClickListener(this))
        // Starts in like mode, with the image and voice controls shown.
        showMediaButtons()

        // Without a database the method stops here and customerChatRef stays uninitialized.
        // sendMessage checks for that before writing.
        val database = MainApplication.firebaseDatabase ?: return
        chatRootRef = database.getReference(getString(R.string.firebase_chat_db_name))
        // For customer 57 and merchant "34" in the default room, the path is customerOTOmsg/57_34.
        customerChatRef = chatRootRef.child(roomName).child(customerProId + "_" + currentMerchantId)
        binding.progressBar.visibility = View.VISIBLE
        // A one-shot read of the latest pageSize messages. The progress bar is shown just before
        // it starts.
        customerChatRef.orderByKey().limitToLast(pageSize).addListenerForSingleValueEvent(FetchChatDataCallback(this))
        // A persistent listener limited to the last key, so it fires on attach and again whenever
        // the newest message changes. The returned listener is stored for removal.
        chatListener = customerChatRef.orderByKey().limitToLast(1).addValueEventListener(ChatValueListener2(this))
        // Reads the merchant's node under FirebaseInstantID/merchantInsID once;
        // CustomerInsIdCallback receives the result.
        chatRootRef.child("FirebaseInstantID").child("merchantInsID").child(currentMerchantId)
            .addListenerForSingleValueEvent(CustomerInsIdCallback(this))
    }

    fun showMediaButtons() {
        binding?.imageButton?.visibility = View.VISIBLE
        binding?.voiceLayout?.visibility = View.VISIBLE
        binding?.sendButton?.setImageResource(R.drawable.ic_thumb_up)
        likeMode = true
    }

    /**
     * Decides what the send button does. Trimmed text is sent as type 0 and the input is cleared.
     * An empty input sends a like only in like mode. The media controls are restored either way.
     */
    fun resetSendButton() {
        val text = binding?.messageInput?.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) {
            if (likeMode) sendMessage(1)
        } else {
            sendMessage(0)
            binding?.messageInput?.setText("")
        }
        showMediaButtons()
    }

    /**
     * type 0 sends the input text, 1 sends a like and 2 uploads the picked image. Each call gets a
     * fresh key.
     */
    fun sendMessage(type: Int) {
        if (!::customerChatRef.isInitialized) return
        // push().key creates a unique, time-ordered child key on the client. It becomes the
        // message id and, for images, the file name. A null key aborts the send.
        val messageKey = customerChatRef.push().key ?: return
        val timestamp = System.currentTimeMillis()
        // Formatted as day, abbreviated month, year and 12-hour time with an AM/PM marker, using
        // the device locale.
        val time = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault()).format(Date(timestamp))
        if (type == 2) {
            // An image send with no picked path does nothing.
            val path = imagePath ?: return
            val imageRef = FirebaseStorage.getInstance().reference.child("imgOfMsg").child("$messageKey.jpg")
            imageRef.putFile(Uri.fromFile(File(path))).addOnCompleteListener(
                PutFileCompleteListener<Any>(
                    this, imageRef, Ref.ObjectRef(), time, messageKey, Ref.ObjectRef(), timestamp, Ref.ObjectRef()
                )
            )
            // Cleared once the upload has started, so a later image send needs a new pick.
            imagePath = null
            return
        }
        // A like is stored as the text "like", marked by the kind "like-found". Text messages use
        // "msg-found".
        val text = if (type == 1) "like" else binding?.messageInput?.text?.toString()?.trim().orEmpty()
        val kind = if (type == 1) "like-found" else "msg-found"
        val chat = ChatMessage(customerProId, userName, userEmail, text, time, "", kind, userImgUrl, messageKey)
        // The customer's history entry carries the merchant's name and image, and the entry below
        // carries the customer's. Each side sees the other party, both starting as "notDone".
        val customerHistory = CustomerChatHistory(merchantName, text, "notDone", time, currentMerchantId, merchantImgUrl, timestamp, messageKey, dealId, classified)
        val adminHistory = CustomerChatHistory(userName, text, "notDone", time, customerProId, userImgUrl, timestamp, messageKey, dealId, classified)
        saveChatMessage(chat, customerHistory, adminHistory, messageKey)
    }

    /**
     * Issues three separate setValue calls: the message under its key in the room, then the
     * last-chat entry under each party's history list. senderId receives the message key from
     * sendMessage.
     */
    fun saveChatMessage(chat: ChatMessage, customerHistory: CustomerChatHistory, adminHistory: CustomerChatHistory, senderId: String) {
        customerChatRef.child(senderId).setValue(chat)
        chatRootRef.child("myMerchantHistoryListWithLastChat").child(customerProId).child(currentMerchantId).setValue(customerHistory)
        chatRootRef.child("myCustomerHistoryListWithLastChat").child(currentMerchantId).child(customerProId).setValue(adminHistory)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 553 with RESULT_OK is handled; other results fall through to the
        // default handling.
        if (requestCode == 553 && resultCode == Activity.RESULT_OK) {
            // A result without an image leaves the current state unchanged.
            val image = ImagePicker.getFirstImageOrNull(data) ?: return
            imagePath = image.path
            binding?.uploadLayout?.visibility = View.VISIBLE
            binding?.uploadPreview?.let { Glide.with(it).load(File(image.path)).into(it) }
        }
    }

    override fun onDestroyView() {
        // chatListener is non-null only after customerChatRef was assigned, so the removal never
        // touches an uninitialized reference.
        chatListener?.let { customerChatRef.removeEventListener(it) }
        binding = null
        super.onDestroyView()
    }

    companion object {
        val TAG: String = ChatFragment::class.java.name

        fun sendMessage(host: ChatFragment, type: Int) = host.sendMessage(type)

        /**
         * Copies the extras into a new Bundle, so later changes to the caller's bundle do not
         * reach the fragment. Null extras give an empty argument bundle.
         */
        fun newInstance(extras: Bundle?): ChatFragment = ChatFragment().apply { arguments = Bundle(extras ?: Bundle()) }
    }
}
