/*
 * Supplies a ViewPager with two voucher-list tabs, each a VoucherListFragment created once with
 * the adapter and returned by position.
 */
package app.voucher.payment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class VoucherPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    private val firstTabFragment = VoucherListFragment()
    private val secondTabFragment = VoucherListFragment()

    /**
     * The first tab keeps page at its default 0 through the field, while the second gets 1 through
     * arguments that its onCreate reads.
     */
    init {
        firstTabFragment.page = 0
        secondTabFragment.arguments = bundleOf("page" to 1)
    }

    /**
     * Every position other than 0 maps to the second tab, as in getPageTitle.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            firstTabFragment
        } else {
            secondTabFragment
        }
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) {
             "সাম্প্রতিক"
        } else {
            "সর্বাধিক বিক্রিত"
        }
    }
}
