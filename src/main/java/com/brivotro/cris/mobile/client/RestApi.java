/*
 * Declares the app's backend HTTP calls as a Retrofit interface: each method maps to one relative
 * path, resolved against the base URL of the Retrofit instance that builds it, and returns an
 * RxJava Observable of the parsed response type. Request objects go out as bodies serialized by
 * the configured converter, while @Field, @Query and @Path arguments become form fields, query
 * parameters or URL segments. Several operations share one endpoint and differ only in body type,
 * query flag or response type, so the caller chooses the variant. No state is held here, and the
 * order of steps such as register, verify and login is left to callers.
 */
package com.brivotro.cris.mobile.client;

import com.brivotro.cris.mobile.client.entity.request.AcceptPdpaRequest;
import com.brivotro.cris.mobile.client.entity.request.AuthRequest;
import com.brivotro.cris.mobile.client.entity.request.ChangePassRequest;
import com.brivotro.cris.mobile.client.entity.request.ChatRequest;
import com.brivotro.cris.mobile.client.entity.request.DeleteInboxRequest;
import com.brivotro.cris.mobile.client.entity.request.EnrollRequest;
import com.brivotro.cris.mobile.client.entity.request.EnrollVerificationRequest;
import com.brivotro.cris.mobile.client.entity.request.ForgotPassRequest;
import com.brivotro.cris.mobile.client.entity.request.GreenBillRequest;
import com.brivotro.cris.mobile.client.entity.request.LoginRequest;
import com.brivotro.cris.mobile.client.entity.request.PaymentRequest;
import com.brivotro.cris.mobile.client.entity.request.RegionRequest;
import com.brivotro.cris.mobile.client.entity.request.RegisterRequest;
import com.brivotro.cris.mobile.client.entity.request.ResendVerificationRequest;
import com.brivotro.cris.mobile.client.entity.request.RevokeRequest;
import com.brivotro.cris.mobile.client.entity.request.VerifyRegisterRequest;
import com.brivotro.cris.mobile.client.entity.response.AcceptPdpaResponse;
import com.brivotro.cris.mobile.client.entity.response.AccountInfoResponse;
import com.brivotro.cris.mobile.client.entity.response.AccountResponse;
import com.brivotro.cris.mobile.client.entity.response.AccountsResponse;
import com.brivotro.cris.mobile.client.entity.response.AuthResponse;
import com.brivotro.cris.mobile.client.entity.response.BanksResponse;
import com.brivotro.cris.mobile.client.entity.response.BasicDataResponse;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.client.entity.response.BillTextResponse;
import com.brivotro.cris.mobile.client.entity.response.ChatResponse;
import com.brivotro.cris.mobile.client.entity.response.CheckAccountResponse;
import com.brivotro.cris.mobile.client.entity.response.ComplaintResponse;
import com.brivotro.cris.mobile.client.entity.response.ComplaintsResponse;
import com.brivotro.cris.mobile.client.entity.response.CurrentBillResponse;
import com.brivotro.cris.mobile.client.entity.response.EnrollAccountResponse;
import com.brivotro.cris.mobile.client.entity.response.EnrollRegionResponse;
import com.brivotro.cris.mobile.client.entity.response.ErpDetailResponse;
import com.brivotro.cris.mobile.client.entity.response.ErpResponse;
import com.brivotro.cris.mobile.client.entity.response.HighlightResponse;
import com.brivotro.cris.mobile.client.entity.response.HistoryBillResponse;
import com.brivotro.cris.mobile.client.entity.response.InboxCategoryResponse;
import com.brivotro.cris.mobile.client.entity.response.InboxResponse;
import com.brivotro.cris.mobile.client.entity.response.LoginResponse;
import com.brivotro.cris.mobile.client.entity.response.NewsDetailResponse;
import com.brivotro.cris.mobile.client.entity.response.NewsResponse;
import com.brivotro.cris.mobile.client.entity.response.PayStatusResponse;
import com.brivotro.cris.mobile.client.entity.response.PaymentResponse;
import com.brivotro.cris.mobile.client.entity.response.PdpaResponse;
import com.brivotro.cris.mobile.client.entity.response.PressDetailResponse;
import com.brivotro.cris.mobile.client.entity.response.PressReleaseResponse;
import com.brivotro.cris.mobile.client.entity.response.ProfileResponse;
import com.brivotro.cris.mobile.client.entity.response.ReadResponse;
import com.brivotro.cris.mobile.client.entity.response.RegionResponse;
import com.brivotro.cris.mobile.client.entity.response.RevokeResponse;
import com.brivotro.cris.mobile.client.entity.response.SeamlessResponse;
import com.brivotro.cris.mobile.client.entity.response.ServicesResponse;
import com.brivotro.cris.mobile.client.entity.response.UnscheduledResponse;
import com.brivotro.cris.mobile.client.entity.response.UpdateProfileResponse;
import com.brivotro.cris.mobile.client.entity.response.UserBillResponse;
import com.brivotro.cris.mobile.client.entity.response.WaterDisruptionResponse;
import com.brivotro.cris.mobile.client.entity.response.WaterUsageResponse;
import com.brivotro.cris.mobile.model.map.Boundary;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit implements this interface at runtime, and the Observable return types require an RxJava
 * call adapter on the Retrofit instance.
 */
