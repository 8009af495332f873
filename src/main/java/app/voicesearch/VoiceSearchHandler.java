/*
 * Listens to a Firebase Realtime Database read and, when the snapshot exists, converts it to a
 * PointInfoModel held in the static AudioRecorder.requestHelper, then runs the callback after any
 * outcome.
 */
package app.voicesearch;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import com.belrirex.app.android.voicesearch.VoiceSearchMainActivity;

import app.network.client.AudioRecorder;
import app.remote.model.PointInfoModel;

public class VoiceSearchHandler implements ValueEventListener {
    // run once the point info has loaded, or failed to
    private final Runnable then;

    public VoiceSearchHandler(VoiceSearchMainActivity voiceSearchMainActivity, Runnable then) {
        this.then = then;

    }
    @Override
    public void onDataChange(DataSnapshot event) {
        // A missing node leaves requestHelper at its earlier value, yet the callback still runs.
        if (event.exists()){
            PointInfoModel info = CustomClassMapper.convertToCustomClass(event.getValue(), PointInfoModel.class);
            AudioRecorder.requestHelper = info;
        }
        then.run();
    }

    @Override
    public void onCancelled(DatabaseError event) {
        // On cancellation requestHelper is left unchanged, so the callback cannot assume it was
        // set.
        then.run();
    }
}
