/*
 * Opens a date picker that starts on today and cannot go past the current moment. The picked date
 * goes to OrderDateSetListener, which writes it into the given text field and into the fragment.
 * The fragment fields offset, lastPosition and scrollCount are reused here to hold the starting
 * year, month and day.
 */
package app.customer.order.list;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment;

import java.util.Calendar;
import java.util.Objects;

public final class DatePickerClickListener implements View.OnClickListener {
    public final CustomerOrderListbyStatusFragment fragment;
    public final EditText dateField;

    public DatePickerClickListener(CustomerOrderListbyStatusFragment fragment, EditText dateField) {
        this.fragment = fragment;
        this.dateField = dateField;
    }

    @Override
    public final void onClick(View v) {
        CustomerOrderListbyStatusFragment customerOrderListbyStatusFragment = this.fragment;
        EditText editText = this.dateField;
        Objects.requireNonNull(customerOrderListbyStatusFragment);
        Calendar today = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, which
        // is the form DatePickerDialog expects, so the third month is passed as 2.
        customerOrderListbyStatusFragment.offset = today.get(1);
        customerOrderListbyStatusFragment.lastPosition = today.get(2);
        customerOrderListbyStatusFragment.scrollCount = today.get(5);
        DatePickerDialog datePickerDialog = new DatePickerDialog(customerOrderListbyStatusFragment.requireContext(), new OrderDateSetListener(customerOrderListbyStatusFragment, editText), customerOrderListbyStatusFragment.offset, customerOrderListbyStatusFragment.lastPosition, customerOrderListbyStatusFragment.scrollCount);
        datePickerDialog.setTitle("তারিখ নির্বাচন করুন");
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
