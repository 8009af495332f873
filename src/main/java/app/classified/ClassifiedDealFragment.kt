/*
 * Shows two ClassifiedDealManageFragment pages as tabs in a ViewPager under a custom toolbar with
 * a back button. onAttach stores the context and the host activity, which the back button and the
 * page-change logging use later. onCreateView inflates the layout. onViewCreated then looks up the
 * views, builds the pages, wires the tabs and finally opens the tab chosen by dealType.
 * DealPagerAdapter serves the prepared titles and fragments by position, so both lists must keep
 * the same length and order.
 */
package app.classified

import android.content.Context
import android.os.Bundle
import android.util.Log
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
import app.analytics.AnalyticsTracker
import com.belrirex.app.android.R
import com.google.android.material.tabs.TabLayout

class ClassifiedDealFragment : Fragment() {

    lateinit var brivaTroViewPager: ViewPager
    lateinit var brivaTroTab: TabLayout
    lateinit var backBtn: ImageView
    lateinit var titleTV: TextView
    /**
     * Read only at the end of onViewCreated, so it must be set before the view is created to pick
     * the opening tab. A value of 1 opens the second tab, and any other value leaves the first tab
     * open.
     */
    var dealType = 0
    lateinit var mContext: Context
    lateinit var mActivity: FragmentActivity

    /**
     * The fragments are created up front, so getItem returns the same instance for a position each
     * time the pager asks for it.
     */
    inner class DealPagerAdapter(
        fm: FragmentManager,
        private val fragmentsName: List<String>,
        private val fragmentList: List<Fragment>
    ) :
        FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return fragmentsName.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return fragmentsName[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        brivaTroViewPager = view.findViewById(R.id.flash_deal_category_view_pager)
        brivaTroTab = view.findViewById(R.id.flash_deal_category_tab)
        backBtn = view.findViewById(R.id.customToolbarBackBtn)
        titleTV = view.findViewById(R.id.customToolbarTitleTV)
        val progressBar: ProgressBar = view.findViewById(R.id.flash_deal_category_progressBar)


        titleTV.setText("প্রোডাক্ট ম্যানেজমেন্ট")

        backBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mActivity.onBackPressed()
            }
        })

        val dealPagerAdapter: DealPagerAdapter

        val categoryNames =
            java.util.ArrayList<String>()
        val fragments = java.util.ArrayList<Fragment>()

        categoryNames.add("লাইভ প্রোডাক্ট")
        val manageFragment = ClassifiedDealManageFragment()
        // The first tab's page gets categoryId 1 and the second tab's page gets categoryId 0, the
        // reverse of their tab positions.
        manageFragment.categoryId = 1
        fragments.add(manageFragment)

        categoryNames.add("পেন্ডিং প্রোডাক্ট")
        val uploadFragment = ClassifiedDealManageFragment()
        uploadFragment.categoryId = 0
        fragments.add(uploadFragment)


        dealPagerAdapter =
            DealPagerAdapter(childFragmentManager, categoryNames, fragments)

        // The adapter is set before setupWithViewPager so that the tabs are built from its page
        // titles.
        brivaTroViewPager.setAdapter(dealPagerAdapter)
        brivaTroTab.setTabMode(TabLayout.MODE_FIXED)
        brivaTroTab.setupWithViewPager(brivaTroViewPager)
        // With only two pages, a limit of 2 keeps both pages loaded when the user switches tabs.
        brivaTroViewPager.setOffscreenPageLimit(2)

        brivaTroViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The event name is a fixed prefix followed by the selected tab's title. If no tab
                // exists at that position, the ?. call yields null and the suffix becomes the text
                // "null".
                AnalyticsTracker.logEvent(
                    mContext,
                    "Classified_deal_manage_" + brivaTroTab.getTabAt(position)?.getText().toString()
                )

            }
        })

        selectTabByType(dealType)
    }

    /**
     * mActivity is assigned only when getActivity() returns non-null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        val temp = getActivity()
        if (temp != null) mActivity = temp

    }


    /**
     * Only types 0 and 1 move the pager. For example, type 1 selects page index 1, whose page has
     * categoryId 0; any other value keeps the current page.
     */
    fun selectTabByType(type: Int) {
        Log.d("type", "" + type)
        if (type == 1) {
            brivaTroViewPager.currentItem = 1
        } else if (type == 0) {
            brivaTroViewPager.currentItem = 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_classified_deal_management, container, false

        )

    }

    override fun onStart() {
        super.onStart()

    }

}
