/*
 * Fills a BogoInfoFragment's list from a BogoInfoModel response. Only a successful response whose
 * body carries messageCode 200 gets an adapter. A non-200 code or a failed call only hides the
 * progress bar, and an unsuccessful status or empty body changes nothing.
 */
package app.coupon.bogo;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.bogo.BogoInfoAdapter;
import f.a.a.a.h.i.b5.voucher.BogoInfoModel;
import com.belrirex.app.android.coupon_management.BogoInfoFragment;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class BogoInfoCallback implements Callback<BogoInfoModel> {

    public final BogoInfoFragment fragment;


    public BogoInfoCallback(BogoInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BogoInfoModel> call, Response<BogoInfoModel> response) {
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().getMessageCode() == 200) {

                Log.e("getResponseBI", response.body().toString());
                fragment.bogoProgressbar.setVisibility(View.GONE);
                BogoInfoAdapter adapter=new BogoInfoAdapter(response.body().getData(), fragment.getActivity());
                fragment.bogoRecyclerView.setAdapter(adapter);
                // A GridLayoutManager with span count 1 and vertical orientation lays the items
                // out as a single column.
                fragment.bogoRecyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(),1, GridLayoutManager.VERTICAL, false));
                // With nested scrolling disabled, this list does not pass its scroll deltas to a
                // nested-scrolling parent.
                fragment.bogoRecyclerView.setNestedScrollingEnabled(false);
                adapter.clickListener=new BogoInfoAdapter.BogoInfoClickListener() {
                };
            } else {
                // A body whose messageCode is not 200 shows no list, and only the spinner is
                // removed.
                fragment.bogoProgressbar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call<BogoInfoModel> call, Throwable t) {
        Log.e("getResponseBI", "request failed", t);
        fragment.bogoProgressbar.setVisibility(View.GONE);
    }
}
