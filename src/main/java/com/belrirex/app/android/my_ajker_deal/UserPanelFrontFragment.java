/*
 * Shows a customer account panel with name, email, profile picture, verification badge, cash and
 * point balances, and entries that each open another screen. Panel data comes from loadUserData.
 * The first automatic load runs once, from whichever of onCreateView or setUserVisibleHint first
 * finds the fragment visible and logged in; dataLoaded guards it. Later loads come from
 * pull-to-refresh and a successful sign-in result. Network replies are handled by callback classes
 * that receive this fragment. Photos picked through the image dialog return in onActivityResult,
 * are shrunk by compressImageFile and are uploaded as multipart requests.
 */
package com.belrirex.app.android.my_ajker_deal;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.belrirex_wallet.WalletActivity;
import com.belrirex.app.android.authentication.SignInNewActivity;
import com.belrirex.app.android.categorywise_product.fragments.WishlistFragment;
import com.belrirex.app.android.home.HomeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.analytics.ConfigPrefs;
import app.analytics.PriceFormatter;
import app.analytics.UserPrefs;
import app.cart2.CartRepository;
import app.classified.ClassifiedParentFragment;
import app.data.RetrofitSingleton;
import app.network.api.ApiService2;
import app.network.api.CustomerInfoApi;
import app.network.api.HomeApiInterface;
import app.network.api.ProfileImageApi;
import app.remote.model.OrderCountResponse;
import app.remote.model.TransactionRequest;
import app.earnmoney.ResellLandingFragment;
import app.checkout.web.HomeMainFragment;
import app.checkout.web.ImageScaleType;
import app.customer.order.list.MyGroupFragment;
import app.customer.order.list.OrderStatusFragment;
import app.belrirex.ui.listeners.AlbumPickClickListener;
import app.belrirex.ui.listeners.AmarDiscountVoucherFragment;
import app.belrirex.ui.listeners.CameraPickClickListener;
import app.belrirex.ui.listeners.CartCountUpdater;
import app.belrirex.ui.listeners.OpenProfileClickListener;
import app.belrirex.ui.listeners.ProfileImageCallback;
import app.belrirex.ui.listeners.UserPanelOrderCallback;
import app.belrirex.ui.listeners.UserPanelSummaryCallback;
import app.belrirex.ui.listeners.BririVikClickListener;
import app.recharge.BalanceHistoryFragment;
import app.shopcart.ShopCartFragment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class UserPanelFrontFragment extends Fragment {
    /**
     * displayMode value that hides the app bar; newInstance(true) sets 1 instead, which shows a
     * toolbar with a back arrow.
     */
    public static final int DEFAULT_STATE = 0;
    @BindView(R.id.nameId)
    public TextView mUsername;
    @BindView(R.id.imagePP)
    public ImageView imagePP;
    public Context context;

    @BindView(R.id.swipe_container)
    public SwipeRefreshLayout swipe_container;

    @BindView(R.id.iv_my_earn_money)
    public ImageView ivMyEarnMoney;

    /**
     * Created in onCreateView; answers the logged-in question that picks between the login button
     * and the panel.
     */
    public AppPrefs userSession;
    public UserPrefs userInfoHelper;
    public ConfigPrefs configHelper;

    @BindView(R.id.emailId)
    public TextView mUseremail;

    @BindView(R.id.my_order)
    public LinearLayout myOrder;

    @BindView(R.id.countforCart)
    public TextView cartcount;

    @BindView(R.id.cartaddItem)
    public LinearLayout mCartLinear;

    @BindView(R.id.my_total_order)
    public TextView myTotalOrder;

    @BindView(R.id.amr_voucher)
    public LinearLayout myVoucherLayout;

    @BindView(R.id.myBalanceRecharge)
    public LinearLayout myBalanceRecharge;

    @BindView(R.id.my_shop)
    public LinearLayout myShop;

    @BindView(R.id.bririVik)
    public LinearLayout bririVik;

    @BindView(R.id.my_group)
    public LinearLayout myGroup;

    @BindView(R.id.myProfileId)
    public LinearLayout mLinearMyProfile;

    @BindView(R.id.passwordResetId)
    public LinearLayout mLinearResetPassword;

    @BindView(R.id.wishListStatus)
    public LinearLayout mLinearwishListStatus;

    @BindView(R.id.countforWishlist)
    public TextView wishListCount;

    @BindView(R.id.ajkerCashText)
    public TextView ajkerCashText;
    @BindView(R.id.ajkerCashDetails)
    public LinearLayout ajkerCashDetails;

    @BindView(R.id.ajkerPointText)
    public TextView ajkerPointText;
    @BindView(R.id.ajkerPointDetails)
    public LinearLayout ajkerPointDetails;


    @BindView(R.id.isVerifyImg)
    public ImageView isVerifyImg;

    @BindView(R.id.userPanelFront_view)
    public RelativeLayout mUserPanelView;

    @BindView(R.id.userPanelFront_Login_btn)
    public Button mLoginBtn;

    /**
     * Supplies the asynchronous cart count that showCounters requests through CartCountUpdater.
     */
    public CartRepository contentPresenter;


    public String userName;
    public String userEmail;
    /**
     * Read from userSession in onCreateView and again on each loadUserData; a value of -1 makes
     * the avatar fall back to the bundled placeholder.
     */
    public int customerId;
    /**
     * Holds the session's device id, which is sent with the customer info request.
     */
    public String apiToken;
    /**
     * Built from the "apiBase" configuration; the upload service uses a separate "imageUploadBase"
     * instance.
     */
    public Retrofit retrofit;
    public ApiService2 apiService;
    public HomeApiInterface customerService;
    public CustomerInfoApi orderService;
    public ProfileImageApi imageUploadService;

    // Toolbar
    public int displayMode = DEFAULT_STATE;

    public AppBarLayout appBarLayout;
    public Toolbar toolbar;

    /**
     * Nothing reloads on resume; the panel refreshes only through the visibility hint, a swipe, or
     * the sign-in result.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Folder under the external storage root that receives the scaled JPEG copies made by
     * compressImageFile.
     */
    private static final String IMAGE_DIRECTORY_NAME = "TMMFOLDER";
    /**
     * Set by createImageFile as "file:" plus an absolute path, and read back when result code 1
     * arrives, so it must be set before that capture returns.
     */
    public String imageFileUri;
    public OrderCountResponse networkHelper;

    /**
     * Last cash and point values passed to showCounters, kept alongside what the text views show.
     */
    public int ajkerCash, ajkerPoint;

    /**
     * Makes the first automatic load happen only once across onCreateView and setUserVisibleHint;
     * swipe-to-refresh and the sign-in result call loadUserData without checking it.
     */
    public boolean dataLoaded = false;

    /**
     * Dispatches on request code. Code 1 uploads the photo at imageFileUri, code 455 uploads each
     * path in the "result" list, code 600 reloads after sign-in, and code 9856 follows the wallet
     * screen. Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Before uploading, refreshes the shared point badge on HomeMainFragment from
        // "configPoint" in "AppConfigPref". A value below 1, including a missing key read as 0,
        // hides the badge; any other value is shown formatted.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                SharedPreferences attai = getContext().getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = attai.edit();
                int configPoint = attai.getInt("configPoint", 0);
                if (configPoint < 1) {
                    HomeMainFragment.pointCounterText.setVisibility(View.GONE);
                } else {
                    HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
                    HomeMainFragment.pointCounterText.setText(PriceFormatter.format(attai.getInt("configPoint", 0)) + "");
                }

                // Throws IOException if the captured file cannot be read, and the catch below then
                // skips the upload entirely.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.parse(imageFileUri));
                // Strips the scheme to get a plain path, so "file:/sdcard/JPEG_x.jpg" becomes
                // "/sdcard/JPEG_x.jpg".
                String filePath = imageFileUri.replace("file:", "");

                // Bounds the upload to 800 by 800; if scaling is not needed or fails, the original
                // path comes back instead.
                File firstPath = new File(compressImageFile(filePath, 800, 800, "first"));

                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), firstPath);
                // The server receives the image under the form field "uploaded_file", named after
                // the file on disk.
                MultipartBody.Part body = MultipartBody.Part.createFormData("uploaded_file", firstPath.getName(), requestFile);

                // Asynchronous; success or failure is handled in ProfileImageCallback, not here.
                imageUploadService.uploadProfileImage(body, customerId).enqueue(new ProfileImageCallback(this));

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == 455 && resultCode == RESULT_OK) {
            ArrayList<String> mSelectedPathFiles = data.getStringArrayListExtra("result");
            // Each path is compressed and sent as its own request, so three selected paths produce
            // three uploads.
            for (String subImagePath : mSelectedPathFiles) {

                File firstPath = new File(compressImageFile(subImagePath, 800, 800, "first"));

                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), firstPath);
                MultipartBody.Part body = MultipartBody.Part.createFormData("uploaded_file", firstPath.getName(), requestFile);

                imageUploadService.uploadProfileImage(body, customerId).enqueue(new ProfileImageCallback(this));
            }

        }

        if (requestCode == 600 && resultCode == RESULT_OK) {
            // Sign-in returned successfully, so the login button is swapped for the panel and
            // fetched again.
            loadUserData();
        }

        //  result for wallet
        if (requestCode == 9856 && resultCode == RESULT_OK) {
            // requireActivity throws if the fragment is detached. Only a HomeActivity host is
            // switched to tab index 1; other hosts do nothing.
            FragmentActivity activity = requireActivity();

            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).selectTab(1);
            }
        }
    }

    public static UserPanelFrontFragment newInstance(boolean showToolbar) {
        // displayMode is a plain field read in onCreateView, so it takes effect only if set before
        // the view is created.
        UserPanelFrontFragment fragment = new UserPanelFrontFragment();
        fragment.displayMode = showToolbar ? 1 : DEFAULT_STATE;
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when shown and attached. A logged-out user gets the login button without
        // dataLoaded being set, so a later visible, logged-in pass still triggers the first load.
        if (isVisibleToUser && isAdded()) {
            if (!userSession.isLoggedIn()) {
                mLoginBtn.setVisibility(View.VISIBLE);
                mUserPanelView.setVisibility(View.GONE);
            } else {
                if (!dataLoaded) {
                    dataLoaded = true;
                    mLoginBtn.setVisibility(View.GONE);
                    mUserPanelView.setVisibility(View.VISIBLE);
                    loadUserData();
                }
            }
            return;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for Glide, analytics and the fragment transactions below, several of which cast it
        // to FragmentActivity.
        this.context = context;

    }
    /**
     * Creates an empty file in the external storage root named "JPEG_" plus a yyyyMMdd_HHmmss
     * stamp, a random part and ".jpg". It records the path in imageFileUri so the code 1 result
     * can find the capture.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                Environment.getExternalStorageDirectory()  /* directory */
        );

        // Save a file: path
        imageFileUri = "file:" + image.getAbsolutePath();
        return image;
    }
    /**
     * Decodes the image near the requested bounds with FIT scaling. If the decoded bitmap already
     * fits, the original path is returned. Otherwise a scaled copy is written as JPEG at quality
     * 75 to TMMFOLDER/<imgName>tmp.jpg, and that path is returned. Any Throwable while decoding or
     * scaling is swallowed and the original path returned. Write errors are only printed, and the
     * new path is still returned.
     */
    public final String compressImageFile(String imagePath, int requiredWidth, int requiredHeight, String imgName) {

        String strMyImagePath = null;
        FileOutputStream fos = null;
        try {

            Bitmap unscaledBitmap = RetrofitSingleton.decodeBitmap(imagePath, requiredWidth, requiredHeight,
                    ImageScaleType.FIT);

            // Both sides must be within bounds to skip rewriting. With 800 by 800, a decoded
            // 640x480 bitmap returns the original path, while 1024x768 is scaled.
            if (!(unscaledBitmap.getWidth() <= requiredWidth && unscaledBitmap
                    .getHeight() <= requiredHeight)) {

                Bitmap scaledBitmap = RetrofitSingleton.scaleBitmap(unscaledBitmap, requiredWidth, requiredHeight,
                        ImageScaleType.FIT);

                // The name depends only on imgName, so every call with "first" writes to the same
                // file, replacing the previous copy.
                String fileName = imgName + "tmp.jpg";
                String extr = Environment.getExternalStorageDirectory().toString();
                File mFolder = new File(extr + "/" + IMAGE_DIRECTORY_NAME);

                if (!mFolder.exists()) {
                    // Creates only the last folder level; its result is not checked, so a failure
                    // surfaces as an error when the file is opened.
                    mFolder.mkdir();
                }

                File f = new File(mFolder.getAbsolutePath(), fileName);
                strMyImagePath = f.getAbsolutePath();

                try {
                    fos = new FileOutputStream(f);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Frees the scaled pixels once they are on disk; only the path is returned to
                // callers.
                scaledBitmap.recycle();
            } else {
                unscaledBitmap.recycle();
                return imagePath;
            }
        } catch (Throwable e) {
        }

        // Still null when decoding or scaling threw before an output file was chosen, so the
        // caller falls back to the input path.
        if (strMyImagePath == null) {
            return imagePath;
        }
        return strMyImagePath;
    }

    /**
     * Logged out, shows the login button and stops any running refresh spinner. Logged in,
     * refreshes customerId and requests customer info. It fills name and email from the locally
     * stored user details right away, then loads the avatar and sets the verification badge. Last,
     * it starts the spinner and requests the order count, whose reply goes to
     * UserPanelOrderCallback.
     */
    public void loadUserData() {
        if (!userSession.isLoggedIn()) {
            mLoginBtn.setVisibility(View.VISIBLE);
            mUserPanelView.setVisibility(View.GONE);
            if (swipe_container.isRefreshing()) {
                swipe_container.setRefreshing(false);
            }
        } else {
            mLoginBtn.setVisibility(View.GONE);
            mUserPanelView.setVisibility(View.VISIBLE);
            customerId = userSession.getUserId();

            /* Profile data loading */
            customerService.getCustomerInfo(customerId, apiToken).enqueue(new UserPanelSummaryCallback(this));

            HashMap<String, String> user = userInfoHelper.getUserDetails();
            userName = user.get("name");
            userEmail = user.get("email");

            mUseremail.setText(userEmail);
            mUsername.setText(userName);

            // Avatar URL is image base + "customers/customersimage/" + id + "_1.jpg", so id 42
            // gives ".../customers/customersimage/42_1.jpg". Disk and memory caching are off, so a
            // freshly uploaded picture is fetched again instead of a cached copy.
            if (customerId != -1) {
                Glide.with(context).load(configHelper.getImageBaseUrl() + "customers/customersimage/" + customerId + "_1.jpg")
                        .thumbnail(.1f)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop()
                                .placeholder(R.drawable.profile_image))
                        .apply(RequestOptions.circleCropTransform())
                        .into(imagePP);
            } else {
                Glide.with(context).load(R.drawable.profile_image)
                        .apply(RequestOptions.circleCropTransform())
                        .into(imagePP);
            }

            // Only a stored value of 1 shows the verified badge; 0, a missing key or any other
            // number shows not_verified.
            int verify = getActivity().getSharedPreferences("UserVrification", Context.MODE_PRIVATE).getInt("userVerify", 0);
            if (verify == 1) {
                isVerifyImg.setBackgroundResource(R.drawable.verified);
            } else {
                isVerifyImg.setBackgroundResource(R.drawable.not_verified);
            }

            mLinearMyProfile.setOnClickListener(new OpenProfileClickListener(this));

            // Spinner is turned on just before the order-count request goes out.
            swipe_container.setRefreshing(true);
            orderService.getOrderListCount(customerId).enqueue(new UserPanelOrderCallback(this));

        }
    }

    /**
     * Starts an asynchronous cart count through CartCountUpdater. It writes the third argument
     * into the wishlist label, stores cash and point in the fields, and shows both formatted by
     * PriceFormatter, cash with a taka sign in front.
     */
    public final void showCounters(int point, int cash, int cart) {
        contentPresenter.loadCartCount(new CartCountUpdater(this));

        wishListCount.setText("আমার ইচ্ছেলিস্ট (" + PriceFormatter.format(String.valueOf(cart)) + ")");

        ajkerCash = cash;

        ajkerCashText.setText("৳" + PriceFormatter.format(ajkerCash));
        ajkerPoint = point;

        ajkerPointText.setText(PriceFormatter.format(ajkerPoint));
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.belrirex.app.android.R.layout.fragment_user_panel_front, container,
                false);
        ButterKnife.bind(this, view);

        appBarLayout = view.findViewById(com.belrirex.app.android.R.id.user_pannel_front_appbar);
        toolbar = view.findViewById(com.belrirex.app.android.R.id.user_pannel_front_toolbar);

        // Mode 1 casts the host to HomeActivity to install the toolbar, so that mode needs a
        // HomeActivity host or the cast throws ClassCastException.
        if (displayMode == 0) {
            appBarLayout.setVisibility(View.GONE);
        } else if (displayMode == 1) {
            appBarLayout.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).setSupportActionBar(toolbar);
            ActionBar actionBar = ((HomeActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toolbar's back arrow behaves exactly like the system back button.
                    getActivity().onBackPressed();
                }
            });
        }

        configHelper = new ConfigPrefs(getContext());
        userSession = new AppPrefs(getActivity());
        customerId = userSession.getUserId();
        apiToken = userSession.getDeviceId();
        userInfoHelper = new UserPrefs(getActivity());
        Context hostContext = getActivity();
        if (hostContext != null) {
            SharedPreferences log = hostContext.getSharedPreferences("AjkerdealprefdistrictInformation", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = log.edit();
        }

        // Order, customer and general APIs share one Retrofit instance; profile uploads use a
        // second one with its own base key.
        retrofit = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        apiService = retrofit.create(ApiService2.class);
        customerService = retrofit.create(HomeApiInterface.class);
        orderService = retrofit.create(CustomerInfoApi.class);
        imageUploadService = RetrofitSingleton.getRetrofit(getActivity(), "imageUploadBase")
                .create(ProfileImageApi.class);

        contentPresenter = new CartRepository(getContext());

        // Sets the initial screen from the stored login state before any network data arrives.
        if (!userSession.isLoggedIn()) {
            mLoginBtn.setVisibility(View.VISIBLE);
            mUserPanelView.setVisibility(View.GONE);
        } else {
            mLoginBtn.setVisibility(View.GONE);
            mUserPanelView.setVisibility(View.VISIBLE);
        }

        // getUserVisibleHint defaults to true, so a fragment shown outside a pager loads at once,
        // while a hidden pager page waits for setUserVisibleHint.
        if (getUserVisibleHint()) {
            if (!dataLoaded) {
                if (userSession.isLoggedIn()) {
                    dataLoaded = true;
                    loadUserData();
                }
            }
        }

        // Tapping the avatar opens a two-option dialog; both the camera and album listeners
        // receive the dialog along with this fragment.
        imagePP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final View dialogView = UserPanelFrontFragment.this.getLayoutInflater().inflate(com.belrirex.app.android.R.layout.dialog_layout_image_options,
                        null);
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                final AlertDialog dialog = dialogBuilder.create();
                LinearLayout take_photo = dialogView.findViewById(com.belrirex.app.android.R.id.l_take_photo);
                LinearLayout pick = dialogView.findViewById(com.belrirex.app.android.R.id.l_fromGallery);
                take_photo.setOnClickListener(new CameraPickClickListener(UserPanelFrontFragment.this,dialog));
                pick.setOnClickListener(new AlbumPickClickListener(UserPanelFrontFragment.this,dialog));
                dialog.setView(dialogView);
                dialog.show();
            }
        });


        ajkerCashDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WalletActivity.class);
                // Request code 9856 lets onActivityResult switch HomeActivity to tab 1 when the
                // wallet returns OK.
                startActivityForResult(intent, 9856);

                // track
                AnalyticsTracker.logEvent(context, "CashStatement");
            }
        });

        ajkerPointDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sourceUrl = "customer";
                int offset = 0;
                int limit = 20;
                String start_date = "";
                String end_date = "";
                String cheque_number = "";
                String transaction_number = "desc";
                int payment_id = 0;
                int branch_id = 0;
                TransactionRequest filter = new TransactionRequest(customerId, sourceUrl, offset, limit, start_date, end_date, cheque_number, transaction_number, payment_id, branch_id);
                // The host must be a FragmentActivity whose layout contains containerHome. add is
                // used rather than replace, so this panel stays underneath and back pops to it.
                FragmentManager fragmentManagerCategory = ((FragmentActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManagerCategory.beginTransaction();
                fragmentTransaction.add(R.id.containerHome, BelriRexPointFragment.newInstance(filter));
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                AnalyticsTracker.logEvent(context, "PointStatement");
            }
        });


        myGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyGroupFragment myGroupFragment = new MyGroupFragment();
                FragmentManager fragmentManagerCategory = ((FragmentActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManagerCategory.beginTransaction();
                fragmentTransaction.add(R.id.containerHome, myGroupFragment);
                fragmentTransaction.addToBackStack("MyGroupMainFragment");
                fragmentTransaction.commit();
            }
        });

        myOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderStatusFragment orderStatusFragment = new OrderStatusFragment();
                FragmentManager fragmentManagerCategory = ((FragmentActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManagerCategory.beginTransaction();
                fragmentTransaction.add(R.id.containerHome, orderStatusFragment);
                fragmentTransaction.addToBackStack("UserPanelMainFragment");
                fragmentTransaction.commit();
            }
        });

        myBalanceRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BalanceHistoryFragment fragment = new BalanceHistoryFragment();
                // The history screen gets the customer id through a public field instead of
                // arguments.
                fragment.customerId = customerId;
                FragmentManager fragmentManagerCategory = ((FragmentActivity) (context)).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManagerCategory.beginTransaction();
                fragmentTransaction.add(R.id.containerHome, fragment, "fragment");
                fragmentTransaction.addToBackStack("fragment");
                fragmentTransaction.commit();

                AnalyticsTracker.logEvent(getContext(), "UserPanel_RechargeHistory");
            }
        });

        ivMyEarnMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String screenName = ResellLandingFragment.class.getName();

                Fragment fragment = new ResellLandingFragment();
                FragmentManager fragmentManagerCategory = ((FragmentActivity) (context)).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManagerCategory.beginTransaction();
                fragmentTransaction.add(R.id.containerHome, fragment, screenName);
                fragmentTransaction.addToBackStack(screenName);
                fragmentTransaction.commit();
            }
        });


        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads on every pull, whatever dataLoaded says.
                loadUserData();
            }
        });

        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SignInNewActivity.class);
                // Uses code 600 so a successful sign-in triggers loadUserData in onActivityResult.
                startActivityForResult(intent, 600);
            }
        });

        mLinearResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PasswordChangeFragment fragment = new PasswordChangeFragment();

                FragmentManager fragmentManagerCategory = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManagerCategory.beginTransaction();

                fragmentTransaction.add(R.id.containerHome, fragment, "PasswordChangeFragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });

        mCartLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the navigation when the fragment is detached, since there is then no
                // fragment manager to use.
                if (getActivity() != null) {
                    String screenName = ShopCartFragment.TAG;
                    ShopCartFragment fragment = new ShopCartFragment();
                    FragmentManager fragmentManagerCategory = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManagerCategory.beginTransaction();
                    fragmentTransaction.add(R.id.containerHome, fragment, screenName);
                    fragmentTransaction.addToBackStack(screenName);
                    fragmentTransaction.commit();

                    AnalyticsTracker.logEvent(getContext(), "Cart");
                }
            }
        });

        mLinearwishListStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A logged-out user goes to sign-in with code 600, which reloads the panel on
                    // success; a logged-in user opens the wishlist for customerId.
                    if (!userSession.isLoggedIn()) {
                        Intent intent = new Intent(getActivity(), SignInNewActivity.class);
                        startActivityForResult(intent, 600);
                    } else {
                        if (userSession.isLoggedIn()) {
                            WishlistFragment fragment = WishlistFragment.newInstance(customerId, true,true);
                            FragmentManager fragmentManagerCategory = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManagerCategory.beginTransaction();
                            fragmentTransaction.add(R.id.containerHome, fragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        myShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String screenName = ClassifiedParentFragment.class.getName();
                ClassifiedParentFragment fragment = new ClassifiedParentFragment();
                // Opens the classified section on its tab index 1 rather than its default.
                fragment.selectedTab = 1;
                FragmentManager fragmentManagerCategory = ((FragmentActivity) (context)).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManagerCategory.beginTransaction();
                fragmentTransaction.add(R.id.containerHome, fragment, screenName);
                fragmentTransaction.addToBackStack(screenName);
                fragmentTransaction.commit();

                AnalyticsTracker.logEvent(getContext(), "UserPanel_AmrDokan");
            }
        });

        myVoucherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String screenName = AmarDiscountVoucherFragment.class.getName();

                Fragment fragment = new AmarDiscountVoucherFragment();
                FragmentManager fragmentManagerCategory = ((FragmentActivity) (context)).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManagerCategory.beginTransaction();
                fragmentTransaction.add(R.id.containerHome, fragment, screenName);
                fragmentTransaction.addToBackStack(screenName);
                fragmentTransaction.commit();

                AnalyticsTracker.logEvent(getContext(), "UserPanel_AmrVoucher");
            }
        });

        // This listener receives the fragment itself and handles the bririVik entry.
        bririVik.setOnClickListener(new BririVikClickListener(this));

        return view;
    }
}
