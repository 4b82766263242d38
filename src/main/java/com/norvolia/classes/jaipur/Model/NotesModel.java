/*
 * Holds one notes document from a response: five strings mapped by @SerializedName from snake_case
 * keys and read through getters. ApiClient's Gson is created with defaults, which ignore @Expose,
 * so the annotation does not limit which fields get filled.
 */
package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotesModel {

    @SerializedName("doc_title")
    @Expose
    private String docTitle;
    @SerializedName("doc_file")
    @Expose
    private String docFile;
    @SerializedName("doc_directurl")
    @Expose
    private String docDirecturl;
    @SerializedName("doc_createdon")
    @Expose
    private String docCreatedon;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;

    public String getDocTitle() {
        return docTitle;
    }

    public String getDocFile() {
        return docFile;
    }

    public String getDocDirecturl() {
        return docDirecturl;
    }

    public String getDocCreatedon() {
        return docCreatedon;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
