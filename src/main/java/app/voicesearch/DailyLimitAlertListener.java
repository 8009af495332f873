/*
 * Gates the voice-search screen behind a per-day usage limit read from a Firebase snapshot.
 * onDataChange takes the limit from the request helper. If the limit is zero, it loads point info
 * once and then runs itself again. It then compares the stored record's date and count against
 * today. Under the limit, on another day or with no record it opens search, and at the limit it
 * shows a warning dialog.
 */
package app.voicesearch;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import android.app.AlertDialog;
import android.text.format.DateFormat;
import android.util.Log;

import com.belrirex.app.android.voicesearch.VoiceSearchMainActivity;

import app.analytics.PriceFormatter;
import app.data.RetrofitSingleton;
import app.network.client.AudioRecorder;
import app.remote.model.VoiceSearchCount;

import java.util.Date;

public class DailyLimitAlertListener implements ValueEventListener {
    public final VoiceSearchMainActivity activity;
    /**
     * Set before the one retry, so point info is fetched at most once per listener instance and a
     * second zero limit falls through to the check.
     */
    public boolean pointInfoFetched = false;

    public DailyLimitAlertListener(VoiceSearchMainActivity refe) {
        this.activity = refe;
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }

    @Override
    public void onDataChange(DataSnapshot event) {
        int minimumVoiceSearch = AudioRecorder.requestHelper.getOfDailyLimitOfVoiceSearch();
        if (minimumVoiceSearch == 0 && !pointInfoFetched) {
            // the limit comes with the point info: check again once it has loaded
            pointInfoFetched = true;
            // Re-enters with the same snapshot, so the count stored before the fetch is the one
            // compared.
            VoiceSearchMainActivity.fetchPointAmount(activity, () -> onDataChange(event));
            return;
        }
        // current date
        String currentDate = "";
        Log.e("ffdgdfgdfg", minimumVoiceSearch + "");
        try {
            // Uses the text before the first T of the server timestamp as today's date, falling
            // back to the device clock when no server time is known.
            String[] splitDate = RetrofitSingleton.serverDateTime == null ? null : RetrofitSingleton.serverDateTime.split("T");
            if (splitDate == null || splitDate.length == 0) {
                currentDate = DateFormat.format("yyyy-MM-dd", new Date().getTime()).toString();
            } else {
                currentDate = splitDate[0];
            }
        } catch (Exception e) {
        }


        if (event.exists()) {

            // Maps the raw snapshot value onto VoiceSearchCount to read its stored date and count.
            VoiceSearchCount vc = CustomClassMapper.convertToCustomClass(event.getValue(), VoiceSearchCount.class);
            // Only a record dated today counts against the limit; a record from another day lets
            // search open.
            if (currentDate.toString().equals(vc.getTodayDate())) {
                int counter = vc.getSarchCount();
                // With a limit of 5, a count of 4 opens search and a count of 5 shows the dialog;
                // a limit still 0 after the fetch shows the dialog for any non-negative count.
                if (counter < minimumVoiceSearch) {
                    VoiceSearchMainActivity.openSearchEvent(activity);
                } else {
                    // dailog le ay
                    String message = "\u0986\u09aa\u09a8\u09bf " + PriceFormatter.format(minimumVoiceSearch) + " \u09ac\u09be\u09b0 \u09b8\u09be\u09b0\u09cd\u099a \u0995\u09b0\u09c7 \u09ab\u09c7\u09b2\u09c7\u099b\u09c7\u09a8, \u0986\u09aa\u09a8\u09bf \u0986\u099c \u0986\u09b0 \u09ae\u09cd\u09af\u09be\u099c\u09bf\u0995 \u09ad\u09df\u09c7\u09b8 \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8 \u09a8\u09be, \u0986\u0997\u09be\u09ae\u09c0 \u0995\u09be\u09b2 \u0986\u09ac\u09be\u09b0 \u09b8\u09be\u09b0\u09cd\u099a \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8";
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(message);
                    builder.setIcon(android.R.drawable.stat_sys_warning);
                    builder.setNegativeButton("ঠিক আছে", new VoiceSearchMainDialogListener(activity));
                    builder.show();
                }
            } else if (vc.getTodayDate() != null) {
                // Reached only for a record from another day; a record with no date leads to no
                // action at all.
                VoiceSearchMainActivity.openSearchEvent(activity);
            }
        } else {
            VoiceSearchMainActivity.openSearchEvent(activity);
        }
    }
}
