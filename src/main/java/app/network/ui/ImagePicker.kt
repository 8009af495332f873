/*
 * Lets a FragmentActivity get images either from the camera or from AlbumsActivity, offered
 * through a two-option dialog. Neither path starts an activity itself. Each builds an Intent and
 * hands it to onIntentResult with a request code, 1910 for the camera and 1911 for the gallery, so
 * the host must set that listener, launch the intent and handle the result. The camera path first
 * checks permissions, then creates a timestamped JPEG file on external storage and passes a
 * FileProvider URI for it as the capture output.
 */
package app.network.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.belrirex.app.android.R
import com.belrirex.app.android.image_selection.AlbumsActivity
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImagePicker(private val activity: FragmentActivity) {
    // Invoked with the camera or gallery intent and its request code
    var onIntentResult: ((Intent, Int) -> Unit)? = null

    /**
     * Maximum number of images the album screen may return; setSelectionLimit keeps it at least 1.
     */
    private var selectionLimit = 1
    /**
     * Path of the last created image file with a "file:" prefix, empty until createImageFile runs;
     * the host can read it after the camera returns.
     */
    var currentPhotoPath = ""

    fun createImageFile(): File {
        // Create an image file name and path
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // Names look like JPEG_<yyyyMMdd>_<HHmmss>_.jpg, so two files created within the same
        // second share a name.
        val imageFileName = "JPEG_${timeStamp}_"

        // Prepare the directory: "Belrirex/picture"
        val storageDir = File(Environment.getExternalStorageDirectory().toString(), "Belrirex/picture")
        if (!storageDir.exists()) storageDir.mkdirs()

        val image = File(storageDir.absolutePath, "$imageFileName.jpg")


        // Save the absolute path
        currentPhotoPath = "file:${image.absolutePath}"

        return image
    }

    /**
     * Each option cancels the dialog before starting its flow, so the dialog does not stay open
     * behind the camera or album screen.
     */
    fun showOptionsDialog() {
        val inflater = activity.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_layout_product_upload_image_options, null)

        val dialog = AlertDialog.Builder(activity).create()

        val take_photo = dialogView.findViewById<View>(R.id.l_take_photo) as LinearLayout
        val from_gallery = dialogView.findViewById<View>(R.id.l_fromGallery) as LinearLayout


        take_photo.setOnClickListener {
            dialog.cancel()
            captureAnImage()
        }

        from_gallery.setOnClickListener {
            dialog.cancel()
            pickImages()
        }

        dialog.setView(dialogView)
        dialog.show()
    }

    fun captureAnImage() {
        // Camera permission is always required, and write-storage permission only below Android 10
        // (API 29). If either is missing, both are requested under code 1910 and no intent is
        // sent, so the user must choose the option again after granting.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1910
            )
        else // permission granted
        {
            Log.e("checkData: ", "callCamera:  method called");

            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Ensure that there's a camera activity to handle the intent
            var photoFile: File? = null
            val packageManager = activity.packageManager
            if (packageManager != null) {
                // resolveActivity is null when no installed app handles image capture, and in that
                // case only a log line is written.
                if (takePictureIntent.resolveActivity(packageManager) != null) {
                    // Create the File where the photo should go
                    try {
                        // If an IOException is caught, photoFile stays null and no intent is sent.
                        photoFile = createImageFile()
                    } catch (ex: IOException) {
                        // Error occurred while creating the File

                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // Grants the receiving camera app read access to the content URI.
                        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            // The authority must match a FileProvider declared in the manifest.
                            // This second createImageFile call overwrites currentPhotoPath, so the
                            // stored path names the file whose URI goes to the camera.
                            takePictureIntent.putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile(
                                    activity,
                                    activity.packageName + ".my.package.name.provider",
                                    createImageFile()
                                )
                            );
                        } catch (ex: IOException) {
                            ex.printStackTrace();
                            Log.e("checkData: ", "callCamera:  method called 5");

                        }

                        onIntentResult?.invoke(takePictureIntent, 1910);
                    }
                } else {
                    Log.e("checkData: ", "callCamera:  method called 1");
                }
            }
        }
    }

    fun pickImages() {
        val intent  = Intent(activity, AlbumsActivity::class.java)
        intent.putExtra("selectionLimit", selectionLimit)
        // AlbumsActivity receives the selection limit and an imageSizeLimit of 1024 as a Long.
        intent.putExtra("imageSizeLimit", 1024L)
        onIntentResult?.invoke(intent, 1911);
    }

    fun setSelectionLimit(limit: Int) {
        // Zero or negative limits fall back to 1; for example, setSelectionLimit(0) followed by
        // pickImages sends a selectionLimit of 1.
        selectionLimit = if(limit<= 0) 1 else limit
    }
}