public interface RestApi {
    //    auth
    @POST("auth/login")
    Observable<LoginResponse> login(@Body LoginRequest request);
    /**
     * Takes the same LoginRequest and yields the same LoginResponse as login, so one request
     * object can be sent to either path.
     */
    @POST("auth/login_shortcut")
    Observable<LoginResponse> loginFast(@Body LoginRequest request);
    @POST("auth/register")
    Observable<BasicResponse> register(@Body RegisterRequest request);
    /**
     * Posts the same RegisterRequest as register but to the checker path, with a BasicResponse
     * result, so a filled-in form can be checked before it is submitted.
     */
    @POST("auth/register_checker")
    Observable<BasicResponse> validateRegister(@Body RegisterRequest request);

    /**
     * Unlike register, verification returns a LoginResponse, so a successful verify yields the
     * same shape as a login.
     */
    @POST("auth/verify")
    Observable<LoginResponse> verifyRegister(@Body VerifyRegisterRequest request);
    @POST("auth/resend")
    Observable<BasicResponse> resendVerificationCode(@Body ResendVerificationRequest request);
    /**
     * updatePhone and verifyPhone post to one path. Only the body type differs:
     * ResendVerificationRequest here and VerifyRegisterRequest below.
     */
    @POST("auth/update_phone_number")
    Observable<BasicResponse> updatePhone(@Body ResendVerificationRequest request);

    @POST("auth/update_phone_number")
    Observable<BasicResponse> verifyPhone(@Body VerifyRegisterRequest request);

    @POST("auth/credential/request/forgot_password")
    Observable<BasicResponse> forgotPassword(@Body ForgotPassRequest request);
    /**
     * VerifyRegisterRequest is reused by four verification calls: verifyRegister, verifyPhone,
     * verifyForgot and verifyProfile.
     */
    @POST("auth/credential/verify")
    Observable<BasicResponse> verifyForgot(@Body VerifyRegisterRequest request);

    @FormUrlEncoded
    @POST("auth/seamless/create")
    Observable<SeamlessResponse> createSeamless(@Field("location") String location);

    /**
     * Exchanges an AuthRequest for an AuthResponse at the root-level token path. The same response
     * type comes back from requestVerification and chat.
     */
    @POST("token")
    Observable<AuthResponse> getToken(@Body AuthRequest request);

//  USER

    @GET("user/profile")
    Observable<ProfileResponse> getProfile();
    /**
     * The PATCH reuses RegisterRequest as its body, so profile updates serialize the same fields a
     * registration does.
     */
    @PATCH("user/profile")
    Observable<UpdateProfileResponse> updateProfile(@Body RegisterRequest request);
    @PATCH("user/profile/verify")
    Observable<BasicResponse> verifyProfile(@Body VerifyRegisterRequest request);
    @POST("user/password_change")
    Observable<BasicResponse> changePassword(@Body ChangePassRequest request);
    /**
     * Takes no arguments, so nothing in the request built here names the session being ended.
     */
    @POST("user/logout")
    Observable<BasicResponse> logout();

    /**
     * The int id is written into the path, so 42 becomes cris/user/account/42/detail. The other
     * account lookups below take a String id instead.
     */
    @GET("cris/user/account/{id}/detail")
    Observable<AccountResponse> getAccountDetail(@Path("id") int id);

//    SETTING
    @FormUrlEncoded
    @POST("setting/language/update")
    Observable<BasicResponse> updateLanguage(@Field("language") String language);


//  CRIS
    @GET("cris/news")
    Observable<NewsResponse> getFeeds();

    /**
     * Retrofit URL-encodes the String id before substituting it into the path placeholder.
     */
    @GET("cris/news/{id}")
    Observable<NewsDetailResponse> getNewsDetail(@Path("id") String id);

    /**
     * Returns the same NewsResponse type as getFeeds, so news and tips deserialize into one model.
     */
    @GET("cris/tips")
    Observable<NewsResponse> getTips();

    @GET("cris/press_release_all")
    Observable<PressReleaseResponse> getPressRelease();

    @GET("cris/press_release/{id}/detail")
    Observable<PressDetailResponse> getPressReleaseDetail(@Path("id") String id);

    @GET("cris/account_list")
    Observable<AccountsResponse> getAccountList();

    @GET("cris/district/list")
    Observable<RegionResponse> getRegion();

