/*
 * Runs a single chat room screen backed by Firebase. onCreateView binds the input bar and list
 * views into fields, onActivityCreated wires the database, storage and a live query of the newest
 * 15 room entries into the shared messages list, and onStart attaches the button and text
 * listeners. Text, like, image and voice messages are each written as a ChatMessageModel under a
 * fresh push key, and images and audio are first uploaded to Storage so their download URL can be
 * stored. The input bar moves between an attachment state with like mode, a typing state with a
 * send icon, and a recording state, and the state methods decide by whether cameraButton is
 * visible. Permission results chain by request code so that a voice recording starts only after
 * each grant.
 */
package app.chat2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.MainApplication;

import app.chat.adapter.MessageRecyclerAdapter;
import app.chat.model2.ChatMessageModel;
import app.network.client.AudioRecorder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

//this is the public chat room Fragment
public class PublicChatFragment extends Fragment implements View.OnClickListener,View.OnTouchListener{

    /**
     * Flipped between 0 and 10 by a background thread 300 ms after each press on the emoji button;
     * while it is 0, any text change resets messageSequence to 0.
     */
    public int touchHoldState=0;

    //preparing for audio recording
    public int recordingState=0;
    /**
     * Path returned by AudioRecorder.startRecording, later handed to uploadAudioMessage when the
     * recording is stopped; stays null if recording failed to start.
     */
    public String voiceFilePath=null;

    //roomName predefined
    public String roomName="Public";
    /**
     * Rebuilt before every send from Calendar's current time; shared by the send paths and the
     * upload callbacks, so each overwrites it just before use.
     */
    public String timestamp;

    /**
     * Read from the "chatData" preferences under key "name" in onActivityCreated; may be null if
     * that key was never stored, and is passed as the sender into every ChatMessageModel and into
     * the adapter.
     */
    public String merchantName;


    //like mode on by default
    public boolean likeMode=true;

    /**
     * Parent of the voice button, captured on each voice click so startVoiceRecording can tint it
     * green and the stop branch can make it transparent again.
     */
    public View recordingRootView;

    //for recycler view
    public LinearLayoutManager layoutManager;

    /**
     * Backing list for messageAdapter; each database callback clears it and refills it from a
     * snapshot, so it always mirrors the latest query result rather than accumulating.
     */
    public ArrayList<ChatMessageModel> messages;
    /**
     * Static, so the adapter is shared by every instance of this fragment and is replaced each
     * time onActivityCreated runs.
     */
    public static MessageRecyclerAdapter messageAdapter;

    //for a countdown for auto hide buttons
    public  static long countdownDuration=5000;
    /**
     * Set to 1 by the timer's first tick and back to 0 on finish; startCountdown refuses to create
     * a new timer while it is 1, so at most one countdown runs at a time.
     */
    public static int countdownActive=0;
    /**
     * Kept so typing text can cancel a running countdown; null until startCountdown first creates
     * a timer, hence the null checks before cancel.
     */
    public CountDownTimer countdownTimer;



    /**
     * Switches the input bar into typing mode: hides the three attachment buttons, turns the like
     * button into a send icon and clears likeMode so a click sends text. The visibility check
     * makes repeated calls, such as one per keystroke, do nothing after the first.
     */
    public void hideAttachmentOptions(){
        //for hiding buttons when off
        if(cameraButton.getVisibility()==View.VISIBLE){
            cameraButton.setVisibility(View.GONE);
            galleryButton.setVisibility(View.GONE);
            voiceButton.setVisibility(View.GONE);
            likeButton.setBackgroundResource(R.drawable.plane);
            attachmentButton.setBackgroundResource(R.drawable.forward);
            attachmentButton.setVisibility(View.VISIBLE);
            likeMode=false;
        }
    }

    /**
     * Reverse of hideAttachmentOptions: shows camera, gallery and voice again, restores the like
     * icon and sets likeMode so the next click on the like button posts a like. Does nothing if
     * the camera button is already visible.
     */
    public void showAttachmentOptions(){
        if(cameraButton.getVisibility()==View.GONE){
            cameraButton.setVisibility(View.VISIBLE);
            galleryButton.setVisibility(View.VISIBLE);
            voiceButton.setVisibility(View.VISIBLE);
            likeButton.setBackgroundResource(R.drawable.like_send);
            attachmentButton.setBackgroundResource(R.drawable.ic_input_add);
            attachmentButton.setVisibility(View.GONE);
           likeMode=true;
        }
    }

