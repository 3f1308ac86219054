/*
 * Declares the Retrofit contract for the app's remote calls: login and account changes, profile
 * and loyalty registration, catalog and orders, virtual cards, station lookup, surveys and
 * notification quizzes. Retrofit turns each annotated method into an HTTP request. It serializes
 * any @Body object with the configured converter and parses the reply into the declared type. Most
 * methods return a Call that the caller must execute or enqueue. The suspend methods return
 * NetworkResponse directly, so they need a call adapter for that type registered on the Retrofit
 * instance.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.model

import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.category.CategoryApiResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.product.ProductApiResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.changepassword.ChangePasswordRequestBody
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.ChangeAttributeResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.ChangeLoyaltyCardRequest
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.InsuranceProviderResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyApiResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyRequest
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.OfferProducts
import com.cynovia.loyaltyapp.mauritius.modules.api.model.earnedhistory.EarnedHistoryApiResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.earnedhistory.EarnedHistoryRequest
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.CitiesAPIResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.EditProfileApiResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.editprofile.EditProfileAt2WLSReqBody
import com.cynovia.loyaltyapp.mauritius.modules.api.model.geofencing.TwoWLSGeofenceApiResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.geofencing.TwoWLSGeofenceRequest
import com.cynovia.loyaltyapp.mauritius.modules.api.model.login.LoginApiResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.login.LoginRequestBody
import com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery.LotteryHistoryApiResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.lottery.LotteryRequest
import com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypeApiResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.MyProfileApiResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.MyProfileRequest
import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.OrderHistoryApiResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.orderhistory.OrderHistoryReqBody
import com.cynovia.loyaltyapp.mauritius.modules.api.model.placeorder.PlaceOrderApiResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.placeorder.PlaceOrderRequest
import com.cynovia.loyaltyapp.mauritius.modules.api.model.professions.ProfessionAPIResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.push.SendTokenApiResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.push.SendTokenRequestBody
import com.cynovia.loyaltyapp.mauritius.modules.api.model.push.SetArnRequestBody
import com.cynovia.loyaltyapp.mauritius.modules.api.model.registration.CheckUserByMobileNumber
import com.cynovia.loyaltyapp.mauritius.modules.api.model.registration.CheckUserMobileNumber
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.StaticAPIRequestBody
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.StaticApiResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.StationLocator
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute.AlongRouteRequest
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.alongroute.AlongRouteResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closest.NearestStation
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.ClosestStationListRequest
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum
import com.cynovia.loyaltyapp.mauritius.modules.api.model.store.StoreApiResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.updateaccount.UpdateAccountRequest
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuserin2wls.CheckUserIn2WLSAPIResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.checkuserin2wls.CheckUserIn2WLSRequest
import com.cynovia.loyaltyapp.mauritius.modules.api.model.virtualcard.GetCardApiResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.model.virtualcard.SetVirtualCardRequest
import com.cynovia.loyaltyapp.mauritius.modules.api.model.virtualcard.VirtualCardRequest
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vocsurvey.SurveyInvitationRequest
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vocsurvey.SurveyInvitationResponse
import com.cynovia.loyaltyapp.mauritius.modules.api.remote.NetworkResponse
import com.cynovia.loyaltyapp.mauritius.modules.notification.data.GameRewardsRequest
import com.cynovia.loyaltyapp.mauritius.modules.notification.data.GameRewardsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import unnamed.NotificationRequest
import unnamed.NotificationResponse
import unnamed.QuizAnswerRequest
import unnamed.ReadQuizResponse
import unnamed.GameStatusRequest
import unnamed.SetVirtualCardResponse

/**
 * Retrofit builds the implementation of this interface as a dynamic proxy, so the methods have no
 * bodies and each call reads its annotations for verb, path and headers. A relative path is
 * appended to the base URL's path, while a leading-slash path replaces it. With a base path of
 * /x/, "login" becomes /x/login but "/vivostatic.php" becomes /vivostatic.php. Adding or removing
 * a leading slash therefore moves a request to a different location on the server.
 */
