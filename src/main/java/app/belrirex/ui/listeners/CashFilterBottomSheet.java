/*
 * Builds a bottom sheet for filtering a cash list by a date range, a spinner choice and a search
 * text. It copies the caller's filter arguments into filterArgs and wires click listeners onto the
 * two date rows and the filter button. Date picking runs through static fields: the nested
 * DatePickerFragment reads pickerMode and the two picked flags, writes chosen dates into
 * selectedDates and the two static TextViews, and resets that state once both ends are picked.
 * Each onCreateView overwrites the static views, so the picker always writes into the most
 * recently created sheet.
 */
package app.belrirex.ui.listeners;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.AppPrefs;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CashFilterBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public static RelativeLayout startDateLayout;
    public static RelativeLayout endDateLayout;
    // 2 while the start date is being picked, 3 while the end date is being picked
    public static int pickerMode;
    public static boolean startDatePicked;
    public static boolean endDatePicked;
    public static TextView startDateView;
    public static TextView endDateView;
    /**
     * Boxed Boolean that onCreateDialog unboxes, so it must be set before the picker opens while
     * selectedDates holds any entry.
     */
    public static Boolean minDateDisabled;
    public static Date minDate;
    public Spinner cashSpinner;
    public EditText searchInput;
    public Context context;
    public int userId = 0;
    public AppPrefs loginSession;
    public Bundle filterArgs = new Bundle();
    public Button filterButton;
    public int containerId;
    /**
     * Index 0 holds the start date and index 1 the end date, as year-month-day strings whose month
     * and day are not zero-padded, so March 5 ends in "-3-5".
     */
    public static List<String> selectedDates = new ArrayList<>();

    public CashFilterBottomSheet() {
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        startDateLayout = view.findViewById(R.id.buttonDatePickerStart);
        endDateLayout = view.findViewById(R.id.buttonDatePickerEnd);
        startDateView = view.findViewById(R.id.textViewStartDate);
        endDateView = view.findViewById(R.id.textViewEndDate);
        cashSpinner = view.findViewById(R.id.cashSpinner);
        filterButton = (Button) view.findViewById(R.id.filterCashButton);
        searchInput = (EditText) view.findViewById(R.id.searchBookingCash);

        loginSession = new AppPrefs(context);
        if (loginSession.isLoggedIn()) {
            // userId stays 0 when no one is logged in.
            userId = loginSession.getUserAndDistrictIds().get("userIdKey");
        }

        // A HomeActivity host uses the home container; any other host gets the wallet container.
        if (getActivity() instanceof HomeActivity) {
            containerId = R.id.containerHome;
        } else {
            containerId = R.id.containerWallet;
        }

        Bundle from = getArguments();

        // Without arguments filterArgs stays empty. For missing keys, Bundle.getInt returns 0 and
        // getString returns null, so absent entries are copied as 0 or null.
        if (from != null) {
            filterArgs.putInt("feedFlag", from.getInt("feedFlag"));
            filterArgs.putInt("dealId", from.getInt("dealId"));
            filterArgs.putString("startDate", from.getString("startDate"));
            filterArgs.putString("endDate", from.getString("endDate"));
            filterArgs.putInt("dateFieldType", from.getInt("dateFieldType"));
            filterArgs.putString("status", from.getString("status"));
            filterArgs.putString("statusTitle", from.getString("statusTitle"));
            filterArgs.putString("livedealTitle", from.getString("livedealTitle"));
            filterArgs.putBoolean("fromSFragmet", from.getBoolean("fromSFragmet"));
            Log.e("BottomBar", "onCreateView: status" + from.getString("livedealTitle"));

            if (filterArgs.getInt("feedFlag") != 0) {
                filterArgs.putInt("feedFlag", from.getInt("feedFlag"));
            }

        }

        // Each listener receives this sheet instance.
        startDateLayout.setOnClickListener(new DatePickerOpenListener(this));
        endDateLayout.setOnClickListener(new ClearTrackClickListener(this));
        filterButton.setOnClickListener(new CashFilterClickListener(this));

        return view;
    }

    /**
     * Dialog fragment that wraps the system date picker and reports the chosen day through
     * onDateSet.
     */
    public static class DatePickerFragment extends androidx.fragment.app.DialogFragment implements DatePickerDialog.OnDateSetListener {

        public String selectedDate;

        public DatePickerFragment() {
            new Bundle();
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months are zero-based, so month + 1 gives the calendar month; month 0
            // becomes 1.
            selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth + "";

            // The start date is inserted at index 0, shifting any earlier entries right, and only
            // while pickerMode is 2 with startDatePicked set.
            if (startDatePicked && pickerMode == 2) {
                Toast.makeText(getActivity(), " শেষের  তারিখ  দিন ", Toast.LENGTH_SHORT).show();
                startDateView.setText(selectedDate);
                selectedDates.add(0, selectedDate);
            }

            // List.add(1, x) needs at least one entry already, so a start date must be in the list
            // before the end date is stored.
            if (endDatePicked && pickerMode == 3) {
                endDateView.setText(selectedDate);
                selectedDates.add(1, selectedDate);
            }
            // Once both ends are picked, the state returns to mode 0 and the views are refreshed
            // from entries 0 and 1.
            if (startDatePicked && endDatePicked) {
                pickerMode = 0;
                startDatePicked = false;
                endDatePicked = false;
                startDateView.setText(selectedDates.get(0));
                endDateView.setText(selectedDates.get(1));
            }

        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);

            // When a start date exists and minimum-date limiting is on, the earliest selectable
            // day is the start date, so the end cannot come before it.
            if (selectedDates.size() > 0 && !minDateDisabled) {
                // The yyyy-MM-dd pattern also parses the unpadded strings from onDateSet, because
                // SimpleDateFormat ignores the count of numeric pattern letters when parsing.
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    minDate = format1.parse(selectedDates.get(0));
                    Log.e("printDate", String.valueOf(minDate));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // setMinDate takes milliseconds since the epoch. The parsed date is also kept in
                // the static minDate.
                datePickerDialog.getDatePicker().setMinDate(minDate.getTime());
            }
            return datePickerDialog;
        }




    }
}
