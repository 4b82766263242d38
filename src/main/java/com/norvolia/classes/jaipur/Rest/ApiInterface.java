/*
 * Declares the app's REST endpoints for Retrofit, which turns each method into a Call whose
 * relative path is resolved against the configured base URL. Most methods put the session token in
 * the x-auth-token header. addUserinfo, login, splash, forgetPasswd and orderList send no token.
 * Responses unwrap into Basedata except in three methods: videochatlist, commentslist and
 * orderList. Methods here only build Calls; the caller must execute or enqueue each one and handle
 * failures.
 */
package com.norvolia.classes.jaipur.Rest;

import com.norvolia.classes.jaipur.Model.Basedata;
import com.norvolia.classes.jaipur.Model.Basedata2;
import com.norvolia.classes.jaipur.Model.Basedata3;
import com.norvolia.classes.jaipur.Model.BaseResponse;
import com.norvolia.classes.jaipur.Model.OrderModel;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiInterface {

    @POST("user/new_user_add")
    Call<Basedata> addUserinfo(@Body
                                       RequestBody body);

    @POST("user/login-api")
    Call<Basedata> login(@Body
                                 RequestBody body);

    @GET("user/splash")
    Call<Basedata> splash();

    /**
     * If the token passed here or to any other x-auth-token parameter is null, Retrofit omits the
     * header rather than sending an empty value.
     */
    @POST("profile/change-password")
    Call<Basedata> changedPasswd(@Header("x-auth-token") String xauthtoken, @Body
            RequestBody body);

    @POST("user/forgot-password")
    Call<Basedata> forgetPasswd(@Body
                                        RequestBody body);

    @GET("profile/details")
    Call<Basedata> profile(@Header("x-auth-token") String xauthtoken);

    @GET("dashboard/notifications")
    Call<Basedata> notificationlist(@Header("x-auth-token") String xauthtoken);

    @GET("dashboard")
    Call<Basedata> slider(@Header("x-auth-token") String xauthtoken);

    @POST("profile/update-profile")
    Call<Basedata> editprofile(@Header("x-auth-token") String xauthtoken, @Body
            RequestBody body);

    @POST("dashboard/feedback")
    Call<Basedata> vendorEm(@Header("x-auth-token") String xauthtoken, @Body RequestBody body);

    @POST("profile/change-mobile")
    Call<Basedata> changemob(@Header("x-auth-token") String xauthtoken, @Body
            RequestBody body);

    @GET("studentpackages/student_offlinecomment_list")
    Call<Basedata3> videochatlist(@Header("x-auth-token") String xauthtoken);

    @Multipart
    @POST("studentpackages/offlinecomment")
    Call<Basedata> videocomments(@Header("x-auth-token") String xauthtoken,
                                 @Part("package") RequestBody pkgId,
                                 @Part("video") RequestBody vediopkgId,
                                 @Part("comment") RequestBody comments,
                                 @Part MultipartBody.Part photo);

    @Multipart
    @POST("profile/update_photo")
    Call<Basedata> uploadpic(@Header("x-auth-token") String xauthtoken,
                                   @Part MultipartBody.Part photo);

    /**
     * The fixed segments after packages/index select the listing on the server, and several
     * methods below reuse this route with different segments; this one posts with no body, only
     * the header.
     */
    @POST("packages/index/all/all/1")
    Call<Basedata> packagelist(@Header("x-auth-token") String xauthtoken);

    @POST("packageorder/generate")
    Call<Basedata> buypackageplan(@Header("x-auth-token") String xauthtoken,
                                            @Body RequestBody requestBody);
    /**
     * The order id is written into the URL path; a null orderId makes Retrofit throw when the Call
     * is built, before any request is made.
     */
    @POST("packageorder/generate_hash/{order_id}")
    Call<Basedata> checksum(@Header("x-auth-token") String xauthtoken, @Path("order_id") Integer orderId);


    /**
     * "." resolves to the base URL itself, so this posts to the base path rather than to a
     * sub-path. It also unwraps as BaseResponse of order rows rather than Basedata.
     */
    @POST(".")
    Call<BaseResponse<ArrayList<OrderModel>>> orderList(@Body RequestBody body);

    @POST("packageorder/update_status")
    Call<Basedata> orderstatus(@Header("x-auth-token") String xauthtoken,
                                         @Body RequestBody requestBody);

    /**
     * Same route as freenoteslist except the first fixed segment, and both also send a body.
     */
    @POST("packages/index/1/3/all")
    Call<Basedata> paidnoteslist(@Header("x-auth-token") String xauthtoken, @Body RequestBody body);

    @POST("packages/index/2/3/all")
    Call<Basedata> freenoteslist(@Header("x-auth-token") String xauthtoken, @Body RequestBody body);

    @POST("packages/index/2/1/all")
    Call<Basedata> freepackagelist(@Header("x-auth-token") String xauthtoken);

    @POST("packages/index/1/2")
    Call<Basedata> livepaidvediolist(@Header("x-auth-token") String xauthtoken);

    @POST("packages/index/2/2/all")
    Call<Basedata> livefreevediolist(@Header("x-auth-token") String xauthtoken);

    @POST("packages/index/1/all/2")
    Call<Basedata> exampackagelist(@Header("x-auth-token") String xauthtoken, @Body RequestBody body);

    @POST("studentpackages/studentcomment")
    Call<Basedata> comments(@Header("x-auth-token") String xauthtoken, @Body RequestBody body);

    @POST("studentpackages/student-comment-list")
    Call<Basedata2> commentslist(@Header("x-auth-token") String xauthtoken, @Body RequestBody body);

    /**
     * Shares its path with vediofilterlist; the two differ only in that the filter variant also
     * posts a body.
     */
    @POST("studentpackages/packagevideos/{package_id}")
    Call<Basedata> vediolist(@Header("x-auth-token") String xauthtoken, @Path("package_id") Integer packageid);

    @POST("studentpackages/packagevideos/{package_id}")
    Call<Basedata> vediofilterlist(@Header("x-auth-token") String xauthtoken, @Path("package_id") Integer packageid, @Body RequestBody body);

    @POST("studentpackages/packagenotes/{package_id}")
    Call<Basedata> notescontentlist(@Header("x-auth-token") String xauthtoken, @Path("package_id") Integer packageid);

    @POST("studentpackages/packageliveclass/{package_id}")
    Call<Basedata> livevediolist(@Header("x-auth-token") String xauthtoken, @Path("package_id") Integer packageid);

    /**
     * Unlike the other path ids this one is a String, so it is URL-encoded as a single segment and
     * a slash inside it is escaped rather than adding a path level.
     */
    @POST("subject/index/{courseId}")
    Call<Basedata> sublist(@Header("x-auth-token") String xauthtoken, @Path("courseId") String courseId);


    @POST("topic/index/{subjectid}")
    Call<Basedata> chapterlist(@Header("x-auth-token") String xauthtoken, @Path("subjectid") Integer subjectid);

    @GET("dashboard/enquiry-list")
    Call<Basedata> Enquirylist(@Header("x-auth-token") String xauthtoken);

    @POST("dashboard/enquiry")
    Call<Basedata> enquirym(@Header("x-auth-token") String xauthtoken, @Body RequestBody body);

    @GET("course")
    Call<Basedata> classlist(@Header("x-auth-token") String xauthtoken);

    @GET("batch")
    Call<Basedata> batchlist(@Header("x-auth-token") String xauthtoken);

}
