/*
 * Checks the new-products box and clears the old-products box, so only one stays checked.
 */
package app.classified

import android.view.View

class FirstChoiceClickListener(private val screen: DealUploadFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        screen.cbNewProducts.isChecked = true
        screen.cbOldProducts.isChecked = false

    }

}
