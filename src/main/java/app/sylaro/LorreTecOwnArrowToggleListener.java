package app.sylaro;

import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_Own_Fragment;

public class LorreTecOwnArrowToggleListener implements View.OnClickListener {

    public final LorreTec_Own_Fragment fragment;

    public LorreTecOwnArrowToggleListener(LorreTec_Own_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.joinTv.getVisibility() == View.GONE){
            f.e.a.c.h(fragment.getActivity())
                    .t(R.drawable.ic_icon_up_arrow)
                    .c0(0.1f)
                    .S(fragment.arrowIv);
            fragment.groupMemberNameLayout.setVisibility(View.VISIBLE);
            fragment.joinTv.setVisibility(View.VISIBLE);
        } else if (fragment.joinTv.getVisibility() == View.VISIBLE){
            f.e.a.c.h(fragment.getActivity())
                    .t(R.drawable.ic_icon_down_arrow)
                    .c0(0.1f)
                    .S(fragment.arrowIv);
            fragment.groupMemberNameLayout.setVisibility(View.GONE);
            fragment.joinTv.setVisibility(View.GONE);
        }
    }
}
