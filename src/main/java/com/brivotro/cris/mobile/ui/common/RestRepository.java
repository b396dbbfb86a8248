/*
 * Puts two API interfaces behind one class. Every method forwards its arguments to restApi, which
 * is inherited from RestApiHolder and set in the constructor, or to googleMapApi for the three map
 * lookups. It returns that Observable unchanged. No threading, caching, retries or error mapping
 * happen here, so the subscriber picks schedulers and handles errors. A few methods add fixed
 * values or call a differently named method, such as the disruption type codes and getAccounts
 * going to getAccountList. RestRepositoryFactory creates instances, since it can reach the
 * package-private constructor.
 */
package com.brivotro.cris.mobile.ui.common;

import com.brivotro.cris.mobile.client.GoogleMapApi;
import com.brivotro.cris.mobile.client.RestApi;
import com.brivotro.cris.mobile.client.entity.request.AcceptPdpaRequest;
import com.brivotro.cris.mobile.client.entity.request.AuthRequest;
import com.brivotro.cris.mobile.client.entity.request.ChangePassRequest;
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
import com.brivotro.cris.mobile.client.entity.response.UnscheduledResponse;
import com.brivotro.cris.mobile.client.entity.response.UpdateProfileResponse;
import com.brivotro.cris.mobile.client.entity.response.WaterDisruptionResponse;
import com.brivotro.cris.mobile.client.entity.response.WaterUsageResponse;
import com.brivotro.cris.mobile.model.map.Boundary;
import com.brivotro.cris.mobile.model.map.Geocode;
import com.brivotro.cris.mobile.model.map.GooglePlace;
import com.brivotro.cris.mobile.model.map.GooglePlaceDetailResult;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RestRepository extends RestApiHolder {
    /**
     * Only getAutocompletePlace, getGeocode and getAutocompletePlaceDetail read this. The field
     * has no modifier, so other classes in this package can read or replace it.
     */
    GoogleMapApi googleMapApi;

    /**
     * Package-private, so code outside this package must get an instance from code inside it, such
     * as RestRepositoryFactory. Neither argument is checked for null; a null one only shows up as
     * a NullPointerException when a method that uses it is called.
     */
    RestRepository(RestApi restApi, GoogleMapApi googleMapApi) {
        // restApi is declared in RestApiHolder, not here. Every method except the three map
        // lookups dereferences it, so it must be set before they run.
        this.restApi = restApi;
        this.googleMapApi = googleMapApi;
    }

    /**
     * Like every method below, this returns the API's Observable as is, and any failure reaches
     * the subscriber's onError.
     */
    public Observable<BanksResponse> getBanks() {
        return restApi.getBanks();
    }

    public Observable<ProfileResponse> getProfile() {
        return restApi.getProfile();
    }

    public Observable<BasicResponse> verifyProfile(VerifyRegisterRequest verifyRegisterRequest) {
        return restApi.verifyProfile(verifyRegisterRequest);
    }

    public Observable<AuthResponse> requestVerification(EnrollVerificationRequest enrollVerificationRequest) {
        return restApi.requestVerification(enrollVerificationRequest);
    }

    /**
     * Takes the same ResendVerificationRequest type as resendVerificationCode but calls a
     * different restApi method and endpoint.
     */
    public Observable<BasicResponse> updatePhone(ResendVerificationRequest resendVerificationRequest) {
        return restApi.updatePhone(resendVerificationRequest);
    }

    public Observable<LoginResponse> login(LoginRequest body) {
        return restApi.login(body);
    }

    /**
     * Same request and response types as login; the caller picks the endpoint by choosing this
     * method or login.
     */
    public Observable<LoginResponse> loginFast(LoginRequest body) {
        return restApi.loginFast(body);
    }

    public Observable<BasicResponse> register(RegisterRequest body) {
        return restApi.register(body);
    }

    /**
     * RegisterRequest also feeds register and updateProfile(RegisterRequest); only the restApi
     * method called differs.
     */
    public Observable<BasicResponse> validateRegister(RegisterRequest body) {
        return restApi.validateRegister(body);
    }

    /**
     * Unlike verifyProfile and verifyForgot, which take the same VerifyRegisterRequest and return
     * BasicResponse, this one yields a LoginResponse.
     */
    public Observable<LoginResponse> verifyRegister(VerifyRegisterRequest body) {
        return restApi.verifyRegister(body);
    }

    /**
     * Both arguments are Strings passed in the order account number, then code, so swapping them
     * at a call site still compiles.
     */
    public Observable<BasicResponse> verifyEnroll(String accNo , String code) {
        return restApi.verifyEnroll(accNo, code);
    }

    public Observable<BasicResponse> logout() {
        return restApi.logout();
    }

    public Observable<BasicDataResponse> getTnC() {
        return restApi.getTnC();
    }

    public Observable<AuthResponse> getToken(AuthRequest authRequest) {
        return restApi.getToken(authRequest);
    }

    /**
     * The restApi method it calls is named getAccountList.
     */
    public Observable<AccountsResponse> getAccounts() {
        return restApi.getAccountList();
    }

    /**
     * Looks an account up by int id through getAccountDetail, while getAccountInfo uses a bill
     * number String.
     */
    public Observable<AccountResponse> getAccount(int id) {
        return restApi.getAccountDetail(id);
    }

    public Observable<AccountInfoResponse> getAccountInfo(String billno) {
        return restApi.getAccountInfo(billno);
    }

    /**
     * Forwards to enrollAccountUpdate, not to restApi.updateProfile. Java picks this overload over
     * updateProfile(RegisterRequest) from the argument types, so passing an int and an
     * EnrollRequest selects the enrollment update and a BasicResponse.
     */
    public Observable<BasicResponse> updateProfile(int id, EnrollRequest enrollRequest) {
        return restApi.enrollAccountUpdate(id, enrollRequest);
    }

    public Observable<RevokeResponse> revokeAccount(RevokeRequest revokeRequest) {
        return restApi.revokeAccount(revokeRequest);
    }

    public Observable<EnrollAccountResponse> enrollAccount(EnrollRequest enrollRequest) {
        return restApi.enrollAccount(enrollRequest);
    }

    public Observable<EnrollRegionResponse> enrollRegion(RegionRequest request) {
        return restApi.enrollRegion(request);
    }

    public Observable<WaterUsageResponse> getWaterUsage(String billno) {
        return restApi.getWaterUsage(billno);
    }

    // "1" is the type code sent for scheduled disruptions
    public Observable<UnscheduledResponse> getWaterScheduled(String billno) {
        // Returns UnscheduledResponse even for the scheduled list, so both kinds of disruption
        // share one response type and callers pass only the bill number.
        return restApi.getWaterScheduled(billno, "1");
    }

    // "2" is the type code sent for unscheduled disruptions
    public Observable<UnscheduledResponse> getWaterUnscheduled(String billno) {
        // Only the restApi method and the type code differ from getWaterScheduled.
        return restApi.getWaterUnscheduled(billno, "2");
    }

    /**
     * The options map is passed whole; its keys and values are not checked or completed here, so
     * the caller must supply every query parameter.
     */
    public Observable<GooglePlace> getAutocompletePlace(Map<String, String> options) {
        return googleMapApi.getAutocompletePlaceJson(options);
    }

    /**
     * The caller supplies the API key on each call, and this class stores nothing. The latLong
     * String is not parsed or checked here.
     */
    public Observable<Geocode> getGeocode(String latLong, String apiKey) {
        return googleMapApi.getGeocodeJson(latLong, apiKey);
    }

    /**
     * Same pass-through of a caller-built options map as getAutocompletePlace, but it yields a
     * place detail result.
     */
    public Observable<GooglePlaceDetailResult> getAutocompletePlaceDetail(Map<String, String> options) {
        return googleMapApi.getAutocompletePlaceDetailJson(options);
    }

    public Observable<CheckAccountResponse> checkAccount(String billno) {
        return restApi.checkAccount(billno);
    }

    public Observable<BasicResponse> forgotPassword(ForgotPassRequest forgotPassRequest) {
        return restApi.forgotPassword(forgotPassRequest);
    }

    public Observable<BasicResponse> verifyForgot(VerifyRegisterRequest verifyRegisterRequest) {
        return restApi.verifyForgot(verifyRegisterRequest);
    }

    public Observable<BasicResponse> changePassword(ChangePassRequest changePassRequest) {
        return restApi.changePassword(changePassRequest);
    }

    /**
     * This overload returns UpdateProfileResponse from restApi.updateProfile, unlike the (int,
     * EnrollRequest) overload.
     */
    public Observable<UpdateProfileResponse> updateProfile(RegisterRequest body) {
        return restApi.updateProfile(body);
    }

    /**
     * Marking messages as read reuses the DeleteInboxRequest type that deleteInbox takes, but
     * returns a ReadResponse.
     */
    public Observable<ReadResponse> readInbox(DeleteInboxRequest body) {
        return restApi.readInbox(body);
    }

    public Observable<BasicResponse> deleteInbox(DeleteInboxRequest body) {
        return restApi.deleteInbox(body);
    }

    public Observable<PressReleaseResponse> getPressRelease() {
        return restApi.getPressRelease();
    }

    public Observable<PressDetailResponse> getPressReleaseDetail(String id) {
        return restApi.getPressReleaseDetail(id);
    }

    /**
     * The no-argument restApi.getInbox returns InboxResponse; the boolean overload used by
     * getInboxCategories returns InboxCategoryResponse.
     */
    public Observable<InboxResponse> getInbox() {
       return restApi.getInbox();
    }

    /**
     * Both branches pass the same value as hasRead, so the result equals
     * restApi.getInbox(hasRead); for example, hasRead false calls getInbox(false).
     */
    public Observable<InboxCategoryResponse> getInboxCategories(boolean hasRead) {
        if (hasRead) {
            return restApi.getInbox(true);
        } else {
            return restApi.getInbox(false);
        }
    }

    /**
     * Feeds and tips both return NewsResponse; only the restApi method differs.
     */
    public Observable<NewsResponse> getFeeds() {
        return restApi.getFeeds();
    }

    public Observable<NewsResponse> getTips() {
        return restApi.getTips();
    }

    public Observable<NewsDetailResponse> getNewsDetail(String id) {
        return restApi.getNewsDetail(id);
    }

    /**
     * The current bill, history and bill text calls all take the same String id and pass it
     * unchanged.
     */
    public Observable<CurrentBillResponse> getCurrentBill(String id) {
        return restApi.getCurrentBill(id);
    }

    public Observable<HistoryBillResponse> getHistoryBill(String id) {
        return restApi.getHistoryBill(id);
    }

    public Observable<BillTextResponse> getBillText(String id) {
        return restApi.getBillText(id);
    }

    public Observable<PaymentResponse> payBill(PaymentRequest paymentRequest) {
        return restApi.payBill(paymentRequest);
    }

    /**
     * Both parameters are Strings sent in the order id, then bill number, so their order at call
     * sites matters. getPaymentReceipt returns the same PayStatusResponse type, looked up by
     * receipt number.
     */
    public Observable<PayStatusResponse> getPaymentStatus(String id, String billno) {
        return restApi.getPaymentStatus(id, billno);
    }

    public Observable<ComplaintResponse> getComplaintDetail(String id) {
        return restApi.getComplaintDetail(id);
    }

    public Observable<ComplaintResponse> getEBillEnquiryDetail(String id) {
        return restApi.getEBillEnquiryDetail(id);
    }

    public Observable<ComplaintResponse> getEnquiryDetail(String id) {
        return restApi.getEnquiryDetail(id);
    }

    /**
     * Among the detail lookups around it, this is the only one that returns ErpDetailResponse; the
     * others share ComplaintResponse.
     */
    public Observable<ErpDetailResponse> getErpServiceWaterId(String id) {
        return restApi.getErpServiceWaterId(id);
    }

    public Observable<ComplaintResponse> getReconnectionDetail(String id) {
        return restApi.getReconnectionDetail(id);
    }

    /**
     * The int status filter is forwarded without a range check, as it is for getEnquiries and
     * getReconnections.
     */
    public Observable<ComplaintsResponse> getComplaints(String id, int status) {
        return restApi.getComplaints(id, status);
    }

    public Observable<ComplaintsResponse> getEnquiries(String id, int status) {
        return restApi.getEnquiries(id, status);
    }

    public Observable<ComplaintsResponse> getReconnections(String id, int status) {
        return restApi.getReconnections(id, status);
    }

    /**
     * The rating is not range-checked and the comment is not validated here; id, rating and
     * comment are sent in that order.
     */
    public Observable<BasicResponse> rateComplaint(String id, int rating, String comment) {
        return restApi.rateComplaint(id, rating, comment);
    }

    public Observable<BasicResponse> subscribeGreenBill(GreenBillRequest greenBillRequest) {
        return restApi.subscribeGreenBill(greenBillRequest);
    }

    public Observable<SeamlessResponse> createSeamless(String accountNo) {
        return restApi.createSeamless(accountNo);
    }

    /**
     * The language String is sent exactly as given, without normalisation.
     */
    public Observable<BasicResponse> updateLanguage(String language) {
        return restApi.updateLanguage(language);
    }

    public Observable<BasicResponse> resendVerificationCode(ResendVerificationRequest resendVerificationRequest) {
        return restApi.resendVerificationCode(resendVerificationRequest);
    }

    /**
     * Takes no bill number, unlike getWaterScheduled and getWaterUnscheduled.
     */
    public Observable<WaterDisruptionResponse> getWaterDisruption() {
        return restApi.getWaterDisruption();
    }

    /**
     * isDemo is forwarded unchanged, and the endpoint decides what it changes.
     */
    public Observable<HighlightResponse> getHighlight(boolean isDemo) {
        return restApi.getHighlight(isDemo);
    }

    /**
     * The token is passed explicitly as an argument and forwarded unchanged.
     */
    public Observable<PdpaResponse> getPdpa(String token) {
        return restApi.getPdpa(token);
    }

    public Observable<AcceptPdpaResponse> acceptPdpa(AcceptPdpaRequest acceptPdpaRequest) {
        return restApi.acceptPdpa(acceptPdpaRequest);
    }

    public Observable<BasicResponse> getFPXStatus() {
        return restApi.getFPXStatus();
    }

    public Observable<PayStatusResponse> getPaymentReceipt(String receiptno) {
        return restApi.getPaymentReceipt(receiptno);
    }

    /**
     * Yields a bare List of Boundary rather than a response wrapper; the time String is forwarded
     * unparsed.
     */
    public Observable<List<Boundary>> getBoundaries(String time) {
        return restApi.getBoundaries(time);
    }

    public Observable<RegionResponse> getRegion() {
        return restApi.getRegion();
    }

    /**
     * Text fields come as a name-to-RequestBody map and files as MultipartBody parts, and both are
     * forwarded as is. Building them, including part names and media types, is the caller's job.
     */
    public Observable<ChatResponse> requestChat(Map<String, RequestBody> map, List<MultipartBody.Part> multipartParts) {
        return restApi.requestChat(map, multipartParts);
    }
}
