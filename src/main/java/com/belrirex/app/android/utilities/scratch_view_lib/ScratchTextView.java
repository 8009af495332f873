/*
 * Hides the view's text under a light-gray layer that the user rubs away with a finger.
 * onSizeChanged fills a view-sized bitmap with gray, and onDraw paints the text through super,
 * then that bitmap over it. Touch moves draw a smoothed path into the bitmap with a CLEAR paint,
 * which turns those pixels transparent. When the finger lifts, checkRevealed measures how much of
 * the text's box is transparent and reports it to the RevealListener.
 */
package com.belrirex.app.android.utilities.scratch_view_lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class ScratchTextView extends AppCompatTextView {

    public interface RevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealProgress(ScratchTextView tv, float percent);
    }

    /**
     * The width is in dp: init multiplies it by the screen density, so at density 2.0 the eraser
     * stroke is 24 px wide.
     */
    private static final float STROKE_WIDTH = 12f;
    private static final float REVEAL_THRESHOLD = 0.5f;

    /**
     * The bitmap is null until the view first gets a non-zero size. Before then onDraw,
     * onTouchEvent and checkRevealed all skip the cover.
     */
    private Bitmap mScratchBitmap;
    private Canvas mCanvas;
    private final Path mErasePath = new Path();
    private final Paint mErasePaint = new Paint();
    private final Paint mBitmapPaint = new Paint(Paint.DITHER_FLAG);
    private float mX, mY;
    private float mRevealPercent;
    /**
     * The flag is only ever set to true, and checkRevealed returns early once it is, so onRevealed
     * fires at most once per view.
     */
    private boolean mRevealed;
    private RevealListener mRevealListener;

    public ScratchTextView(Context context) {
        super(context);
        init();
    }

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScratchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mErasePaint.setAntiAlias(true);
        mErasePaint.setDither(true);
        mErasePaint.setStyle(Paint.Style.STROKE);
        mErasePaint.setStrokeJoin(Paint.Join.ROUND);
        mErasePaint.setStrokeCap(Paint.Cap.ROUND);
        mErasePaint.setStrokeWidth(STROKE_WIDTH * getResources().getDisplayMetrics().density);
        // CLEAR makes every pixel under the stroke fully transparent instead of painting a color,
        // and that is what opens holes in the gray cover.
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        mScratchBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mScratchBitmap);
        mCanvas.drawColor(Color.LTGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mScratchBitmap != null) {
            canvas.drawBitmap(mScratchBitmap, 0, 0, mBitmapPaint);
            canvas.drawPath(mErasePath, mErasePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCanvas == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mErasePath.reset();
                mErasePath.moveTo(x, y);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point is the control point and the midpoint is the end, which
                // smooths the line. Moving from (10, 10) to (20, 30), the curve ends at (15, 20).
                mErasePath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
                // The whole path since touch-down is drawn into the bitmap on every move. Clearing
                // pixels that are already clear changes nothing.
                mCanvas.drawPath(mErasePath, mErasePaint);
                break;
            case MotionEvent.ACTION_UP:
                mErasePath.lineTo(mX, mY);
                mCanvas.drawPath(mErasePath, mErasePaint);
                mErasePath.reset();
                checkRevealed();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    public Canvas getCanvas() {
        return mCanvas;
    }

    public boolean isRevealed() {
        return mRevealed;
    }

    public void setRevealListener(RevealListener listener) {
        mRevealListener = listener;
    }

    /** Bounds (left, top, right, bottom) of the text, grown around its centre by the given scale. */
    public int[] getTextBounds(float scale) {
        int width = getWidth();
        int height = getHeight();
        Rect textRect = new Rect();
        String text = getText() == null ? "" : getText().toString();
        getPaint().getTextBounds(text, 0, text.length(), textRect);
        // The tight glyph box from the paint is scaled, capped to the view size, then centred in
        // the view. For a 400x100 view, a 200x40 glyph box and scale 1.5, the result is {50, 20,
        // 350, 80}.
        int textWidth = Math.min(width, (int) (textRect.width() * scale));
        int textHeight = Math.min(height, (int) (textRect.height() * scale));
        int left = (width - textWidth) / 2;
        int top = (height - textHeight) / 2;
        if (textWidth == 0 || textHeight == 0) {
            return new int[]{0, 0, width, height};
        }
        return new int[]{left, top, left + textWidth, top + textHeight};
    }

    public void checkRevealed() {
        // Without a listener nothing is measured, so isRevealed stays false.
        if (mRevealed || mScratchBitmap == null || mRevealListener == null) {
            return;
        }
        int[] bounds = getTextBounds(1f);
        int left = Math.max(0, bounds[0]);
        int top = Math.max(0, bounds[1]);
        int width = Math.min(mScratchBitmap.getWidth(), bounds[2]) - left;
        int height = Math.min(mScratchBitmap.getHeight(), bounds[3]) - top;
        if (width <= 0 || height <= 0) {
            return;
        }
        int[] pixels = new int[width * height];
        mScratchBitmap.getPixels(pixels, 0, width, left, top, width, height);
        int cleared = 0;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) == 0) {
                cleared++;
            }
        }
        // For example, a 300x60 box has 18000 pixels; with 9000 of them at alpha 0 the fraction is
        // 0.5, which is enough to reveal.
        float percent = (float) cleared / pixels.length;
        if (percent != mRevealPercent) {
            mRevealPercent = percent;
            mRevealListener.onRevealProgress(this, percent);
        }
        if (percent >= REVEAL_THRESHOLD) {
            mRevealed = true;
            mRevealListener.onRevealed(this);
        }
    }
}
