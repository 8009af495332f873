/*
 * Caches one Retrofit instance per resolved base URL, so keys mapped to the same URL share a
 * client, and all keys share one when the override property is set. It also holds a few app-wide
 * values and helpers for toasts, alerts, progress dialogs, the soft keyboard, bitmap sampling and
 * scaling, and bundle dumps. The top-level extensions at the end forward to these helpers.
 */
package app.data

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.bogo.products.SpinModel
import app.checkout.web.ImageScaleType
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

// One Retrofit client per backend, chosen by key ("apiBase", "awsBase", "imageUploadBase", "rAndD", ...),
// and the small helpers the screens share.
object RetrofitSingleton {

    // The one setting for the backends: when the system property is set (e.g. http://127.0.0.1:8080/),
    // every key is served from it.
    const val BASE_URL_PROPERTY = "app.baseUrl"

    private const val API = "https://api.shop.example/"
    private const val ADM = "https://adm.shop.example/"
    private const val ANALYTICS = "https://analytics.shop.example/"
    private const val MERCHANT = "https://merchantapi.shop.example/"
    private const val UPLOAD = "https://API_ID.execute-api.ap-southeast-1.amazonaws.com/"

    /**
     * Keyed by base URL rather than by key; access goes through the synchronized getRetrofit.
     */
    private val clients = HashMap<String, Retrofit>()

    // Server time ("yyyy-MM-ddTHH:mm:ss"), from the app config and the date-time API
    @JvmField var serverDateTime: String? = null
    @JvmField var spinTotalCount: Int = 0
    @JvmField var spinData: SpinModel? = null

    /**
     * Any key not listed, including unknown ones, maps to the main API URL.
     */
    @JvmStatic
    fun baseUrl(key: String): String = System.getProperty(BASE_URL_PROPERTY) ?: when (key) {
        "awsBase", "imageUploadBase", "elasticBase" -> UPLOAD
        "rAndD" -> ANALYTICS
        "adm" -> ADM
        "merchant" -> MERCHANT
        else -> API
    }

    @JvmStatic
    @Synchronized
    fun getRetrofit(context: Context?, key: String): Retrofit {
        val url = baseUrl(key)
        // getOrPut builds a client only on the first request for a URL: 30 s connect and write
        // timeouts and a 1 minute read timeout.
        return clients.getOrPut(url) {
            val client = OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(1L, TimeUnit.MINUTES)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .build()
            // Lenient Gson accepts JSON that strict parsing rejects, such as unquoted names.
            Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .build()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, msg: String?, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, msg, duration).show()
    }

    @JvmStatic
    @JvmOverloads
    fun showAlert(
        context: Context,
        myTitle: String?,
        msg: String?,
        cancelable: Boolean = true,
        positiveText: String? = null,
        negativeText: String? = null,
        onPositive: ((Int) -> Unit)? = null
    ): AlertDialog {
        val builder = AlertDialog.Builder(context).setTitle(myTitle).setMessage(msg).setCancelable(cancelable)
        // The positive button is always present, with a default label when none is given; its
        // listener hands the button id to onPositive.
        builder.setPositiveButton(positiveText ?: "ঠিক আছে") { _, which -> onPositive?.invoke(which) }
        // The negative button appears only when text is given, and it just closes the dialog.
        if (negativeText != null) builder.setNegativeButton(negativeText, null)
        // create() does not show the dialog; callers must call show().
        return builder.create()
    }

    @JvmStatic
    @JvmOverloads
    fun showAlert(
        fragment: Fragment,
        myTitle: String?,
        msg: String?,
        cancelable: Boolean = true,
        positiveText: String? = null,
        negativeText: String? = null,
        onPositive: ((Int) -> Unit)? = null
    ): AlertDialog = showAlert(fragment.requireContext(), myTitle, msg, cancelable, positiveText, negativeText, onPositive)