interface ApiService {
    /** Login
     * @param loginRequestBody
     * @return {@link LoginApiResponse}
     */
    @POST("login")
    fun login(@Body loginRequestBody: LoginRequestBody): Call<LoginApiResponse>

    /**
     * Updates Account
     * @param updateAccountRequest
     * @return {@link BaseCognitoApiResponseBody}
     */
    @POST("updateAccount")
    fun updateAccount(@Body updateAccountRequest: UpdateAccountRequest): Call<BaseCognitoApiResponseBody>

    /**
     * Change Password
     * @param changePasswordRequestBody
     * @return {@link BaseApiResponseBody}
     */
    @POST("/apiMobile/changepassword")
    fun changePassword(@Body changePasswordRequestBody: ChangePasswordRequestBody): Call<BaseApiResponseBody>

    /**
     * Get all professions
     * @return {@link ProfessionAPIResponse}
     */
    @GET("professions")
    fun getProfessions(): Call<ProfessionAPIResponse>

    /**
     * Get all memberTypes
     * @return {@link MemberTypeApiResponse}
     */
    @GET("memberTypes")
    fun getMemberTypes(): Call<MemberTypeApiResponse>

    /**
     * check User Exists at Two wls
     * @param checkUserIn2WLSRequest
     * @return {@link CheckUserIn2WLSAPIResponse}
     */
    @POST("checkUsername")
    fun checkUserIn2WLS(@Body checkUserIn2WLSRequest: CheckUserIn2WLSRequest): Call<CheckUserIn2WLSAPIResponse>

    /**
     * Get geofencing data
     * @param request
     * @return {@link TwoWLSGeofenceApiResponse}
     */
    @POST("geofencing")
    fun get2wlsGeofencingData(@Body request: TwoWLSGeofenceRequest): Call<TwoWLSGeofenceApiResponse>

    /**
     * save user profile
     * @param memberReqBody
     * @return {@link EditProfileApiResponse}
     */
    @Headers("Content-Type: application/json")
    @POST("/vivocustomerupdate.php")
    fun updateProfile(@Body memberReqBody: EditProfileAt2WLSReqBody): Call<EditProfileApiResponse>

    /**
     * Delete the user account
     * @param deleteRequestBody
     * @return {@link BaseApiResponseBody}
     */
    @Headers("Content-Type: application/json")
    @POST("/vivocustomerdelete.php")
    fun delete2WLSAccount(@Body deleteRequestBody: DeleteRequestBody): Call<BaseApiResponseBody>


    /**
     * Send Token to the given url
     * @param url
     * @param sendTokenRequestBody
     * @return {@link SendTokenApiResponse}
     */
    @POST
    fun sendToken(@Url url: String,
                  @Body sendTokenRequestBody: SendTokenRequestBody
    ): Call<SendTokenApiResponse>

    /**
     * Set ARN
     * @param setArnRequestBody
     * @return {@link BaseApiResponseBody}
     */
    @POST("setArn")
    fun setArn(@Body setArnRequestBody: SetArnRequestBody): Call<BaseApiResponseBody>

    /**
     * VOC Survey
     * @param request
     * @return {@link SurveyInvitationResponse}
     */
    @Headers("Content-Type: application/json")
    @POST("RequestStoreSurveyInvitation")
    fun getVocSurveyLink(@Body request: SurveyInvitationRequest): Call<SurveyInvitationResponse>

    /**
     * get Static Data
     * @param request
     * @return {@link StaticApiResponse}
     */
    @Headers("Content-Type: application/json")
    @POST("/vivostatic.php")
    fun getStaticData(@Body request: StaticAPIRequestBody): Call<StaticApiResponse>

    /**
     * get My Profile
     * @param request
     * @return {@link MyProfileApiResponse}
     */
    @Headers("Content-Type: application/json")
    @POST("/vivocustomerselect.php")
    fun getMyProfile(@Body request: MyProfileRequest): Call<MyProfileApiResponse>

