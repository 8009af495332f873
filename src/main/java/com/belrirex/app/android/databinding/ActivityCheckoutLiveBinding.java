/*
 * View binding for the activity_checkout_live layout, whose root must be a FrameLayout. inflate or
 * bind wraps a root view. The private constructor then looks up each child once by id and keeps it
 * in a public final field, so callers read these fields instead of calling findViewById.
 */
package com.belrirex.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrirex.app.android.R;

public final class ActivityCheckoutLiveBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout addAddressLayout;
    @NonNull
    public final TextView addAddressTV;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final LinearLayout customerLayout;
    @NonNull
    public final LinearLayout deliveryLayout;
    @NonNull
    public final EditText mobileNumber;
    @NonNull
    public final Button payNowBtn;
    @NonNull
    public final RecyclerView paymentMediumRV;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerViewAddress;
    @NonNull
    public final RecyclerView recyclerview;

    /**
     * findViewById returns null for an id that is absent from the given view tree, despite the
     * NonNull annotations on the fields.
     */
    private ActivityCheckoutLiveBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.addAddressLayout = rootView.findViewById(R.id.addAddressLayout);
        this.addAddressTV = rootView.findViewById(R.id.addAddressTV);
        this.backBtn = rootView.findViewById(R.id.backBtn);
        this.customerLayout = rootView.findViewById(R.id.customerLayout);
        this.deliveryLayout = rootView.findViewById(R.id.deliveryLayout);
        this.mobileNumber = rootView.findViewById(R.id.mobileNumber);
        this.payNowBtn = rootView.findViewById(R.id.payNowBtn);
        this.paymentMediumRV = rootView.findViewById(R.id.paymentMediumRV);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.recyclerViewAddress = rootView.findViewById(R.id.recyclerViewAddress);
        this.recyclerview = rootView.findViewById(R.id.recyclerview);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckoutLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityCheckoutLiveBinding((FrameLayout) inflater.inflate(R.layout.activity_checkout_live, null, false));
    }

    @NonNull
    public static ActivityCheckoutLiveBinding bind(@NonNull View view) {
        return new ActivityCheckoutLiveBinding((FrameLayout) view);
    }
}
