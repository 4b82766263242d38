/*
 * Stand-in for the Paytm payment SDK (a billing service, not rebuilt here): the client
 * certificate type that PaytmPGService.initialize takes. The app passes null.
 */
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
