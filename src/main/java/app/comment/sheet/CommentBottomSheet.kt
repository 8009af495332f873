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
import f.j.a.e.h.d
import f.j.a.e.h.e
import kotlin.concurrent.thread

class CommentBottomSheet : e() {
    companion object {
        val TAG: String = CommentBottomSheet::class.java.name
    }

    var binding: DualLinearBinding? = null
    lateinit var bundle: Bundle
    var pageIndex: Int = 0

    fun showFragment(fragment: Fragment, tag: String) {
        val fm =
            this.P()

        val transaction = u.o.c.a(fm)
        transaction.l(R.id.containerComment, fragment, tag)
        // it enables popBackStack()
        transaction.f(tag)
        transaction.g()
    }

    override fun P0() {
        super.P0()
        val d = q0 as d?
        d?.setCanceledOnTouchOutside(true)


        val bottomSheet =
            d?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        var emptiPeak = 500

        if (bottomSheet != null) run {


            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.L(BottomSheetBehavior.STATE_EXPANDED)


            // measure the layout off the main thread, then set the peek height on it
            thread {
                var space = 1000
                N()?.runOnUiThread(Runnable {
                    emptiPeak = binding?.bottomLayout?.height ?: 500
                    h0.a.a.d.a("bottomSheetDebug height $emptiPeak")
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.K(emptiPeak + space)
                })


            }



            BottomSheetBehavior.from(bottomSheet).apply {
                w = false
                J(false)
            }
        }

    }

    override fun R0(view: View, savedInstanceState: Bundle?) {
        var fragment2 = CommentListFragment.comment(bundle, pageIndex)
        showFragment(fragment2, CommentListFragment.TAG)
    }

    override fun t0(savedInstanceState: Bundle?) {
        super.t0(savedInstanceState)

        x1(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    override fun x0(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DualLinearBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun z0() {
        super.z0()
        binding = null
    }


}
