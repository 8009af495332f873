/*
 * Shows an earn-money landing screen with three cards, each of which adds another fragment over
 * containerHome along with a back-stack entry named by its tag. The first card needs a logged-in
 * user. If AppPrefs reports no login, it starts SignInNewActivity for a result and opens the
 * classified screen only when that returns RESULT_OK. The other two cards open
 * EarnMoneyParentFragment at tab 0 and CreateVideoCatalogFragment, and every path that opens a
 * screen logs an analytics event.
 */
package app.earnmoney

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.classified.ClassifiedParentFragment
import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNewActivity
import com.belrirex.app.android.ui.video_shopping.create_catalog.CreateVideoCatalogFragment

class ResellLandingFragment : Fragment() {

    /**
     * Created in onViewCreated from the current context; openClassifiedFragment reads it, so it
     * must not run before the view exists.
     */
    lateinit var sessionManager: AppPrefs
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_resell_landing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val customToolbarTitleTV = view.findViewById<TextView>(R.id.customToolbarTitleTV)
        customToolbarTitleTV.text = "আয় করুন"
        view.findViewById<ImageView>(R.id.customToolbarBackBtn)
            .setOnClickListener { activity!!.onBackPressed() }
        sessionManager = AppPrefs(context)
        val SelfProductListCv = view.findViewById<CardView>(R.id.SelfProductListCv)
        SelfProductListCv.setOnClickListener {
            if (sessionManager.isLoggedIn) {
                openClassifiedFragment()
            } else {
                val intent = Intent(context, SignInNewActivity::class.java)
                // This request code is the one onActivityResult checks; a cancelled sign-in leaves
                // the user on this screen.
                startActivityForResult(intent, 585)
            }
        }
        val AdProductListCv = view.findViewById<CardView>(R.id.AdProductListCv)
        AdProductListCv.setOnClickListener {
            val fragment = EarnMoneyParentFragment()
            val tag = fragment.javaClass.name
            fragment.tabIndex = 0
            // Uses add, not replace, so this screen stays underneath and Back returns to it. If
            // the activity is gone, the ?. calls skip the whole transaction.
            val ft = activity?.supportFragmentManager?.beginTransaction()
            ft?.add(R.id.containerHome, fragment, tag)
            ft?.addToBackStack(tag)
            ft?.commit()
            AnalyticsTracker.logEvent(context, "ResellMidPage_Aykorun")
        }
        val SelfReferIncome = view.findViewById<CardView>(R.id.SelfReferIncome)
        SelfReferIncome.setOnClickListener {
            val fragment = CreateVideoCatalogFragment()
            val tag = CreateVideoCatalogFragment.tag
            val ft = activity?.supportFragmentManager?.beginTransaction()
            ft?.add(R.id.containerHome, fragment, tag)
            ft?.addToBackStack(tag)
            ft?.commit()
            AnalyticsTracker.logEvent(context, "ResellMidPage_VideoCreate")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and RESULT_OK must match before the classified screen opens.
        if (requestCode == 585 && resultCode == Activity.RESULT_OK)
            openClassifiedFragment()
    }

    fun openClassifiedFragment() {
        sessionManager.userId
        val fragment = ClassifiedParentFragment()
        val tag = fragment.javaClass.name
        // selectedTab is set before the transaction commits, so the value is in place when the
        // fragment is created.
        fragment.selectedTab = 1
        val ft = activity?.supportFragmentManager?.beginTransaction()
        ft?.add(R.id.containerHome, fragment, tag)
        ft?.addToBackStack(tag)
        ft?.commit()
        AnalyticsTracker.logEvent(context, "ResellMidPage_AmrDokan")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
