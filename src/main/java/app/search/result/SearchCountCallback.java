/*
 * Reacts to a read of a per-key voice search record and grants magic voice points at most once per
 * day. It takes today's date from the server timestamp and compares it with the stored record.
 * When a grant is due, it calls loadMagicVoicePoints and writes the count and date back under the
 * child keyed by page.
 */
package app.search.result;

import android.text.format.DateFormat;

import com.belrirex.app.android.search.ElasticSearchCategorywiseFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.data.RetrofitSingleton;
import app.network.client.AudioRecorder;
import app.remote.model.VoiceSearchCount;

import java.util.Date;

public class SearchCountCallback implements ValueEventListener {
    public final ElasticSearchCategorywiseFragment fragment;
    public final int page;

    public SearchCountCallback(ElasticSearchCategorywiseFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        int point = AudioRecorder.requestHelper.getOfVoiceMagicSearch();

        String todayDate = "";
        try {
            // The day key is the text before the first T of the server timestamp; an exception,
            // such as a null timestamp, leaves the key empty.
            String[] strArray = RetrofitSingleton.serverDateTime.split("T");
            if (strArray == null && strArray.length == 0)
                todayDate = DateFormat.format("yyyy-MM-dd", new Date().getTime()).toString();

            else
                todayDate = strArray[0];
        } catch (Exception ex) {
            todayDate = "";
        }


        if (dataSnapshot.exists()) {
            VoiceSearchCount voiceSearchCount = dataSnapshot.getValue(VoiceSearchCount.class);
            if (todayDate.toString().equals(voiceSearchCount.getTodayDate())) {
                int getCount = voiceSearchCount.getSarchCount() + 1;
                // Only a stored count below 1 earns points: a count of 0 for today is granted and
                // rewritten as 1, and later reads for the same day then grant nothing.
                if (voiceSearchCount.getSarchCount() < 1) {
                    ElasticSearchCategorywiseFragment.loadMagicVoicePoints(fragment, point);
                    fragment.freeVoicePointService.child(page + "")
                            .setValue(new VoiceSearchCount(getCount, todayDate));

                }

            } else if (voiceSearchCount.getTodayDate() != null) {
                // A record from another day grants points and restarts the count at 1; a record
                // with no date matches neither branch and grants nothing.
                ElasticSearchCategorywiseFragment.loadMagicVoicePoints(fragment, point);
                fragment.freeVoicePointService.child(page + "")
                        .setValue(new VoiceSearchCount(1, todayDate));
            }

        } else {
            // With no record at all, points are granted and the first record is created with count
            // 1.
            ElasticSearchCategorywiseFragment.loadMagicVoicePoints(fragment, point);
            fragment.freeVoicePointService.child(page + "")
                    .setValue(new VoiceSearchCount(1, todayDate.toString()));
        }

    }
}
