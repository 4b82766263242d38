/*
 * Gson model of one batch record, with each field bound to a snake_case JSON key such as batch_id.
 * Plain getters and setters pass values through with no checks or conversion. Dates, time and
 * photo stay as raw strings, so any parsing or formatting happens in the code that reads them.
 */
package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatchModel {

    /**
     * The boxed Integer keeps a missing or null batch_id as null rather than 0, so callers must
     * check it before unboxing.
     */
    @Expose
    @SerializedName("batch_id")
    private Integer batchId;
    @Expose
    @SerializedName("batch_name")
    private String batchName;
    /**
     * Start and end dates are kept exactly as received, and no format or ordering between them is
     * enforced here.
     */
    @Expose
    @SerializedName("batch_startdate")
    private String batchStartdate;
    @Expose
    @SerializedName("batch_enddate")
    private String batchEnddate;
    @Expose
    @SerializedName("batch_time")
    private String batchTime;
    @Expose
    @SerializedName("batch_photo")
    private String batchPhoto;
    @Expose
    @SerializedName("batch_desc")
    private String batchDesc;
    /**
     * The created and updated stamps change only through deserialization or explicit setter calls,
     * and nothing here refreshes them when other fields change.
     */
    @Expose
    @SerializedName("batch_createdon")
    private String batchCreatedon;
    @Expose
    @SerializedName("batch_updatedon")
    private String batchUpdatedon;

    public Integer getBatchId() {
        return batchId;
    }

    public void setBatchId(Integer batchId) {
        this.batchId = batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getBatchStartdate() {
        return batchStartdate;
    }

    public void setBatchStartdate(String batchStartdate) {
        this.batchStartdate = batchStartdate;
    }

    public String getBatchEnddate() {
        return batchEnddate;
    }

    public void setBatchEnddate(String batchEnddate) {
        this.batchEnddate = batchEnddate;
    }

    public String getBatchTime() {
        return batchTime;
    }

    public void setBatchTime(String batchTime) {
        this.batchTime = batchTime;
    }

    public String getBatchPhoto() {
        return batchPhoto;
    }

    public void setBatchPhoto(String batchPhoto) {
        this.batchPhoto = batchPhoto;
    }

    public String getBatchDesc() {
        return batchDesc;
    }

    public void setBatchDesc(String batchDesc) {
        this.batchDesc = batchDesc;
    }

    public String getBatchCreatedon() {
        return batchCreatedon;
    }

    public void setBatchCreatedon(String batchCreatedon) {
        this.batchCreatedon = batchCreatedon;
    }

    public String getBatchUpdatedon() {
        return batchUpdatedon;
    }

    public void setBatchUpdatedon(String batchUpdatedon) {
        this.batchUpdatedon = batchUpdatedon;
    }
}
