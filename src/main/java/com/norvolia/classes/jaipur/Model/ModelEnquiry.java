/*
 * Gson target for one JSON object of ef_* keys. The ids, type and reply type are held as Integer,
 * and the description, reply message and two timestamps as raw String, each behind a plain getter
 * and setter.
 */
package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelEnquiry {

    /**
     * Integer fields stay null when the key is missing or null and throw NullPointerException if
     * unboxed; a non-numeric value makes Gson reject the object.
     */
    @SerializedName("ef_id")
    @Expose
    private Integer efId;
    @SerializedName("ef_type")
    @Expose
    private Integer efType;
    @SerializedName("ef_user_id")
    @Expose
    private Integer efUserId;
    @SerializedName("ef_desc")
    @Expose
    private String efDesc;
    /**
     * The reply type and reply message are separate keys, and nothing here keeps them consistent,
     * so a reply type can be set while the message is null.
     */
    @SerializedName("ef_reply_type")
    @Expose
    private Integer efReplyType;
    @SerializedName("ef_reply_msg")
    @Expose
    private String efReplyMsg;
    @SerializedName("ef_created_on")
    @Expose
    private String efCreatedOn;
    @SerializedName("ef_updated_on")
    @Expose
    private String efUpdatedOn;

    public Integer getEfId() {
        return efId;
    }

    public void setEfId(Integer efId) {
        this.efId = efId;
    }

    public Integer getEfType() {
        return efType;
    }

    public void setEfType(Integer efType) {
        this.efType = efType;
    }

    public Integer getEfUserId() {
        return efUserId;
    }

    public void setEfUserId(Integer efUserId) {
        this.efUserId = efUserId;
    }

    public String getEfDesc() {
        return efDesc;
    }

    public void setEfDesc(String efDesc) {
        this.efDesc = efDesc;
    }

    public Integer getEfReplyType() {
        return efReplyType;
    }

    public void setEfReplyType(Integer efReplyType) {
        this.efReplyType = efReplyType;
    }

    public String getEfReplyMsg() {
        return efReplyMsg;
    }

    public void setEfReplyMsg(String efReplyMsg) {
        this.efReplyMsg = efReplyMsg;
    }

    public String getEfCreatedOn() {
        return efCreatedOn;
    }

    public void setEfCreatedOn(String efCreatedOn) {
        this.efCreatedOn = efCreatedOn;
    }

    public String getEfUpdatedOn() {
        return efUpdatedOn;
    }

    public void setEfUpdatedOn(String efUpdatedOn) {
        this.efUpdatedOn = efUpdatedOn;
    }

}
