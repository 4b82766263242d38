package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileDetails {

    /**
     * Every field is a String, so Gson stores a numeric JSON value under keys such as p_login_id
     * or p_login_mobile as its literal text (9876 becomes "9876"). A missing key leaves the field
     * null.
     */
    @SerializedName("p_login_id")
    @Expose
    private String pLoginId;
    @SerializedName("p_login_pass")
    @Expose
    private String pLoginPass;
    @SerializedName("p_login_name")
    @Expose
    private String pLoginName;
    @SerializedName("p_login_mobile")
    @Expose
    private String pLoginMobile;
    @SerializedName("p_login_email")
    @Expose
    private String pLoginEmail;
    @SerializedName("p_login_address")
    @Expose
    private String pLoginAddress;
    @SerializedName("p_login_photo")
    @Expose
    private String pLoginPhoto;
    @SerializedName("p_created_on")
    @Expose
    private String pCreatedOn;
    /**
     * Gson's String adapter accepts only a string, number, boolean or null here. A JSON object or
     * array fails the whole parse, unlike in ProfileModel, where this field is typed Object.
     */
    @SerializedName("p_updated_on")
    @Expose
    private String pUpdatedOn;
    @SerializedName("p_login_otp")
    @Expose
    private String pLoginOtp;
    @SerializedName("p_login_status")
    @Expose
    private String pLoginStatus;
    @SerializedName("p_login_device")
    @Expose
    private String pLoginDevice;

    /**
     * Getters return the field as stored, null included, and setters replace it without checks.
     * Gson fills the fields directly and calls neither.
     */
    public String getpLoginId() {
        return pLoginId;
    }

    public void setpLoginId(String pLoginId) {
        this.pLoginId = pLoginId;
    }

    public String getpLoginPass() {
        return pLoginPass;
    }

    public void setpLoginPass(String pLoginPass) {
        this.pLoginPass = pLoginPass;
    }

    public String getpLoginName() {
        return pLoginName;
    }

    public void setpLoginName(String pLoginName) {
        this.pLoginName = pLoginName;
    }

    public String getpLoginMobile() {
        return pLoginMobile;
    }

    public void setpLoginMobile(String pLoginMobile) {
        this.pLoginMobile = pLoginMobile;
    }

    public String getpLoginEmail() {
        return pLoginEmail;
    }

    public void setpLoginEmail(String pLoginEmail) {
        this.pLoginEmail = pLoginEmail;
    }

    public String getpLoginAddress() {
        return pLoginAddress;
    }

    public void setpLoginAddress(String pLoginAddress) {
        this.pLoginAddress = pLoginAddress;
    }

    public String getpLoginPhoto() {
        return pLoginPhoto;
    }

    public void setpLoginPhoto(String pLoginPhoto) {
        this.pLoginPhoto = pLoginPhoto;
    }

    public String getpCreatedOn() {
        return pCreatedOn;
    }

    public void setpCreatedOn(String pCreatedOn) {
        this.pCreatedOn = pCreatedOn;
    }

    public String getpUpdatedOn() {
        return pUpdatedOn;
    }

    public void setpUpdatedOn(String pUpdatedOn) {
        this.pUpdatedOn = pUpdatedOn;
    }

    public String getpLoginOtp() {
        return pLoginOtp;
    }

    public void setpLoginOtp(String pLoginOtp) {
        this.pLoginOtp = pLoginOtp;
    }

    public String getpLoginStatus() {
        return pLoginStatus;
    }

    public void setpLoginStatus(String pLoginStatus) {
        this.pLoginStatus = pLoginStatus;
    }

    public String getpLoginDevice() {
        return pLoginDevice;
    }

    public void setpLoginDevice(String pLoginDevice) {
        this.pLoginDevice = pLoginDevice;
    }

}
