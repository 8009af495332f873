package app.sylaro;

import android.util.Log;
import android.view.View;

import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_Own_Fragment;

import app.order.status.adapter.PointInfoAdapter;

import f.j.f.i.a$a;
import f.j.f.i.a$a$a;
import f.j.f.i.n;

public class LorreTecOwnDataCallback implements n {

    public final LorreTec_Own_Fragment fragment;

    public LorreTecOwnDataCallback(LorreTec_Own_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(f.j.f.i.b error) {
        fragment.rulesProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void b(f.j.f.i.a snapshot) {
        if (snapshot.a()){
            a$a children = (a$a) snapshot.b();
            a$a$a iterator = new a$a$a(children);
            while (iterator.hasNext()) {
                f.j.f.i.a child = (f.j.f.i.a) iterator.next();
                fragment.emptyText = f.j.f.i.r.y0.q.a.b(child.a_4.g.getValue(), String.class);
                fragment.rulesList.add(fragment.emptyText);
                Log.e("getPointData", fragment.rulesList.toString());
            }
            PointInfoAdapter pointInfoAdapter = new PointInfoAdapter(fragment.context, fragment.rulesList);
            fragment.rulesListView.setAdapter(pointInfoAdapter);
            fragment.rulesProgressBar.setVisibility(View.GONE);
        }
    }

}
