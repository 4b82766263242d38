/*
 * Carries a payment request as plain strings. Gson's SerializedName maps each field to its JSON
 * key, so the JSON uses keys such as ORDER_ID and TXN_AMOUNT rather than the Java field names. The
 * class is Serializable, so it can travel inside a Bundle or Intent extra. The full constructor
 * fills all ten fields. The short one fills only the order, customer, amount, email and mobile
 * fields, leaving the merchant, website, callback, industry and channel fields null until their
 * setters run.
 */
package com.norvolia.classes.jaipur.Common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Paytm implements Serializable {

    /**
     * Gson uses this key instead of the field name both when writing and when reading JSON. Key
     * case mixes upper and camel case and must stay exactly as written.
     */
    @SerializedName("WEBSITE")
    private String wEBSITE;
    @SerializedName("merchantMid")
    private String merchantMid;
    @SerializedName("callbackUrl")
    private String callbackUrl;
    @SerializedName("CUST_ID")
    private String cUSTID;
    @SerializedName("industryTypeId")
    private String industryTypeId;
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("ORDER_ID")
    private String oRDERID;
    /**
     * The amount is held as text, so a value such as "100.00" passes through with no numeric
     * rounding or formatting.
     */
    @SerializedName("TXN_AMOUNT")
    private String tXNAMOUNT;
    @SerializedName("EMAIL")
    private String eMAIL;
    @SerializedName("MOBILE_NO")
    private String mobile_no;

    /**
     * All parameters are Strings, so argument order is not checked. The order here is merchant,
     * order, customer, email, amount, website, callback, industry type, channel, mobile.
     */
    public Paytm(String merchantMid,String oRDERID, String cUSTID,  String eMAIL,String tXNAMOUNT,
                 String wEBSITE, String callbackUrl , String industryTypeId, String channelId, String mobile_no) {

        this.merchantMid=merchantMid;
        this.oRDERID = oRDERID;
        this.cUSTID = cUSTID;
        this.eMAIL = eMAIL;
        this.tXNAMOUNT = tXNAMOUNT;
        this.wEBSITE = wEBSITE;
        this.callbackUrl = callbackUrl;
        this.industryTypeId = industryTypeId;
        this.channelId = channelId;
        this.mobile_no = mobile_no;
    }
    /**
     * Note the order: amount comes before email here, the reverse of the full constructor.
     */
    public Paytm(String oRDERID, String cUSTID,  String tXNAMOUNT, String eMAIL, String mobile_no) {
        this.oRDERID = oRDERID;
        this.cUSTID = cUSTID;
        this.tXNAMOUNT = tXNAMOUNT;
        this.eMAIL = eMAIL;
        this.mobile_no = mobile_no;
    }

    public String getMerchantMid() {
        return merchantMid;
    }

    public void setMerchantMid(String merchantMid) {
        this.merchantMid = merchantMid;
    }

    public String getoRDERID() {
        return oRDERID;
    }

    public void setoRDERID(String oRDERID) {
        this.oRDERID = oRDERID;
    }


    public String getcUSTID() {
        return cUSTID;
    }

    public void setcUSTID(String cUSTID) {
        this.cUSTID = cUSTID;
    }


    public String geteMAIL() {
        return eMAIL;
    }

    public void seteMAIL(String eMAIL) {
        this.eMAIL = eMAIL;
    }



    public String gettXNAMOUNT() {
        return tXNAMOUNT;
    }

    public void settXNAMOUNT(String tXNAMOUNT) {
        this.tXNAMOUNT = tXNAMOUNT;
    }



    public String getwEBSITE() {
        return wEBSITE;
    }

    public void setwEBSITE(String wEBSITE) {
        this.wEBSITE = wEBSITE;
    }


    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }


    public String getIndustryTypeId() {
        return industryTypeId;
    }

    public void setIndustryTypeId(String industryTypeId) {
        this.industryTypeId = industryTypeId;
    }


    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }
}
