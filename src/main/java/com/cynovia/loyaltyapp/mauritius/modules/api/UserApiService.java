/*
 * Declares the app's HTTP endpoints as a Retrofit interface. They cover accounts and sign-in,
 * password and username recovery, payments, push registration, vehicles, lubricants, generic
 * content, click-to-collect and forced-update checks. Retrofit builds the implementation at
 * runtime, and each method maps to one POST whose relative path is resolved against the base URL
 * of the Retrofit instance that created it. Many methods fill a {country} path segment from an
 * argument, while others have the country fixed in the path string. Every method returns an
 * unexecuted Call, so nothing is sent until the caller runs execute() or enqueue(); the methods
 * share no state with each other.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api;

import com.cynovia.loyaltyapp.mauritius.model.ChangeMobileRequest;
import com.cynovia.loyaltyapp.mauritius.model.SendEmailRequest;
import com.cynovia.loyaltyapp.mauritius.model.SendEmailResponse;
import com.cynovia.loyaltyapp.mauritius.model.UpdateMobileNumberRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseApiResponseBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.BaseCognitoApiResponseBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.appupdate.ForceAppUpdateApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.appupdate.ForceAppUpdateRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect.ClickToCollectRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect.ClickToCollectResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect.ClickToCollectStationsRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.clicktocollect.ClickToCollectStationsResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.ChangeAttributeResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.confirmuser.ConfirmUserRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.deleteaccount.DeleteAccountRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.deleteaccount.DeleteAccountResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.EditProfReqBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.checkUserByFB.CheckUserByFbRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.createnonloyaltyfb.CreateNonLoyaltyFb;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.getUser.GetUserByFbApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.getUser.GetUserByFbRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.gettoken.GetTokenByFbRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.linking.LinkDelinkFBRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.register.RegisterFbRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.validateemail.ValidateEmailRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotpassword.ForgotPasswordRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotpasswordusername.ForgotPasswordUsernameDeletionRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotusername.ForgotUserOTPReq;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotusername.ForgotUserOneApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotusername.ForgotUserTwoApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.forgotusername.GetUserReq;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent.DeleteUserOptionResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent.GenericContentRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent.GenericLotteryContentRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent.ShellLotteryGenericResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.linkcognito.LinkCognitoRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.linkuserfb.LinkUserFbRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.payments.InitPaymentGetTokenApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.payments.InitPaymentGetTokenRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.payments.verify.GetOrderStatusAPIResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.payments.verify.GetOrderStatusRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.push.SendTokenApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.push.SendTokenRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.push.SetArnRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.sendotp.SendOTPRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.CreateNonLoyaltyUserRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuser.CheckUserAPIResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuser.CheckUserRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.registeruser.AuthenticationAPIResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.registeruser.RegisterUserRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.validateotp.ValidateOtpRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.validateotp.ValidateOtpResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.VehicleBrandResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.VehicleModelApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.VehicleModelRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube.LubesApiResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube.LubesRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.virtualcard.SetVirtualCardRequest;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.CheckdbUserResponse;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.ChekdbUserRequest;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.InsertUserDetailResponse;
import com.cynovia.loyaltyapp.mauritius.modules.checkuserdb.InsertUserDetailsRequest;
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleListResponse;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data.VehicleDeleteRequest;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data.VehicleGetRequest;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data.VehicleInsertRequest;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data.VehicleInsertResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import unnamed.SetVirtualCardResponse;

/**
 * Instances come from Retrofit.create with this interface. A Call returned here may be executed
 * only once, so a retry needs clone() or a fresh method call. Request and response models are
 * serialized by the converter registered on that Retrofit instance, so the field names in the
 * model classes decide the wire format.
 */
