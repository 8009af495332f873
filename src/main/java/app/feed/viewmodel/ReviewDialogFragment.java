/*
 * Collects a product review (a star rating, free text and up to five photos) in a dialog and posts
 * it to a server as a multipart request. newInstance puts the product id in the arguments and
 * onCreate restores it from there. onCreateDialog reads the signed-in user's id from stored
 * preferences, builds the views and wires the gallery, camera and submit buttons. The camera and
 * gallery buttons start other activities, and their results come back through onActivityResult,
 * which appends image paths to the shared selectedImages list. On submit, the size of that list
 * picks one of six API calls, each image is first shrunk by tinyImageCompress, and the dialog
 * closes only when the server's body reports success.
 */
package app.feed.viewmodel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppPrefs;
import app.analytics.UserPrefs;
import app.checkout.web.ImageScaleType;
import app.data.RetrofitSingleton;
import app.network.api.ProductRatingApi;
import app.remote.model.ReviewWithImageRatingModel;

import com.belrirex.app.android.R;
import com.belrirex.app.android.image_selection.AlbumsActivity;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * View references and request values are public fields. Apart from productId and selectedImages,
 * they are assigned in onCreateDialog, so they stay null or zero until the dialog has been built.
 */
public class ReviewDialogFragment extends DialogFragment {
    public RatingBar ratingBar;
    public AppPrefs userSession;
    public EditText reviewText;
    public ImageView cameraButton;
    public ImageView galleryButton;
    public String androidId;
    public RecyclerView imagesRecycler;
    /**
     * Built in onCreateDialog by joining the prefix fields below to the app name, the device's
     * ANDROID_ID, the Firebase token and the user id. In this class they are only written to the
     * log.
     */
    public String appKey, deviceKey, firebaseKey, customerKey, appName, instanceToken, sanitizedToken;
    /**
     * Prefixes joined directly to their values with no separator. For example, "appId" with
     * "exampleshopapp" gives "appIdexampleshopapp".
     */
    public String appIdPrefix = "appId";
    public String devicePrefix = "deviceId";
    public String firebasePrefix = "firebaseId";
    public String customerPrefix = "cusId";

    /**
     * Holds "file:" plus the absolute path of the file most recently made by createImageFile.
     * onSaveInstanceState keeps it so the camera result can still be matched to a file after the
     * fragment is recreated.
     */
    public String fileUri;
    public String userName;
    public TextView reviewerName;
    public UserPrefs userProfile;


    public Button submitButton;

    /**
     * Set both by newInstance and, from the arguments bundle, by onCreate. It is sent as the
     * ItemID part.
     */
    public int productId;
    /**
     * Plain file paths in the order they were picked, from the camera or the album screen. The
     * click handlers cap it at five, and the submit handler uploads its entries in index order.
     */
    public List<String> selectedImages = new ArrayList<>();
    /**
     * The user id as text, taken from AppPrefs. It is sent as the OwnerID part and used to build
     * customerKey.
     */
    public String userIdText;
    public int userId;

