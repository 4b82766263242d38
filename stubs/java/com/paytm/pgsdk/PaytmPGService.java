/*
 * Stand-in for the Paytm payment SDK's gateway service. Billing can't be had here, so this
 * gateway never takes a payment: every transaction answers unpaid (STATUS TXN_FAILURE) for the
 * order it was given.
 */
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;

public class PaytmPGService {
    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParametersToPGServer,
                                        PaytmPaymentTransactionCallback callback) {
        Bundle response = new Bundle();
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPMSG", "Payment not completed: no payment gateway is available");
        response.putString("ORDERID", order.getRequestParamMap().get("ORDER_ID"));
        response.putString("TXNAMOUNT", order.getRequestParamMap().get("TXN_AMOUNT"));
        response.putString("MID", order.getRequestParamMap().get("MID"));
        callback.onTransactionResponse(response);
    }
}
