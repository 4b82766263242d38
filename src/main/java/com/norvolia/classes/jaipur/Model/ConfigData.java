/*
 * Gson model of server-side configuration, each value a String bound to an exact JSON key. It
 * covers contact details, site and social links, an announcement, legal and policy texts, payment
 * gateway settings and a version string. Getters and setters copy values straight through with no
 * validation. A key missing from the reply leaves its field null, so callers must check before
 * use. The @SerializedName strings are the only link between fields and keys, so they must match
 * the reply character for character.
 */
package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigData {

/**
 * Keys in this block are PascalCase, such as AdminMobile, while "version" below is lower case.
 * Renaming a Java field is harmless, but editing an annotation string stops that field from being
 * filled.
 */
@SerializedName("AdminMobile")
@Expose
private String adminMobile;
@SerializedName("OnlineTestLink")
@Expose
private String onlineTestLink;
@SerializedName("Logo")
@Expose
private String logo;
@SerializedName("ProjectName")
@Expose
private String projectName;
@SerializedName("AdminEmail")
@Expose
private String adminEmail;
@SerializedName("Website")
@Expose
private String website;
@SerializedName("WhatsappNo")
@Expose
private String whatsappNo;
@SerializedName("FacebookUrl")
@Expose
private String facebookUrl;
@SerializedName("YoutubeLink")
@Expose
private String youtubeLink;
@SerializedName("Telegram")
@Expose
private String telegram;
@SerializedName("Address")
@Expose
private String address;
/**
 * The about-us text is held as one string, and any formatting inside it passes through untouched.
 */
@SerializedName("AboutUs")
@Expose
private String aboutUs;
/**
 * Link and text arrive as separate keys and nothing here ties them together, so either may be null
 * on its own.
 */
@SerializedName("AnncoucementLink")
@Expose
private String anncoucementLink;
@SerializedName("AnncoucementText")
@Expose
private String anncoucementText;
@SerializedName("Termandcondition")
@Expose
private String termandcondition;
/**
 * The three payment gateway values are plain strings, and mode is not mapped to any fixed set, so
 * callers compare its text themselves.
 */
@SerializedName("Paytm_MID")
@Expose
private String paytmMID;
@SerializedName("Paytm_KEY")
@Expose
private String paytmKEY;
@SerializedName("Paytm_MODE")
@Expose
private String paytmMODE;

    /**
     * Version is a String, so comparing it with an app version needs numeric parsing by the
     * caller, because plain string order puts "10" before "9".
     */
    @SerializedName("version")
    @Expose
    private String version;
    @Expose
    @SerializedName("PaymentCheckout")
    private String paymentCheckout;
    @Expose
    @SerializedName("PaymentRefundCancellation")
    private String paymentRefundCancellation;
    @Expose
    @SerializedName("PaymentPrivacyPolicy")
    private String paymentPrivacyPolicy;
    @Expose
    @SerializedName("PaymentTermsConditions")
    private String paymentTermsConditions;

/**
 * Each getter returns the stored reference and each setter replaces it, so every holder of the
 * same instance sees a setter's change.
 */
public String getAdminMobile() {
return adminMobile;
}

public void setAdminMobile(String adminMobile) {
this.adminMobile = adminMobile;
}

public String getOnlineTestLink() {
return onlineTestLink;
}

public void setOnlineTestLink(String onlineTestLink) {
this.onlineTestLink = onlineTestLink;
}

public String getLogo() {
return logo;
}

public void setLogo(String logo) {
this.logo = logo;
}

public String getProjectName() {
return projectName;
}

public void setProjectName(String projectName) {
this.projectName = projectName;
}

public String getAdminEmail() {
return adminEmail;
}

public void setAdminEmail(String adminEmail) {
this.adminEmail = adminEmail;
}

public String getWebsite() {
return website;
}

public void setWebsite(String website) {
this.website = website;
}

public String getWhatsappNo() {
return whatsappNo;
}

public void setWhatsappNo(String whatsappNo) {
this.whatsappNo = whatsappNo;
}

public String getFacebookUrl() {
return facebookUrl;
}

public void setFacebookUrl(String facebookUrl) {
this.facebookUrl = facebookUrl;
}

public String getYoutubeLink() {
return youtubeLink;
}

public void setYoutubeLink(String youtubeLink) {
this.youtubeLink = youtubeLink;
}

public String getTelegram() {
return telegram;
}

public void setTelegram(String telegram) {
this.telegram = telegram;
}

public String getAddress() {
return address;
}

public void setAddress(String address) {
this.address = address;
}

public String getAboutUs() {
return aboutUs;
}

public void setAboutUs(String aboutUs) {
this.aboutUs = aboutUs;
}

public String getAnncoucementLink() {
return anncoucementLink;
}

public void setAnncoucementLink(String anncoucementLink) {
this.anncoucementLink = anncoucementLink;
}

public String getAnncoucementText() {
return anncoucementText;
}

public void setAnncoucementText(String anncoucementText) {
this.anncoucementText = anncoucementText;
}

public String getTermandcondition() {
return termandcondition;
}

public void setTermandcondition(String termandcondition) {
this.termandcondition = termandcondition;
}

public String getPaytmMID() {
return paytmMID;
}

public void setPaytmMID(String paytmMID) {
this.paytmMID = paytmMID;
}

public String getPaytmKEY() {
return paytmKEY;
}

public void setPaytmKEY(String paytmKEY) {
this.paytmKEY = paytmKEY;
}

public String getPaytmMODE() {
return paytmMODE;
}

public void setPaytmMODE(String paytmMODE) {
this.paytmMODE = paytmMODE;
}

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPaymentCheckout() {
        return paymentCheckout;
    }

    public void setPaymentCheckout(String paymentCheckout) {
        this.paymentCheckout = paymentCheckout;
    }

    public String getPaymentRefundCancellation() {
        return paymentRefundCancellation;
    }

    public void setPaymentRefundCancellation(String paymentRefundCancellation) {
        this.paymentRefundCancellation = paymentRefundCancellation;
    }

    public String getPaymentPrivacyPolicy() {
        return paymentPrivacyPolicy;
    }

    public void setPaymentPrivacyPolicy(String paymentPrivacyPolicy) {
        this.paymentPrivacyPolicy = paymentPrivacyPolicy;
    }

    public String getPaymentTermsConditions() {
        return paymentTermsConditions;
    }

    public void setPaymentTermsConditions(String paymentTermsConditions) {
        this.paymentTermsConditions = paymentTermsConditions;
    }
}
