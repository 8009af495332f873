/*
 * Builds a complaint and opinion form and sends it to the server. The name and phone fields are
 * prefilled from AppPrefs, and the booking code is prefilled from newInstance. The calls run in
 * lifecycle order: onAttach stores mContext, onCreateView binds the views, and onActivityCreated
 * fills them and wires up the submit button. On submit, the fields are validated, a
 * ComplaintRequest is sent through Retrofit while a progress dialog shows, and
 * OpinionSubmitCallback handles the reply.
 */
package app.ui.opinion

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.analytics.PhoneValidator
import app.analytics.AppPrefs
import app.data.RetrofitSingleton
import app.network.api.ProductCommentApi
import app.remote.model.ComplaintRequest
import app.util.hideKeyboard
import com.belrirex.app.android.R

class CustomerOpinionFragment : Fragment() {

    companion object {
        @JvmField val TAG = CustomerOpinionFragment::class.java.name

        fun newInstance(bookingCode: String) = CustomerOpinionFragment().also { it.bookingCode = bookingCode }
    }

    private lateinit var backBtn: ImageView
    private lateinit var titleTV: TextView
    /**
     * These fields are public so that OpinionSubmitCallback can clear them after a successful
     * submit.
     */
    lateinit var etComplainDetailsOpinion: EditText
    lateinit var etComplainMobileNo: EditText
    lateinit var etComplainName: EditText
    lateinit var etComplainBookingCode: EditText
    private lateinit var btnComplainSubmit: Button

    private lateinit var commentInterface: ProductCommentApi
    private lateinit var sessionManager: AppPrefs

    private lateinit var mContext: Context
    /**
     * The value is set directly on the instance by newInstance and copied into the booking code
     * field in onActivityCreated.
     */
    @JvmField var bookingCode:String = ""

    /**
     * This runs after onCreateView, so every lateinit view is already bound here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        sessionManager = AppPrefs.getInstance(requireContext())

        etComplainName.setText(sessionManager.userName)
        // The saved phone number is read from the credentials map under the key "phoneKey".
        etComplainMobileNo.setText(sessionManager.credentials["phoneKey"])
        etComplainBookingCode.setText(bookingCode)

        commentInterface = RetrofitSingleton.getRetrofit(activity, "apiBase").create(ProductCommentApi::class.java)
        btnComplainSubmit.setOnClickListener {
            if(isInputValid()) {
                hideKeyboard()

                // toInt does not throw here, because isInputValid has already rejected any text
                // that toIntOrNull cannot parse.
                val submitData = ComplaintRequest(
                        etComplainBookingCode.text.toString().toInt(),
                        etComplainName.text.toString(),
                        etComplainMobileNo.text.toString(),
                        etComplainDetailsOpinion.text.toString()
                )
                // OpinionSubmitCallback dismisses this dialog in both onResponse and onFailure.
                val progress = ProgressDialog(mContext)
                progress.setMessage("অপেক্ষা করুন")
                progress.show()
                // The call runs asynchronously. The callback holds this fragment and checks
                // isAdded before it touches any view.
                commentInterface.addCustomerComplaint(submitData).enqueue(OpinionSubmitCallback(this, progress))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Checks the fields in the order booking code, name, mobile, details, and stops at the first
     * failure. A failure shows a toast, hides the keyboard, focuses that field and returns false.
     * For example, "12a" fails because it does not parse, while "007" passes and is sent as 7.
     */
    fun isInputValid():Boolean{
        // a booking code of "0" counts as missing
        if(etComplainBookingCode.text.toString().isEmpty() || etComplainBookingCode.text.toString() == "0" || etComplainBookingCode.text.toString().toIntOrNull() == null){
            showToast("বুকিং কোড লিখুন")
            hideKeyboard()
            etComplainBookingCode.requestFocus()
            return false
        }
        if(etComplainName.text.toString().isEmpty()){
            showToast("আপনার নাম লিখুন")
            hideKeyboard()
            etComplainName.requestFocus()
            return false
        }
        if(etComplainMobileNo.text.toString().isEmpty()){
            showToast("মোবাইল নাম্বার লিখুন")
            hideKeyboard()
            etComplainMobileNo.requestFocus()
            return false
        }
        val mobNumber = etComplainMobileNo.text.toString()
        val numberLength = 11
        // The number must pass PhoneValidator and also be at least 11 characters long. A
        // 10-character number fails even if the validator accepts it.
        if(!PhoneValidator.isValidNumber(mobNumber)  || mobNumber.length < numberLength){
            showToast(getString(R.string.write_proper_phone_number_recharge))
            hideKeyboard()
            etComplainMobileNo.requestFocus()
            return false
        }
        if(etComplainDetailsOpinion.text.toString().isEmpty()){
            showToast("বিস্তারিত অভিযোগ লিখুন")
            hideKeyboard()
            etComplainDetailsOpinion.requestFocus()
            return false
        }
        return true
    }



    fun hideKeyboard() {
        try {
            // With no activity or no focused view, a !! throws. The catch only prints the error,
            // so the keyboard stays as it was.
            val inputMethodManager: InputMethodManager = activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity!!.currentFocus!!.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showToast(message: String) {
        // Uses the context saved in onAttach rather than requireContext.
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val v = inflater.inflate(R.layout.fragment_customer_opinion, container, false)

        backBtn = v.findViewById(R.id.customToolbarBackBtn)
        titleTV = v.findViewById(R.id.customToolbarTitleTV)

        etComplainDetailsOpinion = v.findViewById(R.id.etComplainDetailsOpinion)
        etComplainMobileNo = v.findViewById(R.id.etComplainMobileNo)
        etComplainName = v.findViewById(R.id.etComplainName)
        btnComplainSubmit = v.findViewById(R.id.btnComplainSubmit)
        etComplainBookingCode = v.findViewById(R.id.etComplainBookingCode)

        backBtn.setOnClickListener {
            activity?.onBackPressed()
        }

        titleTV.text = "মতামত/অভিযোগ"

        return v
    }

    override fun onStart() {
        super.onStart()
    }
}
