/*
 * Receives the date picked in the dialog opened by DatePickerClickListener and stores it in two
 * forms. The fragment's defaultDate gets a year-month-day string, which ConfirmActionClickListener
 * later sends. The text field shows a day-month-year string after it passes through
 * PriceFormatter.format.
 */
package app.customer.order.list;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment;

import app.analytics.PriceFormatter;

import java.util.Locale;
import java.util.Objects;

public final class OrderDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CustomerOrderListbyStatusFragment fragment;
    public final EditText dateField;

    public OrderDateSetListener(CustomerOrderListbyStatusFragment fragment, EditText dateField) {
        this.fragment = fragment;
        this.dateField = dateField;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        CustomerOrderListbyStatusFragment customerOrderListbyStatusFragment = this.fragment;
        EditText editText = this.dateField;
        Objects.requireNonNull(customerOrderListbyStatusFragment);
        // DatePicker months are zero-based, hence month + 1. Locale.US keeps ASCII digits whatever
        // the device locale is. Month index 2 and day 5 give 05-03 first in the field text and
        // 03-05 after the year in defaultDate.
        String formattedDate = String.format(Locale.US, "%02d-%02d-%04d", Integer.valueOf(day), Integer.valueOf(month + 1), Integer.valueOf(year));
        customerOrderListbyStatusFragment.defaultDate = String.format(Locale.US, "%04d-%02d-%02d", Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(day));
        editText.setText(PriceFormatter.format(formattedDate));
    }
}
