/*
 * Wraps the private "user" SharedPreferences file as a singleton holding login data, app settings
 * and payment values. getInstance stores the preferences in a static field on each call, so it
 * must run before any accessor, or that field is null. Each setter writes one key with apply,
 * which updates memory at once and saves to disk in the background. Getters return null for
 * missing strings, false for the login flag and 0 for the two ids.
 */
package com.norvolia.classes.jaipur.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
    /**
     * Static and shared by every caller. Each getInstance call replaces it with the file opened
     * from the given context.
     */
    private static SharedPreferences sharedPreferences;
    public static final String BASE_URL = "http://shop.example/wooapi/";
    /**
     * Created eagerly. The private constructor keeps this the only instance.
     */
    private static final Preference ourInstance = new Preference();

    /**
     * Returns the same instance every time, but rebinds its preferences each call.
     */
    public static Preference getInstance(Context context) {
        sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return ourInstance;
    }

    private Preference() {
    }

    public void setID(String id) {
        // apply makes the value visible to getters immediately, even before the disk write
        // finishes.
        sharedPreferences.edit().putString("id", id).apply();
    }
    public void setEmail(String email) {
        sharedPreferences.edit().putString("email", email).apply();
    }
    public void setLogged(boolean isLoged) {
        sharedPreferences.edit().putBoolean("loggedin", isLoged).apply();
    }

    public void setMobile(String mobile) {
        sharedPreferences.edit().putString("mobile", mobile).apply();
    }

    public void setdeviceId(String deviceId) {
        sharedPreferences.edit().putString("device_id", deviceId).apply();
    }
    public void setvedio(String vedioLink) {
        sharedPreferences.edit().putString("video", vedioLink).apply();
    }
    public void setnotes(String notes) {
        sharedPreferences.edit().putString("notes", notes).apply();
    }
    public void setToken(String token) {
        sharedPreferences.edit().putString("token", token).apply();
    }

    /**
     * Removes only the login keys id, email, loggedin, name, mobile and device_id, each with its
     * own apply. token, video, notes and every settings or payment key stay stored.
     */
    public void setClearData() {
        sharedPreferences.edit().remove("id").apply();
        sharedPreferences.edit().remove("email").apply();
        sharedPreferences.edit().remove("loggedin").apply();
        sharedPreferences.edit().remove("name").apply();
        sharedPreferences.edit().remove("mobile").apply();
        sharedPreferences.edit().remove("device_id").apply();
    }

    public String getID() {
        return sharedPreferences.getString("id", null);
    }
    public String getEmail() {
        return sharedPreferences.getString("email", null);
    }
    /**
     * Returns a boxed Boolean that is false when the key has never been set.
     */
    public Boolean getLogged() {
        return sharedPreferences.getBoolean("loggedin", false);
    }
    public String getUserName() {
        return sharedPreferences.getString("name", null);
    }
    public String getMobile() {
        return sharedPreferences.getString("mobile", null);
    }
    public String getDeviceId() {
        return sharedPreferences.getString("device_id", null);
    }
    public String getvedio() {
        return sharedPreferences.getString("video", null);
    }
    public String getnotes() {
        return sharedPreferences.getString("notes", null);
    }
    public String getToken() {
        return sharedPreferences.getString("token", null);
    }

    public String gettestLink() {
        return sharedPreferences.getString("onlineTestLink", null);
    }
    /**
     * Stored under "onlineTestLink", the key that gettestLink reads.
     */
    public void settestLink(String onlineTestLink) {
        sharedPreferences.edit().putString("onlineTestLink", onlineTestLink).apply();
    }
    public String getAdminMob() {
        return sharedPreferences.getString("adminMobile", null);
    }
    public void setAdminMob(String adminMobile) {
        sharedPreferences.edit().putString("adminMobile", adminMobile).apply();
    }
    public String getLogo() {
        return sharedPreferences.getString("logo", null);
    }
    public void setProjectName(String projectName) {
        sharedPreferences.edit().putString("projectName", projectName).apply();
    }
    public String getProjectName() {
        return sharedPreferences.getString("projectName", null);
    }
    /**
     * Pairs with getLogo under the key "logo".
     */
    public void setLogo(String logo) {
        sharedPreferences.edit().putString("logo", logo).apply();
    }

    public String getAdminmail() {
        return sharedPreferences.getString("adminEmail", null);
    }
    public void setAdminmail(String adminEmail) {
        sharedPreferences.edit().putString("adminEmail", adminEmail).apply();
    }
    public String getfburl() {
        return sharedPreferences.getString("facebookUrl", null);
    }
    public void setfburl(String facebookUrl) {
        sharedPreferences.edit().putString("facebookUrl", facebookUrl).apply();
    }
    public String getytubeurl() {
        return sharedPreferences.getString("youtubeLink", null);
    }
    public void setytubeurl(String youtubeLink) {
        sharedPreferences.edit().putString("youtubeLink", youtubeLink).apply();
    }
    public String gettelegrm() {
        return sharedPreferences.getString("telegram", null);
    }
    public void settelegrm(String telegram) {
        sharedPreferences.edit().putString("telegram", telegram).apply();
    }

    public String getwatsappno() {
        return sharedPreferences.getString("whatsappNo", null);
    }
    public void setwatsappno(String whatsappNo) {
        sharedPreferences.edit().putString("whatsappNo", whatsappNo).apply();
    }
    public String getaddress() {
        return sharedPreferences.getString("address", null);
    }
    public void setaddress(String address) {
        sharedPreferences.edit().putString("address", address).apply();
    }
    public String getwebsite() {
        return sharedPreferences.getString("website", null);
    }
    public void setwebsite(String website) {
        sharedPreferences.edit().putString("website", website).apply();
    }
    public String getAboutus() {
        return sharedPreferences.getString("aboutUs", null);
    }
    public void setAboutus(String aboutUs) {
        sharedPreferences.edit().putString("aboutUs", aboutUs).apply();
    }
    public String getProf() {
        return sharedPreferences.getString("profile", null);
    }
    public void setProf(String profile) {
        sharedPreferences.edit().putString("profile", profile).apply();
    }
    public String getAnnousment() {
        return sharedPreferences.getString("annousment", null);
    }
    public void setAnnousment(String annousment) {
        sharedPreferences.edit().putString("annousment", annousment).apply();
    }
    public String getTC() {
        return sharedPreferences.getString("tc", null);
    }
    public void setTC(String tc) {
        sharedPreferences.edit().putString("tc", tc).apply();
    }
    public String getAnnousmentLink() {
        return sharedPreferences.getString("annousmentlink", null);
    }
    /**
     * Writes the key "annousmentlink", the same key getAnnousmentLink reads, despite the different
     * method names.
     */
    public void setAnncoucementLink(String annousmentlink) {
        sharedPreferences.edit().putString("annousmentlink", annousmentlink).apply();
    }
    /**
     * getInt yields 0 when "packid" is absent, so a stored 0 and an unset value read the same.
     */
    public Integer getPackageid() {
        return sharedPreferences.getInt("packid", 0);
    }
    /**
     * The Integer is unboxed for putInt, so passing null throws a NullPointerException.
     */
    public void setPackageid(Integer packid) {
        sharedPreferences.edit().putInt("packid", packid).apply();
    }
    /**
     * Like the package id, this reads 0 when "liveid" has not been stored.
     */
    public Integer getLiveid() {
        return sharedPreferences.getInt("liveid", 0);
    }
    public void setLiveid(Integer liveid) {
        sharedPreferences.edit().putInt("liveid", liveid).apply();
    }

    /**
     * The payment merchant id, key and mode are stored under the keys "Mid", "mkey" and "mode".
     */
    public String getPayMID() {
        return sharedPreferences.getString("Mid", null);
    }
    public void setPayMID(String Mid) {
        sharedPreferences.edit().putString("Mid", Mid).apply();
    }
    public String getPayKey() {
        return sharedPreferences.getString("mkey", null);
    }
    public void setPayKey(String mkey) {
        sharedPreferences.edit().putString("mkey", mkey).apply();
    }
    public String getPayMod() {
        return sharedPreferences.getString("mode", null);
    }
    public void setPayMod(String mode) {
        sharedPreferences.edit().putString("mode", mode).apply();
    }
    /**
     * "note" is a key separate from "notes", which setnotes and getnotes use.
     */
    public String getnote() {
        return sharedPreferences.getString("note", null);
    }
    public void setnote(String note) {
        sharedPreferences.edit().putString("note", note).apply();
    }
    public String getPTC() {
        return sharedPreferences.getString("ptc", null);
    }
    public void setPTC(String ptc) {
        sharedPreferences.edit().putString("ptc", ptc).apply();
    }
    public String getPPP() {
        return sharedPreferences.getString("ppp", null);
    }
    public void setPPP(String ppp) {
        sharedPreferences.edit().putString("ppp", ppp).apply();
    }
    public String getPC() {
        return sharedPreferences.getString("pc", null);
    }
    public void setPC(String pc) {
        sharedPreferences.edit().putString("pc", pc).apply();
    }
    public String getPRC() {
        return sharedPreferences.getString("prc", null);
    }
    public void setPRC(String prc) {
        sharedPreferences.edit().putString("prc", prc).apply();
    }

}
