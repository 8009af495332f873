/*
 * Builds a plain-text share message that holds an app install link and the user's quoted referral
 * code, and hands it to the system share chooser.
 */
package app.belrirex.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.belrirex.app.android.my_ajker_deal.ReferralShareFragment;

/**
 * ReferralShareListener.java
 * <p>
 * Click listener that shares the app link together with the user's referral code.
 */

public class ReferralShareListener implements View.OnClickListener {
    public final ReferralShareFragment fragment;

    public ReferralShareListener(ReferralShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // refCode is filled by ReferralResponseCallback; until a reply arrives, the message holds
        // whatever the field already contains.
        String msg = "নিচের লিঙ্কে ক্লিক করে শপনেস্ট অ্যাপটি ইন্সটল করুন। রেফার কোড ইউজ করে জিতে নিন ৫০ টাকা। \n\nhttp://shopnest.example/app" + "\n\nরেফার কোড: " + "\"" + fragment.refCode + "\"";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here is ShopNest Android Apps Download Link");
        shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        // createChooser shows the app picker each time instead of using a default share target.
        fragment.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
