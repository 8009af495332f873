package app.dealdetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrirex.app.android.deal_details.fragments.ShowImageFragment
import u.o.c.l0

class ProductImagePagerAdapter(private val fragment: DealDetailsFragment, fm: FragmentManager, behavior: Int)
    : l0(fm, behavior) {

    override fun l(position: Int): Fragment {
        val imagesurl = fragment.thumbnailUrls
        val normalimag = fragment.imageUrls
        val total = fragment.totalCount
        val fragment = ShowImageFragment()
        fragment.position = position
        fragment.thumbnailUrls = imagesurl
        fragment.imageUrls = normalimag
        fragment.totalCount = total
        return fragment
    }

    override fun c(): Int {
        return fragment.totalCount
    }
}
