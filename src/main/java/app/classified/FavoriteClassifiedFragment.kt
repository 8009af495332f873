/*
 * Shows the user's saved favourite deals in a three-column grid under a header count. onAttach
 * stores the context, onViewCreated looks up the views and wires the toolbar, and onStart, which
 * runs after both, builds the adapter over favoriteItems. It then starts a repository task that
 * fetches every stored deal and reports back through FavDealUpdateListener. updateTotalFavCount
 * and mContext are public, and DealDetailsCallback reads mContext to reach the fragment manager.
 */
package app.classified

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.classified.deal.ClassifiedDealModel
import app.classified.deal.ClassifiedDealRepository
import app.classified.deal.DealTaskType
import com.belrirex.app.android.R
import com.facebook.shimmer.ShimmerFrameLayout

class FavoriteClassifiedFragment : Fragment() {
    /**
     * Set in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var classifiedFavDealAdapter: FavoriteDealAdapter
    private lateinit var rvClassifiedItem: RecyclerView
    private lateinit var titleTV: TextView
    private lateinit var backBtn: ImageView
    private lateinit var tvTotalFavClassified: TextView
    private lateinit var tv_total_fav_classified_Errormsg: TextView
    private lateinit var lay_total_fav_classified: LinearLayout

    /**
     * Starts empty; onStart hands it to the adapter and updateTotalFavCount reads its size, so it
     * must hold the current favourites before the count is refreshed.
     */
    var favoriteItems = ArrayList<ClassifiedDealModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_favorite_classified, container, false)
    }

    override fun onStart() {
        super.onStart()
        // A new repository and adapter are created on every start, so returning to this screen
        // rebinds the grid instead of reusing the earlier adapter.
        val mDb = ClassifiedDealRepository(mContext)

        classifiedFavDealAdapter = FavoriteDealAdapter(mContext, favoriteItems)

        // rvClassifiedItem is assigned in onViewCreated, which the framework calls before onStart,
        // so it is already initialised here.
        rvClassifiedItem.setLayoutManager(GridLayoutManager(mContext, 3))
        rvClassifiedItem.adapter = classifiedFavDealAdapter
        // The listener is attached after the adapter is set on the grid and receives this fragment
        // and the repository created above.
        classifiedFavDealAdapter.listener = FavoriteDealListener(this, mDb)

        // Load all saved favourite deals
        ClassifiedDealRepository.DealTask(FavDealUpdateListener(this), DealTaskType.GET_ALL_DEAL, null, 0).execute()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rvClassifiedItem = view.findViewById(R.id.rv_classified_item)
        var lShimmerContainer = view.findViewById<ShimmerFrameLayout>(R.id.classified_shimmer_view_container)
        backBtn = view.findViewById(R.id.customToolbarBackBtn)
        titleTV = view.findViewById(R.id.customToolbarTitleTV)
        tvTotalFavClassified = view.findViewById(R.id.tv_total_fav_classified)
        tv_total_fav_classified_Errormsg = view.findViewById(R.id.tv_total_fav_classified_Errormsg)
        lay_total_fav_classified = view.findViewById(R.id.lay_total_fav_classified)

        titleTV.setText("পছন্দের প্রোডাক্ট")
        // Back is delegated to the host activity only when it is a ComponentActivity; any other
        // host ignores the tap.
        backBtn.setOnClickListener({
            val activity = activity
            if (activity is ComponentActivity) {
                activity.onBackPressed()
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    fun updateTotalFavCount() {
        // With an empty list the count layout is hidden and the error message shown, and any other
        // size reverses this. The count text is set either way, so a size of 0 still puts the
        // formatted 0 into the styled span.
        if (favoriteItems.size == 0) {
            lay_total_fav_classified.setVisibility(View.GONE)
            tv_total_fav_classified_Errormsg.setVisibility(View.VISIBLE)
        } else {
            lay_total_fav_classified.setVisibility(View.VISIBLE)
            tv_total_fav_classified_Errormsg.setVisibility(View.GONE)
        }
        // The count goes through PriceFormatter and sits inside a bold, coloured font tag that
        // Html.fromHtml turns into styled text.
        tvTotalFavClassified.text =
            Html.fromHtml(
                "আপনার পছন্দের মোট প্রোডাক্ট <b><font color='#f05a2b'>" + PriceFormatter.format(
                    favoriteItems.size,
                    true
                ) + "</font></b> টি"
            )
    }

    companion object {
        const val INITIAL_COUNT: Int = 0
    }
}
