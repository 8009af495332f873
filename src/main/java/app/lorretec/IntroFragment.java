/*
 * Shows one of three intro screens chosen by type and records in the groupBuyIntroPref preferences
 * that it was seen. The intro ends when skip or close is tapped, or after a five-second timer that
 * onStart starts and onPause cancels. Both paths call navigateAfterIntro, which pops the back
 * stack and, for lorreTec or groupBuy, adds the matching listing screen. The caller sets type
 * before the view is created.
 */
package app.lorretec;

import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.belrirex.app.android.R;
import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment;
import com.belrirex.app.android.group_buy.group_buy_v2.GroupBuyListingPage;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

public class IntroFragment extends Fragment {
    /**
     * Selects the layout, the preference key and the destination: lorreTec, groupBuy, or anything
     * else.
     */
    public String type;
    public Button skipButton;
    public View introView;
    public SharedPreferences prefs;
    public Context context;
    public SharedPreferences.Editor prefsEditor;
    public ImageView closeButton;
    public Runnable hideRunnable;
    public Handler handler;
    /**
     * Set by skip or close so that the timer does not navigate a second time.
     */
    public boolean dismissed = false;

    /**
     * Does nothing until the fragment has been attached. The context is cast to FragmentActivity,
     * so the host activity must be one. Every type pops the top entry first; only lorreTec and
     * groupBuy then add a new fragment on containerHome with its own back-stack entry, while any
     * other type just goes back.
     */
    public static void navigateAfterIntro(IntroFragment lorreTecIntroFragment, String type) {
        if (lorreTecIntroFragment.context != null) {
            if (type.equals("lorreTec")) {
                ((FragmentActivity) lorreTecIntroFragment.context).getSupportFragmentManager().popBackStack();
                Fragment fragment = LorreTec_List_Fragment.newInstance(false);
                FragmentManager fm = ((FragmentActivity) lorreTecIntroFragment.context).getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                ft.add(R.id.containerHome, fragment, "Some Tag");
                ft.addToBackStack(null);
                ft.commit();
            } else if (type.equals("groupBuy")) {
                ((FragmentActivity) lorreTecIntroFragment.context).getSupportFragmentManager().popBackStack();
                Fragment fragment = new GroupBuyListingPage();
                FragmentManager fm = ((FragmentActivity) lorreTecIntroFragment.context).getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                ft.add(R.id.containerHome, fragment, "Some Tag");
                ft.addToBackStack(null);
                ft.commit();
            } else {
                ((FragmentActivity) lorreTecIntroFragment.context).getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending timer so it cannot navigate while the fragment is paused; onStart
        // posts a fresh one, so coming back restarts the full five seconds.
        handler.removeCallbacks(hideRunnable);
        Log.e("ASM", "run: ##########");

    }

    @Override
    public void onStart() {
        super.onStart();
        // A new Handler on this thread's looper, created on each start.
        handler = new Handler();
        handler.postDelayed(hideRunnable = new Runnable() {
            public void run() {
                // An exception during navigation is printed instead of crashing the app.
                try {
                    if (!dismissed) {
                        navigateAfterIntro(IntroFragment.this, type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 5000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The editor exists only when the fragment is attached, so each write below also checks
        // context.
        if (context != null) {
            prefs = context.getSharedPreferences("groupBuyIntroPref", Context.MODE_PRIVATE);

            prefsEditor = prefs.edit();
        }
        if (type != null) {
            if (type.equals("lorreTec")) {
                if (context != null) {
                    // The flag is keyed by type, for example lorreTec set to true, and written in
                    // the background with apply.
                    prefsEditor.putBoolean("lorreTec", true).apply();
                }
                introView = inflater.inflate(R.layout.intro_fragment_free_buy, container, false);

            } else if (type.equals("groupBuy")) {
                if (context != null) {
                    prefsEditor.putBoolean("groupBuy", true).apply();
                }
                introView = inflater.inflate(R.layout.intro_fragment_group_buy, container, false);
            } else {
                if (context != null) {
                    prefsEditor.putBoolean("earnMoney", true).apply();
                }
                introView = inflater.inflate(R.layout.intro_fragment_earn_money, container, false);
            }
        }
        skipButton = (Button) introView.findViewById(R.id.intro_skip);
        closeButton = (ImageView) introView.findViewById(R.id.cancel_btn_gb);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissed = true;
                navigateAfterIntro(IntroFragment.this, type);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissed = true;
                navigateAfterIntro(IntroFragment.this, type);
            }
        });
        return introView;
    }

}
