/*
 * Animates the floating widget's x position toward 0 with a decaying oscillation on each
 * CountDownTimer tick, and pins it at 0 when the timer ends.
 */
package app.coupon.bogo;

import android.os.CountDownTimer;
import android.view.WindowManager;

public class BounceTimer extends CountDownTimer {
    public final int amplitude;
    public WindowManager.LayoutParams layoutParams;
    public final FloatingWidgetService service;
    public final int distance;

    public BounceTimer(FloatingWidgetService service, long millisInFuture, long countDownInterval, int amplitude, int distance) {
        super(millisInFuture, countDownInterval);
        this.service = service;
        this.amplitude = amplitude;
        this.distance = distance;
        layoutParams = (WindowManager.LayoutParams) service.floatingView.getLayoutParams();
    }

    @Override
    public void onFinish() {
        layoutParams.x = 0;
        service.windowManager.updateViewLayout(service.floatingView, layoutParams);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // t counts 5 ms steps from a 500 ms start. At t = 0, x ends up at -distance. With 300 ms
        // left, t = 40, and for distance 300 the next lines give x = 33, to the right of 0.
        long t = ((500 - millisUntilFinished) / 5);
        layoutParams.x = 0 - (int) (amplitude * amplitude * t);
        // damped oscillation towards the left edge
        layoutParams.x = 0 - (int) (Math.cos(t * 0.08) * (Math.exp(-0.055 * t) * distance));
        service.windowManager.updateViewLayout(service.floatingView, layoutParams);
    }
}
