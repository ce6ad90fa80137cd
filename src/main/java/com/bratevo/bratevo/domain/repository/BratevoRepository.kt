/*
 * Declares the suspending contract for the app's remote calls, so every member must run inside a
 * coroutine. Most methods take either a typed request object or plain parameters and return a
 * parsed response model. selectNewNumber instead returns a Retrofit Response<Unit>, so its caller
 * reads the HTTP status itself. PaymentConfig is the one result type not named as a response. The
 * interface holds no state and enforces no call order. Any sequencing between related calls, such
 * as requesting a verification code and then verifying it, is left to callers.
 */
package com.bratevo.bratevo.domain.repository

import com.bratevo.bratevo.data.remote.request.CallRateV3Request
import com.bratevo.bratevo.data.remote.request.ContentEngineRequest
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
import com.bratevo.bratevo.data.remote.request.VerificationCodeAttemptCountRequestType
import com.bratevo.bratevo.data.remote.request.VerifyCodeRequest
import com.bratevo.bratevo.data.remote.request.VerifyPhoneNumberRequestOtpRequest
import com.bratevo.bratevo.data.remote.request.VerifyPhoneNumberVerifyOtpRequest
import com.bratevo.bratevo.data.remote.request.payment.PayRequest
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
import com.bratevo.bratevo.data.remote.response.payment.AttachPaymentMethodResponse
import com.bratevo.bratevo.data.remote.response.payment.PayResponse
import com.bratevo.bratevo.data.remote.response.payment.PaymentConfig
import com.bratevo.bratevo.data.remote.response.payment.PaymentMethodsResponse
import com.bratevo.bratevo.data.remote.response.payment.UpdatePaymentMethodResponse
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import kotlin.Unit
import retrofit2.Response

/**
 * Callers depend only on these signatures, so the implementation behind them can change without
 * touching call sites.
 */
interface BratevoRepository {
    /**
     * Takes no arguments, unlike getLoggedInDestinations, which varies by CustomerType. Both
     * return the same DestinationsResponse shape, so one screen can show either result.
     */
    suspend fun getDefaultDestinations(): DestinationsResponse

    suspend fun getLoggedInDestinations(customerType: CustomerType): DestinationsResponse

    suspend fun sellableStates(): SellableStatesResponse

    suspend fun getAllowedCallingDestinations(): GetAllowedCallingDestinationsResponse

    /**
     * includeAnonymous has no default, so every caller has to pick the flag explicitly.
     */
    suspend fun getUserNumbers(includeAnonymous: Boolean): UserNumbersResponse

    suspend fun createAccount(request: CreateAccountRequest): CreateAccountResponse

    /**
     * email is a plain String with no format check at this level. The attempt-count type value
     * travels alongside it, and both are required.
     */
    suspend fun getAttemptCount(
        email: String,
        attemptCountTypeRequest: VerificationCodeAttemptCountRequestType,
    ): AttemptCountResponse

    suspend fun verifyCode(request: VerifyCodeRequest): VerifyCodeResponse

    suspend fun requestVerificationCode(request: RequestVerificationCodeRequest): RequestVerificationCodeResponse

    suspend fun userPlans(): UserPlansResponse

    /**
     * Both OTP steps return AttemptCountResponse, the same type as getAttemptCount, so one handler
     * can process the reply of the request step, the verify step and the attempt-count query.
     */
    suspend fun verifyPhoneNumberRequestOtp(request: VerifyPhoneNumberRequestOtpRequest): AttemptCountResponse

    suspend fun verifyPhoneNumberVerifyOtp(request: VerifyPhoneNumberVerifyOtpRequest): AttemptCountResponse

    suspend fun verifiedPhoneNumber(): VerifiedPhoneNumberResponse

    /**
     * Both parameters are required Strings, so passing phoneNumber and removeReason in swapped
     * order still compiles.
     */
    suspend fun deleteVerifiedPhoneNumber(
        phoneNumber: String,
        removeReason: String,
    ): DeleteVerifiedPhoneNumberResponse

    suspend fun login(request: LoginRequest): LoginResponse

    /**
     * Returns PaymentConfig directly rather than a type named as a response, which sets it apart
     * from the other members.
     */
    suspend fun paymentConfig(): PaymentConfig

    suspend fun getCallRateV3(request: CallRateV3Request): CallRateV3Response

    suspend fun dataTab(): DataTabResponse

    suspend fun userRewards(): UserRewardsResponse

    suspend fun hasReachedNumberLimit(): HasReachedNumberLimitResponse

    /**
     * There are seven String parameters with no defaults, and the compiler cannot catch two of
     * them passed in the wrong order. Passing them by name keeps the mapping visible.
     */
    suspend fun updatePaymentMethod(
        paymentMethodId: String,
        subscriptionId: String,
        requestDomain: String,
        deviceType: String,
        deviceName: String,
        captchaToken: String,
        captchaAction: String,
    ): UpdatePaymentMethodResponse

