package app.belrirex.ui.listeners;

import android.widget.Toast;

import com.belrirex.app.android.my_ajker_deal.MyCouponApplyFragment;

import app.remote.model.ApiResponse2;
import app.remote.model.ReferralStatusUpdate;

public class MyCouponApplyCallback implements f0.f_2<ApiResponse2> {
    public final MyCouponApplyFragment fragment;

    public MyCouponApplyCallback(MyCouponApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(f0.d<ApiResponse2> call, f0.b0_2<ApiResponse2> response) {
        if (response.a()) {
            if (response.b.getStatus() == 200) {
                if (!response.b.getResult().isAlreadyReferred()) {

                    try {

                        MyCouponApplyFragment.showReferralNotification(fragment, response.b.getResult().getReferralAmount(), fragment.N());

                        fragment.applyCoupon.setText("");
                        Toast.makeText(fragment.N(), response.b.getResult().getMessage(), 0).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    fragment.applyCouponBtn.setClickable(true);
                    if (response.b.getResult().isReferralAccessModelAvailable()) {
                        fragment.applyCouponBtn.setClickable(true);
                        String referrerMobile = response.b.getResult().getReferralAccessModel().getReferrerMobile();
                        int status = response.b.getResult().getReferralAccessModel().getReferrerStatus();
                        fragment.refCouponNode.j(String.valueOf(fragment.userId)).m(new ReferralStatusUpdate(status, referrerMobile));
                    }

                } else {
                    fragment.applyCouponBtn.setClickable(true);
                    fragment.applyCoupon.setText("");
                    try {
                        Toast.makeText(fragment.N(), response.b.getResult().getMessage(), 0).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            } else {
                fragment.applyCouponBtn.setClickable(true);
                fragment.applyCoupon.setText("");
                try {
                    Toast.makeText(fragment.N(), "আপনার রেফার কোডটি ভ্যালিড নয়", 0).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        }

    }

    @Override
    public void b(f0.d<ApiResponse2> call, Throwable t) {

    }
}
