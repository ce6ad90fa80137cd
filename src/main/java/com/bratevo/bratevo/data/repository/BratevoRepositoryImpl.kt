/*
 * Maps each BratevoRepository operation onto one BratevoApi endpoint, with one suspend method per
 * operation. Each method makes its api call inside a lambda given to exceptionHandler and returns
 * what that call yields. Most methods pass their inputs straight through, sometimes under a
 * renamed parameter such as body, id or deleteReason. A few reshape their inputs first: they join
 * lists into comma-separated strings, replace typed values with their serviceId or serverId, or
 * pack loose arguments into request objects. Because no method depends on another, callers can
 * invoke them in any order.
 */
package com.bratevo.bratevo.data.repository

import com.bratevo.bratevo.data.remote.BratevoApi
import com.bratevo.bratevo.data.remote.request.CallRateV3Request
import com.bratevo.bratevo.data.remote.request.CancelBratevoNumberRequest
import com.bratevo.bratevo.data.remote.request.ChangeSubscriptionPeriodRequest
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
import com.bratevo.bratevo.data.remote.response.payment.AttachPaymentMethodResponse
import com.bratevo.bratevo.data.remote.response.payment.PayResponse
import com.bratevo.bratevo.data.remote.response.payment.PaymentConfig
import com.bratevo.bratevo.data.remote.response.payment.PaymentMethodsResponse
import com.bratevo.bratevo.data.remote.response.payment.UpdatePaymentMethodResponse
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.repository.BratevoRepository

import retrofit2.Response

import javax.inject.Inject

/**
 * Implements BratevoRepository by forwarding each call to BratevoApi, with no state besides the
 * api and no caching. Every call goes through exceptionHandler, so a new method should do the same
 * to keep error handling uniform across the repository.
 */
