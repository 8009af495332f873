/*
 * Checks the old-products box and clears the new-products box, the mirror of
 * FirstChoiceClickListener.
 */
package app.classified

import android.view.View

class SecondChoiceClickListener(private val screen: DealUploadFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        screen.cbNewProducts.isChecked = false
        screen.cbOldProducts.isChecked = true
    }
}
