/*
 * Runs a scratch-card screen where the user scratches masked text to reveal a voucher code, picked
 * at random from a server list and limited per device per day. onViewCreated binds the views,
 * reads the device ID and server date, wires the click and reveal handlers, and loads vouchers
 * from the Storage cache or through VoucherCallback. It then attaches ScratchNodeListener to this
 * device's database node. Those two callbacks fill voucherCode, scratchCodeList,
 * scratchValidationModel and dataLoaded. The reveal handler reads these to decide whether to show
 * the code, and writes the updated count back. The listener is detached in onDestroyView.
 */
package f.a.a.a.scratchvoucher

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNewActivity
import com.belrirex.app.android.utilities.scratch_view_lib.ScratchTextView
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.data.RetrofitSingleton
import app.network.api.AppConfigApi
import app.remote.model.ScratchValidationModel
import app.remote.model.voucher.ScratchVoucher
import app.network.client.Storage
import app.belrirex.ui.listeners.AmarDiscountVoucherFragment
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.util.Random

class ScratchVoucherFragment : Fragment() {

    lateinit var toolbarTV : TextView
    lateinit var backBtn : ImageView
    lateinit var titleTv : TextView
    lateinit var scratchTextView: ScratchTextView
    lateinit var copyIV: ImageView

    lateinit var offerCard : RelativeLayout
    lateinit var offerHeader : ConstraintLayout
    lateinit var cardDropDown : ImageView
    lateinit var offerLayout : LinearLayout
    lateinit var offerTV : TextView
    lateinit var offerAddBtn : TextView
    lateinit var scratchValidityTxt: TextView

    lateinit var mContext: Context
    /**
     * Tracks whether the offer description is shown. Only the header click handler flips it, and
     * the reveal triggers that handler through performClick.
     */
    var offerExpanded = false
    lateinit var scratchCodeList:List<ScratchVoucher>
    lateinit var scratchNodeRef : DatabaseReference
    private var scratchNodeListener: ValueEventListener? = null
    /**
     * Set by ScratchNodeListener after the first snapshot, whether or not a record exists. Until
     * then every reveal falls to the error branch.
     */
    var dataLoaded = false

    /**
     * Stays empty until pickRandomVoucher runs. While it is empty, the reveal and add handlers
     * show an error toast instead of acting.
     */
    var voucherCode: String = ""
    val requestCode = 101
    /**
     * ScratchNodeListener replaces this with the stored record. The reveal handler updates its
     * date and count and writes it back under this device.
     */
    var scratchValidationModel = ScratchValidationModel()
    var deviceId = ""
    /**
     * Holds the date part of the server time. It stays empty when the server time is unknown.
     */
    var currentDate = ""

