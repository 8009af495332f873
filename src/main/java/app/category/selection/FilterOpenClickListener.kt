/*
 * Click listener that calls the fragment's openSearchFragment with true, the counterpart of
 * FilterCloseClickListener.
 */
package app.category.selection

import android.view.View
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment

class FilterOpenClickListener(val fragment: NewCategoryWiseFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.openSearchFragment(true)
    }

}
