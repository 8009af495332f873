package app.brand.product

import com.belrirex.app.android.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrandWiseProductTest : AppTest() {

    // a brand link opens that brand's products from the backend
    @Test
    fun brandLinkListsBrandProducts() {
        // Brand id 2 in the path selects the brand whose three deals are asserted below.
        val home = link("https://shop.example/brand/2/Phonix")
        val brand = home.supportFragmentManager.findFragmentByTag(BrandWiseProductFragment::class.java.simpleName) as BrandWiseProductFragment
        // Sorted because only the set of deals is checked, not their order.
        assertEquals(listOf(1004, 1005, 1006), brand.products.map { it.dealId }.sorted())
        assertEquals(3, brand.totalCount)
    }
}
