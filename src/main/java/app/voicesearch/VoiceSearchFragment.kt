/*
 * Shows a screen with three entry buttons: a voice search button, a voice offer button and a point
 * offer button. The voice search button checks daily usage counters kept in AppPrefs and then
 * pushes a SearchFragment onto the back stack of containerHome. The two offer buttons send
 * signed-out users to sign-in for a result. For signed-in users, the voice offer button opens an
 * event activity. The point offer button first checks a verification flag in shared preferences,
 * then reads a per-user Firebase node or shows a verification dialog. onAttach must run before
 * onViewCreated, because every step uses mContext.
 */
package app.voicesearch

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNewActivity
import com.belrirex.app.android.voicesearch.VoicePointOfferActivity
import com.belrirex.app.android.voicesearch.VoiceSearchActivity
import com.belrirex.app.android.voicesearch.VoiceSearchEventActivity

import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.analytics.PriceFormatter
import app.search.result.SearchFragment
import app.search.result.SearchResultFragment

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

import java.util.Calendar

/**
 * The activity result handler consumes request code 1 (voice input) and OTP_REQUEST_CODE
 * (sign-in).
 */
class VoiceSearchFragment() : Fragment() {
    lateinit var mContext: Context
    lateinit var sessionManager: AppPrefs

    private lateinit var toolbarTitle: TextView
    private lateinit var backButton: ImageView

    private lateinit var voiceSearchOfferLayout: LinearLayout

    private lateinit var voiceSearchButton: Button
    private lateinit var voiceSearchOfferButton: Button
    private lateinit var pointOfferButton: Button

    /**
     * Despite its name, this holds the id returned by getUserId and serves as the child key under
     * magicVoiceOfferLimit.
     */
    var pointCount = 0
    internal var offerLimitReference: DatabaseReference? = null