public interface UserApiService {
    /**
     * The country argument replaces {country} and is URL-encoded, so "mauritius" gives
     * checkuser/mauritius/v1. A null country or null body makes the call fail with
     * IllegalArgumentException once it is executed or enqueued, before any request is sent.
     */
    @POST("checkuser/{country}/v1")
    Call<CheckUserAPIResponse> checkUser(@Path("country") String country, @Body CheckUserRequest userRequest);

    /**
     * BaseCognitoApiResponseBody is the response type for many account endpoints in this
     * interface, so changing its fields affects all of them at once.
     */
    @POST("createnonloyaltyuserbyfb/{country}/v1")
    Call<BaseCognitoApiResponseBody> createNonLoyaltyFb(@Path("country") String country, @Body CreateNonLoyaltyFb body);

    /**
     * This and nonloyaltyregister send the same RegisterUserRequest and expect the same
     * AuthenticationAPIResponse, differing only in path. Any change to the request model must
     * therefore suit both endpoints.
     */
    @POST("register/{country}/v1")
    Call<AuthenticationAPIResponse> registerUser(@Path("country") String country, @Body RegisterUserRequest registerUserRequest);

    @POST("nonloyaltyregister/{country}/v1")
    Call<AuthenticationAPIResponse> nonloyaltyregister(@Path("country") String country, @Body RegisterUserRequest registerUserRequest);

    /**
     * The path string is sent exactly as written; renaming the method does not change which
     * endpoint is hit.
     */
    @POST("regusterfb/{country}/v1")
    Call<BaseCognitoApiResponseBody> registerFbUser(@Path("country") String country, @Body RegisterFbRequest body);

    @POST("confirmuser/{country}/v1")
    Call<BaseCognitoApiResponseBody> confirmUser(@Path("country") String country, @Body ConfirmUserRequestBody body);

    /**
     * The endpoint is chosen by the path, forgotpassword, not by the method name sendOtp.
     */
    @POST("forgotpassword/{country}/v1")
    Call<BaseCognitoApiResponseBody> sendOtp(@Path("country") String country, @Body SendOTPRequestBody body);

    /**
     * Posts to setpassword even though the method is named passwordRecovery and its body type is
     * ForgotPasswordRequestBody.
     */
    @POST("setpassword/{country}/v1")
    Call<BaseCognitoApiResponseBody> passwordRecovery(@Path("country") String country, @Body ForgotPasswordRequestBody body);

    @POST("checkuserbyfb/{country}/v1")
    Call<CheckUserAPIResponse> checkUserByFb(@Path("country") String country, @Body CheckUserByFbRequest body);

    @POST("nonloyaltycreateuser/{country}/v1")
    Call<BaseCognitoApiResponseBody> createNonLoyaltyUser(@Path("country") String country, @Body CreateNonLoyaltyUserRequestBody body);

    /**
     * Unlike the other fb calls, this returns AuthenticationAPIResponse, the same type the
     * register calls return.
     */
    @POST("gettokenbyfb/{country}/v1")
    Call<AuthenticationAPIResponse> getTokenByFb(@Path("country") String country, @Body GetTokenByFbRequest body);

    /**
     * Posts to getusername and returns ForgotUserTwoApiResponse, while forgotUserSendOTP posts to
     * forgotusername and returns ForgotUserOneApiResponse. The two calls use separate request and
     * response models.
     */
    @POST("getusername/{country}/v1")
    Call<ForgotUserTwoApiResponse> forgotUserGetUsername(@Path("country") String country, @Body GetUserReq req);

    /**
     * This and delinkFB share LinkDelinkFBRequestBody; only the path tells the server whether to
     * link or delink.
     */
    @POST("linkfb/{country}/v1")
    Call<BaseCognitoApiResponseBody> linkFB(@Path("country") String country, @Body LinkDelinkFBRequestBody body);

    @POST("getuserbyfb/{country}/v1")
    Call<GetUserByFbApiResponse> getUserByFb(@Path("country") String country, @Body GetUserByFbRequest body);

