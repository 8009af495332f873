/*
 * Lets a user write a blog post linked to a deal, optionally attach one picture from the camera or
 * an album picker, and upload it as a multipart request. newInstance seeds the deal id, title and
 * image URL, and onViewCreated binds the views and wires the add-picture, cancel and post buttons.
 * Adding a picture first checks camera and storage permissions, resuming in
 * onRequestPermissionsResult when a request is needed. showImageOptionsDialog then starts capture
 * or the album picker, whose result in onActivityResult sets imageFile. Posting serializes a
 * BlogDataModel with Gson and sends it with an image part through FeedApi; imageFile is the state
 * shared between picking and posting.
 */
package app.dealdetails

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import app.analytics.AppPrefs
import app.data.RetrofitSingleton
import app.network.api.FeedApi
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.image_selection.AlbumsActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BlogEditorFragment : Fragment() {


    /**
     * Stays -1 until onViewCreated reads the stored user id, which is then sent as both InsertedBy
     * and CustomerId.
     */
    private var customerId: Int = -1
    private val permissionRequestCode = 24919
    /**
     * Set only by the camera branch; onActivityResult decodes this path to show the captured
     * picture.
     */
    private var imagePath: String? = null
    private var imageUrl: String = ""
    private var dealTitle: String = ""
    /**
     * Holds the deal id from newInstance and is sent as LinkedWith; it stays DEFAULT_FLAG (0) when
     * the fragment is built without newInstance.
     */
    private var linkedWith = DEFAULT_FLAG
    private var blogBody = ""
    private var imageFileName: String? = null
    /**
     * Set by the camera branch before capture, when the file may not exist yet, and replaced by
     * the gallery result; the post handler checks exists() before attaching it.
     */
    private var imageFile: File? = null
    /**
     * The order matters: onRequestPermissionsResult reads grantResults[0] as the camera result and
     * grantResults[1] as the storage result.
     */
    private val permissions =
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * This code and galleryRequestCode let onActivityResult tell the two picture sources apart.
     */
    private val cameraRequestCode = 23119
    private val galleryRequestCode = 24119

    /**
     * This field and mContext are set in onAttach, so touching either before the fragment is
     * attached throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: FragmentActivity
    private lateinit var sessionManager: AppPrefs
    private lateinit var addImageLayout: TextView
    lateinit var mContext: Context
    private lateinit var richEditor: TextInputEditText
    private lateinit var previewImage: ImageView

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Assigns the values straight to the new instance's fields, e.g. newInstance(42, "Sale",
         * url) gives linkedWith 42, dealTitle "Sale" and imageUrl url.
         */
        fun newInstance(dealId: Int, dealTitle: String, imageUrl: String): BlogEditorFragment =
            BlogEditorFragment().also {
                it.linkedWith = dealId
                it.dealTitle = dealTitle
                it.imageUrl = imageUrl
            }
    }

    /**
     * Only permissionRequestCode is handled, and an empty grantResults does nothing. Granting both
     * permissions opens the picture dialog; otherwise a settings prompt may follow.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    showImageOptionsDialog()
                } else {
                    val shouldShowCameraRationale = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)
                    val shouldShowStorageRationale = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    // After a denial, false for both means the system will not prompt again, so
                    // the app settings screen is the only route left to grant them.
                    if (!shouldShowCameraRationale && !shouldShowStorageRationale) {
                        val alertDialog = AlertDialog.Builder(mContext).create()
                        alertDialog.setTitle("Permission Required!")
                        alertDialog.setMessage("Please go to Settings to enable Camera & Storage permission. (Settings-apps--permissions)")
                        // Not cancelable, so the user has to pick either Settings or Deny to close
                        // it.
                        alertDialog.setCancelable(false)

                        alertDialog.setButton(
                                DialogInterface.BUTTON_POSITIVE,
                                "Settings",
                                OpenAppSettingsListener(
                                        this
                                )
                        )
                        alertDialog.setButton(
                                DialogInterface.BUTTON_NEGATIVE,
                                "Deny",
                                CancelDialogListener
                        )
                        alertDialog.show()
                    }
                }
            }
        }
    }

    /**
     * Casting to HomeActivity throws ClassCastException if another activity hosts this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as HomeActivity).setSupportActionBar(
            view.findViewById<Toolbar>(R.id.blog_editor_toolbar)
        )
        val actionBar = (activity as HomeActivity).supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
        }

        addImageLayout = view.findViewById(R.id.blog_editor_add_pic)
        previewImage = view.findViewById(R.id.blog_editor_preview_image)
        richEditor = view.findViewById(R.id.block_editor_RichEditor)
        // Works because onAttach has already stored mContext by the time the view exists.
        sessionManager = AppPrefs(mContext)
        customerId = sessionManager.userId


        val dealTitleBlogEditor: TextView = view.findViewById(R.id.blog_editor_deal_title)
        dealTitleBlogEditor.text = dealTitle

        val dealPhotoView: ImageView? = view.findViewById(R.id.blog_editor_deal_image)
        val id = R.drawable.ad_placeholder_220
        // The placeholder drawable shows until the deal picture at imageUrl has loaded.
        Glide.with(mContext)
                .load(imageUrl)
                .apply(RequestOptions().placeholder(id))
                .into(dealPhotoView!!)


        addImageLayout.setOnClickListener {
            var allOk = true


            // Below API 23, permissions are granted at install time, so allOk stays true and the
            // dialog opens at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val cameraPermission =
                        ContextCompat.checkSelfPermission(
                                mContext,
                                Manifest.permission.CAMERA
                        )
                val storagePermission = ContextCompat.checkSelfPermission(
                        mContext, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE
                )
                // If either permission is missing, both are requested together and the flow
                // resumes in onRequestPermissionsResult.
                if (cameraPermission != PackageManager.PERMISSION_GRANTED || storagePermission != PackageManager.PERMISSION_GRANTED) {

                    val shouldShowCameraRationale = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)
                    val shouldShowStorageRationale = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)

                    if (shouldShowCameraRationale || shouldShowStorageRationale) {
                        requestPermissions(
                                permissions,
                                permissionRequestCode
                        )
                    } else {
                        requestPermissions(
                                permissions,
                                permissionRequestCode
                        )
                    }
                    // Keeps the dialog from opening here; the permission callback opens it once
                    // both are granted.
                    allOk = false
                }
            }

            if (allOk) {
                showImageOptionsDialog()
            }
        }

        // Leaves the editor through the host activity's back handling.
        requireView().findViewById<TextView>(R.id.blog_editor_cancel).setOnClickListener {
            (activity as HomeActivity).onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.blog_editor_post).setOnClickListener {

            blogBody = richEditor.text.toString()
            val blogTitle = requireView().findViewById<TextInputEditText>(R.id.blog_editor_blog_title_edit).text.toString()

            // isNotEmpty does not trim, so a title or body made only of spaces still passes.
            if (blogTitle.isNotEmpty() && blogBody.isNotEmpty()) {

                val multipartType = "multipart/form-data".toMediaTypeOrNull()
                val textType = "text/plain".toMediaTypeOrNull()
                // By default the request carries an empty image part named "Image", with
                // imageFile's name as the filename when a file is set and null otherwise.
                val body = "".toRequestBody(multipartType)
                var part = MultipartBody.Part.createFormData(
                    "Image",
                    if (imageFile != null) imageFile!!.name else null,
                    body
                )

                var dataModel = BlogDataModel(
                    LinkedWith = linkedWith,
                    ShortDescription = blogBody,
                    Title = blogTitle,
                    Type = 2,
                    InsertedBy = customerId,
                    IsFeed = 1,
                    IsBanner = 0,
                    CustomerId = customerId,
                    PublishedOn = ""
                )

                // With an existing image file the post is sent as a banner with the image attached
                if (imageFile != null && imageFile!!.exists()) {
                    // copy keeps every other field and switches only IsBanner from 0 to 1.
                    dataModel = dataModel.copy(IsBanner = 1)

                    val reqFileOriginal = imageFile!!.asRequestBody(multipartType)

                    // Replaces the default part with the file's bytes under the field name
                    // "feedImage".
                    part = MultipartBody.Part.createFormData("feedImage", imageFile!!.name, reqFileOriginal)
                }

                // Gson uses the property names as JSON keys, e.g.
                // {"LinkedWith":42,"ShortDescription":"...","Title":"...","Type":2,...,"PublishedOn":""}.
                val blogDataString = Gson().toJson(dataModel)

                val blogDataBody = blogDataString.toRequestBody(textType)

                // Indeterminate and not cancelable (last argument false); the dialog is handed to
                // ReviewEligibilityCallback along with this fragment.
                val progressDialog = ProgressDialog.show(
                    mContext, "",
                    "অনুগ্রহ করে অপেক্ষা করুন", true, false
                )

                // The Retrofit instance comes from RetrofitSingleton under the "imageUploadBase"
                // key; enqueue runs the call asynchronously and returns at once.
                val retrofit = RetrofitSingleton.getRetrofit(mContext, "imageUploadBase")
                val retrofitService = retrofit
                        .create(FeedApi::class.java)

                retrofitService.insertMainBlogPost(blogDataBody, part)
                        .enqueue(ReviewEligibilityCallback(this, progressDialog))
            } else {
                // Shown when the title or the body is empty; nothing is sent.
                val message: String? = "টাইটেল অথবা ডেস্ক্রিপশন যোগ করুন"
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * Any result other than RESULT_OK, such as the user backing out, leaves the preview and
     * imageFile unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == cameraRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera wrote the full-size image to imagePath through EXTRA_OUTPUT, so the
                // result intent is not read here.
                val bitmap = BitmapFactory.decodeFile(imagePath)
                previewImage.visibility = View.VISIBLE
                previewImage.setImageBitmap(bitmap)
            }
        } else if (requestCode == galleryRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The album activity returns paths under "result"; only the first is used,
                // matching the selectionLimit of 1 sent when launching it.
                val imagePathList = data?.getStringArrayListExtra("result")
                val imagePath1 = imagePathList?.get(0)
                // Replacing imageFile makes a later post upload the gallery picture rather than
                // any earlier camera file.
                imageFile = File(imagePath1!!)
                previewImage.visibility = View.VISIBLE

                Glide.with(mContext).load(imageFile).apply(
                    RequestOptions().placeholder(
                        R.drawable.ad_placeholder_220
                    )
                ).into(previewImage)
            }
        }


    }

    /**
     * Request body for a post: the property names become JSON keys, the post handler fixes Type 2
     * and IsFeed 1, and IsBanner is 0 or 1 depending on whether an image is attached.
     */
    data class BlogDataModel(
            var LinkedWith: Int,
            var ShortDescription: String,
            var Title: String,
            var Type: Int,
            var InsertedBy: Int,
            var IsFeed: Int,
            var IsBanner: Int,
            var CustomerId: Int,
            var PublishedOn: String
    )


    /**
     * activity is non-null once attached, so mActivity is set here together with mContext.
     */
    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
        activity?.let {
            mActivity = it
        }
    }

    private fun showImageOptionsDialog() {
        // Inflates a custom layout with two rows; each row closes the dialog after starting its
        // activity.
        val view: View = View.inflate(mContext, R.layout.dialog_layout_image_options, null)
        val builder = androidx.appcompat.app.AlertDialog.Builder(mContext)
        val dialogTitle: TextView = view.findViewById(R.id.dialog_title)
        val takePhoto: LinearLayout = view.findViewById(R.id.l_take_photo)
        // The view held in cancel (l_fromGallery) opens the album picker.
        val cancel: LinearLayout = view.findViewById(R.id.l_fromGallery)


        dialogTitle.text = "ছবি যোগ করুন"

        builder.setView(view)
        val dialog = builder.create()
        dialog.show()

        takePhoto.setOnClickListener {
            val mediaStorageDir: File = File(
                Environment.getExternalStorageDirectory().toString(),
                "ShopNest/picture"
            )

            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs()
            }

            // Names have minute precision: "blog_" plus 12 digits plus ".jpg".
            val timeStamp = SimpleDateFormat("yyyyMMddhhmm", Locale.US).format(Calendar.getInstance().time)
            imageFileName = "blog_$timeStamp.jpg"
            imagePath =
                    (Environment.getExternalStorageDirectory().toString()
                            + "/ShopNest/picture/" + imageFileName)

            // Points at the file the camera app will write, which does not exist until a capture
            // succeeds.
            imageFile = File(mediaStorageDir, imageFileName)

            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            if (imageFile != null) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // FileProvider turns the file into a content URI that the camera app can write to;
                // the authority string has to match the provider declared for the app.
                val imageUri = FileProvider.getUriForFile(
                        mActivity,
                        "${mActivity.packageName}.my.package.name.provider",
                        imageFile!!
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startActivityForResult(intent, cameraRequestCode)
            }



            dialog.cancel()
        }

        cancel.setOnClickListener {

            val intent = Intent(activity, AlbumsActivity::class.java)
            // AlbumsActivity reads these two extras: selectionLimit 1 and imageSizeLimit 1024L.
            intent.putExtra("selectionLimit", 1)
            intent.putExtra("imageSizeLimit", 1024L)
            startActivityForResult(intent, galleryRequestCode)
            dialog.cancel()
        }

    }

    /**
     * Inflated without attaching to container; the returned view is the one passed to
     * onViewCreated.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blog_editor, container, false)
    }

    /**
     * Does nothing beyond the default.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
