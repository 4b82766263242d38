/*
 * Carries one record of JSON data between Gson and the rest of the program. Each field is bound to
 * a snake_case key through @SerializedName and marked @Expose, so it is still kept when Gson is
 * built to include only exposed fields. The keys fall into groups by prefix (pv, video, package,
 * topic, subject, course), all flattened into one object with no nesting. Gson fills the private
 * fields directly by reflection, so the getters and setters serve only other Java code, and
 * renaming a field's key changes which JSON it reads and writes.
 */
package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java serialization; with no serialVersionUID
 * declared, the runtime derives one from the class shape, so adding or removing a field makes
 * older serialized copies unreadable. Writing fails with NotSerializableException if one of the
 * Object-typed fields holds a value whose class is not serializable.
 */
public class TopicVedioModel  implements Serializable {
    /**
     * The only field declared as Integer: Gson accepts a JSON integer or a quoted one such as "12"
     * and stores 12, but a fractional value like 12.5 or text like "x" makes parsing fail with
     * JsonSyntaxException, and a missing or null key leaves it null.
     */
    @Expose
    @SerializedName("pv_id")
    private Integer pvId;
    @Expose
    @SerializedName("pv_package")
    private String pvPackage;
    @Expose
    @SerializedName("pv_video")
    private String pvVideo;
    /**
     * Declared as Object, so Gson keeps whatever JSON shape arrives: with default settings a
     * number such as 3 becomes the Double 3.0, a string stays a String, an object becomes a Map
     * and an array a List, and JSON null or an absent key gives null.
     */
    @Expose
    @SerializedName("pv_ordring")
    private Object pvOrdring;
    /**
     * Timestamps are held as the raw JSON text and never parsed here, so their format is whatever
     * the source sends, and sorting them as strings only works if that format orders lexically.
     */
    @Expose
    @SerializedName("pv_createdon")
    private String pvCreatedon;
    @Expose
    @SerializedName("pv_updatedon")
    private String pvUpdatedon;
    /**
     * Identifiers are kept as String, so a JSON number like 7 arrives as "7" and any arithmetic or
     * numeric comparison must parse the text first.
     */
    @Expose
    @SerializedName("video_id")
    private String videoId;
    @Expose
    @SerializedName("video_topic")
    private String videoTopic;
    @Expose
    @SerializedName("video_url")
    private String videoUrl;
    @Expose
    @SerializedName("video_name")
    private String videoName;
    @Expose
    @SerializedName("video_source")
    private String videoSource;
    @Expose
    @SerializedName("video_status")
    private String videoStatus;
    @Expose
    @SerializedName("video_des")
    private String videoDes;
    @Expose
    @SerializedName("video_youtube_id")
    private String videoYoutubeId;
    @Expose
    @SerializedName("video_isoduration")
    private String videoIsoduration;
    @Expose
    @SerializedName("video_duration")
    private String videoDuration;
    @Expose
    @SerializedName("package_id")
    private String packageId;
    @Expose
    @SerializedName("package_course")
    private String packageCourse;
    @Expose
    @SerializedName("package_name")
    private String packageName;
    /**
     * Another Object field: an amount of 500 in the JSON reads back as the Double 500.0 under Gson
     * defaults, while "500" stays the String "500", so callers must check the runtime type before
     * formatting or summing it.
     */
    @Expose
    @SerializedName("package_amount")
    private Object packageAmount;
    @Expose
    @SerializedName("package_type")
    private String packageType;
    @Expose
    @SerializedName("package_startdate")
    private String packageStartdate;
    @Expose
    @SerializedName("package_enddate")
    private String packageEnddate;
    @Expose
    @SerializedName("package_desc")
    private String packageDesc;
    @Expose
    @SerializedName("package_photo")
    private String packagePhoto;
    @Expose
    @SerializedName("package_material_type")
    private String packageMaterialType;
    @Expose
    @SerializedName("package_faculty")
    private String packageFaculty;
    /**
     * May hold a String, a Double, a List or a Map depending on the JSON sent for package_subject;
     * nothing in this class narrows it.
     */
    @Expose
    @SerializedName("package_subject")
    private Object packageSubject;
    @Expose
    @SerializedName("package_time")
    private String packageTime;
    @Expose
    @SerializedName("package_status")
    private String packageStatus;
    @Expose
    @SerializedName("package_createon")
    private String packageCreateon;
    @Expose
    @SerializedName("package_updateon")
    private String packageUpdateon;
    @Expose
    @SerializedName("topic_id")
    private String topicId;
    @Expose
    @SerializedName("topic_subject")
    private String topicSubject;
    @Expose
    @SerializedName("topic_name")
    private String topicName;
    @Expose
    @SerializedName("subject_id")
    private String subjectId;
    @Expose
    @SerializedName("subject_course")
    private String subjectCourse;
    @Expose
    @SerializedName("subject_name")
    private String subjectName;
    @Expose
    @SerializedName("subject_status")
    private String subjectStatus;
    @Expose
    @SerializedName("course_id")
    private String courseId;
    @Expose
    @SerializedName("course_name")
    private String courseName;
    /**
     * coursePhoto and courseStatus are both Object-typed, with the same type mixing as pvOrdring;
     * a value set through their setters is serialized by Gson according to its runtime class.
     */
    @Expose
    @SerializedName("course_photo")
    private Object coursePhoto;
    @Expose
    @SerializedName("course_status")
    private Object courseStatus;

