/*
 * Shows the screen that appears after a product upload, which starts in a pending state and
 * changes when a local broadcast reports the upload result. onAttach stores the context,
 * onViewCreated binds the views, sets the navigation click handlers and registers the receiver,
 * and onDestroyView unregisters it. Status 10 in the broadcast switches the screen to the success
 * look, and any other status hides the status layout and shows an error toast. The navigation
 * handlers replace this fragment with a new upload form, switch the parent's home tab, or open an
 * external seller app or its store page.
 */
package app.classified

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs

import com.belrirex.app.android.R
import com.belrirex.app.android.utilities.BelriRexWebView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ProductUploadSuccessFragment : Fragment() {
    /**
     * Set in onAttach, so it is available to onViewCreated, openClassifiedDealUpload and
     * onDestroyView, all of which run after attachment.
     */
    private lateinit var mContext: Context
    /**
     * Status panel that the receiver recolours on success or hides on failure.
     */
    private lateinit var backServicelayout: ConstraintLayout
    private lateinit var succsBackIv : ImageView
    private lateinit var liveListCard : CardView
    private lateinit var moreImgUploadBtn : Button
    private lateinit var pendingProductList : LinearLayout
    private lateinit var sellerAppClick : CardView

    /**
     * Stateless listener that swallows clicks; it is attached to the info button before the
     * rules-page listener replaces it later in onViewCreated.
     */
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) = Unit
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backServicelayout = view.findViewById(R.id.backServicelayout)
        succsBackIv = view.findViewById(R.id.succsBackIv)
        moreImgUploadBtn = view.findViewById(R.id.moreImgUploadBtn)
        liveListCard = view.findViewById(R.id.approved_product_card)
        pendingProductList = view.findViewById(R.id.pendingProductListClick)
        sellerAppClick = view.findViewById(R.id.seller_app_card)

        // Registered once per view creation and paired with the unregister call in onDestroyView,
        // so a recreated view does not stack receivers.
        LocalBroadcastManager.getInstance(activity!!).registerReceiver(
            gpsReceiver,
            IntentFilter("GPSLocationUpdates")
        )

        view.findViewById<ImageView>(R.id.customToolbarBackBtn).setOnClickListener {
            openClassifiedDealUpload()
        }

        // Tab 0 is opened from the live-list card and tab 1 from the pending-list card.
        liveListCard.setOnClickListener {
            openHomeTab(0)
        }
        pendingProductList.setOnClickListener {
            openHomeTab(1)
        }
        moreImgUploadBtn.setOnClickListener {
            openClassifiedDealUpload()
        }
        sellerAppClick.setOnClickListener {
            val pm: PackageManager? = activity?.packageManager
            // A non-null launch intent means the seller app is installed; otherwise a market: URI
            // opens its store listing.
            val launchIntent: Intent? = pm?.getLaunchIntentForPackage("com.belrirex.app.ajkerdealseller")
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity?.startActivity(launchIntent);
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse("market://details?id=" + "com.belrirex.app.ajkerdealseller")
                activity?.startActivity(intent);
            }
            // The event is logged on both branches, whether the app or the store page opened.
            AnalyticsTracker.logEvent(activity, "Amar_dokan_SellerAppClicked")
        }
        view.findViewById<TextView>(R.id.customToolbarTitleTV).text = "অভিনন্দন আপনাকে"
        view.findViewById<ImageView>(R.id.custom_toolbar_info_btn).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.custom_toolbar_info_btn).setOnClickListener(NoOpClickListener)
        // Starts in the pending look; the receiver later replaces this colour, text and image.
        backServicelayout.setBackgroundColor(Color.parseColor("#373737"))

        view.findViewById<TextView>(R.id.productUploadSucTv).text = "প্রোডাক্ট আপলোড হচ্ছে ..."
        // Shows the loader animation until a status broadcast arrives.
        Glide
            .with(activity!!)
            .load(R.drawable.loader_white)
            .apply(RequestOptions().placeholder(R.drawable.ic_placeholder))
            .into(view.findViewById<ImageView>(R.id.productUploadSucImgV))
        val requestOptions2 = RequestOptions().placeholder(R.drawable.ic_placeholder)
        Glide
            .with(activity!!)
            .load(R.drawable.ic_back)
            .apply(requestOptions2)
            .into(succsBackIv)
        // This listener replaces the no-op one set earlier, so a tap opens the rules page in the
        // app's web view.
        view.findViewById<ImageView>(R.id.custom_toolbar_info_btn).setOnClickListener {
            val webView = BelriRexWebView(context)
            webView.showLocationPage("https://m.shop.example/ShopForApp.aspx?Id=1", "নিয়মাবলী")
            AnalyticsTracker.logEvent(activity, "Amar_dokan_rules")
        }
    }

    /**
     * Replaces the classified container with a fresh upload form for the current user's id, used
     * as shopId; without addToBackStack, Back does not return to this screen.
     */
    private fun openClassifiedDealUpload() {
        val tag = DealUploadFragment::class.java.name
        val userId = AppPrefs(mContext).getUserId()
        val fragment = DealUploadFragment()
        fragment.shopId = userId
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.replace(R.id.classified_container, fragment, tag)
        transaction?.commit()
    }

    /**
     * Acts only when the home container holds a ClassifiedParentFragment; the tab index is stored
     * before the bottom navigation switches to product management.
     */
    private fun openHomeTab(position: Int) {
        val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.containerHome)
        if (fragment != null && fragment is ClassifiedParentFragment) {
            fragment.selectedTab = position
            fragment.bottomNavigation.selectedItemId = R.id.menu_classified_navigation_product_management
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_product_upload_sucess, container, false)
    }

    /**
     * Reacts to the "GPSLocationUpdates" local broadcast that onViewCreated subscribes to.
     */
    private val gpsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        private fun changeBackground(ReceivedDataExtra: Int) {
            when (ReceivedDataExtra) {
                // Status 10 means the upload finished
                10 -> {
                    // requireView throws once the view is gone, and the catch drops that case
                    // along with any other exception.
                    try {
                        backServicelayout.setBackgroundColor(Color.parseColor("#66BB6A"))
                        requireView().findViewById<TextView>(R.id.productUploadSucTv).text =
                            "সফলভাবে প্রোডাক্ট আপলোড হয়েছে"
                        Glide
                            .with(activity!!)
                            .load(R.drawable.ic_checkmark)
                            .apply(RequestOptions().placeholder(R.drawable.ic_placeholder))
                            .into(requireView().findViewById<ImageView>(R.id.productUploadSucImgV))

                    } catch (e: java.lang.Exception) {
                    }

                }
                else -> {
                    // Runs for every status other than 10, including the default 0 when the extra
                    // is missing.
                    backServicelayout.visibility = View.GONE
                    if (isAdded)
                        Toast.makeText(
                            activity,
                            "দুঃখিত, প্রোডাক্ট আপলোড এ সমস্যা হচ্ছে",
                            Toast.LENGTH_SHORT
                        ).show()
                }
            }
        }

        override fun onReceive(context: Context, intent: Intent) {
            // A missing "Status" extra yields 0, which is treated as a failure.
            val gpsStatus = intent.getIntExtra("Status", 0)
            changeBackground(gpsStatus)
        }
    }

    override fun onDestroyView() {
        // LocalBroadcastManager.getInstance returns one process-wide manager, so unregistering
        // through mContext removes the receiver registered through the activity.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(gpsReceiver)
        super.onDestroyView()
    }


}
