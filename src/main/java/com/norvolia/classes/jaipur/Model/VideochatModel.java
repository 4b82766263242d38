/*
 * Holds one comment record that Gson reads from or writes to JSON, with each private field bound
 * to an s_offline_comment_ key and marked @Expose. Gson works on the fields directly, so the
 * getter and setter names matter only to Java callers and have no effect on the JSON keys.
 */
package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike TopicVedioModel this class does not implement Serializable, so handing an instance to
 * Java serialization throws NotSerializableException.
 */
public class VideochatModel {
    /**
     * The id, package, video, student and status fields are Integer: a JSON integer or numeric
     * string like "4" is accepted, a fraction like 4.5 fails parsing, and a missing key leaves
     * null.
     */
    @Expose
    @SerializedName("s_offline_comment_id")
    private Integer sOfflineCommentId;
    @Expose
    @SerializedName("s_offline_comment_text")
    private String sOfflineCommentText;
    @Expose
    @SerializedName("s_offline_comment_package")
    private Integer sOfflineCommentPackage;
    @Expose
    @SerializedName("s_offline_comment_video")
    private Integer sOfflineCommentVideo;
    @Expose
    @SerializedName("s_offline_comment_student")
    private Integer sOfflineCommentStudent;
    @Expose
    @SerializedName("s_offline_comment_status")
    private Integer sOfflineCommentStatus;
    @Expose
    @SerializedName("s_offline_comment_photo")
    private String sOfflineCommentPhoto;
    /**
     * Reply, photo and created-on stay as raw strings; a missing reply is null rather than empty,
     * so callers need a null check before showing it.
     */
    @Expose
    @SerializedName("s_offline_comment_reply")
    private String sOfflineCommentReply;
    @Expose
    @SerializedName("s_offline_comment_created_on")
    private String sOfflineCommentCreatedOn;

    public Integer getsOfflineCommentId() {
        return sOfflineCommentId;
    }

    public void setsOfflineCommentId(Integer sOfflineCommentId) {
        this.sOfflineCommentId = sOfflineCommentId;
    }

    public String getsOfflineCommentText() {
        return sOfflineCommentText;
    }

    public void setsOfflineCommentText(String sOfflineCommentText) {
        this.sOfflineCommentText = sOfflineCommentText;
    }

    public Integer getsOfflineCommentPackage() {
        return sOfflineCommentPackage;
    }

    public void setsOfflineCommentPackage(Integer sOfflineCommentPackage) {
        this.sOfflineCommentPackage = sOfflineCommentPackage;
    }

    public Integer getsOfflineCommentVideo() {
        return sOfflineCommentVideo;
    }

    public void setsOfflineCommentVideo(Integer sOfflineCommentVideo) {
        this.sOfflineCommentVideo = sOfflineCommentVideo;
    }

    public Integer getsOfflineCommentStudent() {
        return sOfflineCommentStudent;
    }

    public void setsOfflineCommentStudent(Integer sOfflineCommentStudent) {
        this.sOfflineCommentStudent = sOfflineCommentStudent;
    }

    /**
     * Returns the boxed status; comparing it with == against another Integer compares references
     * and only matches reliably for cached values from -128 to 127, so use equals or unbox after a
     * null check.
     */
    public Integer getsOfflineCommentStatus() {
        return sOfflineCommentStatus;
    }

    public void setsOfflineCommentStatus(Integer sOfflineCommentStatus) {
        this.sOfflineCommentStatus = sOfflineCommentStatus;
    }

    public String getsOfflineCommentPhoto() {
        return sOfflineCommentPhoto;
    }

    public void setsOfflineCommentPhoto(String sOfflineCommentPhoto) {
        this.sOfflineCommentPhoto = sOfflineCommentPhoto;
    }

    public String getsOfflineCommentReply() {
        return sOfflineCommentReply;
    }

    public void setsOfflineCommentReply(String sOfflineCommentReply) {
        this.sOfflineCommentReply = sOfflineCommentReply;
    }

    public String getsOfflineCommentCreatedOn() {
        return sOfflineCommentCreatedOn;
    }

    public void setsOfflineCommentCreatedOn(String sOfflineCommentCreatedOn) {
        this.sOfflineCommentCreatedOn = sOfflineCommentCreatedOn;
    }

}
