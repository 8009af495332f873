/*
 * Raises the floating widget's x above its right-edge position on each tick, then puts it exactly
 * at the right edge when the timer finishes.
 */
package app.coupon.bogo;

import android.os.CountDownTimer;
import android.view.WindowManager;

public class SlideTimer extends CountDownTimer {
    public WindowManager.LayoutParams layoutParams;
    public final int offset;
    public final FloatingWidgetService service;

    public SlideTimer(FloatingWidgetService service, long millisInFuture, long countDownInterval, int offset) {
        super(millisInFuture, countDownInterval);
        this.service = service;
        this.offset = offset;
        layoutParams = (WindowManager.LayoutParams) service.floatingView.getLayoutParams();
    }

    @Override
    public void onFinish() {
        layoutParams.x = service.screenSize.x - service.floatingView.getWidth();
        service.windowManager.updateViewLayout(service.floatingView, layoutParams);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long t = (500 - millisUntilFinished) / 5;
        // The right-edge position is screen width minus widget width, and each 5 ms step of t adds
        // offset squared to it. For example, offset 2 with 450 ms left gives t = 10, so x is 40 px
        // beyond the edge.
        layoutParams.x = (int) (offset * offset * t + service.screenSize.x - service.floatingView.getWidth());
        service.windowManager.updateViewLayout(service.floatingView, layoutParams);
    }
}
