/*
 * Renders a channel's profile onto the host activity whenever the observed channel info changes.
 * The profile image is loaded circle-cropped into both the header avatar and the toolbar logo, and
 * the name and description fill the header. Follower, video and blog counts are formatted through
 * PriceFormatter, and the formatted video and blog counts are reused in the first two tab titles.
 * The name and image are also stored on the activity, with fixed fallbacks when either is null.
 */
package app.channel.feed

import androidx.lifecycle.Observer
import app.channel.info.ChannelInfo
import com.belrirex.app.android.R
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.analytics.PriceFormatter

class ChannelInfoObserver(val activity: ChannelHostActivity) : Observer<Any> {
    override fun onChanged(it: Any) {
        val info = it as ChannelInfo
        with(activity) {
            val options = RequestOptions()
                .placeholder(R.drawable.profile_image)
                .error(R.drawable.profile_image)
                .circleCrop()
            Glide.with(this).load(info.profileImage).apply(options).into(binding.hostInfo.avatar)
            Glide.with(this).load(info.profileImage).apply(options).into(binding.logo)
            binding.toolbarTitle.text = info.channelName
            binding.hostInfo.hostName.text = info.channelName
            binding.hostInfo.hostDescription.text = info.channelText
            binding.hostInfo.countFollower.text = PriceFormatter.format(info.followCount)
            val videoCountText = PriceFormatter.format(info.videoCount)
            val blogCountText = PriceFormatter.format(info.blogCount)
            binding.hostInfo.countVideo.text = videoCountText
            binding.hostInfo.countBlog.text = blogCountText
            // An isFollowed value other than 0 or 1 leaves both follow labels as they were.
            if (info.isFollowed == 0) {
                binding.followBtn.text = "ফলো"
                binding.hostInfo.followStatus.text = "ফলো"
            } else if (info.isFollowed == 1) {
                binding.followBtn.text = "ফলো করছি"
                binding.hostInfo.followStatus.text = "ফলো করছি"
            }
            // These values are stored on the activity even when the info is null.
            channelTitle = info.channelName ?: "Channel"
            channelImage = info.profileImage ?: "https://static.shop.example/images/customers/profile_image_default.png"
            binding.tabs.getTabAt(0)?.text = "ভিডিও ($videoCountText)"
            binding.tabs.getTabAt(1)?.text = "ব্লগ ($blogCountText)"
        }
    }
}
