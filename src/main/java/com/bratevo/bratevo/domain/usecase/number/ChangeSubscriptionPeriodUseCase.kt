/*
 * Asks the repository to move a subscription to another SubscriptionPeriod and reports the outcome
 * as one Boolean from a cold Flow run on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.number

import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.repository.BratevoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ChangeSubscriptionPeriodUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(subscriptionId: String, period: SubscriptionPeriod): Flow<Boolean> =
        flow {
            val response = repository.changeSubscriptionPeriod(
                subscriptionId = subscriptionId,
                period = period
            )

            // A null or false payload both yield false; only an explicit true counts as success.
            emit(response.payload == true)
        }.flowOn(context = dispatcher)
}
