/*
 * Serves as a two-argument callback for feed items, choosing by kind one of three actions on a
 * FeedVideoShoppingModel. The actions open a one-item video pager, open a channel screen, or build
 * a shortened share link. Each action casts fragment to FeedFragment. Screens are started through
 * the fragment's host activity, so their results return to that activity under request code 8920.
 * The share path passes the result of the asynchronous shortening to a DynamicLinkListener built
 * from the same fragment.
 */
package com.belrirex.app.android.feed_management

import android.content.Intent
import android.net.Uri
import app.feed.viewmodel.DynamicLinkListener
import app.feed.model.FeedVideoShoppingModel
import app.remote.model.VideoItem
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity
import com.belrirex.app.android.ui.video_shopping.video_pager.VideoPagerActivity
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

/**
 * kind 0 plays the video, 1 opens the channel and 2 shares; any other value throws. p1 must be a
 * FeedVideoShoppingModel and p2 an Int, or the casts throw ClassCastException.
 */
class FeedItemActionHandler(val kind: Int, val fragment: Any) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                navigateToPlayExo(p1 as FeedVideoShoppingModel, p2 as Int)
            }
            1 -> {
                navigateToShopVideos(p1 as FeedVideoShoppingModel, p2 as Int)
            }
            2 -> {
                shareDynamicLink(p1 as FeedVideoShoppingModel, p2 as Int)
            }
            else -> throw NullPointerException()
        }
    }

    private fun navigateToPlayExo(req: FeedVideoShoppingModel, pos: Int) {
        // The selected fields are copied into a one-element list, so playIndex 0 always refers to
        // this feed item.
        val videoItems = ArrayList<VideoItem>().apply {
            add(VideoItem().apply {
                catalogId = req.catalogId
                videoTitle = req.videoTitle
                coverPhoto = req.coverPhoto
                videoLink = req.videoLink
                videoLink1 = req.videoLink1
                totalView = req.totalView
                dealPrice = req.dealPrice
                regularPrice = req.regularPrice
                startFrom = req.startFrom
                channelLogo = req.channelLogo
                sellingText = req.sellingText
                sellingTag = req.sellingTag
            })
        }

        // If fragment is not a FeedFragment, this cast throws ClassCastException.
        val intent = Intent((fragment as FeedFragment).requireContext(), VideoPagerActivity::class.java)
        intent.putParcelableArrayListExtra("videoList", videoItems)
        intent.putExtra("playIndex", 0)
        (fragment as FeedFragment).requireActivity().startActivityForResult(intent, 8920)
    }

    private fun navigateToShopVideos(req: FeedVideoShoppingModel, pos: Int) {
        val intent = Intent((fragment as FeedFragment).requireContext(), ChannelHostActivity::class.java)
        // The feed's customerId is what the channel screen receives as channelId.
        intent.putExtra("channelId", req.customerId)
        (fragment as FeedFragment).requireActivity().startActivityForResult(intent, 8920)
    }

    private fun shareDynamicLink(feed: FeedVideoShoppingModel, pos: Int) {
        val TAG = FeedFragment.TAG
        // The listener receives the outcome of the short-link task registered at the end of this
        // block.
        DynamicLinkListener(fragment as FeedFragment).also { linstener ->

            val shortLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink()

            val catalogId = feed.catalogId
            val videoTitle = feed.videoTitle
            val coverPhoto = feed.coverPhoto

            // The long link combines a domain prefix, a deep link to the catalog, a fallback URL
            // to the same page, a social preview (title, fixed description, cover image) and an
            // analytics source tag.
            val builder = FirebaseDynamicLinks.getInstance().createDynamicLink().apply {
                setDomainUriPrefix("https://link.shop.example")
                setLink(Uri.parse("https://m.shop.example/videoshopping/$catalogId"))

                setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder()
                        .setFallbackUrl(Uri.parse("https://m.shop.example/videoshopping/$catalogId"))
                        .build()
                )

                setSocialMetaTagParameters(
                    DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(videoTitle.toString())
                        .setDescription("প্রোডাক্টটি সম্পর্কে জানতে ক্লিক করুন")
                        .setImageUrl(Uri.parse(coverPhoto))
                        .build()
                )
                setGoogleAnalyticsParameters(
                    DynamicLink.GoogleAnalyticsParameters.Builder()
                        .setSource("AndroidApp")
                        .build()
                )
            }

            // buildDynamicLink assembles the long link locally, and its URI becomes the input for
            // shortening.
            val dynamicLink = builder.buildDynamicLink()

            shortLinkBuilder.setLongLink(Uri.parse(dynamicLink.uri.toString()))

            // Shortening runs asynchronously; the listener is called once the task completes or
            // fails.
            shortLinkBuilder.buildShortDynamicLink().addOnCompleteListener(linstener)
        }
    }
}
