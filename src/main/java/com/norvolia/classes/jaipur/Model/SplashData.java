package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplashData {

    @SerializedName("Logo")
    @Expose
    private String logo;
    @SerializedName("ProjectName")
    @Expose
    private String projectName;
    @SerializedName("Termandcondition")
    @Expose
    private String termandcondition;

    public String getLogo() {
        return logo;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getTermandcondition() {
        return termandcondition;
    }
}
