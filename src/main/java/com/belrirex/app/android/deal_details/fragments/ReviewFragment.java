/*
 * Shows the reviews and rating breakdown for one deal, and lets the signed-in user post a rated
 * review with up to five photos. onCreateView takes the deal id and image URL from ReviewPrefs or
 * from the fragment arguments. It then starts three independent Retrofit calls: loadReviewCount
 * stores the server's total, loadRatingSummary fills the per-star percentages, bars, average and
 * RatingBar, and loadReviews fills the first page of the list, with later pages requested through
 * the adapter's loadMoreListener. The inner ReviewDialogFragment collects the rating, comment and
 * photos; gallery and camera results come back through this fragment's onActivityResult into the
 * shared selectedImagePaths list, and resizeImage shrinks each photo before upload. A successful
 * post clears and reloads the list and summary, and dismissing or cancelling the dialog empties
 * the photo list.
 */
package com.belrirex.app.android.deal_details.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.analytics.ReviewPrefs;
import app.analytics.UserPrefs;
import app.checkout.web.HomeMainFragment;
import app.checkout.web.ImageScaleType;
import app.brivatro.theme.Trigger;
import app.data.RetrofitSingleton;
import app.network.api.DealDetailsApi;
import app.network.api.ProductRatingApi;
import app.remote.model.DealDetails;
import app.remote.model.ProductReview;
import app.remote.model.RatingRequest;
import app.remote.model.ReviewWithImageRatingModel;
import app.wishlist.db.WishlistDbHelper;
import com.belrirex.app.android.deal.details.ReviewPageCallback;
import app.deal.viewer.ReviewAdapter;
import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.image_selection.AlbumsActivity;
import com.bumptech.glide.Glide;
import com.google.firebase.iid.FirebaseInstanceId;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Must be hosted by HomeActivity, because onCreateView casts getActivity() to it to install the
 * toolbar as the action bar. Most state lives in public fields that the inner dialog class writes
 * directly, and the fragment itself is handed to ReviewPageCallback for later review pages.
 */
public class ReviewFragment extends Fragment {


    /**
     * Deal whose reviews are shown. It starts from ReviewPrefs and is replaced by the "dealId"
     * argument whenever arguments exist. Every server call here passes this value, and the dialog
     * receives a copy when it is created.
     */
    public int dealId;
    /**
     * Image URL for the deal header; Glide loads it only when it is non-empty.
     */
    public String dealUrl;

    /**
     * androidId is the device's Settings.Secure.ANDROID_ID. cameraImageUri is "file:" plus the
     * absolute path of the file most recently made by createImageFile; onActivityResult strips
     * that prefix to get the camera photo's path.
     */
    public String androidId, cameraImageUri;
    public String appName;
    /**
     * firebaseToken becomes "" when FirebaseInstanceId returns no token. sanitizedFirebaseId is
     * the token with each ':' replaced by '=', and it stays null when there is no token.
     */
    public String firebaseToken, sanitizedFirebaseId;

    public String appIdKey = "appId";
    public String deviceIdKey = "deviceId";
    public String firebaseIdKey = "firebaseId";
    public String customerIdKey = "cusId";

    /**
     * Local paths of the photos chosen for the review, shared by the fragment and its inner
     * dialog. onActivityResult appends camera and gallery results, and the submit button reads the
     * list to decide how many image parts to send. The dialog's dismiss and onCancel empty it so
     * each new dialog starts with none, and the gallery and camera buttons only open while it
     * holds fewer than five.
     */
    public List<String> selectedImagePaths = new ArrayList<>();

    /**
     * Id of the signed-in user, set in onCreateView and again when the dialog builds its view.
     * loadReviews keeps any review whose rater id equals it, whatever its helpful flag.
     */
    public int currentUserId;
    @BindView(R.id.rateimage)
    public ImageView imageViewforRating;
    /**
     * Text form of the same user id, read in onCreateView.
     */
    public String userIdText;

    /**
     * Horizontal list inside the dialog's layout. It is assigned only when the dialog builds its
     * view, so it is null until then.
     */
    public RecyclerView uploadImagesRecycler;

    /**
     * The percent fields are bound to view ids with the opposite number: mPercentFive to
     * percentOne, mPercentFour to percentTwo, and so on through mPercentOne to percentFive.
     * loadRatingSummary writes the one-star share into mPercentFive and the five-star share into
     * mPercentOne, so check both the field and the id when changing a row.
     */
    @BindView(R.id.percentOne)
    public TextView mPercentFive;
    @BindView(R.id.percentTwo)
    public TextView mPercentFour;
    @BindView(R.id.percentThree)
    public TextView mPercentThree;
    @BindView(R.id.percentFour)
    public TextView mPercentTwo;
    /**
     * Average rating text with one decimal place, set by loadRatingSummary.
     */
    @BindView(R.id.rateInNumber)
    public TextView mTExtofView;
    @BindView(R.id.percentFive)
    public TextView mPercentOne;
    /**
     * Review total text, taken from the first summary entry's getTotalReview.
     */
    @BindView(R.id.ratingTextView)
    public TextView mTextForReview;
    /**
     * Read-only display of the average rating. Its star layers are tinted in onCreateView the same
     * way the dialog tints its input bar.
     */
    @BindView(R.id.ratingBarId)
    public RatingBar mRatingBar;

    public DealDetailsApi reviewApi;

    /**
     * Bar views whose widths show each star's share, bound in reverse: view4 to percent_1 up to
     * view0 to percent_5. loadRatingSummary sizes view0 from the one-star share and view4 from the
     * five-star share, at 210 pixels for a 100% share.
     */
    @BindView(R.id.percent_1)
    public View view4;
    @BindView(R.id.percent_2)
    public View view3;
    @BindView(R.id.percent_3)
    public View view2;
    @BindView(R.id.percent_4)
    public View view1;
    @BindView(R.id.percent_5)
    public View view0;
    /**
     * Installed as the host activity's support action bar in onCreateView, where it also gets its
     * title and color.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Each star value's fraction of the total rating count, between 0 and 1 when the server's
     * counts add up. loadRatingSummary sets only the fractions whose star value appears in the
     * response.
     */
    public float oneStarRatio,twoStarRatio,threeStarRatio,fourStarRatio,fiveStarRatio;
    /**
     * Holds the DealDetailsApi built by the latest loadReviewCount call.
     */
    public DealDetailsApi ratingApi;
    /**
     * Client on the "imageUploadBase" Retrofit instance, created in onCreateView. loadReviews and
     * the load-more step fetch review pages through it, so neither may run before it is set.
     */
    public ProductRatingApi imageUploadApi;
    public Retrofit imageUploadRetrofit;

    /**
     * Shows the total number of ratings, taken from the first summary entry's getTotalCount.
     */
    @BindView(R.id.estimate_review)
    public TextView ratingcalltext;

    /**
     * Spinner that is hidden once the first review page answers, whether with reviews, an empty
     * list or an unsuccessful status. It stays visible if the call fails outright, because that
     * onFailure does nothing.
     */
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;

