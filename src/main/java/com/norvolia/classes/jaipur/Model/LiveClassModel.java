/*
 * Gson target for one flattened JSON object that carries several groups of columns side by side.
 * The groups are marked by the key prefixes b_faculty_, batch_, subject_, course_, faculty_ and
 * b_liveclass_, plus a single liveclass_datetime key. Every value is stored as received, with no
 * parsing, defaulting or cross-checking between groups; for example, batchId and bFacultyBatch are
 * separate fields that this class never compares. All fields but two are String: bFacultyId is an
 * Integer and courseStatus is an untyped Object, and Gson reads those two differently. Getters and
 * setters are plain pass-throughs with no validation.
 */
package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveClassModel {

    /**
     * This is the only Integer field. A JSON number or numeric string is accepted, and a missing
     * key or null leaves null. A value that cannot be read as an int makes Gson throw
     * JsonSyntaxException and abandon the whole object.
     */
    @SerializedName("b_faculty_id")
    @Expose
    private Integer bFacultyId;
    /**
     * The other b_faculty_ keys are Strings, so Gson stores a JSON number here as its text (12
     * becomes "12"), and a JSON object or array under these keys fails the parse.
     */
    @SerializedName("b_faculty_batch")
    @Expose
    private String bFacultyBatch;
    @SerializedName("b_faculty_subject")
    @Expose
    private String bFacultySubject;
    @SerializedName("b_faculty_faculty")
    @Expose
    private String bFacultyFaculty;
    /**
     * Timestamp-like keys throughout this class are plain strings; nothing here checks their
     * format or orders them.
     */
    @SerializedName("b_faculty_createdon")
    @Expose
    private String bFacultyCreatedon;
    @SerializedName("b_faculty_updatedon")
    @Expose
    private String bFacultyUpdatedon;
    /**
     * The batch columns start here. batchId is whatever the payload puts under batch_id and is not
     * derived from bFacultyBatch.
     */
    @SerializedName("batch_id")
    @Expose
    private String batchId;
    @SerializedName("batch_name")
    @Expose
    private String batchName;
    @SerializedName("batch_startdate")
    @Expose
    private String batchStartdate;
    @SerializedName("batch_enddate")
    @Expose
    private String batchEnddate;
    @SerializedName("batch_time")
    @Expose
    private String batchTime;
    /**
     * Photo keys hold whatever string arrives; this class neither builds nor checks a URL from it.
     */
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
    /**
     * These are the subject columns. subjectStatus is a String, while courseStatus below is an
     * Object, so the two status values are read differently.
     */
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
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
    @SerializedName("course_photo")
    @Expose
    private String coursePhoto;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON token. A string gives String;
     * a number gives Double, so 1 arrives as 1.0; true or false gives Boolean; an object gives a
     * LinkedTreeMap; an array gives an ArrayList; and null stays null. Callers must check the type
     * before casting.
     */
    @SerializedName("course_status")
    @Expose
    private Object courseStatus;
    /**
     * These faculty columns are separate from the b_faculty_ group above; facultyId and
     * bFacultyFaculty are never compared or synced here.
     */
    @SerializedName("faculty_id")
    @Expose
    private String facultyId;
    @SerializedName("faculty_name")
    @Expose
    private String facultyName;
    @SerializedName("faculty_photo")
    @Expose
    private String facultyPhoto;
    @SerializedName("faculty_desc")
    @Expose
    private String facultyDesc;
    @SerializedName("faculty_createdon")
    @Expose
    private String facultyCreatedon;
    @SerializedName("faculty_updatedon")
    @Expose
    private String facultyUpdatedon;
    /**
     * The live class columns are all Strings, including the value under b_liveclass_islive. A JSON
     * boolean true therefore arrives as "true" and a number 1 as "1", and any comparison has to
     * match that text form.
     */
    @SerializedName("b_liveclass_id")
    @Expose
    private String bLiveclassId;
    @SerializedName("b_liveclass_parentfaculty")
    @Expose
    private String bLiveclassParentfaculty;
    @SerializedName("b_liveclass_title")
    @Expose
    private String bLiveclassTitle;
    /**
     * The link and the value under b_liveclass_youtubeid are stored independently; neither is
     * extracted from the other here.
     */
    @SerializedName("b_liveclass_youtubelink")
    @Expose
    private String bLiveclassYoutubelink;

    @SerializedName("b_liveclass_youtubeid")
    @Expose
    private String bLiveclassYoutubeid;

    /**
     * Date and time arrive under separate keys, apart from the combined liveclass_datetime key
     * further down; this class does not join, split or compare them.
     */
    @SerializedName("b_liveclass_date")
    @Expose
    private String bLiveclassDate;
    @SerializedName("b_liveclass_time")
    @Expose
    private String bLiveclassTime;
    @SerializedName("b_liveclass_remark")
    @Expose
    private String bLiveclassRemark;
    @SerializedName("b_liveclass_islive")
    @Expose
    private String bLiveclassIslive;
    @SerializedName("b_liveclass_createdon")
    @Expose
    private String bLiveclassCreatedon;
    @SerializedName("b_liveclass_updatedon")
    @Expose
    private String bLiveclassUpdatedon;

    /**
     * This combined date-time key is stored on its own and not checked against bLiveclassDate or
     * bLiveclassTime.
     */
    @SerializedName("liveclass_datetime")
    @Expose
    private String liveclassDatetime;
    /**
     * Returns the boxed value, so assigning it to an int when the key was absent throws
     * NullPointerException.
     */
    public Integer getbFacultyId() {
        return bFacultyId;
    }

    public void setbFacultyId(Integer bFacultyId) {
        this.bFacultyId = bFacultyId;
    }

    public String getbFacultyBatch() {
        return bFacultyBatch;
    }

    public void setbFacultyBatch(String bFacultyBatch) {
        this.bFacultyBatch = bFacultyBatch;
    }

    public String getbFacultySubject() {
        return bFacultySubject;
    }

    public void setbFacultySubject(String bFacultySubject) {
        this.bFacultySubject = bFacultySubject;
    }

    public String getbFacultyFaculty() {
        return bFacultyFaculty;
    }

    public void setbFacultyFaculty(String bFacultyFaculty) {
        this.bFacultyFaculty = bFacultyFaculty;
    }

    public String getbFacultyCreatedon() {
        return bFacultyCreatedon;
    }

    public void setbFacultyCreatedon(String bFacultyCreatedon) {
        this.bFacultyCreatedon = bFacultyCreatedon;
    }

    public String getbFacultyUpdatedon() {
        return bFacultyUpdatedon;
    }

    public void setbFacultyUpdatedon(String bFacultyUpdatedon) {
        this.bFacultyUpdatedon = bFacultyUpdatedon;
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

    public String getCoursePhoto() {
        return coursePhoto;
    }

    public void setCoursePhoto(String coursePhoto) {
        this.coursePhoto = coursePhoto;
    }

    /**
     * Returns the raw object Gson produced; see the field for which runtime types can occur.
     */
    public Object getCourseStatus() {
        return courseStatus;
    }

    /**
     * Accepts any object, and serializing this model with Gson afterwards writes whatever
     * structure was set here, based on its runtime type.
     */
    public void setCourseStatus(Object courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getFacultyId() {
        return facultyId;
    }

    public void setFacultyId(String facultyId) {
        this.facultyId = facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getFacultyPhoto() {
        return facultyPhoto;
    }

    public void setFacultyPhoto(String facultyPhoto) {
        this.facultyPhoto = facultyPhoto;
    }

    public String getFacultyDesc() {
        return facultyDesc;
    }

    public void setFacultyDesc(String facultyDesc) {
        this.facultyDesc = facultyDesc;
    }

    public String getFacultyCreatedon() {
        return facultyCreatedon;
    }

    public void setFacultyCreatedon(String facultyCreatedon) {
        this.facultyCreatedon = facultyCreatedon;
    }

    public String getFacultyUpdatedon() {
        return facultyUpdatedon;
    }

    public void setFacultyUpdatedon(String facultyUpdatedon) {
        this.facultyUpdatedon = facultyUpdatedon;
    }

    public String getbLiveclassId() {
        return bLiveclassId;
    }

    public void setbLiveclassId(String bLiveclassId) {
        this.bLiveclassId = bLiveclassId;
    }

    public String getbLiveclassParentfaculty() {
        return bLiveclassParentfaculty;
    }

    public void setbLiveclassParentfaculty(String bLiveclassParentfaculty) {
        this.bLiveclassParentfaculty = bLiveclassParentfaculty;
    }

    public String getbLiveclassTitle() {
        return bLiveclassTitle;
    }

    public void setbLiveclassTitle(String bLiveclassTitle) {
        this.bLiveclassTitle = bLiveclassTitle;
    }

    public String getbLiveclassYoutubelink() {
        return bLiveclassYoutubelink;
    }

    public void setbLiveclassYoutubelink(String bLiveclassYoutubelink) {
        this.bLiveclassYoutubelink = bLiveclassYoutubelink;
    }


    /**
     * Returns null when the key was missing or null, and an empty string comes back unchanged.
     */
    public String getbLiveclassYoutubeid() {
        return bLiveclassYoutubeid;
    }

    public void setbLiveclassYoutubeid(String bLiveclassYoutubeid) {
        this.bLiveclassYoutubeid = bLiveclassYoutubeid;
    }

    public String getbLiveclassDate() {
        return bLiveclassDate;
    }

    public void setbLiveclassDate(String bLiveclassDate) {
        this.bLiveclassDate = bLiveclassDate;
    }

    public String getbLiveclassTime() {
        return bLiveclassTime;
    }

    public void setbLiveclassTime(String bLiveclassTime) {
        this.bLiveclassTime = bLiveclassTime;
    }

    public String getbLiveclassRemark() {
        return bLiveclassRemark;
    }

    public void setbLiveclassRemark(String bLiveclassRemark) {
        this.bLiveclassRemark = bLiveclassRemark;
    }

    /**
     * Returns the flag text as received; no conversion to boolean is done.
     */
    public String getbLiveclassIslive() {
        return bLiveclassIslive;
    }

    public void setbLiveclassIslive(String bLiveclassIslive) {
        this.bLiveclassIslive = bLiveclassIslive;
    }

    public String getbLiveclassCreatedon() {
        return bLiveclassCreatedon;
    }

    public void setbLiveclassCreatedon(String bLiveclassCreatedon) {
        this.bLiveclassCreatedon = bLiveclassCreatedon;
    }

    public String getbLiveclassUpdatedon() {
        return bLiveclassUpdatedon;
    }

    public void setbLiveclassUpdatedon(String bLiveclassUpdatedon) {
        this.bLiveclassUpdatedon = bLiveclassUpdatedon;
    }
    public String getLiveclassDatetime() {
        return liveclassDatetime;
    }

    /**
     * Plain setter; nothing updates bLiveclassDate or bLiveclassTime to match.
     */
    public void setLiveclassDatetime(String liveclassDatetime) {
        this.liveclassDatetime = liveclassDatetime;
    }

}
