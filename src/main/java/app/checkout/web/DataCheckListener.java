package app.checkout.web;

import android.util.Log;

import app.network.client.AudioRecorder;
import app.remote.model.PointInfoModel;

public final class DataCheckListener implements f.j.f.i.n
{
  public DataCheckListener()
  {

  }

  @Override
  public void b(f.j.f.i.a balanceResultEvent)
  {
    if (balanceResultEvent.a())
    {
      PointInfoModel productM = f.j.f.i.r.y0.q.a.b(balanceResultEvent.a_4.g.getValue(), PointInfoModel.class);
      AudioRecorder.requestHelper = productM;
      Log.e("dataMCheck", ""+f.j.f.i.r.y0.q.a.b(balanceResultEvent.a_4.g.getValue(), PointInfoModel.class).toString());
    }
  }

  @Override
  public void a(f.j.f.i.b balanceStartEvent)
  {
  }

}