    private val OTP_REQUEST_CODE = 640
    var startVoiceSearchExtra = "start voice search"


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_voice_search_event, container, false)
    }

    @SuppressLint("HardwareIds", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar: Toolbar = view.findViewById(R.id.custom_toolbar)
        backButton = view.findViewById(R.id.customToolbarBackBtn)
        toolbarTitle = view.findViewById(R.id.customToolbarTitleTV)
        voiceSearchOfferLayout = view.findViewById(R.id.voice_search_offer)
        val ivVoiceMagicBtn: ImageView = view.findViewById(R.id.voucher_search_float)
        voiceSearchButton = view.findViewById(R.id.voice_search_btn)
        voiceSearchOfferButton = view.findViewById(R.id.voice_search_offer_btn)
        pointOfferButton = view.findViewById(R.id.point_offer_lay)



        toolbarTitle.text = "ভয়েস ম্যাজিক"
        val androidId: String = Settings.Secure.getString(mContext.contentResolver, Settings.Secure.ANDROID_ID)
        sessionManager = AppPrefs.getInstance(mContext)

        pointCount = sessionManager.getUserId()  // get user id from prefs
        // If arguments is null, neither branch runs and the offer layout keeps the visibility set
        // in the layout XML.
        val bundle: Bundle? = arguments
        if (bundle != null) {
            // Any non-null value stored under the startVoiceSearchExtra key triggers the branch,
            // whatever its type or content.
            val shouldStartVoiceSearch = bundle.get(startVoiceSearchExtra)
            if (shouldStartVoiceSearch != null) {
                // Request code 1 matches the first case in onActivityResult, which turns the
                // returned text into a SearchResultFragment.
                startActivityForResult(Intent(mContext, VoiceSearchActivity::class.java), 1)
                voiceSearchOfferLayout.visibility = View.GONE
            } else {
                voiceSearchOfferLayout.visibility = View.VISIBLE
            }
        }



        val btnMagicDrawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_vec_voice_search)
        voiceSearchButton.background = btnMagicDrawable
        voiceSearchButton.setOnClickListener {
            if (!sessionManager.canUseVoiceSearch()) {
                // The toast reuses the stored execution count, formatted through PriceFormatter,
                // to tell the user how many searches were already made today.
                Toast.makeText(
                    requireContext(),
                    "আপনি " + PriceFormatter.format(sessionManager.getVoiceSearchExeCount()
                        .toString()) + " বার সার্চ করে ফেলেছেন, আপনি আজ আর ভয়েস সার্চ করতে পারবেন না, আগামী কাল আবার সার্চ করতে পারবেন"
                    , Toast.LENGTH_SHORT
                ).show()
            } else {
                val voiceSearchLimit = sessionManager.getVoiceSearchLimit()
                // The counter and date stamp are only updated when a positive limit is configured;
                // with a limit of zero or less, the search opens without being counted.
                if (voiceSearchLimit > 0) {
                    sessionManager.setVoiceSearchExeCount(sessionManager.getVoiceSearchExeCount() + 1)
                    // Truncates now to local midnight. A tap at 15:42:10.500 stores today
                    // 00:00:00.000 in the device time zone, so every tap on one day writes the
                    // same stamp.
                    val setVoiceSearchDate = Calendar.getInstance()
                    setVoiceSearchDate[Calendar.HOUR_OF_DAY] = 0
                    setVoiceSearchDate[Calendar.MINUTE] = 0
                    setVoiceSearchDate[Calendar.SECOND] = 0
                    setVoiceSearchDate[Calendar.MILLISECOND] = 0
                    val calTimeStampLong = setVoiceSearchDate.timeInMillis
                    val edit = AppPrefs.prefs.edit()
                    edit.putLong("VoiceSearchStamp", calTimeStampLong)
                    edit.apply()
                }
                val searchFragment = SearchFragment()
                searchFragment.autoStartVoice = true
                val searchFragmentTag = SearchFragment::class.java.name
                // If the fragment is detached, activity is null and every call on ft is skipped,
                // so nothing is shown.
                val ft: FragmentTransaction? = activity?.supportFragmentManager?.beginTransaction()
                // Uses add rather than replace, so this fragment stays underneath and the back
                // stack entry lets Back return to it.
                ft?.add(R.id.containerHome, searchFragment, searchFragmentTag)
                ft?.addToBackStack(searchFragmentTag)
                ft?.commit()
            }
        }

        // hide voice search when the stored flag disables it
        val appConfigStorePref = AppPrefs.prefs
        // A missing key defaults to true, so the button stays visible unless the flag was
        // explicitly stored as false.
        val isVoiceSearchEnable = appConfigStorePref.getBoolean("IsVoiceSearchEnable", true)
        if (!isVoiceSearchEnable) {
            voiceSearchButton.visibility = View.GONE
        }


        val btnMagicDrawable1 = AppCompatResources.getDrawable(mContext, R.drawable.ic_vec_voice_offer)
        voiceSearchOfferButton.background = btnMagicDrawable1
        voiceSearchOfferButton.setOnClickListener {
            // After sign-in, onActivityResult only refreshes pointCount; the user must tap again
            // to reach the event activity.
            if (!sessionManager.isLoggedIn()) {
                val intent = Intent(contextOf(this), SignInNewActivity::class.java)
                startActivityForResult(intent, OTP_REQUEST_CODE)
            } else {
                startVoiceEventActivity(this)
            }
        }


        val btnMagicDrawable2 = AppCompatResources.getDrawable(mContext, R.drawable.ic_vec_voice_point)
        pointOfferButton.background = btnMagicDrawable2
        pointOfferButton.setOnClickListener {
            if (!sessionManager.isLoggedIn()) {
                val intent = Intent(contextOf(this), SignInNewActivity::class.java)
                startActivityForResult(intent, OTP_REQUEST_CODE)
            } else {
                val sharedPrefs = activity?.getSharedPreferences("UserVrification", Context.MODE_PRIVATE)
                // A missing preferences file or key falls back to DEFAULT_FLAG, which is not 1, so
                // the verification dialog is shown.
                val userVerifyFlag = sharedPrefs?.getInt("userVerify", DEFAULT_FLAG) ?: DEFAULT_FLAG
                if (userVerifyFlag == 1) {

                    offerLimitReference = FirebaseDatabase.getInstance().getReference("magicVoiceOfferLimit")
                    // Performs a single read of the node keyed by the current user id; the result
                    // is handled by DailyLimitListener, which receives this fragment.
                    offerLimitReference?.child("$pointCount")?.addListenerForSingleValueEvent(DailyLimitListener(this))

                } else {

                    val dialog = Dialog(mContext, R.style.MyAlertDialogTheme)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.user_verify_alert)
                    // Not cancelable, so Back and outside touches leave it open; it closes only
                    // through the views given listeners below.
                    dialog.setCancelable(false)
                    val alertVerifyBtn: Button = dialog.findViewById(R.id.alertVerifyBtn)
                    val dialogeClose: ImageView = dialog.findViewById(R.id.dialoge_close)
                    val mobileNoVerifyTv: TextView = dialog.findViewById(R.id.mobile_no_verify_tv)

                    dialogeClose.setOnClickListener(DismissDialogListener(dialog))
                    mobileNoVerifyTv.text = "ভয়েস ম্যাজিকে অংশগ্রহণ করতে হলে আপনার মোবাইল নাম্বারটি ভেরিফাই করতে হবে"

                    alertVerifyBtn.setOnClickListener(OtpVerifyClickListener(this, dialog))
                    dialog.show()
                }
            }
        }

        backButton.setOnClickListener {
            this.activity?.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> if (resultCode == Activity.RESULT_OK) {
                // If the extra is absent, the result is ignored and no fragment is added.
                data?.getStringExtra("editTextValue")?.let { text ->
                    val searchResultFragment = SearchResultFragment()
                    searchResultFragment.searchKey = text
                    val ft: FragmentTransaction? = activity?.supportFragmentManager?.beginTransaction()
                    ft?.add(R.id.containerHome, searchResultFragment, SearchResultFragment.TAG)
                    ft?.addToBackStack(SearchResultFragment.TAG)
                    ft?.commit()
                }
            }
            OTP_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                // Re-reads the id so that later Firebase lookups in the point offer path use the
                // signed-in user's node.
                pointCount = sessionManager.getUserId()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onViewCreated and the companion helpers read mContext; using it before this assignment
        // throws UninitializedPropertyAccessException.
        mContext = context
        activity?.let {
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        // gives the listener classes access to the private context
        @JvmStatic
        fun contextOf(voiceSearchFragment: VoiceSearchFragment): Context {
            // Throws if called before the fragment has been attached, since mContext is lateinit.
            return voiceSearchFragment.mContext
        }

        @JvmStatic
        fun startVoiceOfferActivity(voiceSearchFragment: VoiceSearchFragment) {
            Log.e("clicked1", "startVoiceOfferActivity 2")
            val context = voiceSearchFragment.mContext
            // startActivity on a fragment that is not added throws IllegalStateException, so this
            // check skips both the launch and the analytics event when the fragment is detached.
            if (voiceSearchFragment.isAdded) {
                Log.e("clicked1", "startVoiceOfferActivity2 called")
                voiceSearchFragment.startActivity(Intent(context, VoicePointOfferActivity::class.java))
                AnalyticsTracker.logEvent(context, "AnswerToGetPoint")
            }
        }

        /**
         * Called only from the voice offer click listener after the logged-in check, so it assumes
         * a signed-in user.
         */
        private fun startVoiceEventActivity(voiceSearchFragment: VoiceSearchFragment) {
            Log.e("clicked1", "startVoiceEventActivity 1")
            if (voiceSearchFragment.isAdded) {
                Log.e("clicked1", "startVoiceOfferActivity1 called")
                voiceSearchFragment.startActivity(Intent(voiceSearchFragment.mContext, VoiceSearchEventActivity::class.java))
                AnalyticsTracker.logEvent(voiceSearchFragment.mContext, "VoiceOffer")
            }
        }


    }


}
