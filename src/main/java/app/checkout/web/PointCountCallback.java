package app.checkout.web;

import app.belrirex.ui.listeners.PointRecord;
import f.j.f.i.a$a;
import f.j.f.i.a$a$a;

public class PointCountCallback implements f.j.f.i.n {

    public final HomeMainFragment fragment;
    public final String pendingKey;

    public PointCountCallback(HomeMainFragment fragment, String pendingKey) {
        this.fragment = fragment;
        this.pendingKey = pendingKey;
    }

    @Override
    public void a(f.j.f.i.b error) {}

    @Override
    public void b(f.j.f.i.a result) {
        if (result.a() && !fragment.prefs.contains("pointCountOfToday")) {
            a$a children = (a$a) result.b();
            a$a$a iterator = new a$a$a(children);
            while (iterator.hasNext()) {

                PointRecord record = f.j.f.i.r.y0.q.a.b(((f.j.f.i.a) iterator.next()).a_4.g.getValue(),
                        PointRecord.class);

                fragment.savePointInt("pointCountOfToday", record.amount);
                fragment.savePointString("sevenDaysDateOfPoint", record.label);
                fragment.savePointInt("pointCountForSevenDays", record.count);

                fragment.checkDailyPoints(pendingKey);

            }

        } else {
            fragment.checkDailyPoints(pendingKey);
        }
    }
}
