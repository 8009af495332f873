/*
 * Lays out five rounded bars across the view and animates their heights while playing.
 * onSizeChanged builds the markers and wraps them in a Batch. play() stamps batch.timestamp, and
 * onDraw turns the time since then into a height for each bar and requests the next frame. stop()
 * ends that loop, and its redraw leaves the bars at resting height.
 */
package com.belrirex.app.android.voicesearch.speech_progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.voicesearch.geometry.Marker;
import app.voicesearch.geometry.batch.Batch;

/** The voice screens' listening indicator: a row of round bars that rise and fall while speech is being taken. */
public class SpeechProgressView extends View {

    private static final int BAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Batch batch;
    private boolean playing;

    public SpeechProgressView(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#E91E63"));
    }

    public SpeechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#E91E63"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 400x100 view the radius is min(400/20, 100/4) = 20. The floor of 1 keeps a very
        // small view from getting a zero radius.
        int radius = Math.max(1, Math.min(w / (BAR_COUNT * 4), h / 4));
        int spacing = w / (BAR_COUNT + 1);
        List<Marker> markers = new ArrayList<>();
        for (int i = 0; i < BAR_COUNT; i++) {
            markers.add(new Marker(spacing * (i + 1), h / 2, radius * 2, radius * 2, radius));
        }
        batch = new Batch(markers, BAR_COUNT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (batch == null) {
            return;
        }
        long elapsed = System.currentTimeMillis() - batch.timestamp;
        for (int i = 0; i < batch.items.size(); i++) {
            Marker marker = batch.items.get(i);
            if (playing) {
                // Each bar's height runs from 2 to 6 times its radius, which is 40 to 120 px at
                // radius 20. Adding i shifts each bar's phase so the bars do not rise together.
                double wave = Math.abs(Math.sin(elapsed / 150.0 + i));
                marker.height = (int) (marker.radius * 2 * (1 + 2 * wave));
            } else {
                marker.height = marker.radius * 2;
            }
            // updateBounds runs after every height change because drawRoundRect reads
            // marker.bounds.
            marker.updateBounds();
            canvas.drawRoundRect(marker.bounds, marker.radius, marker.radius, paint);
        }
        if (playing) {
            postInvalidateOnAnimation();
        }
    }

    public void play() {
        playing = true;
        if (batch != null) {
            batch.timestamp = System.currentTimeMillis();
        }
        invalidate();
    }

    public void stop() {
        playing = false;
        invalidate();
    }
}
