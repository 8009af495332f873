/*
 * Decodes an image from a path, fits it within a target box, and writes it as a JPEG at quality 90
 * to a folder under external storage. Decoding and scaling are delegated to RetrofitSingleton with
 * ImageScaleType.FIT. centerOnWhite pads a smaller result onto a white canvas of exactly the box
 * size. The returned path is empty when the file cannot be written.
 */
package app.analytics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.util.Log
import app.checkout.web.ImageScaleType
import app.data.RetrofitSingleton
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

object ImageUtils {
    @JvmStatic
    fun saveCompressedImage(path : String, maxWidth: Int, maxHeight: Int, imageName : String): String{
        var destPath = ""
        try {
            val srcBitmap = RetrofitSingleton.decodeBitmap(path, maxWidth, maxHeight, ImageScaleType.FIT)
            Log.d("ImageCompresser", "${srcBitmap.width} <= ${maxWidth} ${srcBitmap.height} <= $maxHeight")
            // If one FIT scale still leaves a side over the limit, scaling is retried up to twice
            // more before padding.
            val compressedBitmap = if (srcBitmap.width > maxWidth || srcBitmap.height > maxHeight) {
                var scaledBitmap = RetrofitSingleton.scaleBitmap(srcBitmap, maxWidth, maxHeight, ImageScaleType.FIT)
                if (scaledBitmap.width > maxWidth || scaledBitmap.height > maxHeight) {
                    scaledBitmap = RetrofitSingleton.scaleBitmap(srcBitmap, maxWidth, maxHeight, ImageScaleType.FIT)
                    if (scaledBitmap.width > maxWidth || scaledBitmap.height > maxHeight) {
                        scaledBitmap = RetrofitSingleton.scaleBitmap(scaledBitmap, maxWidth, maxHeight, ImageScaleType.FIT)
                    }
                }
                centerOnWhite(scaledBitmap, maxWidth, maxHeight)
            } else if (srcBitmap.width < maxWidth || srcBitmap.height < maxHeight) {
                centerOnWhite(srcBitmap, maxWidth, maxHeight)
            } else {
                srcBitmap
            }

            val folder = File(Environment.getExternalStorageDirectory().toString(), "ShopApp/picture")
            if (!folder.exists()) {
                folder.mkdirs()
            }

            // The millisecond suffix gives saves with the same imageName different file names.
            val imgName = "_" + System.currentTimeMillis()+ ".jpg"
            val destFile = File(folder.absolutePath, imageName+imgName)
            destPath = destFile.absolutePath
            try {
                val out = FileOutputStream(destFile)
                // If compress returns false, the path is cleared, but the stream is still flushed
                // and closed.
                if (!compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) destPath = ""
                out.flush()
                out.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                destPath = ""
            } catch (e: Exception) {
                e.printStackTrace()
                destPath = ""
            }

            compressedBitmap.recycle()
            srcBitmap.recycle()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return destPath
    }

    // Draws the bitmap centered on a white canvas of the given size.
    private fun centerOnWhite(unscaledBitmap: Bitmap, width: Int, height: Int): Bitmap {
        val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val resultCanvas = Canvas(resultBitmap)
        // Integer division puts an odd leftover pixel on the right or bottom: a 799-wide image in
        // 800 starts at x 0.
        val startX = (width - unscaledBitmap.width) / 2
        val startY = (height - unscaledBitmap.height) / 2
        resultCanvas.drawColor(Color.WHITE)
        resultCanvas.drawBitmap(unscaledBitmap, startX.toFloat(), startY.toFloat(), null)
        return resultBitmap
    }
}
