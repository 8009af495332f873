/*
 * Shows a three-page intro pager with a row of dot indicators, slides it automatically on a timer,
 * and leaves for the home screen when skip or cancel is tapped. onCreate builds the pager adapter,
 * creates the three dot views, registers a page-change listener and marks dot 0 active;
 * setActiveDot then redraws all dots from the shared dotViews list. The public fields are state
 * shared with AutoSlideRunnable and IntroPageChangeListener, which are both constructed with this
 * activity. The two exit handlers check and set navigated, so only the first tap starts the home
 * screen. The pending slide callback is removed on pause and on stop.
 */
package com.belrirex.app.android.app_intro;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;

import feature.app.android.ui.intro.AutoSlideRunnable;
import feature.app.android.ui.intro.IntroPageChangeListener;
import feature.app.android.ui.intro.IntroSlideFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class IntroActivity extends AppCompatActivity {

    public LinearLayout dotsLayout;
    public List<ImageView> dotViews;
    public ViewPager viewPager;
    public Button skipButton;

    public ImageView cancelImage;

    // --------------------- Auto View Pager Sliding ----------------------
    public Handler handler;
    public Runnable autoSlideRunnable;
    public boolean navigated = false;


    /**
     * Redraws every dot so only the one at position uses the active drawable; for position 1, dot
     * 1 is active and dots 0 and 2 are inactive, and a position outside 0..2 leaves all three
     * inactive. The loop count is fixed at 3, so dotViews must already hold at least three views.
     */
    public void setActiveDot(int position) {
        int size = 3;
        Resources res = getResources();
        for (int i = 0; i < size; i++) {
            Drawable circle = i == position ? res.getDrawable(R.drawable.circle_active) : res.getDrawable(R.drawable.circle_inactive);
            ImageView img = dotViews.get(i);
            img.setImageDrawable(circle);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        dotsLayout = findViewById(R.id.dots);
        dotViews = new ArrayList<>();
        viewPager = findViewById(R.id.viewpager_intro);
        skipButton = findViewById(R.id.skipBtn);

        // Each call to getItem builds a new IntroSlideFragment whose arguments carry the page
        // index under "param1" and an empty "param2".
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), 0) {
            @Override
            public Fragment getItem(int position) {
                Fragment myFragment = new IntroSlideFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("param1", position);
                bundle.putString("param2", "");
                myFragment.setArguments(bundle);
                return myFragment;
            }


            @Override
            public int getCount() {
                // The page count must stay equal to the number of dots created below and the loop
                // count in setActiveDot, or the dots and pages fall out of step.
                return 3;
            }
        });

        /* ------------ Create Number of Dots ------------- */
        try{
            // Clearing existing children first means the layout ends up with exactly the three
            // dots added here.
            dotsLayout.removeAllViews();
            for (int x = 0; x < 3; x++) {
                ImageView dotView = new ImageView(this);
                if(getResources() != null)
                    dotView.setImageDrawable(getResources().getDrawable(R.drawable.circle_inactive));
                // These LayoutParams sizes and margins are raw pixels: each dot is 20 by 20 with
                // 12 on the left and right.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
                layoutParams.setMargins(12, 0, 12, 0);
                dotsLayout.addView(dotView, layoutParams);
                dotViews.add(dotView);
            }
            /* ---------- Set onPageChangeListener ---------- */
            viewPager.setOnPageChangeListener(new IntroPageChangeListener(this));
            // This must follow the loop, since setActiveDot reads dotViews and would fail on an
            // empty list.
            setActiveDot(0);

        }catch (Exception e){
            // Any failure while building the dots or the listener is printed and onCreate carries
            // on, so the buttons and auto-slide are still set up.
            e.printStackTrace();
        }

        cancelImage = (ImageView) findViewById(R.id.cancelImage_icon);
        cancelImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and those below it with the same affinity,
                // so back does not return to the intro.
                if (!navigated) {
                    navigated = true;
                    Intent intent = new Intent(IntroActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finishAffinity();
                }
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("isClickedSkipOrCancel", navigated + " out");
                if (!navigated) {
                    Log.e("isClickedSkipOrCancel 1", navigated + " in");
                    navigated = true;
                    Intent intent = new Intent(IntroActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finishAffinity();
                }
            }
        });

        // Writes 11 under "intro" in the private "appIntro" preferences every time the activity is
        // created; apply saves asynchronously.
        getApplicationContext().getSharedPreferences("appIntro", MODE_PRIVATE).edit().putInt("intro", 11).apply();

        /*  ---------------- Auto Sliding View Pager -------------- */
        handler = new Handler();
        autoSlideRunnable = new AutoSlideRunnable(this);

        // The first automatic slide runs 3000 ms after creation.
        handler.postDelayed(autoSlideRunnable, 3000); // 3000 milliseconds (3 seconds)


    }

    /**
     * removeCallbacks does nothing when no callback is pending, so repeating it in onStop is
     * harmless.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Stop the auto sliding when the activity is paused
        handler.removeCallbacks(autoSlideRunnable);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stop the auto sliding when the activity is stopped
        handler.removeCallbacks(autoSlideRunnable);
    }
}