    /**
     * Each service family comes as a pair: a no-argument call for the full list and an {id}
     * variant. All six calls return ServicesResponse.
     */
    @GET("cris/district/service/pks")
    Observable<ServicesResponse> getPksList();

    @GET("cris/district/service/{id}/pks")
    Observable<ServicesResponse> getPksId(@Path("id") int id);

    @GET("cris/district/service/pks_service_all")
    Observable<ServicesResponse> getServicesList();

    @GET("cris/district/service/{id}/pks_service_all")
    Observable<ServicesResponse> getServicesId(@Path("id") int id);

    @GET("cris/district/service/water_taps")
    Observable<ServicesResponse> getWaterTapList();

    @GET("cris/district/service/{id}/water_taps")
    Observable<ServicesResponse> getWaterTapId(@Path("id") int id);

    @GET("cris/district/service/erp")
    Observable<ErpResponse> getAllErp();

    /**
     * Returns ErpResponse, the same wrapper as getAllErp, so a single ERP detail arrives in the
     * list's shape.
     */
    @GET("cris/district/service/erp/{id}/detail")
    Observable<ErpResponse> getErpDetailId(@Path("id") int id);

    /**
     * water_id is a String path value, unlike the int ERP id above, and both water-id lookups
     * deserialize into ErpDetailResponse.
     */
    @GET("cris/district/service/erp/water/{water_id}/services")
    Observable<ErpDetailResponse> getErpServiceWaterId(@Path("water_id") String water_id);

    @GET("cris/district/service/erp/water/{water_id}/detail")
    Observable<ErpDetailResponse> getErpDetailWaterId(@Path("water_id") String water_id);

    @GET("cris/water_disruption")
    Observable<WaterDisruptionResponse> getWaterDisruption();

    /**
     * getWaterUnscheduled and getWaterScheduled share the path, parameters and response type. Only
     * the caller's type value varies, and a null type is left out of the query string.
     */
    @GET("cris/water_disruption/{id}/detail")
    Observable<UnscheduledResponse> getWaterUnscheduled(@Path("id") String id, @Query("type") String type);

    @GET("cris/water_disruption/{id}/detail")
    Observable<UnscheduledResponse> getWaterScheduled(@Path("id") String id, @Query("type") String type);

    /**
     * Overloaded with the multipart version below. This one serializes ChatRequest as the body,
     * while the other sends form-data parts to the same path.
     */
    @POST("cris/lets_talk")
    Observable<ChatResponse> requestChat(@Body ChatRequest requests);

    /**
     * Each PartMap entry becomes a part named by its key, and the MultipartBody.Part list is added
     * as built. Retrofit rejects a null map.
     */
    @Multipart
    @POST("cris/lets_talk")
    Observable<ChatResponse> requestChat(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);

    @GET("cris/enquiry/account_reconnection/{id}/detail")
    Observable<ComplaintResponse> getReconnectionDetail(@Path("id") String id);

    /**
     * type is an int query, so getReconnections("A1", 2) requests
     * cris/enquiry/account_reconnection/A1/list?type=2. getEnquiries and getComplaints follow the
     * same id-plus-type pattern.
     */
    @GET("cris/enquiry/account_reconnection/{id}/list")
    Observable<ComplaintsResponse> getReconnections(@Path("id") String id, @Query("type") int type);

    @GET("cris/bill/personal/{id}")
    Observable<BillTextResponse> getBillText(@Path("id") String id);

    @GET("cris/enquiry/{id}/list")
    Observable<ComplaintsResponse> getEnquiries(@Path("id") String id, @Query("type") int type);

    @GET("cris/complaint/{id}/list")
    Observable<ComplaintsResponse> getComplaints(@Path("id") String id, @Query("type") int type);

    /**
     * Complaint, e-bill enquiry and enquiry details all deserialize into ComplaintResponse.
     */
    @GET("cris/complaint/{id}/detail")
    Observable<ComplaintResponse> getComplaintDetail(@Path("id") String id);

    @GET("cris/ebill/enquiry/{id}/detail")
    Observable<ComplaintResponse> getEBillEnquiryDetail(@Path("id") String id);

    @GET("cris/enquiry/{id}/detail")
    Observable<ComplaintResponse> getEnquiryDetail(@Path("id") String id);

    /**
     * A POST without a body: rate and reason travel as query parameters, so rate 4 with reason
     * "late" gives ?rate=4&rate_reason=late, and a null reason leaves rate_reason out.
     */
    @POST("cris/complaint/{id}/rate_me")
    Observable<BasicResponse> rateComplaint(@Path("id") String id, @Query("rate") int rate, @Query("rate_reason") String reason);

    @POST("cris/enroll_account")
    Observable<EnrollAccountResponse> enrollAccount(@Body EnrollRequest request);

