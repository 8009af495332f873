/*
 * Loads point settings for voice search: when the snapshot exists, its value is converted to
 * PointInfoModel and stored in AudioRecorder.requestHelper, where DailyLimitListener reads the
 * daily limit. A missing snapshot or a cancelled read leaves requestHelper unchanged.
 */
package app.voicesearch

import app.network.client.AudioRecorder
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper
import app.remote.model.PointInfoModel

class PointInfoListener : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val hasSnapshot = dataSnapshot.exists()

        if (hasSnapshot) {
            AudioRecorder.requestHelper =
                CustomClassMapper.convertToCustomClass(dataSnapshot.getValue(), PointInfoModel::class.java)
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        // No operation needed
    }
}
