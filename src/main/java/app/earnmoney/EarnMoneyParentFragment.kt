/*
 * Hosts the earn-money section, where a bottom navigation bar swaps EarnMoneyNewFragment,
 * CreateCatalogFragment or MyIncomeByResellFragment into earn_money_container. tabIndex is set
 * through newInstance before the view exists and picks the first screen in onViewCreated. The
 * income screen needs a login. Without one, the sign-in activity is started, and onActivityResult
 * opens the income screen once it returns RESULT_OK. sessionBalance carries the value of getUserId
 * into MyIncomeByResellFragment.customerId.
 */
package app.earnmoney

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.AppPrefs
import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNewActivity
import com.belrirex.app.android.resell_products.resell_home_page_v2.EarnMoneyNewFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.createcatalog.CreateCatalogFragment

class EarnMoneyParentFragment : Fragment() {
    
    /**
     * Read only in onViewCreated; any value other than 0, 1 or 2 leaves the container empty and
     * the default menu item selected.
     */
    var tabIndex: Int = DEFAULT_TAB
    private lateinit var bottomNavigation: BottomNavigationView
    private var sessionBalance = 0
    private lateinit var sessionManager:AppPrefs
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_earn_money_parent, container, false)
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomNavigation = view.findViewById(R.id.earn_money_bottom_navigation)
        sessionManager = AppPrefs.getInstance(context)

        // Read again in onActivityResult after a successful sign-in, because the value read here
        // may come from before the login.
        sessionBalance = sessionManager.getUserId()
        // Stays null for tab 2 because showMyIncome commits its own transaction, so the
        // replaceFragment call below does nothing in that case.
        var nextFragment:Fragment?=null
        var nextFragmentTag:String?=""
        when(tabIndex){
            0->{
                nextFragment = EarnMoneyNewFragment()
                nextFragmentTag = EarnMoneyNewFragment::class.java.name
            }
            1->{
                nextFragment = CreateCatalogFragment()
                nextFragmentTag = CreateCatalogFragment::class.java.name
                // This is set before setOnNavigationItemSelectedListener runs below, so it only
                // moves the highlight and triggers no second replacement.
                bottomNavigation.selectedItemId = R.id.menu_earn_navigation_catalog_create
            }
            2->{
                if (sessionManager.isLoggedIn()) {
                    showMyIncome()
                } else {
                    val intent = Intent(context, SignInNewActivity::class.java)
                    // 585 is the request code of the sign-in screen
                    startActivityForResult(intent,585)
                }
                bottomNavigation.selectedItemId = R.id.menu_earn_navigation_my_earn
            }
        }

        replaceFragment(nextFragment, nextFragmentTag)

        // The listener writes to the captured nextFragment and nextFragmentTag vars. Each handled
        // branch returns true so the tapped item is shown as selected.
        bottomNavigation.setOnNavigationItemSelectedListener(object :
            BottomNavigationView.OnNavigationItemSelectedListener{
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                when(item.itemId){
                    R.id.menu_earn_navigation_home-> {
                        nextFragment = EarnMoneyNewFragment()
                        nextFragmentTag = EarnMoneyNewFragment::class.java.name
                        replaceFragment(nextFragment, nextFragmentTag)
                        return true
                    }
                    R.id.menu_earn_navigation_catalog_create-> {
                        nextFragment = CreateCatalogFragment()
                        nextFragmentTag = CreateCatalogFragment.ClassNameHelper.getClassName()
                        replaceFragment(nextFragment, nextFragmentTag)
                        return true
                    }
                    R.id.menu_earn_navigation_my_earn-> {
                        if (sessionManager.isLoggedIn()) {
                            showMyIncome()
                        } else {
                            val intent = Intent(context, SignInNewActivity::class.java)
                            startActivityForResult(intent, 585)
                        }
                        return true
                    }
                }
                // Unknown menu ids return false and leave both the selection and the shown screen
                // unchanged.
                return false
            }
        })
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Does nothing for a null fragment or when there is no activity. replace drops whatever is in
     * earn_money_container, and no back stack entry is added, so Back does not return to the
     * previous tab.
     */
    fun replaceFragment(nextFragment: Fragment?, nextFragmentTag: String?) {
        if(nextFragment!=null){
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.replace(R.id.earn_money_container, nextFragment!!, nextFragmentTag)
            transaction?.commit()
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
        fun newInstance(index: Int): EarnMoneyParentFragment {
            val instance = EarnMoneyParentFragment()
            instance.tabIndex = index
            return instance
        }

        fun getParentFragmentTag(): String {
            return EarnMoneyParentFragment::class.java.name
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the sign-in request code is handled; a cancelled sign-in leaves the container as it
        // was.
        if (requestCode==585){
            if (resultCode == Activity.RESULT_OK){
                sessionBalance = sessionManager.getUserId()
                showMyIncome()
            }
        }
    }

    /**
     * Unlike replaceFragment, this needs an attached activity because of activity!!. It also needs
     * sessionBalance to be current, since it is copied into customerId before the view is built.
     */
    fun showMyIncome() {
        val fragment = MyIncomeByResellFragment()
        fragment.customerId = sessionBalance
        val fragmentManager = activity!!.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.earn_money_container, fragment, MyIncomeByResellFragment::class.java.name)
        fragmentTransaction.commit()
    }
}
