/*
 * Gson target for one JSON object whose keys map to the fields below through @SerializedName,
 * covering plain strings, single nested objects and lists of nested models. Gson builds the object
 * with the implicit no-argument constructor, so field initializers run first. Any key missing from
 * the JSON therefore leaves its field null, and which sections are filled depends only on which
 * keys the payload carries. Each getter returns the field itself and each setter stores its
 * argument as given, so lists are shared rather than copied, and changes made through a returned
 * list show up in this object.
 */
package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("hashvalue")
    @Expose
    private String hashvalue;
    /**
     * A nested object is built by Gson from the JSON object under this key; a JSON null or a
     * missing key leaves the field null.
     */
    @SerializedName("newOrderRecord")
    @Expose
    private NewOrderRecord newOrderRecord;
    @SerializedName("profileDetailsRecord")
    @Expose
    private ProfileModel profileDetailsRecord;
    /**
     * List fields start as null, not empty. A JSON array replaces the null with a new list, while
     * an explicit JSON null or a missing key leaves it null, so callers must null-check before
     * iterating.
     */
    @SerializedName("sliderRecords")
    @Expose
    private List<SliderRecord> sliderRecords = null;
    @SerializedName("packageNotesRecords")
    @Expose
    private List<NotesModel> packageNotesRecords = null;
    @SerializedName("packageRecords")
    @Expose
    private List<PackageModel> packageRecords = null;
    @SerializedName("packageVideosRecords")
    @Expose
    private List<TopicVedioModel> packageVideosRecords = null;
    @SerializedName("packageLiveclassRecords")
    @Expose
    private List<LiveClassModel> packageLiveclassRecords = null;
    @SerializedName("batchRecords")
    @Expose
    private List<BatchModel> batchRecords = null;
    @SerializedName("notificationRecords")
    @Expose
    private List<NotificationModel> notificationRecords = null;
    @SerializedName("configData")
    @Expose
    private ConfigData configData;
    @SerializedName("profileDetails")
    @Expose
    private ProfileDetails profileDetails;
    /**
     * Filled from the generic records key as ModelSubject entries, separate from the more specific
     * *Records lists above.
     */
    @SerializedName("records")
    @Expose
    private List<ModelSubject> records = null;
    /**
     * id and token are plain strings; Gson's string reader also accepts a JSON number or boolean
     * here and stores its text form.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("courseList")
    @Expose
    private List<CourseList> courseList = null;
    @SerializedName("subjectList")
    @Expose
    private List<SubjectList> subjectList = null;
    @SerializedName("topicList")
    @Expose
    private List<TopicList> topicList = null;
    @SerializedName("splashData")
    @Expose
    private SplashData splashData;
    @SerializedName("enquirylist")
    @Expose
    private List<ModelEnquiry> enquirylist = null;

    public String getHashvalue() {
        return hashvalue;
    }

    public void setHashvalue(String hashvalue) {
        this.hashvalue = hashvalue;
    }

    public NewOrderRecord getNewOrderRecord() {
        return newOrderRecord;
    }

    public void setNewOrderRecord(NewOrderRecord newOrderRecord) {
        this.newOrderRecord = newOrderRecord;
    }

    public ProfileModel getProfileDetailsRecord() {
        return profileDetailsRecord;
    }

    public void setProfileDetailsRecord(ProfileModel profileDetailsRecord) {
        this.profileDetailsRecord = profileDetailsRecord;
    }

    /**
     * Returns the live list, so adding or removing items changes this object for every holder of
     * the same Data.
     */
    public List<SliderRecord> getSliderRecords() {
        return sliderRecords;
    }

    /**
     * Stores the caller's list by reference; null is accepted and makes the getter return null.
     */
    public void setSliderRecords(List<SliderRecord> sliderRecords) {
        this.sliderRecords = sliderRecords;
    }

    public List<NotesModel> getPackageNotesRecords() {
        return packageNotesRecords;
    }

    public void setPackageNotesRecords(List<NotesModel> packageNotesRecords) {
        this.packageNotesRecords = packageNotesRecords;
    }

    public List<PackageModel> getPackageRecords() {
        return packageRecords;
    }

    public void setPackageRecords(List<PackageModel> packageRecords) {
        this.packageRecords = packageRecords;
    }

    public List<TopicVedioModel> getPackageVideosRecords() {
        return packageVideosRecords;
    }

    public void setPackageVideosRecords(List<TopicVedioModel> packageVideosRecords) {
        this.packageVideosRecords = packageVideosRecords;
    }

    public List<LiveClassModel> getPackageLiveclassRecords() {
        return packageLiveclassRecords;
    }

    public void setPackageLiveclassRecords(List<LiveClassModel> packageLiveclassRecords) {
        this.packageLiveclassRecords = packageLiveclassRecords;
    }

    public List<BatchModel> getBatchRecords() {
        return batchRecords;
    }

    public void setBatchRecords(List<BatchModel> batchRecords) {
        this.batchRecords = batchRecords;
    }

    public List<NotificationModel> getNotificationRecords() {
        return notificationRecords;
    }

    public void setNotificationRecords(List<NotificationModel> notificationRecords) {
        this.notificationRecords = notificationRecords;
    }

    public ConfigData getConfigData() {
        return configData;
    }

    public void setConfigData(ConfigData configData) {
        this.configData = configData;
    }

    public ProfileDetails getProfileDetails() {
        return profileDetails;
    }

    public void setProfileDetails(ProfileDetails profileDetails) {
        this.profileDetails = profileDetails;
    }

    public List<ModelSubject> getRecords() {
        return records;
    }

    public void setRecords(List<ModelSubject> records) {
        this.records = records;
    }

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<CourseList> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseList> courseList) {
        this.courseList = courseList;
    }

    public List<SubjectList> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectList> subjectList) {
        this.subjectList = subjectList;
    }

    public List<TopicList> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicList> topicList) {
        this.topicList = topicList;
    }

    public SplashData getSplashData() {
        return splashData;
    }

    public void setSplashData(SplashData splashData) {
        this.splashData = splashData;
    }

    /**
     * The key is spelled enquirylist in lowercase, and that exact spelling must match the payload
     * for Gson to fill this list.
     */
    public List<ModelEnquiry> getEnquirylist() {
        return enquirylist;
    }

    public void setEnquirylist(List<ModelEnquiry> enquirylist) {
        this.enquirylist = enquirylist;
    }

}
