/*
 * Runs an overlay widget drawn above other apps: it adds a draggable widget and a hidden remove
 * target to the window manager, keeps picked deals in a Bundle keyed by field name plus a slot
 * suffix, and refreshes the thumbnails on each start command. The checkout button sends the picked
 * deals to HomeActivity as extras and stops the service. Touch handling and edge snapping are done
 * by separate listener and timer classes that call back into the public fields and methods here.
 */
package app.coupon.bogo;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.bumptech.glide.Glide;

public class FloatingWidgetService extends Service {

    /**
     * Per-deal field names; a deal's keys are these names plus its slot suffix ("", "1" or "3"),
     * which lets removeDeal drop one deal's entries.
     */
    private static final String[] DEAL_KEYS = {"urlofimage", "dealid", "dealtitle", "dealprice", "CashbackPrice", "DiscountPrice", "OfferPrice", "dealSize"};

    public WindowManager windowManager;
    public View floatingView, removeFloatingView, collapsedView, expandedView;
    public ImageView removeImage;
    /**
     * Read once in onCreate; snapToEdge compares against its half width.
     */
    public Point screenSize = new Point();
    public int initialX, initialY, initialTouchX, initialTouchY;
    /**
     * Accumulates the extras of start commands; a later command with the same keys overwrites
     * earlier values.
     */
    public Bundle selection = new Bundle();

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; returning null refuses binding.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(screenSize);
        LayoutInflater inflater = LayoutInflater.from(this);

        removeFloatingView = inflater.inflate(R.layout.layout_floating_remove, null);
        removeImage = removeFloatingView.findViewById(R.id.floating_remove_image);
        WindowManager.LayoutParams removeParams = overlayParams();
        removeParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Added hidden, so it takes no space until it is made visible.
        removeFloatingView.setVisibility(View.GONE);
        windowManager.addView(removeFloatingView, removeParams);

        floatingView = inflater.inflate(R.layout.layout_floating_widget, null);
        collapsedView = floatingView.findViewById(R.id.floating_widget_collapsed);
        expandedView = floatingView.findViewById(R.id.floating_widget_expanded);
        WindowManager.LayoutParams widgetParams = overlayParams();
        widgetParams.gravity = Gravity.TOP | Gravity.LEFT;
        // The widget starts at the left edge, a third of the way down the screen; for example, a
        // 1920-pixel-high screen gives y = 640.
        widgetParams.y = screenSize.y / 3;
        windowManager.addView(floatingView, widgetParams);

        floatingView.setOnTouchListener(new TouchDragListener(this));
        floatingView.findViewById(R.id.floating_widget_checkout).setOnClickListener(v -> openCart());
    }

    private WindowManager.LayoutParams overlayParams() {
        // TYPE_APPLICATION_OVERLAY is required from Android O, and older versions use TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        return new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without extras, changes nothing.
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            // firstSelection picks the action: 33 removes the first-slot deal, 55 removes the
            // second, and any other value (0 when missing) merges all extras in as new selection
            // data.
            int choice = extras.getInt("firstSelection");
            if (choice == 33) {
                removeDeal("");
            } else if (choice == 55) {
                removeDeal("1");
            } else {
                selection.putAll(extras);
            }
            // Each thumbnail is visible only if its slot holds a deal id.
            showImage(R.id.floating_widget_first_image, "");
            showImage(R.id.floating_widget_second_image, "1");
            showImage(R.id.floating_widget_third_image, "3");
            // The collapsed icon shows the first deal's image, or the second's when the first is
            // absent.
            String cover = selection.getString("urlofimage", selection.getString("urlofimage1"));
            Glide.with(this).load(cover).into((ImageView) collapsedView);
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until it is started again.
        return START_NOT_STICKY;
    }

    private void removeDeal(String suffix) {
        for (String key : DEAL_KEYS) {
            selection.remove(key + suffix);
        }
    }

    private void showImage(int viewId, String suffix) {
        ImageView image = floatingView.findViewById(viewId);
        image.setVisibility(selection.containsKey("dealid" + suffix) ? View.VISIBLE : View.GONE);
        Glide.with(this).load(selection.getString("urlofimage" + suffix)).into(image);
    }

    public void openCart() {
        // Checkout needs both the first and second slots filled; otherwise the tap does nothing.
        if (!selection.containsKey("dealid") || !selection.containsKey("dealid1")) {
            return;
        }
        boolean threeDeals = selection.containsKey("dealid3");
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK is required to start an activity from a service, and SINGLE_TOP reuses a
        // HomeActivity already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // HomeActivity is told whether three deals (55577) or two (55555) are attached.
        intent.putExtra("serviceToTrack", threeDeals ? 55577 : 55555);
        putDeal(intent, "firstBogo", "first", "");
        putDeal(intent, "lastBogo", "last", "1");
        if (threeDeals) {
            putDeal(intent, "thirdBogo", "third", "3");
        }
        intent.putExtra("mValidPaymentst", selection.getString("mValidPaymentst"));
        intent.putExtra("mValidPayment", selection.getIntArray("mValidPayment"));
        startActivity(intent);
        // Stopping the service leads to onDestroy, which removes both overlays.
        stopSelf();
    }

    /**
     * Copies one slot's deal into intent extras: price, id, image and title go under prefix, size
     * goes under sizePrefix, and the three price variants keep their slot suffix. For example,
     * with prefix lastBogo and suffix "1", dealprice1 becomes lastBogoPrice and CashbackPrice1
     * stays CashbackPrice1. Missing ints become 0, and a missing size becomes an empty string.
     */
    private void putDeal(Intent intent, String prefix, String sizePrefix, String suffix) {
        intent.putExtra(prefix + "Price", selection.getInt("dealprice" + suffix));
        intent.putExtra(prefix + "DealId", selection.getInt("dealid" + suffix));
        intent.putExtra(prefix + "Image", selection.getString("urlofimage" + suffix));
        intent.putExtra(prefix + "Title", selection.getString("dealtitle" + suffix));
        intent.putExtra(sizePrefix + "Size", selection.getString("dealSize" + suffix, ""));
        intent.putExtra("CashbackPrice" + suffix, selection.getInt("CashbackPrice" + suffix));
        intent.putExtra("DiscountPrice" + suffix, selection.getInt("DiscountPrice" + suffix));
        intent.putExtra("OfferPrice" + suffix, selection.getInt("OfferPrice" + suffix));
    }

    /**
     * Swaps which of the expanded and collapsed views is visible, based on whether the expanded
     * view is showing.
     */
    public static void toggleExpandedView(FloatingWidgetService host) {
        boolean expanded = host.expandedView.getVisibility() == View.VISIBLE;
        host.expandedView.setVisibility(expanded ? View.GONE : View.VISIBLE);
        host.collapsedView.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    public int dpToPixels() {
        // Converts a fixed 25 dp to pixels for the current screen density, truncated; for example,
        // density 2.0 gives 50.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
    }

    public void snapToEdge(int x) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) floatingView.getLayoutParams();
        // A drop at or left of the screen's middle uses BounceTimer with the current x, and one
        // further right uses SlideTimer; on a 1080-pixel-wide screen, x = 540 still takes the
        // BounceTimer branch.
        if (x <= screenSize.x / 2) {
            new BounceTimer(this, 500, 5, 0, params.x).start();
        } else {
            new SlideTimer(this, 500, 5, 0).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each overlay is removed only if it was created, since a view added to the window manager
        // stays on screen until it is removed.
        if (floatingView != null) {
            windowManager.removeView(floatingView);
        }
        if (removeFloatingView != null) {
            windowManager.removeView(removeFloatingView);
        }
    }
}
