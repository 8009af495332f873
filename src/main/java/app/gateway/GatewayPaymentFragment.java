/*
 * Factory that creates the payment web-view fragment and copies ten order, payment and voucher
 * values onto fields inherited from CustomWebViewFragment.
 */
package app.gateway;

import app.checkout.web.CustomWebViewFragment;

public class GatewayPaymentFragment extends CustomWebViewFragment {

    public static GatewayPaymentFragment newInstance(int customerId, int orderId, int amount, int pageType, int totalPoint,
                                                     int paymentId, int groupTrackId, int dealId, int voucherId, int voucherKind) {
        GatewayPaymentFragment fragment = new GatewayPaymentFragment();
        fragment.customerId = customerId;
        fragment.orderId = orderId;
        // amount is stored as rechargeAmount and paymentId as adCashId, so the parent class sees
        // them under those names.
        fragment.rechargeAmount = amount;
        fragment.pageType = pageType;
        fragment.totalPoint = totalPoint;
        fragment.adCashId = paymentId;
        fragment.groupTrackId = groupTrackId;
        fragment.dealId = dealId;
        fragment.voucherId = voucherId;
        fragment.voucherKind = voucherKind;
        return fragment;
    }
}
