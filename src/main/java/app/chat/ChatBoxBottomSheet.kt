/*
 * Shows a bottom-sheet dialog with a text field and a send button for writing one chat message,
 * and passes the trimmed text to the onMessageSent callback. onCreateView creates the view binding
 * that each later callback reaches through safe calls. onStart forces the sheet open and sets its
 * peek height, and both cancelling and sending hide the keyboard.
 */
package app.chat

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.FragmentChatBoxBinding
import app.util.hideKeyboard
import com.belrirex.app.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.concurrent.thread

class ChatBoxBottomSheet : BottomSheetDialogFragment() {
    var binding : FragmentChatBoxBinding? = null
    /**
     * If this is null, pressing send with text only hides the keyboard.
     */
    var onMessageSent : ((String) -> Unit)? = null

    override fun onStart() {
        super.onStart()

        val dialog = dialog as BottomSheetDialog?
        dialog?.apply {
            setCanceledOnTouchOutside(true)
        }
        val sheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        sheet?.also { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            fun getBottomSheetDialogDefaultHeight(): Int {
                // Falls back to 500 when the binding or the input bar is missing.
                return binding?.inputBar?.height ?: 500
            }

            // The height read is posted to the UI thread from a background thread, so it runs
            // after the current onStart work instead of inline.
            thread {
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        val height = getBottomSheetDialogDefaultHeight()
                        BottomSheetBehavior.from(bottomSheet).setPeekHeight(height)
                    }
                })
            }

            // Expanded, with collapsing skipped and hiding disabled, the sheet stays fully open
            // until the dialog is dismissed or cancelled by an outside touch.
            BottomSheetBehavior.from(bottomSheet).apply {
                setState(BottomSheetBehavior.STATE_EXPANDED)
                skipCollapsed = true
                isHideable = false
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.message?.requestFocus()
        binding?.send?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Blank or whitespace-only input is ignored; otherwise "  hi " is sent as "hi".
                binding?.message?.text?.toString()?.trim().orEmpty().also {
                    if (it.isNotEmpty()) {
                        this@ChatBoxBottomSheet.hideKeyboard()
                        onMessageSent?.invoke(it)
                    }
                }
            }
        })

    }

    override fun onCancel(dialog: DialogInterface) {
        hideKeyboard()
    }

    companion object {
        val classTag = ChatBoxBottomSheet::class.java.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 is DialogFragment.STYLE_NORMAL, and the theme supplies the sheet's look.
        setStyle(0, R.style.BottomSheetDialogTheme1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentChatBoxBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
