/*
 * Draws a list of SpinItem as equal coloured pie slices, with slice 0 centred at the top.
 * startRotation spins the whole view with ViewPropertyAnimator so that the chosen slice ends up at
 * the top, then tells the listener. The rotating flag blocks a second spin until the first ends.
 */
package com.belrirex.app.android.spin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import app.main.shared.core.spin.model.SpinItem;

public class PielView extends View {

    public ViewPropertyAnimator animator;
    private final List<SpinItem> items = new ArrayList<>();
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF range = new RectF();
    /**
     * The number of full turns per spin; it also sets the duration, at one second per turn.
     */
    private int round = 5;
    private boolean rotating;
    private LuckyWheelView.LuckyItemSelectedListener listener;

    public PielView(Context context) {
        super(context);
    }

    public PielView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<SpinItem> data) {
        items.clear();
        // Copies the items, so later changes to the caller's list don't affect the wheel.
        items.addAll(data);
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setListener(LuckyWheelView.LuckyItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) return;
        int size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        range.set(left, top, left + size, top + size);
        // With 4 items the sweep is 90 and the start is -135, so slice 0 runs from -135 to -45 and
        // is centred on -90, the top.
        float sweep = 360f / items.size();
        float start = -90f - sweep / 2f;
        for (SpinItem item : items) {
            arcPaint.setColor(item.color);
            canvas.drawArc(range, start, sweep, true, arcPaint);
            start += sweep;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // Forces a square; if one side measured 0, it uses the larger side so the wheel doesn't
        // collapse.
        if (size == 0) size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    public void startRotation(final int index) {
        // Ignores calls during a spin or with no items.
        if (rotating || items.isEmpty()) return;
        rotating = true;
        float sweep = 360f / items.size();
        // With round 5, 4 items and index 1, the target is 1800 - 90 = 1710. That is 270 degrees
        // clockwise past whole turns, which moves slice 1, centred at 3 o'clock, to the top.
        float target = 360f * round - index * sweep;
        // Brings the rotation back under 360 first. Otherwise a second spin to the same slice
        // would start at 1710 and have nothing to turn; after this it starts from 270 and turns
        // 1440 degrees.
        setRotation(getRotation() % 360f);
        animator = animate()
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(round * 1000L)
                .rotation(target)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Clears the flag before calling the listener, so the listener may start
                        // the next spin.
                        rotating = false;
                        if (listener != null) listener.onLuckyItemSelected(index);
                    }
                });
        animator.start();
    }
}
