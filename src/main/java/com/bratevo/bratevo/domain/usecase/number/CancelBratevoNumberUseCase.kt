/*
 * Cancels a subscription through the repository inside a cold Flow that runs on the injected
 * dispatcher, sending the reason as its enum constant name.
 */
package com.bratevo.bratevo.domain.usecase.number

import com.bratevo.bratevo.domain.model.phone_number.CancelBratevoNumberReason
import com.bratevo.bratevo.domain.repository.BratevoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CancelBratevoNumberUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(subscriptionId: String, reason: CancelBratevoNumberReason): Flow<Boolean> =
        flow {
            repository.cancelBratevoNumber(
                subscriptionId = subscriptionId,
                reason = reason.name
            )

            // Emits true whenever the call returns; a thrown exception skips this emit and reaches
            // the collector, so false is never emitted.
            emit(true)
        }.flowOn(context = dispatcher)
}
