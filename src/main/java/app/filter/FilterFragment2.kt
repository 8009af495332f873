/*
 * Shows a filter screen where the user picks a sort or product-condition type and a price range,
 * and reports the choice through FilterListener. Views are bound in onViewCreated, and the spinner
 * and price-range list are wired only when statusFilterVisible is true; otherwise their layout is
 * hidden. The spinner writes selectedType, and both a price-range row click and the submit button
 * read it along with minValue and maxValue, so these three fields are the state shared between the
 * callbacks. mContext is set in onAttach, which runs before onViewCreated.
 */
package app.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.hideKeyboard
import app.filter.FilterSortType.*
import com.belrirex.app.android.R

class FilterFragment2 : Fragment() {

    companion object

    /**
     * Receives every filter result; if it is null, taps still update the fields but nothing is
     * reported.
     */
    var listener: FilterListener? = null
    private lateinit var priceRangeFilterAdapter: PriceFilterAdapter
    private lateinit var mContext: Context
    private val priceRanges = ArrayList<PriceRangeModel>()
    /**
     * Read only in onViewCreated, so it must be set before the view is created to change which
     * controls get wired.
     */
    var statusFilterVisible = true
    /**
     * Last price bounds, taken from a price-range row or the text fields; they start at 0 and keep
     * their old values when a field fails to parse.
     */
    private var minValue: Int = 0
    private var maxValue: Int = 0
    private var selectedType: FilterSortType = SELECT

    private lateinit var minValueET:EditText
    private lateinit var maxValueET: EditText
    private lateinit var priceRecyclerView: RecyclerView
    private lateinit var submitBtn: Button
    private lateinit var filterBySpinner: AppCompatSpinner
    private lateinit var statusFilterLayout: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_filter_new, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        minValueET = view.findViewById(R.id.filter_minValueET)
        maxValueET = view.findViewById(R.id.filter_maxValueET)
        priceRecyclerView = view.findViewById(R.id.filter_rv)
        submitBtn = view.findViewById(R.id.filter_submit)
        filterBySpinner = view.findViewById(R.id.filter_by_spinner)
        statusFilterLayout = view.findViewById(R.id.statusFilterLayout)

        if (statusFilterVisible) {

            statusFilterLayout.visibility = View.VISIBLE

            // The spinner shows rows in this list's order, and onItemSelected looks up the tapped
            // row by its position here, so both depend on this order.
            val items = ArrayList<FilterTypeModel>().apply {
                add(FilterTypeModel("সিলেক্ট করুন", SELECT))
                add(FilterTypeModel("দাম (কম > বেশি)", PRICE_LOW_TO_HIGH))
                add(FilterTypeModel("দাম (বেশি > কম)", PRICE_HIGH_TO_LOW))
                add(FilterTypeModel("নতুন প্রোডাক্ট", NEW_PRODUCT))
                add(FilterTypeModel("ব্যবহৃত প্রোডাক্ট", SECOND_HAND_PRODUCT))
            }

            val adapter = FilterSpinnerAdapter(mContext, R.layout.item_view_filter_spinner_item, items)
            filterBySpinner.adapter = adapter
            filterBySpinner.onItemSelectedListener = (object: AdapterView.OnItemSelectedListener{
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    when (items[position].value) {
                        SELECT                  ->  selectedType = SELECT
                        PRICE_LOW_TO_HIGH       ->  selectedType = PRICE_LOW_TO_HIGH
                        PRICE_HIGH_TO_LOW       ->  selectedType = PRICE_HIGH_TO_LOW
                        NEW_PRODUCT             ->  selectedType = NEW_PRODUCT
                        SECOND_HAND_PRODUCT     ->  selectedType = SECOND_HAND_PRODUCT
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            })

            priceRangeFilterAdapter = PriceFilterAdapter(mContext, priceRanges)
            priceRecyclerView.setHasFixedSize(true)
            priceRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            priceRecyclerView.adapter = priceRangeFilterAdapter

            val priceRangeFilterListener = object : PriceFilterAdapter.OnItemClickListener {
                // A row click reports at once with the current selectedType, without waiting for
                // submit; for example, with the sort still SELECT and a row of 100..500, it sends
                // (SELECT, 100, 500).
                override fun onItemClick(v: View, pos: Int, minValue: Int, maxValue: Int) {
                    this@FilterFragment2.minValue = minValue
                    this@FilterFragment2.maxValue = maxValue
                    listener?.onFilterChanged(selectedType, minValue, maxValue)
                }
            }

            priceRangeFilterAdapter.listener = priceRangeFilterListener

        } else {
            statusFilterLayout.visibility = View.GONE
        }

        submitBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                this@FilterFragment2.hideKeyboard()
                // toInt throws on empty or non-numeric text, and the catch then leaves the earlier
                // values; if only the max field fails, the new min is kept with the old max.
                try {
                    minValue = minValueET.text.toString().toInt()
                    maxValue = maxValueET.text.toString().toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // With no sort chosen, the filter counts only if both bounds are positive: SELECT
                // with 100 and 500 reports and stops here, while SELECT with 0 and 500 falls
                // through to the toast.
                if ( selectedType == SELECT ) {
                    if (minValue > 0 && maxValue > 0) {
                        listener?.onFilterChanged(selectedType, minValue, maxValue)
                        return
                    }
                }

                // Any chosen type reports even with zero bounds; for example, PRICE_LOW_TO_HIGH
                // with both fields empty sends the stored values, which are 0 and 0 if nothing set
                // them before.
                if ( selectedType != SELECT ) {
                    listener?.onFilterChanged(selectedType, minValue, maxValue)
                } else {
                    // isAdded guards the toast so it is not shown once the fragment is no longer
                    // attached to its activity.
                    if (this@FilterFragment2.isAdded) {
                        Toast.makeText(mContext, "সর্বনিম্ন ও সর্বোচ্চ প্রাইস লিখে ফিল্টার করুন!", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        activity?.let { }
    }

    override fun onDetach() {
        super.onDetach()
    }

    interface FilterListener {
        fun onFilterChanged(type: FilterSortType, minValue: Int, maxValue: Int)
    }
}
