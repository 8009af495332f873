package app.classified

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.row
import com.belrirex.app.android.classified.DealUploadService
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DealUploadTest : AppTest() {

    // the user panel's "my shop" opens the upload form; with a category and a photo from the gallery, the upload service posts the ad with its category and images
    @Test
    fun uploadAdWithImage() {
        signIn(1)
        val home = startHome()
        (tapTab(home, 3) as UserPanelFrontFragment).myShop.performClick()
        idle()
        val upload = home.supportFragmentManager.findFragmentByTag(DealUploadFragment::class.java.name) as DealUploadFragment
        val form = upload.requireView()
        mapOf(R.id.pTitleTv to "পুরনো সাইকেল", R.id.pTitleTvEng to "Old cycle", R.id.pDescriptionTv to "Good condition", R.id.pPriceTv to "5000",
            R.id.tvMobileNumber to "01712345678").forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<View>(R.id.tvOldProducts).performClick()
        form.findViewById<View>(R.id.etDistrict).performClick()
        idle()
        val districts = home.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.rvSelectDistrict)
        districts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        form.findViewById<View>(R.id.etCategorySelect).performClick()
        idle()
        val categories = home.supportFragmentManager.findFragmentByTag(ClassifiedCategoryFragment::class.java.name) as ClassifiedCategoryFragment
        val picked = categories.categoryItems[0]
        categories.requireView().findViewById<RecyclerView>(R.id.classified_category_rv).row(0).performClick()
        idle()
        (home.supportFragmentManager.findFragmentByTag(SubCategoryBottomSheet::class.java.name) as SubCategoryBottomSheet).requireView()
            .findViewById<RecyclerView>(R.id.sub_cat_bottom_sheet_rv).row(0).performClick()
        idle()
        val photo = File(home.filesDir, "cycle.jpg").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        form.findViewById<View>(R.id.pImageTv).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.l_fromGallery).performClick()
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivity, Activity.RESULT_OK, Intent().putStringArrayListExtra("result", arrayListOf(photo.path)))
        idle()
        form.findViewById<View>(R.id.pUploadCv).performClick()
        idle()
        val started = generateSequence { shadowOf(home).nextStartedService }.first { it.component?.className == DealUploadService::class.java.name }
        Robolectric.buildService(DealUploadService::class.java, started).create().startCommand(0, 1)
        idle(60)
        val ad = backend.store["classifieds"].last()
        assertEquals(listOf("Old cycle", "5000", "1", "1", "1"), listOf("ProductTitleEng", "Price", "DistrictId", "ProductType", "ShopId").map { ad[it].asString })
        assertEquals(3, ad["Images"].asJsonArray.size())
        // the picked category goes as the ad's category; the form picks no thana or area
        assertEquals(listOf(picked.categoryId, 0, 0), listOf("CategoryId", "ThanaId", "AreaId").map { ad[it].asInt })
    }
}
