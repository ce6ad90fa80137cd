/*
 * Declares the Retrofit interface for the app's own backend: account sign-up, sign-in and
 * verification; eSIM data; content banners; calling destinations and rates; phone-number
 * verification and purchase; number subscriptions; payments; and auto top-up. Retrofit builds the
 * implementation at runtime from the annotations. Each method suspends, builds the URL from the
 * path plus its @Query, @Path and @Header arguments, sends any @Body through the configured
 * converter, and decodes the reply into the declared return type. Paths that begin with a slash
 * resolve from the base URL's host root. The two DELETE paths have no leading slash, so they
 * resolve relative to the base URL's path.
 */
package com.bratevo.bratevo.data.remote

import com.bratevo.bratevo.data.remote.request.AutoTopUpSettingsVerifyRequest
import com.bratevo.bratevo.data.remote.request.CallRateV3Request
import com.bratevo.bratevo.data.remote.request.CancelBratevoNumberRequest
import com.bratevo.bratevo.data.remote.request.ChangeSubscriptionPeriodRequest
import com.bratevo.bratevo.data.remote.request.CreateAccountRequest
import com.bratevo.bratevo.data.remote.request.GetHelpRequest
import com.bratevo.bratevo.data.remote.request.GuestSetPasswordRequest
import com.bratevo.bratevo.data.remote.request.LoginRequest
import com.bratevo.bratevo.data.remote.request.NumberPurchaseDetailRequest
import com.bratevo.bratevo.data.remote.request.RefreshTokenRequest
import com.bratevo.bratevo.data.remote.request.RequestVerificationCodeRequest
import com.bratevo.bratevo.data.remote.request.SSOLoginRequest
import com.bratevo.bratevo.data.remote.request.SelectNewNumberRequest
import com.bratevo.bratevo.data.remote.request.SetNewPasswordRequest
import com.bratevo.bratevo.data.remote.request.ShareFeedbackRequest
import com.bratevo.bratevo.data.remote.request.VerifyCodeRequest
import com.bratevo.bratevo.data.remote.request.VerifyPhoneNumberRequestOtpRequest
import com.bratevo.bratevo.data.remote.request.VerifyPhoneNumberVerifyOtpRequest
import com.bratevo.bratevo.data.remote.request.payment.AttachPaymentMethodRequest
import com.bratevo.bratevo.data.remote.request.payment.PayRequest
import com.bratevo.bratevo.data.remote.request.payment.UpdatePaymentMethodRequest
import com.bratevo.bratevo.data.remote.response.ANumbersResponse
import com.bratevo.bratevo.data.remote.response.ActiveSessionsResponse
import com.bratevo.bratevo.data.remote.response.AssignESimResponse
import com.bratevo.bratevo.data.remote.response.AttemptCountResponse
import com.bratevo.bratevo.data.remote.response.CallRateV3Response
import com.bratevo.bratevo.data.remote.response.CancelBratevoNumberResponse
import com.bratevo.bratevo.data.remote.response.ChangeSubscriptionPeriodResponse
import com.bratevo.bratevo.data.remote.response.CheckEmailResponse
import com.bratevo.bratevo.data.remote.response.CheckGuestResponse
import com.bratevo.bratevo.data.remote.response.ContentEngineResponse
import com.bratevo.bratevo.data.remote.response.CreateAccountResponse
import com.bratevo.bratevo.data.remote.response.DataTabResponse
import com.bratevo.bratevo.data.remote.response.DeleteVerifiedPhoneNumberResponse
import com.bratevo.bratevo.data.remote.response.DestinationsResponse
import com.bratevo.bratevo.data.remote.response.EsimInfoV3Response
import com.bratevo.bratevo.data.remote.response.GetAllowedCallingDestinationsResponse
import com.bratevo.bratevo.data.remote.response.GetHelpResponse
import com.bratevo.bratevo.data.remote.response.GuestSetPasswordResponse
import com.bratevo.bratevo.data.remote.response.HasReachedNumberLimitResponse
import com.bratevo.bratevo.data.remote.response.ListBratevoNumbersResponse
import com.bratevo.bratevo.data.remote.response.LoginResponse
import com.bratevo.bratevo.data.remote.response.NumberPurchaseCountriesResponse
import com.bratevo.bratevo.data.remote.response.NumberPurchaseDetailResponse
import com.bratevo.bratevo.data.remote.response.OriginCallRatesResponse
import com.bratevo.bratevo.data.remote.response.ReactivateNumberResponse
import com.bratevo.bratevo.data.remote.response.RefreshTokenResponse
import com.bratevo.bratevo.data.remote.response.RequestNewNumbersResponse
import com.bratevo.bratevo.data.remote.response.RequestVerificationCodeResponse
import com.bratevo.bratevo.data.remote.response.BratevoNumberDetailResponse
import com.bratevo.bratevo.data.remote.response.SSOLoginResponse
import com.bratevo.bratevo.data.remote.response.SellableStatesResponse
import com.bratevo.bratevo.data.remote.response.SetNewPasswordResponse
import com.bratevo.bratevo.data.remote.response.ShareFeedbackResponse
import com.bratevo.bratevo.data.remote.response.TripDataAllMonthsResponse
import com.bratevo.bratevo.data.remote.response.UpdateAppVersionResponse
import com.bratevo.bratevo.data.remote.response.UserNumbersResponse
import com.bratevo.bratevo.data.remote.response.UserPlansResponse
import com.bratevo.bratevo.data.remote.response.UserRewardsResponse
import com.bratevo.bratevo.data.remote.response.VerifiedPhoneNumberResponse
import com.bratevo.bratevo.data.remote.response.VerifyCodeResponse
import com.bratevo.bratevo.data.remote.response.auto_top_up.AutoTopUpSettingsResponse
import com.bratevo.bratevo.data.remote.response.auto_top_up.AutoTopUpSettingsStatusResponse
import com.bratevo.bratevo.data.remote.response.auto_top_up.AutoTopUpSettingsVerifyResponse
import com.bratevo.bratevo.data.remote.response.payment.AttachPaymentMethodResponse
import com.bratevo.bratevo.data.remote.response.payment.PayResponse
import com.bratevo.bratevo.data.remote.response.payment.PaymentConfig
import com.bratevo.bratevo.data.remote.response.payment.PaymentMethodsResponse
import com.bratevo.bratevo.data.remote.response.payment.UpdatePaymentMethodResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BratevoApi {

    /**
     * The address is sent as a percent-encoded query value rather than in a body.
     */
    @GET("/account/v1/sign-up/check-email")
    suspend fun checkEmail(
        @Query("email") email: String
    ): CheckEmailResponse

    /**
     * The caller supplies attemptType as a raw string, so the interface does not restrict which
     * values are accepted.
     */
    @GET("/account/v1/sign-up/get-attempt")
    suspend fun getVerificationCodeAttemptCount(
        @Query("email") email: String,
        @Query("attemptType") attemptType: String
    ): AttemptCountResponse

    @POST("/account/v1/sign-up/register")
    suspend fun createAccount(
        @Body body: CreateAccountRequest
    ): CreateAccountResponse

    @POST("/account/v1/verification/send-verification-mail")
    suspend fun requestVerificationCode(
        @Body request: RequestVerificationCodeRequest
    ): RequestVerificationCodeResponse

    @POST("/account/v1/verification/verify")
    suspend fun verifyCode(
        @Body request: VerifyCodeRequest
    ): VerifyCodeResponse

    @POST("/account/v1/app-version")
    suspend fun updateAppVersion(
        @Header("X-App-Version") appVersion: String,
        @Header("X-App-Build") appBuild: String,
        @Header("X-Platform") platform: String,
    ): UpdateAppVersionResponse

    @POST("/account/v1/sign-in/refresh-session")
    suspend fun postRefreshToken(@Body request: RefreshTokenRequest): RefreshTokenResponse

    @POST("/account/v2/get-help")
    suspend fun postGetHelp(@Body body: GetHelpRequest): GetHelpResponse

    @POST("/account/v1/share-feedback")
    suspend fun postShareFeedback(@Body request: ShareFeedbackRequest): ShareFeedbackResponse

    /**
     * Sends no parameters of its own, as do the other argument-less GETs below. Any per-user
     * selection can only come from data outside these annotations, such as headers added by the
     * HTTP client.
     */
    @GET("/esim/v3/data")
    suspend fun dataTab(
    ): DataTabResponse

    @GET("/esim/v3/user-plans")
    suspend fun userPlans(
    ): UserPlansResponse

    @GET("/esim/v3/user-rewards")
    suspend fun userRewards(
    ): UserRewardsResponse

    @GET("/account/v4/user/sessions")
    suspend fun getActiveSessions(): ActiveSessionsResponse

    @GET("/esim/v2/all-months")
    suspend fun tripDataAllMonths(): TripDataAllMonthsResponse

    /**
     * Shares its response type with eSIMCountryInfo below. This call is keyed by the app headers
     * and the GPS country; that one is keyed by a single countryCode.
     */
    @GET("/esim/v3/esim-infos")
    suspend fun eSIMInfoV3(
        @Header("X-App-Version") appVersion: String,
        @Header("X-App-Build") appBuild: String,
        @Header("X-Platform") platform: String,
        @Query("gpsCountryCode") gpsCountryCode: String,
    ): EsimInfoV3Response

    @GET("/esim/v3/esim-country-info")
    suspend fun eSIMCountryInfo(
        @Query("countryCode") countryCode: String,
    ): EsimInfoV3Response

    @GET("/content/v1/banners")
    suspend fun contentEngine(
        @Header("X-App-Version") xAppVersion: String,
        @Header("X-App-Build") xAppBuild: String,
        @Header("X-Platform") xPlatform: String,
        @Query("types") types: String,
        @Query("language") language: String,
        @Query("gpsCountry") gpsCountry: String,
        @Query("overrideCountry") overrideCountry: String?,
        @Query("campaignId") campaignId: String?,
    ): ContentEngineResponse

    @GET("/account/v1/sign-in/check-guest")
    suspend fun checkGuest(
        @Query("email") email: String
    ): CheckGuestResponse

    @POST("/account/v1/sign-in/login")
    suspend fun login(
        @Body body: LoginRequest
    ): LoginResponse

    @POST("/account/v1/sso/sso-success")
    suspend fun ssoLogin(
        @Body body: SSOLoginRequest
    ): SSOLoginResponse

    /**
     * The Authorization value is sent verbatim, so any scheme prefix must already be in
     * guestToken.
     */
    @POST("/account/v1/sign-in/guest-password-update")
    suspend fun guestSetPassword(
        @Header("Authorization") guestToken: String,
        @Body body: GuestSetPasswordRequest
    ): GuestSetPasswordResponse

    /**
     * POST with no body, like updateAppVersion; the request carries no data from the caller.
     */
    @POST("/esim/profile/assign-sim")
    suspend fun postAssignSim(
    ): AssignESimResponse

    /**
     * Despite the get prefix, this is a POST, because the batch of rate lookups travels as a JSON
     * body.
     */
    @POST("/phone-numbers/rates/batch")
    suspend fun getCallRateV3(
        @Body request: CallRateV3Request,
    ): CallRateV3Response

    /**
     * The "APP" default applies only to Kotlin callers, which fill it in before Retrofit sees the
     * call, so the platform query is always sent.
     */
    @GET("/account/v1/destinations/default-destinations")
    suspend fun getDefaultDestinations(
        @Query("platform") platform: String = "APP",
    ): DestinationsResponse

    /**
     * platform has a default but comes before the required customerType. Kotlin callers must
     * therefore name customerType or pass platform explicitly.
     */
    @GET("/account/v1/destinations")
    suspend fun getLoggedInDestinations(
        @Query("platform") platform: String = "APP",
        @Query("customerType") customerType: String,
    ): DestinationsResponse

    @GET("/phone-numbers/a-numbers")
    suspend fun aNumbers(
    ): ANumbersResponse

    /**
     * The Boolean is written as "true" or "false" under the hyphenated name include-anonymous.
     */
    @GET("/phone-numbers/user-numbers")
    suspend fun getUserNumbers(
        @Query("include-anonymous") includeAnonymous: Boolean,
    ): UserNumbersResponse

    @GET("/phone-numbers/verified")
    suspend fun verifiedPhoneNumber(
    ): VerifiedPhoneNumberResponse

    @GET("/phone-numbers/verification/destinations")
    suspend fun getAllowedCallingDestinations(
    ): GetAllowedCallingDestinationsResponse

    /**
     * Returns AttemptCountResponse, as does verifyPhoneNumberVerifyOtp and the sign-up
     * getVerificationCodeAttemptCount.
     */
    @POST("/phone-numbers/verification/send-code")
    suspend fun verifyPhoneNumberRequestOtpCode(
        @Body request: VerifyPhoneNumberRequestOtpRequest
    ): AttemptCountResponse

    @POST("/phone-numbers/verification")
    suspend fun verifyPhoneNumberVerifyOtp(
        @Body request: VerifyPhoneNumberVerifyOtpRequest
    ): AttemptCountResponse

    /**
     * size=10 is fixed in the path, and Retrofit appends state after it. countryCode "US" with
     * state "CA" gives /phone-numbers/did/countries/US/numbers?size=10&state=CA. With state left
     * null, the URL ends at size=10.
     */
    @GET("/phone-numbers/did/countries/{countryCode}/numbers?size=10")
    suspend fun requestNewNumbers(
        @Path("countryCode") countryCode: String,
        @Query("state") state: String? = null
    ): RequestNewNumbersResponse

    @GET("/phone-numbers/did/countries/sellable")
    suspend fun numberPurchaseCountries(
    ): NumberPurchaseCountriesResponse

    @GET("/phone-numbers/did/countries/list")
    suspend fun sellableStates(
    ): SellableStatesResponse

    @POST("/phone-numbers/did/flexible-reservations")
    suspend fun numberPurchaseDetail(
        @Body request: NumberPurchaseDetailRequest
    ): NumberPurchaseDetailResponse

    /**
     * Returning Response<Unit> means a non-2xx status or an empty body does not throw here. The
     * caller must check isSuccessful or code itself, unlike the methods that return decoded
     * bodies, where a non-2xx status raises HttpException.
     */
    @POST("/phone-numbers/did/reservations")
    suspend fun selectNewNumber(
        @Body request: SelectNewNumberRequest
    ): Response<Unit>

    /**
     * The Kotlin parameter shouldIncludeNonOrigin is sent under the query name noneOrigin.
     * alpha2CodeList is one string, so a list must be joined by the caller.
     */
    @GET("/phone-numbers/rates/destinations")
    suspend fun originRates(
        @Query("alpha2CodeList") alpha2CodeList: String,
        @Query("noneOrigin") shouldIncludeNonOrigin: Boolean,
    ): OriginCallRatesResponse

    @GET("/subscription/phone-numbers/list")
    suspend fun listBratevoNumbers(
    ): ListBratevoNumbersResponse

    @GET("/subscription/phone-numbers/has-reached-limit")
    suspend fun hasReachedNumberLimit(
    ): HasReachedNumberLimitResponse

    /**
     * subscriptionId is percent-encoded into a single path segment, here and in the three
     * subscription calls below.
     */
    @GET("/subscription/phone-numbers/{subscriptionId}/detail")
    suspend fun bratevoNumberDetail(
        @Path("subscriptionId") subscriptionId: String,
    ): BratevoNumberDetailResponse

    @POST("/subscription/phone-numbers/{subscriptionId}/cancellation")
    suspend fun cancelBratevoNumber(
        @Path("subscriptionId") subscriptionId: String,
        @Body request: CancelBratevoNumberRequest
    ): CancelBratevoNumberResponse

    /**
     * POST with no body; the subscription is identified by the path alone.
     */
    @POST("/subscription/phone-numbers/{subscriptionId}/reactivation")
    suspend fun reactivateBratevoNumber(
        @Path("subscriptionId") subscriptionId: String,
    ): ReactivateNumberResponse

    /**
     * PUT with a body; this is the only PUT in the interface.
     */
    @PUT("/subscription/phone-numbers/{subscriptionId}/period")
    suspend fun changeSubscriptionPeriod(
        @Path("subscriptionId") subscriptionId: String,
        @Body request: ChangeSubscriptionPeriodRequest
    ): ChangeSubscriptionPeriodResponse

    /**
     * Without a leading slash this path is appended to the base URL's path instead of starting
     * from the host root. The result is decoded as PaymentMethodsResponse, the same type
     * paymentMethods returns.
     */
    @DELETE("payment/v2/method/{id}")
    suspend fun deletePaymentMethod(
        @Path("id") id: String
    ): PaymentMethodsResponse

    /**
     * Also relative to the base URL's path. The phone number is percent-encoded into the path, and
     * the reason goes in the query string of the DELETE.
     */
    @DELETE("phone-numbers/verification/{phoneNumber}")
    suspend fun deleteVerifiedPhoneNumber(
        @Path("phoneNumber") phoneNumber: String,
        @Query("reason") deleteReason: String
    ): DeleteVerifiedPhoneNumberResponse

    @POST("/payment/v2/method/attach")
    suspend fun attachPaymentMethod(
        @Body request: AttachPaymentMethodRequest,
    ): AttachPaymentMethodResponse

    @GET("/payment/v2/config")
    suspend fun paymentConfig(
    ): PaymentConfig

    /**
     * A null paymentMethodId drops walletPaymentMethodId from the URL, so the request then carries
     * no query at all.
     */
    @GET("/payment/v2/methods")
    suspend fun paymentMethods(
        @Query("walletPaymentMethodId") paymentMethodId: String?
    ): PaymentMethodsResponse

    @POST("/payment/v3/pay")
    suspend fun pay(
        @Body request: PayRequest
    ): PayResponse

    @POST("/payment/subscription/v1/update-payment-method")
    suspend fun updatePaymentMethod(
        @Body request: UpdatePaymentMethodRequest
    ): UpdatePaymentMethodResponse

    @POST("/account/v4/user/change-password-with-code")
    suspend fun setNewPassword(
        @Body request: SetNewPasswordRequest
    ): SetNewPasswordResponse

    /**
     * The three top-up calls share the /payment/v3/top-up-settings prefix. The first two read the
     * settings and their status with GET; the third POSTs the caller's request to the submit
     * endpoint.
     */
    @GET("/payment/v3/top-up-settings")
    suspend fun topUpSettings(
    ): AutoTopUpSettingsResponse

    @GET("/payment/v3/top-up-settings/status")
    suspend fun topUpSettingsStatus(
    ): AutoTopUpSettingsStatusResponse

    @POST("/payment/v3/top-up-settings/submit")
    suspend fun topUpSettingsVerify(
        @Body request: AutoTopUpSettingsVerifyRequest
    ): AutoTopUpSettingsVerifyResponse
}
