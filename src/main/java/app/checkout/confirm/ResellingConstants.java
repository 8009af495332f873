/*
 * Static holders for the reselling checkout code: a zero-length int array, a fixed array of 75
 * string entries and a list of area items.
 */
package app.checkout.confirm;

import app.remote.model.AreaItem;

import java.util.ArrayList;
import java.util.List;

public class ResellingConstants {
    public final static int[] emptyIndices = new int[0];
    public final static String[] placeholders = new String[]{
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", ""
    };
    /**
     * The field is neither final nor synchronized, so all code shares one mutable list and may
     * also reassign it.
     */
    public static List<AreaItem> items = new ArrayList<>();

}
