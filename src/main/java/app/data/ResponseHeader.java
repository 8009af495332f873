package app.data;

import app.checkout.coupon.ApiResponse;

/** The backend's common response envelope (Data, MessageCode, MessageText, TotalCount), as the newer APIs name it. */
public class ResponseHeader<T> extends ApiResponse<T> {
}
