/*
 * Gson fills className from the class_name key; the getter is the only way to read it.
 */
package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassList {

    @SerializedName("class_name")
    @Expose
    private String className;

    public String getClassName() {
        return className;
    }
}