    /**
     * Register the user for loyalty
     * @param registerUserRequest
     * @return {@link RegisterLoyaltyApiResponse}
     */
    @Headers("Content-Type: application/json")
    @POST("vivocustomerinsert.php")
    fun registerUserLoyalty(@Body registerUserRequest: RegisterLoyaltyRequest): Call<RegisterLoyaltyApiResponse>

    /**
     * Get Stores
     * @return {@link StoreApiResponse}
     */
    @GET("StoreList.php")
    fun getStoreList(): Call<StoreApiResponse>

    /**
     * Get Products
     * @return {@link ProductApiResponse}
     */
    @GET("ProductList.php")
    fun getRedeemableProducts(@QueryMap options: Map<String, String>): Call<ProductApiResponse>

    /**
     * Get Categories
     * @return {@link CategoryApiResponse}
     */
    @GET("redeemCategories")
    fun getRedeemableCategories(): Call<CategoryApiResponse>

    // Get Cities
    /**
     * @return {@link CitiesAPIResponse}
     */
    @GET("/CitiesList.php")
    fun fetchCities(): Call<CitiesAPIResponse>

    // Get Insurance Provider
    /**
     * @return {@link InsuranceProviderResponse}
     */
    @GET("insurances")
    fun getInsuranceProviderList(): Call<InsuranceProviderResponse>

    // Place order for products
    /**
     * @return {@link PlaceOrderApiResponse}
     */
    @Headers("Content-Type: application/json")
    @POST("/vivoorderinsert.php")
    fun placeOrder(@Body placeOrderRequest: PlaceOrderRequest): Call<PlaceOrderApiResponse>

    // Get orders  Details for Products
    /**
     * @return {@link OrderHistoryApiResponse}
     */
    @Headers("Content-Type: application/json")
    @POST("/vivocustomerorderhistory.php")
    fun getOrdersHistory(@Body orderHistoryReqBody: OrderHistoryReqBody): Call<OrderHistoryApiResponse>

    /**
     * Posts the merge request to a leading-slash path at the host root. It parses the reply into
     * the same RegisterLoyaltyApiResponse model that registerUserLoyalty returns, so callers can
     * handle both results with one type.
     */
    @Headers("Content-Type: application/json")
    @POST("/vivocustomermerge.php")
    fun changeLoyaltyCard(@Body registerUserRequest: ChangeLoyaltyCardRequest): Call<RegisterLoyaltyApiResponse>

    /**
     * The path has no leading slash, unlike most vivo endpoints here, so it resolves under the
     * base URL's path. The request model is CheckUserMobileNumber and the reply model is
     * CheckUserByMobileNumber.
     */
    @Headers("Content-Type: application/json")
    @POST("vivocustomercheck.php")
    fun checkUserByMobileNumber(@Body phoneNumberJson: CheckUserMobileNumber): Call<CheckUserByMobileNumber>

    @POST("stationsalongroute/")
    fun getAlongRoute(@Body options: AlongRouteRequest): Call<AlongRouteResponse>

    /**
     * Each map entry becomes one query parameter, added in the map's iteration order. Retrofit
     * throws IllegalArgumentException for a null key or value. This method sends the same GET to
     * "stations/" as getClosest35 but parses the reply as NearestStation.
     */
    @GET("stations/")
    fun getClosest(@QueryMap options: Map<String, String>): Call<NearestStation>

    /**
     * Only the declared response type separates this from getClosest. The caller chooses the
     * parsing model, StationLocator here, by which method it calls, while the query map decides
     * what the server sends back.
     */
    @GET("stations/")
    fun getClosest35(@QueryMap options: Map<String, String>): Call<StationLocator>

    /**
     * The reply is a top-level JSON array, so the converter parses it straight into a List of
     * Datum with no wrapper object. An empty array yields an empty list.
     */
    @POST("closeststations/")
    fun getClosestN(@Body options: ClosestStationListRequest): Call<List<Datum>>

    /**
     * get game rewards details
     * @param gameFirstTimeRequest
     * @return {@link GameRewardsResponse}
     */
    @Headers("Content-Type: application/json")
    @POST("vivocustomeraddingpoints.php")
    fun getGameRewardsDetails(@Body gameFirstTimeRequest: GameRewardsRequest): Call<GameRewardsResponse>

