/*
 * Shows a toolbar over two swipeable group-list tabs. onAttach keeps the host activity,
 * onCreateView inflates the layout and binds the views, and onActivityCreated sets the title,
 * wires the back button and attaches a MyGroupPagerAdapter to the pager and its tab strip. The
 * lateinit fields are filled by the first two callbacks and read by the third, so that call order
 * must hold.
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
import com.belrirex.app.android.R
import com.google.android.material.tabs.TabLayout

class MyGroupFragment : Fragment() {

    lateinit var mActivity: FragmentActivity
    lateinit var myGroupViewPager: ViewPager
    lateinit var myGroupTab: TabLayout
    lateinit var backBtn: ImageView
    lateinit var titleTV: TextView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        titleTV.text = "আমার গ্রুপ"

        backBtn.setOnClickListener {
            mActivity.onBackPressed()
        }

        // Built on childFragmentManager so the page fragments are nested in this fragment and
        // follow its lifecycle.
        val adapter = MyGroupPagerAdapter(childFragmentManager)
        myGroupViewPager.adapter = adapter
        myGroupTab.setupWithViewPager(myGroupViewPager)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            mActivity = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_my_group_main, container, false)
        myGroupViewPager = view.findViewById(R.id.my_group_view_pager)
        myGroupTab = view.findViewById(R.id.my_group_tab)
        backBtn = view.findViewById(R.id.customToolbarBackBtn)
        titleTV = view.findViewById(R.id.customToolbarTitleTV)
        return view
    }
}
