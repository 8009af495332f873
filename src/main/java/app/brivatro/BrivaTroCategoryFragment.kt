/*
 * Shows a screen with a toolbar, a tab strip and a pager of deal categories. `onAttach` stores the
 * context and activity that `onViewCreated` later needs. `onViewCreated` finds the views, shows
 * the progress bar and starts one request for event flash deals. The request's callback reads this
 * fragment's public view fields and fills the pager through `CategoryPagerAdapter`. That is why
 * those fields must be set before the request is queued.
 */
package app.brivatro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.data.RetrofitSingleton
import app.network.api.EventApi
import com.belrirex.app.android.R
import com.google.android.material.tabs.TabLayout

class BrivaTroCategoryFragment : Fragment() {

    /**
     * Created in `onViewCreated` from the shared Retrofit instance. Public because it is assigned
     * here but used only as the source of the one request.
     */
    lateinit var eventInterface: EventApi
    lateinit var mContext: Context
    private lateinit var mActivity: FragmentActivity
    lateinit var brivaTroViewPager: ViewPager
    lateinit var brivaTroTab: TabLayout
    private lateinit var backBtn: ImageView
    lateinit var titleTV: TextView
    lateinit var progressBar: ProgressBar
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These fields must be assigned before `enqueue` below, because `BrivaTroFetchCallback`
        // reads `progressBar`, `brivaTroViewPager` and `brivaTroTab` directly.
        brivaTroViewPager = view.findViewById(R.id.flash_deal_category_view_pager)
        brivaTroTab = view.findViewById(R.id.flash_deal_category_tab)
        backBtn = view.findViewById(R.id.customToolbarBackBtn)
        titleTV = view.findViewById(R.id.customToolbarTitleTV)
        progressBar = view.findViewById(R.id.flash_deal_category_progressBar)
        titleTV.text = "ফ্লাশডিল ক্যাটাগরি"
        // Hands back navigation to the activity stored in `onAttach`.
        backBtn.setOnClickListener {
            mActivity.onBackPressed()
        }

        val retrofit = RetrofitSingleton.getRetrofit(mContext, "apiBase")
        eventInterface = retrofit?.create(EventApi::class.java)!!
        // Stays visible until the callback hides it on either success or failure.
        progressBar.visibility = View.VISIBLE
        // The callback gets this fragment so it can build the inner pager adapter and use
        // `childFragmentManager`.
        eventInterface.getEventFlashDeals(0, 0, 1).enqueue(
            BrivaTroFetchCallback(this@BrivaTroCategoryFragment)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before `onViewCreated`, so `mContext` is ready when Retrofit is built there.
        mContext = context
        activity?.let {
            mActivity = it
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_flash_deal_category, container, false)
    }


    /**
     * Pairs tab titles with pages by index. The count comes from `fragmentsName`, so
     * `fragmentList` must have at least as many entries.
     */
    inner class CategoryPagerAdapter(
        fm: FragmentManager,
        private val fragmentsName: List<String>,
        private val fragmentList: List<Fragment>

    ) : FragmentPagerAdapter(fm) {


        override fun getCount(): Int {
            return fragmentsName.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return fragmentsName[position]
        }

        /**
         * Returns the instances made in advance by the callback instead of creating new pages.
         */
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }
    }

}
