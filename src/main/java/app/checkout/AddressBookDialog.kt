/*
 * Shows a bottom sheet for entering or editing one delivery address: a free-text address, a mobile
 * number, an optional alternate mobile number, and three chained spinners for district, thana and
 * area. Districts arrive from DistrictApi2 when the view is created. Picking a district refills
 * the thanas from that district's own list. Picking a thana clears the areas and, when the thana
 * has areas, fetches them. userData, when set before the sheet is shown, prefills the fields and
 * preselects matching spinner items. Saving validates the inputs, hands the chosen values to
 * onAddressSaved and dismisses the sheet.
 */
package app.checkout

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.analytics.PhoneValidator
import app.checkout.delivery.CheckoutData
import app.checkout.delivery.CheckoutUserData
import app.data.RetrofitSingleton
import app.network.api.DistrictApi2
import app.remote.model.Area
import app.remote.model.CourierDistrictResponse
import app.remote.model.DistrictInfo
import app.remote.model.DistrictListResponse
import app.remote.model.Thana
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.belrirex.app.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddressBookDialog : BottomSheetDialogFragment() {

    // UI elements
    internal lateinit var parentLayout: LinearLayout
    private lateinit var deliveryAddressET: EditText
    private lateinit var mobileET: EditText
    private lateinit var alternateMobileET: EditText
    private lateinit var districtSpinner: Spinner
    private lateinit var thanaSpinner: Spinner
    private lateinit var areaSpinner: Spinner

    /**
     * Prefills the text fields and picks the preselected spinner items by id. Its id, or 0 when it
     * is null, is the first value passed to onAddressSaved, so the caller can tell an edit from a
     * new entry.
     */
    var userData: CheckoutUserData? = null
    var checkoutData: CheckoutData? = null
    /**
     * Receives, in order: id, district id, thana id, area id, address, mobile, alternate mobile,
     * the three names, post code and post code id. When it is unset, save still dismisses the
     * sheet without reporting anything.
     */
    var onAddressSaved: ((id: Long, districtId: Int, thanaId: Int, areaId: Int, address: String, mobile: String,
                          alterMobile: String, districtName: String, thanaName: String, areaName: String,
                          postCode: String, postCodeId: Int) -> Unit)? = null

    /**
     * These lists back the three spinners. Spinner positions index straight into them because fill
     * builds each adapter from a map over the same list.
     */
    private val districts = ArrayList<DistrictInfo>()
    private val thanas = ArrayList<Thana>()
    private val areas = ArrayList<Area>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_address_book_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        parentLayout = view.findViewById(R.id.address_book_parent_layout)
        districtSpinner = view.findViewById(R.id.address_book_district_spinner)
        thanaSpinner = view.findViewById(R.id.address_book_thana_spinner)
        areaSpinner = view.findViewById(R.id.address_book_area_spinner)
        deliveryAddressET = view.findViewById(R.id.address_book_address_et)
        mobileET = view.findViewById(R.id.address_book_mobile_et)
        alternateMobileET = view.findViewById(R.id.address_book_alternate_mobile_et)
        // Kinds 0, 1 and 2 choose which field the listener checks: the address, the mobile or the
        // alternate mobile.
        deliveryAddressET.setOnEditorActionListener(OnEditorActionListener(0, this))
        mobileET.setOnEditorActionListener(OnEditorActionListener(1, this))
        alternateMobileET.setOnEditorActionListener(OnEditorActionListener(2, this))

        userData?.let {
            deliveryAddressET.setText(it.address)
            mobileET.setText(it.mobile)
            alternateMobileET.setText(it.alterMobile)
        }

        val api = RetrofitSingleton.getRetrofit(requireContext(), "apiBase").create(DistrictApi2::class.java)
        districtSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                thanas.clear()
                // indexOfFirst gives -1 when no thana matches or userData is null, and fill then
                // leaves the spinner on its first item.
                thanas.addAll(districts[position].thanaHome)
                fill(thanaSpinner, thanas.map { it.thanaBng }, thanas.indexOfFirst { it.thanaId == userData?.thanaId })
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        thanaSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // Reads the district spinner's current position; thanas belongs to that district
                // because the district listener refills it before the thana spinner gets a new
                // adapter.
                val district = districts[districtSpinner.selectedItemPosition]
                areas.clear()
                // The area spinner is emptied at once, so an old area list never shows while the
                // request runs or when the thana has no areas.
                fill(areaSpinner, emptyList(), -1)
                // With hasArea 0 no request is made and areas stays empty, so save sends area id 0
                // and the thana's post code.
                if (thanas[position].hasArea == 0) return
                api.getDistrictForCourier(thanas[position].thanaId, district.districtId, 0)
                    .enqueue(object : Callback<CourierDistrictResponse> {
                        override fun onResponse(call: Call<CourierDistrictResponse>, response: Response<CourierDistrictResponse>) {
                            // The response can arrive after the fragment is detached; fill calls
                            // requireContext, which throws in that state.
                            if (!isAdded) return
                            // A missing body or missing data adds nothing, leaving the area
                            // spinner empty.
                            areas.addAll(response.body()?.data?.area ?: emptyList())
                            fill(areaSpinner, areas.map { it.areaBng ?: "" }, areas.indexOfFirst { it.areaId == userData?.areaId })
                        }

                        override fun onFailure(call: Call<CourierDistrictResponse>, t: Throwable) {}
                    })
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        api.getDistrictsByParent(0).enqueue(object : Callback<DistrictListResponse> {
            override fun onResponse(call: Call<DistrictListResponse>, response: Response<DistrictListResponse>) {
                // Same detachment guard as the area request, since fill needs a context.
                if (!isAdded) return
                districts.clear()
                districts.addAll(response.body()?.data?.districtInfo ?: emptyList())
                // For a new address userData is null, the index is -1 and the first district stays
                // selected.
                fill(districtSpinner, districts.map { it.districtBng }, districts.indexOfFirst { it.districtId == userData?.districtId })
            }

            // On failure districts stays empty, so save returns without any message.
            override fun onFailure(call: Call<DistrictListResponse>, t: Throwable) {}
        })

        view.findViewById<Button>(R.id.address_book_save_btn).setOnClickListener { save() }
    }

    /**
     * Rebuilds the adapter from names. A selected value of -1 means no match and leaves the
     * default first item, and an empty list leaves selectedItemPosition at -1.
     */
    private fun fill(spinner: Spinner, names: List<String>, selected: Int) {
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, names)
        if (selected >= 0) spinner.setSelection(selected)
    }

    private fun save() {
        val address = deliveryAddressET.text.toString()
        val mobile = mobileET.text.toString()
        val alterMobile = alternateMobileET.text.toString()
        // Returns silently until districts and thanas have loaded, because the indexing below
        // needs both.
        if (districts.isEmpty() || thanas.isEmpty()) return
        // Example: a 14-character address is rejected here and a 15-character one passes.
        if (address.length < 15) {
            showAlert(context, getString(R.string.details_address))
            return
        }
        if (!PhoneValidator.isValidNumber(mobile)) {
            showAlert(context, getString(R.string.write_proper_phone_number))
            return
        }
        // The alternate number is optional: an empty value skips validation, and anything else
        // must pass the same check as the main number.
        if (alterMobile.isNotEmpty() && !PhoneValidator.isValidNumber(alterMobile)) {
            showAlert(context, getString(R.string.write_proper_alternative_phone_number))
            return
        }
        val district = districts[districtSpinner.selectedItemPosition]
        val thana = thanas[thanaSpinner.selectedItemPosition]
        // getOrNull covers an empty area spinner, whose selectedItemPosition is -1, and yields
        // null.
        val area = areas.getOrNull(areaSpinner.selectedItemPosition)
        // Without an area, the area id and post code id go as 0 and the area name as empty, and
        // the post code falls back to the thana's. The last argument repeats the area id.
        onAddressSaved?.invoke(
            userData?.id ?: 0L, district.districtId, thana.thanaId, area?.areaId ?: 0, address, mobile, alterMobile,
            district.districtBng, thana.thanaBng, area?.areaBng ?: "", area?.postalCode ?: thana.postalCode, area?.areaId ?: 0
        )
        dismiss()
    }


    override fun onResume() {
        super.onResume()

        // Set up peekHeight when dialog becomes visible
        dialog?.setOnShowListener {
            // Posting defers reading parentLayout.height to a later main-thread message, after the
            // shown sheet has been laid out. The show listener is set again on each resume and
            // replaces the previous one.
            parentLayout.post(PeekHeightRunnable(this@AddressBookDialog))
        }

    }

    /**
     * Each kind applies the same rule that save uses for its field. Any action other than next
     * passes through with false, letting the default handling run.
     */
    internal class OnEditorActionListener(kind: Int, addressBookDialog: AddressBookDialog) :
        TextView.OnEditorActionListener {
        private val owner : AddressBookDialog
        private val kind : Int

        init {
            this.kind = kind
            this.owner = addressBookDialog
        }

        // Action id 5 is IME_ACTION_NEXT; returning true keeps the focus on the invalid field.
        override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {

            return when (this.kind) {
                0 -> {
                    var handled = false
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        if ((this.owner.deliveryAddressET.text.toString().length < 15)) {
                            this.owner.showAlert(
                                this.owner.context,
                                this.owner.getString(R.string.details_address)
                            )
                            handled = true
                        }
                    }
                    handled
                }
                1 -> {
                    var handled = false
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        if (!PhoneValidator.isValidNumber(this.owner.mobileET.text.toString())) {
                            this.owner.showAlert(
                                this.owner.context,
                                this.owner.getString(R.string.write_proper_phone_number)
                            )
                            handled = true
                        }
                    }
                    handled
                }
                2 -> {
                    var handled = false
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        val alterMobile: String = this.owner.alternateMobileET.text.toString()
                        // An empty or valid alternate number hides the keyboard and returns false;
                        // only an invalid one shows an alert.
                        if (alterMobile.length <= 0 || PhoneValidator.isValidNumber(alterMobile)) {
                            RetrofitSingleton.hideKeyboard(this.owner)
                        } else {
                            this.owner.showAlert(
                                this.owner.context,
                                this.owner.getString(R.string.write_proper_alternative_phone_number)
                            )
                            handled = true
                        }
                    }
                    handled
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Looks up the Material design_bottom_sheet container inside the BottomSheetDialog. It throws
     * IllegalStateException when the dialog does not exist or lacks that view, so read it only
     * while the sheet is showing, as PeekHeightRunnable does.
     */
    internal val bottomSheet: View
        get() = (dialog as BottomSheetDialog?)?.findViewById<View>(
            com.belrirex.app.android.R.id.design_bottom_sheet
        ) ?: throw IllegalStateException("Dialog or bottom sheet view not found")

    private fun showAlert(context: Context?, message: String) {
        // A null context falls back to requireContext, which itself throws if the fragment is
        // detached.
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context ?: requireContext())
        val alertDialog: Dialog = builder.setMessage(message)
            .setPositiveButton(
                "OK"
            ) { _, _ -> }
            .show()
        // The message view is looked up after show(), so it exists when its text is centered; this
        // only happens on Lollipop and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val textView: TextView? = alertDialog.findViewById(android.R.id.message)
            textView?.textAlignment = View.TEXT_ALIGNMENT_CENTER
            textView?.gravity = Gravity.CENTER
        }
    }

    companion object {
        /**
         * Used as the fragment tag when CheckoutStepTwoFragment calls show().
         */
        val TAG: String = AddressBookDialog::class.java.name
    }
}