class BratevoRepositoryImpl @Inject constructor(
    private val api: BratevoApi
) : BratevoRepository {

    /**
     * The api parameter is always passed by name, so if an api parameter is renamed, each call
     * site fails to compile instead of silently binding to a different argument.
     */
    override suspend fun postRefreshToken(request: RefreshTokenRequest): RefreshTokenResponse {
        return exceptionHandler { api.postRefreshToken(request = request) }
    }

    override suspend fun getActiveSessions(): ActiveSessionsResponse {
        return exceptionHandler { api.getActiveSessions() }
    }

    override suspend fun postShareFeedback(request: ShareFeedbackRequest): ShareFeedbackResponse {
        return exceptionHandler { api.postShareFeedback(request = request) }
    }

    /**
     * The body is handed over unchanged as the api's body parameter; this method does not fill in
     * or check any field.
     */
    override suspend fun postGetHelp(body: GetHelpRequest): GetHelpResponse {
        return exceptionHandler { api.postGetHelp(body = body) }
    }

    /**
     * The repository name differs from the api method it calls, postAssignSim. No argument is
     * sent, and the result is typed as AssignESimResponse.
     */
    override suspend fun postActivateBicsESim(): AssignESimResponse {
        return exceptionHandler { api.postAssignSim() }
    }

    /**
     * The email goes to the api exactly as given, with no trimming or case change here; checkEmail
     * below forwards its email the same way.
     */
    override suspend fun checkGuest(email: String): CheckGuestResponse {
        return exceptionHandler { api.checkGuest(email = email) }
    }

    /**
     * Both login paths pass their request object as the api's body parameter rather than as
     * request, which is the name verifyCode and setNewPassword use.
     */
    override suspend fun login(request: LoginRequest): LoginResponse {
        return exceptionHandler { api.login(body = request) }
    }

    override suspend fun ssoLogin(request: SSOLoginRequest): SSOLoginResponse {
        return exceptionHandler { api.ssoLogin(body = request) }
    }

    /**
     * The guest token travels as a separate api argument next to the body, not inside
     * GuestSetPasswordRequest, so a caller must supply both.
     */
    override suspend fun guestSetPassword(
        guestToken: String,
        request: GuestSetPasswordRequest
    ): GuestSetPasswordResponse {
        return exceptionHandler {
            api.guestSetPassword(
                guestToken = guestToken,
                body = request
            )
        }
    }

    override suspend fun checkEmail(email: String): CheckEmailResponse {
        return exceptionHandler { api.checkEmail(email = email) }
    }

    override suspend fun createAccount(request: CreateAccountRequest): CreateAccountResponse {
        return exceptionHandler { api.createAccount(body = request) }
    }

    override suspend fun verifyCode(request: VerifyCodeRequest): VerifyCodeResponse {
        return exceptionHandler { api.verifyCode(request = request) }
    }

    override suspend fun requestVerificationCode(request: RequestVerificationCodeRequest): RequestVerificationCodeResponse {
        return exceptionHandler { api.requestVerificationCode(request = request) }
    }

    /**
     * The api never sees the VerificationCodeAttemptCountRequestType value itself, only its
     * serviceId, which is sent as attemptType; the email is forwarded as is.
     */
    override suspend fun getAttemptCount(
        email: String,
        attemptCountTypeRequest: VerificationCodeAttemptCountRequestType
    ): AttemptCountResponse {
        return exceptionHandler {
            api.getVerificationCodeAttemptCount(
                email = email,
                attemptType = attemptCountTypeRequest.serviceId
            )
        }
    }

    override suspend fun setNewPassword(request: SetNewPasswordRequest): SetNewPasswordResponse {
        return exceptionHandler { api.setNewPassword(request = request) }
    }

    /**
     * Unlike getLoggedInDestinations, this method sends no customer type; both methods return the
     * same DestinationsResponse type.
     */
    override suspend fun getDefaultDestinations(): DestinationsResponse {
        return exceptionHandler { api.getDefaultDestinations() }
    }

    /**
     * The domain CustomerType is converted to its serverId here, so the api receives that
     * identifier rather than the domain value.
     */
    override suspend fun getLoggedInDestinations(customerType: CustomerType): DestinationsResponse {
        return exceptionHandler {
            api.getLoggedInDestinations(
                customerType = customerType.serverId
            )
        }
    }

    override suspend fun getCallRateV3(request: CallRateV3Request): CallRateV3Response {
        return exceptionHandler { api.getCallRateV3(request = request) }
    }

    /**
     * The four strings go to the api one-to-one under the same names, with no defaults or
     * validation here. Each caller must supply all four values on every call.
     */
    override suspend fun eSIMInfoV3(
        appVersion: String,
        appBuild: String,
        platform: String,
        gpsCountryCode: String
    ): EsimInfoV3Response {
        return exceptionHandler {
            api.eSIMInfoV3(
                appVersion = appVersion,
                appBuild = appBuild,
                platform = platform,
                gpsCountryCode = gpsCountryCode
            )
        }
    }

    /**
     * This calls api.eSIMCountryInfo but returns the same EsimInfoV3Response type as eSIMInfoV3,
     * so callers can handle both results alike.
     */
    override suspend fun eSIMCountryInfoV3(countryCode: String): EsimInfoV3Response {
        return exceptionHandler { api.eSIMCountryInfo(countryCode = countryCode) }
    }

    /**
     * Like tripDataAllMonths, userPlans and userRewards below, this takes no arguments and sends
     * nothing to the api.
     */
    override suspend fun dataTab(): DataTabResponse {
        return exceptionHandler { api.dataTab() }
    }

    override suspend fun tripDataAllMonths(): TripDataAllMonthsResponse {
        return exceptionHandler { api.tripDataAllMonths() }
    }

    override suspend fun userPlans(): UserPlansResponse {
        return exceptionHandler { api.userPlans() }
    }

    override suspend fun userRewards(): UserRewardsResponse {
        return exceptionHandler { api.userRewards() }
    }

    /**
     * Three version and platform strings are passed as separate arguments, while the rest of the
     * api call is built from fields of ContentEngineRequest.
     */
    override suspend fun contentEngine(
        xAppVersion: String,
        xAppBuild: String,
        xPlatform: String,
        request: ContentEngineRequest
    ): ContentEngineResponse {
        return exceptionHandler {
            // Several fields are renamed on the way to the api: clientLanguageIso becomes language
            // and gpsIso becomes gpsCountry. The types list is flattened with joinToString(","),
            // so a list of "a" and "b" is sent as the single string "a,b". overrideCountry and
            // campaignId are forwarded unchanged.
            api.contentEngine(
                xAppVersion = xAppVersion,
                xAppBuild = xAppBuild,
                xPlatform = xPlatform,
                types = request.types.joinToString(","),
                language = request.clientLanguageIso,
                gpsCountry = request.gpsIso,
                overrideCountry = request.overrideCountry,
                campaignId = request.campaignId
            )
        }
    }

    /**
     * paymentMethodId may be null and is forwarded as is; this method does not pick between a null
     * and a non-null id.
     */
    override suspend fun paymentMethods(paymentMethodId: String?): PaymentMethodsResponse {
        return exceptionHandler { api.paymentMethods(paymentMethodId = paymentMethodId) }
    }

    /**
     * The plain id is wrapped in an AttachPaymentMethodRequest as its stripePaymentId field, so
     * callers never build that request themselves.
     */
    override suspend fun attachPaymentMethod(paymentMethodId: String): AttachPaymentMethodResponse {
        return exceptionHandler {
            api.attachPaymentMethod(
                request = AttachPaymentMethodRequest(stripePaymentId = paymentMethodId)
            )
        }
    }

    /**
     * Deleting also returns a PaymentMethodsResponse, the same type paymentMethods yields. The id
     * is passed under the api's id parameter.
     */
    override suspend fun deletePaymentMethod(paymentMethodId: String): PaymentMethodsResponse {
        return exceptionHandler {
            api.deletePaymentMethod(id = paymentMethodId)
        }
    }

    override suspend fun pay(request: PayRequest): PayResponse {
        return exceptionHandler { api.pay(request = request) }
    }

    /**
     * This returns PaymentConfig directly, not a type named with a Response suffix like the other
     * methods here.
     */
    override suspend fun paymentConfig(): PaymentConfig {
        return exceptionHandler { api.paymentConfig() }
    }

    /**
     * Seven same-typed strings are packed into UpdatePaymentMethodRequest by name. Naming each
     * argument keeps two strings from being swapped without a compile error, for example
     * captchaToken and captchaAction.
     */
    override suspend fun updatePaymentMethod(
        paymentMethodId: String,
        subscriptionId: String,
        requestDomain: String,
        deviceType: String,
        deviceName: String,
        captchaToken: String,
        captchaAction: String
    ): UpdatePaymentMethodResponse {
        return exceptionHandler {
            api.updatePaymentMethod(
                request = UpdatePaymentMethodRequest(
                    paymentMethodId = paymentMethodId,
                    subscriptionId = subscriptionId,
                    requestDomain = requestDomain,
                    deviceType = deviceType,
                    deviceName = deviceName,
                    captchaToken = captchaToken,
                    captchaAction = captchaAction
                )
            )
        }
    }

    override suspend fun aNumbers(): ANumbersResponse {
        return exceptionHandler { api.aNumbers() }
    }

    /**
     * Both phone-number OTP steps return AttemptCountResponse, the same type getAttemptCount uses.
     * This one calls the api method named verifyPhoneNumberRequestOtpCode.
     */
    override suspend fun verifyPhoneNumberRequestOtp(request: VerifyPhoneNumberRequestOtpRequest): AttemptCountResponse {
        return exceptionHandler { api.verifyPhoneNumberRequestOtpCode(request = request) }
    }

    override suspend fun verifyPhoneNumberVerifyOtp(request: VerifyPhoneNumberVerifyOtpRequest): AttemptCountResponse {
        return exceptionHandler { api.verifyPhoneNumberVerifyOtp(request = request) }
    }

    override suspend fun numberPurchaseCountries(): NumberPurchaseCountriesResponse {
        return exceptionHandler { api.numberPurchaseCountries() }
    }

    /**
     * The request object is forwarded unchanged. By contrast, numberPurchaseCountries and
     * sellableStates take no input.
     */
    override suspend fun numberPurchaseDetail(request: NumberPurchaseDetailRequest): NumberPurchaseDetailResponse {
        return exceptionHandler { api.numberPurchaseDetail(request = request) }
    }

    override suspend fun sellableStates(): SellableStatesResponse {
        return exceptionHandler { api.sellableStates() }
    }

    /**
     * state is nullable and is forwarded as is, so a call with only a country code passes null to
     * the api.
     */
    override suspend fun requestNewNumbers(
        countryCode: String,
        state: String?
    ): RequestNewNumbersResponse {
        return exceptionHandler { api.requestNewNumbers(countryCode = countryCode, state = state) }
    }

    /**
     * This is the one method here that returns a raw Retrofit Response<Unit> instead of a parsed
     * body. Callers must inspect the response themselves, for example isSuccessful or code(), to
     * learn the outcome.
     */
    override suspend fun selectNewNumber(request: SelectNewNumberRequest): Response<Unit> {
        return exceptionHandler { api.selectNewNumber(request = request) }
    }

    override suspend fun getAllowedCallingDestinations(): GetAllowedCallingDestinationsResponse {
        return exceptionHandler { api.getAllowedCallingDestinations() }
    }

    /**
     * The codes list is joined with commas before sending. For example, "US" and "DE" become the
     * single alpha2CodeList value "US,DE". The api method is named originRates, and the boolean is
     * forwarded unchanged.
     */
    override suspend fun getOriginRates(
        alpha2Codes: List<String>,
        shouldIncludeNonOrigin: Boolean
    ): OriginCallRatesResponse {
        return exceptionHandler {
            api.originRates(
                alpha2CodeList = alpha2Codes.joinToString(","),
                shouldIncludeNonOrigin = shouldIncludeNonOrigin
            )
        }
    }

    override suspend fun verifiedPhoneNumber(): VerifiedPhoneNumberResponse {
        return exceptionHandler { api.verifiedPhoneNumber() }
    }

    /**
     * removeReason is sent under the api's deleteReason name, next to the phone number.
     */
    override suspend fun deleteVerifiedPhoneNumber(
        phoneNumber: String,
        removeReason: String
    ): DeleteVerifiedPhoneNumberResponse {
        return exceptionHandler {
            api.deleteVerifiedPhoneNumber(
                phoneNumber = phoneNumber,
                deleteReason = removeReason
            )
        }
    }

    /**
     * listBratevoNumbers and hasReachedNumberLimit take no arguments. The subscription methods
     * that follow are each keyed by a subscriptionId string.
     */
    override suspend fun listBratevoNumbers(): ListBratevoNumbersResponse {
        return exceptionHandler { api.listBratevoNumbers() }
    }

    override suspend fun hasReachedNumberLimit(): HasReachedNumberLimitResponse {
        return exceptionHandler { api.hasReachedNumberLimit() }
    }

    /**
     * The subscription id is forwarded under the same name. The same id is what
     * cancelBratevoNumber, reactivateBratevoNumber and changeSubscriptionPeriod expect.
     */
    override suspend fun bratevoNumberDetail(subscriptionId: String): BratevoNumberDetailResponse {
        return exceptionHandler { api.bratevoNumberDetail(subscriptionId = subscriptionId) }
    }

    override suspend fun cancelBratevoNumber(
        subscriptionId: String,
        reason: String
    ): CancelBratevoNumberResponse {
        return exceptionHandler {
            // The subscription id is passed as its own argument, while only the reason goes inside
            // the CancelBratevoNumberRequest body.
            api.cancelBratevoNumber(
                subscriptionId = subscriptionId,
                request = CancelBratevoNumberRequest(reason = reason)
            )
        }
    }

    /**
     * Reactivation sends only the subscription id, with no request body, unlike cancel and
     * change-period, which both build a body.
     */
    override suspend fun reactivateBratevoNumber(subscriptionId: String): ReactivateNumberResponse {
        return exceptionHandler {
            api.reactivateBratevoNumber(subscriptionId = subscriptionId)
        }
    }

    /**
     * The SubscriptionPeriod domain value goes into ChangeSubscriptionPeriodRequest as is. It is
     * not converted to an id, unlike CustomerType in getLoggedInDestinations.
     */
    override suspend fun changeSubscriptionPeriod(
        subscriptionId: String,
        period: SubscriptionPeriod
    ): ChangeSubscriptionPeriodResponse {
        return exceptionHandler {
            api.changeSubscriptionPeriod(
                subscriptionId = subscriptionId,
                request = ChangeSubscriptionPeriodRequest(period = period)
            )
        }
    }

    /**
     * includeAnonymous is forwarded unchanged, and the caller decides whether those numbers are
     * included.
     */
    override suspend fun getUserNumbers(includeAnonymous: Boolean): UserNumbersResponse {
        return exceptionHandler { api.getUserNumbers(includeAnonymous = includeAnonymous) }
    }

    /**
     * The three strings match the first three inputs of eSIMInfoV3 and the version headers of
     * contentEngine. The caller provides them on each call, since this method does not read them
     * from elsewhere.
     */
    override suspend fun updateAppVersion(
        appVersion: String,
        appBuild: String,
        platform: String
    ): UpdateAppVersionResponse {
        return exceptionHandler {
            api.updateAppVersion(
                appVersion = appVersion,
                appBuild = appBuild,
                platform = platform
            )
        }
    }

}
