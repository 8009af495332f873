package app.brand.product

import android.content.Intent
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrandWiseProductTest : AppTest() {

    // C4: a brand link opens that brand's products from the backend
    @Test
    fun brandLinkListsBrandProducts() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        controller.newIntent(Intent().putExtra("brand_routing", "2").putExtra("brand_routing1", "Phonix"))
        idle()
        val brand = controller.get().supportFragmentManager.findFragmentByTag(BrandWiseProductFragment::class.java.simpleName) as BrandWiseProductFragment
        assertEquals(listOf(1004, 1005, 1006), brand.products.map { it.dealId }.sorted())
        assertEquals(3, brand.totalCount)
    }
}