    // Create virtual card --
    /**
     * @return {@link GetCardApiResponse}
     */
    @Headers("Content-Type: application/json")
    @POST("vivogetcard.php")
    fun generateVirtualCard(@Body virtualCardRequest: VirtualCardRequest): Call<GetCardApiResponse>


    // Get earned history.
    /**
     * @return {@link EarnedHistoryApiResponse}
     */
    @Headers("Content-Type: application/json")
    @POST("EarnHistory.php")
    fun getEarnedHistory(@Body earnedHistoryRequest: EarnedHistoryRequest): Call<EarnedHistoryApiResponse>

    // get LOTTERY History
    /**
     * @return {@link LotteryHistoryApiResponse}
     */
    @Headers("Content-Type: application/json")
    @POST("/vivocustomerlotteryhistory.php")
    fun getLotteryHistory(@Body lotteryRequest: LotteryRequest?= null): Call<LotteryHistoryApiResponse>

    /**
     * @param setVirtualCardRequest
     * set virtual card
     */
    @POST("setVirtualCard/morocco/v1")
    fun setVirtualCard(@Body setVirtualCardRequest: SetVirtualCardRequest): Call<SetVirtualCardResponse>

    /**
     * @return {@link OfferProducts }
     */
    @GET("filterOffers")
    fun getOfferProducts(@Query("page") page: Int, @Query("locale") locale: String, @Query("tags") tags: String, @Query("apikey") apikey: String): Call<OfferProducts>

    /**
     * Retrofit runs the request when the coroutine calls this method and returns NetworkResponse
     * instead of a Call. The {country} segment is filled from the country argument, URL-encoded,
     * so "abc" gives getnotificationdetails/abc/v1.
     */
    @POST("getnotificationdetails/{country}/v1")
    @Headers("Content-Type: application/json")
    suspend fun getNotificationDetails(
        @Path("country") country: String, @Body notificationRequest: NotificationRequest
    ): NetworkResponse<NotificationResponse, Error>

    /**
     * Hits the same endpoint with the same body as getNotificationDetails, but exposes it as a
     * Call for code outside coroutines. The caller must execute or enqueue it and check the
     * response status before reading NotificationResponse.
     */
    @POST("getnotificationdetails/{country}/v1")
    @Headers("Content-Type: application/json")
    fun getNotification(
        @Path("country") country: String, @Body notificationRequest: NotificationRequest
    ): Call<NotificationResponse>

    /**
     * The parameter is named notificationRequest but carries a QuizAnswerRequest. The reply is
     * parsed as ChangeAttributeResponse inside NetworkResponse, with {country} filled as in the
     * other country-scoped calls.
     */
    @POST("submitanswer/{country}/v1")
    @Headers("Content-Type: application/json")
    suspend fun submitQuiz(
        @Path("country") country: String, @Body notificationRequest: QuizAnswerRequest
    ): NetworkResponse<ChangeAttributeResponse, Error>

    /**
     * Takes the same NotificationRequest body type as the notification-detail calls, so one
     * request object can serve both endpoints. Only the readquiz path and the ReadQuizResponse
     * reply type differ.
     */
    @POST("readquiz/{country}/v1")
    @Headers("Content-Type: application/json")
    suspend fun setReadNotificationFlag(
        @Path("country") country: String, @Body notificationRequest: NotificationRequest
    ): NetworkResponse<ReadQuizResponse, Error>

    /**
     * Declaring Any leaves the reply untyped: the converter picks a generic structure for the
     * JSON, and the caller has to inspect and cast it. This is a plain Call, so nothing is sent
     * until it is executed or enqueued.
     */
    @POST("getscratchcardstatus/{country}/v1")
    @Headers("Content-Type: application/json")
    fun getGamificationPlayedUserDetails(
        @Path("country") country: String,
        @Body gameFirstTimeRequest: GameStatusRequest
    ): Call<Any>

}
