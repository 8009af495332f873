/*
 * Bottom sheet that collects a date range and a payment type and hands them to the resell report.
 * Its two date fields open the nested DateRangePickerDialogFragment through listeners, and its
 * button runs ResellReportSearchListener. The date state lives in static fields, so the listeners,
 * the picker and the search handler all share it. A start pick must come before an end pick,
 * because the end listener will not open the picker until selectedDates holds a date.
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

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;

import app.analytics.AppPrefs;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Bottom sheet for filtering the resell report by date range and payment type.
 */
public class PointFilterFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static RelativeLayout mStartDate, mEndDate;
    /**
     * Tells the next onDateSet which date it fills: 2 for the start, 3 for the end, and 0 once
     * both are picked and the cycle resets.
     */
    public static int pickerTarget;
    /**
     * The start and end listeners set these to true; onDateSet clears both once both are true.
     */
    public static boolean startPicked, endPicked;
    /**
     * Static so that the nested picker dialog, which holds no reference to this sheet, can write
     * the chosen dates into them.
     */
    public static TextView mStartData, mEndData;
    /**
     * Chosen dates as year-month-day strings, with the start at index 0 and the end at index 1.
     * The search listener uses them only when exactly two are present, and clears the list
     * afterwards.
     */
    public static List<String> selectedDates = new ArrayList<>();
    /**
     * Copy of the incoming arguments; the end-date listener also sets the "mFlagClearTrack" flag
     * on it.
     */
    public Bundle filterArgs;
    public Spinner paymentSpinner;
    public Button filterOrderButton;
    /**
     * The logged-in user's id from prefs, or 0 when no one is logged in; it is sent as the report
     * request's reseller id.
     */
    public int resellerId;
    /**
     * Container the report fragment is added to, chosen by the type of the host activity.
     */
    public int containerId;
    /**
     * True after a start-date tap and false after an end-date tap. When it is false and a start
     * date exists, the picker limits its minimum date to that start.
     */
    public static Boolean clearDates;
    public static Date minDate;

    public Context context;
    public AppPrefs sessionManager;

    public PointFilterFragment() {
        filterArgs = new Bundle();
        resellerId = 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that onCreateView can build AppPrefs, which runs after attach.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);

        mStartDate = (RelativeLayout) view.findViewById(R.id.buttonDatePickerStart);
        mEndDate = (RelativeLayout) view.findViewById(R.id.buttonDatePickerEnd);
        mStartData = (TextView) view.findViewById(R.id.textViewStartDate);
        mEndData = (TextView) view.findViewById(R.id.textViewEndDate);
        paymentSpinner = (Spinner) view.findViewById(R.id.cashSpinner);
        filterOrderButton = (Button) view.findViewById(R.id.filterCashButton);

        EditText searchtBookingCash = (EditText) view.findViewById(R.id.searchBookingCash);

        sessionManager = new AppPrefs(context);
        // Only a logged-in session has an id to read; otherwise resellerId keeps the 0 set by the
        // constructor.
        if (sessionManager.isLoggedIn()) {
            // get user userIdKey
            resellerId = (Integer) sessionManager.getUserAndDistrictIds().get("userIdKey");
        }

        if (getActivity() instanceof HomeActivity) {
            containerId = R.id.containerHome;
        } else {
            containerId = R.id.containerWallet;
        }

        // Each argument is copied one by one into filterArgs. Missing keys read as Bundle
        // defaults: 0, false or null.
        final Bundle args = getArguments();
        if (args != null) {
            filterArgs.putInt("feedFlag", getArguments().getInt("feedFlag"));
            filterArgs.putInt("dealId", getArguments().getInt("dealId"));
            filterArgs.putString("startDate", getArguments().getString("startDate"));
            filterArgs.putString("endDate", getArguments().getString("endDate"));
            filterArgs.putInt("dateFieldType", getArguments().getInt("dateFieldType"));
            filterArgs.putString("status", getArguments().getString("status"));
            filterArgs.putString("statusTitle", getArguments().getString("statusTitle"));
            filterArgs.putString("livedealTitle", getArguments().getString("livedealTitle"));
            filterArgs.putBoolean("fromSFragmet", getArguments().getBoolean("fromSFragmet"));

            Log.e("BottomBar", "onCreateView: status" + getArguments().getString("livedealTitle"));

            if (filterArgs.getInt("feedFlag") != 0) {
                filterArgs.putInt("feedFlag", getArguments().getInt("feedFlag"));
            }
        }

        // The start listener must be used first, because the end listener only opens the picker
        // once selectedDates is not empty.
        mStartDate.setOnClickListener(new DateRangeStartListener(this));

        mEndDate.setOnClickListener(new DateRangeEndListener(this));

        filterOrderButton.setOnClickListener(new ResellReportSearchListener(this));

        return view;
    }

    /**
     * Date picker shared by both date fields. It reads the enclosing sheet's static state to
     * decide which field to fill and whether to set a minimum date.
     */
    public static class DateRangePickerDialogFragment extends androidx.fragment.app.DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        public String selectedDate;

        public DateRangePickerDialogFragment() {
            new Bundle();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);

            // For an end pick (clearDates false) with a start already stored, the picker's minimum
            // is set to the parsed start date, which blocks earlier days.
            if (selectedDates.size() > 0 && clearDates == false) {
                // Numeric fields separated by '-' parse with any digit count, so the unpadded
                // strings built by onDateSet still parse.
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    minDate = formatter.parse(selectedDates.get(0));
                    String printDate = String.valueOf(minDate);
                    Log.e("printDate", printDate);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //min date setup
                mDatePickerDialog.getDatePicker().setMinDate(minDate.getTime());
            }

            return mDatePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are 0-based, hence month + 1, and neither month nor day is
            // zero-padded. For example, month 2 and day 5 give "-3-5" after the year.
            selectedDate = year + "-" + (month + 1) + "-" + day;
            // A start pick inserts at index 0 and shifts any earlier entries to the right.
            if (startPicked == true && pickerTarget == 2) {
                Toast.makeText(getActivity(), " শেষের  তারিখ  দিন ", Toast.LENGTH_SHORT).show();
                mStartData.setText(selectedDate);
                selectedDates.add(0, selectedDate);
            }

            if (endPicked == true && pickerTarget == 3) {
                mEndData.setText(selectedDate);
                // add(1, ...) needs at least one element already in the list. The end listener
                // ensures this by opening the picker only when selectedDates is not empty.
                selectedDates.add(1, selectedDate);
            }

            // Once both dates are picked, the flags reset to 0 and false so the next start tap
            // begins a new cycle, and both fields are redrawn from the list.
            if ((startPicked == true) && (endPicked == true)) {
                pickerTarget = 0;
                startPicked = false;
                endPicked = false;
                mStartData.setText(selectedDates.get(0));
                mEndData.setText(selectedDates.get(1));
            }
        }
    }
}