    /**
     * Kept so that a new copy toast can cancel the previous one instead of queuing behind it.
     */
    var toast: Toast? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_scratch_voucher, container, false)
    }

    /**
     * Order matters here. Views must be bound before pickRandomVoucher writes offerTV, and
     * deviceId must be read before the database listener is attached under it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initializeViews(view)
        setCustomTexts()
        deviceId = Settings.Secure.getString(
            requireActivity().contentResolver,
            Settings.Secure.ANDROID_ID
        )
        scratchValidationModel.setDeviceID(deviceId)

        val ct = RetrofitSingleton.serverDateTime
        // Keeps the text before the first T, so a timestamp of the form date T time yields only
        // its date. That date is then compared with the stored scratch date.
        ct?.let { currentDate = ct.split("T").get(0) }

        scratchTextView.setRevealListener (object : ScratchTextView.RevealListener {
            override fun onRevealed(playAgain: ScratchTextView) {
                if(voucherCode.isNotEmpty()) {
                    val scratchData1 = scratchValidationModel.getScratchDate()
                    Storage.getPointInfoToFirebaseDataModel().getScratchLimitCount()
                    // The result is 0 when the database record is not loaded, 1 when today's count
                    // has already reached the configured limit, and 2 when a scratch is allowed.
                    // Example: with a limit of 3 and a stored count of 2 for today, the count
                    // becomes 3 and is saved. The next reveal sees 3 <= 3 and gets 1. A stored
                    // date other than today restarts the count at 1.
                    val willScratch: Int = when {
                        (dataLoaded && currentDate.equals(scratchValidationModel.getScratchDate()) &&
                                Storage.getPointInfoToFirebaseDataModel().getScratchLimitCount() <= scratchValidationModel.getScratchCount()) -> 1 // DAILY LIMIT OVER
                        (dataLoaded && currentDate.equals(scratchValidationModel.getScratchDate()) &&
                                Storage.getPointInfoToFirebaseDataModel().getScratchLimitCount() > scratchValidationModel.getScratchCount()) -> {
                            scratchValidationModel.setScratchCount(scratchValidationModel.getScratchCount() + 1)
                            // The write lands under the node being listened to, so the value
                            // listener fires again and reloads the model from what was just saved.
                            scratchNodeRef.child(deviceId).child("key").setValue(scratchValidationModel)
                            2
                        }
                        (!currentDate.equals(scratchValidationModel.getScratchDate()) && dataLoaded) -> {
                            scratchValidationModel.setScratchCount(1)
                            scratchValidationModel.setScratchDate(currentDate)
                            scratchNodeRef.child(deviceId).child("key").setValue(scratchValidationModel)
                            2
                        }
                        else -> 0 // FIREBASE DATA NOT LOADED
                    }
                    when (willScratch) {
                        0 -> { // FIRE-BASE ERROR
                            scratchValidityTxt.setText(getString(R.string.error_msg))
                        }
                        1 -> { // LIMIT OVER
                            // A fixed message is shown when the daily limit is reached, and the
                            // code stays masked.
                            scratchValidityTxt.text = "আপনি আজ আর স্ক্রাচ করে অফার পাবেন না !"
                        }
                        2 -> { // SCRATCH SUCCESS
                            // Clears the scratch layer over the region returned by getTextBounds.
                            // The whole code then shows at once, however little was scratched.
                            val rect = scratchTextView.getTextBounds(1.5f)
                            val left = rect[0]
                            val top = rect[1]
                            val right = rect[2]
                            val bottom = rect[3]

                            val xPEraser = Paint()
                            xPEraser.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                            scratchTextView.canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), xPEraser)

                            // Repaints the cleared layer and puts the real code in place of the
                            // asterisks.
                            scratchTextView.checkRevealed()
                            scratchTextView.invalidate()
                            scratchTextView.setText(voucherCode)
                            offerCard.setVisibility(View.VISIBLE)
                            // Clicking the header toggles offerExpanded, so the description opens
                            // only if it was closed.
                            offerHeader.performClick()

                            AnalyticsTracker.logEvent(mContext, "Scratch_Revealed")
                        }
                        else -> {

                        }
                    }

                }else{
                    Toast.makeText(mContext, getString(R.string.error_msg), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onRevealProgress(playAgain: ScratchTextView, progress: Float) { }
        })
        // Shows the description and turns the arrow to 180 degrees when opening, and hides it and
        // turns the arrow back to 0 when closing, both over 200 ms.
        offerHeader.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (offerExpanded) {
                    offerLayout.visibility = View.GONE
                    cardDropDown.animate().setDuration(200).rotation(0f).start()
                    offerExpanded = false
                } else {
                    offerLayout.visibility = View.VISIBLE
                    cardDropDown.animate().setDuration(200).rotation(180f).start()
                    offerExpanded = true
                }
            }

        })

        copyIV.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                copyVoucherToClipboard()
                // isAdded prevents a toast from being shown after the fragment has left its
                // activity.
                if (isAdded) {
                    toast?.cancel()
                    toast = Toast.makeText(mContext, "ভাউচার কোডটি কপি হয়েছে", Toast.LENGTH_SHORT )
                    toast?.show()
                }
            }

        })

        // The code is copied before the login check, so it is on the clipboard in both branches,
        // including when the user is sent to sign in.
        offerAddBtn.setOnClickListener{
            if(voucherCode.isNotEmpty()) {
                copyVoucherToClipboard()
                if (AppPrefs(mContext).isLoggedIn) {
                    val fragmentManager = activity?.supportFragmentManager
                    val fragmentTransaction =
                            fragmentManager?.beginTransaction()

                    // The discount screen receives the code through initialVoucherCode. It is
                    // added on top of containerHome with a back-stack entry, so pressing back
                    // returns here.
                    val discountVoucherFragment = AmarDiscountVoucherFragment()
                    discountVoucherFragment.initialVoucherCode = voucherCode
                    val tag = AmarDiscountVoucherFragment::class.java.name


                    fragmentTransaction?.add(R.id.containerHome, discountVoucherFragment, tag)
                    fragmentTransaction?.addToBackStack(tag)
                    fragmentTransaction?.commit()

                    AnalyticsTracker.logEvent(mContext, "Scratch_addToAccount")
                } else {
                    // Users who are not logged in are sent to sign in, and the result comes back
                    // with requestCode.
                    startActivityForResult(Intent(activity, SignInNewActivity::class.java), requestCode)
                }
            }else{
                Toast.makeText(mContext, getString(R.string.error_msg), Toast.LENGTH_SHORT).show()
            }
        }

        backBtn.setOnClickListener{
            activity?.onBackPressed()
        }

        // A cached list from an earlier load skips the network call. Otherwise VoucherCallback
        // fills the cache and picks a voucher when the response arrives.
        if (Storage.getScratchCodeList() == null) {
            val apiInterface = RetrofitSingleton.getRetrofit(mContext,"apiBase").create(AppConfigApi::class.java)
            val getAppSupportData = apiInterface.getScratchVouchers()
            getAppSupportData.enqueue(VoucherCallback(this))
        } else {
            scratchCodeList = Storage.getScratchCodeList()!!
            pickRandomVoucher(scratchCodeList as ArrayList<ScratchVoucher>)
        }
        scratchNodeRef = FirebaseDatabase.getInstance()
            .getReference("rootParents")
            .child("scratchNode")
        scratchNodeListener = ScratchNodeListener(this)
        // Listens to this device's node for the whole view lifetime. ScratchNodeListener sets
        // dataLoaded on the first snapshot.
        scratchNodeRef.child(deviceId).addValueEventListener(scratchNodeListener!!)
    }

    /**
     * Removes the listener from the same path it was added to, so no snapshot reaches the fragment
     * after its view is gone.
     */
    override fun onDestroyView() {
        scratchNodeListener?.let { scratchNodeRef.child(deviceId).removeEventListener(it) }
        scratchNodeListener = null
        super.onDestroyView()
    }

    private fun initializeViews(view: View) {
        toolbarTV = view.findViewById(R.id.custom_appbar_toolbar_title_tv)
        backBtn = view.findViewById(R.id.custom_appbar_toolbar_back_btn)
        titleTv = view.findViewById(R.id.scratch_voucher_title)
        scratchTextView = view.findViewById(R.id.scratch_voucher_ScratchTextView)
        copyIV = view.findViewById(R.id.scratch_voucher_copy)
        offerCard = view.findViewById(R.id.scratch_voucher_offer_card)
        cardDropDown = view.findViewById(R.id.scratch_voucher_offer_arrow)
        offerLayout = view.findViewById(R.id.scratch_voucher_offer_description)
        offerTV = view.findViewById(R.id.scratch_voucher_offer_tv)
        offerAddBtn = view.findViewById(R.id.scratch_voucher_add)
        offerHeader = view.findViewById(R.id.scratch_voucher_offer_header)
        scratchValidityTxt = view.findViewById(R.id.scratchValidityTxt)
    }

    /**
     * mContext is stored here and later used for toasts, the clipboard, preferences and the
     * Retrofit client.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        activity?.let {
        }
    }

    private fun setCustomTexts() {
        toolbarTV.text = "স্ক্র্যাচ অ্যান্ড উইন"
        titleTv.text = "স্ক্র্যাচ করে ভাউচার নম্বর নিন"
        // Twelve asterisks mask the code until a successful reveal replaces them.
        scratchTextView.setText("************")
    }

    /**
     * Public because VoucherCallback calls it when the server list arrives. An empty list returns
     * early and leaves voucherCode empty.
     */
    public fun pickRandomVoucher(scratchCodeList: ArrayList<ScratchVoucher>){
        if (scratchCodeList.isEmpty()) return
        // The index falls in 0 until size, for example 0, 1 or 2 for three vouchers. The same
        // index supplies both the code and its message.
        val voucherCodeRandomNum = Random().nextInt(scratchCodeList.size)
        this.voucherCode = scratchCodeList[voucherCodeRandomNum].getVoucherCode()!!
        offerTV.text = scratchCodeList[voucherCodeRandomNum].getMessage()
    }

    /**
     * Puts voucherCode on the clipboard as plain text. If the clipboard service is unavailable,
     * nothing is copied.
     */
    private fun copyVoucherToClipboard(){
        val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("scratch_voucher_code", this.voucherCode)
        clipboard?.setPrimaryClip(clip)
    }
}