    /**
     * Leaves recording mode after a recording stops: brings back the text field and the camera,
     * gallery and like buttons, restores the like and microphone icons, hides the recording label
     * and re-enables like mode.
     */
    public void restoreTextInputMode(){
        if(cameraButton.getVisibility()==View.GONE){
            cameraButton.setVisibility(View.VISIBLE);
            galleryButton.setVisibility(View.VISIBLE);
            likeButton.setVisibility(View.VISIBLE);
            messageInput.setVisibility(View.VISIBLE);
            likeButton.setBackgroundResource(R.drawable.like_send);
            voiceRecordingLabel.setVisibility(View.GONE);
            likeMode=true;
            voiceButton.setBackgroundResource(R.drawable.ic_btn_speak_now);
        }
    }



    /**
     * Continues the permission chains by request code: 10 is the camera request from onClick, 20
     * is the record audio request, whose grant moves on to the storage check, and 30 is the
     * storage request, whose grant starts recording. A denial or an empty result, as when the
     * dialog is dismissed, only shows the failure toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
            if(requestCode==10)openCamera();
            else if(requestCode==20){
                try {
                    // Second link of the voice chain; this call either asks for storage with code
                    // 30 or, if already granted, starts recording at once.
                    checkPermissionAndStart(Manifest.permission.READ_EXTERNAL_STORAGE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if(requestCode==30){
                try {
                    startVoiceRecording();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else Toast.makeText(getActivity(),"Operation Failed without permission",Toast.LENGTH_SHORT).show();
    }

    /**
     * Always requests with code 30, so onRequestPermissionsResult treats any grant from here as
     * the go-ahead for startVoiceRecording whatever permission was passed in.
     */
    public final void checkPermissionAndStart(String permission) {
        /**
         * checks if the given permission is granted
         * if it isnt, a dialog will pop up
         * if its already turned on, will dirctly call startVoiceRecording()
         */

        //checking if the permission is turned on
        if (getActivity().checkSelfPermission(permission)
                != PackageManager.PERMISSION_GRANTED) {
            //if permission isnt granted, going into request for it
            requestPermissions(new String[]{permission}, 30);
        } else {
            //already granted so starting voice recording
            startVoiceRecording();
        }
    }

    /**
     * Starts capture through AudioRecorder and, on success, switches the bar into recording mode,
     * tints the voice button's parent green and flips recordingState so the next voice click takes
     * the stop branch. On a null path it shows an error and leaves recordingState at 0.
     */
    public final void startVoiceRecording() {
        voiceFilePath = AudioRecorder.startRecording();
        if (voiceFilePath == null) {
            Toast.makeText(getActivity(),"Error",Toast.LENGTH_LONG).show();
            return;
        }
        // Only switches the views if they are still in the attachment layout; if typing mode had
        // already hidden the camera button the views are left as they are.
        if(cameraButton.getVisibility()==View.VISIBLE){
            cameraButton.setVisibility(View.GONE);
            galleryButton.setVisibility(View.GONE);
            messageInput.setVisibility(View.GONE);
            emojiButton.setVisibility(View.GONE);
            likeButton.setBackgroundResource(R.drawable.plane);
            attachmentButton.setVisibility(View.GONE);
            voiceRecordingLabel.setVisibility(View.VISIBLE);
            likeMode=false;
            voiceButton.setBackgroundResource(R.drawable.btn_dialog_disable);
        }
        recordingRootView.setBackgroundColor(Color.parseColor("#00C853"));
        Toast.makeText(getActivity(),"Voice recording started",Toast.LENGTH_LONG).show();
        // Toggles 0 to 10 here; the stop branch in onClick toggles it back, so the two must stay
        // paired for the voice button to alternate between start and stop.
        recordingState=(recordingState==0)?10:0;
    }

    /**
     * Holds the compressed preview bytes between prepareImagePreview and uploadImageMessage; both
     * result paths null it before and after use.
     */
    public InputStream imageStream;  //stream variable for uploading image to firebase
    public static final int GALLERY_CODE=100;
    public static final int CAMERA_CODE=101;//intent codes
    /**
     * Set from the gallery result's data URI; the gallery upload is only started when it is
     * non-null.
     */
    public Uri selectedImageUri=null;
    public String[] timeParts;

