/*
 * Value holder with no fields whose toString returns one fixed string.
 */
package app.coupon.bogo;

public class SizeInfo {
    public SizeInfo() {
    }

    @Override
    public String toString() {
        return "SizeInfo{size='null', dealId=0}";
    }
}
