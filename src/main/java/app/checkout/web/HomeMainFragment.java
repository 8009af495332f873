/*
 * Runs the app's main home screen: a toolbar with a drawer toggle and search buttons sits over a
 * six-page ViewPager, and three of its tabs carry custom views for points, the user and
 * notifications. On creation it reads the app configuration from the host activity's intent. Once
 * per day it asks Firebase whether an app-open banner should be fetched. For logged-in users it
 * asks the server for today's date and then reads the user's point node. A daily-open and
 * seven-day-streak scheme kept in the pointInsertionRulesOfAD preferences credits points through
 * awardPoints, writes its state to the Realtime Database and posts a notification on success.
 */
package app.checkout.web;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.belrirex.ui.listeners.PointRecord;
import app.data.RetrofitSingleton;
import app.network.api.ApiService2;
import app.network.api.DateTimeApi;
import app.network.client.AudioRecorder;
import app.remote.model.BannerStatusResponse;
import app.remote.model.DateTimeResponse;
import app.remote.model.PointCreditRequest;
import app.remote.model.PointInfoModel;
import app.remote.model.ProductImageResponse;
import app.remote.model.ResultResponse;
import app.remote.model.config.AppConfigData;
import app.search.result.SearchFragment;

import com.belrirex.app.android.R;
import com.belrirex.app.android.activities.LoadingActivity;
import com.belrirex.app.android.customer_chat.fragment_class.MessageFragmentUltimate;
import com.belrirex.app.android.feed_management.FeedFragment;
import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.home.page_home.HomeNewFragment;
import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment;
import com.belrirex.app.android.my_ajker_deal.ReferralShareFragment;
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment;
import com.belrirex.app.android.notification.NotificationFragment;
import com.belrirex.app.android.utilities.BelriRexWebView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class HomeMainFragment extends Fragment {

    /**
     * Static, so every instance of this fragment shares one counter view. onCreateView replaces it
     * with the view in the point tab, and onActivityResult updates its text and visibility.
     */
    public static TextView pointCounterText;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public MainPagerAdapter pagerAdapter;
    public ImageView verifyIcon;
    public ImageView voiceSearchButton;
    public ImageView toggleIcon;
    public Menu optionsMenu;
    /**
     * Set in onAttach, which runs before onCreate and onCreateView, so those methods and every
     * helper below depend on it being non-null.
     */
    public Context context;
    public AppConfigData appConfig;
    public TextView pointDynamicText, userDynamicText, notificationText;
    public FirebaseDatabase fdb;
    /**
     * Points at belriRexPoint/pointAlgorithm. Each user's record lives under a child keyed by the
     * user id in decimal form.
     */
    public DatabaseReference pointRef;
    public DatabaseReference bannerRef;
    public ApiService2 apiService;
    public Retrofit retrofit;
    public LinearLayout searchButton;
    public AppPrefs userSession;
    /**
     * Stays 0 unless onCreate finds a logged-in session. The point methods use it both as the
     * database child key and as the credited user.
     */
    public int userId = 0;
    public String userPhone, userEmail, fcmToken, androidId;
    /**
     * Reassigned to the same pointInsertionRulesOfAD file by several methods before each use, so
     * it always refers to that file after any point helper has run.
     */
    public SharedPreferences prefs;

    public static String getClassName() {
        return HomeMainFragment.class.getName();
    }

    /**
     * Reads the user's point node once with a single-value listener rather than a persistent one.
     * The server date string is handed to PointCountCallback along with this fragment.
     */
    public final void fetchPointRule(int userId, String date) {
        prefs = context.getSharedPreferences("pointInsertionRulesOfAD", Context.MODE_PRIVATE);
        pointRef.child(userId + "").addListenerForSingleValueEvent(new PointCountCallback(this, date));
    }

    /**
     * Keeps three preference values: pointCountOfToday (0 means not yet rewarded today, 1 means
     * rewarded, 2 means seen again after the reward), sevenDaysDateOfPoint (the last day counted)
     * and pointCountForSevenDays (the streak length). The daily reward uses the configured amount
     * from requestHelper, or 5 when that is 0. The streak reward uses its configured amount, or
     * 50. Every state change is also written to the database through insertPointRecord.
     */
    public final void checkDailyPoints(String todaysDate) {
        prefs = context.getSharedPreferences("pointInsertionRulesOfAD", Context.MODE_PRIVATE);
        String dateInString = "";
        Date date = new Date();
        // Presence of pointCountOfToday separates a returning user from one who has never been
        // counted. The defaults of 100 below only apply if the other keys are missing while this
        // one exists.
        if (prefs.contains("pointCountOfToday")) {
            dateInString = prefs.getString("sevenDaysDateOfPoint", "");
            int pointCountDaysForSevenDays = prefs.getInt("pointCountForSevenDays", 100);
            int pointCountForTodaysDate = prefs.getInt("pointCountOfToday", 100);

            // Same day as the stored streak date. A count of 1 moves to 2 without a new reward, a
            // count of 0 earns the daily reward, and any other count does nothing, so repeated
            // opens on one day pay out at most once.
            if (todaysDate.toString().equals(dateInString)) {
                if (pointCountForTodaysDate == 1) {
                    savePointInt("pointCountOfToday", 2);
                    insertPointRecord(2, todaysDate, pointCountDaysForSevenDays, 10, 10, 0, fcmToken, userId, userPhone, userEmail);
                } else if (pointCountForTodaysDate == 0) {
                    int pointOneTime = AudioRecorder.requestHelper.getOfAppOpenFirstTimeOfTheDay();
                    awardPoints(pointOneTime != 0 ? pointOneTime : 5, userId, "dopen");
                    savePointInt("pointCountOfToday", 1);
                    insertPointRecord(1, todaysDate, pointCountDaysForSevenDays, 10, 10, 0, fcmToken, userId, userPhone, userEmail);
                }

            } else {
                // A new day. The code decides whether it directly follows the stored date, then
                // saves today's date and recurses. Because SharedPreferences.apply updates the
                // in-memory values at once, the recursive call sees the matching date and a
                // today-count of 0, so it pays the daily reward exactly once.
                String[] parts;
                String[] date2NewParts;

                int todaysDate1 = 0;
                int sevenDaysDate1 = 0;
                boolean nextDay = false;
                parts = todaysDate.split("-");
                date2NewParts = dateInString.split("-");
                // whether today's date is the day after the stored streak date
                if (parts != null && date2NewParts != null && parts.length > 1 && date2NewParts.length > 1) {
                    todaysDate1 = Integer.parseInt(parts[2]);
                    sevenDaysDate1 = Integer.parseInt(date2NewParts[2]);
                    // Building the calendar from the stored parts and adding one day carries
                    // across month and year ends, so the last day of a month correctly matches the
                    // first day of the next. Months are shifted by one because Calendar months
                    // start at 0.
                    Calendar next = new GregorianCalendar(Integer.parseInt(date2NewParts[0]), Integer.parseInt(date2NewParts[1]) - 1, sevenDaysDate1);
                    next.add(Calendar.DAY_OF_MONTH, 1);
                    nextDay = next.get(Calendar.YEAR) == Integer.parseInt(parts[0]) && next.get(Calendar.MONTH) == Integer.parseInt(parts[1]) - 1 && next.get(Calendar.DAY_OF_MONTH) == todaysDate1;
                }
                // A gap of more than one day (or an unparseable stored date) restarts the streak
                // at 1.
                if (!nextDay) {
                    savePointInt("pointCountForSevenDays", 1);
                    savePointInt("pointCountOfToday", 0);
                    savePointString("sevenDaysDateOfPoint", todaysDate);
                    insertPointRecord(1, todaysDate, 1, 10, 10, 0, fcmToken, userId, userPhone, userEmail);
                    checkDailyPoints(todaysDate);
                } else if (pointCountDaysForSevenDays == 6) {
                    int pointFivez = AudioRecorder.requestHelper.getOfContinuouslySevenDaysAppOpen();
                    awardPoints(pointFivez != 0 ? pointFivez : 50, userId, "wopen");
                    savePointInt("pointCountForSevenDays", 0);
                    savePointInt("pointCountOfToday", 0);
                    savePointString("sevenDaysDateOfPoint", todaysDate);
                    insertPointRecord(1, todaysDate, 0, 10, 10, 0, fcmToken, userId, userPhone, userEmail);
                    checkDailyPoints(todaysDate);
                } else {
                    // An ordinary consecutive day extends the streak by one. The record is written
                    // with the previous today-count before the recursion rewrites it.
                    savePointString("sevenDaysDateOfPoint", todaysDate);
                    int increasePoint = pointCountDaysForSevenDays + 1;
                    savePointInt("pointCountForSevenDays", increasePoint);
                    savePointInt("pointCountOfToday", 0);
                    insertPointRecord(pointCountForTodaysDate, todaysDate, increasePoint, 10, 10, 0, fcmToken, userId, userPhone, userEmail);
                    checkDailyPoints(todaysDate);
                }
            }
        } else {

            // The first counted open sets up all three keys and pays the daily reward immediately,
            // without recursing.
            Log.e("test_test", "open the app 1st time");
            int pointOneTime = AudioRecorder.requestHelper.getOfAppOpenFirstTimeOfTheDay();
            awardPoints(pointOneTime != 0 ? pointOneTime : 5, userId, "dopen");
            savePointInt("pointCountOfToday", 1);
            savePointString("sevenDaysDateOfPoint", todaysDate.toString());
            savePointInt("pointCountForSevenDays", 1);
            insertPointRecord(1, todaysDate, 1, 10, 10, 0, fcmToken, userId, userPhone, userEmail);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logged-in users get the verification badge. It is refreshed on every resume so a
        // change made elsewhere in UserVrification shows up when returning here.
        if (userSession.isLoggedIn()) {
            try {
                View view = tabLayout.getTabAt(3).getCustomView();
                TextView userText = view.findViewById(R.id.user_dynamic_tv);
                verifyIcon = view.findViewById(R.id.user_verify_icon);

                // userVerify equal to 1 shows the verified badge, and any other value, including a
                // missing key, shows the unverified one. Any failure, such as tab 3 having no
                // custom view yet, is swallowed.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UserVrification", Context.MODE_PRIVATE);
                int user_verify = sharedPreferences.getInt("userVerify", 0);

                if (user_verify == 1) {
                    verifyIcon.setBackgroundResource(R.drawable.verified);
                } else {
                    verifyIcon.setBackgroundResource(R.drawable.not_verified);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // On success the user page reloads its data. getItem(3) returns the instance tracked
            // by instantiateItem, which is the one actually on screen. Any other result sends the
            // pager back to the home page.
            case 400:
                if (resultCode == Activity.RESULT_OK) {
                    Fragment currentFrag = pagerAdapter.getItem(3);
                    if(currentFrag instanceof UserPanelFrontFragment){
                        ((UserPanelFrontFragment) currentFrag).loadUserData();
                    }
                } else {
                    viewPager.setCurrentItem(0);
                }
                break;
            case 72458:
                // On success the point tab counter is refreshed from configPoint, hidden when
                // below 1 and formatted otherwise. ReferralShareFragment is then stacked over
                // containerHome so that back returns here.
                if (resultCode == Activity.RESULT_OK) {
                    SharedPreferences prefs = getContext().getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
                    final SharedPreferences.Editor editor = prefs.edit();
                    if (prefs.getInt("configPoint", 0) < 1)
                        pointCounterText.setVisibility(View.GONE);
                    else {
                        pointCounterText.setVisibility(View.VISIBLE);
                        pointCounterText.setText(PriceFormatter.format(prefs.getInt("configPoint", 0))+"");
                    }

                        ReferralShareFragment referralShareFragment = new ReferralShareFragment();
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fm = fragmentManager.beginTransaction();
                        fm.add(R.id.containerHome, referralShareFragment, "Some Tag");
                        fm.addToBackStack(null);
                        fm.commit();
                }
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the host's options-menu callbacks reach
        // onCreateOptionsMenu.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        // Must be read here because the pager adapter built in onCreateView copies appConfig into
        // the home page fragment.
        appConfig = (AppConfigData) getActivity().getIntent().getSerializableExtra("appConfigData");
        fdb = FirebaseDatabase.getInstance();
        pointRef = fdb.getReference("belriRexPoint").child("pointAlgorithm");

        try {
            // Construction is wrapped so that a failure creating the web view only logs and does
            // not stop the rest of setup.
            new BelriRexWebView(context);
        }catch (Exception e){
            e.printStackTrace();
        }
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        retrofit = RetrofitSingleton.getRetrofit(context, "apiBase");
        apiService = retrofit.create(ApiService2.class);
        userSession = new AppPrefs(context);
        try {
            // The banner check runs at most once per local day. The promotions key is only saved
            // when the banner status is true, so on a day with status false the check repeats on
            // every creation.
            String date = DateFormat.format("yyyy-MM-dd", new Date().getTime()).toString();
            Log.e("promotions", date);
            prefs = context.getSharedPreferences("pointInsertionRulesOfAD", Context.MODE_PRIVATE);
            if (prefs.contains("promotions")) {
                if (!prefs.getString("promotions", "").equals(date)) {
                    checkBannerStatus(date);
                }
            } else {
                checkBannerStatus(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (userSession.isLoggedIn()) {

            HashMap<String,Integer> stringHashMap = userSession.getUserAndDistrictIds();
            HashMap<String,String> phoneAndEmail = userSession.getCredentials();
            userId = stringHashMap.get("userIdKey");
            userPhone = phoneAndEmail.get("phoneKey")+"";
            userEmail = phoneAndEmail.get("email")+"";
            // The server's date, not the device clock, decides the point day, so changing the
            // phone's date does not shift the streak.
            fcmToken = FirebaseInstanceId.getInstance().getToken();

            RetrofitSingleton.getRetrofit(context,"apiBase").create(DateTimeApi.class).getServerDateTime().enqueue(new Callback<DateTimeResponse>() {
                @Override
                public void onResponse(Call<DateTimeResponse> call, Response<DateTimeResponse> response) {
                    if(response.isSuccessful() && response.body()!=null){
                        String date = "";
                        try {
                            // Keeps the part before T, which for an ISO date-time is the
                            // yyyy-MM-dd date. If that throws, the device's local date in the same
                            // format is used instead. The point rules are only read when
                            // requestHelper is loaded and its daily amount is non-zero.
                            date = response.body().getDateTime().split("T")[0];
                            Log.e("fdgfsdgsdfgvs",date+" "+response.body().getDateTime());
                        }catch (Exception e){
                            date = DateFormat.format("yyyy-MM-dd", new Date().getTime()).toString();
                        }
                        PointInfoModel p = AudioRecorder.requestHelper;
                        if (p != null) {
                            if (p.getOfAppOpenFirstTimeOfTheDay() != 0) {
                                fetchPointRule(userId, date);
                                Log.e("fdgfsdgsdfgvsdgdg",""+AudioRecorder.requestHelper.getOfAppOpenFirstTimeOfTheDay());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<DateTimeResponse> call, Throwable t) {

                }
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only keeps the menu reference; nothing is inflated into it here.
        optionsMenu = menu;
    }


    /**
     * apply writes to disk in the background but updates the in-memory values at once, which
     * checkDailyPoints depends on when it re-reads the file right after saving.
     */
    public final void savePointInt(String key, int value){
        prefs = context.getSharedPreferences("pointInsertionRulesOfAD", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public final void savePointString(String key, String value){
        prefs = context.getSharedPreferences("pointInsertionRulesOfAD", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Log.e("Special : ", "onViewCreatView: mainContent ");
        View view = inflater.inflate(R.layout.fragment_main_content, container, false);
        userSession = new AppPrefs(context);
        Toolbar toolbar = view.findViewById(R.id.toolbar);

        ((HomeActivity) getActivity()).setSupportActionBar(toolbar);

        searchButton = view.findViewById(R.id.search_button);
        voiceSearchButton = view.findViewById(R.id.search_btn_voice);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Bundle bundle = new Bundle();
        toggleIcon = view.findViewById(R.id.toggleIcon);

        // Looks up the drawer in the activity layout, not this fragment's view, so the toggle only
        // works when the host contains drawer_layout.
        DrawerLayout drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);

        toggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager());

        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
        viewPager.setAdapter(pagerAdapter);
        // With six pages and a limit of 5, every page stays alive whichever one is current, so
        // none is destroyed and recreated while swiping.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewPager);
        // Placeholder views keep these fields non-null if setting up the custom point tab below
        // throws. The tab listeners then recolour a detached view instead of failing.
        pointCounterText = new TextView(context);
        pointDynamicText = new TextView(context);
        new TextView(context);
        verifyIcon = new ImageView(context);
        try {
            tabLayout.getTabAt(1).setCustomView(R.layout.point_custom_tab);
            View pointTabView = tabLayout.getTabAt(1).getCustomView();
            pointCounterText = pointTabView.findViewById(R.id.point_counter);
            pointDynamicText = pointTabView.findViewById(R.id.point_dynamic_tv);
            Drawable myDrawable = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_vec_point_counts);
            pointCounterText.setBackground(myDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tab indexes here and in the listener must match getItem: 1 points, 3 user, 4
        // notifications.
        tabLayout.getTabAt(4).setCustomView(R.layout.notification_custom_tab);
        View notificationTabView = tabLayout.getTabAt(4).getCustomView();
        if(!(notificationTabView ==null)){
            notificationText = notificationTabView.findViewById(R.id.notification_tab_text);
        }
        tabLayout.getTabAt(3).setCustomView(R.layout.user_verify_custom_tab);
        View userTabView = tabLayout.getTabAt(3).getCustomView();
        userDynamicText = userTabView.findViewById(R.id.user_dynamic_tv);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Selecting a tab logs an analytics event for it. Tabs 1, 3 and 4 also highlight their
        // custom label with #f05a2b, and onTabUnselected resets that label to #212121.
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        AnalyticsTracker.logEvent(HomeMainFragment.this.context, "Home_tap");
                        break;
                    case 1:
                        pointDynamicText.setTextColor(Color.parseColor("#f05a2b"));
                        AnalyticsTracker.logEvent(HomeMainFragment.this.context, "Point_tap");
                        break;
                    case 2:
                        AnalyticsTracker.logEvent(HomeMainFragment.this.context, "Feed_tap");
                        break;
                    case 3:
                        userDynamicText.setTextColor(Color.parseColor("#f05a2b"));
                        AnalyticsTracker.logEvent(HomeMainFragment.this.context, "Amar_tap");
                        break;
                    case 4:
                        notificationText.setTextColor(Color.parseColor("#f05a2b"));
                        AnalyticsTracker.logEvent(HomeMainFragment.this.context, "Notification_tap");
                        break;
                    case 5:
                        AnalyticsTracker.logEvent(HomeMainFragment.this.context, "Message_tap");
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {

                    case 1:
                        pointDynamicText.setTextColor(Color.parseColor("#212121"));
                        break;
                    case 3:
                        userDynamicText.setTextColor(Color.parseColor("#212121"));
                        break;
                    case 4:
                        notificationText.setTextColor(Color.parseColor("#212121"));
                        break;
                }
            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        searchButton.setOnClickListener(new ParentClickListener(this));
        voiceSearchButton.setOnClickListener(new HomeFilterClickListener(this));
        viewPager.addOnPageChangeListener(new PageChangeKeyboardHider(this));
        return view;
    }

    /**
     * setValue replaces the whole pointInfo node, so each call overwrites the previous record
     * rather than adding to a history. A null token or device id becomes the text "null" through
     * the string concatenation.
     */
    public final void insertPointRecord(int ofAppOpenFirstTimeOfTheDay, String date, int pointCountDays, int day, int month, int year, String token, int userId, String phone, String email) {
        pointRef.child(userId + "").child("pointInfo").setValue(new PointRecord(ofAppOpenFirstTimeOfTheDay,date,pointCountDays,day,month,year,token + "",userId, androidId + "",phone,email));
    }

    /**
     * Sends a credit request carrying the type code (dopen or wopen from checkDailyPoints) and the
     * expiry date from requestHelper. Only a successful response with a true result adds the
     * points to the local configPoint total and posts the notification. Failures change nothing
     * locally.
     */
    public final void awardPoints(int points, int userId, String type){
        retrofit = RetrofitSingleton.getRetrofit(context, "apiBase");
        apiService = retrofit.create(ApiService2.class);
        apiService.creditPoint(new PointCreditRequest("credit","customer","android",type,"",points,userId,userId,0, AudioRecorder.requestHelper.getOfPointExpiryDate())).enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(@NonNull Call<ResultResponse> call, @NonNull Response<ResultResponse> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().isResult()) {
                            SharedPreferences pref = context.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
                            int point = pref.getInt("configPoint", 0);
                            pref.edit().putInt("configPoint", point + points).apply();
                            // The point amount doubles as the notification id, so a later award of
                            // the same amount replaces an earlier notification still shown.
                            showPointNotification(HomeMainFragment.this,points,context,points);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultResponse> call, @NonNull Throwable t) {

            }
        });
    }
    
    /**
     * Tapping the notification opens LoadingActivity in a fresh task with the pointPendingIntent
     * extra. Request code 0 with FLAG_CANCEL_CURRENT means each new notification cancels the
     * previous pending intent. Nothing is posted if the fragment has no activity.
     */
    public static void showPointNotification(HomeMainFragment homeMainFragment, int points, Context context, int notificationId) {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(homeMainFragment.getContext(), LoadingActivity.class);
        intent.putExtra("pointPendingIntent", 9999);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(homeMainFragment.getContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, homeMainFragment.getString(R.string.notification_channel_id_point))
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle("\u0985\u09ad\u09bf\u09a8\u09a8\u09cd\u09a6\u09a8 !")
                        .setContentText("\u0986\u09aa\u09a8\u09bf \u099c\u09bf\u09a4\u09c7\u099b\u09c7\u09a8 "+ PriceFormatter.format(points)+" \u09ac\u09be\u099c\u09be\u09b0\u0998\u09b0 \u09aa\u09df\u09c7\u09a8\u09cd\u099f")
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setColor(0xFFFF0000)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pendingIntent);
        if (homeMainFragment.getActivity() != null) {
            NotificationManager notificationManager =
                    (NotificationManager) homeMainFragment.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Android 8 and later require a channel before notifying. Creating one with an
                // existing id does not duplicate it, so calling this on every award is harmless.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channelName = homeMainFragment.getString(R.string.notification_channel_name_point);
                    String notificationChannelDescription = homeMainFragment.getString(R.string.notification_channel_description);
                    String notificationChannelId = homeMainFragment.getString(R.string.notification_channel_id_point);
                    int notificationChannelImportance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, channelName, notificationChannelImportance);
                    notificationChannel.setDescription(notificationChannelDescription);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                notificationManager.notify(notificationId, notificationBuilder.build());
            }
        }
    }

    /**
     * Reads bannerShowStatus/status once. When it is true, today's date is stored under promotions
     * so onCreate skips the check for the rest of the day, and the banner image request is sent
     * with ImageResponseCallback.
     */
    public final void checkBannerStatus(String date) {
        bannerRef = FirebaseDatabase.getInstance().getReference("bannerShowStatus").child("status");
        bannerRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    try {
                        BannerStatusResponse bannerStatusResponse = dataSnapshot.getValue(BannerStatusResponse.class);

                        Log.d("checkAndGetBannerShow", "Called");
                        if (bannerStatusResponse.isStatus()) {
                            savePointString("promotions", date);
                            apiService.getAppOpenBanner().enqueue(new ImageResponseCallback(HomeMainFragment.this));
                        }
                            // Runs whenever the status node exists, whatever its value, so
                            // logged-out users get this message once per check. Errors, including
                            // a node that does not map to BannerStatusResponse, are swallowed.
                            if (!userSession.isLoggedIn()) {
                                try {
                                    Toast.makeText(context, "\u09aa\u09cd\u09b0\u09a4\u09bf\u09a6\u09bf\u09a8 \u0985\u09cd\u09af\u09be\u09aa\u099f\u09bf \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u098f\u09b0 \u09eb \u09aa\u09df\u09c7\u09a8\u09cd\u099f \u09aa\u09c7\u09a4\u09c7 \u098f\u0996\u09a8\u09bf \u09b2\u0997\u0987\u09a8 \u0995\u09b0\u09c1\u09a8\u0964", Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it stacks the search screen over
     * containerHome, using the search fragment's tag both as the fragment tag and as the
     * back-stack name, so back returns here.
     */
    public static void openFragment(HomeMainFragment homeMainFragment, boolean micFlag) {
        if (homeMainFragment.getActivity() != null) {
                SearchFragment searchFragment = SearchFragment.newInstance(micFlag);
                String backStateName = SearchFragment.getFragmentTag();
                FragmentManager fm = homeMainFragment.getActivity().getSupportFragmentManager();

                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.add(R.id.containerHome, searchFragment, backStateName);
                fragmentTransaction.addToBackStack(backStateName);
                fragmentTransaction.commit();
        }
    }



    /**
     * Non-cancelable, so the back key and taps outside do not close it. Only the listeners on the
     * image and the close area act on it. The image loads as a bitmap into ImageTarget, which
     * receives both views and the dialog.
     */
    public static void showAppOpenDialog(HomeMainFragment homeFragment, Context context, String image, ProductImageResponse productImageResponse) {
        try {
            final Dialog dialog = new Dialog(context, R.style.MyAlertDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.app_open_alart_dialoque);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(false);
            ImageView frameLayout = dialog.findViewById(R.id.app_open_dialoque_iv);
            FrameLayout imageLayout = dialog.findViewById(R.id.closeLayout);

            Glide.with(context).asBitmap().load(image).into(new ImageTarget(homeFragment, frameLayout, imageLayout,dialog));
            imageLayout.setOnClickListener(new DialogDismissListener2(homeFragment,dialog));


            frameLayout.setOnClickListener(new DialogOptionClickListener(homeFragment,productImageResponse,dialog));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inner class so it can read the outer appConfig. Every page fragment is created once in the
     * constructor, and getItem always hands back those same instances.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {

        public BelriRexPointConversionFragment pointFragment;
        public FeedFragment feedFragment;
        public NotificationFragment notificationFragment;
        public UserPanelFrontFragment userPanelFragment;
        public HomeNewFragment homeFragment;
        public MessageFragmentUltimate messageFragment;


        public MainPagerAdapter(FragmentManager fm) {
            super(fm);

            this.homeFragment = new HomeNewFragment();
            this.homeFragment.appConfigData = appConfig;
            this.notificationFragment = new NotificationFragment();
            this.feedFragment = new FeedFragment();
            this.pointFragment = new BelriRexPointConversionFragment();
            this.userPanelFragment = new UserPanelFrontFragment();
            messageFragment = new MessageFragmentUltimate();
            // Set before the fragment is attached, so it starts with these values. The message
            // page loads in pages of 12.
            messageFragment.sessionReady=true;
            messageFragment.pageSize = 12;

        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page rather than
            // keep existing ones.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may reattach a fragment the FragmentManager already holds
            // instead of calling getItem, for example after a restore. Capturing it here keeps
            // userPanelFragment pointing at the instance actually shown, which onActivityResult
            // relies on.
            Object item = super.instantiateItem(container, position);
            if (position == 3 && item instanceof UserPanelFrontFragment) {
                userPanelFragment = (UserPanelFrontFragment) item;
            }
            return item;
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return homeFragment;
                case 1:
                    return pointFragment;
                case 2:
                    return feedFragment;
                case 3:
                    return userPanelFragment;
                case 4:
                    return notificationFragment;
                case 5:
                    return messageFragment;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Must stay in step with getItem, getPageTitle and the tab indexes used in
            // onCreateView.
            return 6;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles for pages 0 and 4 come from string resources, while the other pages use fixed
            // Unicode strings.
            switch (position) {
                case 0:
                    return getString(R.string.text_home);
                case 1:
                    return "\u09aa\u09df\u09c7\u09a8\u09cd\u099f";
                case 2:
                    return "\u09ab\u09bf\u09a1";
                case 3:
                    return "\u0986\u09ae\u09be\u09b0";
                case 4:
                    return getString(R.string.notification);
                case 5:
                    return "\u09ae\u09c7\u09b8\u09c7\u099c";
                default:
                    return null;
            }
        }
    }


}
