/*
 * Supplies two pages, both GroupBuyCreatedGroupListFragment instances built with different
 * arguments, plus a fixed title for each.
 */
package app.customer.order.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.belrirex.app.android.group_buy.GroupBuyCreatedGroupListFragment

class MyGroupPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val myCreatedGroupFragment = GroupBuyCreatedGroupListFragment.newInstance(true, 2)
    private val myJoinGroupFragment = GroupBuyCreatedGroupListFragment.newInstance(false, 1)

    override fun getItem(i: Int): Fragment {
        // Index 0 yields the first fragment and any other index yields the second; both are made
        // once, when the adapter is constructed.
        return if (i == 0) myCreatedGroupFragment else myJoinGroupFragment
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) "তৈরি করা গ্রুপ" else "জয়েন করা গ্রুপ"
    }
}
