/*
 * Handles a tap on the third of five lookalike option buttons. It resets all five buttons to the
 * unselected colours (gray_500 background, colorText text) and highlights the third with
 * colorBlack and white. It stores the third button's text in selection and 3 in selectionState,
 * and hides detailView. Nothing is returned; the result lives only in the button styles and the
 * two Ref holders.
 */
package app.classified

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import app.util.ViewInflater
import com.belrirex.app.android.R
import kotlin.jvm.internal.Ref

class OptionThreeClickListener(
    private val detailView: EditText,
    private val firstButton: Button,
    private val referenceButton: Button,
    private val secondButton: Button,
    private val thirdButton: Button,
    private val fourthButton: Button,
    private val fifthButton: Button,
    private val selection: Ref.ObjectRef<String>,
    private val selectionState: Ref.IntRef
) : View.OnClickListener {
    override fun onClick(it: View) {
        // GONE removes the detail field from the layout, so a field shown by the fifth option
        // disappears when this option is chosen.
        detailView.visibility = View.GONE
        firstButton.backgroundTintList = AppCompatResources.getColorStateList(it.context, R.color.gray_500)
        ViewInflater.applyTextColor(
            referenceButton,
            R.color.colorText,
            firstButton
        )

        ViewInflater.applyBackgroundTint(
            it,

            R.color.gray_500,
            secondButton
        )
        ViewInflater.applyTextColor(
            referenceButton,
            R.color.colorText,
            secondButton
        )

        ViewInflater.applyBackgroundTint(
            it,
            R.color.gray_500,
            thirdButton
        )

        ViewInflater.applyTextColor(
            referenceButton,
            R.color.colorText,
            thirdButton
        )

        ViewInflater.applyBackgroundTint(
            it,
            R.color.gray_500,
            fourthButton
        )
        ViewInflater.applyTextColor(
            referenceButton,
            R.color.colorText,
            fourthButton
        )

        ViewInflater.applyBackgroundTint(
            it,
            R.color.gray_500,
            fifthButton
        )

        ViewInflater.applyTextColor(
            referenceButton,
            R.color.colorText,
            fifthButton
        )

        // The white text and black tint applied last override the grey reset that was just applied
        // to the third button above.
        ViewInflater.applyTextColor(
            referenceButton,
            R.color.white,
            thirdButton
        )

        ViewInflater.applyBackgroundTint(
            it,
            R.color.colorBlack,
            thirdButton
        )
        // selection and selectionState are set together, so after a click both name the same
        // button.
        selection.element = thirdButton.text.toString()
        selectionState.element = 3

    }
}
