/*
 * Shows a bottom-sheet filter for point transactions with a start-date row, an end-date row, a
 * spinner, a search text and a filter button, and passes this sheet to a listener object for each
 * row and for the button. The date rows, their texts, the picking flags, pickerState, minDate and
 * selectedDates are static. The nested DatePickerFragment has no reference to the sheet, so it
 * reads and writes these static fields directly, and their values outlive any single sheet
 * instance.
 */
package com.belrirex.app.android.my_ajker_deal;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;

import app.belrirex.ui.listeners.PointClearListener;
import app.belrirex.ui.listeners.PointDatePickerListener;
import app.belrirex.ui.listeners.PointSearchClickListener;
import app.analytics.AppPrefs;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AjkerPointBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public Context context;
    public Bundle args = new Bundle();
    public static boolean startPicking, endPicking;
    public AppPrefs sessionManager;
    public int userId = 0;
    public static int pickerState = 0;
    public static Boolean minDateSet;
    public static Date minDate;
    public static TextView startDateText, endDateText;
    public static RelativeLayout startDatePicker, endDatePicker;
    public static List<String> selectedDates = new ArrayList<>();

    @BindView(R.id.pointBottomSheetFilter)
    public Button mFilterButton;
    @BindView(R.id.pointSpinner)
    public Spinner mSpinner;
    @BindView(R.id.pointSearchText)
    public TextView mSearchText;




    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ajker_point_bottom_sheet, container, false);

        // These views are found with findViewById into static fields, not through ButterKnife, so
        // DatePickerFragment can update them. Each new sheet overwrites the previous sheet's
        // views.
        startDateText = view.findViewById(R.id.pointViewStartDate);
        endDateText = view.findViewById(R.id.pointViewEndDate);

        startDatePicker = view.findViewById(R.id.pointButtonDatePickerStart);
        endDatePicker = view.findViewById(R.id.pointButtonDatePickerEnd);

        sessionManager = new AppPrefs(context);
        // userId stays 0 unless a session is logged in. When one is, the value under userIdKey is
        // cast to Integer and unboxed.
        if (sessionManager.isLoggedIn()) {
            userId = (Integer) sessionManager.getUserAndDistrictIds().get("userIdKey");
        }

        ButterKnife.bind(this, view);

        startDatePicker.setOnClickListener(new PointDatePickerListener(this));


        endDatePicker.setOnClickListener(new PointClearListener(this));

        mFilterButton.setOnClickListener(new PointSearchClickListener(this));

        return view;
    }

    public static class DatePickerFragment extends androidx.fragment.app.DialogFragment implements DatePickerDialog.OnDateSetListener {
        public String selectedDate;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);

            // The end date may not be earlier than the chosen start date.
            if (selectedDates.size() > 0 && !minDateSet) {
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    minDate = sdf.parse(selectedDates.get(0));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                datePickerDialog.getDatePicker().setMinDate(minDate.getTime());
            }


            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // month is zero-based, so index 0 is written as 1. The parts are not zero-padded, and
            // the yyyy-MM-dd parse above still reads these strings.
            selectedDate = new StringBuilder().append(year).append("-").append(month + 1).append("-").append(day).append("").toString();

            if (startPicking && pickerState == 2) {
                Toast.makeText(getActivity(), " \u09b6\u09c7\u09b7\u09c7\u09b0  \u09a4\u09be\u09b0\u09bf\u0996  \u09a6\u09bf\u09a8 ", Toast.LENGTH_SHORT).show();
                startDateText.setText(selectedDate);
                // add(0, ...) inserts rather than replaces. After a start pick and an end pick the
                // list is [s, e]; a second start pick gives [s2, s, e], which moves the old start
                // to index 1.
                selectedDates.add(0, selectedDate);
            }

            if (endPicking && pickerState == 3) {
                endDateText.setText(selectedDate);
                // The list needs at least one entry already, otherwise index 1 is out of range.
                selectedDates.add(1, selectedDate);
            }


            // Once both flags are set, the state resets and both labels are rewritten from
            // positions 0 and 1, which requires two entries in the list.
            if (startPicking && endPicking) {
                pickerState = 0;
                startPicking = false;
                endPicking = false;
                startDateText.setText(selectedDates.get(0));
                endDateText.setText(selectedDates.get(1));

            }
        }
    }
}
