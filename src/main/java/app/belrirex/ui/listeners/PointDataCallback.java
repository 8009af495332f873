package app.belrirex.ui.listeners;

import android.util.Log;
import android.view.View;

import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment;

import app.order.status.adapter.PointInfoAdapter;

public class PointDataCallback implements f.j.f.i.n {

    public final BelriRexPointConversionFragment fragment;

    public PointDataCallback(BelriRexPointConversionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(f.j.f.i.a databaseError) {

        if (databaseError.a()) {

            for (f.j.f.i.a child : databaseError.b()) {

                fragment.pointValue = f.j.f.i.r.y0.q.a.b(child.a_4.g.getValue(), String.class);
                fragment.pointList.add(fragment.pointValue);
                Log.e("getPointData", fragment.pointList.toString());
            }

            PointInfoAdapter infoAdapter = new PointInfoAdapter(fragment.context, fragment.pointList);
            fragment.pointRecyclerView.setAdapter(infoAdapter);
            fragment.loadingView.setVisibility(View.GONE);

        }

    }

    @Override
    public void a(f.j.f.i.b balanceStartEvent) {

    }


}
