/*
 * Collects a written review and attached image paths, then hands them to the parent
 * ReviewDialogFragment for its current pager page. onCreateView binds the views, and
 * onActivityCreated then starts a one-time Firebase read and wires the image strip adapter and the
 * click handlers. onActivityResult merges results from the gallery picker, the camera and a code-1
 * screen into pathLists or the review text. pathLists is the one list shared by the adapter, the
 * remove listener, both pickers and submit, and each change to it is followed by an adapter
 * notification.
 */
package app.deal.review

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.checkout.web.HomeMainFragment
import app.upload.DealUploadImageAdapter
import com.belrirex.app.android.R
import com.belrirex.app.android.image_selection.AlbumsActivity
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class ReviewFragment2 : Fragment() {

    private lateinit var reviewSubmit: Button

    private lateinit var productReview: EditText

    /**
     * Rebuilt from the text field on each submit click and passed to the parent together with the
     * image paths.
     */
    var reviewText: String = ""
    /**
     * Parent fragment, cast in onActivityCreated; it is null when there is no parent fragment, and
     * the submit click then does nothing.
     */
    private var alertAdapter: ReviewDialogFragment? = null

    lateinit var mContext: Context
    lateinit var firebaseDatabase: FirebaseDatabase
    lateinit var reference: DatabaseReference
    /**
     * Written by ReviewValueListener when the Firebase value arrives, which is why it is not
     * private.
     */
    lateinit var firebaseDataTv: TextView

    private lateinit var galleryReview: ImageView
    private lateinit var cameraReview: ImageView
    private lateinit var recyclerViewImageList: RecyclerView
    private lateinit var dealUploadImageAdapter: DealUploadImageAdapter

    /**
     * Image paths shown in the strip and sent on submit; the adapter is built on this same list
     * object, so changes here appear after a notify call.
     */
    private val pathLists = ArrayList<String>()
    /**
     * Request code for the camera intent, matched in onActivityResult; the gallery uses 475 and
     * the text result uses 1.
     */
    private var requestCode = 134
    /**
     * Set by createImageFile with a file: prefix and read back when the camera returns, so it
     * names the most recently created file.
     */
    var filePath: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        firebaseDatabase = FirebaseDatabase.getInstance()
        reference = firebaseDatabase.getReference("reviewVoiceSerchTxt")
        val eventListener: ValueEventListener = ReviewValueListener(this)
        // Reads the key child once; the listener writes into firebaseDataTv, which onCreateView
        // has already bound by the time this runs.
        reference.child("key").addListenerForSingleValueEvent(eventListener)

        dealUploadImageAdapter = DealUploadImageAdapter(pathLists, 1)
        recyclerViewImageList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewImageList.setHasFixedSize(true)
        recyclerViewImageList.adapter = dealUploadImageAdapter

        dealUploadImageAdapter.removeListener = object : DealUploadImageAdapter.OnRemoveListener {
            override fun onRemove(position: Int) {
                // Removing the only image clears the list and hides the strip instead of doing a
                // single-item removal.
                if (pathLists.size == 1) {
                    pathLists.clear()
                    recyclerViewImageList.visibility = View.GONE
                    dealUploadImageAdapter.notifyDataSetChanged()
                } else {
                    pathLists.removeAt(position)
                    dealUploadImageAdapter.notifyItemRemoved(position)
                    // Rebinds the items from the removed slot onward so their shown positions move
                    // down by one.
                    dealUploadImageAdapter.notifyItemRangeChanged(position, pathLists.size)
                }

            }
        }

        alertAdapter = parentFragment as ReviewDialogFragment?

        galleryReview.setOnClickListener { view: View ->
            if (pathLists.size < 5){

                val mIntent = Intent(activity, AlbumsActivity::class.java)
                // Extras read by AlbumsActivity; its selection comes back under code 475 as a
                // string list named result.
                mIntent.putExtra("selectionLimit", 5)
                mIntent.putExtra("imageSizeLimit", 1024L)
                startActivityForResult(mIntent, 475)

            }else{
                Toast.makeText(activity, "আপনি ইতিমধ্যে পাঁচটি ছবি আপলোড করেছেন", Toast.LENGTH_SHORT).show()
            }

        }

        cameraReview.setOnClickListener( View.OnClickListener {
            if (pathLists.size < 5){

                if (mContext.let { ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) }
                    != PackageManager.PERMISSION_GRANTED)
                {

                    val CAMER_PERMISSIONS_REQUEST = 45454
                    // Only requests camera and storage permission; capture does not start on this
                    // tap, and a later tap with permission granted opens the camera.
                    ActivityCompat.requestPermissions(
                        activity!!,
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        CAMER_PERMISSIONS_REQUEST
                    )

                } else {

                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                    // Continues only when some installed activity can handle image capture.
                    if (takePictureIntent.resolveActivity(activity!!.packageManager) != null) {

                        var photoFile: File? = null

                        try{

                            // An IOException here leaves photoFile null, and capture is then
                            // skipped.
                            photoFile = createImageFile()

                        }catch (ex: IOException){

                        }

                        if(photoFile != null) {

                            (takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))

                            try {
                                // This second createImageFile call makes the file actually handed
                                // to the camera and overwrites filePath, so the path read on
                                // return matches the URI put in EXTRA_OUTPUT.
                                val photoURI= FileProvider.getUriForFile(
                                    activity!!,
                                    activity!!.packageName + ".my.package.name.provider",
                                    createImageFile()
                                )

                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                            } catch (ex: IOException) {
                                ex.printStackTrace()
                            }
                            try {

                                // The result arrives under this.requestCode (134); any exception
                                // from the launch is caught and ignored.
                                startActivityForResult(takePictureIntent, requestCode)

                            }catch (e: Exception){

                            }
                        }
                    }
                }
            }else{
                Toast.makeText(activity, "আপনি ইতিমধ্যে পাঁচটি ছবি আপলোড করেছেন", Toast.LENGTH_SHORT).show()
            }
        })


        reviewSubmit.setOnClickListener {
            // Appending an empty string leaves the text unchanged.
            reviewText = productReview.text.toString() + ""
            var alertFragment = alertAdapter
            if (alertFragment != null) {
                val viewPager = alertFragment.viewPager
                // The parent pager's current page decides which item the review applies to; the
                // rating argument is always 0.0 from here.
                val index = viewPager.currentItem
                alertFragment.applyRating(index, reviewText, 0.0f, pathLists)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val rootView: View = inflater
                .inflate(R.layout.fragment_alert_fragment_six, container, false)

        reviewSubmit = rootView.findViewById(R.id.review_submit_lay)
        val micButton: ImageView = rootView.findViewById(R.id.review_voice)
        productReview = rootView.findViewById(R.id.et_product_review)
        firebaseDataTv = rootView.findViewById(R.id.firebase_data_tv)
        cameraReview = rootView.findViewById(R.id.cameraReview)
        galleryReview = rootView.findViewById(R.id.galleryReview)
        recyclerViewImageList = rootView.findViewById(R.id.recylerImagesForUpload)

        return rootView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code-1 result: refreshes the shared point counter from AppConfigPref, then copies the
        // returned editTextValue into the review field.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            var sharedPreferencesPointDid =
                context!!.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE)
            val editor = sharedPreferencesPointDid.edit()
            // A missing configPoint reads as 0 and hides the counter; a stored 3 shows the counter
            // with the formatted value.
            if (sharedPreferencesPointDid.getInt("configPoint", 0) < 1) {
                HomeMainFragment.pointCounterText.visibility = View.GONE
            } else {
                HomeMainFragment.pointCounterText.visibility = View.VISIBLE
                HomeMainFragment.pointCounterText.text = "" + PriceFormatter
                    .format(sharedPreferencesPointDid.getInt("configPoint", 0))
            }

            val editTextValue = data!!.getStringExtra("editTextValue")
            productReview.setText(editTextValue)
        }

        if (requestCode == this.requestCode && resultCode ==  Activity.RESULT_OK){

            // Strips the file: prefix added by createImageFile, so the list holds plain absolute
            // paths like the gallery entries.
            val imagePath = filePath.replace("file:", "")
            pathLists.add(imagePath)

            if (pathLists.size > 0) {
                recyclerViewImageList.visibility = View.VISIBLE
                dealUploadImageAdapter.notifyDataSetChanged()
            }

        }

        if (requestCode == 475 && resultCode == Activity.RESULT_OK) {
            // Null data or a missing result extra adds nothing, but the strip is still refreshed
            // if earlier images exist.
            val tempDlqList = data?.getStringArrayListExtra("result")

            tempDlqList?.let { list ->
                for (item in list) {
                    pathLists.add(item)
                }
            }

            if (pathLists.size > 0) {
                recyclerViewImageList.visibility = View.VISIBLE
                dealUploadImageAdapter.notifyDataSetChanged()
            }

        }

    }


    @Throws(IOException::class)
    private fun createImageFile(): File {

        // The timestamp is accurate to the second, and createTempFile adds its own random digits
        // before .jpg, so two taps in the same second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val imagePhoto = File.createTempFile(imageFileName, ".jpg", storageDir)
        // The file: prefix is what the camera result branch strips off again.
        filePath = "file:" + imagePhoto.absolutePath
        return imagePhoto
    }

    override fun onStart() {
        super.onStart()
    }
}
