package app.checkout

// Stand-in: the first commit holds only the caller of this screen (CheckoutStepTwoFragment's
// CartItemClickListener, which nothing creates), with extras "slug" and "enableBackButton".
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SubCategoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("slug")
        supportActionBar?.setDisplayHomeAsUpEnabled(intent.getBooleanExtra("enableBackButton", false))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
