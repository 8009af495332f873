/*
 * Records the selected tab index on the host activity and shows that tab. Selecting index 1 also
 * fetches the channel's block list and attaches a list observer.
 */
package app.channel.feed

import com.belrirex.app.android.ui.channel_host.ChannelHostActivity
import com.google.android.material.tabs.TabLayout

internal class ChannelTabSelectedListener(
    private val activity: ChannelHostActivity
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or any position other than 0 or 1 matches no branch and does nothing.
        when (tab?.position) {
            0 -> {
                activity.selectedTab = 0
                activity.showTab(0)
            }
            1 -> {
                activity.selectedTab = 1
                activity.showTab(1)
                activity.viewModel().fetchBlockList(0, activity.channelId)
                // The observer is attached only when the LiveData has none, so selecting tab 1
                // again does not add a second ListUpdateObserver.
                if (!activity.viewModel().videoListLiveData.hasObservers()) {
                    activity.viewModel().videoListLiveData.observe(activity, ListUpdateObserver(activity))
                }
            }
        }
    }
}
