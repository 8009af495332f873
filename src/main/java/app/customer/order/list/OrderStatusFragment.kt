/*
 * Shows a toolbar over a scrollable tab strip with nine order-list pages from
 * OrderStatusPagerAdapter. onAttach stores the context and host activity, and onCreateView
 * inflates and binds the views. onActivityCreated then sets the title, wires back navigation,
 * attaches the adapter and logs an analytics event on each tab selection. It reads the lateinit
 * fields set in the earlier callbacks, so those must run first.
 */
package app.customer.order.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsTracker
import com.belrirex.app.android.R
import com.google.android.material.tabs.TabLayout

class OrderStatusFragment : Fragment() {

    lateinit var mContext: Context
    lateinit var mActivity: FragmentActivity
    lateinit var orderStatusViewPager: ViewPager
    lateinit var orderStatusTab: TabLayout
    lateinit var backBtn: ImageView
    lateinit var titleTV: TextView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        titleTV.text = "আমার অর্ডার"

        backBtn.setOnClickListener {
            mActivity.onBackPressed()
        }

        val orderStatusAdapter = OrderStatusPagerAdapter(childFragmentManager)
        orderStatusViewPager.adapter = orderStatusAdapter
        orderStatusTab.setTabMode(TabLayout.MODE_SCROLLABLE)
        orderStatusTab.setupWithViewPager(orderStatusViewPager)
        // With nine pages, a limit of 8 keeps every other page alive around any selected one. From
        // page 0, pages 1 to 8 all fall within the limit, so a created page is not destroyed while
        // swiping.
        orderStatusViewPager.offscreenPageLimit = 8

        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The event name is the prefix plus the tab's title; a null tab appends the text
                // "null".
                AnalyticsTracker.logEvent(mContext, "OrderList_tab_${tab?.text}")
            }

        }
        orderStatusTab.addOnTabSelectedListener(listener)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        activity?.let {
            mActivity = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_order_status_main, container, false)
        orderStatusViewPager = view.findViewById(R.id.order_status_main_view_pager)
        orderStatusTab = view.findViewById(R.id.order_status_main_tab)
        backBtn = view.findViewById(R.id.customToolbarBackBtn)
        titleTV = view.findViewById(R.id.customToolbarTitleTV)
        return view
    }
}
