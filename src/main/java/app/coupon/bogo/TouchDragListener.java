/*
 * Turns touches on the floating widget into dragging, clicking and removal. A press saves start
 * positions in the host and arms a 600 ms long press that shows the remove target. A move makes
 * the widget follow the finger, or, after a long press inside the bottom-centre zone, places it on
 * the enlarged target. Release stops the service if the widget sits on the target. Otherwise a
 * short, nearly still touch toggles the expanded view, and the widget is kept vertically on screen
 * and snapped to an edge.
 */
package app.coupon.bogo;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

@SuppressLint("ClickableViewAccessibility")
public class TouchDragListener implements View.OnTouchListener {

    public final FloatingWidgetService host;
    public long touchDownTime = 0;
    public long touchUpTime = 0;
    /**
     * Set by longPressRunnable once the finger has stayed down for 600 ms, and only then can a
     * move target the remove area.
     */
    public boolean longPressed = false;
    /**
     * True while the widget is placed on the remove target, and on release it decides between
     * stopping the service and snapping to an edge.
     */
    public boolean dragged = false;
    /**
     * The remove image's size is captured on each press so the image can be enlarged by 1.5 and
     * later restored.
     */
    public int originalWidth = 0;
    public int originalHeight = 0;

    public Handler handler = new Handler();
    public Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            host.removeFloatingView.setVisibility(View.VISIBLE);
        }
    };

    public TouchDragListener(FloatingWidgetService host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //Get the view's layout parameters
        WindowManager.LayoutParams widgetParams = (WindowManager.LayoutParams) host.floatingView.getLayoutParams();
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                // Release removes this callback, so lifting the finger before 600 ms never sets
                // longPressed.
                handler.postDelayed(longPressRunnable, 600);
                originalWidth = host.removeImage.getLayoutParams().width;
                originalHeight = host.removeImage.getLayoutParams().height;
                host.initialTouchX = x;
                host.initialTouchY = y;
                host.initialX = widgetParams.x;
                host.initialY = widgetParams.y;
                // Consuming ACTION_DOWN lets the move and up events of the same gesture reach this
                // listener.
                return true;
            case MotionEvent.ACTION_UP:
                longPressed = false;
                host.removeFloatingView.setVisibility(View.GONE);
                host.removeImage.getLayoutParams().height = originalHeight;
                host.removeImage.getLayoutParams().width = originalWidth;
                handler.removeCallbacks(longPressRunnable);
                //not dropped on the remove area: handle a click and snap to an edge
                if (!dragged) {
                    int xDiff = x - host.initialTouchX;
                    int yDiff = y - host.initialTouchY;
                    // A click needs movement under 5 px on both axes and under 300 ms between
                    // press and release.
                    if (Math.abs(xDiff) < 5 && Math.abs(yDiff) < 5) {
                        //check click duration and expand if short enough
                        touchUpTime = System.currentTimeMillis();
                        if ((touchUpTime - touchDownTime) < 300) {
                            FloatingWidgetService.toggleExpandedView(host);
                        }
                    }
                    //keep the widget vertically on screen, then snap back
                    int yLocation = host.initialY + yDiff;
                    int topEdge = host.dpToPixels();
                    // Example: screen height 1920, widget height 200, dpToPixels() 60 and
                    // yLocation 1700 give 1960, which is more than 1920, so yLocation becomes
                    // 1660.
                    if (yLocation < 0) {
                        yLocation = 0;
                    } else if ((yLocation + host.floatingView.getHeight() + topEdge) > host.screenSize.y) {
                        yLocation = host.screenSize.y - (host.floatingView.getHeight() + topEdge);
                    }
                    widgetParams.y = yLocation;
                    dragged = false;
                    host.snapToEdge(x);
                    return true;
                } else {
                    host.stopSelf();
                    dragged = false;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                int xDiff = x - host.initialTouchX;
                int yDiff = y - host.initialTouchY;
                int newX = host.initialX + xDiff;
                int newY = host.initialY + yDiff;
                // Example zone: on a 1080 by 1920 screen with a 100 px image, x must lie between
                // 390 and 690 and y must be at least 1770.
                if (longPressed) {
                    //if X and Y positions are within the remove area, enlarge its image and move the widget onto it
                    if (x >= host.screenSize.x/2-(int)(originalWidth*1.5) && x <= host.screenSize.x/2 + (int)(originalWidth*1.5) && y >= host.screenSize.y - (int)(originalHeight*1.5)) {
                        dragged = true;
                        // In that example binX is (1080 - 150) / 2 = 465, and binY is the screen
                        // height minus 150 and dpToPixels().
                        int binX = (int) ((host.screenSize.x - (originalHeight*1.5)) / 2);
                        int binY = (int) (host.screenSize.y - (originalWidth*1.5 + host.dpToPixels()));
                        if (host.removeImage.getLayoutParams().height == originalHeight) {
                            host.removeImage.getLayoutParams().height = (int) (originalHeight*1.5);
                            host.removeImage.getLayoutParams().width = (int) (originalWidth*1.5);
                            WindowManager.LayoutParams binParams = (WindowManager.LayoutParams) host.removeFloatingView.getLayoutParams();
                            binParams.x = binX;
                            binParams.y = binY;
                            host.windowManager.updateViewLayout(host.removeFloatingView, binParams);
                        }
                        // Centres the widget on the target by adding half the absolute difference
                        // of their widths and heights.
                        widgetParams.x = binX + (Math.abs(host.removeFloatingView.getWidth() - host.floatingView.getWidth())) / 2;
                        widgetParams.y = binY + (Math.abs(host.removeFloatingView.getHeight() - host.floatingView.getHeight())) / 2;
                        host.windowManager.updateViewLayout(host.floatingView, widgetParams);
                        return false;
                    } else {
                        // Leaving the zone after the widget was placed on the target restores the
                        // image size and toggles the expanded view.
                        boolean wasDragged = dragged;
                        dragged = false;
                        host.removeImage.getLayoutParams().height = originalHeight;
                        host.removeImage.getLayoutParams().width = originalWidth;
                        if (wasDragged) {
                            FloatingWidgetService.toggleExpandedView(host);
                        }
                    }
                }
                // Without a long press, or outside the zone, the widget follows the finger by its
                // offset from the press point.
                widgetParams.x = newX;
                widgetParams.y = newY;
                //Update the layout with new X & Y coordinate
                host.windowManager.updateViewLayout(host.floatingView, widgetParams);
                return true;
            default:
                return false;
        }
    }
}
