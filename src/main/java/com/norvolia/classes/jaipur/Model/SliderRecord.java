package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SliderRecord {

    /**
     * This is a boxed Integer, so a missing slider_id comes back as null and unboxing it to an int
     * throws NullPointerException.
     */
    @SerializedName("slider_id")
    @Expose
    private Integer sliderId;
    @SerializedName("slider_photo")
    @Expose
    private String sliderPhoto;
    @SerializedName("slider_status")
    @Expose
    private String sliderStatus;
    /**
     * Object keeps whatever JSON type arrives, so a number such as 5 comes back as the Double 5.0
     * while a string stays a String. Check the type before casting.
     */
    @SerializedName("slider_createdon")
    @Expose
    private Object sliderCreatedon;
    @SerializedName("slider_updatedon")
    @Expose
    private Object sliderUpdatedon;

    public Integer getSliderId() {
        return sliderId;
    }

    public void setSliderId(Integer sliderId) {
        this.sliderId = sliderId;
    }

    public String getSliderPhoto() {
        return sliderPhoto;
    }

    public void setSliderPhoto(String sliderPhoto) {
        this.sliderPhoto = sliderPhoto;
    }

    public String getSliderStatus() {
        return sliderStatus;
    }

    public void setSliderStatus(String sliderStatus) {
        this.sliderStatus = sliderStatus;
    }

    public Object getSliderCreatedon() {
        return sliderCreatedon;
    }

    public void setSliderCreatedon(Object sliderCreatedon) {
        this.sliderCreatedon = sliderCreatedon;
    }

    public Object getSliderUpdatedon() {
        return sliderUpdatedon;
    }

    public void setSliderUpdatedon(Object sliderUpdatedon) {
        this.sliderUpdatedon = sliderUpdatedon;
    }

}
