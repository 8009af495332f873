/*
 * A district picker made of a search field with a suggestion list and a list of all districts,
 * each list backed by its own DistrictAdapter. A tap in either list forwards the pick to listener,
 * hides the keyboard and pops the back stack. The suggestion list does this through
 * DistrictSelectRelay and the full list through an inline listener. The cross icon closes the
 * picker without a pick. Views are looked up in onCreateView and wired in onViewCreated, which
 * relies on them being set.
 */
package app.voucher.district

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.remote.model.DistrictInfo
import com.belrirex.app.android.R

class DistrictSelectFragment : Fragment() {

    lateinit var districtSuggestAdapter: DistrictAdapter
    lateinit var rvSelectDistrict: RecyclerView
    lateinit var distCross: ImageView
    /**
     * Never assigned in this class; it must be set before onViewCreated runs and must be a
     * FragmentActivity, since closing the picker casts it to one.
     */
    lateinit var mContext: Context
    lateinit var etDistrictSearch: AutoCompleteTextView
    lateinit var rvDistrictSuggestion: RecyclerView
    var listener: DistrictPickerListener? = null

    interface DistrictPickerListener {
        fun onDistrictSelected(pos: Int, item: String?, itemId: Int)
    }

    /**
     * Starts empty and is shared by reference with the full-list adapter.
     */
    var districts: ArrayList<DistrictInfo> = ArrayList()

    /**
     * Shared by reference with the suggestion adapter, so changes made to it show once that
     * adapter is notified.
     */
    val suggestions: ArrayList<DistrictInfo> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v: View = inflater.inflate(R.layout.fragment_district_select, container, false)
        rvSelectDistrict = v.findViewById(R.id.rvSelectDistrict)
        distCross = v.findViewById(R.id.distCross)
        etDistrictSearch = v.findViewById(R.id.etDistrictSearch)
        rvDistrictSuggestion = v.findViewById(R.id.rvDistrictSuggestion)
        return v
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        etDistrictSearch.addTextChangedListener(SearchTextWatcher(this))
        districtSuggestAdapter = DistrictAdapter(context!!, suggestions)
        rvDistrictSuggestion.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
        rvDistrictSuggestion.setAdapter(districtSuggestAdapter)
        districtSuggestAdapter.listener = DistrictSelectRelay(this)
        val adapter = DistrictAdapter(mContext, districts)
        rvSelectDistrict.setLayoutManager(LinearLayoutManager(rvSelectDistrict.context))
        rvSelectDistrict.setAdapter(adapter)
        adapter.listener = object : DistrictAdapter.OnDistrictSelectListener {
            override fun onDistrictSelected(pos: Int, name: String, itemId: Int) {
                if (listener != null) listener!!.onDistrictSelected(pos, name, itemId)
                // Same steps in the same order as DistrictSelectRelay, so both lists close the
                // picker the same way.
                hideKeyboard()
                (getAppContext(this@DistrictSelectFragment) as FragmentActivity).supportFragmentManager
                    .popBackStack()
            }
        }
        // Closing by the cross does not call listener, so the caller sees no selection.
        distCross.setOnClickListener {
            hideKeyboard()
            (getAppContext(this@DistrictSelectFragment) as FragmentActivity).supportFragmentManager
                .popBackStack()
        }
    }

    fun hideKeyboard() {
        try {
            val inputMethodManager =
                activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // currentFocus is null when nothing has focus; the resulting exception is caught and
            // printed, so hiding the keyboard is best-effort and never stops the picker from
            // closing.
            inputMethodManager.hideSoftInputFromWindow(activity!!.currentFocus!!.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        @JvmField
        val instance: DistrictSelectFragment? = null

        fun getAppContext(fragment: DistrictSelectFragment): Context {
            return fragment.mContext
        }
    }
}
