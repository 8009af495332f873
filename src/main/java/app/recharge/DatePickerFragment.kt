/*
 * Shows the platform date picker, opened on today's date, and reports the picked day to a
 * DateListener as a year-month-day string plus the caller's type code. Callers set the type, an
 * optional initial date and the listener on the fragment before the user confirms a date. With
 * type 1 the initial date becomes the latest selectable day, and with type 2 the earliest; any
 * other type leaves the range open.
 */
package app.recharge

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerFragment : DialogFragment(),DatePickerDialog.OnDateSetListener {

    private lateinit var passDateInterface2 : DateListener
    private var dateType = 0
    private var month : Int = 0
    private var selectedDate : String? = null
    private var initialDate = ""


    interface DateListener {
        fun onDateChosen(date: String,type: Int)
    }
    fun setDateListener(passDateInterface2: DateListener) {
        this.passDateInterface2 = passDateInterface2
    }
    fun setDateType(type: Int){
        this.dateType = type
    }
    fun setInitialDate(mDate: String){
        this.initialDate = mDate
    }
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                            // DatePicker months start at zero, so one is added; e.g. picking 5
                            // March 2024 gives monthOfYear 2, month 3 and the string "2024-3-5",
                            // with no zero padding.
                            month = (monthOfYear + 1)
                            selectedDate = "$year-$month-$dayOfMonth"
        // The lateinit check means that a fragment with no listener set drops the chosen date
        // instead of throwing.
        if (::passDateInterface2.isInitialized) {
            selectedDate?.let { passDateInterface2.onDateChosen(it,dateType) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(activity!!,this,year, month, day)

        // A lenient "yyyy-MM-dd" parse also accepts the unpadded strings built in onDateSet, such
        // as "2024-3-5".
        if(initialDate.isNotEmpty() && dateType == 2){
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(initialDate)
            date?.let { dialog.datePicker.minDate = it.time }
        }
        if(initialDate.isNotEmpty() && dateType == 1){
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(initialDate)
            date?.let { dialog.datePicker.maxDate = it.time }
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
