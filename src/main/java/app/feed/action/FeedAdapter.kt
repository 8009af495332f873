/*
 * Renders a mixed feed in a RecyclerView, where each entry's ViewType from 1 to 8 picks a layout
 * and holder in onCreateViewHolder and a matching branch in onBindViewHolder. On every bind, the
 * entry's details are turned into a string and parsed by Gson into several model shapes. Each
 * branch reads the shape it needs to fill text, load images with Glide and attach click handlers.
 * Blog rows report comment, like and share taps through FeedClickListener, and keep like and count
 * changes on the FeedDataModel in items so they outlive the freshly parsed models. Deal, category,
 * merchant and answer taps push fragments into R.id.containerHome through the context, which must
 * be a FragmentActivity.
 */
package app.feed.action

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.R
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import com.belrirex.app.android.merchant_profile.fragment.MerchantViewFragment
import com.belrirex.app.android.question_answer.fragments.AnswerFragment
import com.belrirex.app.android.utilities.BelriRexWebView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.analytics.PriceFormatter
import app.checkout.ordertype.OrderType
import app.data.RetrofitSingleton
import app.dealdetails.DealDetailsFragment
import app.feed.model.FeedBlog
import app.feed.model.FeedBlogBanner
import app.feed.model.FeedDataDetailsModel
import app.feed.model.FeedDataModel
import app.feed.model.FeedQuestionAnswer
import app.feed.model.FeedVideoShoppingModel
import app.ui.binding.ItemViewFeedViewShoppingBinding

/**
 * The constructor context is used for login checks, toasts, intents, inner adapters and every
 * fragment transaction, so it has to stay the hosting activity for as long as the adapter lives.
 */
class FeedAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives taps from blog layouts 1 and 2. While it is null, comment and share taps do
     * nothing, and a like tap shows the login toast even for a logged-in user.
     */
    var listener: FeedClickListener? = null
    /**
     * A single flag for the whole adapter rather than one per row, so every expandable description
     * reads and flips the same value. A tap expands the text when the flag is 0 and collapses it
     * when the flag is 1.
     */
    var isDescriptionExpanded = 0 // 0 means false, 1 means true
    /**
     * Backing list in display order. Besides the server details, each entry carries isLiked,
     * likeCount and commentsCount, which bind prefers over the parsed values whenever they are
     * nonzero. The like handlers write isLiked and likeCount here, so a like survives the row
     * being rebound.
     */
    val items: MutableList<FeedDataModel> = ArrayList()
    /**
     * Consulted on every like tap; only a logged-in session may change a like.
     */
    val userSession: AppPrefs = AppPrefs(context)
    /**
     * Scratch text rebuilt on each bind, either appended after the time span or shown as review
     * text. Its value carries no meaning from one row to the next.
     */
    var bodyText: String? = null
    /**
     * One parser shared by all binds; each row's details are parsed from scratch every time the
     * row is bound.
     */
    val gson = Gson()
    /**
     * Scratch count. Bind stores the comment count and then the like count in it while filling a
     * row, and a comment tap overwrites it with the count it passes to onComment.
     */
    var currentCount = 0
    
    // Callbacks for action handlers
    var likeCallback: ((FeedVideoShoppingModel, Int) -> Unit)? = null
    /**
     * These function fields start null and are public, so any code that invokes them has to check
     * for null first.
     */
    var commentCallback: ((FeedVideoShoppingModel, Int) -> Unit)? = null
    var shareCallback: ((FeedVideoShoppingModel, Int) -> Unit)? = null
    var itemActionCallback: ((Int, FeedVideoShoppingModel, Int, Int) -> Unit)? = null

    /**
     * Built once and reused for every video row's profile picture. The same drawable shows while
     * loading and on error, and the image is center-cropped.
     */
    val profileImageOptions: RequestOptions = RequestOptions().placeholder(R.drawable.profile_image).error(R.drawable.profile_image).centerCrop()
    /**
     * Cover options for video rows apply no crop, unlike the profile options above.
     */
    val coverImageOptions: RequestOptions = RequestOptions().placeholder(R.drawable.ad_placeholder_220).error(R.drawable.ad_placeholder_220)

    // Callbacks for blog item interactions
    interface FeedClickListener {
        // type is 1 or 2 for the two blog layouts. commentsCount is the local override from items
        // when nonzero, otherwise the parsed answer count, and position lets the receiver find the
        // row again.
        fun onComment(id: Int, type: Int, feedBlogBannerDataModel: FeedBlogBanner, commentsCount: Int, position: Int)
        // Called only after the adapter has already flipped the icon and updated the count on
        // screen; itemType is 1 or 2.
        fun onLikeChanged(postId: Int, itemType: Int)
        // Layout 1 passes its banner image here, while layout 2 passes the first small image of
        // its first deal.
        fun onShare(id: Int, type: Int, bannerImageUrl: String, title: String)
    }

    /**
     * Counts every entry in items, whatever its view type.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The server-supplied ViewType drives both holder creation and the branch chosen in
        // onBindViewHolder. A value outside 1 to 8 produces a holder that no bind branch fills.
        return items[position].ViewType
    }

    /**
     * Runs each time a row scrolls into view. Most click listeners are set anew on each call, and
     * they capture this call's position to index items when tapped.
     */
    @Override
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row's entry also carries the local like and comment overrides read below.
        val feedDataModel = items[position]
        val feedDetails = feedDataModel.details.toString()
        // The same details string is parsed into four shapes on every bind, whatever the row type.
        // Gson fills only the fields whose keys are present, so each branch relies on just the one
        // shape it reads.
        val feedDataDetailsModel = gson.fromJson(feedDetails, FeedDataDetailsModel::class.java)
        val feedBlogDataDetailsModel = gson.fromJson(feedDetails, FeedBlog::class.java)
        val feedBlogBannerDataModel = gson.fromJson(feedDetails, FeedBlogBanner::class.java)
        val feedQuestionAnswerModel = gson.fromJson(feedDetails, FeedQuestionAnswer::class.java)

        // Each branch checks both the holder class and the view type. A holder whose type does not
        // match falls through, and nothing is bound.
        when {
            // Banner item (Layout 1)
            holder is BlogViewHolder && holder.getItemViewType() == 1 -> {
                // Comment button
                holder.commentImage.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (listener != null) {
                            // A nonzero local comment count wins; 0 means there is no override.
                            // For example, commentsCount 0 with 7 parsed answers passes 7.
                            currentCount = if (items[position].commentsCount != 0) {
                                items[position].commentsCount
                            } else {
                                feedBlogBannerDataModel.getTotalAnswerCount()
                            }
                            // Passes type 1 so the receiver knows which layout called, and passes
                            // position so it can refresh this row.
                            listener!!.onComment(feedBlogBannerDataModel.getBlogId(), 1, feedBlogBannerDataModel, currentCount, position)
                            // Track feed comment click
                            AnalyticsTracker.trackFeedClick(holder.commentImage.context, "comments", feedBlogBannerDataModel.getBlogId(), feedBlogBannerDataModel.getTitle())
                        }
                    }
                })

                // Like button
                holder.likeImage.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Both a listener and a login are required. If either is missing, the
                        // login toast is shown instead.
                        if (listener != null && userSession.isLoggedIn()) {
                            // isLiked has three states: above 0 is a local like, -1 is a local
                            // unlike, and 0 defers to the parsed isLike. The test is true when the
                            // row currently shows as liked, so this tap unlikes it.
                            if (items[position].isLiked > 0 || (items[position].isLiked == 0 && feedBlogBannerDataModel.getIsLike() != 0)) {
                                items[position].isLiked = -1
                                feedBlogBannerDataModel.setIsLike(0)
                                // Worked example: with a parsed total of 10, likeCount becomes 9,
                                // the total below is also set to 9, and the text shows 9.
                                items[position].likeCount = feedBlogBannerDataModel.getTotalLike() - 1
                                holder.likeImage.setImageResource(R.drawable.svg_feed_like)
                                feedBlogBannerDataModel.setTotalLike(feedBlogBannerDataModel.getTotalLike() - 1)
                                holder.likeCountText.text = PriceFormatter.format(feedBlogBannerDataModel.getTotalLike(), true)
                                // The listener is told only after the icon and count have changed
                                // on screen.
                                listener!!.onLikeChanged(feedBlogBannerDataModel.getBlogId(), 1)
                                // Track feed like click (unlike)
                                AnalyticsTracker.trackFeedClick(context, "likes", feedBlogBannerDataModel.getBlogId(), feedBlogBannerDataModel.getTitle())
                            } else {
                                // The parsed model is rebuilt on the next bind, so the writes to
                                // items[position] below are what keep this like.
                                feedBlogBannerDataModel.setIsLike(1)
                                holder.likeImage.setImageResource(R.drawable.svg_feed_liked)
                                feedBlogBannerDataModel.setTotalLike(feedBlogBannerDataModel.getTotalLike() + 1)
                                items[position].isLiked = 1
                                items[position].likeCount = feedBlogBannerDataModel.getTotalLike()
                                holder.likeCountText.text = PriceFormatter.format(feedBlogBannerDataModel.getTotalLike(), true)
                                listener!!.onLikeChanged(feedBlogBannerDataModel.getBlogId(), 1)
                                // Track feed like click (like)
                                AnalyticsTracker.trackFeedClick(holder.likeCountText.context, "likes", feedBlogBannerDataModel.getBlogId(), feedBlogBannerDataModel.getTitle())
                            }
                        } else {
                            // Shown whenever the like condition above fails, whether the cause is
                            // no session or no listener.
                            RetrofitSingleton.showToast(context, "পোস্টে লাইক দিতে লগইন করুন")
                        }
                    }
                })

                // Share button
                holder.shareImage.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (listener != null) {
                            // Shares the banner image, the same image loaded into mainImage below.
                            listener!!.onShare(feedBlogBannerDataModel.getBlogId(), 1, feedBlogBannerDataModel.getBannerImage(), feedBlogBannerDataModel.getTitle())
                            // Track feed share click
                            AnalyticsTracker.trackFeedClick(context, "share", feedBlogBannerDataModel.getBlogId(), feedBlogBannerDataModel.getTitle())
                        }
                    }
                })

                // Set comments count
                currentCount = if (items[position].commentsCount != 0) {
                    // Same rule as the comment tap: the nonzero local count first, otherwise the
                    // parsed answer count.
                    items[position].commentsCount
                } else {
                    feedBlogBannerDataModel.getTotalAnswerCount()
                }
                // The formatted comment count is written on every bind, so a recycled holder never
                // shows another row's number.
                holder.commentCountText.text = PriceFormatter.format(currentCount, true)

                // Set like count
                currentCount = if (items[position].likeCount != 0) {
                    // After a like tap, likeCount holds the new total, for example 11, so the
                    // rebound row shows it instead of the parsed 10.
                    items[position].likeCount
                } else {
                    feedBlogBannerDataModel.getTotalLike()
                }
                holder.likeCountText.text = PriceFormatter.format(currentCount, true)

                // Set like icon
                if (items[position].isLiked > 0 || (items[position].isLiked == 0 && feedBlogBannerDataModel.getIsLike() != 0)) {
                    // Same three-state test as the like handler, so a rebound row keeps the icon
                    // the user last chose.
                    holder.likeImage.setImageResource(R.drawable.svg_feed_liked)
                } else {
                    holder.likeImage.setImageResource(R.drawable.svg_feed_like)
                }

                // Define glide request options
                val options = RequestOptions().placeholder(R.drawable.ic_merchant_vec).circleCrop()

                // Load profile image
                try {
                    // Both loads share one try block. If starting the first load throws, the
                    // second load is skipped, the exception is dropped, and the placeholders stay.
                    Glide.with(holder.itemView.context)
                            .load(feedBlogBannerDataModel.getProfileImage())
                            .apply(options)
                            .into(holder.profileImage)
                    // Load main image
                    Glide.with(holder.itemView.context)
                            .load(feedBlogBannerDataModel.getBannerImage())
                            .into(holder.mainImage)
                } catch (e: Exception) {
                }

                // The blog text is appended after the time span, and the pair is rendered as HTML
                // in a single view.
                bodyText = "" + feedBlogBannerDataModel.getBlogText()
                holder.titleText.text = feedBlogBannerDataModel.getTitle()
                holder.shopNameText.text = feedBlogBannerDataModel.getCustomerName()
                holder.timeText.text = Html.fromHtml(feedBlogBannerDataModel.getTimeSpan() + bodyText)

                // Details text with expand/collapse
                val resizeString = feedBlogBannerDataModel.getShortDescription()
                // Only descriptions longer than 100 characters get the collapsible form. A
                // 150-character text keeps its first 101 characters plus a coloured marker, and
                // because the length is at least 101, the substring stays in range.
                if (resizeString.length > 100) {
                    val shortDesc = resizeString.substring(0, 101) + " <font color='#29B6F6'>...বিস্তারিত</font>"
                    holder.detailsText.setText(Html.fromHtml(shortDesc), TextView.BufferType.SPANNABLE)
                    holder.detailsText.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // Toggles between the full text and the short text. Only the collapse
                            // path sends the details tracking event.
                            if (isDescriptionExpanded == 0) {
                                holder.detailsText.setText(Html.fromHtml(resizeString))
                                isDescriptionExpanded = 1
                            } else {
                                holder.detailsText.setText(Html.fromHtml(shortDesc), TextView.BufferType.SPANNABLE)
                                isDescriptionExpanded = 0
                                AnalyticsTracker.trackFeedClick(context, "details", feedBlogBannerDataModel.getBlogId(), feedBlogBannerDataModel.getTitle())
                            }
                        }
                    })
                } else {
                    // The short text has no toggle, and no listener is set on this path.
                    holder.detailsText.text = Html.fromHtml(resizeString)
                }

                // Main image click handler
                holder.mainImage.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The blog type picks the target: 2 opens the first deal, 3, 4 or 5 open a
                        // category page, and any other type makes the tap do nothing.
                        if (feedBlogBannerDataModel.getBlogType() == 2) {
                            // Open deal details
                            if (!feedBlogBannerDataModel.getDealDetails().isEmpty()) {
                                // The tag names both the added fragment and its back stack entry.
                                val TAG: String = DealDetailsFragment.getFragmentTag()
                                val dealDetailsFragment: DealDetailsFragment = DealDetailsFragment()
                                dealDetailsFragment.orderType = OrderType.SINGLE
                                // Every argument comes from the first deal only; any later deals
                                // in the list are not passed on.
                                val args: Bundle = Bundle()
                                args.putInt("dealid", feedBlogBannerDataModel.getDealDetails().get(0).getDealId())
                                args.putString("dealtitle", feedBlogBannerDataModel.getDealDetails().get(0).getDealTitle())
                                args.putInt("dealprice", feedBlogBannerDataModel.getDealDetails().get(0).getRegularPrice())
                                args.putInt("appDealPrice", feedBlogBannerDataModel.getDealDetails().get(0).getAppPrice())
                                args.putString("dealDiscription", feedBlogBannerDataModel.getDealDetails().get(0).getBulletDescription())
                                // Reads element 0 of the small image list, so this path expects
                                // the deal to have at least one small image.
                                args.putString("urlofimage", feedBlogBannerDataModel.getDealDetails().get(0).getSmallImageList().get(0))
                                args.putInt("imageCountDeal", feedBlogBannerDataModel.getDealDetails().get(0).getImageCount())
                                args.putInt("AppDealCommissionPerCoupon", feedBlogBannerDataModel.getDealDetails().get(0).getCommission())
                                args.putString("folderNameDeal", feedBlogBannerDataModel.getDealDetails().get(0).getFolderName())
                                args.putStringArray("smallImageDeal", feedBlogBannerDataModel.getDealDetails().get(0).getSmallImageList())
                                args.putStringArray("bigImageDeal", feedBlogBannerDataModel.getDealDetails().get(0).getBigImageList())
                                args.putString("dealSize", feedBlogBannerDataModel.getDealDetails().get(0).getSizes())
                                args.putInt("categoryId", feedBlogBannerDataModel.getDealDetails().get(0).getCategoryId())
                                args.putInt("subCategoryId", feedBlogBannerDataModel.getDealDetails().get(0).getSubCategoryId())
                                args.putInt("merchantId", feedBlogBannerDataModel.getDealDetails().get(0).getProfileId())
                                args.putString("merchantName", feedBlogBannerDataModel.getDealDetails().get(0).getCompanyName())
                                args.putString("dealColor", "")
                                dealDetailsFragment.setArguments(args)

                                // The cast requires the adapter's context to be a
                                // FragmentActivity; any other context throws ClassCastException on
                                // the tap.
                                val supportFragmentManager: FragmentManager = (context as FragmentActivity).supportFragmentManager
                                val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                                // add keeps the current fragment in the container beneath the deal
                                // page, unlike the replace used for categories and merchants.
                                // Adding to the back stack lets back remove the deal page.
                                fragmentTransaction.add(R.id.containerHome, dealDetailsFragment, TAG)
                                fragmentTransaction.addToBackStack(TAG)
                                fragmentTransaction.commit()

                                // Track deal click from the feed
                                val model = feedBlogBannerDataModel.getDealDetails().get(0)
                                // Joins the three category levels with underscores; category 3,
                                // sub 12 and sub-sub 40 give 3_12_40.
                                val categoryPath = model.getCategoryId().toString() + "_" +
                                        model.getSubCategoryId() + "_" +
                                        model.getSubSubCategoryId()

                                // These shared values are set on every deal tap, just before the
                                // product tracking call runs.
                                AppPrefs.cachedTextOne = "Feed"
                                AppPrefs.cachedTextTwo = ""

                                // Tracks the app price rather than the regular price that was also
                                // passed in the arguments.
                                AnalyticsTracker.trackProduct(
                                    context,
                                    model.getDealId(),
                                    model.getDealTitle(),
                                    model.getAppPrice(),
                                    categoryPath,
                                    model.getProfileId(),
                                    "Feed" // Feed source
                                )
                            }
                        } else if (feedBlogBannerDataModel.getBlogType() == 5 ||
                                feedBlogBannerDataModel.getBlogType() == 4 ||
                                feedBlogBannerDataModel.getBlogType() == 3) {
                            // Open category page
                            val newCategoryWiseFragment: NewCategoryWiseFragment = NewCategoryWiseFragment.Companion.newInstanceWithSubCategory(
                                    true,
                                    feedBlogBannerDataModel.getCategoryInfo().getCategoryId(),
                                    feedBlogBannerDataModel.getCategoryInfo().getSubCategoryId(),
                                    feedBlogBannerDataModel.getCategoryInfo().getSubSubCategoryId(),
                                    null,
                                    true,
                                    feedBlogBannerDataModel.getCategoryInfo().getCategoryRoutingName(),
                                    0,
                                    false,
                                    0
                            )

                            // The category page replaces the container's current fragment, and the
                            // transaction goes on the back stack without a name, so back restores
                            // what was there before.
                            val supportFragmentManager: FragmentManager = (context as FragmentActivity).supportFragmentManager
                            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                            fragmentTransaction.replace(R.id.containerHome, newCategoryWiseFragment)
                            fragmentTransaction.addToBackStack(null)
                            fragmentTransaction.commit()
                        }
                    }
                })

                // More button for external link
                if (feedBlogBannerDataModel.getActionUrl() != "") {
                    // The button appears only when the action URL is non-empty. The else branch
                    // hides it again, which resets a recycled holder.
                    holder.moreKnowButton.visibility = View.VISIBLE
                    holder.moreKnowButton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // isWebView 1 opens the URL in the in-app web view and tracks the tap
                            // at once; any other value hands the URL to an external app.
                            if (feedBlogBannerDataModel.getIsWebView() == 1) {
                                val webView: BelriRexWebView = BelriRexWebView(context)
                                webView.showLocationPage(feedBlogBannerDataModel.getActionUrl(), "Feed")
                                AnalyticsTracker.trackFeedClick(context, "more_details", feedBlogBannerDataModel.getBlogId(), "")
                            } else {
                                val url: Uri = Uri.parse(feedBlogBannerDataModel.getActionUrl())
                                val intent: Intent = Intent(Intent.ACTION_VIEW, url)
                                // NEW_TASK lets the intent start even when the context is not an
                                // Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                try {
                                    // Tracking runs only after startActivity returns. When no app
                                    // can handle the URL, the exception is printed and nothing is
                                    // tracked.
                                    context.startActivity(intent)
                                    AnalyticsTracker.trackFeedClick(context, "more_details", feedBlogBannerDataModel.getBlogId(), "")
                                } catch (e: ActivityNotFoundException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })
                } else {
                    // Hiding with GONE also frees the button's space in the row.
                    holder.moreKnowButton.visibility = View.GONE
                }
            }

            // Multiple blog item (Layout 2)
            holder is MultiBlogViewHolder && holder.getItemViewType() == 2 -> {
                // Same flow as layout 1, except that it reports type 2 and sends no analytics
                // event.
                holder.commentImage.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (listener != null) {
                            currentCount = if (items[position].commentsCount != 0) {
                                items[position].commentsCount
                            } else {
                                feedBlogBannerDataModel.getTotalAnswerCount()
                            }
                            listener!!.onComment(feedBlogBannerDataModel.getBlogId(), 2, feedBlogBannerDataModel, currentCount, position)
                        }
                    }
                })

                holder.likeImageButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (listener != null && userSession.isLoggedIn()) {
                            // Same three-state like test as layout 1, applied to the like button
                            // of this layout.
                            if (items[position].isLiked > 0 || (items[position].isLiked == 0 && feedBlogBannerDataModel.getIsLike() != 0)) {
                                items[position].isLiked = -1
                                feedBlogBannerDataModel.setIsLike(0)
                                holder.likeImageButton.setImageResource(R.drawable.svg_feed_like)
                                feedBlogBannerDataModel.setTotalLike(feedBlogBannerDataModel.getTotalLike() - 1)
                                // Unliking from a parsed total of 10 sets the total to 9 first,
                                // then copies that 9 into likeCount.
                                items[position].likeCount = feedBlogBannerDataModel.getTotalLike()
                                holder.likeCountText.text = PriceFormatter.format(feedBlogBannerDataModel.getTotalLike(), true)
                                listener!!.onLikeChanged(feedBlogBannerDataModel.getBlogId(), 2)
                            } else {
                                // The like path sets likeCount to the old total plus one before
                                // raising the total itself, so both end up equal: 10 becomes 11 in
                                // each.
                                items[position].isLiked = 1
                                feedBlogBannerDataModel.setIsLike(1)
                                items[position].likeCount = feedBlogBannerDataModel.getTotalLike() + 1
                                holder.likeImageButton.setImageResource(R.drawable.svg_feed_liked)
                                feedBlogBannerDataModel.setTotalLike(feedBlogBannerDataModel.getTotalLike() + 1)
                                holder.likeCountText.text = PriceFormatter.format(feedBlogBannerDataModel.getTotalLike(), true)
                                listener!!.onLikeChanged(feedBlogBannerDataModel.getBlogId(), 2)
                            }
                        } else {
                            // Same login toast as layout 1, shown when the session or the listener
                            // is missing.
                            RetrofitSingleton.showToast(context, "পোস্টে লাইক দিতে লগইন করুন")
                        }
                    }
                })

                // Shares the first small image of the first deal, so this tap expects both the
                // deal list and its image list to be non-empty.
                holder.shareImage.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (listener != null) {
                            listener!!.onShare(
                                feedBlogBannerDataModel.getBlogId(),
                                2,
                                feedBlogBannerDataModel.getDealDetails().get(0).getSmallImageList().get(0),
                                feedBlogBannerDataModel.getTitle()
                            )
                        }
                    }
                })

                // Set comments count
                currentCount = if (items[position].commentsCount != 0) {
                    // Comment and like counts here follow the same nonzero-override rule as layout
                    // 1.
                    items[position].commentsCount
                } else {
                    feedBlogBannerDataModel.getTotalAnswerCount()
                }
                holder.commentCountText.text = PriceFormatter.format(currentCount, true)

                // Set like count
                currentCount = if (items[position].likeCount != 0) {
                    items[position].likeCount
                } else {
                    feedBlogBannerDataModel.getTotalLike()
                }
                holder.likeCountText.text = PriceFormatter.format(currentCount, true)

                // Set like icon
                if (items[position].isLiked > 0 || (items[position].isLiked == 0 && feedBlogBannerDataModel.getIsLike() != 0)) {
                    // The icon choice mirrors the like handler's test, so a rebound row keeps its
                    // local state.
                    holder.likeImageButton.setImageResource(R.drawable.svg_feed_liked)
                } else {
                    holder.likeImageButton.setImageResource(R.drawable.svg_feed_like)
                }

                // The deal list and the text below come from the FeedBlog shape, while likes and
                // comments above read the FeedBlogBanner shape of the same JSON.
                val dealDetails = feedBlogDataDetailsModel.getDealDetails()

                // Details text with expand/collapse
                val resizeString = feedBlogDataDetailsModel.getShortDescription()
                // Same 100-character rule as layout 1. On collapse it logs an event whose name
                // ends with the blog title.
                if (resizeString.length > 100) {
                    val shortDesc = resizeString.substring(0, 101) + " <font color='#29B6F6'>...বিস্তারিত</font>"
                    holder.detailsText.setText(Html.fromHtml(shortDesc), TextView.BufferType.SPANNABLE)
                    holder.detailsText.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            if (isDescriptionExpanded == 0) {
                                holder.detailsText.setText(Html.fromHtml(resizeString))
                                isDescriptionExpanded = 1
                            } else {
                                holder.detailsText.setText(Html.fromHtml(shortDesc), TextView.BufferType.SPANNABLE)
                                isDescriptionExpanded = 0
                                AnalyticsTracker.logEvent(holder.detailsText.context, "Feed_BlogMulti_Details_" + feedBlogDataDetailsModel.getTitle())
                            }
                        }
                    })
                } else {
                    holder.detailsText.text = Html.fromHtml(resizeString)
                }

                // Load profile image
                try {
                    // The cast of the item view's context to Activity sits inside the try, so a
                    // non-Activity context only skips the profile image.
                    Glide.with(holder.itemView.context as Activity)
                            .load(feedBlogDataDetailsModel.getProfileImage())
                            .apply(RequestOptions().placeholder(R.drawable.ic_merchant_vec).circleCrop())
                            .into(holder.profileImage)
                } catch (e: Exception) {
                }

                bodyText = "" + feedBlogDataDetailsModel.getBlogText()
                holder.titleText.text = feedBlogDataDetailsModel.getTitle()
                holder.shopNameText.text = feedBlogDataDetailsModel.getCustomerName()
                // Like layout 1, the blog text follows the time span in one HTML string.
                holder.timeText.text = Html.fromHtml(feedBlogDataDetailsModel.getTimeSpan() + bodyText)
                // A new horizontal layout manager and a new FeedLay2Adapter are set on every bind,
                // replacing whatever a recycled holder showed before.
                holder.itemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.itemList.adapter = FeedLay2Adapter(dealDetails, context)
            }

            // Merchant item (Layout 3)
            holder is MerchantViewHolder && holder.getItemViewType() == 3 -> {
                // Layouts 3, 4 and 5 read the same FeedDataDetailsModel shape. They differ only in
                // the inner adapter and in the event name logged on a merchant tap.
                val products = feedDataDetailsModel.getProducts()
                bodyText = "" + feedDataDetailsModel.getProductTypeNameBng()
                holder.shopNameText.text = feedDataDetailsModel.getMerchantName()
                // The product type name is appended after the time span and rendered as HTML.
                holder.timeText.text = Html.fromHtml(feedDataDetailsModel.getTimeSpan() + bodyText)

                // Load profile image
                try {
                    Glide.with(holder.itemView.context as Activity)
                            .load(feedDataDetailsModel.getMerchantImage())
                            .apply(RequestOptions().placeholder(R.drawable.ic_merchant_vec).circleCrop())
                            .into(holder.profileImage)
                } catch (e: Exception) {
                }

                // Open merchant page
                holder.merchantLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The merchant id goes in as a string under the key merchentId, with the
                        // merchant name alongside it.
                        val fragment: Fragment = MerchantViewFragment()
                        val bundle: Bundle = Bundle()
                        bundle.putString("merchentId", feedDataDetailsModel.getMerchantId().toString())
                        bundle.putString("merchantName", feedDataDetailsModel.getMerchantName())
                        fragment.setArguments(bundle)

                        val supportFragmentManager: FragmentManager = (context as FragmentActivity).supportFragmentManager
                        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                        // Replaces the container's fragment with an open transition and adds an
                        // unnamed back stack entry, the same as layouts 4 to 6.
                        fragmentTransaction.replace(R.id.containerHome, fragment)
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        fragmentTransaction.addToBackStack(null)
                        fragmentTransaction.commit()

                        // Logs an event named with the merchant id after the transaction is
                        // committed.
                        AnalyticsTracker.logEvent(context, "Feed_Upload_Merchant_" + feedDataDetailsModel.getMerchantId())
                    }
                })

                holder.itemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Rows of this type list their products through FeedLay3Adapter, the same adapter
                // as layout 5.
                holder.itemList.adapter = FeedLay3Adapter(products, context)
            }

            // Product item (Layout 4)
            holder is ProductViewHolder && holder.getItemViewType() == 4 -> {
                // Same binding as layout 3, apart from the inner list setup and the event name.
                val products = feedDataDetailsModel.getProducts()
                bodyText = "" + feedDataDetailsModel.getProductTypeNameBng()
                holder.shopNameText.text = feedDataDetailsModel.getMerchantName()
                holder.timeText.text = Html.fromHtml(feedDataDetailsModel.getTimeSpan() + bodyText)

                // Load profile image
                try {
                    Glide.with(holder.itemView.context as Activity)
                            .load(feedDataDetailsModel.getMerchantImage())
                            .apply(RequestOptions().placeholder(R.drawable.ic_merchant_vec).circleCrop())
                            .into(holder.profileImage)
                } catch (e: Exception) {
                }

                // Open merchant page
                holder.merchantLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val fragment: Fragment = MerchantViewFragment()
                        val bundle: Bundle = Bundle()
                        bundle.putString("merchentId", feedDataDetailsModel.getMerchantId().toString())
                        bundle.putString("merchantName", feedDataDetailsModel.getMerchantName())
                        fragment.setArguments(bundle)

                        val supportFragmentManager: FragmentManager = (context as FragmentActivity).supportFragmentManager
                        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                        fragmentTransaction.replace(R.id.containerHome, fragment)
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        fragmentTransaction.addToBackStack(null)
                        fragmentTransaction.commit()

                        // The Feed_Order_Merchant_ prefix is also used by layout 6.
                        AnalyticsTracker.logEvent(context, "Feed_Order_Merchant_" + feedDataDetailsModel.getMerchantId())
                    }
                })

                // The inner list has a fixed size and nested scrolling turned off, so the
                // horizontal list does not take part in the outer feed's nested scrolling.
                holder.itemList.setHasFixedSize(true)
                holder.itemList.isNestedScrollingEnabled = false
                holder.itemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Products here go to DealListAdapter rather than FeedLay3Adapter.
                holder.itemList.adapter = DealListAdapter(products, context)
            }

            // Product grid item (Layout 5)
            holder is ProductGridViewHolder && holder.getItemViewType() == 5 -> {
                // Same as layout 3, apart from the Feed_Wish_Merchant_ event, and it also uses
                // FeedLay3Adapter.
                val products = feedDataDetailsModel.getProducts()
                bodyText = "" + feedDataDetailsModel.getProductTypeNameBng()
                holder.shopNameText.text = feedDataDetailsModel.getMerchantName()
                holder.timeText.text = Html.fromHtml(feedDataDetailsModel.getTimeSpan() + bodyText)

                // Load profile image
                try {
                    Glide.with(holder.itemView.context as Activity)
                            .load(feedDataDetailsModel.getMerchantImage())
                            .apply(RequestOptions().placeholder(R.drawable.ic_merchant_vec).circleCrop())
                            .into(holder.profileImage)
                } catch (e: Exception) {
                }

                // Open merchant page
                holder.merchantLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val fragment: Fragment = MerchantViewFragment()
                        val bundle: Bundle = Bundle()
                        bundle.putString("merchentId", feedDataDetailsModel.getMerchantId().toString())
                        bundle.putString("merchantName", feedDataDetailsModel.getMerchantName())
                        fragment.setArguments(bundle)

                        val supportFragmentManager: FragmentManager = (context as FragmentActivity).supportFragmentManager
                        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                        fragmentTransaction.replace(R.id.containerHome, fragment)
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        fragmentTransaction.addToBackStack(null)
                        fragmentTransaction.commit()

                        AnalyticsTracker.logEvent(context, "Feed_Wish_Merchant_" + feedDataDetailsModel.getMerchantId())
                    }
                })

                holder.itemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // A fresh layout manager and adapter are set on each bind, so recycled holders
                // show only this row's products.
                holder.itemList.adapter = FeedLay3Adapter(products, context)
            }

            // Blog product item (Layout 6)
            holder is BlogProductViewHolder && holder.getItemViewType() == 6 -> {
                // Only the first product is used, so an empty product list throws at this line.
                val product = feedDataDetailsModel.getProducts().get(0)
                bodyText = "" + feedDataDetailsModel.getProductTypeNameBng()
                holder.shopNameText.text = feedDataDetailsModel.getMerchantName()
                // In this layout the product type name becomes the review text, and the time view
                // shows the span alone.
                holder.reviewText.text = Html.fromHtml(bodyText)
                holder.timeText.text = Html.fromHtml(feedDataDetailsModel.getTimeSpan())

                // Load profile image
                try {
                    Glide.with(holder.itemView.context as Activity)
                            .load(feedDataDetailsModel.getMerchantImage())
                            .apply(RequestOptions().placeholder(R.drawable.ic_merchant_vec).circleCrop())
                            .into(holder.profileImage)
                } catch (e: Exception) {
                }

                // Open merchant page
                holder.shopNameText.setOnClickListener(object : View.OnClickListener {
                    // Here the shop name itself, not a surrounding layout, opens the merchant
                    // page.
                    override fun onClick(view: View) {
                        val fragment: Fragment = MerchantViewFragment()
                        val bundle: Bundle = Bundle()
                        bundle.putString("merchentId", feedDataDetailsModel.getMerchantId().toString())
                        bundle.putString("merchantName", feedDataDetailsModel.getMerchantName())
                        fragment.setArguments(bundle)

                        val supportFragmentManager: FragmentManager = (context as FragmentActivity).supportFragmentManager
                        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                        fragmentTransaction.replace(R.id.containerHome, fragment)
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        fragmentTransaction.addToBackStack(null)
                        fragmentTransaction.commit()

                        AnalyticsTracker.logEvent(context, "Feed_Order_Merchant_" + feedDataDetailsModel.getMerchantId())
                    }
                })

                holder.itemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // FeedDealAdapter receives the single first product rather than the whole list.
                holder.itemList.adapter = FeedDealAdapter(product, context)
            }

            // Question answer item (Layout 7)
            holder is QuestionViewHolder && holder.getItemViewType() == 7 -> {
                // Question rows read the FeedQuestionAnswer shape: the customer name, the
                // question, the answer and the inserted date.
                holder.shopNameText.text = feedQuestionAnswerModel.getCustomerName()
                holder.questionText.text = Html.fromHtml(feedQuestionAnswerModel.getQuestion())
                // The question and the answer are both treated as HTML.
                holder.answerText.text = Html.fromHtml(feedQuestionAnswerModel.getAnswer())
                holder.timeText.text = Html.fromHtml(feedQuestionAnswerModel.getInsertedDate())
                // A fixed label followed by the formatted answer count in parentheses; this text
                // is also the tap target below.
                holder.moreKnowText.text = "\u098f\u0987 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u0985\u09a8\u09cd\u09af\u09be\u09a8\u09cd\u09af \u0989\u09a4\u09cd\u09a4\u09b0 \u09a6\u09c7\u0996\u09c1\u09a8 (" +
                        "${PriceFormatter.format(feedQuestionAnswerModel.getAnswerCount())})"
                // Shows the question's up-vote total, formatted the same way as the answer count.
                holder.voteCountText.text = PriceFormatter.format(feedQuestionAnswerModel.getTotalQuestionUpVote())

                // Load main and profile images
                try {
                    // getBigImageList()[0] is evaluated inside the try, so an empty list skips
                    // both image loads instead of crashing the bind.
                    Glide.with(holder.itemView.context as Activity)
                            .load(feedQuestionAnswerModel.getBigImageList()[0])
                            .apply(RequestOptions().placeholder(2131230822))
                            .into(holder.mainImage)
                    Glide.with(holder.itemView.context as Activity)
                            .load(feedQuestionAnswerModel.getCustomerImage())
                            .apply(RequestOptions().placeholder(2131230822).circleCrop())
                            .into(holder.profileImage)
                } catch (e: Exception) {
                }

                // Open answers page
                holder.moreKnowText.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The whole handler sits in a try: an empty image list or a context that
                        // is not a FragmentActivity is printed, and the tap does nothing.
                        try {
                            val questionId = feedQuestionAnswerModel.getQuestionId()
                            val question = feedQuestionAnswerModel.getQuestion()
                            val dealId = feedQuestionAnswerModel.getDealId()
                            val dealTitle = feedQuestionAnswerModel.getDealTitle()
                            val companyName = feedQuestionAnswerModel.getCompanyName()
                            val imageUrl = feedQuestionAnswerModel.getBigImageList()[0]
                            val answerFragment: AnswerFragment = AnswerFragment()
                            // AnswerFragment receives its data through properties set directly
                            // rather than through an arguments Bundle.
                            answerFragment.questionId = questionId
                            answerFragment.questionText = question
                            answerFragment.productTitle = dealTitle
                            answerFragment.productId = dealId
                            answerFragment.productImageUrl = imageUrl
                            answerFragment.merchantName = companyName

                            val supportFragmentManager: FragmentManager = (context as FragmentActivity).supportFragmentManager
                            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                            // The answers page replaces the container's fragment and is added to
                            // the back stack without a name.
                            fragmentTransaction.replace(R.id.containerHome, answerFragment)
                            fragmentTransaction.addToBackStack(null)
                            fragmentTransaction.commit()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }

            // Video shopping item (Layout 8)
            holder is ShopVideoViewHolder && holder.getItemViewType() == 8 -> {
                // Only video rows parse this shape, separately from the four parsed at the top of
                // the method.
                val dataModel = gson.fromJson(feedDetails, FeedVideoShoppingModel::class.java)
                val binding = holder.binding
                binding.shopName.text = dataModel.customerName
                binding.timeStamp.text = dataModel.timeSpan
                // Null blog text becomes an empty string before HTML parsing, and legacy mode
                // separates block elements with blank lines.
                binding.infoTV.text = HtmlCompat.fromHtml(dataModel.blogText ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.title.text = dataModel.videoTitle
                // Glide is bound to the view itself and is not wrapped in a try, unlike the other
                // layouts, and it uses the shared options built once in the adapter.
                Glide.with(binding.profileIV).load(dataModel.profileImage).apply(profileImageOptions).into(binding.profileIV)
                Glide.with(binding.videoCover).load(dataModel.coverPhoto).apply(coverImageOptions).into(binding.videoCover)

                // Same override rule as the blog rows: a nonzero local comment count first,
                // otherwise the parsed answer count.
                val commentsCount = if (feedDataModel.commentsCount != 0) {
                    feedDataModel.commentsCount
                } else {
                    dataModel.totalAnswerCount
                }
                binding.actionLayout.commentsCount.text = PriceFormatter.format(commentsCount)

                // A nonzero local likeCount wins over the parsed totalLike, as in layouts 1 and 2.
                val likeCount = if (feedDataModel.likeCount != 0) feedDataModel.likeCount else dataModel.totalLike
                binding.actionLayout.likeCount.text = PriceFormatter.format(likeCount)

                // The unliked icon shows when the local state is -1, or when both the local and
                // parsed states are 0; otherwise the liked icon shows. This matches the tests in
                // layouts 1 and 2.
                if (feedDataModel.isLiked < 0 || (dataModel.isLike == 0 && feedDataModel.isLiked == 0)) {
                    binding.actionLayout.likeIcon.setImageResource(R.drawable.svg_feed_like)
                } else {
                    binding.actionLayout.likeIcon.setImageResource(R.drawable.svg_feed_liked)
                }

                // Each tap target gets its own listener object built with the adapter, the parsed
                // model and the position. The comment listener also gets the count just shown, and
                // the like listener gets the items entry and the binding instead of a position.
                binding.videoCover.setOnClickListener(ReplyClickListener(this, dataModel, position))
                binding.shopName.setOnClickListener(DetailClickListener(this, dataModel, position))
                binding.profileIV.setOnClickListener(ProfileClickListener(this, dataModel, position))
                binding.actionLayout.commentsIcon.setOnClickListener(CommentClickListener(this, dataModel, commentsCount, position))
                binding.actionLayout.likeIcon.setOnClickListener(LikeClickListener(this, dataModel, feedDataModel, binding))
                binding.actionLayout.shareIcon.setOnClickListener(ShareClickListener(this, dataModel, position))
            }
        }
    }

    /**
     * Called only when RecyclerView needs a new holder for a view type; recycled holders skip this
     * and go straight to binding.
     */
    @Override
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1 to 7 inflate new_feed_layout_1 to new_feed_layout_7 and wrap the view in the
        // matching holder, while type 8 wraps the shopping layout through view binding.
        return when (viewType) {
            1 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.new_feed_layout_1, parent, false)
                BlogViewHolder(view)
            }
            2 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.new_feed_layout_2, parent, false)
                MultiBlogViewHolder(view)
            }
            3 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.new_feed_layout_3, parent, false)
                MerchantViewHolder(view)
            }
            4 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.new_feed_layout_4, parent, false)
                ProductViewHolder(view)
            }
            5 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.new_feed_layout_5, parent, false)
                ProductGridViewHolder(view)
            }
            6 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.new_feed_layout_6, parent, false)
                BlogProductViewHolder(view)
            }
            7 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.new_feed_layout_7, parent, false)
                QuestionViewHolder(view)
            }
            8 -> {
                // Video shopping item
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_view_feed_view_shopping, parent, false)
                // Binding resolves the shopping layout's views once, and the holder then exposes
                // them through its binding property.
                val binding = ItemViewFeedViewShoppingBinding.bind(view)
                ShopVideoViewHolder(binding)
            }
            else -> {
                // Any other type inflates the shopping layout into a BlogViewHolder, whose view
                // type then matches no branch in onBindViewHolder.
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_view_feed_view_shopping, parent, false)
                BlogViewHolder(view)
            }
        }
    }

    // ViewHolder class for Layout 1 (Blog/Banner)
    inner class BlogViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        // Button
        val moreKnowButton: Button = v.findViewById(R.id.moreKnowBtn)

        // Main image
        val mainImage: ImageView = v.findViewById(R.id.lay_1_main_iv)
        /**
         * Each lookup is assigned to a non-null property, so the inflated layout must contain
         * every id or constructing the holder throws.
         */
        val titleText: TextView = v.findViewById(R.id.lay_1_main_title)

        // Merchant Shop Layout
        val profileImage: ImageView = v.findViewById(R.id.lay_1_profile_iv)
        /**
         * Views are found once per holder and reused on every bind of a recycled row.
         */
        val shopNameText: TextView = v.findViewById(R.id.lay_1_shop_name)
        val infoText: TextView = v.findViewById(R.id.lay_1_info_tv)
        val timeText: TextView = v.findViewById(R.id.lay_1_time_tv)
        val detailsText: TextView = v.findViewById(R.id.lay_1_details_tv)
        val merchantShopLayout: LinearLayout = v.findViewById(R.id.merchant_shop_lay)
        val mainCommentLayout: LinearLayout = v.findViewById(R.id.mainCmtLay)

        // Bottom Icon Layout
        val shareImage: ImageView = v.findViewById(R.id.ivMainFeedShare)
        val commentImage: ImageView = v.findViewById(R.id.ivMainFeedComments)
        val commentCountText: TextView = v.findViewById(R.id.tvMainFeedCommentsCount)
        val likeImage: ImageView = v.findViewById(R.id.ivMainFeedLike)
        val likeCountText: TextView = v.findViewById(R.id.tvMainFeedLikeCount)
    }

    // ViewHolder class for Layout 2 (Multiple items)
    inner class MultiBlogViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        // Merchant Shop Layout
        val titleText: TextView = v.findViewById(R.id.lay_2_title_tv)
        /**
         * The bottom icon ids below are the same as in layout 1, so both layouts must define them.
         */
        val profileImage: ImageView = v.findViewById(R.id.lay_2_profile_iv)
        val shopNameText: TextView = v.findViewById(R.id.lay_2_shop_name_tv)
        val infoText: TextView = v.findViewById(R.id.lay_2_info_tv)
        val timeText: TextView = v.findViewById(R.id.lay_2_time_tv)
        val detailsText: TextView = v.findViewById(R.id.lay_2_details_tv)

        // Item Layout
        val itemList: RecyclerView = v.findViewById(R.id.lay_2_item_rv)
        /**
         * The horizontal inner list gets a new adapter on each bind.
         */
        val merchantShopLayout: LinearLayout = v.findViewById(R.id.merchant_shop_lay2)
        val mainCommentLayout: LinearLayout = v.findViewById(R.id.mainCmtLay)

        // Bottom Icon Layout
        val shareImage: ImageView = v.findViewById(R.id.ivMainFeedShare)
        val commentImage: ImageView = v.findViewById(R.id.ivMainFeedComments)
        val commentCountText: TextView = v.findViewById(R.id.tvMainFeedCommentsCount)
        val likeImageButton: ImageView = v.findViewById(R.id.ivMainFeedLike)
        val likeCountText: TextView = v.findViewById(R.id.tvMainFeedLikeCount)
    }

    // ViewHolder class for Layout 3 (Merchant Follow)
    inner class MerchantViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        // Merchant Shop Layout
        val profileImage: ImageView = v.findViewById(R.id.lay_6_profile_iv)
        /**
         * The shop name view, like the whole merchant layout, is filled from FeedDataDetailsModel
         * in the layout 3 branch.
         */
        val shopNameText: TextView = v.findViewById(R.id.lay_6_shop_name_tv)
        val infoText: TextView = v.findViewById(R.id.lay_6_info_tv)
        val followLayout: LinearLayout = v.findViewById(R.id.lay_6_follow)
        /**
         * The time view uses an id shared by no other holder here.
         */
        val timeText: TextView = v.findViewById(R.id.lay_time_tv)

        // Item Layout
        val itemList: RecyclerView = v.findViewById(R.id.lay_6_item_rv)
        val merchantLayout: LinearLayout = v.findViewById(R.id.merchant_shop_lay6)
        val mainCommentLayout: LinearLayout = v.findViewById(R.id.mainCmtLay)
    }

    // ViewHolder class for Layout 4 (Product)
    inner class ProductViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        // Merchant Shop Layout
        val profileImage: ImageView = v.findViewById(R.id.lay_4_profile_iv)
        /**
         * Layout 4 binds the profile image, shop name, time and inner list.
         */
        val shopNameText: TextView = v.findViewById(R.id.lay_4_shop_name_tv)
        val infoText: TextView = v.findViewById(R.id.lay_4_info_tv)
        val detailsText: TextView = v.findViewById(R.id.lay_4_details_tv)
        val timeText: TextView = v.findViewById(R.id.lay_4_time_tv)

        // Item List
        val itemList: RecyclerView = v.findViewById(R.id.lay_4_item_rv)
        val merchantLayout: LinearLayout = v.findViewById(R.id.merchant_shop_lay4)
        val mainCommentLayout: LinearLayout = v.findViewById(R.id.mainCmtLay)
    }

    // ViewHolder class for Layout 5 (Product Grid)
    inner class ProductGridViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        // Merchant Shop Layout
        val profileImage: ImageView = v.findViewById(R.id.lay_7_profile_iv)
        val shopNameText: TextView = v.findViewById(R.id.lay_7_shop_name_tv)
        val infoText: TextView = v.findViewById(R.id.lay_7_info_tv)
        val detailsText: TextView = v.findViewById(R.id.lay_7_details_tv)
        val timeText: TextView = v.findViewById(R.id.lay_7_time_tv)

        // Item Layout
        val itemList: RecyclerView = v.findViewById(R.id.lay_7_item_rv)
        val merchantLayout: LinearLayout = v.findViewById(R.id.merchant_shop_lay7)
        val mainCommentLayout: LinearLayout = v.findViewById(R.id.mainCmtLay)
    }

    // ViewHolder class for Layout 6 (Blog Product)
    inner class BlogProductViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        // Merchant Shop Layout
        val profileImage: ImageView = v.findViewById(R.id.lay_4_profile_iv)
        /**
         * Shares the lay_4 ids with ProductViewHolder, so new_feed_layout_6 must define them too,
         * plus the review text id.
         */
        val shopNameText: TextView = v.findViewById(R.id.lay_4_shop_name_tv)
        val reviewText: TextView = v.findViewById(R.id.lay_4_shop_name_tv_review)
        val timeText: TextView = v.findViewById(R.id.lay_4_time_tv)

        // Item List
        val itemList: RecyclerView = v.findViewById(R.id.lay_4_item_rv)
        val mainCommentLayout: LinearLayout = v.findViewById(R.id.mainCmtLay)
    }

    // ViewHolder class for Layout 7 (Question Answer)
    inner class QuestionViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        // Main Image
        val mainImage: ImageView = v.findViewById(R.id.lay_main_iv)

        // Question Answer
        val questionText: TextView = v.findViewById(R.id.questTv)
        /**
         * The answer text is parsed as HTML on bind, like the question above it.
         */
        val answerText: TextView = v.findViewById(R.id.ansTv)
        val moreKnowText: TextView = v.findViewById(R.id.moreKnowTv)

        // Merchant Shop Layout
        val profileImage: ImageView = v.findViewById(R.id.profile_iv)
        /**
         * shopNameText reuses the lay_1_shop_name id from layout 1, so new_feed_layout_7 must
         * contain it.
         */
        val shopNameText: TextView = v.findViewById(R.id.lay_1_shop_name)
        val timeText: TextView = v.findViewById(R.id.time_tv)

        // Vote Layout
        val voteCountText: TextView = v.findViewById(R.id.voteCountTv)

        // Item List
        val mainCommentLayout: LinearLayout = v.findViewById(R.id.mainCmtLay)
    }

    // ViewHolder class for Video Shopping
    inner class ShopVideoViewHolder(val binding: ItemViewFeedViewShoppingBinding) :
        RecyclerView.ViewHolder(binding.root)

}
