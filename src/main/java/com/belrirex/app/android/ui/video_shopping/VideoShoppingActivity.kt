/*
 * Hosts VideoCatalogFragment for a category taken from the intent. A positive videoCatalogId also
 * loads that catalog's info and hands it to VideoPagerLauncher. A result with request code 8920
 * and categoryFlag true replaces the catalog with one for the category returned in the result.
 */
package com.belrirex.app.android.ui.video_shopping

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.video.shopping.VideoPagerLauncher
import app.video.shopping.VideoShoppingViewModel
import com.belrirex.app.android.R
import com.belrirex.app.android.ui.video_shopping.video_catalog.VideoCatalogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoShoppingActivity : AppCompatActivity() {

    private val viewModel: VideoShoppingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_shopping)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Adds the catalog only on first creation, since a recreated activity gets its fragment
        // back.
        if (savedInstanceState == null) {
            showCatalog(
                intent.getIntExtra("categoryId", 0),
                intent.getIntExtra("subCategoryId", 0),
                intent.getIntExtra("subSubCategoryId", 0),
                intent.getStringExtra("categoryName") ?: ""
            )
        }

        // Runs on every creation, so the catalog info is observed again after recreation.
        val videoCatalogId = intent.getIntExtra("videoCatalogId", 0)
        if (videoCatalogId > 0) {
            // The observer is bound to this activity's lifecycle.
            viewModel.getCatalogInfo(videoCatalogId).observe(this, VideoPagerLauncher(this))
        }
    }

    private fun showCatalog(categoryId: Int, subCategoryId: Int, subSubCategoryId: Int, categoryName: String) {
        val fragment = VideoCatalogFragment().apply {
            arguments = bundleOf(
                "categoryId" to categoryId,
                "subCategoryId" to subCategoryId,
                "subSubCategoryId" to subSubCategoryId,
                "categoryName" to categoryName
            )
        }
        // replace with no back stack entry, so a new catalog swaps out the old one and back leaves
        // the activity.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The safe call and == true treat a null result Intent as no match. The result uses the
        // keys catId, subCatId and subSubCatId, not the intent's key names.
        if (requestCode == 8920 && resultCode == Activity.RESULT_OK && data?.getBooleanExtra("categoryFlag", false) == true) {
            showCatalog(
                data.getIntExtra("catId", 0),
                data.getIntExtra("subCatId", 0),
                data.getIntExtra("subSubCatId", 0),
                data.getStringExtra("categoryName") ?: ""
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The Up arrow behaves the same as back.
        onBackPressed()
        return true
    }
}
