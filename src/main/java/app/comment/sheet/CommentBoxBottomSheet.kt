/*
 * Shows a message box in a bottom sheet dialog and hands the trimmed text to the onSubmit callback
 * when send is tapped. The sheet opens expanded with hiding disabled, and its peek height follows
 * the input bar's measured height. The message field takes focus once the view exists. The
 * keyboard is hidden through RetrofitSingleton.hideKeyboard both on send and on cancel. Submitted
 * text stays in the field until a caller runs clearInput.
 */
package app.comment.sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.data.RetrofitSingleton
import app.ui.binding.FragmentChatBoxBinding
import com.belrirex.app.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.concurrent.thread

class CommentBoxBottomSheet : BottomSheetDialogFragment() {
    /**
     * This receives only trimmed, non-empty text. The sheet neither dismisses itself nor clears
     * the field, so the caller handles both.
     */
    var onSubmit: ((String) -> Unit)? = null;
    var binding: FragmentChatBoxBinding? = null


    override fun onStart() {
        super.onStart()
        val d = dialog as BottomSheetDialog?
        d?.setCanceledOnTouchOutside(true)


        val bottomSheet =
            d?.findViewById<FrameLayout>(R.id.design_bottom_sheet)


        if (bottomSheet != null) run {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)


            // measure the input bar off the main thread, then set the peek height on it
            thread {
                // The 500 px value remains the peek when the binding or inputBar is null by the
                // time the runnable runs.
                var emptiPeak = 500

                activity?.runOnUiThread(Runnable {

                    emptiPeak = binding?.inputBar?.height ?: 500


                    val behavior = BottomSheetBehavior.from(bottomSheet)

                    // Unlike the comment list sheet, no extra space is added, so the peek equals
                    // the input bar height, e.g. 140 px.
                    behavior.setPeekHeight(emptiPeak)
                })


            }



            // Expanded state is requested again here alongside the flags. isHideable false keeps a
            // downward drag from dismissing the sheet.
            BottomSheetBehavior.from(bottomSheet).apply {
                setState(BottomSheetBehavior.STATE_EXPANDED)
                skipCollapsed = true
                isHideable = false
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.message?.requestFocus()


        binding?.send?.setOnClickListener {
            // Whitespace-only input trims to empty and is ignored, so neither the keyboard hiding
            // nor the callback runs. A missing binding also yields empty text.
            val success = binding?.message?.text?.toString()?.trim() ?: "";
            if (success.length > 0) {
                RetrofitSingleton.hideKeyboard(this)

                onSubmit?.invoke(success)

            }

        }

    }

    /**
     * Cancelling, for example by touching outside the sheet, hides the keyboard just as the send
     * path does.
     */
    override fun onCancel(dialog: DialogInterface) {

        RetrofitSingleton.hideKeyboard(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme1);

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChatBoxBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Empties the message field, and does nothing once the binding is null.
     */
    fun clearInput() {
        binding?.message?.setText("")
    }

    companion object {
        val TAG: String = CommentBoxBottomSheet::class.java.name
    }


}
