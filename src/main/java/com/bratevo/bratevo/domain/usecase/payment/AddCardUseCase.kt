/*
 * Adds a card by chaining three steps that must run in this order. The payment config supplies a
 * verification token. The token goes into the Stripe create-params to create a payment method. The
 * new method's id is then attached through the repository. The attach payload becomes the emitted
 * credit card model, and any failing step ends the flow with its exception, all on the injected
 * dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.payment

import android.content.Context
import com.bratevo.bratevo.common.Constants
import com.bratevo.bratevo.data.remote.mapper.payment.toCreditCardModel
import com.bratevo.bratevo.domain.model.error.ClientError
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.throwable.ClientErrorThrowable
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AddCardUseCase @Inject constructor(
    private val repository: BratevoRepository,
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) {

    operator fun invoke(params: PaymentMethodCreateParams): Flow<PaymentMethodModel.CreditCard> =
        flow {
            val config = repository.paymentConfig()

            // A missing payload or token is sent as an empty string.
            val verificationToken = config.payload?.verificationToken

            // copy replaces any extra params the caller set with a map that holds only the token.
            val newParams = params.copy(
                extraParams = mutableMapOf<String, String>().apply {
                    put("verificationToken", verificationToken ?: "")
                },
            )

            // Suspends until Stripe calls back, and a Stripe error is rethrown here.
            val paymentMethod = createPaymentMethod(newParams)

            // A payment method without an id is attached as an empty string.
            val attachPaymentResponse = repository.attachPaymentMethod(paymentMethod.id ?: "")

            // A response with no payload ends the flow with ClientErrorThrowable(PaymentError)
            // instead of emitting.
            emit(
                attachPaymentResponse.payload?.toCreditCardModel()
                    ?: throw ClientErrorThrowable(ClientError.PaymentError),
            )
        }.flowOn(dispatcher)

    /**
     * Wraps Stripe's callback API as a suspend call, building a new Stripe client with the
     * publishable key on every call; onSuccess resumes with the method and onError resumes with
     * the exception.
     */
    private suspend fun createPaymentMethod(params: PaymentMethodCreateParams): PaymentMethod =
        suspendCancellableCoroutine { cancellableContinuation ->
            val stripe = Stripe(context, Constants.Stripe.PUBLISHABLE_KEY)

            stripe.createPaymentMethod(
                paymentMethodCreateParams = params,
                callback = object : ApiResultCallback<PaymentMethod> {
                    override fun onSuccess(result: PaymentMethod) {
                        cancellableContinuation.resume(result)
                    }

                    override fun onError(e: Exception) {
                        cancellableContinuation.resumeWithException(e)
                    }
                },
            )

            // The handler is empty, so cancelling the coroutine does not touch the Stripe request
            // already in flight.
            cancellableContinuation.invokeOnCancellation { }
        }
}
