/*
 * Hosts a two-tab voucher marketplace screen with a custom toolbar. Views are looked up in
 * onViewCreated. The tab strip is tied to a pager of VoucherPagerAdapter pages in
 * onActivityCreated, which runs later and so finds those lateinit views already set. The toolbar's
 * second button toggles an AmarDiscountVoucherFragment over the activity's containerHome.
 */
package app.voucher.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.belrirex.ui.listeners.AmarDiscountVoucherFragment
import app.analytics.AnalyticsTracker
import com.belrirex.app.android.R
import com.google.android.material.tabs.TabLayout

class VoucherLandingFragment : Fragment() {
    lateinit var myVoucherMainTab: TabLayout
    lateinit var myVoucherMainVp: ViewPager
    lateinit var backBtn: ImageView
    lateinit var cartBtn: ImageView
    lateinit var titleTV: TextView
    lateinit var mContext: Context

    companion object {
        const val DEFAULT_POSITION = 0
    }
        /**
         * The context kept here is used only to log the analytics event when the voucher-list
         * fragment is opened.
         */
        override fun onAttach(context: Context) {
            super.onAttach(context)
            this.mContext = context
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Inflate the layout for this fragment
            return inflater.inflate(R.layout.fragment_voucher_sell_landing_page, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            myVoucherMainTab = view.findViewById(R.id.my_voucher_main_tab)
            myVoucherMainVp = view.findViewById(R.id.my_voucher_main_vp)

            backBtn = view.findViewById(R.id.customToolbarBackBtn)
            titleTV = view.findViewById(R.id.customToolbarTitleTV)
            cartBtn = view.findViewById(R.id.custom_toolbar_cart_btn)

            titleTV.text = "ভাউচার মার্কেটপ্লেস"
            cartBtn.visibility = View.VISIBLE
            cartBtn.setImageResource(R.drawable.ic_my_voucher_list)

            backBtn.setOnClickListener{
                activity?.onBackPressed()
            }
            cartBtn.setOnClickListener{
                val position = DEFAULT_POSITION
                var firstOrSpecificFragment: Fragment? = null

                // The class name is both the transaction tag and the back-stack name, so the
                // lookup below finds an instance this button added earlier.
                val name = AmarDiscountVoucherFragment::class.java.name
                firstOrSpecificFragment = activity?.getSupportFragmentManager()
                    ?.findFragmentByTag(name)
                // A null lookup also fails this check, so the fragment is added when it is absent;
                // when it is present, the tap runs the activity's back handling instead of
                // stacking a second copy.
                if (firstOrSpecificFragment !is AmarDiscountVoucherFragment) {
                    var fragment = AmarDiscountVoucherFragment()
                    val transaction = activity?.supportFragmentManager?.beginTransaction()
                    // add keeps this fragment's views under the new one in containerHome rather
                    // than replacing them.
                    transaction?.add(
                        R.id.containerHome,
                        fragment,
                        name
                    )
                    transaction?.addToBackStack(name)
                    transaction?.commit()

                    AnalyticsTracker.logEvent(mContext,"VoucherSell_AmrVoucherList")

                } else {
                    activity?.onBackPressed()
                }
            }
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            // The child fragment manager makes the tab pages nested fragments of this one.
            val adapter = VoucherPagerAdapter(childFragmentManager)
            myVoucherMainVp.setAdapter(adapter)
            myVoucherMainTab.setupWithViewPager(myVoucherMainVp)
        }

        override fun onResume() {
            super.onResume()
        }

    }
