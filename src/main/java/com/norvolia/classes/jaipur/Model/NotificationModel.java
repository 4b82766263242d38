/*
 * Holds one notification record decoded by Gson from JSON. Each field is bound to a snake_case key
 * through @SerializedName and marked @Expose, so it is read and written under both a default Gson
 * and one built with excludeFieldsWithoutExposeAnnotation. Next to the notification keys, it
 * carries batch keys, so one object describes a notification together with its batch. The
 * accessors only store and return; missing keys stay null, and every value except the id is kept
 * as the raw string sent.
 */
package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationModel {

    /**
     * The only numeric field. Gson accepts a JSON number or a numeric string here and fails on any
     * other string. A missing key leaves null, so avoid unboxing it directly.
     */
    @SerializedName("notification_id")
    @Expose
    private Integer notificationId;
    /**
     * notificationBatch and batchId are both strings, so a notification can be matched to its
     * batch with equals.
     */
    @SerializedName("notification_batch")
    @Expose
    private String notificationBatch;
    @SerializedName("notification_text")
    @Expose
    private String notificationText;
    /**
     * The photo value is stored exactly as sent. Nothing here builds, checks or resolves a path
     * from it.
     */
    @SerializedName("notification_photo")
    @Expose
    private String notificationPhoto;
    @SerializedName("notification_createdon")
    @Expose
    private String notificationCreatedon;
    @SerializedName("notification_updatedon")
    @Expose
    private String notificationUpdatedon;
    @SerializedName("batch_id")
    @Expose
    private String batchId;
    @SerializedName("batch_name")
    @Expose
    private String batchName;
    /**
     * The batch dates and time are unparsed strings. Any comparison or display formatting needs
     * the caller to parse them first.
     */
    @SerializedName("batch_startdate")
    @Expose
    private String batchStartdate;
    @SerializedName("batch_enddate")
    @Expose
    private String batchEnddate;
    @SerializedName("batch_time")
    @Expose
    private String batchTime;
    @SerializedName("batch_photo")
    @Expose
    private String batchPhoto;
    @SerializedName("batch_desc")
    @Expose
    private String batchDesc;
    @SerializedName("batch_createdon")
    @Expose
    private String batchCreatedon;
    @SerializedName("batch_updatedon")
    @Expose
    private String batchUpdatedon;

    public Integer getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(Integer notificationId) {
        this.notificationId = notificationId;
    }

    public String getNotificationBatch() {
        return notificationBatch;
    }

    public void setNotificationBatch(String notificationBatch) {
        this.notificationBatch = notificationBatch;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public String getNotificationPhoto() {
        return notificationPhoto;
    }

    public void setNotificationPhoto(String notificationPhoto) {
        this.notificationPhoto = notificationPhoto;
    }

    public String getNotificationCreatedon() {
        return notificationCreatedon;
    }

    public void setNotificationCreatedon(String notificationCreatedon) {
        this.notificationCreatedon = notificationCreatedon;
    }

    public String getNotificationUpdatedon() {
        return notificationUpdatedon;
    }

    public void setNotificationUpdatedon(String notificationUpdatedon) {
        this.notificationUpdatedon = notificationUpdatedon;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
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
