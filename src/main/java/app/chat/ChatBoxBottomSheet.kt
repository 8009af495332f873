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
import kotlin.concurrent.thread

class ChatBoxBottomSheet : f.j.a.e.h.e() {
    var binding : FragmentChatBoxBinding? = null
    var onMessageSent : ((String) -> Unit)? = null

    override fun onStart() {
        super.onStart()

        val dialog = q0 as f.j.a.e.h.d?
        dialog?.apply {
            setCanceledOnTouchOutside(true)
        }
        val sheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        sheet?.also { bottomSheet ->
            BottomSheetBehavior.G(bottomSheet).apply {
                L(BottomSheetBehavior.STATE_EXPANDED)
            }

            fun getBottomSheetDialogDefaultHeight(): Int {
                return binding?.inputBar?.height ?: 500
            }

            thread {
                N()?.runOnUiThread(object : Runnable {
                    override fun run() {
                        val height = getBottomSheetDialogDefaultHeight()
                        BottomSheetBehavior.G(bottomSheet).K(height)
                    }
                })
            }

            BottomSheetBehavior.G(bottomSheet).apply {
                L(BottomSheetBehavior.STATE_EXPANDED)
                w = true
                J(false)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.message?.requestFocus()
        binding?.send?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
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
        x1(0, R.style.BottomSheetDialogTheme1)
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
