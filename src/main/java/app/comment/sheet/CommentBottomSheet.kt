/*
 * Hosts a comment list inside a bottom sheet dialog that opens expanded. newInstance copies the
 * caller's bundle, adds the catalog id and sets the copy as the fragment arguments. onCreate
 * restores that bundle from the arguments when the system recreates the fragment. onViewCreated
 * then puts a CommentListFragment, built from the bundle and pageIndex, into the containerComment
 * frame of the inflated DualLinearBinding layout. onStart sets the peek height from the bottom
 * layout's measured height plus fixed space.
 */
package app.comment.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ui.binding.DualLinearBinding
import com.belrirex.app.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber
import kotlin.concurrent.thread

class CommentBottomSheet : BottomSheetDialogFragment() {
    companion object {
        val TAG: String = CommentBottomSheet::class.java.name

        /**
         * Copying leaves the caller's bundle untouched. The list fragment gets vsCatalogId
         * together with the caller's own entries.
         */
        fun newInstance(bundle: Bundle, catalogId: Int): CommentBottomSheet = CommentBottomSheet().also {
            it.bundle = Bundle(bundle).apply { putInt("vsCatalogId", catalogId) }
            it.arguments = it.bundle
        }
    }

    var binding: DualLinearBinding? = null
    lateinit var bundle: Bundle
    /**
     * This is passed to CommentListFragment.comment when the list is shown. It stays 0 unless a
     * caller changes it before the view is created.
     */
    var pageIndex: Int = 0

    fun showFragment(fragment: Fragment, tag: String) {
        val fm =
            this.childFragmentManager

        val transaction = fm.beginTransaction()
        // replace swaps out whatever is in containerComment. The back stack entry named by tag
        // lets a later pop return to the previous child.
        transaction.replace(R.id.containerComment, fragment, tag)
        // it enables popBackStack()
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    override fun onStart() {
        super.onStart()
        val d = dialog as BottomSheetDialog?
        d?.setCanceledOnTouchOutside(true)


        val bottomSheet =
            d?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The fallback of 500 px is used when the binding or its bottom layout is missing.
        var emptiPeak = 500

        if (bottomSheet != null) run {


            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)


            // measure the layout off the main thread, then set the peek height on it
            thread {
                var space = 1000
                activity?.runOnUiThread(Runnable {
                    emptiPeak = binding?.bottomLayout?.height ?: 500
                    Timber.d("bottomSheetDebug height $emptiPeak")
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // The peek is the bottom layout height plus 1000 px, e.g. a 120 px layout
                    // gives a peek of 1120 px.
                    behavior.setPeekHeight(emptiPeak + space)
                })


            }



            // isHideable false stops dragging from dismissing the sheet, and skipCollapsed false
            // keeps the collapsed peek state reachable.
            BottomSheetBehavior.from(bottomSheet).apply {
                skipCollapsed = false
                isHideable = false
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This reads the lateinit bundle, which must have been set by newInstance or restored in
        // onCreate. Otherwise access throws.
        var commentListFragment = CommentListFragment.comment(bundle, pageIndex)
        showFragment(commentListFragment, CommentListFragment.TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance assigns bundle directly, so this only fills it from the arguments after the
        // system has recreated the fragment.
        if (!::bundle.isInitialized) arguments?.let { bundle = it }

        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DualLinearBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view. The peek runnable reads it through a null-safe
        // chain and then falls back to 500.
        binding = null
    }


}