    public View rootView;

    public RecyclerView chatRecycler;

    /**
     * Receives the push key of the latest sent message and is used both as the message id and as
     * the child key it is written under.
     */
    public String publicSender; //to hold temporary msg key
    /**
     * Sent as a string in the like and text messages' sixth field: it is 10 after each send and
     * drops to 0 on the next text change unless touchHoldState is 10 at that moment.
     */
    public int messageSequence = 10; //sent along with text messages



    public ImageView tempImageView;
    public RelativeLayout tempLayout;
    public EditText messageInput;
    public Button galleryButton , cameraButton , likeButton , voiceButton;
    public Button attachmentButton;
    public ImageView emojiButton;
    public TextView voiceRecordingLabel;

    public SharedPreferences preferences;


    public SwipeRefreshLayout swipeRefresh;

    //create instance of firebase utility
    public com.google.firebase.database.FirebaseDatabase firebaseDatabase;
    public com.google.firebase.storage.FirebaseStorage storage;

    public com.google.firebase.storage.StorageReference storageRef;
    /**
     * merchantGroupRef and chatRoomRef hang off dbRef, and publicChatRef is chatRoomRef's child
     * named roomName; every message write and read goes through publicChatRef.
     */
    public com.google.firebase.database.DatabaseReference dbRef , merchantGroupRef, chatRoomRef,publicChatRef;
    //create ref for image upload

    public com.google.firebase.storage.StorageReference imageStorageRef;

    //live chat query and its listener, removed when the view goes away
    private com.google.firebase.database.Query liveChatQuery;
    /**
     * Kept together with liveChatQuery so onDestroyView can detach the exact listener registered
     * in onActivityCreated and stop callbacks into a destroyed view.
     */
    private com.google.firebase.database.ValueEventListener liveChatListener;

    //for offset/paging records
    public int pageOffset=20,scrollOffset=0;

