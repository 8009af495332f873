/*
 * On click, makes the given layout visible and applies the same styling as
 * HideLayoutClickListener: the tapped view is tinted black, firstButton gray, and secondButton's
 * text white. No dialog is involved.
 */
package app.classified

import android.view.View
import android.widget.Button
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belrirex.app.android.R

class ShowLayoutClickListener(
   private val layout: ConstraintLayout,
   private val firstButton: Button,
   private val secondButton: Button
   ) : View.OnClickListener {

   override fun onClick(view: View) {
      // VISIBLE restores a layout that was hidden with GONE, giving back its space.
      layout.visibility = View.VISIBLE;
      val hideBackground = AppCompatResources.getColorStateList(view.context, R.color.colorBlack)
      view.backgroundTintList = hideBackground
      firstButton.backgroundTintList = AppCompatResources.getColorStateList(view.context, R.color.gray_500)
      secondButton.setTextColor(ContextCompat.getColor(secondButton.context, R.color.white))
   }

}