    /**
     * Session prefs; onActivityResult reads the user id from them after request code 9923 returns.
     */
    public AppPrefs sessionManager;
    public WishlistDbHelper dealDataLoader;

    /**
     * Stored deal id, rating and URL, used when the fragment has no arguments.
     */
    public ReviewPrefs dealPrefs;

    /**
     * Dialog that posts the user's review. As a non-static inner class it reads and writes the
     * fragment's selectedImagePaths, uploadImagesRecycler, currentUserId, reviews and summary
     * views directly. It extends the framework android.app.DialogFragment and is shown through the
     * activity's getFragmentManager(), not through the androidx manager that holds this fragment.
     */
    public class ReviewDialogFragment extends DialogFragment {

        /**
         * Deal id copied in by onCreateView right after construction; it is sent as the dealId
         * form part.
         */
        public int dealId;
        public EditText commentInput;
        public TextView reviewerNameText;
        public Button submitButton;
        public RatingBar ratingBar;
        public ImageView galleryButton, cameraButton;
        public String reviewerName;
        /**
         * These prefs are opened when the dialog builds its view. They supply the reviewer's name
         * and the user id map, and profilePrefs has its stored reviews cleared after a successful
         * post.
         */
        public UserPrefs userProfile;
        public AppPrefs userSession;
        public ReviewPrefs profilePrefs;
        /**
         * User id sent with the review, read once each time the dialog builds its view.
         */
        public int userId;

        /**
         * Emptying the shared list here keeps photos from one dialog session out of the next. A
         * successful post reaches this through its own dismiss() call.
         */
        @Override
        public void dismiss() {
            super.dismiss();
            selectedImagePaths.clear();
        }

        /**
         * A back press or a tap outside reports here rather than through dismiss(), so the list is
         * cleared in this method as well.
         */
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            super.onCancel(dialogInterface);
            selectedImagePaths.clear();
        }

