/*
 * Builds a mobile balance recharge form where the user picks or types an amount, enters or picks a
 * phone number, and chooses prepaid or postpaid. onCreateView binds the views and starts a
 * one-shot database read of the recharge limits, handled by BalanceCallback. onActivityCreated
 * wires the suggestion list, the checkboxes and the proceed button, which checks the amount
 * against minAmount and maxAmount and normalises and checks the number. A valid request opens
 * RechargeFragment through showConfirmFragment, either at once when logged in or after sign-in
 * returns through onActivityResult, which also fills the number from a picked contact.
 */
package app.recharge

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNewActivity
import com.facebook.shimmer.ShimmerFrameLayout

import app.analytics.AppPrefs
import app.analytics.PhoneValidator
import app.analytics.PriceFormatter

import com.google.firebase.database.FirebaseDatabase

class BalanceRechargeFragment : Fragment() {

    lateinit var titleText: TextView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var balanceSuggestAdapter: SuggestAdapter
    lateinit var suggestionList: RecyclerView
    lateinit var rechargeAmount: EditText
    lateinit var contactButton: ImageView
    lateinit var rechargeMobileNo: AutoCompleteTextView
    lateinit var proceedButton: Button
    lateinit var contactNameText: TextView
    lateinit var prepaidCheckBox: CheckBox
    lateinit var postpaidCheckBox: CheckBox
    /**
     * onActivityResult compares the request code with this value and the one below to tell a
     * contact pick from a sign-in return.
     */
    private val requestContactCode = 520
    private val requestSignInCode = 330
    /**
     * Starts as "prepaid" and changes only through the two checkbox click handlers; it is passed
     * on as paymentData1.
     */
    private var connectionType = "prepaid"
    /**
     * Set by the proceed handler after prefix and separator stripping, then read by
     * showConfirmFragment, including after a sign-in round trip.
     */
    private var mobileNo = ""
    lateinit var backButton: ImageView
    /**
     * Backs the drop-down adapter of rechargeMobileNo.
     */
    val recentNumbers = ArrayList<String>()
    lateinit var suggestionShimmer : ShimmerFrameLayout

    /**
     * Holds the last amount that parsed; on a later parse failure it keeps its old value.
     */
    var amount: Int = 0
    /**
     * While this stays null, proceeding stops with a generic error and showConfirmFragment does
     * nothing.
     */
    var rechargeCallback: RechargeAmountLimit? = null
    /**
     * Both bounds start at 0, so until they are set, any amount other than 0 fails the range
     * check.
     */
    var minAmount: Int = 0
    var maxAmount: Int = 0
    var limitLoaded = false
    lateinit var mContext: Context

  /**
   * Stores the context here so that later steps such as the fragment transactions can use it.
   */
  override fun onAttach(context: Context) {
      super.onAttach(context)
      this.mContext = context
}

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {

    val view = inflater.inflate(R.layout.fragment_balance_recharge, container, false)

    suggestionList = view.findViewById(R.id.rv_balance_suggest)
    rechargeAmount = view.findViewById(R.id.recharge_amount)
    contactButton = view.findViewById(R.id.recharge_get_contact)
    backButton = view.findViewById(R.id.customToolbarBackBtn)
    titleText = view.findViewById(R.id.customToolbarTitleTV)
    rechargeMobileNo = view.findViewById(R.id.recharge_mobile_no)
    proceedButton = view.findViewById(R.id.btn_recharge_proceed)
    contactNameText = view.findViewById(R.id.recharge_get_contact_name)
    suggestionShimmer = view.findViewById(R.id.recharge_suggestion_shimmer_view_container)
      prepaidCheckBox = view.findViewById(R.id.cb_prepaid)
    postpaidCheckBox = view.findViewById(R.id.cb_postpaid)
      // The shimmer is started before the limits request so that it shows while the request is
      // pending.
      suggestionShimmer.visibility = View.VISIBLE
      suggestionShimmer.startShimmer()
      val rechargeAmountReference =
      FirebaseDatabase.getInstance().getReference("rootParents").child("ADRechargeLimit").child("key")
      // Reads the limits node once; this listener does not keep watching for later changes.
      rechargeAmountReference.addListenerForSingleValueEvent(BalanceCallback(this))


    return view

  }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
      titleText.text = "ব্যালেন্স রিচার্জ"

      // A horizontal list so that the fixed amounts scroll side by side.
      layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

      val balanceSuggestList: ArrayList<String> = arrayListOf(
              "30",
              "50",
              "100",
              "150",
              "200",
              "250",
              "300"
      )
      balanceSuggestAdapter = SuggestAdapter(mContext, balanceSuggestList)

      suggestionList.layoutManager = layoutManager
      suggestionList.adapter = balanceSuggestAdapter

