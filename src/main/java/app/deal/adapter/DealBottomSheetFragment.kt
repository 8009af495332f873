/*
 * Shows a list of deals as a swipeable pager inside a bottom sheet dialog. The host fills dealList
 * and currentPosition and sets the callbacks before showing the sheet. The layout is inflated in
 * onCreateView, and onActivityCreated then copies the deals into a new DealDetailsAdapter and
 * wires its click handlers. Order taps pass a size check before they reach onItemClick. onStart
 * then forces the sheet open.
 */
package app.deal.adapter

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.belrirex.app.android.R
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.analytics.AnalyticsTracker
import app.analytics.ImageViewer
import app.remote.model.DealItem
import app.data.toast
import androidx.databinding.DataBindingUtil
import app.ui.binding.ViewPagerBindingBase
import kotlin.concurrent.thread

class DealBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Invoked after the dialog is dismissed, once the base class has finished its own handling.
     */
    var onDismissCallback: (() -> Unit)? = null
    var onItemClick: ((deal: DealItem, position: Int) -> Unit)? = null
    /**
     * Read only once, in onActivityCreated, so changes made after that point never reach the
     * pager.
     */
    val dealList = mutableListOf<DealItem>()
    var currentPosition = 0
    lateinit var binding: ViewPagerBindingBase
    // 2131230821: app logo drawable
    private val defaultImageRequest =
        RequestOptions().placeholder(2131230821)
    private val imageRequest = defaultImageRequest.error(2131230821)

    @SuppressLint("SetTextI18n")
    @Override
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // with makes the new adapter the receiver, so unqualified handler names below bind to the
        // adapter's members first.
        with(DealDetailsAdapter()) {
            deals.addAll(dealList)
            val viewPager = binding.viewPager
            viewPager.clipToPadding = false
            viewPager.clipChildren = false
            // Keeps three pages on each side attached, so neighbouring pages stay visible through
            // the unclipped padding.
            viewPager.offscreenPageLimit = 3
            viewPager.adapter = this
            viewPager.currentItem = currentPosition
            val pagerWidth = resources.getDimensionPixelOffset(R.dimen.pageMargin)
            val pagerOffset = resources.getDimensionPixelOffset(R.dimen.offset)
            binding.viewPager.setPageTransformer { page: View, fl: Float ->
                val framePager = page.parent.parent as ViewPager2
                // Each page shifts by the margin plus twice the offset per unit of position, e.g.
                // margin 20 and offset 30 move a page at position 1 by -80 px.
                val i = -(pagerWidth + 2 * pagerOffset) * fl

                // Orientation 0 is horizontal. The sign flips under RTL so pages still slide
                // toward the middle.
                if (framePager.orientation == 0) {
                    if (framePager.layoutDirection == View.LAYOUT_DIRECTION_RTL)
                        page.translationX = -i
                    else
                        page.translationX = i
                } else {
                    page.translationY = i
                }
            }

            (binding.viewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {}
            })
            // Only forwards the order and logs the dealId event when isSizeSelected passes.
            onOrderClick = { it, position ->
                if(isSizeSelected(it)){
                    this@DealBottomSheetFragment.onItemClick?.invoke(it, position)
                    AnalyticsTracker.logEvent(requireContext(), "VideoShopping_buy_" + it.dealId)
                }
            }

            onShareClick = { item, _ ->
                if (!item.imageInfo.largeImagesLink.isNullOrEmpty()) {
                    ImageViewer.showImageViewer(requireContext(), item.imageInfo.largeImagesLink, 0, false)
                }
            }
            // Inside with, this targets the adapter's onItemClick if the adapter declares one, not
            // the fragment's property.
            onItemClick = { item, _ ->
                dismiss()

            }
        }
    }

    // A deal that offers sizes can only be bought once one of them is chosen
    private fun isSizeSelected(model: DealItem): Boolean {
        // The check blocks only when sizes holds non-blank text and no size was picked. For
        // example, sizes "S,M" with selectedSize "" shows the toast and returns false.
        if (model.sizes != null && model.sizes!!.trim().isNotEmpty() && model.selectedSize.isEmpty()) {
            context?.toast("সাইজ নির্বাচন করুন")
            return false
        }
        return true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created so that the dialog picks up the transparent theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeTransparent)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // binding is lateinit and is first read in onActivityCreated, which runs after this.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deal_bottom_sheet, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val d = dialog as BottomSheetDialog?
        d?.setCanceledOnTouchOutside(false)
        // design_bottom_sheet is the Material container that holds the fragment's content inside
        // the dialog.
        val bottomSheet = d?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            // The expand is posted back to the UI thread from a separate thread, so it runs after
            // the collapsed state has been applied.
            thread { activity?.runOnUiThread {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            } }
            val b = BottomSheetBehavior.from(bottomSheet)
            // With skipCollapsed and isHideable set, dragging down hides the sheet instead of
            // resting at the collapsed height.
            b.skipCollapsed = true
            b.isHideable = true
        }
    }

    companion object{
        val TAG = DealBottomSheetFragment::class.java.name
    }


}
