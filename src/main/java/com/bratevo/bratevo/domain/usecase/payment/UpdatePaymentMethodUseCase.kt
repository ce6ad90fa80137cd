/*
 * Changes the payment method of a subscription behind a reCAPTCHA check, emitting one
 * UpdatePaymentMethodResult on the injected dispatcher. A token is obtained first, then the
 * current domain and device details are collected. These go to the repository together with the
 * ids. The response is then classified as needing method security, needing payment security, or a
 * plain success.
 */
package com.bratevo.bratevo.domain.usecase.payment

import com.google.android.recaptcha.RecaptchaAction
import com.bratevo.bratevo.common.DomainProvider
import com.bratevo.bratevo.data.remote.response.payment.UpdatePaymentMethodResponse
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment.UpdatePaymentMethodResult
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.RecaptchaUseCase
import com.bratevo.bratevo.presentation.common.DeviceManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdatePaymentMethodUseCase @Inject constructor(
    private val deviceManager: DeviceManager,
    private val recaptchaUseCase: RecaptchaUseCase,
    private val repository: BratevoRepository,
    private val domainProvider: DomainProvider,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(paymentMethodId: String, subscriptionId: String): Flow<UpdatePaymentMethodResult> =
        flow {
            val recaptchaAction = RecaptchaAction.custom("number_subscription_method_update")
            // first() suspends until the reCAPTCHA flow emits, keeps only that value and cancels
            // the rest. It throws if the flow completes without emitting.
            val recaptchaResult = recaptchaUseCase(recaptchaAction).first()
            // The domain is read once from the flow's current value at this moment, so later
            // changes do not affect this request.
            val domain = domainProvider.domainFlow.value.domain
            val deviceType = deviceManager.getDeviceType()
            val deviceName = deviceManager.userAssignedDeviceName
            val token = recaptchaResult.token

            // captchaAction repeats the literal used to create recaptchaAction, so the token and
            // the declared action match.
            val response = repository.updatePaymentMethod(
                paymentMethodId = paymentMethodId,
                subscriptionId = subscriptionId,
                requestDomain = domain,
                deviceType = deviceType,
                deviceName = deviceName,
                captchaToken = token,
                captchaAction = "number_subscription_method_update"
            )

            val result = mapToResult(response)
            emit(result)
        }.flowOn(dispatcher)

    /**
     * Method security is checked before payment security, and a blank secret counts as absent. For
     * example, a blank methodSecurity secret with a paymentSecurity secret of "x" yields
     * PaymentSecurityRequired("x").
     */
    private fun mapToResult(
        response: UpdatePaymentMethodResponse
    ): UpdatePaymentMethodResult {
        val payload = response.payload
        // The charged amount is null when the payload or the amount is missing, and it is passed
        // on in every outcome.
        val chargedAmount =
            payload?.chargedAmount?.let { Dollar(amount = it) }

        val methodSecurityClientSecret = payload?.methodSecurity?.clientSecret
        if (!methodSecurityClientSecret.isNullOrBlank()) {
            return UpdatePaymentMethodResult.MethodSecurityRequired(
                clientSecret = methodSecurityClientSecret,
                chargedAmount = chargedAmount
            )
        }

        val paymentSecurityClientSecret = payload?.paymentSecurity?.clientSecret
        if (!paymentSecurityClientSecret.isNullOrBlank()) {
            return UpdatePaymentMethodResult.PaymentSecurityRequired(
                clientSecret = paymentSecurityClientSecret,
                chargedAmount = chargedAmount
            )
        }

        return UpdatePaymentMethodResult.Success(
            chargedAmount = chargedAmount,
            last4 = payload?.last4
        )
    }
}
