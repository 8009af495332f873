/*
 * Runs a CountDownTimer and draws the time left as a filled wedge inside a grey ring, starting at
 * 12 o'clock. start cancels any running timer, resets duration and millisLeft, then ticks about
 * once a second; each tick redraws and reports the time left, and onFinish sets millisLeft to zero
 * and fires the time-out. Attaching to a window restarts from the full last duration, and
 * detaching cancels the timer.
 */
package com.belrirex.app.android.home.utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

/** A dial that counts down from {@link #DEFAULT_DURATION} once shown, telling its listeners the time left and the time-out. */
public class AnalogTimerView extends View {

    /**
     * Called once per run, from onFinish, after the dial has been redrawn empty.
     */
    public interface TimeOutListener {
        void onTimeOut();
    }

    /**
     * Called on every tick with the milliseconds still left in the current run.
     */
    public interface CurrentTimeListener {
        void onCurrentTime(long millisLeft);
    }

    public static final long DEFAULT_DURATION = 30000L;

    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private TimeOutListener timeOutListener;
    private CurrentTimeListener currentTimeListener;
    private CountDownTimer timer;
    private long duration = DEFAULT_DURATION;
    /**
     * Starts equal to duration, so before the first tick the wedge covers the whole dial.
     */
    private long millisLeft = DEFAULT_DURATION;

    public AnalogTimerView(Context context) {
        this(context, null);
    }

    public AnalogTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setStrokeWidth(6f);
        dialPaint.setColor(Color.LTGRAY);
        handPaint.setStyle(Paint.Style.FILL);
        handPaint.setColor(Color.parseColor("#f05a2b"));
    }

    public void setTimeOutListener(TimeOutListener listener) {
        this.timeOutListener = listener;
    }

    public void setCurrentTimeListener(CurrentTimeListener listener) {
        this.currentTimeListener = listener;
    }

    public void start(long durationMillis) {
        // Cancels the old timer first, so two timers never write millisLeft at the same time.
        stop();
        duration = durationMillis;
        millisLeft = durationMillis;
        timer = new CountDownTimer(durationMillis, 1000L) {
            @Override
            public void onTick(long left) {
                millisLeft = left;
                invalidate();
                if (currentTimeListener != null) {
                    currentTimeListener.onCurrentTime(left);
                }
            }

            @Override
            public void onFinish() {
                millisLeft = 0;
                invalidate();
                if (timeOutListener != null) {
                    timeOutListener.onTimeOut();
                }
            }
        }.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts with the last duration passed to start, not with what was left, so a view that
        // is shown again starts over.
        start(duration);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels before the view leaves the window, so no more ticks call invalidate or the
        // listeners.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 6px stroke is centred on the oval's edge and reaches 3px past it, so taking 8 off
        // leaves 4px on each side; a 200x300 view gives size 192, left 4 and top 54.
        float size = Math.min(getWidth(), getHeight()) - 8f;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        bounds.set(left, top, left + size, top + size);
        canvas.drawOval(bounds, dialPaint);
        // Gives the fraction left as degrees: 7500 ms of 30000 gives 90. The check for zero avoids
        // dividing by zero when start(0) was called.
        float sweep = duration > 0 ? 360f * millisLeft / duration : 0f;
        // Starts at -90 (12 o'clock) and sweeps clockwise; useCenter true fills a wedge to the
        // centre rather than drawing only an arc.
        canvas.drawArc(bounds, -90f, sweep, true, handPaint);
    }
}
