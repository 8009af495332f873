/*
 * Runs a spin-wheel screen. It binds the views and decides whether spinning is allowed before any
 * wheel is built. On view creation it either uses a remaining-spin count already stored locally
 * or, when the preference key is absent, locks the wheel and asks Firebase once under the device's
 * Android ID, with LorvaLorCallback handling the reply. On each resume it builds the wheel from
 * cached RetrofitSingleton.spinData or enqueues a fetch handled by VoucherCallback. All three spin
 * controls pick a random slice index and start the wheel's rotation, and updateSpinLimitUi decides
 * which controls stay enabled.
 */
package com.belrirex.app.android.spin.fragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.spin.LuckyWheelView;
import com.belrirex.app.android.spin.PielView;
import com.google.android.material.appbar.AppBarLayout;

import app.data.RetrofitSingleton;
import app.network.api.AppConfigApi;
import app.bogo.products.SpinData;
import app.main.shared.core.spin.model.SpinItem;
import app.lorvalor.LorvaLorCallback;
import app.lorvalor.LorvaLorStore;
import app.lorvalor.VoucherCallback;
import app.analytics.PriceFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NewSpinFragment extends Fragment {

    public static final int NO_SPIN = 0;

    /**
     * Set in onAttach, so it is available when onViewCreated passes it to LorvaLorStore.
     */
    public Context context;

    @BindView(R.id.luckyWheel)
    public LuckyWheelView luckyWheelView;

    @BindView(R.id.play)
    public Button play;

    @BindView(R.id.moreSpin)
    public ImageView spin_bonus_image;

    @BindView(R.id.spinPerLimitLayout)
    public LinearLayout spinPerLimitLayout;

    @BindView(R.id.textView2)
    public TextView textView2;

    @BindView(R.id.textView1)
    public TextView textView1;

    @BindView(R.id.textView3)
    public TextView textView3;

    @BindView(R.id.dailySpinLimitbtn)
    public Button dailySpinLimitbtn;

    @BindView(R.id.spinnProgress)
    public ProgressBar spinnProgress;

    /**
     * Slice i of the wheel comes from spinConfigs entry i, so a random index into this list also
     * identifies the matching config.
     */
    public List<SpinItem> spinItems = new ArrayList<>();

    /**
     * Written only by pickRandomIndex; the click handlers copy it into selectedIndex before
     * starting the rotation.
     */
    public int pickedIndex;

    public  int selectedIndex;

    /**
     * Starts as an empty list in onViewCreated and is replaced by the server list each time
     * setupSpinWheel runs.
     */
    public List<SpinData> spinConfigs;

    public SharedPreferences spinPrefs;

    public LorvaLorStore spinLimitStore;

    /**
     * Refreshed from RetrofitSingleton.spinTotalCount on every updateSpinLimitUi call, so it
     * follows the latest fetched limit.
     */
    public int spinLimit;

    @BindView(R.id.toolbarSpin)
    public Toolbar toolbarSpin;

    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_spin, container, false);

    }

    @Override
    public void onDestroyView() {
        // The animator listener is cleared before cancel because cancelling a ViewPropertyAnimator
        // still calls its listener, which would otherwise run against a destroyed view.
        if (luckyWheelView!=null) {
            PielView pielView = luckyWheelView.pielView;
            ViewPropertyAnimator animator = pielView.animator;
            if (animator != null) {
                animator.setListener(null);
                pielView.animator.cancel();
            }
            pielView.clearAnimation();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached data skips the network call. Otherwise the request runs asynchronously and the
        // fragment is handed to VoucherCallback.
        if(RetrofitSingleton.spinData != null) {
            setupSpinWheel();
        } else {
            RetrofitSingleton.getRetrofit(getActivity(), "voucherApiBase").create(AppConfigApi.class).getSpinInfo().enqueue(new VoucherCallback(this));
        }
    }

    @SuppressLint("HardwareIds")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must happen first, because every view field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this,view);

        if (getActivity() != null ){
            ((HomeActivity)getActivity()).setSupportActionBar(toolbarSpin);
            ActionBar actionBar = ((HomeActivity)getActivity()).getSupportActionBar();
            if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        } else{
            appBarLayout.setVisibility(View.GONE);
        }

        spinLimitStore = new LorvaLorStore(context);

        String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        spinPrefs = getActivity().getSharedPreferences("validityOfSpinTime", Context.MODE_PRIVATE);
        spinConfigs = new ArrayList<>();

        // A missing key means no local count exists yet. Both spin entry points are disabled until
        // the Firebase reply arrives, and the read is one-shot, so later server changes are not
        // observed.
        if(!spinPrefs.contains("lorvaLorDaily")) {
            DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("CustomerAppSpinnerCountDown");
            spin_bonus_image.setEnabled(false);
            luckyWheelView.setEnabled(false);
            myRef.child(android_id).addListenerForSingleValueEvent(new LorvaLorCallback(this, android_id));
        } else {
            updateSpinLimitUi(spinLimitStore.getRemainingSpins());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Requires RetrofitSingleton.spinData to be non-null. Color.parseColor throws
     * IllegalArgumentException on an unrecognised colour string, so one bad config stops the whole
     * wheel from being built.
     */
    public final void setupSpinWheel() {
        // Clearing first keeps repeated onResume calls from appending duplicate slices.
        spinItems.clear();
        spinConfigs = RetrofitSingleton.spinData.getData();

        for (int i = 0 ; i< spinConfigs.size() ; i++) {
            SpinItem spinItem = new SpinItem();
            spinItem.imageUrl = spinConfigs.get(i).getImageUrl();
            spinItem.color = Color.parseColor(spinConfigs.get(i).getColorCode());
            spinItems.add(spinItem);
        }

        luckyWheelView.setData(spinItems);
        // Passes 7 to setRound before the listeners are attached.
        luckyWheelView.setRound(7);
        spinnProgress.setVisibility(View.GONE);

        luckyWheelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each control disables all three spin controls first, so a second tap cannot
                // start another rotation while one is running.
                luckyWheelView.setEnabled(false);
                play.setEnabled(false);
                spin_bonus_image.setEnabled(false);
                pickRandomIndex(NewSpinFragment.this);
                selectedIndex = pickedIndex;
                luckyWheelView.pielView.startRotation(selectedIndex);
            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                luckyWheelView.setEnabled(false);
                play.setEnabled(false);
                spin_bonus_image.setEnabled(false);
                pickRandomIndex(NewSpinFragment.this);
                selectedIndex = pickedIndex;
                luckyWheelView.pielView.startRotation(selectedIndex);

            }
        });

        spin_bonus_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                luckyWheelView.setEnabled(false);
                play.setEnabled(false);
                spin_bonus_image.setEnabled(false);
                pickRandomIndex(NewSpinFragment.this);
                selectedIndex = pickedIndex;
                luckyWheelView.pielView.startRotation(selectedIndex);
            }
        });

        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyItemSelectedListener() {
        });
    }

    /**
     * Three cases, using spinLimit 5 as an example. A count of 5 shows the daily maximum. A count
     * of 3 shows the remaining 3 and clears HomeActivity.hasPendingRefresh. Zero, a negative
     * number or anything above 5 (such as 6) locks every spin control, shows dailySpinLimitbtn and
     * sets hasPendingRefresh.
     */
    public final void updateSpinLimitUi(int totalSpinCount) {

        // Returns early when the fragment is detached, because the branches below read resources
        // and change views.
        if (getActivity() == null) {
            return;
        }
        try {

        spinLimit = RetrofitSingleton.spinTotalCount;

        if(totalSpinCount == spinLimit){
            spinPerLimitLayout.setVisibility(View.VISIBLE);
            textView1.setText("প্রতিদিন সর্বোচ্চ ");
            textView2.setText(PriceFormatter.format(String.valueOf(spinLimit)));
            textView3.setText( " বার স্পিন করতে পারবেন");
            spin_bonus_image.setEnabled(true);
            luckyWheelView.setEnabled(true);
        } else if(totalSpinCount > 0 && totalSpinCount < spinLimit) {
            spinPerLimitLayout.setVisibility(View.VISIBLE);
            textView1.setText("আপনি আজ মাত্র ");
            textView2.setText(PriceFormatter.format(String.valueOf(totalSpinCount)));
            textView3.setText( " বার স্পিন করতে পারবেন");
            HomeActivity.hasPendingRefresh = false;
            spin_bonus_image.setEnabled(true);
            luckyWheelView.setEnabled(true);
        } else {
            spinPerLimitLayout.setVisibility(View.VISIBLE);
            // Only this branch changes the text colour, and the first two branches do not reset
            // it.
            textView1.setTextColor(getResources().getColor(R.color.aDheaderColor));
            textView2.setTextColor(getResources().getColor(R.color.aDheaderColor));
            textView3.setTextColor(getResources().getColor(R.color.aDheaderColor));
            textView1.setText("আপনি আজ আর");
            textView2.setText("");
            textView3.setText(" স্পিন করতে পারবেন না");
            play.setEnabled(false);
            spin_bonus_image.setEnabled(false);
            luckyWheelView.setEnabled(false);
            dailySpinLimitbtn.setVisibility(View.VISIBLE);
            HomeActivity.hasPendingRefresh = true;
        }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Random.nextInt throws IllegalArgumentException when spinItems is empty, so the wheel must
     * already have been built.
     */
    public static void pickRandomIndex(NewSpinFragment fragment) {
        fragment.pickedIndex = new Random().nextInt(fragment.spinItems.size());
    }


    /**
     * The new fragment is added on top of containerHome rather than swapped in, and TAG names both
     * the fragment and its back-stack entry, so pressing Back pops it and shows this screen again.
     */
    public static void replaceFragment(NewSpinFragment oldFragment, Fragment newFragment, String TAG) {
        FragmentManager manager = oldFragment.requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.containerHome, newFragment, TAG);
        transaction.addToBackStack(TAG);
        transaction.commit();
    }

}
