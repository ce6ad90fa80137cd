/*
 * Builds and sends a payment request as a cold flow on the injected dispatcher. Each collection
 * first gets a reCAPTCHA token for the "payment_add" action. It adds phone subscription details
 * only for number-type payments and reads the current request domain. It then calls the repository
 * and emits the mapped result once.
 */
package com.bratevo.bratevo.domain.usecase.payment

import com.google.android.recaptcha.RecaptchaAction
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.common.DomainProvider
import com.bratevo.bratevo.data.remote.mapper.payment.toModel
import com.bratevo.bratevo.data.remote.request.payment.PayRequest
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment.PayModel
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.RecaptchaUseCase
import com.bratevo.bratevo.presentation.common.DeviceManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PayUseCase @Inject constructor(
    private val deviceManager: DeviceManager,
    private val recaptchaUseCase: RecaptchaUseCase,
    private val repository: BratevoRepository,
    private val domainProvider: DomainProvider,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(
        amount: Dollar,
        paymentMethodId: String,
        destinationPlan: PayRequest.DestinationPlan?,
        benefitCodeName: String,
        paymentType: PaymentType
    ): Flow<PayModel> = flow {

        // first() suspends until the reCAPTCHA flow emits, then cancels it; the same action string
        // is sent again as the request's captchaAction.
        val rcToken = recaptchaUseCase(RecaptchaAction.custom("payment_add")).first()

        var subscription: PayRequest.Subscription? = null
        // Subscription stays null for other payment types. E164 yields a form like +15551234567,
        // and removing "+" sends 15551234567 alongside the separate country code.
        if (paymentType is PaymentType.Number) {
            val phoneNumber = paymentType.phoneNumber
            val util = PhoneNumberUtil.getInstance()
            subscription = PayRequest.Subscription(
                phoneNumber = util.format(phoneNumber.number, PhoneNumberUtil.PhoneNumberFormat.E164)
                    .removePrefix("+"),
                countryCode = paymentType.phoneNumber.countryCode,
                subscriptionPeriod = paymentType.subscriptionPeriod
            )
        }

        // Reads the flow's current value without suspending, so the domain is whatever is set when
        // this line runs.
        val domain =
            domainProvider.domainFlow.value.domain

        val request = PayRequest(
            amount = amount.toFloat(),
            currency = "USD",
            deviceType = deviceManager.getDeviceType(),
            captchaToken = rcToken.token,
            captchaAction = "payment_add",
            destinationPlan = destinationPlan,
            promoCode = benefitCodeName,
            paymentMethodId = paymentMethodId,
            requestDomain = domain,
            subscription = subscription
        )
        // An exception from the network call or the mapping propagates to the collector, and
        // nothing is emitted.
        val responseModel = repository.pay(request).toModel()
        emit(responseModel)
    }.flowOn(dispatcher)
}
