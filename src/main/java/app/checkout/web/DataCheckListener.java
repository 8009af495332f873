/*
 * Listens to a Firebase Realtime Database value. When the snapshot holds data, it maps the value
 * into a PointInfoModel and stores it in the shared static AudioRecorder.requestHelper field.
 * Cancellation is ignored.
 */
package app.checkout.web;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import app.network.client.AudioRecorder;
import app.remote.model.PointInfoModel;

public final class DataCheckListener implements ValueEventListener
{
  public DataCheckListener()
  {

  }

  @Override
  public void onDataChange(@NonNull DataSnapshot balanceResultEvent)
  {
    // A missing node leaves whatever model was stored earlier untouched.
    if (balanceResultEvent.exists())
    {
      PointInfoModel productM = CustomClassMapper.convertToCustomClass(balanceResultEvent.getValue(), PointInfoModel.class);
      AudioRecorder.requestHelper = productM;
      Log.e("dataMCheck", ""+CustomClassMapper.convertToCustomClass(balanceResultEvent.getValue(), PointInfoModel.class).toString());
    }
  }

  @Override
  public void onCancelled(@NonNull DatabaseError balanceStartEvent)
  {
  }

}