    //tiny compress
    public static String tinyImageCompress(ReviewDialogFragment reviewDialogFragment, String imagePath, int maxWidth, int maxHeight, String namePrefix) {
        // Returns a path to an image that fits within maxWidth by maxHeight. If the decoded bitmap
        // is already within bounds, the original path comes back untouched. Otherwise the bitmap
        // is scaled, written as a JPEG, and the new file's path is returned. Any failure yields
        // the original imagePath, so callers always get a path they can wrap in a File.
        String compressedPath = null;
        try {
            Bitmap bitmap = RetrofitSingleton.decodeBitmap(imagePath, maxWidth, maxHeight, ImageScaleType.FIT);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Both dimensions are checked. With bounds of 800 by 800, a 1200 by 600 result is
            // rescaled, while a 640 by 480 one is returned as is.
            if (width > maxWidth || height > maxHeight) {
                bitmap = RetrofitSingleton.scaleBitmap(bitmap, maxWidth, maxHeight, ImageScaleType.FIT);
                // A folder at the root of external storage is created on first use. The file name
                // is namePrefix followed by "tmp.jpg", so a call with "second" writes
                // "secondtmp.jpg" and overwrites whatever an earlier call with that prefix wrote.
                File file = new File(Environment.getExternalStorageDirectory().toString() + "/TMMFOLDER");
                if (!file.exists()) {
                    file.mkdir();
                }
                File file2 = new File(file.getAbsolutePath(), namePrefix + "tmp.jpg");
                // The path is recorded before writing. Each failure below resets it to null so
                // that the method falls back to the original image.
                compressedPath = file2.getAbsolutePath();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    // JPEG at quality 75. If compress reports false, the partly written file is
                    // abandoned and the original path is used instead.
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fileOutputStream)) compressedPath = null;
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (FileNotFoundException e2) {
                    e2.printStackTrace();
                    compressedPath = null;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    compressedPath = null;
                }
                // The pixel memory is released once the file is written. The bitmap is not touched
                // again after this.
                bitmap.recycle();
            } else {
                bitmap.recycle();
                return imagePath;
            }
        } catch (Throwable e4) {
            // Any failure falls back to the path known so far, or the original image
        }
        // For example, a failed write leaves compressedPath null, and the caller then uploads the
        // full-size original.
        return compressedPath != null ? compressedPath : imagePath;
    }

    /**
     * The product id goes both on the field and into the arguments bundle. Only the bundle copy
     * survives when the system recreates the fragment, and onCreate reads it back from there.
     */
    public static ReviewDialogFragment newInstance(Context context, int productId) {
        ReviewDialogFragment reviewDialogFragment = new ReviewDialogFragment();
        reviewDialogFragment.productId = productId;
        Bundle args = new Bundle();
        args.putInt("productId", productId);
        reviewDialogFragment.setArguments(args);
        return reviewDialogFragment;
    }

    // What newInstance was given, and the camera photo's path, kept so that a dialog the system recreates has them too
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getArguments().getInt("productId");
        if (savedInstanceState != null) fileUri = savedInstanceState.getString("fileUri");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a recreated fragment would have a null fileUri when the camera result for
        // request code 1 arrives.
        outState.putString("fileUri", fileUri);
    }

    /**
     * Each call creates a new, empty JPEG file in the shared Pictures directory. The name is
     * "JPEG_" plus a second-resolution timestamp, with createTempFile adding unique digits before
     * ".jpg", so two calls in the same second still get distinct files.
     */
    public final File createImageFile() throws IOException {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );

        // The "file:" scheme is prepended so that Uri.parse in onActivityResult yields a file Uri.
        // The same prefix is stripped again there to recover the plain path.
        fileUri = "file:" + image.getAbsolutePath();
        return image;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the camera capture started by cameraButton. The photo was written to
        // the file named by fileUri, not returned in data.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                // Reads the captured photo back before its path is added
                MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.parse(fileUri));
                // Only the path is stored. The IOException catch means a photo that cannot be read
                // back is never added to the list.
                String imagePath = fileUri.replace("file:", "");
                selectedImages.add(imagePath);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Request code 475 is the album screen. Its "result" extra lists the chosen paths, which
        // are appended after any already selected. The selectionLimit sent with the intent is what
        // keeps the total at five or fewer.
        if (requestCode == 475 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra("result");
            for (String imag : images) {
                selectedImages.add(imag);
            }
        }

        // Request code 9923 opens a new review dialog for the same product once AppPrefs reports a
        // user id other than -1. If it is -1, nothing is shown.
        if (requestCode == 9923 && resultCode == Activity.RESULT_OK) {
            userSession.isLoggedIn();
            if ((int) userSession.getUserAndDistrictIds().get("userIdKey") != -1) {
                ReviewDialogFragment reviewDialog = ReviewDialogFragment.newInstance(getActivity(), productId);
                reviewDialog.show(getActivity().getFragmentManager(), "dialog");
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The preferences are read each time the dialog is built, so the user id reflects the
        // current sign-in state.
        userSession = new AppPrefs(getActivity());
        androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        appName = "exampleshopapp";

        instanceToken = FirebaseInstanceId.getInstance().getToken();
        // Colons in the token are replaced with "=", so "ab:cd" becomes "firebaseIdab=cd". A null
        // token leaves both the token and the key as empty strings rather than null.
        if (instanceToken != null) {

            sanitizedToken = instanceToken.replaceAll(":", "=");
            firebaseKey = firebasePrefix + sanitizedToken;

        } else {
            instanceToken = "";
            firebaseKey = "";
        }
        // The same map supplies both the text and the numeric forms of the user id. With an id of
        // 42, userIdText is "42" and customerKey is "cusId42".
        HashMap<String, Integer> userDetails = userSession.getUserAndDistrictIds();
        userIdText = String.valueOf(userDetails.get("userIdKey"));
        userId = userDetails.get("userIdKey");

        appKey = appIdPrefix + appName;
        deviceKey = devicePrefix + androidId;
        customerKey = customerPrefix + userIdText;

        Log.e("ReviewDialogFragment", "onClickTracking: " + "\n" + appKey + "\n" + deviceKey + "\n" + customerKey + "\n" + userId);


        Activity activity = getActivity();
        int theme = R.style.DialogCustomTheme;

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, theme);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.post_review, null);
        alertDialogBuilder.setView(dialogView);
        reviewText = (EditText) dialogView.findViewById(R.id.et_bonus_custom);
        ratingBar = (RatingBar) dialogView.findViewById(R.id.reviewRating);
        reviewerName = (TextView) dialogView.findViewById(R.id.ReviewerName);
        cameraButton = (ImageView) dialogView.findViewById(R.id.cameraReview);
        galleryButton = (ImageView) dialogView.findViewById(R.id.galleryReview);
        imagesRecycler = (RecyclerView) dialogView.findViewById(R.id.recylerImagesForUpload);
        // Horizontal layout for a row of image thumbnails.
        imagesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        userProfile = new UserPrefs(getActivity());
        HashMap<String, String> userDetails1 = userProfile.getUserDetails();
        userName = userDetails1.get("name");

        // A fixed label followed by the name stored in UserPrefs.
        reviewerName.setText(" \u09b0\u09bf\u09ad\u09bf\u0989\u09df\u09be\u09b0 " + userName);
        // In a RatingBar's progress LayerDrawable, layer 2 is the filled stars and layers 0 and 1
        // are the background and secondary progress. So the chosen stars are tinted orange and the
        // rest grey.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(Color.parseColor("#f05a2b"), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
        submitButton = (Button) dialogView.findViewById(R.id.btnForReview);
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The album screen opens only while fewer than five images are held. Otherwise a
                // toast is shown and nothing starts.
                if (selectedImages.size() < 5) {
                    Intent albumIntent = new Intent(getActivity(), AlbumsActivity.class);
                    // The album screen is told how many more images it may return. With two
                    // already picked, it allows three.
                    albumIntent.putExtra("selectionLimit", 5 - selectedImages.size());
                    albumIntent.putExtra("imageSizeLimit", 1024L);
                    startActivityForResult(albumIntent, 475);
                } else {
                    Toast.makeText(getActivity(), "\u0986\u09aa\u09a8\u09bf \u0987\u09a4\u09bf\u09ae\u09a7\u09cd\u09af\u09c7 \u09aa\u09be\u0981\u099a\u099f\u09bf \u099b\u09ac\u09bf \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09b0\u09c7\u099b\u09c7\u09a8", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same five-image cap as the gallery button.
                if (selectedImages.size() < 5) {
                    int PERMISSION_CODE = 45454;
                    // Only CAMERA is checked, but CAMERA and WRITE_EXTERNAL_STORAGE are both
                    // requested together. This click starts no capture, so the user taps again
                    // after granting and then reaches the else branch.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Don't have permission to use the camera
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);
                    } else {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Capture starts only if some activity on the device handles
                        // ACTION_IMAGE_CAPTURE.
                        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                            // Create the File where the photo should go
                            File photoFile = null;
                            try {
                                // If this throws, photoFile stays null and no capture is started.
                                photoFile = createImageFile();
                            } catch (IOException ex) {
                                // Error occurred while creating the File

                            }
                            // Continue only if the File was successfully created
                            if (photoFile != null) {
                                Uri photoUri;
                                // Lets the camera app use the content Uri passed in EXTRA_OUTPUT.
                                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                try {
                                    // createImageFile is called again here, so a second file is
                                    // created and fileUri now names it. This second file is the
                                    // one handed to the camera and the one onActivityResult reads.
                                    // The authority is the package name plus a fixed suffix.
                                    photoUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".my.package.name.provider", createImageFile());
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // Code 1 ties this capture to the first branch of
                                // onActivityResult.
                                startActivityForResult(takePictureIntent, 1);
                            }
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "\u0986\u09aa\u09a8\u09bf \u0987\u09a4\u09bf\u09ae\u09a7\u09cd\u09af\u09c7 \u09aa\u09be\u0981\u099a\u099f\u09bf \u099b\u09ac\u09bf \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09b0\u09c7\u099b\u09c7\u09a8", Toast.LENGTH_SHORT).show();
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A zero rating blocks submission with a toast. Text and images are optional.
                if (ratingBar.getRating() == 0.0f) {
                    Toast.makeText(getActivity(), " \u0986\u09aa\u09a8\u09bf  \u09b0\u09c7\u099f\u09bf\u0982  \u09af\u09cb\u0997  \u0995\u09b0\u09c7\u09a8  \u09a8\u09bf ", Toast.LENGTH_LONG).show();

                } else {
                    // The progress dialog is made non-cancelable so it stays up until one of the
                    // callbacks below dismisses it. The branch for more than five images dismisses
                    // it directly.
                    final ProgressDialog progressDialogProgress = new ProgressDialog(getActivity());
                    progressDialogProgress.setMessage(getString(R.string.deal_upload));
                    progressDialogProgress.show();
                    progressDialogProgress.setCancelable(false);


                    // A Retrofit instance is obtained under the "imageUploadBase" key, and
                    // ProductRatingApi supplies one method for each image count.
                    Retrofit retrofitSetRating = RetrofitSingleton.getRetrofit(getActivity(), "imageUploadBase");
                    ProductRatingApi ratingApi = retrofitSetRating.create(ProductRatingApi.class);


                    // Every non-file field goes as a text/plain part. Most are fixed strings, and
                    // only the user id, product id, stars and comment vary.
                    RequestBody OwnerID = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(userIdText));
                    RequestBody ItemID = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(productId));
                    RequestBody ItemType = RequestBody.create(MediaType.parse("text/plain"), "Product");
                    RequestBody OwnerType = RequestBody.create(MediaType.parse("text/plain"), "Customer");
                    // The float rating is rounded to a whole number of stars. For example, 3.5
                    // becomes "4" and 2.4 becomes "2".
                    RequestBody Stars = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(Math.round(ratingBar.getRating())));
                    RequestBody Comment = RequestBody.create(MediaType.parse("text/plain"), reviewText.getText().toString());
                    RequestBody Source = RequestBody.create(MediaType.parse("text/plain"), "android");
                    RequestBody Type = RequestBody.create(MediaType.parse("text/plain"), "customer");
                    RequestBody Content_type = RequestBody.create(MediaType.parse("text/plain"), "review");

                    // The list size selects the API method: zero goes to setRatingMinimal, and one
                    // to five go to Basic, Compact, Extended, Wide and Full. Each image is
                    // compressed synchronously on the click's thread before the request is queued.
                    if (selectedImages.size() == 1) {
                        // Each slot uses its own name prefix ("first", "second" and so on), so
                        // images compressed in one submission do not overwrite each other's
                        // temporary files.
                        File file = new File(ReviewDialogFragment.tinyImageCompress(ReviewDialogFragment.this, selectedImages.get(0), 800, 800, "first"));
                        RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                        // Every image part uses the same form field name, "uploaded_file". They
                        // differ only in position and file name.
                        ratingApi.setRatingBasic(OwnerID, ItemID, ItemType, OwnerType, Stars, Comment, Source, Type, Content_type,
                                MultipartBody.Part.Companion.createFormData("uploaded_file", file.getName(), requestFile1)).enqueue(new Callback<ReviewWithImageRatingModel>() {
                            @Override
                            public void onResponse(Call<ReviewWithImageRatingModel> call, Response<ReviewWithImageRatingModel> response) {
                                progressDialogProgress.dismiss();
                                // An HTTP success whose body reports isSuccess false dismisses
                                // only the progress dialog. The review dialog stays open with no
                                // message.
                                if (response.isSuccessful()) {
                                    if (response.body().isSuccess()) {
                                        Toast.makeText(getActivity(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                                        dismiss();
                                    }
                                } else {

                                    // The toast shows the call object's text, not the response
                                    // body.
                                    Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<ReviewWithImageRatingModel> call, Throwable t) {
                                // Network or conversion failures show the throwable's text and
                                // leave the dialog open so the user can retry.
                                progressDialogProgress.dismiss();
                                Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (selectedImages.size() == 2) {

                        // Two images follow the same pattern. The first part is built ahead of
                        // time, and the last is created inline in the call.
                        File file = new File(ReviewDialogFragment.tinyImageCompress(ReviewDialogFragment.this, selectedImages.get(0), 800, 800, "first"));
                        RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body1 = MultipartBody.Part.Companion.createFormData("uploaded_file", file.getName(), requestFile1);


                        File file2 = new File(ReviewDialogFragment.tinyImageCompress(ReviewDialogFragment.this, selectedImages.get(1), 800, 800, "second"));
                        RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);


                        // The two parts are passed in list order.
                        ratingApi.setRatingCompact(OwnerID, ItemID, ItemType, OwnerType, Stars, Comment, Source, Type, Content_type, body1,
                                MultipartBody.Part.Companion.createFormData("uploaded_file", file2.getName(), requestFile2)).enqueue(new Callback<ReviewWithImageRatingModel>() {
                            @Override
                            public void onResponse(Call<ReviewWithImageRatingModel> call, Response<ReviewWithImageRatingModel> response) {
                                progressDialogProgress.dismiss();

                                if (response.isSuccessful()) {
                                    if (response.body().isSuccess()) {
                                        Toast.makeText(getActivity(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                                        dismiss();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<ReviewWithImageRatingModel> call, Throwable t) {
                                progressDialogProgress.dismiss();
                                Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_SHORT).show();

                            }
                        });
                    } else if (selectedImages.size() == 3) {

                        // Three images, with prefixes "first" to "third".
                        File file = new File(ReviewDialogFragment.tinyImageCompress(ReviewDialogFragment.this, selectedImages.get(0), 800, 800, "first"));
                        RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body1 = MultipartBody.Part.Companion.createFormData("uploaded_file", file.getName(), requestFile1);


                        File file2 = new File(ReviewDialogFragment.tinyImageCompress(ReviewDialogFragment.this, selectedImages.get(1), 800, 800, "second"));
                        RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
                        MultipartBody.Part body2 = MultipartBody.Part.Companion.createFormData("uploaded_file", file2.getName(), requestFile2);


                        File file3 = new File(ReviewDialogFragment.tinyImageCompress(ReviewDialogFragment.this, selectedImages.get(2), 800, 800, "third"));
                        RequestBody requestFile3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);

                        ratingApi.setRatingExtended(OwnerID, ItemID, ItemType, OwnerType, Stars, Comment, Source, Type, Content_type, body1, body2
                                , MultipartBody.Part.Companion.createFormData("uploaded_file", file3.getName(), requestFile3)).enqueue(new Callback<ReviewWithImageRatingModel>() {
                            @Override
                            public void onResponse(Call<ReviewWithImageRatingModel> call, Response<ReviewWithImageRatingModel> response) {
                                progressDialogProgress.dismiss();

                                if (response.isSuccessful()) {
                                    if (response.body().isSuccess()) {
                                        Toast.makeText(getActivity(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                                        dismiss();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<ReviewWithImageRatingModel> call, Throwable t) {
                                progressDialogProgress.dismiss();
                                // Only this branch wraps its failure toast in a try. An exception
                                // while showing it is printed instead of being thrown from the
                                // callback.
                                try {

                                    Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_SHORT).show();

                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                            }
                        });
                    } else if (selectedImages.size() == 4) {

                        // Four images, with prefixes "first" to "fourth", go to setRatingWide.
                        File file = new File(ReviewDialogFragment.tinyImageCompress(ReviewDialogFragment.this, selectedImages.get(0), 800, 800, "first"));
                        RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body1 = MultipartBody.Part.Companion.createFormData("uploaded_file", file.getName(), requestFile1);


                        File file2 = new File(ReviewDialogFragment.tinyImageCompress(ReviewDialogFragment.this, selectedImages.get(1), 800, 800, "second"));
                        RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
                        MultipartBody.Part body2 = MultipartBody.Part.Companion.createFormData("uploaded_file", file2.getName(), requestFile2);


                        File file3 = new File(ReviewDialogFragment.tinyImageCompress(ReviewDialogFragment.this, selectedImages.get(2), 800, 800, "third"));
                        RequestBody requestFile3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
                        MultipartBody.Part body3 = MultipartBody.Part.Companion.createFormData("uploaded_file", file3.getName(), requestFile3);


                        File file4 = new File(ReviewDialogFragment.tinyImageCompress(ReviewDialogFragment.this, selectedImages.get(3), 800, 800, "fourth"));
                        RequestBody requestFile4 = RequestBody.create(MediaType.parse("multipart/form-data"), file4);


                        ratingApi.setRatingWide(OwnerID, ItemID, ItemType, OwnerType, Stars, Comment, Source, Type,
                                Content_type, body1, body2, body3, MultipartBody.Part.Companion.createFormData("uploaded_file", file4.getName(), requestFile4)).enqueue(new Callback<ReviewWithImageRatingModel>() {
                            @Override
                            public void onResponse(Call<ReviewWithImageRatingModel> call, Response<ReviewWithImageRatingModel> response) {
                                progressDialogProgress.dismiss();

                                if (response.isSuccessful()) {
                                    if (response.body().isSuccess()) {
                                        Toast.makeText(getActivity(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                                        dismiss();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<ReviewWithImageRatingModel> call, Throwable t) {
                                progressDialogProgress.dismiss();
                                Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_SHORT).show();

                            }
                        });
                    } else if (selectedImages.size() == 5) {

                        // Five images, the most the pickers allow, go to setRatingFull with
                        // prefixes "first" to "fifth".
                        File file = new File(ReviewDialogFragment.tinyImageCompress(ReviewDialogFragment.this, selectedImages.get(0), 800, 800, "first"));
                        RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body1 = MultipartBody.Part.Companion.createFormData("uploaded_file", file.getName(), requestFile1);


                        File file2 = new File(ReviewDialogFragment.tinyImageCompress(ReviewDialogFragment.this, selectedImages.get(1), 800, 800, "second"));
                        RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
                        MultipartBody.Part body2 = MultipartBody.Part.Companion.createFormData("uploaded_file", file2.getName(), requestFile2);


                        File file3 = new File(ReviewDialogFragment.tinyImageCompress(ReviewDialogFragment.this, selectedImages.get(2), 800, 800, "third"));
                        RequestBody requestFile3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
                        MultipartBody.Part body3 = MultipartBody.Part.Companion.createFormData("uploaded_file", file3.getName(), requestFile3);


                        File file4 = new File(ReviewDialogFragment.tinyImageCompress(ReviewDialogFragment.this, selectedImages.get(3), 800, 800, "fourth"));
                        RequestBody requestFile4 = RequestBody.create(MediaType.parse("multipart/form-data"), file4);
                        MultipartBody.Part body4 = MultipartBody.Part.Companion.createFormData("uploaded_file", file4.getName(), requestFile4);


                        File file5 = new File(ReviewDialogFragment.tinyImageCompress(ReviewDialogFragment.this, selectedImages.get(4), 800, 800, "fifth"));
                        RequestBody requestFile5 = RequestBody.create(MediaType.parse("multipart/form-data"), file5);


                        ratingApi.setRatingFull(OwnerID, ItemID, ItemType, OwnerType, Stars, Comment, Source, Type,
                                Content_type, body1, body2, body3, body4,
                                MultipartBody.Part.Companion.createFormData("uploaded_file", file5.getName(), requestFile5)).enqueue(new Callback<ReviewWithImageRatingModel>() {
                            @Override
                            public void onResponse(Call<ReviewWithImageRatingModel> call, Response<ReviewWithImageRatingModel> response) {
                                progressDialogProgress.dismiss();

                                if (response.isSuccessful()) {
                                    if (response.body().isSuccess()) {
                                        Toast.makeText(getActivity(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                                        dismiss();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<ReviewWithImageRatingModel> call, Throwable t) {
                                progressDialogProgress.dismiss();
                                Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_SHORT).show();

                            }
                        });
                    } else if (selectedImages.size() > 5) {
                        // No request is made in this branch, so the progress dialog must be closed
                        // here or it would stay on screen.
                        progressDialogProgress.dismiss();
                        Toast.makeText(getActivity(), "\u0986\u09aa\u09a8\u09bf \u09b8\u09b0\u09cd\u09ac\u09cb\u099a\u09cd\u099a \u09aa\u09be\u0981\u099a\u099f\u09bf \u099b\u09ac\u09bf \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8", Toast.LENGTH_LONG).show();

                    } else if (selectedImages.isEmpty()) {

                        // With no images, only the text parts are sent.
                        ratingApi.setRatingMinimal(OwnerID, ItemID, ItemType, OwnerType, Stars, Comment, Source, Type, Content_type).enqueue(new Callback<ReviewWithImageRatingModel>() {
                            @Override
                            public void onResponse(Call<ReviewWithImageRatingModel> call, Response<ReviewWithImageRatingModel> response) {
                                progressDialogProgress.dismiss();

                                if (response.isSuccessful()) {
                                    if (response.body().isSuccess()) {
                                        Toast.makeText(getActivity(), R.string.string_upload_success, Toast.LENGTH_SHORT).show();
                                        dismiss();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), String.valueOf(call.toString()), Toast.LENGTH_LONG).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<ReviewWithImageRatingModel> call, Throwable t) {
                                progressDialogProgress.dismiss();
                                Toast.makeText(getActivity(), String.valueOf(t), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

            }
        });

        reviewText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is re-enabled on every touch. Returning false lets the EditText still
                // handle the touch itself, placing the cursor and opening the keyboard.
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return false;
            }
        });

        // The AlertDialog built from the inflated layout becomes this fragment's dialog.
        return alertDialogBuilder.create();
    }

    @Override
    public void onResume() {
        // Adds no behaviour beyond the superclass call.
        super.onResume();
    }
}
