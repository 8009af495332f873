/*
 * Shows a two-column staggered grid of shopping videos that play inline, loading the first 20 in a
 * single request once the view is created. Tapping a card opens VideoPagerActivity with the whole
 * loaded list and the tapped index. The play action opens ChannelHostActivity for the item's
 * customerId. The list view is kept in a field so onPause can pause playback and onDestroyView can
 * release the player; the field is then cleared so it does not outlive the view.
 */
package app.bririvik.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.remote.model.VideoRequest
import app.ui.shopping.player.BririVikViewModel
import app.ui.shopping.player.VideoShoppingAdapter
import com.belrirex.app.android.R
import com.belrirex.app.android.ui.amar.ExoRecyclerView
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity
import com.belrirex.app.android.ui.video_shopping.video_pager.VideoPagerActivity
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class BririVikFragment : Fragment() {

    companion object {
        const val FRAGMENT_TAG = "BririVikFragment"
    }

    private val viewModel: BririVikViewModel by viewModel()
    private var recyclerView: ExoRecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_bririvik, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val emptyView = view.findViewById<TextView>(R.id.emptyView)
        val dataAdapter = VideoShoppingAdapter(requireContext())
        val list = view.findViewById<ExoRecyclerView>(R.id.recyclerView)
        recyclerView = list
        list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        list.adapter = dataAdapter

        dataAdapter.onItemClick = { _, position ->
            startActivity(Intent(requireContext(), VideoPagerActivity::class.java).apply {
                // The extra carries the whole loaded list, so the pager can move through every
                // video, starting at playIndex.
                putParcelableArrayListExtra("videoList", dataAdapter.items as ArrayList<out Parcelable>)
                putExtra("playIndex", position)
            })
        }
        dataAdapter.onPlayClick = { item, _ ->
            startActivity(Intent(requireContext(), ChannelHostActivity::class.java).putExtra("channelId", item.customerId))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The request runs in the view's lifecycle scope. It is cancelled if the view is
            // destroyed first, so the views used below still exist when it returns.
            val response = viewModel.repository.mainApi.loadVideoShoppingList(VideoRequest(page = 0, limit = 20))
            progressBar.visibility = View.GONE
            // A non-success response, a missing body or missing data all yield an empty list. That
            // case shows emptyView rather than any error.
            val videos = (response as? NetworkResponse.Success)?.body?.data.orEmpty()
            dataAdapter.setItems(videos)
            emptyView.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
            // Posted so that playback starts after the new items have been laid out.
            list.post { list.startPlayback() }
        }
    }

    override fun onPause() {
        recyclerView?.pausePlayer()
        super.onPause()
    }

    override fun onDestroyView() {
        recyclerView?.releasePlayer()
        recyclerView = null
        super.onDestroyView()
    }
}
