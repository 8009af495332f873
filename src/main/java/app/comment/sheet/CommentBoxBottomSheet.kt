package app.comment.sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.data.RetrofitSingleton
import app.ui.binding.ChatBoxBinding
import com.belrirex.app.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import f.j.a.e.h.d
import f.j.a.e.h.e
import kotlin.concurrent.thread

class CommentBoxBottomSheet : e() {
    var onSubmit: ((String) -> Unit)? = null;
    var binding: ChatBoxBinding? = null


    override fun P0() {
        super.P0()
        val d = q0 as d?
        d?.setCanceledOnTouchOutside(true)


        val bottomSheet =
            d?.findViewById<FrameLayout>(R.id.design_bottom_sheet)


        if (bottomSheet != null) run {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.L(BottomSheetBehavior.STATE_EXPANDED)


            // measure the input bar off the main thread, then set the peek height on it
            thread {
                var emptiPeak = 500

                N()?.runOnUiThread(Runnable {

                    emptiPeak = binding?.inputBar?.height ?: 500


                    val behavior = BottomSheetBehavior.from(bottomSheet)

                    behavior.K(emptiPeak)
                })


            }



            BottomSheetBehavior.from(bottomSheet).apply {
                L(BottomSheetBehavior.STATE_EXPANDED)
                w = true
                J(false)
            }
        }

    }

    override fun R0(view: View, savedInstanceState: Bundle?) {
        binding?.message?.requestFocus()


        binding?.send?.setOnClickListener {
            val success = binding?.message?.text?.toString()?.trim() ?: "";
            if (success.length > 0) {
                RetrofitSingleton.hideKeyboard(this)

                onSubmit?.invoke(success)

            }

        }

    }

    override fun onCancel(dialog: DialogInterface) {

        RetrofitSingleton.hideKeyboard(this)

    }

    override fun t0(savedInstanceState: Bundle?) {
        super.t0(savedInstanceState)
        x1(STYLE_NORMAL, R.style.BottomSheetDialogTheme1);

    }

    override fun x0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChatBoxBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun z0() {
        super.z0()
    }


    companion object {
        val TAG: String = CommentBoxBottomSheet::class.java.name
    }


}
