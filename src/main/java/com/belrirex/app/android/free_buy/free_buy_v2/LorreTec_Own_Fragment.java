/*
 * Shows the signed-in user's group-buy groups in a list and lets them share a group's deal as a
 * shortened link. onCreateView binds the views and fills the header from fields that must already
 * be set. It then reads the user id from preferences, builds the Retrofit service and calls
 * loadGroups, which fills the shared groups list and installs the row click handler. A row click
 * stores the chosen share mode in shareTarget and shows a progress dialog. shareDeal then builds
 * and shortens a Firebase dynamic link and, when that async task completes, sends it to the app
 * chosen by shareTarget, resets the mode and dismisses the dialog.
 */
package com.belrirex.app.android.free_buy.free_buy_v2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.sylaro.LorreTecOwnArrowToggleListener;
import app.sylaro.LorreTecOwnCancelListener;
import app.sylaro.LorreTecOwnDataCallback;
import app.sylaro.LorreTecOwnMode1Listener;
import app.sylaro.LorreTecOwnMode2Listener;
import app.sylaro.LorreTecOwnMode3Listener;
import app.sylaro.LorreTecOwnScrollListener;
import app.lorretec.adapter.LorreTecGroupAdapter;
import app.data.RetrofitSingleton;
import app.network.api.GroupBuyApi;
import app.group.model.MyGroupListDataModel;
import app.group.model.MyGroupListModel;
import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;