        /**
         * Builds the review form and wires its buttons. The five-argument
         * AlertDialog.Builder.setView is a restricted API, which is why the lint check is
         * suppressed here and on the create call.
         */
        @SuppressLint("RestrictedApi")
        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.DialogCustomTheme);

            LayoutInflater inflater = getActivity().getLayoutInflater();
            // The layout is inflated with a null parent because the AlertDialog supplies the
            // container. Calling setView with zero spacing removes the builder's default padding
            // around the view.
            View dialogView = inflater.inflate(R.layout.post_review, null);
            builder.setView(dialogView, 0, 0, 0, 0);
            commentInput = dialogView.findViewById(R.id.et_bonus_custom);
            ratingBar = dialogView.findViewById(R.id.reviewRating);
            cameraButton = dialogView.findViewById(R.id.cameraReview);
            galleryButton = dialogView.findViewById(R.id.galleryReview);

            // This assigns the fragment's field, so the fragment always sees the recycler of the
            // most recently built dialog.
            uploadImagesRecycler = dialogView.findViewById(R.id.recylerImagesForUpload);
            uploadImagesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));

            reviewerNameText = dialogView.findViewById(R.id.ReviewerName);

            userProfile = new UserPrefs(getActivity());
            userSession = new AppPrefs(getActivity());
            profilePrefs = new ReviewPrefs(getActivity());
            // The same id goes into the dialog's userId, used for the upload, and into the
            // fragment's currentUserId, which loadReviews uses to keep the user's own reviews when
            // the list reloads after posting.
            HashMap<String, Integer> userDetails = userSession.getUserAndDistrictIds();
            reviewerName = (String) userProfile.getUserDetails().get("name");
            userId = userDetails.get("userIdKey");
            currentUserId = userDetails.get("userIdKey");
            // Shows the reviewer's name after a fixed label.
            reviewerNameText.setText(" \u09b0\u09bf\u09ad\u09bf\u0989\u09df\u09be\u09b0: " + reviewerName);

            // A RatingBar progress drawable is a LayerDrawable with background, secondary progress
            // and progress at layers 0, 1 and 2. Tinting layer 2 colors the filled stars orange,
            // and the other two layers are made grey.
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(Color.parseColor("#f05a2b"), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);



            submitButton = dialogView.findViewById(R.id.btnForReview);

            // Opens the album picker for the remaining slots; with two photos already chosen,
            // selectionLimit is 3. Starting it through ReviewFragment.this sends the result to the
            // fragment's onActivityResult, where GALLERY_REQUEST_CODE is handled, rather than to
            // the dialog. At five photos a toast is shown and nothing opens.
            galleryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedImagePaths.size() < 5){
                        Intent intent = new Intent(getActivity(), AlbumsActivity.class);
                        intent.putExtra("selectionLimit", 5 - selectedImagePaths.size()); // set limit for image selection
                        // Passes 1024 as imageSizeLimit; AlbumsActivity decides what that value
                        // means.
                        intent.putExtra("imageSizeLimit", 1024L);
                        ReviewFragment.this.startActivityForResult(intent, GALLERY_REQUEST_CODE);
                    }else {
                        Toast.makeText(getActivity(), "\u0986\u09aa\u09a8\u09bf \u0987\u09a4\u09bf\u09ae\u09a7\u09cd\u09af\u09c7 \u09aa\u09be\u0981\u099a\u099f\u09bf \u099b\u09ac\u09bf \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09b0\u09c7\u099b\u09c7\u09a8", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same five-photo cap as the gallery button. A camera shot adds only one path,
                    // so it can raise the count to five at most.
                    if (selectedImagePaths.size() < 5){


                        // Only the camera permission is checked, but both camera and storage write
                        // are requested. This tap ends after the request and does not start the
                        // camera.
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    CAMERA_PERMISSION);

                        }
                        else
                        {


                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


                            // resolveActivity returns null when no installed app handles
                            // ACTION_IMAGE_CAPTURE, and in that case nothing happens.
                            if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {


                                // If createImageFile fails, for example because the Pictures
                                // directory cannot be written, imageFile stays null and no capture
                                // starts; the exception is swallowed.
                                File imageFile = null;
                                try {

                                    imageFile = createImageFile();
                                } catch (IOException e) {

                                }
                                if (imageFile != null) {

                                    // Lets the camera app read the content URI it is given.
                                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                    try {
                                        // The output file comes from a fresh createImageFile call,
                                        // which also sets cameraImageUri, so cameraImageUri names
                                        // the file the camera writes into. FileProvider looks up
                                        // this authority among the providers declared in the
                                        // manifest, so the string built here must match one of
                                        // them.
                                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                                FileProvider.getUriForFile(getActivity(),
                                                        getActivity().getPackageName() + ".my.package.name.provider", createImageFile()));
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // The result comes back to the fragment's onActivityResult
                                        // with CAMERA_INTENT. A failure to start the camera is
                                        // swallowed.
                                        ReviewFragment.this.startActivityForResult(cameraIntent, CAMERA_INTENT);
                                    }catch (Exception e){

                                    }


                                }
                            }
                        }
                    }else {
                        Toast.makeText(getActivity(), "\u0986\u09aa\u09a8\u09bf \u0987\u09a4\u09bf\u09ae\u09a7\u09cd\u09af\u09c7 \u09aa\u09be\u0981\u099a\u099f\u09bf \u099b\u09ac\u09bf \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09b0\u09c7\u099b\u09c7\u09a8", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            // A zero rating shows a toast and sends nothing. Otherwise a non-cancellable progress
            // dialog is shown and the review goes out as a multipart form on the "imageUploadBase"
            // Retrofit instance. The number of photos picks one of six ProductRatingApi methods,
            // from setRatingMinimal for none to setRatingFull for five.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ratingBar.getRating() == 0){
                        Toast.makeText(getActivity(), " আপনি  রেটিং  যোগ  করেন  নি ", Toast.LENGTH_LONG).show();
                    }else {

                        ProgressDialog dialog =  new ProgressDialog(getActivity());
                        dialog.setMessage(getString(R.string.deal_upload));
                        dialog.show();
                        dialog.setCancelable(false);
                        // Each submit creates its own client from RetrofitSingleton instead of
                        // reusing the fragment's imageUploadApi.
                        ProductRatingApi basicApi = RetrofitSingleton.getRetrofit(getActivity(), "imageUploadBase")
                                .create(ProductRatingApi.class);

                        // Nine plain-text form parts shared by every branch. The rating is rounded
                        // to a whole number with Math.round, so 3.5 stars sends "4" and 4.4 stars
                        // also sends "4". The comment is sent as typed, and is empty if nothing
                        // was entered.
                        RequestBody userIdRequestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(userId));
                        RequestBody dealIdTextType = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(dealId));
                        RequestBody raterTypeTextType = RequestBody.create(MediaType.parse("text/plain"), "Product");
                        RequestBody ratingTargetTextType = RequestBody.create(MediaType.parse("text/plain"), "Customer");
                        RequestBody ratingValueTextType = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(Math.round(ratingBar.getRating())));
                        RequestBody ratingCommentTextType = RequestBody.create(MediaType.parse("text/plain"), commentInput.getText().toString());
                        RequestBody platformTypeTextType = RequestBody.create(MediaType.parse("text/plain"), "android");
                        RequestBody userTypeTextType = RequestBody.create(MediaType.parse("text/plain"), "customer");
                        RequestBody activityTextType = RequestBody.create(MediaType.parse("text/plain"), "review");

                        // One photo: it is resized to fit 800 by 800 under the name "first" and
                        // sent as a single uploaded_file part. resizeImage returns the original
                        // path when no shrinking is needed or the write fails, so the part may
                        // point at the user's own file.
                        if (selectedImagePaths.size() == 1){
                            File file = new File(resizeImage(ReviewFragment.this, selectedImagePaths.get(0), 800, 800, "first"));
                            RequestBody file1RequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                            // The part's file name comes from whichever file resizeImage returned.
                            MultipartBody.Part image = MultipartBody.Part.createFormData("uploaded_file", file.getName(), file1RequestFile);

                            basicApi.setRatingBasic(userIdRequestBody,
                                    dealIdTextType,
                                    raterTypeTextType,
                                    ratingTargetTextType,
                                    ratingValueTextType,
                                    ratingCommentTextType,
                                    platformTypeTextType,
                                    userTypeTextType,
                                    activityTextType,
                                    image).enqueue(new Callback<ReviewWithImageRatingModel>() {
                                @Override
                                public void onResponse(Call<ReviewWithImageRatingModel> call, Response<ReviewWithImageRatingModel> response) {
                                    // The progress dialog is closed before the result is examined,
                                    // so it goes away on every response.
                                    dialog.dismiss();
                                    // A 2xx status whose body reports isSuccess false closes the
                                    // progress dialog but leaves the review dialog open with no
                                    // message.
                                    if (response.isSuccessful()) {
                                        if (response.body().isSuccess()) {
                                            Toast.makeText(getActivity(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                                            // Hides the layout that loadReviews shows for an empty
                                            // or unsuccessful first page, because the list is
                                            // about to be reloaded with this review in it.
                                            relativeLayout.setVisibility(View.GONE);

                                            DecimalFormat decimalFormat = new DecimalFormat("0");

                                            // The list is emptied first so the reloaded first page
                                            // is not appended to the old entries. loadReviews and
                                            // loadReviewCount answer later, asynchronously.
                                            reviews.clear();
                                            loadReviews();
                                            loadReviewCount(ReviewFragment.this.dealId);

                                            // Every percent text and bar is set to zero before
                                            // loadRatingSummary refills them. This way a star
                                            // value missing from the new summary does not keep its
                                            // old share on screen.
                                            mPercentFive.setText(decimalFormat.format(0) + "%");
                                            mPercentFour.setText(decimalFormat.format(0) + "%");
                                            mPercentThree.setText(decimalFormat.format(0) + "%");
                                            mPercentTwo.setText(decimalFormat.format(0) + "%");
                                            mPercentOne.setText(decimalFormat.format(0) + "%");

                                            view0.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view1.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view2.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view3.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view4.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            loadRatingSummary();

                                            // Clears the reviews held in ReviewPrefs once the
                                            // server has accepted this one.
                                            profilePrefs.clearReviews();

                                            // Closes the review dialog; the dismiss override also
                                            // empties selectedImagePaths.
                                            dismiss();
                                        }
                                    } else {
                                        // A non-2xx status shows the call's toString in a toast
                                        // and leaves the dialog open with its photos.
                                        Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ReviewWithImageRatingModel> call, Throwable t) {
                                    // In the one-photo branch a network failure only closes the
                                    // progress dialog; the other branches also show the error in a
                                    // toast.
                                    dialog.dismiss();
                                }
                            });


                        }else if (selectedImagePaths.size() == 2){
                            // Each photo gets its own resize name, "first" through "fifth",
                            // because resizeImage writes every copy into one folder as that name
                            // plus "tmp.jpg". The file request bodies read those files when the
                            // request is sent, so a shared name would make every scaled part carry
                            // the last photo.
                            File file = new File(resizeImage(ReviewFragment.this, selectedImagePaths.get(0), 800, 800, "first"));


                            RequestBody file1RequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                            // Every image part uses the same form field name, uploaded_file; the
                            // API method chosen decides how many parts are sent.
                            MultipartBody.Part image = MultipartBody.Part.createFormData("uploaded_file", file.getName(), file1RequestFile);

                            File file2 = new File(resizeImage(ReviewFragment.this, selectedImagePaths.get(1), 800, 800, "second"));
                            RequestBody file2RequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
                            MultipartBody.Part image2 = MultipartBody.Part.createFormData("uploaded_file", file2.getName(), file2RequestFile);

                            basicApi.setRatingCompact(userIdRequestBody,
                                    dealIdTextType,
                                    raterTypeTextType,
                                    ratingTargetTextType,
                                    ratingValueTextType,
                                    ratingCommentTextType,
                                    platformTypeTextType,
                                    userTypeTextType,
                                    activityTextType,
                                    image, image2).enqueue(new Callback<ReviewWithImageRatingModel>() {
                                @Override
                                public void onResponse(Call<ReviewWithImageRatingModel> call, Response<ReviewWithImageRatingModel> response) {
                                    dialog.dismiss();
                                    if (response.isSuccessful()) {
                                        if (response.body().isSuccess()) {
                                            Toast.makeText(getActivity(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                                            relativeLayout.setVisibility(View.GONE);

                                            DecimalFormat decimalFormat = new DecimalFormat("0");

                                            reviews.clear();
                                            loadReviews();
                                            loadReviewCount(ReviewFragment.this.dealId);

                                            mPercentFive.setText(decimalFormat.format(0) + "%");
                                            mPercentFour.setText(decimalFormat.format(0) + "%");
                                            mPercentThree.setText(decimalFormat.format(0) + "%");
                                            mPercentTwo.setText(decimalFormat.format(0) + "%");
                                            mPercentOne.setText(decimalFormat.format(0) + "%");

                                            view0.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view1.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view2.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view3.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view4.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            loadRatingSummary();

                                            profilePrefs.clearReviews();

                                            dismiss();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ReviewWithImageRatingModel> call, Throwable t) {
                                    dialog.dismiss();
                                    // String.valueOf(t) shows the throwable's class name and
                                    // message.
                                    Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_SHORT).show();
                                }
                            });

                        }else if (selectedImagePaths.size() == 3){
                            File file = new File(resizeImage(ReviewFragment.this, selectedImagePaths.get(0), 800, 800, "first"));

                            RequestBody file1RequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                            MultipartBody.Part image = MultipartBody.Part.createFormData("uploaded_file", file.getName(), file1RequestFile);

                            File file2 = new File(resizeImage(ReviewFragment.this, selectedImagePaths.get(1), 800, 800, "second"));
                            RequestBody file2RequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
                            MultipartBody.Part image2 = MultipartBody.Part.createFormData("uploaded_file", file2.getName(), file2RequestFile);

                            File file3 = new File(resizeImage(ReviewFragment.this, selectedImagePaths.get(2), 800, 800, "third"));
                            RequestBody file3RequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
                            MultipartBody.Part image3 = MultipartBody.Part.createFormData("uploaded_file", file3.getName(), file3RequestFile);

                            basicApi.setRatingExtended(userIdRequestBody,
                                    dealIdTextType,
                                    raterTypeTextType,
                                    ratingTargetTextType,
                                    ratingValueTextType,
                                    ratingCommentTextType,
                                    platformTypeTextType,
                                    userTypeTextType,
                                    activityTextType,
                                    image, image2, image3).enqueue(new Callback<ReviewWithImageRatingModel>() {
                                @Override
                                public void onResponse(Call<ReviewWithImageRatingModel> call, Response<ReviewWithImageRatingModel> response) {
                                    dialog.dismiss();
                                    if (response.isSuccessful()) {
                                        if (response.body().isSuccess()) {
                                            Toast.makeText(getActivity(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                                            relativeLayout.setVisibility(View.GONE);

                                            DecimalFormat decimalFormat = new DecimalFormat("0");

                                            reviews.clear();
                                            loadReviews();
                                            loadReviewCount(ReviewFragment.this.dealId);

                                            mPercentFive.setText(decimalFormat.format(0) + "%");
                                            mPercentFour.setText(decimalFormat.format(0) + "%");
                                            mPercentThree.setText(decimalFormat.format(0) + "%");
                                            mPercentTwo.setText(decimalFormat.format(0) + "%");
                                            mPercentOne.setText(decimalFormat.format(0) + "%");

                                            view0.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view1.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view2.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view3.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view4.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            loadRatingSummary();

                                            profilePrefs.clearReviews();

                                            dismiss();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ReviewWithImageRatingModel> call, Throwable t) {
                                    dialog.dismiss();
                                    // Toast.makeText throws if getActivity() is null, for example
                                    // when the response arrives after the fragment is detached;
                                    // here that error is caught and logged.
                                    try {
                                        Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_SHORT).show();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }else if (selectedImagePaths.size() == 4){
                            File file = new File(resizeImage(ReviewFragment.this, selectedImagePaths.get(0), 800, 800, "first"));

                            RequestBody file1RequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                            MultipartBody.Part image = MultipartBody.Part.createFormData("uploaded_file", file.getName(), file1RequestFile);

                            File file2 = new File(resizeImage(ReviewFragment.this, selectedImagePaths.get(1), 800, 800, "second"));
                            RequestBody file2RequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
                            MultipartBody.Part image2 = MultipartBody.Part.createFormData("uploaded_file", file2.getName(), file2RequestFile);

                            File file3 = new File(resizeImage(ReviewFragment.this, selectedImagePaths.get(2), 800, 800, "third"));
                            RequestBody file3RequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
                            MultipartBody.Part image3 = MultipartBody.Part.createFormData("uploaded_file", file3.getName(), file3RequestFile);

                            File file4 = new File(resizeImage(ReviewFragment.this, selectedImagePaths.get(3), 800, 800, "fourth"));
                            RequestBody file4RequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file4);
                            MultipartBody.Part image4 = MultipartBody.Part.createFormData("uploaded_file", file4.getName(), file4RequestFile);

                            basicApi.setRatingWide(userIdRequestBody,
                                    dealIdTextType,
                                    raterTypeTextType,
                                    ratingTargetTextType,
                                    ratingValueTextType,
                                    ratingCommentTextType,
                                    platformTypeTextType,
                                    userTypeTextType,
                                    activityTextType,
                                    image, image2, image3, image4).enqueue(new Callback<ReviewWithImageRatingModel>() {
                                @Override
                                public void onResponse(Call<ReviewWithImageRatingModel> call, Response<ReviewWithImageRatingModel> response) {
                                    dialog.dismiss();
                                    if (response.isSuccessful()) {
                                        if (response.body().isSuccess()) {
                                            Toast.makeText(getActivity(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                                            relativeLayout.setVisibility(View.GONE);

                                            DecimalFormat decimalFormat = new DecimalFormat("0");

                                            reviews.clear();
                                            loadReviews();
                                            loadReviewCount(ReviewFragment.this.dealId);

                                            mPercentFive.setText(decimalFormat.format(0) + "%");
                                            mPercentFour.setText(decimalFormat.format(0) + "%");
                                            mPercentThree.setText(decimalFormat.format(0) + "%");
                                            mPercentTwo.setText(decimalFormat.format(0) + "%");
                                            mPercentOne.setText(decimalFormat.format(0) + "%");

                                            view0.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view1.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view2.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view3.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view4.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            loadRatingSummary();

                                            profilePrefs.clearReviews();

                                            dismiss();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ReviewWithImageRatingModel> call, Throwable t) {
                                    dialog.dismiss();
                                    Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_SHORT).show();
                                }
                            });

                        }else if (selectedImagePaths.size() == 5){
                            File file = new File(resizeImage(ReviewFragment.this, selectedImagePaths.get(0), 800, 800, "first"));

                            RequestBody file1RequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                            MultipartBody.Part image = MultipartBody.Part.createFormData("uploaded_file", file.getName(), file1RequestFile);

                            File file2 = new File(resizeImage(ReviewFragment.this, selectedImagePaths.get(1), 800, 800, "second"));
                            RequestBody file2RequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
                            MultipartBody.Part image2 = MultipartBody.Part.createFormData("uploaded_file", file2.getName(), file2RequestFile);

                            File file3 = new File(resizeImage(ReviewFragment.this, selectedImagePaths.get(2), 800, 800, "third"));
                            RequestBody file3RequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
                            MultipartBody.Part image3 = MultipartBody.Part.createFormData("uploaded_file", file3.getName(), file3RequestFile);

                            File file4 = new File(resizeImage(ReviewFragment.this, selectedImagePaths.get(3), 800, 800, "fourth"));
                            RequestBody file4RequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file4);
                            MultipartBody.Part image4 = MultipartBody.Part.createFormData("uploaded_file", file4.getName(), file4RequestFile);

                            File file5 = new File(resizeImage(ReviewFragment.this, selectedImagePaths.get(4), 800, 800, "fifth"));
                            RequestBody file5RequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file5);
                            MultipartBody.Part image5 = MultipartBody.Part.createFormData("uploaded_file", file5.getName(), file5RequestFile);

                            basicApi.setRatingFull(userIdRequestBody,
                                    dealIdTextType,
                                    raterTypeTextType,
                                    ratingTargetTextType,
                                    ratingValueTextType,
                                    ratingCommentTextType,
                                    platformTypeTextType,
                                    userTypeTextType,
                                    activityTextType,
                                    image, image2, image3, image4, image5).enqueue(new Callback<ReviewWithImageRatingModel>() {
                                @Override
                                public void onResponse(Call<ReviewWithImageRatingModel> call, Response<ReviewWithImageRatingModel> response) {
                                    dialog.dismiss();
                                    if (response.isSuccessful()) {
                                        if (response.body().isSuccess()) {
                                            Toast.makeText(getActivity(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                                            relativeLayout.setVisibility(View.GONE);

                                            DecimalFormat decimalFormat = new DecimalFormat("0");

                                            reviews.clear();
                                            loadReviews();
                                            loadReviewCount(ReviewFragment.this.dealId);

                                            mPercentFive.setText(decimalFormat.format(0) + "%");
                                            mPercentFour.setText(decimalFormat.format(0) + "%");
                                            mPercentThree.setText(decimalFormat.format(0) + "%");
                                            mPercentTwo.setText(decimalFormat.format(0) + "%");
                                            mPercentOne.setText(decimalFormat.format(0) + "%");

                                            view0.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view1.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view2.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view3.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view4.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            loadRatingSummary();

                                            profilePrefs.clearReviews();

                                            dismiss();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ReviewWithImageRatingModel> call, Throwable t) {
                                    dialog.dismiss();
                                    Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_SHORT).show();
                                }
                            });

                        }else if (selectedImagePaths.size() > 5){
                            // With more than five paths nothing is sent: the progress dialog is
                            // closed and a toast is shown.
                            dialog.dismiss();
                            Toast.makeText(getActivity(), "আপনি সর্বোচ্চ পাঁচটি ছবি আপলোড করতে পারবেন", Toast.LENGTH_LONG).show();
                        }else if (selectedImagePaths.isEmpty()){

                            // No photos: the review is sent with only the nine text parts.
                            basicApi.setRatingMinimal(userIdRequestBody,
                                    dealIdTextType,
                                    raterTypeTextType,
                                    ratingTargetTextType,
                                    ratingValueTextType,
                                    ratingCommentTextType,
                                    platformTypeTextType,
                                    userTypeTextType,
                                    activityTextType).enqueue(new Callback<ReviewWithImageRatingModel>() {
                                @Override
                                public void onResponse(Call<ReviewWithImageRatingModel> call, Response<ReviewWithImageRatingModel> response) {
                                    dialog.dismiss();
                                    if (response.isSuccessful()) {
                                        if (response.body().isSuccess()) {
                                            Toast.makeText(getActivity(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();

                                            relativeLayout.setVisibility(View.GONE);

                                            DecimalFormat decimalFormat = new DecimalFormat("0");

                                            reviews.clear();
                                            loadReviews();
                                            loadReviewCount(ReviewFragment.this.dealId);

                                            mPercentFive.setText(decimalFormat.format(0) + "%");
                                            mPercentFour.setText(decimalFormat.format(0) + "%");
                                            mPercentThree.setText(decimalFormat.format(0) + "%");
                                            mPercentTwo.setText(decimalFormat.format(0) + "%");
                                            mPercentOne.setText(decimalFormat.format(0) + "%");

                                            view0.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view1.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view2.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view3.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            view4.getLayoutParams().width = Integer.parseInt(decimalFormat.format(0));
                                            loadRatingSummary();

                                            profilePrefs.clearReviews();

                                            dismiss();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ReviewWithImageRatingModel> call, Throwable t) {
                                    dialog.dismiss();
                                    Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    }
                }
            });

            // Makes the comment box focusable when it is touched. Returning false lets the
            // EditText still handle the touch itself, so the cursor and keyboard behave normally.
            commentInput.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.setFocusable(true);
                    v.setFocusableInTouchMode(true);
                    return false;
                }
            });



            // DialogFragment shows the returned dialog and reports a back press or outside tap to
            // the onCancel override above.
            @SuppressLint("RestrictedApi") AlertDialog reviewDialog = builder.create();
            return reviewDialog;

        }
    }

    /**
     * Shrinks an image to fit within requiredWidth by requiredHeight and returns the path to
     * upload. An image already within bounds returns filePath unchanged and nothing is written. A
     * larger one is scaled, saved as JPEG at quality 75 in a fixed folder on external storage
     * under Img plus "tmp.jpg", and that new path is returned. On any failure the method falls
     * back to filePath.
     */
    public static String resizeImage(ReviewFragment fragment, String filePath, int requiredWidth, int requiredHeight, String Img) {


        String bitmapPath = null;

        try {
            Bitmap scaledBitmap = null;
            // decodeBitmap is given the bounds and the FIT scale type, and the decoded bitmap's
            // actual size decides whether further scaling is needed.
            Bitmap bmp = RetrofitSingleton.decodeBitmap(filePath, requiredWidth, requiredHeight, ImageScaleType.FIT);


            int actualHeight = bmp.getHeight();

            int actualWidth = bmp.getWidth();

            // Either side over its limit triggers scaling: 1600 by 600 against 800 by 800 is
            // scaled, while 800 by 600 is not.
            if (actualWidth > requiredWidth || actualHeight > requiredHeight) {

                scaledBitmap = RetrofitSingleton.scaleBitmap(bmp, requiredWidth, requiredHeight, ImageScaleType.FIT);


                File file = null;

                String extr = Environment.getExternalStorageDirectory().toString();

                // Scaled copies go into a TMMFOLDER directory under the external storage root,
                // created on first use.
                File mFolder = new File(extr + "/TMMFOLDER");

                if (!mFolder.exists()) {

                    mFolder.mkdir();
                }

                // The name depends only on Img, so each call with the same Img replaces the
                // previous file; "first" always gives firsttmp.jpg.
                String s = Img + "tmp.jpg";

                file = new File(mFolder.getAbsolutePath(), s);

                // The path is recorded before the write. The catches below reset it to null, so a
                // failed write returns filePath instead.
                bitmapPath = file.getAbsolutePath();

                FileOutputStream fos = null;
                try {
                    // Opening the stream fails if the folder could not be created. compress
                    // returning false, or any exception while writing, also sets bitmapPath to
                    // null and leads to the fallback.
                    fos = new FileOutputStream(file);

                    //write the compressed bitmap at the destination specified by filename.
                    if (!scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos)) bitmapPath = null;
                    fos.flush();
                    fos.close();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    bitmapPath = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmapPath = null;
                }

                // The scaled bitmap is recycled after writing, since only the file is used from
                // here on.
                if (scaledBitmap != null) {
                    scaledBitmap.recycle();
                }
                return bitmapPath == null ? filePath : bitmapPath;

            } else {

                // Within bounds: the decoded bitmap is released and the caller uploads the
                // original file.
                bmp.recycle();

                return filePath;
            }
        } catch (Throwable e) {


            // Catching Throwable also covers errors such as OutOfMemoryError while decoding, and
            // the NullPointerException thrown if decodeBitmap returns null. The result is then
            // whatever path was already recorded, or filePath.
            return bitmapPath == null ? filePath : bitmapPath;
        }
    }

    /**
     * Request code for the album picker; onActivityResult matches it to append the returned paths.
     */
    private static final int GALLERY_REQUEST_CODE = 475;

    /**
     * Request code sent with the camera and storage permission request.
     */
    final int CAMERA_PERMISSION = 45454;
    /**
     * Single dialog instance created in onCreateView and shown again after request code 9923
     * succeeds.
     */
    public ReviewDialogFragment reviewDialog;
    /**
     * Adapter over reviews; it also holds the loadMoreListener that this fragment sets.
     */
    public ReviewAdapter reviewAdapter;
    /**
     * Backing list for reviewAdapter. While a load-more is waiting, its last element is a null
     * placeholder, so any code reading it must allow a null at the end.
     */
    public List<ProductReview> reviews = new ArrayList<>();
    /**
     * Rebuilt by loadRatingSummary. Because it is cleared inside the loop, after each summary it
     * holds only the last entry's rating times count.
     */
    public List<Float> ratingValues = new ArrayList<>();
    public Retrofit retrofit;
    /**
     * Server total of ratings, taken from the first summary entry. The load-more step stops
     * requesting pages once the list size reaches it. It stays 0 until loadReviewCount answers, so
     * no further page is requested before then.
     */
    public int reviewCount;
    // reviews the server has sent so far, shown or not: where the next page starts
    public int loadedCount;

    /**
     * Created on the main thread in onCreateView, so the delayed load-more step also runs on the
     * main thread.
     */
    public Handler handler;

    /**
     * A grid with one column, which lays out like a vertical list.
     */
    public RecyclerView.LayoutManager layoutManager;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * Shown when the first page is empty or unsuccessful, and hidden after a successful post.
     */
    @BindView(R.id.layout)
    public RelativeLayout relativeLayout;

    /**
     * Updated from the layout manager on every scroll.
     */
    public int lastVisiblePosition;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Request code for the camera capture; onActivityResult checks for it together with RESULT_OK.
     */
    private final int CAMERA_INTENT = 1;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles three request codes, each only with RESULT_OK. A camera shot appends the photo path,
     * the album picker appends every returned path, and 9923 shows the review dialog when a user
     * id is stored. The dialog starts both pickers through this fragment, so their results arrive
     * here and not in the dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == CAMERA_INTENT && resultCode == Activity.RESULT_OK) {

            try {

                // Before the photo is stored, the home screen's point counter is refreshed from
                // the "configPoint" entry of AppConfigPref: it is hidden below 1 and otherwise
                // shown with the formatted count. HomeMainFragment.pointCounterText is static and
                // must already be set, because only IOException is caught here.
                SharedPreferences pointCount = requireContext().getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);

                pointCount.edit();

                if (pointCount.getInt("configPoint", 0) < 1){
                    HomeMainFragment.pointCounterText.setVisibility(View.GONE);
                }else {
                    HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
                    HomeMainFragment.pointCounterText.setText(""+PriceFormatter.format(pointCount.getInt("configPoint", 0)));
                }

                // Loading the bitmap checks that the camera wrote a readable file: an IOException
                // here skips the add below. The bitmap itself is discarded.
                MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.parse(cameraImageUri));

                // Strips the "file:" prefix added by createImageFile so the list holds a plain
                // path; "file:/a/b.jpg" becomes "/a/b.jpg".
                String imageUrl = cameraImageUri.replace("file:", "");


                selectedImagePaths.add(imageUrl);
            } catch (IOException e) {

                e.printStackTrace();
            }

        }

        if (requestCode == GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The picker returns its paths in the "result" extra. They are appended after any
            // paths already chosen, in the picker's order.
            ArrayList<String> imagePaths = data.getStringArrayListExtra("result");
            for (String imagePath : imagePaths) {
                selectedImagePaths.add(imagePath);// path of image
            }

        }

        // After request code 9923 returns OK, the review dialog opens only when the stored user id
        // is not -1.
        if (requestCode == 9923 && resultCode == Activity.RESULT_OK){

            sessionManager.isLoggedIn();

            String userIdKey = "userIdKey";
            HashMap<String, Integer> userDetails = sessionManager.getUserAndDistrictIds();
            int loggedInUserId = userDetails.get(userIdKey);
            if (loggedInUserId != -1){
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1){

                    reviewDialog.show(getActivity().getFragmentManager(), "dialog");


                }else {

                    reviewDialog.show(getActivity().getFragmentManager(), "dialog");
                }
            }

        }
    }

    /**
     * Registers the fragment for options menu callbacks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Creates an empty JPEG file with a unique name in the shared Pictures directory for the
     * camera to write into. File.createTempFile inserts its own number between the prefix and
     * ".jpg", so two calls in the same second still get different files. It throws IOException if
     * the directory is missing or not writable, and it stores "file:" plus the file's absolute
     * path in cameraImageUri.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        cameraImageUri = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * Fetches the per-star summary for dealId and fills the percent texts, bars, totals, average
     * and RatingBar. Each response entry carries a star value, its count and the shared total
     * count. The average is the count-weighted sum divided by the total: with 2 one-star and 8
     * five-star ratings out of 10, (1*2 + 5*8) / 10 = 4.2, and the five-star row shows 80% with a
     * 168-pixel bar. Exceptions inside are swallowed, and a failed call changes nothing.
     */
    public final void loadRatingSummary() {

        // Replaces the shared retrofit and reviewApi fields on every call.
        retrofit = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        reviewApi = retrofit.create(DealDetailsApi.class);

        reviewApi.getProductRatings(dealId).enqueue(new Callback<List<DealDetails>>() {
            @Override
            public void onResponse(Call<List<DealDetails>> call, Response<List<DealDetails>> response) {

                        try {
                            // A null body throws inside the try and is ignored; an empty list
                            // leaves the views as they are.
                            if (response.body().size()>0){
                                DecimalFormat decimalFormat = new DecimalFormat("0");
                                // The first entry's total count divides the weighted sum. A total
                                // of 0 makes the float division give NaN or infinity rather than
                                // throwing.
                                int estimateCount = response.body().get(0).getTotalCount();
                                int i = 0;

                                // Holds five entries. A sixth entry throws
                                // ArrayIndexOutOfBoundsException, which the catch swallows before
                                // any view is updated.
                                float[] ratingArray = new float[5];
                                for (DealDetails summary : response.body()) {
                                    ratingArray[i] = summary.getRating() * summary.getCountRating();
                                    i++;
                                }
                                float totalRating = 0;
                                for (int j = 0; j < 5; j++) {
                                    totalRating += ratingArray[j];
                                }

                                float finalRating = totalRating / estimateCount;
                                for (int ii = 0; ii < response.body().size(); ii++) {
                                    float ratingValue = response.body().get(ii).getRating() * response.body().get(ii).getCountRating();

                                    // Each entry is matched by its star value. The "0" pattern
                                    // rounds half-even, so a 0.125 share shows 12% and a 0.375
                                    // share shows 38%.
                                    if (response.body().get(ii).getRating() == 1) {

                                        oneStarRatio = response.body().get(ii).getCountRating() / (float) response.body().get(ii).getTotalCount();
                                        mPercentFive.setText(PriceFormatter.format(String.valueOf(decimalFormat.format(oneStarRatio * 100))) + "%");
                                        // Bar width in pixels is the share times 210, rounded the
                                        // same way, so 0.8 gives 168 and 0.125 gives 26.
                                        view0.getLayoutParams().width = Integer.parseInt(decimalFormat.format(oneStarRatio * 210));
                                    }if (response.body().get(ii).getRating() == 2) {
                                        twoStarRatio = response.body().get(ii).getCountRating() / (float) response.body().get(ii).getTotalCount();
                                        mPercentFour.setText(PriceFormatter.format(String.valueOf(decimalFormat.format(twoStarRatio * 100))) + "%");
                                        view1.getLayoutParams().width = Integer.parseInt(decimalFormat.format(twoStarRatio * 210));
                                    }
                                    if (response.body().get(ii).getRating() == 3) {
                                        threeStarRatio = response.body().get(ii).getCountRating() / (float) response.body().get(ii).getTotalCount();
                                        mPercentThree.setText(PriceFormatter.format(String.valueOf(decimalFormat.format(threeStarRatio * 100))) + "%");
                                        view2.getLayoutParams().width = Integer.parseInt(decimalFormat.format(threeStarRatio * 210));
                                    }
                                    if (response.body().get(ii).getRating() == 4) {
                                        fourStarRatio = response.body().get(ii).getCountRating() / (float) response.body().get(ii).getTotalCount();
                                        mPercentTwo.setText(PriceFormatter.format(String.valueOf(decimalFormat.format(fourStarRatio * 100))) + "%");
                                        view3.getLayoutParams().width = Integer.parseInt(decimalFormat.format(fourStarRatio * 210));
                                    }
                                    if (response.body().get(ii).getRating() == 5) {
                                        fiveStarRatio = response.body().get(ii).getCountRating() / (float) response.body().get(ii).getTotalCount();
                                        mPercentOne.setText(PriceFormatter.format(String.valueOf(decimalFormat.format(fiveStarRatio * 100))) + "%");
                                        view4.getLayoutParams().width = Integer.parseInt(decimalFormat.format(fiveStarRatio * 210));
                                    }
                                    ratingValues.clear();
                                    ratingValues.add(ratingValue);

                                }
                                // Both totals come from the first entry, and each label is passed
                                // through PriceFormatter.format before it is displayed.
                                mTextForReview.setText(PriceFormatter.format(PriceFormatter.format(response.body().get(0).getTotalReview()) + " রিভিউ"));
                                ratingcalltext.setText(PriceFormatter.format(PriceFormatter.format(response.body().get(0).getTotalCount()) + " \u09b0\u09c7\u099f\u09bf\u0982"));
                                // The average is shown with one decimal place (4.2 in the example
                                // above) and is also set on mRatingBar.
                                DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
                                mTExtofView.setText(PriceFormatter.format(String.valueOf(oneDecimalFormat.format(finalRating))) + "/৫");
                                mRatingBar.setRating(finalRating);
                            }
                        } catch (Exception e) {

                        }
                    }

            @Override
            public void onFailure(Call<List<DealDetails>> call, Throwable t) {

            }
        });
    }


    /**
     * Fetches the same summary as loadRatingSummary but only stores the first entry's total count
     * in reviewCount, which limits paging. Null, empty and unsuccessful responses leave
     * reviewCount unchanged. A network failure shows a toast inside a try, so an error while
     * showing it is only logged.
     */
    public final void loadReviewCount(int dealId){

        // The client is also kept in the ratingApi field.
        DealDetailsApi orderListApi = this.ratingApi = RetrofitSingleton.getRetrofit(getActivity(), "apiBase")
                .create(DealDetailsApi.class);

        orderListApi.getProductRatings(dealId).enqueue(new Callback<List<DealDetails>>() {
            @Override
            public void onResponse(Call<List<DealDetails>> call, Response<List<DealDetails>> response) {
                if (response.isSuccessful()) {

                    if (response.body() != null) {
                        if (!response.body().isEmpty()) {
                            if (response.body().size()>0){
                                reviewCount = response.body().get(0).getTotalCount();

                            }
                        }

                    }

                }

            }

            @Override
            public void onFailure(Call<List<DealDetails>> call, Throwable t) {

                try {
                    Toast.makeText(getActivity(), " \u09a8\u09c7\u099f\u0993\u09df\u09be\u09b0\u09cd\u0995 \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8  \u09b9\u099a\u09cd\u099b\u09c7 \u09a8\u09be", Toast.LENGTH_SHORT).show();

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Inflates and binds the review screen, resolves the deal and user, starts the summary, count
     * and first-page requests, and sets up the list and its load-more step. The order of steps
     * matters: imageUploadApi must exist before loadReviews uses it. reviewAdapter is created
     * after loadReviews is called but before that call's callback can run, because Retrofit on
     * Android delivers callbacks on the main thread after this method has returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_review, container, false);
        // Binds the @BindView fields to this view; none of them may be used before this line.
        ButterKnife.bind(this,view);
        try {
            // Clears a full-screen layout flag the host window may carry; any error, such as a
            // null activity, is only logged.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        appName = "sampleshopapp";



        // A null token is replaced by "" so that later string use has a value.
        firebaseToken = FirebaseInstanceId.getInstance().getToken();

        if(firebaseToken != null) {
            // Each ':' becomes '=', so a token a:b gives a=b.
            sanitizedFirebaseId = firebaseToken.replaceAll(":", "=");

            firebaseIdKey.concat(sanitizedFirebaseId);
        }else {
            firebaseToken = "";
        }

        String userIdKey = "userIdKey";
        // The same stored user id is kept both as text and as an int.
        HashMap<String, Integer> userDetails = new AppPrefs(getActivity()).getUserAndDistrictIds();
        userIdText = String.valueOf(userDetails.get(userIdKey));
        currentUserId = userDetails.get(userIdKey);

        appIdKey.concat(appName);
        deviceIdKey.concat(androidId);
        customerIdKey.concat(userIdText);

        dealPrefs = new ReviewPrefs(getActivity());
        sessionManager = new AppPrefs(getActivity());
        dealDataLoader = new WishlistDbHelper(getActivity());
        // Deal id, rating and URL maps from ReviewPrefs; the id and URL are defaults that the
        // fragment arguments can replace.
        HashMap<String, Integer> dealDetails = dealPrefs.getDealId();
        HashMap<String, Float> ratingDetails = dealPrefs.getRating();
        HashMap<String, String> dealUrlDetails = dealPrefs.getDealUrl();

        this.dealId = dealDetails.get("dealId");

        this.dealUrl = dealUrlDetails.get("url");

        // Fragment arguments take priority over the stored values. getInt gives 0 when "dealId" is
        // absent, and the URL defaults to "", which skips the Glide load below.
        Bundle bundle = getArguments();
        if (bundle != null){
            this.dealId = bundle.getInt("dealId");
            this.dealUrl = bundle.getString("url", "");
        }

        // Both calls start network requests at once; their callbacks fill reviewCount and the
        // summary views later.
        loadReviewCount(this.dealId);
        loadRatingSummary();
        // The dialog is built once and reused. It gets the deal id now as a copied int, so it
        // keeps this deal even if dealId changes afterwards.
        reviewDialog = new ReviewDialogFragment();
        reviewDialog.dealId = this.dealId;
        // The upload base URL also serves the review pages, through imageUploadApi.
        imageUploadRetrofit = RetrofitSingleton.getRetrofit(getActivity(), "imageUploadBase");

        imageUploadApi = imageUploadRetrofit.create(ProductRatingApi.class);


        handler = new Handler();
        dealDataLoader.findDealId(this.dealId);
        // Skips the image load when the URL is missing.
        if (!TextUtils.isEmpty(dealUrl)) {
            Glide.with(getActivity()).load(dealUrl).into(imageViewforRating);
        }
        LayerDrawable stars = (LayerDrawable) mRatingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(Color.parseColor("#f05a2b"), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);


        ((HomeActivity)getActivity()).setSupportActionBar(toolbar);
        // Requires the host to be HomeActivity because of the casts around this line; the title
        // and background color are set on the toolbar itself.
        toolbar.setTitle("রিভিউ এবং রেটিং");
        ((HomeActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(Color.parseColor("#f05a2b"));

        loadReviews();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager = gridLayoutManager;
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // The adapter is given the reviews list itself, so entries the fragment adds or removes
        // appear once the adapter is notified.
        reviewAdapter = new ReviewAdapter(reviews, mRecyclerView, getActivity());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This cast works because GridLayoutManager extends LinearLayoutManager; a layout
                // manager of any other type would make it throw.
                linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

        });
        // Load-more step, run when the adapter calls fire(). It appends and notifies a null
        // placeholder row; after 1000 ms on the handler it removes the row and, if fewer reviews
        // are listed than reviewCount, requests the next page. That request passes loadedCount and
        // 30 and hands the result to ReviewPageCallback with this fragment.
        reviewAdapter.loadMoreListener = new Trigger() {
            @Override
            public void fire() {
                // placeholder row while the next page loads
                reviews.add(null);
                // The placeholder sits at the last index: with 10 reviews it is at position 10.
                reviewAdapter.notifyItemInserted(reviews.size() - 1);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Removes the last element, which is the placeholder as long as nothing
                        // was appended during the wait. size then equals the placeholder's old
                        // position, so the example notifies notifyItemRemoved(10).
                        reviews.remove(reviews.size() - 1);
                        int size = reviews.size();
                        reviewAdapter.notifyItemRemoved(size);
                        // Compares the listed, already filtered count with the server total. For
                        // example, with 8 of 10 first-page reviews kept and a total of 25, 8 < 25
                        // and another page is requested.
                        if (size < reviewCount){
                            // Passes loadedCount, the number of reviews the server has sent,
                            // rather than the list size, because reviews filtered out of the list
                            // were still delivered.
                            RatingRequest request = new RatingRequest(loadedCount, 30);
                            imageUploadApi.getRatingDetails(dealId, request).enqueue(new ReviewPageCallback(ReviewFragment.this));
                        }
                    }


                }, 1000);
            }
        };
        return view;
    }

    /**
     * Requests the first page for dealId, with 0 and 10 as the RatingRequest arguments, and
     * appends the reviews to keep to the shared list. A review is kept when getIsHelpful() is
     * non-zero or when its rater is the current user, so the user's own reviews stay whatever
     * their helpful value. It notifies and attaches reviewAdapter, which must therefore exist when
     * the response arrives. An empty page or an unsuccessful status hides the spinner and shows
     * relativeLayout; a failure does nothing.
     */
    public void loadReviews(){

        RatingRequest request = new RatingRequest(0, 10);
        imageUploadApi.getRatingDetails(dealId, request).enqueue(new Callback<List<ProductReview>>() {
            @Override
            public void onResponse(Call<List<ProductReview>> call, Response<List<ProductReview>> response) {

                if (response.isSuccessful()) {

                    if (!response.body().isEmpty()) {
                        // Counts every review received, kept or not, so the next page starts after
                        // all of them.
                        loadedCount = response.body().size();

                        for (int i = 0; i < response.body().size(); i++){
                            // Example: three reviews with getIsHelpful values 1, 0 and 0, where
                            // the third is by currentUserId, keep the first and the third.
                            if (response.body().get(i).getIsHelpful() != 0 || response.body().get(i).getRaterId() == currentUserId) {
                                reviews.add(response.body().get(i));
                            }
                        }

                        reviewAdapter.notifyDataSetChanged();
                        // The adapter is attached here, after its data is in place, and not in
                        // onCreateView.
                        mRecyclerView.setAdapter(reviewAdapter);
                        progressbar.setVisibility(View.GONE);

                    }else {
                        progressbar.setVisibility(View.GONE);
                        relativeLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    progressbar.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onFailure(Call<List<ProductReview>> call, Throwable t) {

            }
        });

    }
}