    @POST("cris/make_enroll_entry")
    Observable<AuthResponse> requestVerification(@Body EnrollVerificationRequest request);

    /**
     * Sends token and pin_number as form fields rather than a serialized body. Null values are
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("cris/verify_enroll_entry")
    Observable<BasicResponse> verifyEnroll(@Field("token") String token, @Field("pin_number") String pin);

    /**
     * Posts the same ForgotPassRequest as the auth forgotPassword, but under the cris prefix.
     */
    @POST("cris/forgot_password")
    Observable<BasicResponse> forgotPassword2(@Body ForgotPassRequest request);

    @POST("cris/district/enroll")
    Observable<EnrollRegionResponse> enrollRegion(@Body RegionRequest request);

    @POST("cris/green")
    Observable<BasicResponse> subscribeGreenBill(@Body GreenBillRequest request);

    @GET("cris/{account}/current_bill")
    Observable<CurrentBillResponse> getCurrentBill(@Path("account") String account);

    @GET("cris/account/{id}/info")
    Observable<AccountInfoResponse> getAccountInfo(@Path("id") String id);

    @GET("cris/account/{id}/check")
    Observable<CheckAccountResponse> checkAccount(@Path("id") String id);

    /**
     * Combines a path id with a body, sending a PATCH to cris/enroll_account/{id}/update with the
     * EnrollRequest type that enrollAccount posts.
     */
    @PATCH("cris/enroll_account/{id}/update")
    Observable<BasicResponse> enrollAccountUpdate(@Path("id") int id, @Body EnrollRequest request);

    /**
     * The parameter is named id but binds to {account}, because the annotation value, not the Java
     * name, decides the substitution.
     */
    @GET("cris/{account}/water_usage")
    Observable<WaterUsageResponse> getWaterUsage(@Path("account") String id);

    //    UNIVERSAL
    @GET("cris/public/pdpa")
    Observable<PdpaResponse> getPdpa(@Query("key") String key);

    /**
     * Acceptance is posted under auth, while getPdpa fetches the text from cris/public with a key
     * query.
     */
    @POST("auth/pdpa")
    Observable<AcceptPdpaResponse> acceptPdpa(@Body AcceptPdpaRequest request);


//  BILL

    @GET("cris/{account}/history_bill")
    Observable<HistoryBillResponse> getHistoryBill(@Path("account") String account);

    @GET("cris/{account}/user_bill")
    Observable<UserBillResponse> getUserBill(@Path("account") String account);

    //    PAYMENT
    @GET("payment/fpx/banks")
    Observable<BanksResponse> getBanks();

    @POST("payment/fpx/payment")
    Observable<PaymentResponse> payBill(@Body PaymentRequest request);

    /**
     * Queries payment status by POSTing payment_id and status_token as form fields, and returns
     * the same PayStatusResponse type as getPaymentReceipt.
     */
    @FormUrlEncoded
    @POST("payment/fpx/status")
    Observable<PayStatusResponse> getPaymentStatus(@Field("payment_id") String id, @Field("status_token") String token);

    @GET("payment/fpx/terms")
    Observable<BasicDataResponse> getTnC();

    /**
     * Both status calls read maintenance/check paths, the second adding the full segment, and each
     * returns BasicResponse.
     */
    @GET("maintenance/check")
    Observable<BasicResponse> getFPXStatus();

    @GET("maintenance/check/full")
    Observable<BasicResponse> getFPXStatusFull();

    @GET("payment/fpx/{account}/detail")
    Observable<PayStatusResponse> getPaymentReceipt(@Path("account") String account);

//    highlight
    @GET("highlight")
    Observable<HighlightResponse> getHighlight(@Query("include") boolean boundary);

    @GET
    Observable<List<Boundary>> getBoundaries(@Url String url);

    @GET("notification/inbox")
    Observable<InboxResponse> getInbox();

    /**
     * Overloads one path: without group the reply parses as InboxResponse, and with it group=true
     * or group=false is appended and the reply parses as InboxCategoryResponse.
     */
    @GET("notification/inbox")
    Observable<InboxCategoryResponse> getInbox(@Query("group") boolean group);

    @HTTP(method = "POST", path = "notification/inbox/read", hasBody = true)
    Observable<ReadResponse> readInbox(@Body DeleteInboxRequest request);

    @HTTP(method = "POST", path = "notification/inbox/delete", hasBody = true)
    Observable<BasicResponse> deleteInbox(@Body DeleteInboxRequest request);

    /**
     * Posts to customer_chat with the same AuthRequest and AuthResponse types that getToken uses.
     */
    @Multipart
    @POST("customer_chat")
    Observable<AuthResponse> chat(@Body AuthRequest request);

    @HTTP(method = "POST", path = "cris/revoke", hasBody = true)
    Observable<RevokeResponse> revokeAccount(@Body RevokeRequest request);
}
