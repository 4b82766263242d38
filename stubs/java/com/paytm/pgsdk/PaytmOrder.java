/*
 * Stand-in for the Paytm payment SDK (a billing service, not rebuilt here): the order parameters
 * handed to the gateway.
 */
package com.paytm.pgsdk;

import java.util.HashMap;

public class PaytmOrder {
    private final HashMap<String, String> requestParamMap;

    public PaytmOrder(HashMap<String, String> requestParamMap) {
        this.requestParamMap = requestParamMap;
    }

    public HashMap<String, String> getRequestParamMap() {
        return requestParamMap;
    }
}
