/*
 * Pager adapter for the deal's product images. Each page is a new ShowImageFragment given its
 * position and the deal fragment's thumbnail urls, image urls and total count. The page count is
 * read from the deal fragment each time.
 */
package app.dealdetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrirex.app.android.deal_details.fragments.ShowImageFragment
import androidx.fragment.app.FragmentStatePagerAdapter

class ProductImagePagerAdapter(private val fragment: DealDetailsFragment, fm: FragmentManager, behavior: Int)
    : FragmentStatePagerAdapter(fm, behavior) {

    override fun getItem(position: Int): Fragment {
        val imagesurl = fragment.thumbnailUrls
        val normalimag = fragment.imageUrls
        val total = fragment.totalCount
        // This local named fragment hides the constructor property, so the deal fragment's values
        // must be read into locals above before this line.
        val fragment = ShowImageFragment()
        fragment.position = position
        fragment.thumbnailUrls = imagesurl
        fragment.imageUrls = normalimag
        fragment.totalCount = total
        return fragment
    }

    /**
     * The count follows the deal fragment's totalCount on every call. If totalCount changes, the
     * adapter has to be told so the pager picks up the new count.
     */
    override fun getCount(): Int {
        return fragment.totalCount
    }
}