    /**
     * Returns the boxed value, so it is null when pv_id was absent; unboxing it into an int in
     * that case throws NullPointerException.
     */
    public Integer getPvId() {
        return pvId;
    }

    public void setPvId(Integer pvId) {
        this.pvId = pvId;
    }

    public String getPvPackage() {
        return pvPackage;
    }

    public void setPvPackage(String pvPackage) {
        this.pvPackage = pvPackage;
    }

    public String getPvVideo() {
        return pvVideo;
    }

    public void setPvVideo(String pvVideo) {
        this.pvVideo = pvVideo;
    }

    /**
     * Hands back the untyped value as parsed; for a JSON number 3 this is the Double 3.0, so
     * calling toString() on it gives "3.0", not "3".
     */
    public Object getPvOrdring() {
        return pvOrdring;
    }

    public void setPvOrdring(Object pvOrdring) {
        this.pvOrdring = pvOrdring;
    }

    public String getPvCreatedon() {
        return pvCreatedon;
    }

    public void setPvCreatedon(String pvCreatedon) {
        this.pvCreatedon = pvCreatedon;
    }

    public String getPvUpdatedon() {
        return pvUpdatedon;
    }

    public void setPvUpdatedon(String pvUpdatedon) {
        this.pvUpdatedon = pvUpdatedon;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoTopic() {
        return videoTopic;
    }

    public void setVideoTopic(String videoTopic) {
        this.videoTopic = videoTopic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(String videoStatus) {
        this.videoStatus = videoStatus;
    }

    public String getVideoDes() {
        return videoDes;
    }

    public void setVideoDes(String videoDes) {
        this.videoDes = videoDes;
    }

    public String getVideoYoutubeId() {
        return videoYoutubeId;
    }

    public void setVideoYoutubeId(String videoYoutubeId) {
        this.videoYoutubeId = videoYoutubeId;
    }

    public String getVideoIsoduration() {
        return videoIsoduration;
    }

    public void setVideoIsoduration(String videoIsoduration) {
        this.videoIsoduration = videoIsoduration;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageCourse() {
        return packageCourse;
    }

    public void setPackageCourse(String packageCourse) {
        this.packageCourse = packageCourse;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Object getPackageAmount() {
        return packageAmount;
    }

    /**
     * Accepts any object with no checks; what Gson later writes for package_amount depends on that
     * object's class, so a Number is written as a JSON number and a String as a quoted string.
     */
    public void setPackageAmount(Object packageAmount) {
        this.packageAmount = packageAmount;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getPackageStartdate() {
        return packageStartdate;
    }

    public void setPackageStartdate(String packageStartdate) {
        this.packageStartdate = packageStartdate;
    }

    public String getPackageEnddate() {
        return packageEnddate;
    }

    public void setPackageEnddate(String packageEnddate) {
        this.packageEnddate = packageEnddate;
    }

    public String getPackageDesc() {
        return packageDesc;
    }

    public void setPackageDesc(String packageDesc) {
        this.packageDesc = packageDesc;
    }

    public String getPackagePhoto() {
        return packagePhoto;
    }

    public void setPackagePhoto(String packagePhoto) {
        this.packagePhoto = packagePhoto;
    }

    public String getPackageMaterialType() {
        return packageMaterialType;
    }

    public void setPackageMaterialType(String packageMaterialType) {
        this.packageMaterialType = packageMaterialType;
    }

    public String getPackageFaculty() {
        return packageFaculty;
    }

    public void setPackageFaculty(String packageFaculty) {
        this.packageFaculty = packageFaculty;
    }

    public Object getPackageSubject() {
        return packageSubject;
    }

    public void setPackageSubject(Object packageSubject) {
        this.packageSubject = packageSubject;
    }

    public String getPackageTime() {
        return packageTime;
    }

    public void setPackageTime(String packageTime) {
        this.packageTime = packageTime;
    }

    public String getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(String packageStatus) {
        this.packageStatus = packageStatus;
    }

    public String getPackageCreateon() {
        return packageCreateon;
    }

    public void setPackageCreateon(String packageCreateon) {
        this.packageCreateon = packageCreateon;
    }

    public String getPackageUpdateon() {
        return packageUpdateon;
    }

    public void setPackageUpdateon(String packageUpdateon) {
        this.packageUpdateon = packageUpdateon;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicSubject() {
        return topicSubject;
    }

    public void setTopicSubject(String topicSubject) {
        this.topicSubject = topicSubject;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectCourse() {
        return subjectCourse;
    }

    public void setSubjectCourse(String subjectCourse) {
        this.subjectCourse = subjectCourse;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectStatus() {
        return subjectStatus;
    }

    public void setSubjectStatus(String subjectStatus) {
        this.subjectStatus = subjectStatus;
    }

    /**
     * Returns the id as text exactly as received; an absent course_id gives null, not an empty
     * string.
     */
    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Object getCoursePhoto() {
        return coursePhoto;
    }

    public void setCoursePhoto(Object coursePhoto) {
        this.coursePhoto = coursePhoto;
    }

    public Object getCourseStatus() {
        return courseStatus;
    }

    /**
     * Setters assign the reference without validation or copying, so a Map or List passed here is
     * shared with the caller and later changes to it show up in this object.
     */
    public void setCourseStatus(Object courseStatus) {
        this.courseStatus = courseStatus;
    }

}
