package app.video.liveproduct

import android.content.DialogInterface
import android.widget.FrameLayout
import com.belrirex.app.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class LiveProductDialog(val fragment: LiveProductFragment) : DialogInterface.OnShowListener {
    lateinit var bottomSheet: FrameLayout

    override fun onShow(dialog: DialogInterface) {
        bottomSheet = (dialog as BottomSheetDialog).findViewById(R.id.design_bottom_sheet) ?: return
        bottomSheet.post(BottomSheetHeightRunnable(this))
    }
}