import com.belrirex.app.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LorreTec_Own_Fragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.free_buy_group_Rv)
    public RecyclerView free_buy_group_Rv;
    @BindView(R.id.imageArrow)
    public ImageView imageArrow;
    @BindView(R.id.free_buy_toolbarTitle)
    public TextView free_buy_toolbarTitle;
    @BindView(R.id.imageViewSort)
    public ImageView imageViewSort;
    @BindView(R.id.joinTv)
    public TextView joinTv;
    @BindView(R.id.joinedMemberTv)
    public TextView joinedMemberTv;
    @BindView(R.id.totalMemberTv)
    public TextView totalMemberTv;
    @BindView(R.id.groumMemberLayout)
    public LinearLayout groumMemberLayout;
    @BindView(R.id.free_product_image)
    public ImageView free_product_image;
    @BindView(R.id.arrowIv)
    public ImageView arrowIv;
    @BindView(R.id.remainDaysTv)
    public TextView remainDaysTv;
    @BindView(R.id.productDate)
    public TextView productDate;
    @BindView(R.id.groupnameTv)
    public TextView groupnameTv;
    @BindView(R.id.groupMemberNameLayout)
    public RelativeLayout groupMemberNameLayout;
    @BindView(R.id.referBtn)
    public ImageView referBtn;
    @BindView(R.id.free_buy_share_whatsup)
    public ImageView shareWhatsUp;
    @BindView(R.id.free_buy_share_massenger)
    public ImageView shareMessenger;
    /**
     * Created in onCreateView; its user and district id map supplies userId.
     */
    public AppPrefs sessionManager;
    public int groupId;
    public int quantity;
    public int remainingDays;
    public String dateText;
    public String groupName;
    public String productImage;
    public int userId;
    public GroupBuyApi apiService;
    public int sortOrder;
    public Retrofit retrofit;
    /**
     * The same list instance is handed to groupAdapter, so loadGroups updates it in place with
     * clear and addAll; assigning a new list here would leave the adapter showing the old one.
     */
    public List<MyGroupListDataModel> groups;
    public int pageNumber;
    public LorreTecGroupAdapter groupAdapter;
    /**
     * Created lazily on the first row click and reused afterwards; shareDeal dismisses it on both
     * success and failure.
     */
    public ProgressDialog loadingDialog;
    public int requestCount;
    public int requestLimit = 5;
    public int retryCount = 0;
    public int maxPageSize = 25;
    /**
     * Share mode read by shareDeal's completion handler: 1 and 2 target a specific installed
     * package, 3 uses the plain send intent, and any other value, including the reset value 0,
     * shares nothing.
     */
    public int shareTarget = 0;
    public String emptyText = "";
    public Dialog rulesDialog;
    /**
     * Stored in onAttach; used for the failure toast and the rules analytics event instead of
     * fetching the activity again.
     */
    public Context context;
    public ArrayList<String> rulesList;
    public ProgressBar rulesProgressBar;
    public ListView rulesListView;

    /**
     * Asks the package manager for the package's info, and a NameNotFoundException means it is not
     * installed. Returns false without asking when the fragment has no activity, for example after
     * it is detached.
     */
    public static boolean isAppInstalled(LorreTec_Own_Fragment lorreTecOwnFragment, String packageName) {
        if (lorreTecOwnFragment.getActivity() != null) {
            PackageManager pm = lorreTecOwnFragment.getActivity().getPackageManager();
            try {
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        } else {
            return false;
        }

    }

    /**
     * Keeps the attached context so the asynchronous callbacks have one to use.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Fetches the groups for userId with fixed request arguments and fills groups in the Retrofit
     * callback. A response that is unsuccessful, or has no body or no data, leaves the list and
     * the click listener as they were. requestLimit is set to 10 on every outcome, success or
     * failure.
     */
    public final void loadGroups() {

        apiService.getMyGroupList(userId, 2, 0, 20)
                .enqueue(new Callback<MyGroupListModel>() {
                    @Override
                    public void onResponse(Call<MyGroupListModel> call, Response<MyGroupListModel> response) {

                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            // Clear then addAll keeps the adapter's list reference, and
                            // notifyDataSetChanged then redraws every row.
                            groups.clear();
                            groups.addAll(response.body().getData());
                            groupAdapter.notifyDataSetChanged();

                            // Reinstalled on each successful load; it reads groups by position at
                            // click time, so it uses the list contents current at that moment.
                            groupAdapter.listener = new LorreTecGroupAdapter.OnGroupActionListener() {
                                @Override
                                public void onGroupAction(View view, int position, int clickType) {
                                    // Must be set before shareDeal runs, because the completion
                                    // handler reads this field later rather than taking the mode
                                    // as an argument.
                                    shareTarget = clickType;
                                    // Creating and showing the dialog is wrapped so that a failure
                                    // there, such as having no activity, is only printed and the
                                    // share still starts.
                                    try {
                                        if (loadingDialog == null) {
                                            loadingDialog = new ProgressDialog(getActivity());
                                            loadingDialog.setMessage(getString(R.string.loading_checkorder_process));
                                            loadingDialog.setIndeterminate(true);
                                        }
                                        loadingDialog.show();
                                        loadingDialog.setCancelable(false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Example: a click at position 2 passes groups.get(2)'s group
                                    // id, deal id and image URL.
                                    shareDeal(groups.get(position).getGroupId(), groups.get(position).getDealId(), groups.get(position).getImage());
                                }
                            };

                        }
                        requestLimit = 10;

                    }

                    @Override
                    public void onFailure(Call<MyGroupListModel> call, Throwable t) {
                        try {
                            Toast toast = Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        requestLimit = 10;

                    }
                });
    }

    /**
     * Builds the full dynamic link with a deep link, a fallback URL, a social preview using
     * dealPic and an analytics source, then asks Firebase to shorten it. The result arrives
     * asynchronously, so the handler checks isAdded before each startActivity. For deal 7 in group
     * 3, both the deep link and the fallback path end in /7/free/3.
     */
    public void shareDeal(int groupId, int dealId, String dealPic) {

        DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        DynamicLink.SocialMetaTagParameters.Builder socialMetaTagBuilder = new DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle("কিনতে ক্লিক করুন ")
                .setDescription("প্রোডাক্টটি আমি কিনতেছি! আপনিও কিনতে পারেন আমাদের দোকান থেকে,\nকিনতে ক্লিক করুন")
                .setImageUrl(Uri.parse(dealPic));

        // Domain prefix under which the short link is issued.
        String baseUrl = "https://shortlink.example";
        String productUrl = "https://m.shop.example/Product/" + dealId + "/free/" + groupId;
        DynamicLink.Builder dynamicLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setDomainUriPrefix(baseUrl)
                .setLink(Uri.parse("https://m.shop.example/product/" + dealId + "/free/" + groupId))
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder()
                                .setFallbackUrl(Uri.parse(productUrl))
                                .build())
                .setSocialMetaTagParameters(socialMetaTagBuilder.build())
                .setGoogleAnalyticsParameters(
                        new DynamicLink.GoogleAnalyticsParameters.Builder()
                                .setSource("AndroidApp")
                                .build());
        // The full link is built first and then shortened through the separate builder
        builder.setLongLink(Uri.parse(dynamicLinkBuilder.buildDynamicLink().getUri().toString()));
        // The listener is registered against the activity, so the Task API drops it when that
        // activity stops.
        builder.buildShortDynamicLink()
                .addOnCompleteListener(getActivity(), task -> {
                    if (task.isSuccessful()) {
                        Uri uri = task.getResult().getShortLink();
                        Uri flowchartLink = task.getResult().getPreviewLink();
                        // The short link is appended after a fixed Bengali prefix and sent as
                        // plain text.
                        String Link = "কিনতে ক্লিক করুন  "+ uri.toString();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, Link);
                        intent.setType("text/plain");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // See if official app is found
                        switch (shareTarget) {
                            //share to whatsapp
                            case 1:
                                // If the target package is installed the send intent is restricted
                                // to it; otherwise its store page opens and the link itself is not
                                // sent.
                                if (isAppInstalled(LorreTec_Own_Fragment.this, "com.whatsapp")) {
                                    intent.setPackage("com.whatsapp");
                                    if (isAdded()) {
                                        startActivity(Intent.createChooser(intent, "Share Opportunity"));
                                    }
                                } else {
                                    if (isAdded()) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
                                    }
                                }
                                break;
                            // Same handling as case 1, for a second package.
                            case 2:
                                if (isAppInstalled(LorreTec_Own_Fragment.this, "com.facebook.orca")) {
                                    intent.setPackage("com.facebook.orca");
                                    if (isAdded()) {
                                        startActivity(Intent.createChooser(intent, "Share Opportunity"));
                                    }
                                } else {
                                    if (isAdded()) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.orca")));
                                    }
                                }
                                break;
                            // No package is set, so the system resolves any app that accepts
                            // plain-text sends.
                            case 3:
                                if (isAdded()) {
                                    startActivity(intent);
                                }
                                break;
                        }

                        // Reset so a stale mode is not reused by the next share; the dialog is
                        // dismissed whether or not any case matched.
                        shareTarget = 0;
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (getActivity() != null) {
                            // Example: group 3 and deal 7 log the event "LorreTec_Refer_3_7".
                            AnalyticsTracker.logEvent(getActivity(), "LorreTec_Refer_" + groupId + "_" + dealId);
                        }

                    } else {
                        // On failure the dialog is closed and a short toast is shown through the
                        // stored context.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        Toast.makeText(context, "কোথাও কোনো সমস্যা হচ্ছে", Toast.LENGTH_SHORT).show();

                    }
                });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_free_buy__own_, container, false);
        // Views must be bound before any field access below. Later steps also depend on order:
        // groups, retrofit and apiService are set before groupAdapter and loadGroups use them.
        ButterKnife.bind(this, view);
        free_buy_toolbarTitle.setText("আমার গ্রুপ");
        imageArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the back arrow to the host activity's back handling.
                getActivity().onBackPressed();
            }
        });
        imageViewSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog and a new database listener are created on every tap of the sort
                // icon.
                rulesDialog = new Dialog(getActivity(), R.style.MyAlertDialogTheme);
                rulesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rulesDialog.setContentView(R.layout.dialoge_ad_free_products_getting_rules);
                rulesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.LTGRAY));

                // Points at a fixed database node for the rules content.
                DatabaseReference errorRef = FirebaseDatabase.getInstance()
                        .getReference("rootParents")
                        .child("lorreTecDeliveryChargerRules")
                        .child("key");

                ImageView cancelButton = rulesDialog.findViewById(R.id.point_dialogue_btn_cancel);
                cancelButton.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_vec_cross));
                // These fields are assigned before the listener is registered, so the fragment it
                // receives already holds this dialog's list view, progress bar and empty list.
                rulesListView = rulesDialog.findViewById(R.id.point_dialogue_lv);
                rulesProgressBar =  rulesDialog.findViewById(R.id.rules_looder);
                cancelButton.setOnClickListener(new LorreTecOwnCancelListener(LorreTec_Own_Fragment.this));
                rulesList = new ArrayList<>();
                // addValueEventListener keeps delivering updates until it is removed, not just
                // once.
                errorRef.addValueEventListener(new LorreTecOwnDataCallback(LorreTec_Own_Fragment.this));
                rulesDialog.show();
                AnalyticsTracker.logEvent(context, "LorreTec_KnowLorreTec");

            }
        });
        sessionManager = new AppPrefs(getActivity());
        HashMap<String, Integer> userDetailsId = sessionManager.getUserAndDistrictIds();
        // The map must contain "userIdKey"; a missing value would throw when it is unboxed to int.
        userId = userDetailsId.get("userIdKey");
        groups = new ArrayList<>();
        retrofit = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        apiService = retrofit.create(GroupBuyApi.class);

        RequestOptions requestOptions = new RequestOptions();

        // Loads productImage with a 0.1-scale thumbnail shown first. productImage, remainingDays,
        // dateText and groupName are only read here, so they must hold their values before the
        // view is created.
        Glide.with(getActivity())
                .load(productImage)
                .thumbnail(0.1f)
                .apply(requestOptions)
                .into(free_product_image);
        remainDaysTv.setText(PriceFormatter.format(remainingDays)+" দিন");
        productDate.setText(dateText);
        groupnameTv.setText(groupName);
        // The member counts are fixed at 0 and 5, formatted through PriceFormatter.
        joinedMemberTv.setText(PriceFormatter.format("0"));
        totalMemberTv.setText(PriceFormatter.format("5"));
        // Each of these listeners receives the fragment itself rather than a view.
        groumMemberLayout.setOnClickListener(new LorreTecOwnArrowToggleListener(this));
        referBtn.setOnClickListener(new LorreTecOwnMode3Listener(this));
        shareWhatsUp.setOnClickListener(new LorreTecOwnMode1Listener(this));
        shareMessenger.setOnClickListener(new LorreTecOwnMode2Listener(this));
        // The adapter wraps groups directly, which is why loadGroups only mutates that list.
        groupAdapter = new LorreTecGroupAdapter(groups);
        free_buy_group_Rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        free_buy_group_Rv.setAdapter(groupAdapter);
        free_buy_group_Rv.addOnScrollListener(new LorreTecOwnScrollListener(this));
        // Runs last so that apiService, userId and groupAdapter are all set before the request and
        // its callback use them.
        loadGroups();


        return view;
    }
}