    suspend fun tripDataAllMonths(): TripDataAllMonthsResponse

    /**
     * Takes appVersion, appBuild and platform in that order, the same order as eSIMInfoV3,
     * contentEngine and UserRepository.getUser.
     */
    suspend fun updateAppVersion(
        appVersion: String,
        appBuild: String,
        platform: String,
    ): UpdateAppVersionResponse

    suspend fun reactivateBratevoNumber(subscriptionId: String): ReactivateNumberResponse

    /**
     * state defaults to null, so a call with just countryCode is valid. What a null state means
     * for the search is decided by the implementation.
     */
    suspend fun requestNewNumbers(
        countryCode: String,
        state: String? = null,
    ): RequestNewNumbersResponse

    /**
     * Returns Response<Unit>, so there is no body to parse. Success has to be read from the HTTP
     * status, for example response.isSuccessful.
     */
    suspend fun selectNewNumber(request: SelectNewNumberRequest): Response<Unit>

    /**
     * period is the domain SubscriptionPeriod type rather than a String, so only values of that
     * type can be sent.
     */
    suspend fun changeSubscriptionPeriod(
        subscriptionId: String,
        period: SubscriptionPeriod,
    ): ChangeSubscriptionPeriodResponse

    /**
     * reason is a required free-text String paired with the subscription being cancelled.
     */
    suspend fun cancelBratevoNumber(
        subscriptionId: String,
        reason: String,
    ): CancelBratevoNumberResponse

    suspend fun listBratevoNumbers(): ListBratevoNumbersResponse

    /**
     * Keyed by the same subscriptionId String used by the reactivate, change-period and cancel
     * calls.
     */
    suspend fun bratevoNumberDetail(subscriptionId: String): BratevoNumberDetailResponse

    suspend fun getActiveSessions(): ActiveSessionsResponse

    /**
     * Returns the same EsimInfoV3Response as eSIMInfoV3, but it is keyed only by countryCode. The
     * other call takes app version, build, platform and a GPS country code.
     */
    suspend fun eSIMCountryInfoV3(countryCode: String): EsimInfoV3Response

    suspend fun postActivateBicsESim(): AssignESimResponse

    suspend fun eSIMInfoV3(
        appVersion: String,
        appBuild: String,
        platform: String,
        gpsCountryCode: String,
    ): EsimInfoV3Response

    /**
     * paymentMethodId is nullable here, unlike in deletePaymentMethod and attachPaymentMethod. How
     * a null changes the result is left to the implementation.
     */
    suspend fun paymentMethods(paymentMethodId: String?): PaymentMethodsResponse

    /**
     * Returns the same PaymentMethodsResponse as paymentMethods, so a caller can refresh its list
     * from the delete reply without a second call.
     */
    suspend fun deletePaymentMethod(paymentMethodId: String): PaymentMethodsResponse

    suspend fun attachPaymentMethod(paymentMethodId: String): AttachPaymentMethodResponse

    suspend fun pay(request: PayRequest): PayResponse

    /**
     * An empty alpha2Codes list is accepted by the signature. shouldIncludeNonOrigin is a required
     * flag with no default.
     */
    suspend fun getOriginRates(
        alpha2Codes: List<String>,
        shouldIncludeNonOrigin: Boolean,
    ): OriginCallRatesResponse

    suspend fun postGetHelp(body: GetHelpRequest): GetHelpResponse

    suspend fun postShareFeedback(request: ShareFeedbackRequest): ShareFeedbackResponse

    /**
     * The version, build and platform Strings come first, in the same order as updateAppVersion,
     * followed by the request body.
     */
    suspend fun contentEngine(
        xAppVersion: String,
        xAppBuild: String,
        xPlatform: String,
        request: ContentEngineRequest,
    ): ContentEngineResponse

    /**
     * guestToken is passed beside the body rather than inside GuestSetPasswordRequest.
     */
    suspend fun guestSetPassword(
        guestToken: String,
        request: GuestSetPasswordRequest,
    ): GuestSetPasswordResponse

    /**
     * checkGuest and checkEmail both take a bare email String but return different response types,
     * so they are not interchangeable.
     */
    suspend fun checkGuest(email: String): CheckGuestResponse

    suspend fun postRefreshToken(request: RefreshTokenRequest): RefreshTokenResponse

    suspend fun aNumbers(): ANumbersResponse

    suspend fun ssoLogin(request: SSOLoginRequest): SSOLoginResponse

    suspend fun checkEmail(email: String): CheckEmailResponse

    suspend fun setNewPassword(request: SetNewPasswordRequest): SetNewPasswordResponse

    suspend fun numberPurchaseCountries(): NumberPurchaseCountriesResponse

    /**
     * Takes a request object, whereas numberPurchaseCountries takes no arguments.
     */
    suspend fun numberPurchaseDetail(request: NumberPurchaseDetailRequest): NumberPurchaseDetailResponse
}
