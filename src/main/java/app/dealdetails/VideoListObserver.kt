/*
 * Observer that opens the video pager each time the observed value changes. It clears the
 * fragment's video selection and passes the whole list with playIndex 0, then logs an event that
 * names the catalog id.
 */
package app.dealdetails

import android.content.Intent
import android.os.Parcelable
import app.remote.model.VideoItem
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import com.belrirex.app.android.ui.video_shopping.video_pager.VideoPagerActivity

internal class VideoListObserver<T>(
    private val fragment: DealDetailsFragment,
    private val catalogId: Int
) : Observer<T?> {

    override fun onChanged(videos: T?) {
        // The observed value is cast to a list of VideoItem, and the extra below needs it to be an
        // ArrayList of Parcelable.
        val videoList = videos as List<VideoItem>?
        fragment.clearVideoSelection()
        val intent = Intent(fragment.requireContext(), VideoPagerActivity::class.java)
            .apply {
                putParcelableArrayListExtra("videoList", videoList as ArrayList<out Parcelable>)
                putExtra("playIndex", 0)
            }
        // Because the activity starts the pager, the result arrives in the activity's
        // onActivityResult rather than the fragment's.
        fragment.requireActivity().startActivityForResult(intent, 8920)

        val dealId = catalogId.toString()
        AnalyticsTracker.logEvent(
            fragment.requireContext(),
            "VideoShopping_open_dealDetails_catalog_$dealId"
        )
    }
}
