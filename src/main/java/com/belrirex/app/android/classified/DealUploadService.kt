/*
 * Uploads a product listing in the background from a foreground service. onStartCommand reads the
 * listing body and image paths from the starting intent and shows an ongoing notification. It then
 * makes three JPEG copies of fixed sizes from each image and sends them with the JSON body in one
 * multipart request. resizeAndSave makes each copy by decoding and scaling through
 * RetrofitSingleton, then padding with centerOnCanvas; on any failure it falls back to the source
 * path. The upload endpoint is chosen by how many images were given, from one to five; any other
 * count stops the service without sending.
 */
package com.belrirex.app.android.classified

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import app.data.model.upload.ProductUploadReqBody
import app.checkout.web.ImageScaleType
import app.classified.UploadStatusCallback
import app.data.RetrofitSingleton
import app.network.api.ProductUploadApi
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Retrofit
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.ArrayList

/**
 * Started service only: onBind returns null, so clients cannot bind to it.
 */
@Suppress("DEPRECATION")
class DealUploadService : Service() {

    /**
     * Id passed to startForeground and post-incremented there, so the first start uses 1 and later
     * starts in the same instance use 2, 3 and so on.
     */
    var notificationId = 1

    var retrofit: Retrofit? = null
    lateinit var gson: Gson
    var uploadApi: ProductUploadApi? = null
    /**
     * Replaced from the intent's "imageList" extra on each start; the order sets the 1-based index
     * used in the saved file names.
     */
    var imagePaths: List<String> = ArrayList()
    /**
     * Set from the "body" parcelable extra; when it is null the service stops itself without
     * uploading.
     */
    var dealBody: ProductUploadReqBody? = null

    // 2. Bitmap center করো
    fun centerOnCanvas(unscaledBitmap1: Bitmap, width: Int, height: Int): Bitmap {
        // The new canvas is exactly width x height and filled white, so any area the bitmap does
        // not cover becomes white padding.
        val ScaledBitmap =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // Offsets are half the size difference, and integer division drops an odd pixel: an
        // 800x600 bitmap on a 1024x910 canvas lands at (112, 155). A bitmap larger than the canvas
        // gets negative offsets and its overflow is cropped evenly on both sides.
        val middleX = ((width - unscaledBitmap1.width) / 2).toFloat()
        val middleY = ((height - unscaledBitmap1.height) / 2).toFloat()

        val canvas = Canvas(ScaledBitmap)
        canvas.drawColor(Color.WHITE)

        canvas.drawBitmap(unscaledBitmap1, middleX, middleY, null)
        return ScaledBitmap
    }

