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

import unnamed.ParameterTag;
import unnamed.ApiEndpoint;
import unnamed.ApiCall;
import unnamed.MethodLabel;
import unnamed.PathParam;
import unnamed.VirtualCardResponse;

public interface UserApiService {
    @ApiEndpoint("checkuser/{country}/v1")
    ApiCall<CheckUserAPIResponse> checkUser(@PathParam("country") String country, @ParameterTag CheckUserRequest userRequest);

    @ApiEndpoint("createnonloyaltyuserbyfb/{country}/v1")
    ApiCall<BaseCognitoApiResponseBody> createNonLoyaltyFb(@PathParam("country") String country, @ParameterTag CreateNonLoyaltyFb body);

    /**
     * registerUser and nonloyaltyregister send the same RegisterUserRequest. Only the path chooses
     * between loyalty and non-loyalty registration.
     */
    @ApiEndpoint("register/{country}/v1")
    ApiCall<AuthenticationAPIResponse> registerUser(@PathParam("country") String country, @ParameterTag RegisterUserRequest registerUserRequest);

    @ApiEndpoint("nonloyaltyregister/{country}/v1")
    ApiCall<AuthenticationAPIResponse> nonloyaltyregister(@PathParam("country") String country, @ParameterTag RegisterUserRequest registerUserRequest);

    @ApiEndpoint("regusterfb/{country}/v1")
    ApiCall<BaseCognitoApiResponseBody> registerFbUser(@PathParam("country") String country, @ParameterTag RegisterFbRequest body);

    @ApiEndpoint("confirmuser/{country}/v1")
    ApiCall<BaseCognitoApiResponseBody> confirmUser(@PathParam("country") String country, @ParameterTag ConfirmUserRequestBody body);

    /**
     * The method name does not match the path. sendOtp posts to forgotpassword, not to a send-OTP
     * path.
     */
    @ApiEndpoint("forgotpassword/{country}/v1")
    ApiCall<BaseCognitoApiResponseBody> sendOtp(@PathParam("country") String country, @ParameterTag SendOTPRequestBody body);

    /**
     * passwordRecovery posts to setpassword and returns only the base Cognito body, with no extra
     * fields.
     */
    @ApiEndpoint("setpassword/{country}/v1")
    ApiCall<BaseCognitoApiResponseBody> passwordRecovery(@PathParam("country") String country, @ParameterTag ForgotPasswordRequestBody body);

    /**
     * checkUserByFb reuses CheckUserAPIResponse, the same reply type as checkUser.
     */
    @ApiEndpoint("checkuserbyfb/{country}/v1")
    ApiCall<CheckUserAPIResponse> checkUserByFb(@PathParam("country") String country, @ParameterTag CheckUserByFbRequest body);

    @ApiEndpoint("nonloyaltycreateuser/{country}/v1")
    ApiCall<BaseCognitoApiResponseBody> createNonLoyaltyUser(@PathParam("country") String country, @ParameterTag CreateNonLoyaltyUserRequestBody body);

    /**
     * getTokenByFb returns AuthenticationAPIResponse, the same type that registerUser and
     * nonloyaltyregister return.
     */
    @ApiEndpoint("gettokenbyfb/{country}/v1")
    ApiCall<AuthenticationAPIResponse> getTokenByFb(@PathParam("country") String country, @ParameterTag GetTokenByFbRequest body);

    /**
     * forgotUserGetUsername posts to getusername and is the counterpart of forgotUserSendOTP
     * above.
     */
    @ApiEndpoint("getusername/{country}/v1")
    ApiCall<ForgotUserTwoApiResponse> forgotUserGetUsername(@PathParam("country") String country, @ParameterTag GetUserReq req);

    /**
     * Linking and delinking both send LinkDelinkFBRequestBody. Only the path decides which
     * operation runs, so the two paths must not be swapped.
     */
    @ApiEndpoint("linkfb/{country}/v1")
    ApiCall<BaseCognitoApiResponseBody> linkFB(@PathParam("country") String country, @ParameterTag LinkDelinkFBRequestBody body);

    @ApiEndpoint("getuserbyfb/{country}/v1")
    ApiCall<GetUserByFbApiResponse> getUserByFb(@PathParam("country") String country, @ParameterTag GetUserByFbRequest body);

    @ApiEndpoint("delinkfb/{country}/v1")
    ApiCall<BaseCognitoApiResponseBody> delinkFB(@PathParam("country") String country, @ParameterTag LinkDelinkFBRequestBody body);

