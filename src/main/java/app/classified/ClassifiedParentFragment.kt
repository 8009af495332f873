/*
 * Hosts the classified section: a bottom navigation bar switches one container between an
 * all-deals list, a category screen, an upload screen and a deal-management screen. selectedTab
 * picks the first screen and must be set, usually through newInstance, before onViewCreated runs.
 * Upload and management need a logged-in session. When there is none, the sign-in activity is
 * started with request code 585 for upload or 586 for management. onActivityResult then refreshes
 * userId and opens the matching screen after a successful sign-in. Each child fragment is created
 * once for this parent and reused on later switches.
 */
package app.classified

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

class ClassifiedParentFragment : Fragment() {

    /**
     * Lazy, so categoryId, sortOrder, pageType and searchQuery are read on first use, after
     * newInstance has assigned them, rather than during construction.
     */
    private val allDealsLazy by lazy { AllClassifiedFragment.newInstance(categoryId, sortOrder, pageType, "ক্লাসিফাইড", "0", searchQuery) }

    /**
     * Created together with the parent and reused each time the upload screen is shown.
     */
    private val uploadFragment = DealUploadFragment().apply { shopId = userId }

    /**
     * dealType set here is only a starting value; showManagementFragment assigns it again before
     * each new transaction.
     */
    private val managementFragment = ClassifiedDealFragment().apply { dealType = pendingSelection }

    private val homeFragment = ClassifiedCategoryFragment().apply { searchMode = true }
    lateinit var bottomNavigation: BottomNavigationView
    private var userId = 0
    @JvmField var selectedTab = FIRST_TAB
    /**
     * Tab type handed to the management screen; it is reset to 0 only after a new management
     * transaction.
     */
    private var pendingSelection = 0
    var categoryId = 0
    var sortOrder = 0
    var pageType = 0
    private lateinit var sessionManager: AppPrefs
    var searchQuery = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomNavigation = view.findViewById(R.id.classified_bottom_navigation)
        sessionManager = AppPrefs.getInstance(context)
        userId = sessionManager.getUserId()
        // Home starts uncheckable so it does not appear selected while another screen is showing;
        // tapping Home makes it checkable again.
        bottomNavigation.menu.getItem(0).isCheckable = false

        when (selectedTab) {
            FIRST_TAB -> activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.classified_container, allDealsLazy, AllClassifiedFragment::class.java.name)
                ?.commit()

            1 -> {
                if (sessionManager.isLoggedIn()) {
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.classified_container, uploadFragment, DealUploadFragment::class.java.name)
                        ?.commit()
                } else {
                    // When logged out, the screen is opened later from onActivityResult, but the
                    // nav item below is still highlighted.
                    startActivityForResult(Intent(context, SignInNewActivity::class.java), 585)
                }
                // This runs before the item listener is attached further down, so it only moves
                // the highlight and does not trigger that listener.
                bottomNavigation.selectedItemId = R.id.menu_classified_navigation_product_upload
            }

            2 -> {
                if (sessionManager.isLoggedIn()) {
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.classified_container, managementFragment, ClassifiedDealFragment::class.java.name)
                        ?.commit()
                } else {
                    startActivityForResult(Intent(context, SignInNewActivity::class.java), 586)
                }
                bottomNavigation.selectedItemId = R.id.menu_classified_navigation_product_management
            }
        }

        bottomNavigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_classified_navigation_home -> {
                    bottomNavigation.menu.getItem(0).isCheckable = true

                    // When the category screen is already in the container, return without
                    // replacing it or logging the event again.
                    if ((activity?.supportFragmentManager?.findFragmentById(R.id.classified_container) as? ClassifiedCategoryFragment) != null) {
                        return@setOnNavigationItemSelectedListener true
                    }
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.classified_container, homeFragment, ClassifiedCategoryFragment.getClassName())
                        ?.commit()
                    AnalyticsTracker.logEvent(context, "Classified_category")
                    // Returning true lets the bar mark this item as selected.
                    true
                }

                R.id.menu_classified_navigation_product_management -> {
                    if (sessionManager.isLoggedIn()) {
                        showManagementFragment()
                    } else {
                        val intent = Intent(context, SignInNewActivity::class.java)
                        startActivityForResult(intent, 586)
                    }
                    // true is returned even when sign-in was started instead, so the item stays
                    // highlighted while the user signs in.
                    true
                }

                R.id.menu_classified_navigation_product_upload -> {
                    if (sessionManager.isLoggedIn()) {
                        showUploadFragment()
                    } else {
                        val intent = Intent(context, SignInNewActivity::class.java)
                        startActivityForResult(intent, 585)
                    }
                    true
                }

                else -> false
            }
        }
    }

    /**
     * For 585, a cancelled sign-in leaves the section through the activity's back action; for 586,
     * a cancel does nothing; other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 585) {
            if (resultCode == Activity.RESULT_OK) {
                // userId is read again because the session changed during sign-in.
                userId = sessionManager.getUserId()
                showUploadFragment()
            } else {
                activity?.onBackPressed()
            }
        } else if (requestCode == 586 && resultCode == Activity.RESULT_OK) {
            userId = sessionManager.getUserId()
            showManagementFragment()
        }
    }

    private fun showUploadFragment() {
        // Looks at whatever currently fills the container so that an open upload screen is not
        // replaced.
        val r = activity?.supportFragmentManager?.findFragmentById(R.id.classified_container)
        if (r is DealUploadFragment) {
            "initSelectionFlag out called onViewCreated  r ${r}"
            return
        }

        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.classified_container, uploadFragment, DealUploadFragment::class.java.name)
            ?.commit()
        AnalyticsTracker.logEvent(context, "Classified_deal_upload")
    }

    /**
     * When management is already showing, only its tab is switched; otherwise dealType is set, the
     * reused instance replaces the container, the event is logged, and pendingSelection is reset.
     */
    private fun showManagementFragment() {
        (activity?.supportFragmentManager?.findFragmentById(R.id.classified_container) as? ClassifiedDealFragment)?.apply {
            selectTabByType(pendingSelection)

        } ?: run {
            managementFragment.dealType = pendingSelection
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.classified_container, managementFragment, ClassifiedDealFragment::class.java.name)
                ?.commit()
            AnalyticsTracker.logEvent(context, "Classified_deal_manage")
            pendingSelection = 0
        }
    }

    /**
     * The layout must contain classified_container and classified_bottom_navigation, which
     * onViewCreated and the transactions look up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_classified_parent, container, false)
    }

    object FragmentTags {
        /**
         * The parent's own class name, usable as its tag in a fragment transaction.
         */
        fun getFragmentTag(): String {
            return ClassifiedParentFragment::class.java.name
        }
    }

    companion object {
        const val FIRST_TAB = 0

        /**
         * Values are stored as plain properties, not in the arguments Bundle, so they live only on
         * this instance; searchQuery stays empty unless set separately.
         */
        fun newInstance(selectedTab: Int, categoryId: Int, sortOrder: Int, pageType: Int) =
            ClassifiedParentFragment().apply {
                this.selectedTab = selectedTab
                this.categoryId = categoryId
                this.sortOrder = sortOrder
                this.pageType = pageType
            }
    }

    override fun onStart() {
        super.onStart()
    }
}
