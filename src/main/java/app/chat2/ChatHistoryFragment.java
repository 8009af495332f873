/*
 * Shows the logged-in customer's chat history from Firebase in a ListView, along with a fixed
 * support entry; guests see only a login button. loadChatList runs from onActivityCreated and
 * again whenever the page becomes visible while not loading. It reads the user from the "chatData"
 * preferences, builds the database references and attaches a live listener on the latest 20
 * history entries, which refills chatList with the highest key first. Scrolling near the end
 * raises pageSize by 20 and hands a one-shot read to ScrollLoadCallback, while
 * ActiveStatusCallback fills activeUserIds on each resume. The fragment keeps only one live
 * history listener, swapping it on reload and removing it in onDestroyView.
 */
package app.chat2;

import static android.content.Context.MODE_PRIVATE;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.chat.adapter.ChatHistoryAdapter;
import app.chat.model2.ActiveStatus;
import app.chat.model2.ChatMessageModel;
import app.chat.model2.CustomerChatHistory;
import app.chat.model2.UserInfo;
import app.util.ViewInflater;
import app.network.client.AudioRecorder;

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNewActivity;
import com.belrirex.app.android.customer_chat.activity_class.HomeActivityChat;
import com.belrirex.app.android.customer_chat.activity_class.OTOChatActivity;
import com.belrirex.app.android.home.MainApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ChatHistoryFragment extends Fragment {
    public ListView chatUserList;
    /**
     * Backing list of the adapter. loadChatList creates a new list, and both history callbacks
     * clear and refill it in place.
     */
    public ArrayList<CustomerChatHistory> chatList;
    public CustomerChatHistory currentChat;
    public DatabaseReference firebaseRef;
    public DatabaseReference historyRef;
    public DatabaseReference activeMerchantRef;
    /**
     * Sent as 0, in string form, for the merchant id, position and deal id extras.
     */
    public static final int INITIAL_INDEX = 0;
    public FirebaseDatabase firebaseDb;
    public ChatHistoryAdapter chatAdapter;
    public UserInfo currentUser = new UserInfo();
    public AppPrefs sessionManager;
    public TextView noHistoryText;
    public Button loginButton;
    /**
     * loadedCount is the largest child count that ScrollLoadCallback has accepted, and pageSize is
     * the current query limit, which grows by 20. visibleCount is the number of rows after the
     * last load; the scroll test compares it against the last visible position.
     */
    public int loadedCount = 0, pageSize = 20, visibleCount;
    public ActiveStatus activeStatus;
    /**
     * Maps active merchant ids to 100. The same instance is handed to ChatHistoryAdapter, so it
     * must be refilled in place rather than replaced.
     */
    public HashMap<String, Integer> activeUserIds = new HashMap<>();
    /**
     * Set when loadChatList attaches its listener and cleared in onPause; while it is true,
     * visibility hints do not start another load.
     */
    public boolean loading = false;
    /**
     * Gates scroll paging. It turns false when a read returns fewer rows than the limit that was
     * requested.
     */
    public boolean hasMore = true;
    public LinearLayout supportLayout;
    public ImageView supportImage;
    public String merchantImageUrl = "https://static.shop.example/images/appimages/hometopfeatures/customer-care-color.png";
    /**
     * These two fields hold the one live history query and its listener, so that it can be
     * detached before a replacement is attached and when the view goes away.
     */
    private Query historyQuery;
    private ValueEventListener historyListener;

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag lets the next visibility hint reload the list after the fragment
        // returns.
        this.loading = false;
    }

    @Override
    public void onDestroyView() {
        // Detaching stops the live query from calling into views that no longer exist after this
        // point.
        if (historyQuery != null && historyListener != null) {
            historyQuery.removeEventListener(historyListener);
            historyQuery = null;
            historyListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // firebaseDb and firebaseRef are set only by loadChatList, so guests and the time
            // before the first load trigger no active-status read.
            if (this.firebaseDb != null) {
                DatabaseReference databaseRef = this.firebaseRef.child("activeMerchantList");
                this.activeMerchantRef = databaseRef;
                databaseRef.addListenerForSingleValueEvent(new ActiveStatusCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resetting loadedCount to 0 makes ScrollLoadCallback accept the next non-empty result,
        // and paging restarts from a limit of 20.
        this.loadedCount = 0;
        this.pageSize = 20;
    }

    @Override
    public void onStart() {
        super.onStart();
        // sessionManager exists here because onCreateView creates it, and onCreateView runs before
        // onStart.
        if (this.sessionManager.isLoggedIn()) {
            this.loginButton.setVisibility(View.GONE);
            this.supportLayout.setVisibility(View.VISIBLE);
            this.supportLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The support chat opens only once loadChatList has obtained the database.
                    if (ChatHistoryFragment.this.firebaseDb != null) {
                        Intent customerChatActivity = new Intent(ChatHistoryFragment.this.getActivity(), OTOChatActivity.class);
                        customerChatActivity.putExtra("merchantProId", "35536");
                        customerChatActivity.putExtra("merchantName", "শপ সাপোর্ট");
                        customerChatActivity.putExtra("roomName", "customerOTOmsg");
                        customerChatActivity.putExtra("merchantImgUrl", ChatHistoryFragment.this.merchantImageUrl);
                        customerChatActivity.putExtra("currentMerchantId", "" + INITIAL_INDEX);
                        customerChatActivity.putExtra("currentMerchantName", "শপ সাপোর্ট");
                        customerChatActivity.putExtra("currentMerchantEmail", "qa-tester@shop.example");
                        customerChatActivity.putExtra("position", INITIAL_INDEX + "");
                        customerChatActivity.putExtra("dealID", "" + INITIAL_INDEX);
                        customerChatActivity.putExtra("historyKey", "johnDoe" + "");
                        ChatHistoryFragment.this.getActivity().startActivity(customerChatActivity);
                        // Stores the opened chat's image URL in the static AudioRecorder.filePath.
                        // Opening a history row does the same.
                        AudioRecorder.filePath = ChatHistoryFragment.this.merchantImageUrl;
                        if (ChatHistoryFragment.this.getActivity() != null) {
                            AnalyticsTracker.logEvent(ChatHistoryFragment.this.getActivity(), "Shop_Support_35536");
                        }
                    }
                }
            });
            // The token is saved only when the database is set and a stored chat id exists.
            // saveInstanceToken checks for that id again itself.
            if (firebaseDb != null && currentUser != null && getActivity().getSharedPreferences("chatData", MODE_PRIVATE).contains("id")) {
                try {
                    // Concatenating with "" turns a null token into the text "null" instead of
                    // passing null.
                    saveInstanceToken("" + FirebaseInstanceId.getInstance().getToken());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Guests get the login button only; the history list and the support entry are hidden.
            supportLayout.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            chatUserList.setVisibility(View.GONE);
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent loginIntent = new Intent(getActivity(), SignInNewActivity.class);
                    // Request code 152 marks the sign-in result. When the fragment is shown again,
                    // onStart re-evaluates the login state.
                    startActivityForResult(loginIntent, 152);
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the support image with a placeholder and a center crop. supportImage was found in
        // onCreateView, which runs earlier.
        Glide.with(getContext()).load(this.merchantImageUrl)
                .apply(((RequestOptions) ViewInflater.placeholder(R.drawable.ic_customer_care_white)).centerCrop())
                .into(this.supportImage);
        // First load of the history. setUserVisibleHint can start later loads.
        loadChatList();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // sessionManager can still be null when a hint arrives before onCreateView. Checking
        // loading keeps repeated hints from rebuilding the list during an active load.
        if (visible && !loading && sessionManager != null) {
            loadChatList();
        }
    }

    /**
     * Writes the token to FirebaseInstantID/customerInsID/<stored id>/insToken in the chat
     * database. Without a stored id, nothing is written.
     */
    public final void saveInstanceToken(String token) {
        SharedPreferences pref = getActivity().getSharedPreferences("chatData", MODE_PRIVATE);
        if (pref.contains("id")) {
            MainApplication.firebaseDatabase.getReference(getResources().getString(R.string.firebase_chat_db_name)).child("FirebaseInstantID")
                    .child("customerInsID").child("" + pref.getInt("id", 0))
                    .child("insToken").setValue(token);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        chatUserList = view.findViewById(R.id.chat_user_list);
        final TextView chatRoomSelected = view.findViewById(R.id.chat_room_selected);
        final RecyclerView activeUserRv = view.findViewById(R.id.active_user_rv);
        final TextView moreConversation = view.findViewById(R.id.more_conversation);
        final LinearLayout activeUserLay = view.findViewById(R.id.active_user_lay);
        final RecyclerView chatUserListRv = view.findViewById(R.id.rv_chat_user_list);
        noHistoryText = view.findViewById(R.id.no_history_msg);
        loginButton = view.findViewById(R.id.msg_login_btn);
        supportLayout = view.findViewById(R.id.main_cus_support_lay);
        supportImage = view.findViewById(R.id.ad_merchant_pro_iv);
        // Created here so that onStart, loadChatList and setUserVisibleHint can all check the
        // login state.
        sessionManager = new AppPrefs(getActivity());
        return view;
    }

    /**
     * For a logged-in user, rebuilds everything from scratch: the user from preferences, the
     * database references, a fresh chatList with a new adapter, the live history query and the
     * scroll listener. It does nothing for guests or when the shared database instance is null.
     */
    public final void loadChatList() {
        if (sessionManager.isLoggedIn()) {
            UserInfo userInfo = new UserInfo();
            SharedPreferences preferences = getActivity().getSharedPreferences("chatData", MODE_PRIVATE);
            // Without a stored id, the empty UserInfo built above is used.
            if (preferences.contains("id")) {
                userInfo = new UserInfo(preferences.getString("name", ""), preferences.getString("email", ""),
                        preferences.getString("pass", ""), "" + preferences.getInt("id", 0), preferences.getString("imgUrl", ""));
            }
            currentUser = userInfo;
            // The stored id is written as "" + int, so the parse succeeds for it.
            AudioRecorder.recordState = Integer.parseInt(userInfo.getUserAuthId());
            AudioRecorder.description = currentUser.getImageUrl();
            AudioRecorder.title = currentUser.getUserName() + "";
            try {
                // The cast fails when the host is another activity; the exception is caught and
                // the title stays unchanged.
                HomeActivityChat homeActivity = (HomeActivityChat) getActivity();
                homeActivity.titleBar.setTitle(currentUser.getUserName() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                firebaseDb = MainApplication.firebaseDatabase;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (firebaseDb != null) {
                loading = true;
                firebaseRef = firebaseDb.getReference(getResources().getString(R.string.firebase_chat_db_name));
                historyRef = firebaseRef.child("myMerchantHistoryListWithLastChat");
                ArrayList<ChatMessageModel> chatMsgList = new ArrayList<>();
                ArrayList<String> chatKeyList = new ArrayList<>();
                chatList = new ArrayList<>();
                DatabaseReference activeCustomerRef = firebaseRef.child("activeCustomerList");
                activeMerchantRef = firebaseRef.child("activeMerchantList");
                DatabaseReference allCustomerInfoRef = firebaseRef.child("allCustomerInfo");
                DatabaseReference groupOfRef = firebaseRef.child("groupMemberOf");
                // The adapter wraps this new chatList together with the shared activeUserIds, so
                // each callback's in-place updates reach the view.
                chatAdapter = new ChatHistoryAdapter(chatList, getActivity(), activeUserIds);
                chatUserList.setAdapter(chatAdapter);
                // Takes the 20 entries with the highest keys under the user's id. Children arrive
                // in ascending key order and are reversed below.
                Query query = historyRef.child("" + currentUser.getUserAuthId()).limitToLast(20).orderByKey();
                ValueEventListener listener = new ValueEventListener() {
                    @Override
                    public void onDataChange(final DataSnapshot dataSnapshot) {
                        // Fires on every change to those 20 entries, not just once.
                        if (dataSnapshot.exists()) {
                            chatUserList.setVisibility(View.VISIBLE);
                            hasMore = true;
                            chatList.clear();
                            for (DataSnapshot eventItem : dataSnapshot.getChildren()) {
                                currentChat = eventItem.getValue(CustomerChatHistory.class);
                                chatList.add(currentChat);
                            }
                            try {
                                // If the two highest-keyed entries share a customer id, the lower
                                // of the two is removed. For example, 20 entries whose last two
                                // are both customer 7 leave 19 rows.
                                if (chatList.size() >= 2 &&
                                        chatList.get(chatList.size() - 1).getCustomerId().toString().equals(
                                                chatList.get(chatList.size() - 2).getCustomerId().toString()))
                                {
                                    chatList.remove(chatList.size() - 2);Log.e("dfhgfdhfdh","yes re");
                                }
                                if (chatList.size() > 0) {
                                    visibleCount = chatList.size();
                                    // Fewer than 20 rows means the query held every entry, so
                                    // scroll paging is turned off. The 19 rows from the example
                                    // above also land here.
                                    if (visibleCount < 20) {
                                        hasMore = false;
                                    }
                                    Collections.reverse(chatList);
                                    chatAdapter.notifyDataSetChanged();
                                    pageSize = 20;
                                    noHistoryText.setVisibility(View.GONE);
                                    chatUserList.setVisibility(View.VISIBLE);
                                } else {
                                    noHistoryText.setVisibility(View.VISIBLE);
                                    chatUserList.setVisibility(View.GONE);
                                }
                            } catch (Exception error) {
                            }
                            // The listener is set again on each change. It reads chatList at click
                            // time, so positions match the reversed, newest-first order.
                            chatUserList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                    Intent customerChatActivity = new Intent(getActivity(), OTOChatActivity.class);
                                    customerChatActivity.putExtra("merchantProId", chatList.get(position).getCustomerId());
                                    customerChatActivity.putExtra("merchantName", chatList.get(position).getCustomerName());
                                    customerChatActivity.putExtra("roomName", "customerOTOmsg");
                                    customerChatActivity.putExtra("merchantImgUrl", chatList.get(position).getCustomerImgUrl());
                                    customerChatActivity.putExtra("currentMerchantId", "" + INITIAL_INDEX);
                                    // Concatenating null gives the literal text "null" for both of
                                    // these extras.
                                    customerChatActivity.putExtra("currentMerchantName", "" + null);
                                    customerChatActivity.putExtra("currentMerchantEmail", "" + null);
                                    customerChatActivity.putExtra("position", "" + position);
                                    customerChatActivity.putExtra("dealID", "" + INITIAL_INDEX);
                                    // An entry without a key falls back to a fixed default history
                                    // key.
                                    if (chatList.get(position).getKey() == null) {
                                        customerChatActivity.putExtra("historyKey", "johnDoe" + "");
                                    } else {
                                        customerChatActivity.putExtra("historyKey", chatList.get(position).getKey() + "");
                                    }
                                    getActivity().startActivity(customerChatActivity);
                                    AudioRecorder.filePath = chatList.get(position).getCustomerImgUrl();
                                    if (getActivity() != null) {
                                        // The event name is "MerchantChat_" followed by the
                                        // customer id.
                                        AnalyticsTracker.logEvent(getActivity(), ViewInflater.newBuilder("MerchantChat_").append(chatList.get(position).getCustomerId()).toString());
                                    }
                                }
                            });
                        } else {
                            noHistoryText.setVisibility(View.VISIBLE);
                            chatUserList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }

                };
                // Removing the old listener first leaves only one live listener writing into
                // chatList.
                if (historyQuery != null && historyListener != null) {
                    historyQuery.removeEventListener(historyListener);
                }
                query.addValueEventListener(listener);
                historyQuery = query;
                historyListener = listener;
                chatUserList.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView absListView, int i) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        if (hasMore) {
                            // page further only while fewer than 60 rows have been reached
                            if (firstVisibleItem + visibleItemCount >= visibleCount && (visibleItemCount != 0) && ((firstVisibleItem + visibleItemCount) < 60)) {
                                pageSize = pageSize + 20;
                                Log.e("onScrollListenerLimit", "" + pageSize);
                                // A one-shot read of the last pageSize entries. ScrollLoadCallback
                                // replaces the whole list with the result rather than appending to
                                // it.
                                historyRef.child("" + currentUser.getUserAuthId()).limitToLast(pageSize).addListenerForSingleValueEvent(new ScrollLoadCallback(ChatHistoryFragment.this, pageSize));
                                Log.e("onScrollS", firstVisibleItem + " " + visibleItemCount + " " + totalItemCount);
                            }
                        }
                    }
                });
            }
        }
    }
}
