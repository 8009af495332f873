/*
 * Back listener that CustomWebViewFragment installs on BelriRexWebView. Each branch posts its work
 * to the owner's activity thread before touching fragments. Both branches clear the owner's parent
 * back stack entirely. Only the value "Clicked" also triggers the activity's back press, and only
 * while the fragment still has an activity.
 */
package app.checkout.web;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.belrirex.app.android.utilities.BelriRexWebView;

public class WebClickCallback implements BelriRexWebView.CheckBackListener {

    public final CustomWebViewFragment owner;

    public WebClickCallback(CustomWebViewFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onCheckBack(String value) {
        // value must not be null, since equals is called on it; any value other than "Clicked"
        // only clears the stack.
        if (value.equals("Clicked")) {
            Log.e("check click 2424", value);
            ((Activity) owner.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A null back-stack name with POP_BACK_STACK_INCLUSIVE pops every entry.
                        // The back press then leaves whatever screen remains.
                        owner.getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        if (owner.getActivity() != null)
                            owner.getActivity().onBackPressed();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
        } else {
            Log.e("check click 2424", value);
            ((Activity) owner.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Exceptions here are dropped silently, whereas the "Clicked" branch
                        // prints them.
                        owner.getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
}
