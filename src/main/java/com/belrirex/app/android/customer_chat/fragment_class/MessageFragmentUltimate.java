/*
 * Shows a signed-in customer's chat history from a Firebase Realtime Database, along with a
 * help-desk entry and an entry to the public chat room; a signed-out user sees only a login
 * button. onStart, a successful sign-in result, or becoming visible leads to initChatSession. That
 * method builds the user from the "chatData" preferences and binds the adapter to chatHistory. It
 * then shows the cached copy or fetches a page through loadChatHistory, and attaches a live
 * listener for the newest entry plus a scroll listener that asks for older pages. chatHistory is
 * the list the adapter renders and the one rewritten to the cache. The sessionReady, chatReady,
 * hasMore and keyChecked flags gate repeated setup, paging and a one-time freshness check, and
 * onDestroy detaches the live listener.
 */
package com.belrirex.app.android.customer_chat.fragment_class;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNewActivity;
import com.belrirex.app.android.customer_chat.activity_class.HomeActivityChat;
import com.belrirex.app.android.customer_chat.activity_class.OTOChatActivity;
import com.belrirex.app.android.home.MainApplication;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonSyntaxException;

import app.analytics.AppPrefs;
import app.analytics.AnalyticsTracker;
import app.chat.model2.UserInfo;
import app.chat.model2.CustomerChatHistory;
import app.chat.adapter.ChatHistoryRecyclerAdapter;
import app.chat2.MessageRefreshListener;
import app.chat2.LoadMoreCallback;
import app.chat2.ChatListTypeToken;
import app.network.client.AudioRecorder;
import app.util.ViewInflater;
import app.chat2.PublicChatFragment;
import com.bumptech.glide.Glide;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class MessageFragmentUltimate extends Fragment {
    /**
     * Set in onAttach and used for Glide, preferences and starting activities, so it is null
     * before the fragment is attached.
     */
    public Context appContext;
    /**
     * Stays null until initChatSession finds a database; saveHistoryLocally reads it inside its
     * try block, so a call made before then only prints a stack trace.
     */
    public SharedPreferences historyPrefs;
    public RecyclerView chatUserList;
    public ChatHistoryRecyclerAdapter chatAdapter;
    /**
     * historyCount is the size of chatHistory after each load and is the threshold the scroll
     * listener pages against; lastVisiblePosition is refreshed on every scroll.
     */
    public int lastVisiblePosition, historyCount;
    public LinearLayoutManager layoutManager;
    public com.google.firebase.database.FirebaseDatabase firebaseDb;
    /**
     * merchantDbRef is the root named by the firebase_chat_db_name string resource, and
     * historyDbRef is its "myMerchantHistoryListWithLastChat" child, which holds one node per user
     * auth id.
     */
    public com.google.firebase.database.DatabaseReference historyDbRef, merchantDbRef;
    /**
     * Kept together with historyQuery so that onDestroy can detach the live newest-entry listener
     * from the same query it was added to.
     */
    public ValueEventListener historyListener;
    private com.google.firebase.database.Query historyQuery;
    public TextView noHistoryMsg;
    public String roomName = "customerOTOmsg";
    public Button loginButton;
    public AppPrefs userSession;

    /**
     * The list handed to the adapter; each update in this class changes it in place and then calls
     * notifyDataSetChanged. savedHistory holds what was read from the cache, and its first key is
     * compared once with the live newest entry.
     */
    public ArrayList<CustomerChatHistory> chatHistory = new ArrayList<>();
    public ArrayList<CustomerChatHistory> savedHistory = new ArrayList<>();

    /**
     * Handed to the adapter alongside the history list.
     */
    public HashMap<String, Integer> unreadCounts = new HashMap<>();

    public CustomerChatHistory latestChat;

    /**
     * pageSize is the number of entries asked for per server fetch; lastPageCount records the
     * child count of the last loaded page, or the cache size.
     */
    public int lastPageCount = 0, pageSize = 12;
    public boolean sessionReady = false, chatReady = false, hasMore = true;
    public UserInfo currentUser = new UserInfo();
    public ImageView adMerchantImage;
    public String merchantImageUrl = "https://static.shop.example/images/appimages/hometopfeatures/customer-care-color.png";
    public LinearLayout supportLayout;
    public String prevCustomerId = "";
    /**
     * Makes the cache-versus-server key comparison run at most once per fragment instance.
     */
    public boolean keyChecked = false;
    public ProgressBar historyProgressBar;
    public ArrayList<CustomerChatHistory> pendingChats = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The login and support click handlers are wired in onStart rather than here, because they
        // depend on the session state at each start.
        View view = inflater.inflate(R.layout.message_fragment_ultimate, container, false);

        chatUserList = (RecyclerView) view.findViewById(R.id.rv_chat_user_list);
        noHistoryMsg = (TextView) view.findViewById(R.id.no_history_msg);
        loginButton = (Button) view.findViewById(R.id.msg_login_btn);
        userSession = new AppPrefs(getActivity());
        supportLayout = view.findViewById(R.id.main_cus_support_lay);
        adMerchantImage = view.findViewById(R.id.ad_merchant_pro_iv);
        historyProgressBar = view.findViewById(R.id.cus_chat_progress_bar);
        refreshLayout = view.findViewById(R.id.chat_history_refresh);
        // the chat room entry opens the public chat room over the screen
        view.findViewById(R.id.chat_room_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the fragment over android.R.id.content and records it on the back stack, so
                // pressing Back removes it and returns to this list.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, new PublicChatFragment(), PublicChatFragment.class.getName())
                        .addToBackStack(PublicChatFragment.class.getName()).commit();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Swipe-to-refresh is handled by MessageRefreshListener, which receives this fragment.
        refreshLayout.setOnRefreshListener(new MessageRefreshListener(this));

    }

    @Override
    public void onStart() {
        super.onStart();
        // The login state is checked on every start, so signing in or out between visits switches
        // which controls are shown.
        if (userSession.isLoggedIn()) {
            Glide.with(appContext).load(merchantImageUrl)
                    .apply(ViewInflater.placeholder(R.drawable.ic_customer_care_color).centerCrop()).into(adMerchantImage);

            // initChatSession runs here only while both flags are false; it sets chatReady once a
            // database is available, so later starts skip it.
            if (!sessionReady && !chatReady && userSession != null) {
                Log.e("sdgsdgsdg22", "fff " + sessionReady);
                initChatSession();

                unreadCounts.size();
            }

            loginButton.setVisibility(View.GONE);
            if (firebaseDb != null && currentUser != null) {
                SharedPreferences prefs = appContext.getSharedPreferences("chatData", Context.MODE_PRIVATE);
                if (prefs.contains("id")) {
                    // When a chat id is stored, the current instance token is written to the
                    // database; a null token is written as the string "null" because of the
                    // concatenation.
                    if (!sessionReady) {
                        try {
                            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
                            updateInstanceToken(refreshedToken + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            supportLayout.setVisibility(View.VISIBLE);
            // Opens the one-to-one chat with the fixed help-desk merchant, whose id "35536" is
            // also passed as historyKey and used in the analytics event name "HelpDesk_35536";
            // nothing happens until firebaseDb has been set.
            supportLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (firebaseDb != null) {
                        Intent intent = new Intent(appContext, OTOChatActivity.class);
                        intent.putExtra("merchantProId", "35536");
                        intent.putExtra("merchantName", "সহায়তা কেন্দ্র");
                        intent.putExtra("roomName", roomName);
                        intent.putExtra("merchantImgUrl", merchantImageUrl);
                        intent.putExtra("currentMerchantId", "");
                        intent.putExtra("currentMerchantName", "সহায়তা কেন্দ্র");
                        intent.putExtra("currentMerchantEmail", "helpdesk@shop.example");
                        intent.putExtra("position", String.valueOf(0));
                        intent.putExtra("dealID", "0");
                        intent.putExtra("historyKey", "35536");
                        appContext.startActivity(intent);
                        // Stores the help-desk image URL in the static AudioRecorder.filePath
                        // field before the analytics call.
                        AudioRecorder.filePath = merchantImageUrl;
                        if (getActivity() != null) {
                            AnalyticsTracker.logEvent(getActivity(), "HelpDesk_" + "35536");
                        }

                    }
                }
            });
        } else {
            // Signed-out state: the progress bar, support row and history list are hidden, and
            // only the login button stays visible.
            historyProgressBar.setVisibility(View.GONE);
            supportLayout.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            chatUserList.setVisibility(View.GONE);
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SignInNewActivity.class);
                    // Request code 152 is the one onActivityResult matches in order to start the
                    // chat session after signing in.
                    MessageFragmentUltimate.this.startActivityForResult(intent, 152);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cleared preferences no longer contain "myMerchantHistoryKey", so the initChatSession
        // call below takes the server path through loadChatHistory instead of showing the cache.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 152) {
                if (historyPrefs != null) {
                    historyPrefs.edit().clear().apply();
                }
                historyProgressBar.setVisibility(View.VISIBLE);
                initChatSession();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isAdded check matters because initChatSession needs the context, resources and
        // views; this path runs only when sessionReady is already true and chatReady is still
        // false.
        if (isVisibleToUser && this.isAdded()) {
            if (!chatReady && userSession != null && sessionReady) {
                initChatSession();
                unreadCounts.size();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the live newest-entry callback from touching views and lists after the
        // fragment is destroyed.
        if (historyListener != null && historyQuery != null) {
            historyQuery.removeEventListener(historyListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saves the in-memory list so that the next view creation can show it from the cache
        // without a server round trip.
        saveHistoryLocally(chatHistory);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Serializes the list with Gson under "myMerchantHistoryKey" and uses commit(), so the write
     * finishes before returning; an empty list is stored as "[]", which initChatSession reads back
     * as an empty list.
     */
    public final void saveHistoryLocally(ArrayList<CustomerChatHistory> appData) {
        try {
            SharedPreferences.Editor editor = historyPrefs.edit();
            Gson gson = new Gson();
            String json = gson.toJson(appData);
            editor.putString("myMerchantHistoryKey", json);
            editor.commit();
            Log.e("getChatHistoryList", "stored method called");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the last `limit` children under the user's node once, in ascending key order, then
     * replaces chatHistory with them. It removes repeated customers, reverses the list so the
     * highest key comes first, and refreshes the list view and the cache; isNewID scrolls back to
     * the top.
     */
    public final void loadChatHistory(int limit, boolean isNewID) {

        Log.e("onScrollListenerLimit", limit + "");

        historyDbRef.child(currentUser.getUserAuthId() + "")
                .limitToLast(limit).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                // If the user's node does not exist, nothing changes here, including the progress
                // bar.
                if (dataSnapshot.exists()) {

                    // Paging is re-enabled on every load; the size check further down may turn it
                    // off again.
                    hasMore=true;

                    lastPageCount=(int)dataSnapshot.getChildrenCount();
                    Log.e("onScrollListenerMore",""+lastPageCount);
                    chatHistory.clear();
                    for (com.google.firebase.database.DataSnapshot ds : dataSnapshot.getChildren()) {
                        latestChat = ds.getValue(CustomerChatHistory.class);
                        chatHistory.add(latestChat);
                        prevCustomerId = latestChat.getCustomerId();
                        Log.e("prevMsgUserId1", "" + prevCustomerId);

                    }

                    if (chatHistory != null) {
                        Log.e("havetodel", "method called");
                        // drop older entries of the same customer, locally and on the server
                        for (int i = chatHistory.size() - 1; i >= 0; i--) {
                            String otherUserId = ""+chatHistory.get(i).getCustomerId();
                            // start i-1 cuz j=i is the same element we're on
                            for (int j = i - 1; j >= 0; j--) {
                                if(otherUserId.equals(""+chatHistory.get(j).getCustomerId())){
                                    Log.e("havetodel", chatHistory.get(j).getCustomerId()+"\n"+otherUserId);
                                    historyDbRef
                                            .child("" + currentUser.getUserAuthId())
                                            .child("" + chatHistory.get(j).getKey()).setValue(null);
                                    chatHistory.remove(j);
                                    break;
                                }
                            }
                        }
                    }

                    try{
                        historyCount = chatHistory.size();
                        // Paging stops once fewer than limit-2 entries remain after deduplication;
                        // with a limit of 12, nine entries stop paging because 9 < 10, while ten
                        // entries keep it on.
                        if (historyCount<limit-2){hasMore=false;
                            Log.e("onScrollS55556545", chatHistory.size()+" " +limit );}
                        // Reversing the ascending result puts the highest key at index 0, the
                        // order the live listener also keeps by inserting at the top.
                        Collections.reverse(chatHistory);
                        historyProgressBar.setVisibility(View.GONE);
                        chatUserList.setVisibility(View.VISIBLE);
                        chatAdapter.notifyDataSetChanged();

                        if (isNewID) {
                            chatUserList.scrollToPosition(0);
                        }
                        saveHistoryLocally(chatHistory);
                        Log.e("onScrollS5555", chatHistory.size()+" " +limit );
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
            @Override public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {

            }
        });
    }

    /**
     * Writes the token to FirebaseInstantID/customerInsID/<stored id>/insToken; getActivity must
     * be non-null here, and the id default of 0 is not used, because the key is checked first.
     */
    public final void updateInstanceToken(String refreshedToken) {
        Context context = getActivity();
        SharedPreferences publicPrefs = context
                .getSharedPreferences("chatData", Context.MODE_PRIVATE);
        if (publicPrefs.contains("id")) {
            MainApplication.firebaseDatabase
                    .getReference(getResources().getString(R.string.firebase_chat_db_name))
                    .child("FirebaseInstantID")
                    .child("customerInsID")
                    .child("" + publicPrefs.getInt("id", 0))
                    .child("insToken")
                    .setValue(refreshedToken);
        }
    }

    /**
     * Builds the current user from the "chatData" preferences; when no id is stored, a default
     * UserInfo is used instead.
     */
    public final void initChatSession() {
        if (userSession.isLoggedIn()) {
            UserInfo userInfo = new UserInfo();
            SharedPreferences publicPrefs = appContext
                    .getSharedPreferences("chatData", Context.MODE_PRIVATE);
            if (publicPrefs.contains("id")) {
                userInfo = new UserInfo(
                        publicPrefs.getString("name", ""),
                        publicPrefs.getString("email", ""),
                        publicPrefs.getString("pass", ""),
                        "" + publicPrefs.getInt("id", 0),
                        publicPrefs.getString("imgUrl", "")
                );
            }
            currentUser = userInfo;

            // The id is stored as an int and turned into a decimal string (for example 42 becomes
            // "42"), so it parses back here; a non-numeric id would throw a NumberFormatException.
            AudioRecorder.recordState =Integer.parseInt(userInfo.getUserAuthId());
            AudioRecorder.description =userInfo.getImageUrl();
            AudioRecorder.title =userInfo.getUserName()+"";

            if (!sessionReady) {

                try {
                    ((HomeActivityChat) appContext).titleBar.setTitle("" + currentUser.getUserName());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            try {
                firebaseDb = MainApplication.firebaseDatabase;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // All setup below needs the database; setting chatReady here is what stops onStart
            // from running this method again.
            if (firebaseDb != null) {
                chatReady = true;
                merchantDbRef = firebaseDb.getReference(getResources().getString(R.string.firebase_chat_db_name));
                historyDbRef = merchantDbRef.child("myMerchantHistoryListWithLastChat");
                merchantDbRef.child("activeMerchantList");
                layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
                // A new adapter is created on every call, bound to the same chatHistory and
                // unreadCounts instances.
                chatAdapter = new ChatHistoryRecyclerAdapter(chatHistory,
                        getActivity(), unreadCounts);
                chatUserList.setLayoutManager(layoutManager);
                chatUserList.setAdapter(chatAdapter);

                chatAdapter.listener = new HistoryClickHandler();

                historyPrefs = appContext
                        .getSharedPreferences("myMerchantHistoryPref", Context.MODE_PRIVATE);

                // show the locally cached history first, otherwise load it from the server
                if (historyPrefs.contains("myMerchantHistoryKey")) {
                    // The cache is read only while the in-memory list is empty; otherwise the list
                    // already held by this fragment instance is shown again.
                    if (chatHistory.size() < 1) {
                        savedHistory.clear();
                        ArrayList<CustomerChatHistory> appData = new ArrayList<>();
                        try {

                            Gson readGson = new Gson();
                            String interestJSON = historyPrefs.getString("myMerchantHistoryKey", "");
                            if (interestJSON.isEmpty()) {
                                appData = new ArrayList<>();
                            } else {
                                // ChatListTypeToken supplies the generic list type Gson needs to
                                // build CustomerChatHistory elements rather than plain maps.
                                Type type = new ChatListTypeToken(MessageFragmentUltimate.this).getType();
                                appData = readGson.fromJson(interestJSON, type);
                            }
                            Log.e("getChatHistoryList", "get method called");
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        savedHistory = appData;
                        chatHistory.addAll(appData);

                        Log.e("getChatHistoryList 21", " new local data");
                    }
                    // The paging counters are seeded from the cached size, so scrolling can
                    // request older pages from the server.
                    historyCount = chatHistory.size();
                    lastPageCount=historyCount;
                    Log.e("getChatHistoryList 21", " re use local data");
                    historyProgressBar.setVisibility(View.GONE);
                    chatUserList.setVisibility(View.VISIBLE);
                    chatAdapter.notifyDataSetChanged();
                    chatUserList.scrollToPosition(0);
                    chatReady = true;
                } else {
                    loadChatHistory(pageSize, true);
                }

                // keeps listening for the newest history entry
                com.google.firebase.database.Query query = historyDbRef.child(currentUser.getUserAuthId() + "")
                        .limitToLast(1).orderByKey();
                ValueEventListener historyCallback = new ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            chatUserList.setVisibility(View.VISIBLE);
                            for (com.google.firebase.database.DataSnapshot ds : dataSnapshot.getChildren()) {
                                latestChat = ds.getValue(CustomerChatHistory.class);
                                Log.e("getChatHistoryList1212", latestChat.toString() + " single data size");
                                // Removes entries of the same customer found among the first 50
                                // indexes, then puts the new entry at the top, so each customer
                                // appears once with its newest entry.
                                if (chatHistory.size() >= 1) {
                                    for (int j = 0; j < chatHistory.size(); j++) {
                                        if (j < 50) {
                                            if (latestChat.getCustomerId().equals(chatHistory.get(j).getCustomerId())) {
                                                chatHistory.remove(j);
                                            }
                                        }
                                    }
                                }
                                chatHistory.add(0, latestChat);
                            }
                            Log.e("getChatHistoryList 1212", chatHistory.size() + " single data size");

                            // reload the history once if the cached newest entry is outdated
                            if (savedHistory.size() > 0 && !keyChecked) {

                                keyChecked = true;
                                // Both keys must be non-null for the comparison; when the cached
                                // first key differs from the live newest key, a fresh page of
                                // pageSize entries replaces the list.
                                if (savedHistory.get(0).getKey() != null
                                        && chatHistory.get(0).getKey() != null) {
                                    if (!savedHistory.get(0).getKey().equals(
                                            chatHistory.get(0).getKey())) {
                                        loadChatHistory(pageSize, true);
                                        Log.e("getChatHistoryList", "history data update called");
                                    } else {
                                        Log.e("getChatHistoryList", "key data matched");
                                    }
                                }
                            }
                            try{
                                // An empty list shows the no-history message instead of the list;
                                // exceptions from the view updates are ignored.
                                if (chatHistory.size()>0) {
                                    historyCount=chatHistory.size();
                                    chatAdapter.notifyDataSetChanged();
                                    noHistoryMsg.setVisibility(View.GONE);
                                    chatUserList.setVisibility(View.VISIBLE);
                                } else {
                                    historyProgressBar.setVisibility(View.GONE);
                                    noHistoryMsg.setVisibility(View.VISIBLE);
                                    chatUserList.setVisibility(View.GONE);
                                }
                            }catch (Exception e){}

                        } else {
                            // The user has no history node, so the no-history message is shown.
                            historyProgressBar.setVisibility(View.GONE);
                            noHistoryMsg.setVisibility(View.VISIBLE);
                            chatUserList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {

                    }
                };

                query.addValueEventListener(historyCallback);
                // Keeping both the listener and its query lets onDestroy remove exactly this
                // registration.
                historyListener = historyCallback;
                historyQuery = query;


                // loads the next page when the list is scrolled near its end
                chatUserList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        Log.e("onScrollSBB", "" + lastVisiblePosition + " " + hasMore + " "+ historyCount );
                        if (hasMore) {

                            // Triggers when the last visible row is within two of historyCount,
                            // excluding position 0; with historyCount 12, it fires once row 10 is
                            // visible.
                            if (lastVisiblePosition >= historyCount - 2 && (lastVisiblePosition != 0)) {
                                Log.e("onScrollS2", "" + lastVisiblePosition + " " + historyCount + " " + hasMore);
                                // Clearing hasMore before the request keeps further scroll events
                                // from sending duplicate page requests while this one is pending.
                                hasMore = false;
                                CustomerChatHistory chatHistoryLast = chatHistory.get(chatHistory.size() - 1);
                                String key = chatHistoryLast.getKey();
                                historyProgressBar.setVisibility(View.VISIBLE);
                                // endAt uses the key of the last row shown; the bound is
                                // inclusive, so the returned page of up to pageSize children
                                // contains that entry again, and the response is handled by
                                // LoadMoreCallback with this fragment.
                                historyDbRef.child(currentUser.getUserAuthId() + "")
                                        .orderByKey().endAt(key)
                                        .limitToLast(pageSize)
                                        .addListenerForSingleValueEvent(new LoadMoreCallback(MessageFragmentUltimate.this,
                                                pageSize));
                            }
                        }
                    }

                    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }
                });

            }
        }
    }



    /**
     * Set as the adapter's listener in initChatSession; its fragment field gives the handler
     * access to this fragment instance.
     */
    public class HistoryClickHandler implements ChatHistoryRecyclerAdapter.HistoryListener {
        public final MessageFragmentUltimate fragment = MessageFragmentUltimate.this;
    }
}