    @POST("delinkfb/{country}/v1")
    Call<BaseCognitoApiResponseBody> delinkFB(@Path("country") String country, @Body LinkDelinkFBRequestBody body);

    @POST("forgotusername/{country}/v1")
    Call<ForgotUserOneApiResponse> forgotUserSendOTP(@Path("country") String country, @Body ForgotUserOTPReq body);

    @POST("linkuserfb/{country}/v1")
    Call<BaseCognitoApiResponseBody> linkUserFb(@Path("country") String country, @Body LinkUserFbRequestBody body);

    @POST("checkemail/{country}/v1")
    Call<BaseCognitoApiResponseBody> validateEmailWithServer(@Path("country") String country, @Body ValidateEmailRequestBody body);

    @POST("fpudeleteuser/{country}/v1")
    Call<BaseCognitoApiResponseBody> deleteForgotPasswordUsernameStatusRecord(@Path("country") String country, @Body ForgotPasswordUsernameDeletionRequest body);

    /**
     * Shares the path changeattributes/{country}/v2 with changeAttribute further down. This
     * variant sends the typed EditProfReqBody and reads BaseCognitoApiResponseBody.
     */
    @POST("changeattributes/{country}/v2")
    Call<BaseCognitoApiResponseBody> changeUserAttributes(@Path("country")String country, @Body EditProfReqBody body);

    @POST("getpaymenttoken/{country}/v1")
    Call<InitPaymentGetTokenApiResponse> initPaymentGetToken(@Path("country") String country, @Body InitPaymentGetTokenRequestBody body);

    @POST("getorderstatus/{country}/v1")
    Call<GetOrderStatusAPIResponse> verifyPayment(@Path("country") String country, @Body GetOrderStatusRequestBody body);

    @POST("createplatformendpoint/{country}/v1")
    @Headers("Content-Type: application/json")
    Call<SendTokenApiResponse> sendPushTokenToServer(@Path("country") String country, @Body SendTokenRequestBody body);

    @POST("setcognitouser/{country}/v1")
    Call<BaseCognitoApiResponseBody> linkCognito(@Path("country") String country, @Body LinkCognitoRequest body);

    /**
     * Takes no country argument because the country segment is part of the path. This call and
     * getLubesList send the same LubesRequestBody and read LubesApiResponse through different
     * paths.
     */
    @POST("lubricantbybrandmodel/mauritius/v1")
    Call<LubesApiResponse> getLubricantByBrandModel(@Body LubesRequestBody body);

    @POST("getlubricants/mauritius/v1")
    Call<LubesApiResponse> getLubesList(@Body LubesRequestBody body);

    @POST("vehiclemodel/mauritius/v1")
    Call<VehicleModelApiResponse> getVehicleModelList(@Body VehicleModelRequestBody body);

    /**
     * Same endpoint as changeUserAttributes, but the body is a free-form map that the converter
     * writes as one object of its entries. For example, {"email": "x"} sends only that key, and
     * the response is read as ChangeAttributeResponse.
     */
    @POST("changeattributes/{country}/v2")
    Call<ChangeAttributeResponse> changeAttribute(@Path("country") String country, @Body HashMap<String, String> objectMap);

    /**
     * The country segment here is fixed in the path string, unlike the {country} calls above, so
     * callers cannot choose it.
     */
    @POST("setVirtualCard/morocco/v1")
    Call<SetVirtualCardResponse> setVirtualCard(@Body SetVirtualCardRequest body);

    /**
     * This call, changeMobileNumber and updateMobileNumber each read their reply as
     * SendEmailResponse, though they post different request models to different paths.
     */
    @POST("sendemail/mauritius/v1")
    Call<SendEmailResponse> sendEmail(@Body SendEmailRequest userRequest);

    @POST("changemobilenumber/mauritius/v1")
    Call<SendEmailResponse> changeMobileNumber(@Body ChangeMobileRequest request);

