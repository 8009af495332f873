/*
 * Holds a point with a rectangle centred on it, 2·radius wide and height tall, plus its starting
 * coordinates.
 */
package app.voicesearch.geometry;

import android.graphics.RectF;

public class Marker {
    public final RectF bounds;
    public int x;
    public int y;
    public int radius;
    public int height;
    public final int originX;
    public final int originY;


    public Marker(int x, int y, int height, int width, int radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.originX = x;
        this.originY = y;
        this.height = height;
        bounds = new RectF(
                x - radius,
                y - height / 2,
                x + radius,
                y + height / 2
        );
    }

    /**
     * bounds does not follow field changes, so call this after changing x, y, radius or height.
     * Integer division applies: y 20 with height 9 gives top 16 and bottom 24.
     */
    public void updateBounds() {
        bounds.set(
                x - radius,
                y - height/2,
                x + radius,
                y + height/2
        );
    }
}
