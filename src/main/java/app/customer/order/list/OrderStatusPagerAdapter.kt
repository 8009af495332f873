/*
 * Supplies the nine pages of the order screen: eight CustomerOrderListbyStatusFragment instances,
 * each built with a status number, and an OrderListFragment last. Titles and fragments are
 * parallel lists read by position, so an entry added to one needs a matching entry at the same
 * index in the other.
 */
package app.customer.order.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.sheba.checkout.OrderListFragment
import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page reaches RESUMED; the others stop
 * at STARTED.
 */
class OrderStatusPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var tabTitles = listOf("সবগুলো", "প্রসেসিং শুরু হয়েছে", "প্যাকেজিং-এ আছে", "কুরিয়ারে আছে", "রিফান্ডে আছে", "ডেলিভারি হয়েছে", "ক্যানসেল হয়েছে", "কমপ্লেইনে আছে", "সেবা")

    private val fragments = listOf(CustomerOrderListbyStatusFragment.newInstance(5), CustomerOrderListbyStatusFragment.newInstance(6), CustomerOrderListbyStatusFragment.newInstance(1), CustomerOrderListbyStatusFragment.newInstance(2),
            CustomerOrderListbyStatusFragment.newInstance(8), CustomerOrderListbyStatusFragment.newInstance(4), CustomerOrderListbyStatusFragment.newInstance(3), CustomerOrderListbyStatusFragment.newInstance(7),OrderListFragment())

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles.get(position)
    }

    override fun getItem(position: Int): Fragment {

        return fragments.get(position)
    }
}
