package app.remote.model.xtracoupon;

/** Request body of /ThirdParty/XtraCouponAvail; no caller fills it yet. */
public class XtraCouponRequest {
}
