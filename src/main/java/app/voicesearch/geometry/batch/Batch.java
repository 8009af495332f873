/*
 * Groups a list of markers with a count, a timestamp and a selected flag; the list is stored as
 * passed.
 */
package app.voicesearch.geometry.batch;

import app.voicesearch.geometry.Marker;

import java.util.List;

public class Batch {
    public long timestamp;
    public boolean selected;

    public final List<Marker> items;
    public final int count;

    public Batch(List<Marker> items, int count) {
        this.count = count;
        this.items = items;
    }
}
