/*
 * Observes a LiveData of video lists and, on each change, opens VideoPagerActivity with the list
 * as extra "videoList" and playIndex 0, using request code 8920 so the result returns to the
 * activity.
 */
package app.video.shopping

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.Observer
import com.belrirex.app.android.ui.video_shopping.VideoShoppingActivity
import com.belrirex.app.android.ui.video_shopping.video_pager.VideoPagerActivity

class VideoPagerLauncher<T>(private val activity: VideoShoppingActivity) : Observer<T> {
    override fun onChanged(data: T?) {
        val videos = data as List<*>?
        val intent = Intent(activity, VideoPagerActivity::class.java)
        // The emitted list must be an ArrayList of Parcelable items to pass this cast.
        intent.putParcelableArrayListExtra("videoList", videos as ArrayList<out Parcelable>)
        intent.putExtra("playIndex", 0)
        activity.startActivityForResult(intent, 8920)
    }
}