    /**
     * This is the OTP step of username recovery. It returns ForgotUserOneApiResponse, while the
     * getusername call uses ForgotUserTwoApiResponse.
     */
    @ApiEndpoint("forgotusername/{country}/v1")
    ApiCall<ForgotUserOneApiResponse> forgotUserSendOTP(@PathParam("country") String country, @ParameterTag ForgotUserOTPReq body);

    @ApiEndpoint("linkuserfb/{country}/v1")
    ApiCall<BaseCognitoApiResponseBody> linkUserFb(@PathParam("country") String country, @ParameterTag LinkUserFbRequestBody body);

    /**
     * validateEmailWithServer posts to checkemail and returns only the base Cognito body.
     */
    @ApiEndpoint("checkemail/{country}/v1")
    ApiCall<BaseCognitoApiResponseBody> validateEmailWithServer(@PathParam("country") String country, @ParameterTag ValidateEmailRequestBody body);

    @ApiEndpoint("fpudeleteuser/{country}/v1")
    ApiCall<BaseCognitoApiResponseBody> deleteForgotPasswordUsernameStatusRecord(@PathParam("country") String country, @ParameterTag ForgotPasswordUsernameDeletionRequest body);

    @ApiEndpoint("changeattributes/{country}/v2")
    ApiCall<BaseCognitoApiResponseBody> changeUserAttributes(@PathParam("country")String country, @ParameterTag EditProfReqBody body);

    @ApiEndpoint("getpaymenttoken/{country}/v1")
    ApiCall<InitPaymentGetTokenApiResponse> initPaymentGetToken(@PathParam("country") String country, @ParameterTag InitPaymentGetTokenRequestBody body);

    /**
     * verifyPayment posts to getorderstatus. It is meant to follow initPaymentGetToken and reads
     * the order state as GetOrderStatusAPIResponse.
     */
    @ApiEndpoint("getorderstatus/{country}/v1")
    ApiCall<GetOrderStatusAPIResponse> verifyPayment(@PathParam("country") String country, @ParameterTag GetOrderStatusRequestBody body);

    /**
     * This call and several below carry the JSON Content-Type label; the calls above without it
     * carry no such label.
     */
    @ApiEndpoint("createplatformendpoint/{country}/v1")
    @MethodLabel("Content-Type: application/json")
    ApiCall<SendTokenApiResponse> sendPushTokenToServer(@PathParam("country") String country, @ParameterTag SendTokenRequestBody body);

    @ApiEndpoint("setcognitouser/{country}/v1")
    ApiCall<BaseCognitoApiResponseBody> linkCognito(@PathParam("country") String country, @ParameterTag LinkCognitoRequest body);

    /**
     * getLubricantByBrandModel and getLubesList share LubesRequestBody and LubesApiResponse. Only
     * the path tells the two lookups apart.
     */
    @ApiEndpoint("lubricantbybrandmodel/mauritius/v1")
    ApiCall<LubesApiResponse> getLubricantByBrandModel(@ParameterTag LubesRequestBody body);

    @ApiEndpoint("getlubricants/mauritius/v1")
    ApiCall<LubesApiResponse> getLubesList(@ParameterTag LubesRequestBody body);

    @ApiEndpoint("vehiclemodel/mauritius/v1")
    ApiCall<VehicleModelApiResponse> getVehicleModelList(@ParameterTag VehicleModelRequestBody body);

    /**
     * This shares the changeattributes/{country}/v2 path with changeUserAttributes. It sends a
     * plain String-to-String map instead of EditProfReqBody and reads the reply as
     * ChangeAttributeResponse. If the path or version changes, both methods must change together.
     */
    @ApiEndpoint("changeattributes/{country}/v2")
    ApiCall<ChangeAttributeResponse> changeAttribute(@PathParam("country") String country, @ParameterTag HashMap<String, String> objectMap);

    @ApiEndpoint("setVirtualCard/morocco/v1")
    ApiCall<VirtualCardResponse> setVirtualCard(@ParameterTag SetVirtualCardRequest body);

    @ApiEndpoint("sendemail/mauritius/v1")
    ApiCall<SendEmailResponse> sendEmail(@ParameterTag SendEmailRequest userRequest);

    /**
     * Both mobile-number calls reuse SendEmailResponse as their reply type, so a change to that
     * class affects sendEmail and these two calls.
     */
    @ApiEndpoint("changemobilenumber/mauritius/v1")
    ApiCall<SendEmailResponse> changeMobileNumber(@ParameterTag ChangeMobileRequest request);

