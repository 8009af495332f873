/*
 * On click, saves the deal screen's state, then stacks the brand's product list over it in the
 * home container.
 */
package app.dealdetails

import android.view.View
import app.brand.product.BrandWiseProductFragment
import com.belrirex.app.android.R

class OpenBrandProductsClickListener(private val fragment: DealDetailsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.saveDealState()

        val fragmenttag = BrandWiseProductFragment::class.java.name
        // The brand id and name are passed as the fragment holds them, with no null assertion.
        val brandWiseProductFragment =
            BrandWiseProductFragment.newInstance(fragment.brandId, fragment.brandName)
        // Because this is an add with a back stack entry, back returns to the deal screen. If the
        // fragment has no activity, nothing is shown.
        fragment.activity?.supportFragmentManager?.beginTransaction()
            ?.add(R.id.containerHome, brandWiseProductFragment, fragmenttag)
            ?.addToBackStack(fragmenttag)
            ?.commit()
    }
}
