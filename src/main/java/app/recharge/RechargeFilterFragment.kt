/*
 * Bottom sheet that collects a date range and a spinner choice, then passes them to a
 * FilterListener. The spinner items come from one of two string arrays, chosen by spinnerType,
 * which callers set before the sheet builds its views. Two tap targets each open a
 * DatePickerFragment; the chosen date is stored and shown, and each stored date limits the other
 * picker's range. The filter button reports only when both dates are set and shows a toast
 * otherwise. Views are looked up through a cache that is cleared when the view is destroyed.
 */
package app.recharge

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatSpinner
import com.belrirex.app.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RechargeFilterFragment() : BottomSheetDialogFragment(){
    private lateinit var mContext: Context
    /**
     * Maps view ids to views already found, so repeated lookups in click handlers skip
     * findViewById.
     */
    private val viewCache = HashMap<Int,View>()
    private var filterListener : FilterListener? = null
    /**
     * Value 1 loads the point array and 2 the recharge array; any other value leaves the spinner
     * with no items.
     */
    @JvmField var spinnerType = 0
    private var startDate = ""
    private var endDate = ""
    interface FilterListener {
        fun onFilterApplied(sDate : String , eDate: String, spinnerPosition : Int)
    }
    fun setFilterListener(passDateInterface: FilterListener)
    {
        this.filterListener = passDateInterface
    }
    /**
     * Returns the cached view if there is one; otherwise it searches the current view and caches a
     * hit. It returns null when the view is gone or the id is absent.
     */
    private fun findCachedView(@IdRes id: Int): View? = viewCache[id] ?: run {
        view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recharge_bottom_sheet,container,false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var items = arrayOf<String>()
        when(spinnerType){
            1 -> items = resources.getStringArray(R.array.point_spinner)
            2 -> items = resources.getStringArray(R.array.recharge_spinner)
        }
        val filterAdapter = ArrayAdapter(mContext,android.R.layout.simple_spinner_dropdown_item,items)
        val spinner = findCachedView(R.id.rechargeSpinner) as AppCompatSpinner
        spinner.adapter = filterAdapter
        (findCachedView(R.id.rechargeButtonDatePickerStart) as RelativeLayout).setOnClickListener {
            val datePickerFragment = DatePickerFragment()
            datePickerFragment.setDateType(1)
            // The start picker gets the current end date as its latest selectable day, since type
            // 1 maps to maxDate. For example, endDate "2024-3-10" caps the start at 10 March 2024.
            val currentDate = endDate
            if(currentDate.isNotEmpty()){
                datePickerFragment.setInitialDate(currentDate)
            }
            activity?.supportFragmentManager?.let { it1 -> datePickerFragment.show(it1,"") }
            // The listener is attached after show(), which works because onDateSet runs only when
            // the user later confirms; the type argument is ignored here.
            datePickerFragment.setDateListener(object : DatePickerFragment.DateListener {
                override fun onDateChosen(date: String , type : Int) {
                    startDate = date
                    (findCachedView(R.id.rechargeViewStartDate) as TextView).text = startDate
                }
            })
        }
        (findCachedView(R.id.rechargeButtonDatePickerEnd) as RelativeLayout).setOnClickListener {
            val datePickerFragment = DatePickerFragment()
            datePickerFragment.setDateType(2)
            // The end picker gets the start date as its earliest selectable day, since type 2 maps
            // to minDate, so the end cannot precede the start.
            val startDate = startDate
            if(startDate.isNotEmpty()){
                datePickerFragment.setInitialDate(startDate)
            }
            activity?.supportFragmentManager?.let { it1 -> datePickerFragment.show(it1,"") }
            datePickerFragment.setDateListener(object : DatePickerFragment.DateListener {
                override fun onDateChosen(date: String , type : Int) {
                    endDate = date
                    (findCachedView(R.id.rechargeViewEndDate) as TextView).text = endDate
                }
            })
        }
        (findCachedView(R.id.rechargeBottomSheetFilter) as Button).setOnClickListener {
            // Both dates missing, only the start missing and only the end missing each give a
            // different toast, and none of them notifies the listener.
            if(startDate.isEmpty() && endDate.isEmpty()){
                Toast.makeText(context,"শুরু তারিখ এবং শেষ তারিখ নির্বাচন করুন",Toast.LENGTH_SHORT).show()
            }
            else if(startDate.isEmpty()){
                Toast.makeText(activity," শুরুর  তারিখ  দিন ",Toast.LENGTH_SHORT).show()
            }
            else if(endDate.isEmpty()){
                Toast.makeText(activity," শেষের  তারিখ  দিন ",Toast.LENGTH_SHORT).show()
            }
            else {
                // With no registered listener, a tap with both dates set does nothing.
                filterListener?.let {
                    val sDate = startDate
                    val eDate = endDate
                    // The position is an index into whichever array spinnerType loaded, so its
                    // meaning depends on that type.
                    val sPosFromSpinner = (findCachedView(R.id.rechargeSpinner) as AppCompatSpinner).selectedItemPosition
                    it.onFilterApplied(sDate,eDate,sPosFromSpinner)
                }
            }
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache drops references to the destroyed views, so a recreated view is
        // looked up again and no stale entries are returned.
        viewCache.clear()
    }



}
