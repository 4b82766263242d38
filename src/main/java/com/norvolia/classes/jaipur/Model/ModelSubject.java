/*
 * Holds one flat JSON record that Gson fills. Each field is bound to a snake_case key through
 * @SerializedName, so one class can take records carrying subject, course, topic, pv, video and
 * package keys, plus pur and mode. Keys missing from a record leave their fields null; only check
 * starts with a value, false. The getters and setters only store and return values, with no
 * parsing, checks or copies, so ids, dates and amounts that arrive as strings stay exactly as
 * sent. check is the one field without @Expose, which matters when Gson is built to require that
 * annotation.
 */
package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelSubject {
    /**
     * Gson fills this Integer from a JSON number or from a numeric string such as "12". A
     * non-numeric string makes parsing fail with JsonSyntaxException. A missing key leaves it
     * null, so compare it with equals rather than unboxing it or using ==.
     */
    @SerializedName("subject_id")
    @Expose
    private Integer subjectId;
    /**
     * subjectCourse and courseId are both strings, so they can be matched with equals and need no
     * conversion. Matching either one against the Integer subjectId or topicId needs
     * String.valueOf or Integer.parseInt first.
     */
    @SerializedName("subject_course")
    @Expose
    private String subjectCourse;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("subject_status")
    @Expose
    private String subjectStatus;
    @SerializedName("course_id")
    @Expose
    private String courseId;
    @SerializedName("course_name")
    @Expose
    private String courseName;
    /**
     * The declared type is Object, so Gson picks the runtime type from the JSON. A string gives
     * String, true or false gives Boolean, an object gives a map, an array gives a list, and null
     * gives null. Callers must check with instanceof before casting.
     */
    @SerializedName("course_status")
    @Expose
    private Object courseStatus;
    /**
     * topicId is an Integer while topicSubject is a String. Linking a topic to a subject by these
     * fields means converting one side, for example
     * String.valueOf(getSubjectId()).equals(getTopicSubject()).
     */
    @SerializedName("topic_id")
    @Expose
    private Integer topicId;
    @SerializedName("topic_subject")
    @Expose
    private String topicSubject;
    @SerializedName("topic_name")
    @Expose
    private String topicName;
    @SerializedName("full_topic_name")
    @Expose
    private String fullTopicName;
    /**
     * pvId is numeric, but pvPackage and pvVideo are strings. They compare directly with packageId
     * and videoId, which are also strings.
     */
    @SerializedName("pv_id")
    @Expose
    private Integer pvId;
    @SerializedName("pv_package")
    @Expose
    private String pvPackage;
    @SerializedName("pv_video")
    @Expose
    private String pvVideo;
    /**
     * Like courseStatus, this takes whatever JSON type the key holds. Under Gson's default number
     * handling, a number such as 2 comes back as Double 2.0, so toString gives "2.0", not "2".
     */
    @SerializedName("pv_ordring")
    @Expose
    private Object pvOrdring;
    /**
     * Timestamps are kept as raw strings. Ordering records by them is plain string order, which
     * matches time order only if the server uses one fixed-width format.
     */
    @SerializedName("pv_createdon")
    @Expose
    private String pvCreatedon;
    @SerializedName("pv_updatedon")
    @Expose
    private String pvUpdatedon;
    /**
     * videoId is a String, unlike the numeric pvId, so look-ups between them need a conversion.
     */
    @SerializedName("video_id")
    @Expose
    private String videoId;
    @SerializedName("video_topic")
    @Expose
    private String videoTopic;
    @SerializedName("video_url")
    @Expose
    private String videoUrl;
    @SerializedName("video_name")
    @Expose
    private String videoName;
    @SerializedName("video_source")
    @Expose
    private String videoSource;
    @SerializedName("video_status")
    @Expose
    private String videoStatus;
    @SerializedName("video_des")
    @Expose
    private String videoDes;
    @SerializedName("video_youtube_id")
    @Expose
    private String videoYoutubeId;
    /**
     * This class holds both duration strings side by side and never derives one from the other, so
     * a change to one is not reflected in the other.
     */
    @SerializedName("video_isoduration")
    @Expose
    private String videoIsoduration;
    @SerializedName("video_duration")
    @Expose
    private String videoDuration;
    @SerializedName("check")
    private Boolean check = false;

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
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

    public Object getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(Object courseStatus) {
        this.courseStatus = courseStatus;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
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

    public String getFullTopicName() {
        return fullTopicName;
    }

    public void setFullTopicName(String fullTopicName) {
        this.fullTopicName = fullTopicName;
    }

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

    public String getPackageAmount() {
        return packageAmount;
    }

    public void setPackageAmount(String packageAmount) {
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

    public String getPur() {
        return pur;
    }

    public void setPur(String pur) {
        this.pur = pur;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * These fields are declared after the accessors above that use them, which Java allows. Gson
     * binds them the same way as the fields at the top.
     */
    @SerializedName("package_id")
    @Expose
    private String packageId;
    @SerializedName("package_course")
    @Expose
    private String packageCourse;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    /**
     * The amount is a string, so it must be parsed before any arithmetic. For example, "499.00"
     * becomes 499.0 through Double.parseDouble, and a null or blank value there throws.
     */
    @SerializedName("package_amount")
    @Expose
    private String packageAmount;
    @SerializedName("package_type")
    @Expose
    private String packageType;
    /**
     * Start and end dates are kept unparsed. Checks such as whether today falls in the range need
     * the caller to parse both with the server's format.
     */
    @SerializedName("package_startdate")
    @Expose
    private String packageStartdate;
    @SerializedName("package_enddate")
    @Expose
    private String packageEnddate;
    @SerializedName("package_status")
    @Expose
    private String packageStatus;
    @SerializedName("package_createon")
    @Expose
    private String packageCreateon;
    @SerializedName("package_updateon")
    @Expose
    private String packageUpdateon;
    /**
     * pur and mode are free strings with no allowed values enforced here. Compare them with equals
     * and expect null when the key is absent.
     */
    @SerializedName("pur")
    @Expose
    private String pur;
    @SerializedName("mode")
    @Expose
    private String mode;

    /**
     * Can return null despite the false default. Test with
     * Boolean.TRUE.equals rather than unboxing.
     */
    public Boolean getCheck() {
        return check;
    }

    /**
     * null is accepted and stored as is, replacing the false default.
     */
    public void setCheck(Boolean check) {
        this.check = check;
    }
}
