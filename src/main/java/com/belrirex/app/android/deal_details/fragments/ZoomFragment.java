/*
 * Shows one large image on a fragment page: the layout is inflated, ButterKnife binds the zoom
 * buttons, and Glide loads the image from the "bigImageLink" argument, which must be set or
 * requireArguments throws. Each button then gets a touch listener.
 */
package com.belrirex.app.android.deal_details.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.belrirex.app.android.R;

public class ZoomFragment extends Fragment {

    @BindView(R.id.imageZoomIn)
    public Button zoomIn;

    @BindView(R.id.imageZoomOut)
    public Button zoomOut;

    public int zoomLevel;

    public int position;

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.zoom_fragment_layout, container, false);
        // Binding must come right after inflation, so zoomIn and zoomOut are set before listeners
        // are attached below.
        ButterKnife.bind(this, view);
        // the page's large image, from the link the zoom screen gave it
        Glide.with(this).load(requireArguments().getString("bigImageLink")).into((ImageView) view.findViewById(R.id.zoomImage));


        zoomIn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {


                // Returning false leaves the touch unconsumed, so the button's own press and click
                // handling still runs.
                return false;
            }
        });

        zoomOut.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {


                // Same as above: the event passes on to the button's normal handling.
                return false;
            }
        });


        return view;
    }


}