    /**
     * Only inflates the layout and stores the views into fields; listeners are attached later in
     * onActivityCreated and onStart, which rely on these fields being set first.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view;
        view=inflater.inflate(R.layout.fragment_public_chat,container,false);


        ListView publicChatList=(ListView)view.findViewById(R.id.public_chat_list);
        LinearLayout rootLayout=(LinearLayout)view.findViewById(R.id.public_chat_root_lay);

        //preparing views and objects
        Button goButton=(Button)view.findViewById(R.id.go);
        attachmentButton = (Button)view.findViewById(R.id.public_attachment);
        cameraButton=(Button)view.findViewById(R.id.public_camera);
        galleryButton=(Button)view.findViewById(R.id.public_gallery);
        voiceButton=(Button)view.findViewById(R.id.public_voice);
        likeButton=(Button)view.findViewById(R.id.public_like);


        messageInput =(EditText)view.findViewById(R.id.public_msg);
        EditText message=(EditText)view.findViewById(R.id.message);

        chatRecycler = view.findViewById(R.id.recycler_chat_list);

        tempLayout = view.findViewById(R.id.temp_lay);
        tempImageView = view.findViewById(R.id.temp_iv);

        voiceRecordingLabel = view.findViewById(R.id.public_voice_rec_back);

        swipeRefresh = view.findViewById(R.id.swipe_refresh);



        // This field is replaced later by onTouch with the parent of whichever button was touched,
        // so it does not keep pointing at the root layout.
        rootView = view.findViewById(R.id.public_chat_root_lay);

        emojiButton = view.findViewById(R.id.emoji_btn);
        LinearLayout likeOnlyLayout = view.findViewById(R.id.public_like_lay);
        LinearLayout bottomBar = view.findViewById(R.id.bottom_bar);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Attaches listeners every time the fragment starts. Each button gets this fragment as both
     * click handler, which routes through onClick, and touch handler, which tints the button's
     * parent while pressed.
     */
    @Override
    public void onStart() {
        super.onStart();
        //setting up clicks
        /**
         * these are for enabling auto hiding feature of buttons
         * handling key input event and changing attachment button in that case
         */
        galleryButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        attachmentButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        galleryButton.setOnTouchListener(this);
        likeButton.setOnTouchListener(this);
        cameraButton.setOnTouchListener(this);
        attachmentButton.setOnTouchListener(this);
        voiceButton.setOnTouchListener(this);

        // Keeps the attachment buttons hidden while text is being edited and schedules their
        // return once the field is empty again.
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("key","beforeTextChanged");
                // Called before every edit, including the clearing done after a send, so any
                // change to the field puts the bar into typing mode.
                hideAttachmentOptions();//hiding attachment buttons when keyboard input

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unless the emoji flag is 10, a text change marks the outgoing message with
                // sequence 0 instead of 10.
                if(touchHoldState==0)messageSequence=0;
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("key","afterTextChanged");

                // An empty field starts the countdown, which calls showAttachmentOptions when it
                // finishes; any text cancels it so the buttons stay hidden while a message is
                // pending.
                if(TextUtils.isEmpty(messageInput.getText().toString())){
                    startCountdown();  //start countdown, show attachments again when it finishes
                }
                else {
                    if(countdownTimer!=null)countdownTimer.cancel();
                }

            }
        });

        // Touching the field enters typing mode right away and applies the same empty or non-empty
        // countdown rule as the text watcher.
        messageInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("key","got touch");

                hideAttachmentOptions();

                if(TextUtils.isEmpty(messageInput.getText().toString())){
                    startCountdown();
                }
                else {
                    if(countdownTimer!=null)countdownTimer.cancel();
                }

                // Returning false lets the EditText still handle the touch itself, so focus,
                // cursor placement and the keyboard still work.
                return false;
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the adapter's static media player whenever the fragment stops.
        MessageRecyclerAdapter.mediaPlayer.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both fields are only set in onActivityCreated, so the null check covers a view destroyed
        // before they were assigned.
        if (liveChatQuery != null && liveChatListener != null) liveChatQuery.removeEventListener(liveChatListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reset before the first query so that the first refresh, which adds 20, asks for the last
        // 20 entries.
        layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setStackFromEnd(true);
        scrollOffset=0; //declaring for recycler
        pageOffset=0;  //declaring for pager

        //getting instance of firebase realtime database
        firebaseDatabase = MainApplication.firebaseDatabase;
        //creating first level ref for parsing from app strings
        dbRef=firebaseDatabase.getReference(getResources().getString(R.string.firebase_chat_db_name));

        //now creating further refs from first level ref
        chatRoomRef=dbRef.child("chatRoom");


        if(firebaseDatabase!=null)Toast.makeText(getActivity(),"not null",Toast.LENGTH_SHORT).show();

        //getting an instance for firebase storage
        storage=com.google.firebase.storage.FirebaseStorage.getInstance();
        // Root of the Storage bucket; the image and audio uploads put their files under the
        // "imgOfMsg" and "audioOfMsg" children of it.
        storageRef=storage.getReference();

        com.google.firebase.database.DatabaseReference merchantInfoRef = dbRef.child("allMerchantInfo");
        merchantGroupRef=dbRef.child("merchantGroupListByID");
        ArrayList<Object> merchantGroupList = new ArrayList<>();

        //get merchantName from merchantIdPref
        preferences = getActivity().getSharedPreferences("chatData", Context.MODE_PRIVATE);
        // Null here if the preference is missing; the value is used as it is.
        merchantName = preferences.getString("name",null);

        //for enacting emoji feature
        emojiButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // On each press a short-lived thread waits 300 ms and then flips touchHoldState;
                // returning false keeps the button's normal touch handling. The flag is written
                // from that thread and read by the text watcher on the main thread.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(300);
                                touchHoldState=(touchHoldState==0)?10:0;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }


                return false;
            }
        });



        // roomName is "Public" by default, so messages live under chatRoom/Public below the
        // configured database root.
        publicChatRef = chatRoomRef.child(roomName);

        messages=new ArrayList<ChatMessageModel>();
        // Built over the same list object the listeners refill, so notifyDataSetChanged alone
        // updates the screen.
        messageAdapter=new MessageRecyclerAdapter(messages,getActivity(),merchantName);
        layoutManager=new LinearLayoutManager(getActivity());
        chatRecycler.setLayoutManager(layoutManager);
        chatRecycler.setAdapter(messageAdapter);

        //listening to merchant groups, the result is not used
        com.google.firebase.database.Query merchantGroupQuery = merchantGroupRef;
        // A listener with empty callbacks; it keeps the merchant group node subscribed without
        // using its data.
        merchantGroupQuery.addValueEventListener(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {

            }

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {

            }
        });

        //querying chat room
        com.google.firebase.database.Query chatQuery = publicChatRef.orderByKey().limitToLast(15);

        //adding listener
        liveChatQuery = chatQuery;
        // Ordering by key means push keys, which sort by creation time, so limitToLast(15) yields
        // the 15 newest messages, oldest first. The listener fires once with current data and
        // again on every change, including this fragment's own sends.
        liveChatListener = chatQuery.addValueEventListener(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {

            }

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                        // Clearing first makes the list an exact copy of the snapshot; any earlier
                        // page loaded by pull to refresh is replaced by the newest 15 again on the
                        // next change.
                        messages.clear();
                        Iterator<com.google.firebase.database.DataSnapshot> dataSnapshotIterator = dataSnapshot.getChildren().iterator();
                        while (dataSnapshotIterator.hasNext()){
                            com.google.firebase.database.DataSnapshot childSnapshot = dataSnapshotIterator.next();
                            ChatMessageModel model = childSnapshot.getValue(ChatMessageModel.class);

                            messages.add(model);
                        }

                        messageAdapter.notifyDataSetChanged();
                        // With 15 items this scrolls to index 14, the newest message; with an
                        // empty room getItemCount is 0 and the position passed is -1.
                        chatRecycler.scrollToPosition(messageAdapter.getItemCount()-1);
            }
        });


        //implementing swipe layout analogy
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull widens the window by 20: the first pull after start loads 20, the next
                // 40, and so on. A send resets pageOffset to 20, so the next pull loads 40.
                pageOffset += 20;
                final int offset = pageOffset;
                //refetching from db
                com.google.firebase.database.Query chatQuery = publicChatRef.orderByKey().limitToLast(offset);

                //adding listener
                chatQuery.addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {

                    }

                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {

                        // The list is replaced with up to offset of the newest messages, fetched
                        // once, so this page does not update live; the live listener still
                        // overwrites it on the next change.
                        if(dataSnapshot.getChildren()!=null){
                            messages.clear();
                            Iterator<com.google.firebase.database.DataSnapshot> dataSnapshotIterator = dataSnapshot.getChildren().iterator();
                            while (dataSnapshotIterator.hasNext()){
                                com.google.firebase.database.DataSnapshot childSnapshot = dataSnapshotIterator.next();
                                ChatMessageModel model = childSnapshot.getValue(ChatMessageModel.class);

                                messages.add(model);
                            }

                            messageAdapter.notifyDataSetChanged();
                        }

                    }
                });

                // The spinner is hidden as soon as the query is issued; the result arrives later
                // in the callback.
                swipeRefresh.setRefreshing(false);
            }
        });

    }




    /**
     * Single click dispatcher for the five buttons, chosen by view id. Camera and voice clicks go
     * through runtime permission checks on API 23 and above, since earlier versions grant at
     * install.
     */
    public void onClick(View v) {
        //checking api level for runtime permissions
        int version = android.os.Build.VERSION.SDK_INT;
        switch (v.getId()){
            case R.id.public_camera:
                try{
                    // Needs the permission before opening the camera; if it is missing, the
                    // request with code 10 resumes at openCamera from onRequestPermissionsResult.
                    if (version >= android.os.Build.VERSION_CODES.M) {
                        if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)==PackageManager.PERMISSION_GRANTED) {
                            openCamera();
                        } else {
                            //ask permission
                            requestPermissions(new String[]{Manifest.permission.CAMERA},10);
                        }
                    } else {
                        //as the permission is already granted when user downloaded the app
                        openCamera();
                    }

                }catch (Exception e){
                    Toast.makeText(getActivity(),"Camera permission required",Toast.LENGTH_LONG).show();
                }break;

            case R.id.public_gallery:
                //sending implicit gallery pick intent
                final Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                startActivityForResult(galleryIntent, GALLERY_CODE);
                break;

            // The same button is either like or send: in like mode it posts a like entry,
            // otherwise it posts the typed text only when the field is non-empty, and does nothing
            // for an empty field.
            case R.id.public_like:
            /*show default like and send if needed*/
                if(likeMode==true){
                    // Date.toString gives "dow mon dd hh:mm:ss zone yyyy", so after splitting on
                    // spaces index 3 is the clock time, 2 the day, 1 the month and 5 the year,
                    // giving "hh:mm:ss - dd/mon/yyyy". The same four-index recipe is repeated in
                    // every send path.
                    timestamp=Calendar.getInstance().getTime()+"";
                    Log.e("date",timestamp);
                    timeParts=timestamp.split(" ");
                    timestamp=timeParts[3]+" - "+timeParts[2]+"/"+timeParts[1]+"/"+timeParts[5];

                    // push() only generates a new time-ordered key here; the message is written
                    // under that key on the next line, and the key is also stored inside it.
                    publicSender=publicChatRef.push().getKey();
                    ChatMessageModel likeMessage = new ChatMessageModel(publicSender, merchantName,null,"like",timestamp,"like-found","like-found",AudioRecorder.fileName+"",publicSender,"");
                    publicChatRef.child(publicSender).setValue(likeMessage);
                    pageOffset=20;
                }
                else if(!messageInput.getText().toString().isEmpty()){
                    timestamp=Calendar.getInstance().getTime()+"";
                    timeParts = timestamp.split(" ");
                    timestamp=timeParts[3]+" - "+timeParts[2]+"/"+timeParts[1]+"/"+timeParts[5];

                    publicSender=publicChatRef.push().getKey();
                    // Unlike a like, this carries the typed text and the current messageSequence,
                    // and uses the "msg-found" marker.
                    ChatMessageModel userMessage = new ChatMessageModel(publicSender,merchantName, null, messageInput.getText().toString(), timestamp, messageSequence+"","msg-found",AudioRecorder.fileName+"",publicSender,"");
                    publicChatRef.child(publicSender).setValue(userMessage);

                    // Clearing the field fires the text watcher, which would hide the buttons and
                    // start a countdown; showAttachmentOptions below then brings the attachment
                    // buttons straight back.
                    messageInput.setText(null);
                    pageOffset=20;
                    messageSequence = 10;

                    showAttachmentOptions();
                }

                break;

            case R.id.public_voice:
                // The button's parent is what gets tinted green while recording and cleared
                // afterwards.
                recordingRootView = (View)v.getParent();
                // recordingState 0 means idle, so this branch starts the permission chain; 10
                // means a recording is running and the else branch stops and uploads it.
                if(recordingState==0){
                    if(version >= android.os.Build.VERSION_CODES.M){
                        try {
                            // Record audio is asked for first with code 20; only once it is held
                            // is the storage permission checked, and only then does recording
                            // begin.
                            if (getActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                                    != PackageManager.PERMISSION_GRANTED) {
                                //requesting fro record permission
                                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 20);
                            } else {
                                //granted. checking for READ permission
                                checkPermissionAndStart(Manifest.permission.READ_EXTERNAL_STORAGE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            Toast.makeText(getActivity(),"Voice record permission required",Toast.LENGTH_LONG).show();
                        }
                    }
                    else try {
                        //below API 23 no need to have any runtime permission
                        startVoiceRecording();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    //stopping the recording and sending the recorded audio file
                    try{
                        // Stops and frees the static recorder and clears the reference so a later
                        // start makes a fresh one; a null recorder skips straight to restoring the
                        // views.
                        if(AudioRecorder.recorder!=null){
                            AudioRecorder.recorder.stop();
                            AudioRecorder.recorder.reset();
                            AudioRecorder.recorder.release();
                            AudioRecorder.recorder=null;
                        }
                        restoreTextInputMode();
                        recordingRootView.setBackgroundColor(Color.TRANSPARENT);
                        // Uploads the file recorded at voiceFilePath; the toggle below returns
                        // recordingState to 0 so the next click starts again. If anything here
                        // throws, the catch restores the views but recordingState stays 10.
                        uploadAudioMessage(voiceFilePath);
                        recordingState=(recordingState==0)?10:0;
                    }catch (Exception e){
                        e.printStackTrace();
                        restoreTextInputMode();
                        Toast.makeText(getActivity(),"Error",Toast.LENGTH_LONG).show();
                    }
                }

                break;
            case R.id.public_attachment:
                showAttachmentOptions();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: the chosen image is decoded, shrunk and shown as a preview, then
        // uploaded under a new push key. A cancelled pick fails the result check and does nothing.
        if(requestCode==GALLERY_CODE&& resultCode==getActivity().RESULT_OK){
            //loading selected image to imageview
            selectedImageUri=data.getData();
            Bitmap bitmap= null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(),selectedImageUri);

                imageStream=null;
                // prepareImagePreview returns null on failure, since the field was nulled just
                // before, and the check below then stops before the preview is shown or anything
                // uploaded.
                imageStream  = prepareImagePreview(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            if(imageStream==null) return;

            tempLayout.setVisibility(View.VISIBLE);


            if(selectedImageUri!=null){
                //storage ref for image sending
                String imageKey=publicChatRef.push().getKey();
                // The file name is a fresh push key plus ".jpg"; this key only names the stored
                // file, and the chat entry gets its own key after the upload.
                imageStorageRef = storageRef.child("imgOfMsg").child(imageKey + ".jpg");
                //passing storage ref to method for uploading image
                uploadImageMessage(imageStorageRef,imageStream);
                imageStream=null; //clearing image stream
                pageOffset=20;
            }

        }
        else if (requestCode==CAMERA_CODE && resultCode==getActivity().RESULT_OK){
            tempLayout.setVisibility(View.VISIBLE);
            String imageKey=publicChatRef.push().getKey();
            imageStream=null;
            com.google.firebase.storage.StorageReference cameraImageRef = storageRef.child("imgOfMsg").child(imageKey + ".jpg");
            // ACTION_IMAGE_CAPTURE without an output URI returns a small thumbnail Bitmap in the
            // "data" extra, and that thumbnail is what gets shrunk and uploaded.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");

            // Same preview and compression as the gallery path; the upload below only runs if a
            // stream came back.
            imageStream  = prepareImagePreview(bitmap);

            //passing storage ref to method for uploading image
            if(imageStream !=null){
                uploadImageMessage(cameraImageRef,imageStream);
                imageStream=null; //clearing image stream
                pageOffset=20;
            }



        }
    }

    /**
     * Scales the bitmap through AudioRecorder.scaleBitmap with 300 and 420, encodes it as PNG into
     * memory, shows the scaled image in the preview, and returns the bytes as a stream. The
     * quality 50 is ignored because PNG is lossless.
     */
    public final InputStream prepareImagePreview(Bitmap bitmap) {

        try {
            Bitmap scaledBitmap= AudioRecorder.scaleBitmap(bitmap,300,420);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 50, bos);
            byte[] bb = bos.toByteArray();
            imageStream = new ByteArrayInputStream(bb);

            tempImageView.setImageBitmap(scaledBitmap);
            tempImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        }catch (Exception e){
            e.printStackTrace();
            // On any failure this returns whatever imageStream already held; both callers null the
            // field first, so they receive null.
            return imageStream;
        }


        return imageStream;
    }

    /**
     * Result comes back in onActivityResult under CAMERA_CODE; called directly once the camera
     * permission is known to be held.
     */
    public final void openCamera() {
        final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, CAMERA_CODE);
    }
    public com.google.firebase.storage.StorageReference audioStorageRef;

    /**
     * Shows a placeholder preview, uploads the recorded file to Storage, then asks for its
     * download URL and writes an "audio-found" message carrying that URL. The preview stays
     * visible until the message has been written.
     */
    public final void uploadAudioMessage(String path) {
        tempLayout.setVisibility(View.VISIBLE);
        tempImageView.setImageResource(R.drawable.mspectrum);
        tempImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Uri uri = Uri.fromFile(new File(path));
        // The stored file keeps the recording's own file name, so two recordings with the same
        // name would share one Storage object.
        audioStorageRef = storageRef.child("audioOfMsg").child(uri.getLastPathSegment().toString());

        //uploading to firebase storage and saving data to firebase DB
        com.google.firebase.storage.UploadTask uploadTask=audioStorageRef.putFile(uri);
        // The message is written only after both the upload and the download URL lookup succeed; a
        // failure in the URL lookup has no listener, so the preview stays shown.
        uploadTask.addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.storage.UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(com.google.firebase.storage.UploadTask.TaskSnapshot o) {
                audioStorageRef.getDownloadUrl().addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri downloadUri) {
                        timestamp = Calendar.getInstance().getTime() + "";
                        timeParts = timestamp.split(" ");
                        timestamp=timeParts[3]+" - "+timeParts[2]+"/"+timeParts[1]+"/"+timeParts[5];
                        publicSender=publicChatRef.push().getKey();
                        publicChatRef.child(publicSender)
                                .setValue(new ChatMessageModel(publicSender,merchantName, null, "", timestamp, downloadUri.toString(),"audio-found",AudioRecorder.fileName+"",publicSender,""));
                        tempLayout.setVisibility(View.GONE);
                    }
                });
            }

        });
        uploadTask.addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                // path is captured from the method argument; e.getMessage may be null, and
                // toString would then throw.
                Log.e("failedmsg", e.getMessage().toString() + "\n" + path);
            }

        });

    }

    //for uploading image(temporarily url) to db
    public final void uploadImageMessage(com.google.firebase.storage.StorageReference sRef, InputStream imageStream) {
        //uploading to firebase storage and saving data to firebase DB
        com.google.firebase.storage.UploadTask uploadTask = sRef.putStream(imageStream);
        // Same two-stage flow as the audio upload: upload the stream, fetch the download URL, then
        // write an "img-found" message whose sixth field is that URL and hide the preview.
        uploadTask.addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.storage.UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(com.google.firebase.storage.UploadTask.TaskSnapshot o) {
                sRef.getDownloadUrl().addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri downloadUri) {
                String url = downloadUri.toString();
                timestamp = Calendar.getInstance().getTime() + "";
                timeParts = timestamp.split(" ");
                timestamp=timeParts[3]+" - "+timeParts[2]+"/"+timeParts[1]+"/"+timeParts[5];
                Log.e("date",timestamp);
                String messageKey=publicChatRef.push().getKey();
                // messageKey is a new push key, separate from the Storage file name, so the
                // message sorts by when the upload finished rather than when the image was picked.
                publicChatRef.child(messageKey)
                        .setValue(new ChatMessageModel(messageKey,merchantName, null, "", timestamp, url,"img-found",AudioRecorder.fileName+"",messageKey,""));
                tempLayout.setVisibility(View.GONE);
                    }
                });
            }

        });

        //progress listener, does nothing
        com.google.firebase.storage.OnProgressListener<com.google.firebase.storage.UploadTask.TaskSnapshot> taskSnapshotOnProgressListener = new com.google.firebase.storage.OnProgressListener<com.google.firebase.storage.UploadTask.TaskSnapshot>() {
            @Override
            public void onProgress(com.google.firebase.storage.UploadTask.TaskSnapshot o) {

            }
        };

        // Registered after the success listener; it has no effect on the upload.
        uploadTask.addOnProgressListener(taskSnapshotOnProgressListener);
    }

    /**
     * Press feedback for every button it is attached to: the button's parent turns grey on press
     * and light grey on release. Returning false lets the click still reach onClick.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Overwrites the rootView field with the touched button's parent on every touch.
        rootView = (View)v.getParent();
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                rootView.setBackgroundColor(Color.parseColor("#BDBDBD"));

                break;
            case MotionEvent.ACTION_UP:
                rootView.setBackgroundColor(Color.parseColor("#F5F5F5"));

                break;
        }
        return false;
    }

    /**
     * Starts a 5 second timer that shows the attachment buttons when it ends, but only when none
     * is active and countdownDuration is under 10000. Both guards are static, so they are shared
     * across fragment instances.
     */
    public void startCountdown(){
        //count down after message writing

        if(countdownDuration<10000&&countdownActive==0){
            countdownTimer = new CountDownTimer(countdownDuration, 1000) {
                public void onTick(long millisUntilFinished) {
                    Log.e("key","onTick "+millisUntilFinished / 1000);
                    // Each tick adds a second, so a run that starts at 5000 reaches about 9000 or
                    // 10000 by its end; onFinish restores 5000 so the next start passes the
                    // under-10000 check.
                    countdownDuration+=1000;
                    countdownActive=1;
                }
                // Reset must happen here: if countdownDuration stayed at 10000 or countdownActive
                // stayed 1, startCountdown would never create another timer and the attachment
                // buttons would not come back on their own.
                public void onFinish() {
                    Log.e("key","onFinish");
                    countdownDuration=5000;
                    countdownActive=0;
                    showAttachmentOptions();
                }
            }.start();
        }

    }

}
