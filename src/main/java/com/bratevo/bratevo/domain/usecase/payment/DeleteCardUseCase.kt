/*
 * Wraps repository deletion of a payment method in a cold flow that runs on the injected
 * dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.payment

import com.bratevo.bratevo.domain.repository.BratevoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeleteCardUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(paymentMethodId: String) =
        flow {
            repository.deletePaymentMethod(paymentMethodId)
            // Emitted only after the deletion returns; an exception ends the flow with no value.
            emit(true)
        }.flowOn(dispatcher)
}