    @ApiEndpoint("updatemobilenumber/mauritius/v1")
    ApiCall<SendEmailResponse> updateMobileNumber(@ParameterTag UpdateMobileNumberRequest request);

    @MethodLabel("Content-Type: application/json")
    @ApiEndpoint("checkdbuser/mauritius/v1")
    ApiCall<CheckdbUserResponse> checkdbuser(@ParameterTag ChekdbUserRequest checkdbUserRequest);

    @MethodLabel("Content-Type: application/json")
    @ApiEndpoint("checkotp/mauritius/v1")
    ApiCall<ValidateOtpResponse> validateOtp(@ParameterTag ValidateOtpRequest request);

    /**
     * This call takes no argument and sends no request object.
     */
    @MethodLabel("Content-Type: application/json")
    @ApiEndpoint("vehiclebrand/mauritius/v1")
    ApiCall<VehicleBrandResponse> getVehicleBrand();

    @MethodLabel("Content-Type: application/json")
    @ApiEndpoint("insertuserdetails/mauritius/v1")
    ApiCall<InsertUserDetailResponse> insertUserDetailinDb(@ParameterTag InsertUserDetailsRequest request);

    @ApiEndpoint("getvehicle/mauritius/v1")
    @MethodLabel("Content-Type: application/json")
    ApiCall<VehicleListResponse> getVehicleList(@ParameterTag VehicleGetRequest requst);

    /**
     * Insert and update both send VehicleInsertRequest and receive VehicleInsertResponse. Only the
     * path separates a new vehicle from an edited one.
     */
    @ApiEndpoint("insertvehicleinfo/mauritius/v1")
    ApiCall<VehicleInsertResponse> addVehicleInfo(@ParameterTag VehicleInsertRequest request);


    @ApiEndpoint("updatevehicle/mauritius/v1")
    @MethodLabel("Content-Type: application/json")
    ApiCall<VehicleInsertResponse> updateVehicleInfo(@ParameterTag VehicleInsertRequest request);

    /**
     * Deletion uses its own request type, VehicleDeleteRequest, but reuses VehicleInsertResponse
     * for the reply.
     */
    @ApiEndpoint("deletevehicleinfo/mauritius/v1")
    @MethodLabel("Content-Type: application/json")
    ApiCall<VehicleInsertResponse> deleteVehicleInfo(@ParameterTag VehicleDeleteRequest request);

    /**
     * getgenericcontent v1 is read as DeleteUserOptionResponse. The v2 path of the same name uses
     * different request and response types, so the version segment cannot be changed on its own.
     */
    @MethodLabel("Content-Type: application/json")
    @ApiEndpoint("getgenericcontent/mauritius/v1")
    ApiCall<DeleteUserOptionResponse> getDeletUserReason(@ParameterTag GenericContentRequest request);

    @ApiEndpoint("deluser/mauritius/v1")
    @MethodLabel("Content-Type: application/json")
    ApiCall<DeleteAccountResponse> deleteAccount(@ParameterTag DeleteAccountRequestBody request);

    @ApiEndpoint("updatepusharn/mauritius")
    @MethodLabel("Content-Type: application/json")
    ApiCall<BaseApiResponseBody> setArn(@ParameterTag SetArnRequestBody request);

    /**
     * Version 2 of getgenericcontent takes GenericLotteryContentRequest and returns
     * ShellLotteryGenericResponse.
     */
    @ApiEndpoint("getgenericcontent/mauritius/v2")
    @MethodLabel("Content-Type: application/json")
    ApiCall<ShellLotteryGenericResponse> getGenericConetentForLottery(@ParameterTag GenericLotteryContentRequest request);

    @ApiEndpoint("clicktoconnect/mauritius/v1")
    @MethodLabel("Content-Type: application/json")
    ApiCall<ClickToCollectResponse> getClickToCollectAvailability(@ParameterTag ClickToCollectRequest request);

    @ApiEndpoint("clicktocollectstation/v1")
    ApiCall<ClickToCollectStationsResponse> getClickToCollectStations(@ParameterTag ClickToCollectStationsRequest request);

    /**
     * This call takes the country from its argument, unlike most calls from lubricantbybrandmodel
     * onward, which fix the country segment in the path.
     */
    @ApiEndpoint("forceupdate/{country}/v1")
    ApiCall<ForceAppUpdateApiResponse> checkIfForceUpdateRequired(@PathParam("country") String country, @ParameterTag ForceAppUpdateRequest request);
}
