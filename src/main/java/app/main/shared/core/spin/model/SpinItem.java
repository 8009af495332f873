/*
 * Mutable holder that pairs an image URL with an int color value.
 */
package app.main.shared.core.spin.model;

public class SpinItem {
    public String imageUrl;
    public int color;
}
