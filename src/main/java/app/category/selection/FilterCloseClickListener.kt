/*
 * Click listener that calls the fragment's openSearchFragment with false, the counterpart of
 * FilterOpenClickListener.
 */
package app.category.selection

import android.view.View
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment

class FilterCloseClickListener(val fragment: NewCategoryWiseFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.openSearchFragment(false)
    }

}
