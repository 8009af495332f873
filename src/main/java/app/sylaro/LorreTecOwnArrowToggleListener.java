/*
 * Expands or collapses the member section of the own-group fragment, using joinTv's visibility as
 * the state. When it is GONE, the arrow turns up and both groupMemberNameLayout and joinTv become
 * visible. When it is VISIBLE, the arrow turns down and both are hidden. Any other visibility
 * makes the click do nothing.
 */
package app.sylaro;

import com.bumptech.glide.Glide;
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
            Glide.with(fragment.getActivity())
                    .load(R.drawable.ic_icon_up_arrow)
                    .thumbnail(0.1f)
                    .into(fragment.arrowIv);
            // Both views are switched together, so joinTv keeps matching the layout for the check
            // on the next click.
            fragment.groupMemberNameLayout.setVisibility(View.VISIBLE);
            fragment.joinTv.setVisibility(View.VISIBLE);
        } else if (fragment.joinTv.getVisibility() == View.VISIBLE){
            Glide.with(fragment.getActivity())
                    .load(R.drawable.ic_icon_down_arrow)
                    .thumbnail(0.1f)
                    .into(fragment.arrowIv);
            fragment.groupMemberNameLayout.setVisibility(View.GONE);
            fragment.joinTv.setVisibility(View.GONE);
        }
    }
}