      // Tapping a suggestion copies its text into the amount field, moves the cursor to the end
      // and marks that row as selected.
      balanceSuggestAdapter.itemClickListener = object : SuggestAdapter.OnSuggestSelectedListener {
        override fun onSuggestSelected(amount: String, position: Int) {
          rechargeAmount.setText(amount)
          rechargeAmount.setSelection(rechargeAmount.text.length)
          resetEditTextFocus(rechargeAmount)
          balanceSuggestAdapter.setSelectedPosition(position)
        }
      }

      // Marks the first suggestion as selected when the screen opens, even though the amount field
      // is still empty.
      balanceSuggestAdapter.setSelectedPosition(0)

      contactButton.setOnClickListener { }
      backButton.setOnClickListener { activity?.onBackPressed() }
      // The checks run in order: amount present, amount parses to an Int, limits loaded, amount in
      // range, then number. Each failure clears proceed and shows a toast.
      proceedButton.setOnClickListener {
        var proceed = true
          if (rechargeAmount.text.toString().isNotEmpty()) {
        try {
          // Non-digit text, or a number too large for Int, makes the parse throw and lands in the
          // catch block.
          amount = rechargeAmount.text.toString().toInt()
        } catch (e: Exception) {
          showToast(getString(R.string.write_proper_amount))
          hideKeyboard()
          rechargeAmount.requestFocus()
          resetEditTextFocus(rechargeMobileNo)
          proceed = false
        }
      if (rechargeCallback == null) {
      proceed = false
      showToast(getString(R.string.error_msg))
      } else if (minAmount > amount || maxAmount < amount) {
        proceed = false
        showToast(
                "রিচার্জ টাকার পরিমাণ " + PriceFormatter.format(
                        minAmount,
                        true
                ) + " থেকে " + PriceFormatter.format(maxAmount, true) + " টাকার মধ্যে লিখুন"
        )
        hideKeyboard()
        rechargeAmount.requestFocus()
        resetEditTextFocus(rechargeMobileNo)
      }
          } else {
        proceed = false
          showToast(getString(R.string.write_proper_amount3))
          hideKeyboard()
          rechargeAmount.requestFocus()
          resetEditTextFocus(rechargeMobileNo)
      }


      if (proceed) {
        mobileNo = rechargeMobileNo.text.toString()
        // Removes "+88" or "88" at the start, then dashes and spaces. For example, "+88
        // 017-0000-0000" becomes "01700000000", which has 11 characters.
        if (mobileNo.startsWith("+88")) {
          mobileNo = mobileNo.substring(3)
        } else if (mobileNo.startsWith("88")) {
          mobileNo = mobileNo.substring(2)
        }
        mobileNo = mobileNo.replace("-", "")
        mobileNo = mobileNo.replace(" ", "")

        if (mobileNo.isEmpty()) {
          proceed = false
          showToast(getString(R.string.write_recharge_phone_number))
          hideKeyboard()
          rechargeMobileNo.requestFocus()
          resetEditTextFocus(rechargeAmount)
        } else if (!PhoneValidator.isValidNumber(
                        mobileNo
          ) || (mobileNo.length < 11)
        ) {
          proceed = false
          showToast(getString(R.string.write_proper_phone_number_recharge))
          hideKeyboard()
          rechargeMobileNo.requestFocus()
          resetEditTextFocus(rechargeAmount)
        }

        if (proceed) {
          // A logged-in user goes straight to confirmation. Otherwise sign-in opens, and
          // onActivityResult continues only when it returns RESULT_OK.
          if (AppPrefs(requireContext()).isLoggedIn()) {
            showConfirmFragment()
          } else {
            Intent(activity, SignInNewActivity::class.java).apply {
              startActivityForResult(this, requestSignInCode)
            }
          }
        }
      }
    }
      // The two checkboxes behave as a pair: a click always leaves the clicked box checked, the
      // other unchecked, and connectionType matching.
      prepaidCheckBox.setOnClickListener {
          if (postpaidCheckBox.isChecked) {
              postpaidCheckBox.isChecked = false
          }
          connectionType = "prepaid"
          prepaidCheckBox.isChecked = true
      }
      postpaidCheckBox.setOnClickListener {
          if (prepaidCheckBox.isChecked) {
              prepaidCheckBox.isChecked = false
          }
          connectionType = "postpaid"
          postpaidCheckBox.isChecked = true
      }
        // requireView works here because onCreateView has already returned the view.
        requireView().findViewById<TextView>(R.id.balanceHistory).setOnClickListener {
      val appPrefs = AppPrefs(mContext)
      if (appPrefs.isLoggedIn()) {
        val userId = appPrefs.getUserId()
        val fragment = BalanceHistoryFragment()
        fragment.customerId = userId
        val transaction = (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
        transaction.add(R.id.containerHome, fragment, "BalanceRechargeHistoryFragment")
        transaction.addToBackStack("BalanceRechargeHistoryFragment")
        transaction.commit()
      } else {
        showToast("রিচার্জ হিস্ট্রি দেখতে লগইন করুন")
      }
    }
      // The watchers and the focus listener get this fragment itself, so they can reach its public
      // fields.
      rechargeMobileNo.addTextChangedListener(ContactSuggestWatcher(this))
      rechargeAmount.onFocusChangeListener = FocusChangeListener(this)
      rechargeAmount.addTextChangedListener(BalanceSuggestWatcher(this))

      val arrayAdapter = ArrayAdapter<String>(
              mContext, android.R.layout.simple_dropdown_item_1line, recentNumbers
      )
      rechargeMobileNo.setAdapter(arrayAdapter)


    }

