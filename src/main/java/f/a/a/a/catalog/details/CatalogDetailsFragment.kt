/*
 * Shows one resell catalog: its name, its description and a single-column list of its deals, with
 * actions to copy the text, open a deal and share the catalog's images. The catalog comes either
 * from newInstance or, when that left it null, from a ResellingApi request for catalogId made in
 * onViewCreated. onAttach stores the context, onViewCreated binds the views and either calls
 * setupCatalogView or starts the request, and setupCatalogView attaches the click handlers.
 * ShareCatalogTask reads catalog off the main thread, writes catalogId and shareUris there, and
 * reads them back in onPostExecute on the main thread.
 */
package f.a.a.a.catalog.details

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.ui.catalog.CatalogDetailsAdapter
import app.data.RetrofitSingleton
import app.remote.model.reselling.ResellCatalogDetailsData
import app.network.api.DealDetailsApi
import app.network.api.ResellingApi
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.net.URLConnection

class CatalogDetailsFragment: Fragment() {

    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun newInstance(model: ResellCatalogDetailsData): CatalogDetailsFragment {
            val fragmentInstance = CatalogDetailsFragment()
            fragmentInstance.catalog = model
            return fragmentInstance
        }
        @JvmStatic
        fun getFragmentName(): String {
            return CatalogDetailsFragment::class.java.name
        }
    }

    /**
     * Set in onAttach; onViewCreated, the click handlers and ShareCatalogTask all read it, so none
     * of them may run before attachment.
     */
    private lateinit var mContext: Context
    lateinit var mActivity: FragmentActivity
    private lateinit var mProgress: ProgressBar
    /**
     * Null means onViewCreated must fetch the catalog by catalogId; setupCatalogView asserts it is
     * non-null.
     */
    var catalog: ResellCatalogDetailsData? = null
    /**
     * Used as the request id when catalog is null; ShareCatalogTask overwrites it with the model's
     * own id, which then ends up in the share analytics event.
     */
    var catalogId: Int = 0
    private lateinit var resellingInterface: ResellingApi
    private lateinit var titleTv: TextView
    private lateinit var detailsTv: TextView
    private lateinit var copyIv: ImageView
    private lateinit var shareButton: CardView
    private lateinit var recyclerView: RecyclerView
    /**
     * Stays null until a share run finds a non-null catalog; each such run replaces it with a new
     * list.
     */
    private var shareUris: ArrayList<Uri>? = null
    private lateinit var shareLayoutOne: LinearLayout
    private lateinit var shareLayoutTwo: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_catalog_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar: Toolbar = view.findViewById(R.id.catalog_details_toolbar)

        (activity as HomeActivity).setSupportActionBar(toolbar)

        (activity as HomeActivity).supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            // The toolbar shows only the up arrow, because the catalog name is written into
            // titleTv instead.
            setDisplayShowTitleEnabled(false)
        }

        titleTv = view.findViewById(R.id.catalog_details_title_tv)

        detailsTv = view.findViewById(R.id.catalog_details_details_tv)

        copyIv = view.findViewById(R.id.catalog_details_copy_layout)

        mProgress = view.findViewById(R.id.catalog_details_share_progress)

        shareButton = view.findViewById(R.id.catalog_details_share)
        val shareIcon : ImageView = view.findViewById(R.id.catalog_details_share_icon)
        val shareMultipleLayout : CardView = view.findViewById(R.id.catalog_details_share_multiple_layout)

        recyclerView = view.findViewById(R.id.catalog_details_RecyclerView)

        shareLayoutOne= view.findViewById(R.id.catalog_details_share_layout_one)

        shareLayoutTwo= view.findViewById(R.id.catalog_details_share_layout_two)

        val targetUrl = "apiBase"

        // Needs mContext, which onAttach has already set by the time onViewCreated runs.
        resellingInterface = RetrofitSingleton.getRetrofit(mContext, targetUrl)
            .create<ResellingApi>(ResellingApi::class.java)

        if (catalog != null) {
            setupCatalogView()
        } else {
            // CatalogInfoCallback receives this fragment; the views it may fill are already bound
            // above.
            resellingInterface.getResellingDetails(catalogId).enqueue(
                CatalogInfoCallback(
                    this
                )
            )
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // mActivity is assigned only when activity is non-null; reading it before then throws
        // UninitializedPropertyAccessException.
        activity?.let {
            mActivity = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Precondition: catalog is non-null and the view fields are bound, because catalog!! throws
     * and the lateinit views throw otherwise.
     */
    fun setupCatalogView() {
        recyclerView.setHasFixedSize(true)
        // A grid with span count 1 in vertical orientation lays the deals out as one column.
        val layoutManager : GridLayoutManager =  GridLayoutManager(mContext, 1, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager

        val catalogDetailAdapter = CatalogDetailsAdapter(
            mContext,
            catalog!!
        )

        recyclerView.adapter = catalogDetailAdapter

        val dealOpenHandler = DealOpenHandler()
        // The adapter reports clicks as (view, position), and DealOpenHandler maps the position to
        // a deal.
        catalogDetailAdapter.onItemClickListener = dealOpenHandler

        titleTv.text = catalog?.catalogName
        detailsTv.text = catalog?.catalogDescription

        copyIv.setOnClickListener {
            val clipboard: ClipboardManager =
                activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Joins the name and the description with a newline, so a paste gives the name on the
            // first line and the description below it.
            val clip: ClipData =
                ClipData.newPlainText(
                    "Category description",
                    "${catalog?.catalogName}\n${catalog?.catalogDescription}"
                )
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                mContext,
                "\u0995\u09cd\u09af\u09be\u099f\u09be\u09b2\u0997 \u09a1\u09c7\u09b8\u0995\u09cd\u09b0\u09bf\u09aa\u09b6\u09a8 \u0995\u09aa\u09bf \u09b9\u09df\u09c7\u099b\u09c7!",
                Toast.LENGTH_SHORT
            )
                .show()

            AnalyticsTracker.logEvent(
                mContext,
                "EarnMoney_CatalogDetails_Description_Copy"
            )
        }


        // The share card becomes visible only here, once a catalog is available.
        shareButton.visibility = View.VISIBLE

        // All three share views start a fresh task on every tap; the progress bar stays visible
        // until onPostExecute hides it.
        shareButton.setOnClickListener {
            mProgress.setVisibility(View.VISIBLE)
            ShareCatalogTask().execute()
        }

        shareLayoutOne.setOnClickListener {
            mProgress.setVisibility(View.VISIBLE)
            ShareCatalogTask().execute()
        }

        shareLayoutTwo.setOnClickListener {
            mProgress.setVisibility(View.VISIBLE)
            ShareCatalogTask().execute()
        }
    }

    // Opens the details of the deal at the clicked position of the catalog list.
    private inner class DealOpenHandler : (View, Int) -> Unit {
        /**
         * Position indexes catalogDealsInfo; when catalog, the list or the entry is null, nothing
         * happens. The dialog cannot be cancelled and is passed to ProductDetailsCallback together
         * with the fragment; nothing in this method dismisses it.
         */
        override fun invoke(view: View, position: Int) {
            val deal = catalog?.catalogDealsInfo?.get(position)
            if (deal != null) {
                val dealId = deal.dealId
                Log.e("oDealDetails", "" + dealId)
                val dialog = ProgressDialog(mContext)
                dialog.isIndeterminate = true
                dialog.setMessage("\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8")
                dialog.setCancelable(false)
                dialog.show()
                // Each click creates a new DealDetailsApi service before it sends the request for
                // that deal id.
                RetrofitSingleton.getRetrofit(mContext, "apiBase")
                    .create(DealDetailsApi::class.java)
                    .getDealInformation(dealId)
                    .enqueue(ProductDetailsCallback(this@CatalogDetailsFragment, dialog))
            }
        }

    }
    /**
     * Runs downloading, stamping and file writing in doInBackground, then builds the share chooser
     * in onPostExecute.
     */
    inner class ShareCatalogTask : AsyncTask<Void?, Void?, Int>() {
        override fun doInBackground(vararg arg0: Void?): Int {

            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)

            if (catalog != null) {
                // Works on a local reference, so later writes to catalog do not affect this run.
                val model: ResellCatalogDetailsData = catalog as ResellCatalogDetailsData

                catalogId = model.catalogId
                val images = model.catalogImage
                // The deal id at index i labels the image at index i; an index past the end of
                // this array throws inside the try and is logged like a failed download.
                val catalogDealIds : IntArray = model.catalogDealId


                // These parallel lists get entries only for images that decode. For example, with
                // three URLs where the second fails, they hold [b0, b2] and [d0, d2].
                var imagesBitmap: ArrayList<Bitmap?> = ArrayList()
                val imageDealIds = ArrayList<Int>()
                var finalBitmap: ArrayList<Bitmap>
                var url: URL? = null
                for (i in images.indices) {
                    try {
                        url = URL(images[i])
                        val bm: Bitmap? = BitmapFactory.decodeStream(
                            url.openConnection().inputStream
                        )
                        if (bm != null) {
                            imageDealIds.add(catalogDealIds[i])
                            imagesBitmap.add(bm)
                        }
                        // stop after the image at index 25
                        if (i == 25) break
                    } catch (e: Exception) {
                        Log.e("Could not load Bitmap ", images[i])
                    }
                }

                // Canvas needs a mutable bitmap, and decoded bitmaps are immutable by default, so
                // each image is first drawn onto a blank bitmap of the same size and config.
                finalBitmap = ArrayList()
                for (i in imagesBitmap.indices) {
                    finalBitmap.add(
                        Bitmap.createBitmap(
                            imagesBitmap[i]!!.width, imagesBitmap[i]!!.height, imagesBitmap[i]!!
                                .config
                        )
                    )
                    val canvas = Canvas(finalBitmap[i])
                    canvas.drawBitmap(imagesBitmap[i]!!, 0F, 0F, null)

                    val paint = Paint()
                    paint.color = Color.RED
                    paint.style = Paint.Style.FILL
                    paint.textSize = 14f
                    // smooth the text
                    paint.isAntiAlias = true
                    // finally, draw the text into the canvas
                    val text: String = " Code : " + imageDealIds[i].toString()
                    // Draws the label at x 4 with its baseline at y 300 in 14 px red text. Deal id
                    // 512 gives " Code : 512"; on an image shorter than 300 px, the label lies
                    // below the visible area.
                    canvas.drawText(text, 4F, 300F, paint)
                    Log.e("checkUriSize bv ", finalBitmap[i].toString())
                }

                var bitmap_uri: Uri
                val bit_uri = ArrayList<Uri>()

                // Aliases the new list, so the adds below fill shareUris directly.
                shareUris = bit_uri

                for (i in finalBitmap.indices) {
                    try {
                        val extension: String = ".jpeg"
                        // File names come from the current milliseconds, in the app-specific
                        // external Pictures directory.
                        val stamp = System.currentTimeMillis()
                        val mediaStorageDir = File(
                            mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            "share_image_" + stamp + extension
                        )

                        val fileOutputStream = FileOutputStream(mediaStorageDir)
                        // JPEG at quality 90 out of 100.
                        finalBitmap[i].compress(
                            Bitmap.CompressFormat.JPEG,
                            90,
                            fileOutputStream
                        )

                        try {
                            fileOutputStream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        // The authority must match a FileProvider declared in the manifest whose
                        // paths cover this directory; otherwise getUriForFile throws
                        // IllegalArgumentException.
                        bitmap_uri = FileProvider.getUriForFile(mContext, mContext.packageName + ".my.package.name.provider", mediaStorageDir)

                        Log.e("checkUriSize 2 ", bitmap_uri.toString() + "")

                        shareUris!!.add(bitmap_uri)

                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }

            return 0
        }

        /**
         * Runs on the main thread, so it can hide the progress bar and start the chooser.
         */
        override fun onPostExecute(result: Int) {
            if (result == 0) {
                val shareIntent = Intent()
                mProgress.setVisibility(View.GONE)
                Log.e("checkUriSize 320", shareUris.toString())
                if (shareUris != null) {
                    shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                    shareIntent.putParcelableArrayListExtra(
                        Intent.EXTRA_STREAM,
                        shareUris
                    )
                    shareIntent.type = "image/*"
                    // Lets the receiving app read the content URIs without the files being exposed
                    // as plain paths.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        // Any exception from starting the chooser is swallowed, so the user sees
                        // nothing in that case.
                        startActivity(
                            Intent.createChooser(
                                shareIntent,
                                "Share Opportunity"
                            )
                        )
                    } catch (e: Exception) {
                        // Do nothing.
                    }
                }
                // The event name joins a fixed prefix, the intent's package and the catalogId set
                // during this run.
                AnalyticsTracker.logEvent(
                    mContext,
                    "EarnMoney_Share_Catalog_details" + shareIntent.`package` + catalogId
                )
            } else {
                mProgress.setVisibility(View.GONE)
            }
        }
    }
}
