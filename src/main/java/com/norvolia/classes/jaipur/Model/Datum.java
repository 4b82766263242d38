/*
 * Gson target for one JSON object of s_comment_* keys. Numeric keys go into Integer fields and the
 * text and creation keys into String fields, each read and written through a plain getter and
 * setter pair.
 */
package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * These are Integer rather than int, so a missing key or JSON null leaves null instead of 0,
     * and unboxing such a value into an int throws NullPointerException. A JSON value that cannot
     * be read as an int makes Gson fail the whole parse with a JsonSyntaxException.
     */
    @SerializedName("s_comment_id")
    @Expose
    private Integer sCommentId;
    @SerializedName("s_comment_text")
    @Expose
    private String sCommentText;
    @SerializedName("s_comment_package")
    @Expose
    private Integer sCommentPackage;
    @SerializedName("s_comment_batch")
    @Expose
    private Integer sCommentBatch;
    @SerializedName("s_comment_faculty")
    @Expose
    private Integer sCommentFaculty;
    @SerializedName("s_comment_video")
    @Expose
    private Integer sCommentVideo;
    @SerializedName("s_comment_student")
    @Expose
    private Integer sCommentStudent;
    @SerializedName("s_comment_status")
    @Expose
    private Integer sCommentStatus;
    /**
     * Kept as the raw JSON text; no date parsing or format check is done here.
     */
    @SerializedName("s_comment_created_on")
    @Expose
    private String sCommentCreatedOn;

    public Integer getsCommentId() {
        return sCommentId;
    }

    /**
     * Takes any Integer, including null, with no range or presence check.
     */
    public void setsCommentId(Integer sCommentId) {
        this.sCommentId = sCommentId;
    }

    public String getsCommentText() {
        return sCommentText;
    }

    public void setsCommentText(String sCommentText) {
        this.sCommentText = sCommentText;
    }

    public Integer getsCommentPackage() {
        return sCommentPackage;
    }

    public void setsCommentPackage(Integer sCommentPackage) {
        this.sCommentPackage = sCommentPackage;
    }

    public Integer getsCommentBatch() {
        return sCommentBatch;
    }

    public void setsCommentBatch(Integer sCommentBatch) {
        this.sCommentBatch = sCommentBatch;
    }

    public Integer getsCommentFaculty() {
        return sCommentFaculty;
    }

    public void setsCommentFaculty(Integer sCommentFaculty) {
        this.sCommentFaculty = sCommentFaculty;
    }

    public Integer getsCommentVideo() {
        return sCommentVideo;
    }

    public void setsCommentVideo(Integer sCommentVideo) {
        this.sCommentVideo = sCommentVideo;
    }

    public Integer getsCommentStudent() {
        return sCommentStudent;
    }

    public void setsCommentStudent(Integer sCommentStudent) {
        this.sCommentStudent = sCommentStudent;
    }

    public Integer getsCommentStatus() {
        return sCommentStatus;
    }

    public void setsCommentStatus(Integer sCommentStatus) {
        this.sCommentStatus = sCommentStatus;
    }

    public String getsCommentCreatedOn() {
        return sCommentCreatedOn;
    }

    public void setsCommentCreatedOn(String sCommentCreatedOn) {
        this.sCommentCreatedOn = sCommentCreatedOn;
    }

}