    private fun showToast(message: String) {
        val toast = Toast.makeText(mContext, message, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A picked contact gives a contact URI. The first query reads its id, name and has-phone
        // flag from the first row.
        if (requestCode == requestContactCode && resultCode == RESULT_OK) {
            val contactData = data?.data
            var cursor: Cursor? = null
            activity?.contentResolver?.let {
                cursor = it.query(contactData ?: Uri.EMPTY, null, null, null, null)
            }
            if (cursor?.moveToFirst() == true) {
                val id =
                        cursor?.getString(cursor!!.getColumnIndex(ContactsContract.Contacts._ID))

                val name =
                        cursor?.getString(cursor!!.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                val hasPhone = cursor?.getString(cursor!!.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                // The flag is compared as text, ignoring case; only "1" goes on to the phone
                // lookup.
                if (hasPhone?.equals("1", true) == true) {
                    var phones: Cursor? = null
                    // Phones are looked up by the contact id placed in the selection string.
                    activity?.contentResolver?.let { contentResolver ->
                        phones = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id,
                            null,
                            null
                        )
                    }
                    // Each number found is written into the field in turn, so with several numbers
                    // the last non-null one remains.
                    while (phones?.moveToNext()!!) {
                        val phoneNumber = phones?.getString(
                            phones!!.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER
                            )
                        )
                        if (phoneNumber != null) {
                            val number = phoneNumber.replace("-", "").replace(" ", "")
                            rechargeMobileNo.setText(number)
                            rechargeMobileNo.requestFocus()
                            rechargeMobileNo.setSelection(number.length)

                            contactNameText.visibility = View.VISIBLE
                            contactNameText.text = "" + name
                        }
                    }
                    phones?.close()
                }
            }
        } else if (requestCode == requestSignInCode && resultCode == RESULT_OK) {
            showConfirmFragment()
        }
    }

    /**
     * Hands the checked values to a new RechargeFragment, which is added over containerHome on the
     * back stack.
     */
    private fun showConfirmFragment() {
    hideKeyboard()
    if (rechargeCallback != null) {
    val user = AppPrefs(mContext).getUserId()
    // The amount, number and type are taken from fields set by the proceed handler, not read again
    // from the views.
    val amount = amount
    val mobile = mobileNo
    val conType = connectionType
    var cleanNumber = mobile
    if (mobile.startsWith("88")) {
      cleanNumber = mobile.replace("88", "")
    }
    if (mobile.startsWith("+88")) {
      cleanNumber = mobile.replace("+88", "")
    }
    // the first three digits tell the operator
    cleanNumber = cleanNumber.substring(0, 3)
    var operator = ""
    // A prefix not listed below leaves operator as an empty string, and that empty value is still
    // passed on.
    when (cleanNumber) {
      "016" -> {
        operator = "AT"
      }
      "018" -> {
        operator = "RB"
      }
      "019" -> {
        operator = "BL"
      }
      "017" -> {
        operator = "GP"
      }
      "013" -> {
        operator = "GP"
      }
      "015" -> {
        operator = "TT"
      }
      "014" -> {
        operator = "BL"
      }
    }
    val lims = rechargeCallback
    val newFragment = RechargeFragment()
    newFragment.rechargeAmount = amount
    newFragment.userId = mobile
    newFragment.paymentData1 = conType
    newFragment.paymentData2 = operator
    newFragment.rechargeLimits = lims
    val transaction = (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
    transaction.add(R.id.containerHome, newFragment, "BalanceRechargeFragment")
    transaction.addToBackStack("BalanceRechargeFragment")
    transaction.commit()
  }
}

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Turning focusable off drops focus from the field. Turning focusable-in-touch-mode on makes it
   * focusable again, so a tap can focus it again.
   */
  private fun resetEditTextFocus(text: EditText) {
    text.isSelected = false
    text.isFocusable = false
    text.isFocusableInTouchMode = true
  }

  // function for hiding keyboard
  private fun hideKeyboard() {
    // If there is no activity or no focused view, the non-null assertions throw and the exception
    // is only printed.
    try {
      val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(activity!!.currentFocus!!.windowToken, 0)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

}