    @JvmStatic
    @JvmOverloads
    fun createProgressDialog(context: Context, message: String? = null): ProgressDialog {
        val dialog = ProgressDialog(context)
        dialog.setMessage(message)
        // Not cancelable, so the caller must dismiss it.
        dialog.setCancelable(false)
        return dialog
    }

    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        val activity = fragment.activity ?: return
        // Uses the fragment's root view for the window token, then the focused view; with neither,
        // nothing happens.
        val view = fragment.view ?: activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Reads the image at path, sampled down to about the size asked for
    @JvmStatic
    fun decodeBitmap(path: String, width: Int, height: Int, scaleType: ImageScaleType): Bitmap {
        val options = BitmapFactory.Options()
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        options.inJustDecodeBounds = false
        // For example, 4000x3000 into 1000x1000 with FIT gives 4; BitmapFactory rounds the sample
        // size down to a power of two.
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, width, height, scaleType)
        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * Draws the source rectangle of the bitmap into a new ARGB_8888 bitmap sized by the
     * destination rectangle, using bilinear filtering.
     */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int, scaleType: ImageScaleType): Bitmap {
        val src = srcRect(bitmap.width, bitmap.height, width, height, scaleType)
        val dst = dstRect(bitmap.width, bitmap.height, width, height, scaleType)
        val scaled = Bitmap.createBitmap(dst.width(), dst.height(), Bitmap.Config.ARGB_8888)
        Canvas(scaled).drawBitmap(bitmap, src, dst, Paint(Paint.FILTER_BITMAP_FLAG))
        return scaled
    }

    private fun sampleSize(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scaleType: ImageScaleType): Int {
        // A zero or negative target means no downsampling.
        if (dstWidth <= 0 || dstHeight <= 0) return 1
        val srcAspect = srcWidth.toFloat() / srcHeight
        val dstAspect = dstWidth.toFloat() / dstHeight
        // FIT divides along the side that overflows more, and any other type along the side that
        // overflows less; for example, 4000x3000 to 1000x1000 with CROP uses the heights,
        // 3000/1000 = 3.
        val fitWidth = (scaleType == ImageScaleType.FIT) == (srcAspect > dstAspect)
        return if (fitWidth) srcWidth / dstWidth else srcHeight / dstHeight
    }

    private fun srcRect(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scaleType: ImageScaleType): Rect {
        // CROP takes a centered window with the target's aspect; for example, 4000x3000 for
        // 1000x1000 gives width 3000 from left 500, that is Rect(500, 0, 3500, 3000).
        if (scaleType == ImageScaleType.CROP) {
            val srcAspect = srcWidth.toFloat() / srcHeight
            val dstAspect = dstWidth.toFloat() / dstHeight
            return if (srcAspect > dstAspect) {
                val w = (srcHeight * dstAspect).toInt()
                val left = (srcWidth - w) / 2
                Rect(left, 0, left + w, srcHeight)
            } else {
                val h = (srcWidth / dstAspect).toInt()
                val top = (srcHeight - h) / 2
                Rect(0, top, srcWidth, top + h)
            }
        }
        // Other types use the whole bitmap.
        return Rect(0, 0, srcWidth, srcHeight)
    }

    private fun dstRect(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scaleType: ImageScaleType): Rect {
        // FIT shrinks one side to keep the source aspect, so 4000x3000 into 1000x1000 gives
        // 1000x750; other types fill the target exactly, stretching if the aspects differ.
        if (scaleType == ImageScaleType.FIT) {
            val srcAspect = srcWidth.toFloat() / srcHeight
            val dstAspect = dstWidth.toFloat() / dstHeight
            return if (srcAspect > dstAspect) Rect(0, 0, dstWidth, (dstWidth / srcAspect).toInt())
            else Rect(0, 0, (dstHeight * srcAspect).toInt(), dstHeight)
        }
        return Rect(0, 0, dstWidth, dstHeight)
    }

    // First letters of the first two words of a name
    @JvmStatic
    fun getInitials(name: String?): String =
        name.orEmpty().trim().split(" ").filter { it.isNotEmpty() }.take(2).joinToString("") { it.substring(0, 1) }.uppercase()

    /**
     * Renders each value with toString in keySet order; for example, {id=5, name=x}.
     */
    @JvmStatic
    fun bundleToString(bundle: Bundle): String =
        bundle.keySet().joinToString(", ", "{", "}") { "$it=${bundle.get(it)}" }
}

/**
 * These extensions forward to the helpers above with the same defaults.
 */
fun Context.toast(msg: String?, duration: Int = Toast.LENGTH_SHORT) = RetrofitSingleton.showToast(this, msg, duration)

fun Fragment.hideKeyboard() = RetrofitSingleton.hideKeyboard(this)

fun Activity.alert(
    myTitle: String?,
    msg: String?,
    cancelable: Boolean = true,
    positiveText: String? = null,
    negativeText: String? = null,
    onPositive: ((Int) -> Unit)? = null
): AlertDialog = RetrofitSingleton.showAlert(this, myTitle, msg, cancelable, positiveText, negativeText, onPositive)
