/*
 * Generic Gson envelope for server replies that holds status, message and an error flag beside
 * several payload slots typed T (data, classList, subjectList, packageList). One class can
 * therefore wrap different endpoints, and callers read whichever slot their reply fills. Gson
 * fills T with the intended type only when it is given the full parameterized type; otherwise the
 * payloads come back as plain maps or lists.
 */
package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private T data;
    @SerializedName("message")
    private String message;
    @SerializedName("error")
    private Boolean error;

    @SerializedName("classList")
    private T classList;

    @SerializedName("subjectList")
    private T subjectList;

    @SerializedName("packageList")
    private T packageList;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("data1")
    private Data data1;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The boxed Boolean stays null when the reply has no "error" key, so unboxing it directly can
     * throw.
     */
    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public T getClassList() {
        return classList;
    }

    public void setClassList(T classList) {
        this.classList = classList;
    }

    public T getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(T subjectList) {
        this.subjectList = subjectList;
    }

    public T getPackageList() {
        return packageList;
    }

    public void setPackageList(T packageList) {
        this.packageList = packageList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Data getData1() {
        return data1;
    }

    public void setData1(Data data1) {
        this.data1 = data1;
    }


}
