/*
 * A single static flag shared across the whole process; it is false until some code sets it.
 */
package app.shop.client.core.order.details;

public class DeliveryOrderDetails {
    public static boolean isResumed;
}