    /**
     * Returns the path of a JPEG copy of filepath fitted into targetWidth x targetHeight and saved
     * as fileName.jpg under TMMFOLDER in external storage. If decoding, scaling or writing fails,
     * it returns filepath unchanged so the caller still has a file to send.
     */
    fun resizeAndSave(filepath: String, targetWidth: Int, targetHeight: Int, fileName: String): String {
        var result: String? = null
        try {
            // 1. Original load করো
            var bitmap = RetrofitSingleton.decodeBitmap(filepath, targetWidth, targetHeight, ImageScaleType.FIT)

            // 2. আগে resize করো, তারপর center করো
            when {
                // Taken when either side is larger, including a bitmap wider but shorter than the
                // target. It scales with FIT up to three times, checking after each pass whether
                // both sides now fit, then pads to the exact target. After the third pass it
                // centers regardless, cropping any excess.
                bitmap.width > targetWidth || bitmap.height > targetHeight -> {
                    val bitmap21 = RetrofitSingleton.scaleBitmap(bitmap, targetWidth, targetHeight, ImageScaleType.FIT)

                    when {
                        bitmap21.width <= targetWidth && bitmap21.height <= targetHeight -> {
                            bitmap = centerOnCanvas(bitmap21, targetWidth, targetHeight)
                        }
                        else -> {
                            val bitmap22 = RetrofitSingleton.scaleBitmap(bitmap21, targetWidth, targetHeight, ImageScaleType.FIT)

                            bitmap = when {
                                bitmap22.width <= targetWidth && bitmap22.height <= targetHeight -> {
                                    centerOnCanvas(bitmap22, targetWidth, targetHeight)
                                }
                                else -> {
                                    val bitmap23 = RetrofitSingleton.scaleBitmap(bitmap22, targetWidth, targetHeight, ImageScaleType.FIT)
                                    centerOnCanvas(bitmap23, targetWidth, targetHeight)
                                }
                            }
                        }
                    }
                }
                // Reached only when neither side is larger and at least one is smaller: the bitmap
                // is padded, never scaled up.
                bitmap.width < targetWidth || bitmap.height < targetHeight -> {
                    bitmap = centerOnCanvas(bitmap, targetWidth, targetHeight)
                }
                else -> {
                    // bitmap ঠিক — কিছু করার দরকার নেই
                }
            }

            // 3. Save করো
            val folder_main = "TMMFOLDER"
            // The folder is created only if it is missing. If mkdir fails, the FileOutputStream
            // below throws and result becomes null.
            val f = File(Environment.getExternalStorageDirectory().toString() + "/" + folder_main)
            if (!f.exists()) f.mkdir()
            // A repeated fileName overwrites the earlier file, so callers pass a distinct name per
            // image and size, such as "1", "smallimage1" and "miniimage1".
            val fileFinalName = "$fileName.jpg"
            val file = File(f.absolutePath, fileFinalName)
            result = file.absolutePath
            try {
                val out = FileOutputStream(file)
                // JPEG quality is 75; a false return from compress discards the path so the
                // fallback is used.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out)) result = null
                out.flush()
                out.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                result = null
            } catch (e: Exception) {
                e.printStackTrace()
                result = null
            }
            // Recycled after the write attempt whether or not it succeeded; the bitmap is not used
            // afterwards.
            bitmap.recycle()
        } catch (e: Throwable) {
            // falls back to the original path below
        }
        // A null result, from a failed save or from an exception caught above, falls back to the
        // source path.
        return result ?: filepath
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Handles each start: it reads the extras and enters the foreground, then builds and enqueues
     * the request. It stops itself when there is no body or the image count is outside 1..5.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        dealBody = intent?.getParcelableExtra("body")
        // The imageList extra is required; the !! throws if it is absent.
        imagePaths = intent?.getStringArrayListExtra("imageList")!!

        val intent = Intent(this, HomeActivity::class.java)

        // Tapping the notification opens HomeActivity.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, 0)
        //Step 2 - Create Notification Channel
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var notificationChannel: NotificationChannel? = null
        // For Android O or higher
        val sdkVersionInPhone = Build.VERSION.SDK_INT
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val feedNotificationChannelIdLocal = getString(R.string.notification_channel_id_deal_upload)
        // Channels exist only from Android O. Below that, the builder ignores the channel id and
        // uses its own sound and color settings.
        if (sdkVersionInPhone >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.notification_channel_name_deal_upload)
            val notificationChannelDescription = getString(R.string.notification_channel_description)
            val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            notificationChannel = NotificationChannel(feedNotificationChannelIdLocal, channelName, importance)
            notificationChannel.description = notificationChannelDescription
            notificationChannel.setShowBadge(true)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.setSound(notificationSound, audioAttributes)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        //Step 3 - Build Notification
        val feedNotificationBuilder = NotificationCompat.Builder(this, feedNotificationChannelIdLocal)
        // Ongoing with indeterminate progress (max 0, indeterminate true), so the user cannot
        // swipe the notification away while the upload runs.
        feedNotificationBuilder.setOngoing(true)
        feedNotificationBuilder.setProgress(0, 0, true)
        feedNotificationBuilder.setContentTitle("আপনার প্রোডাক্টটি আপলোড হচ্ছে")
        feedNotificationBuilder.setContentText("অপেক্ষা করুন")
        feedNotificationBuilder.setSmallIcon(R.drawable.ic_notification)
        feedNotificationBuilder.setContentIntent(pendingIntent)
        feedNotificationBuilder.setSound(soundUri)
        feedNotificationBuilder.setColor(Color.RED)
        val notification = feedNotificationBuilder.build()

        // Enters the foreground before the image work, so the notification is shown for the whole
        // resize and upload.
        startForeground(notificationId++, notification)

        if (dealBody != null) {

            // A fresh Retrofit client and API proxy are built on every start that has a body.
            retrofit = RetrofitSingleton.getRetrofit(this, "apiBase")
            uploadApi = retrofit!!.create(ProductUploadApi::class.java)

            gson = GsonBuilder().create()

            // Create RequestBody
            val productBody = gson.toJson(dealBody)
            val parse = "multipart/form-data".toMediaTypeOrNull()
            val parse2 = "text/plain".toMediaTypeOrNull()
            val requestBody = productBody.toRequestBody(parse2)

            dealBody!!.productTitleEng

            val bigImg = mutableListOf<MultipartBody.Part>()
            val smallImg = mutableListOf<MultipartBody.Part>()
            val miniImg = mutableListOf<MultipartBody.Part>()
            var ik = 0
            // Each path yields three copies in order: big 1024x910, small 250x222 and mini 90x80.
            // Each part's form field name and file name are both the saved file's name, e.g.
            // "1.jpg", "smallimage1.jpg" and "miniimage1.jpg" for the first image. On fallback the
            // original file's name is used instead.
            for (i in imagePaths) {
                ik += 1

                val resizedPathbig = resizeAndSave(i, 1024, 910, ik.toString())
                val fileonebig = File(resizedPathbig)
                val filePartbig = fileonebig.asRequestBody(parse)
                val body1big =
                    MultipartBody.Part.createFormData(fileonebig.name, fileonebig.name, filePartbig)
                bigImg.add(body1big)
                // 2) small
                val resizedPathsmall = resizeAndSave(i, 250, 222, "smallimage$ik")
                val fileonesmall = File(resizedPathsmall)
                val filePartsmall = fileonesmall.asRequestBody(parse)
                val body1small =
                    MultipartBody.Part.createFormData(
                        fileonesmall.name,
                        fileonesmall.name,
                        filePartsmall
                    )
                smallImg.add(body1small)
                // 3) mini
                val resizedPathmini = resizeAndSave(i, 90, 80, "miniimage$ik")
                val fileoneemni = File(resizedPathmini)
                val filePartemni = fileoneemni.asRequestBody(parse)
                val body1mini =
                    MultipartBody.Part.createFormData(
                        fileoneemni.name,
                        fileoneemni.name,
                        filePartemni
                    )
                miniImg.add(body1mini)
            }

            Log.e("Oka3", imagePaths.toString() + productBody)
            Log.e("Oka3", bigImg.toString())
            // The three lists always match imagePaths in size, so that size picks an endpoint
            // taking that many parts of each kind. Zero or more than five images give null.
            val call: Call<Any>? = when (bigImg.size) {

                1 -> uploadApi!!.uploadProductMinimal(
                    requestBody,
                    bigImg[0],
                    smallImg[0],
                    miniImg[0]
                )
                2 -> uploadApi!!.uploadProductBasic(
                    requestBody, bigImg[0], bigImg[1],
                    smallImg[0], smallImg[1],
                    miniImg[0], miniImg[1]
                )
                3 -> uploadApi!!.uploadProductWithMedia(
                    requestBody,
                    bigImg[0], bigImg[1], bigImg[2],
                    smallImg[0], smallImg[1], smallImg[2],
                    miniImg[0], miniImg[1], miniImg[2]
                )
                4 -> uploadApi!!.uploadProductFull(
                    requestBody,
                    bigImg[0], bigImg[1], bigImg[2], bigImg[3],
                    smallImg[0], smallImg[1], smallImg[2], smallImg[3],
                    miniImg[0], miniImg[1], miniImg[2], miniImg[3]
                )
                5 -> uploadApi!!.uploadProductExtended(
                    requestBody,
                    bigImg[0], bigImg[1], bigImg[2], bigImg[3], bigImg[4],
                    smallImg[0], smallImg[1], smallImg[2], smallImg[3], smallImg[4],
                    miniImg[0], miniImg[1], miniImg[2], miniImg[3], miniImg[4]
                )
                else -> null
            }
            // With no call the service stops itself; otherwise the call is enqueued and
            // UploadStatusCallback is given this service.
            if (call != null) {
                call.enqueue(UploadStatusCallback(this))
            } else stopSelf()
        } else stopSelf()

        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until another explicit start.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
