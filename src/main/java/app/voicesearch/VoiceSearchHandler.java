package app.voicesearch;

import com.belrirex.app.android.voicesearch.VoiceSearchMainActivity;

import app.network.client.AudioRecorder;
import app.remote.model.PointInfoModel;

public class VoiceSearchHandler implements f.j.f.i.n {
    public VoiceSearchHandler(VoiceSearchMainActivity voiceSearchMainActivity) {

    }
    @Override
    public void b(f.j.f.i.a event) {
        if (event.a()){
            PointInfoModel info = f.j.f.i.r.y0.q.a.b(event.a_4.g.getValue(), PointInfoModel.class);
            AudioRecorder.requestHelper = info;
        }
    }

    @Override
    public void a(f.j.f.i.b event) {

    }
}