    @POST("updatemobilenumber/mauritius/v1")
    Call<SendEmailResponse> updateMobileNumber(@Body UpdateMobileNumberRequest request);

    /**
     * Sends its body with an explicit JSON Content-Type header through a path with a fixed country
     * segment.
     */
    @Headers("Content-Type: application/json")
    @POST("checkdbuser/mauritius/v1")
    Call<CheckdbUserResponse> checkdbuser(@Body ChekdbUserRequest checkdbUserRequest);

    @Headers("Content-Type: application/json")
    @POST("checkotp/mauritius/v1")
    Call<ValidateOtpResponse> validateOtp(@Body ValidateOtpRequest request);

    @Headers("Content-Type: application/json")
    @POST("vehiclebrand/mauritius/v1")
    Call<VehicleBrandResponse> getVehicleBrand();

    @Headers("Content-Type: application/json")
    @POST("insertuserdetails/mauritius/v1")
    Call<InsertUserDetailResponse> insertUserDetailinDb(@Body InsertUserDetailsRequest request);

    /**
     * This call and the next three read and write vehicle records. Adding and updating share
     * VehicleInsertRequest, and all four except the read return VehicleInsertResponse.
     */
    @POST("getvehicle/mauritius/v1")
    @Headers("Content-Type: application/json")
    Call<VehicleListResponse> getVehicleList(@Body VehicleGetRequest requst);

    @POST("insertvehicleinfo/mauritius/v1")
    Call<VehicleInsertResponse> addVehicleInfo(@Body VehicleInsertRequest request);


    @POST("updatevehicle/mauritius/v1")
    @Headers("Content-Type: application/json")
    Call<VehicleInsertResponse> updateVehicleInfo(@Body VehicleInsertRequest request);

    @POST("deletevehicleinfo/mauritius/v1")
    @Headers("Content-Type: application/json")
    Call<VehicleInsertResponse> deleteVehicleInfo(@Body VehicleDeleteRequest request);

    /**
     * The getgenericcontent path is also used at v2 by getGenericConetentForLottery, with its own
     * request and response models, so the version segment selects the variant.
     */
    @Headers("Content-Type: application/json")
    @POST("getgenericcontent/mauritius/v1")
    Call<DeleteUserOptionResponse> getDeletUserReason(@Body GenericContentRequest request);

    @POST("deluser/mauritius/v1")
    @Headers("Content-Type: application/json")
    Call<DeleteAccountResponse> deleteAccount(@Body DeleteAccountRequestBody request);

    /**
     * The path ends at the country segment with no version suffix, and the reply is read as
     * BaseApiResponseBody rather than the Cognito variant.
     */
    @POST("updatepusharn/mauritius")
    @Headers("Content-Type: application/json")
    Call<BaseApiResponseBody> setArn(@Body SetArnRequestBody request);

    @POST("getgenericcontent/mauritius/v2")
    @Headers("Content-Type: application/json")
    Call<ShellLotteryGenericResponse> getGenericConetentForLottery(@Body GenericLotteryContentRequest request);

    /**
     * The path segment is clicktoconnect even though the method and its models are named for
     * click-to-collect.
     */
    @POST("clicktoconnect/mauritius/v1")
    @Headers("Content-Type: application/json")
    Call<ClickToCollectResponse> getClickToCollectAvailability(@Body ClickToCollectRequest request);

    /**
     * The path has no country segment, so the same endpoint is used whatever country the app is
     * set up for.
     */
    @POST("clicktocollectstation/v1")
    Call<ClickToCollectStationsResponse> getClickToCollectStations(@Body ClickToCollectStationsRequest request);

    /**
     * Takes the country as a path argument like the account calls near the top, and reads
     * ForceAppUpdateApiResponse.
     */
    @POST("forceupdate/{country}/v1")
    Call<ForceAppUpdateApiResponse> checkIfForceUpdateRequired(@Path("country") String country, @Body ForceAppUpdateRequest request);
}
