package app.coupon.bogo;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.bogo.BogoInfoAdapter;
import f.a.a.a.h.i.b5.voucher.BogoInfoModel;
import com.belrirex.app.android.coupon_management.BogoInfoFragment;
import f0.b0_2;
import f0.d;
import f0.f_2;

public class BogoInfoCallback implements f_2<BogoInfoModel> {

    public final BogoInfoFragment fragment;


    public BogoInfoCallback(BogoInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d<BogoInfoModel> call, b0_2<BogoInfoModel> response) {
        if (response.a() && response.b != null) {
            if (response.b.getMessageCode() == 200) {

                Log.e("getResponseBI", response.b.toString());
                fragment.bogoProgressbar.setVisibility(View.GONE);
                BogoInfoAdapter adapter=new BogoInfoAdapter(response.b.getData(), fragment.N());
                fragment.bogoRecyclerView.setAdapter(adapter);
                fragment.bogoRecyclerView.setLayoutManager(new GridLayoutManager(fragment.N(),1, GridLayoutManager.VERTICAL, false));
                fragment.bogoRecyclerView.setNestedScrollingEnabled(false);
                adapter.clickListener=new BogoInfoAdapter.BogoInfoClickListener() {
                };
            } else {
                fragment.bogoProgressbar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void b(d<BogoInfoModel> call, Throwable t) {

    }
}
