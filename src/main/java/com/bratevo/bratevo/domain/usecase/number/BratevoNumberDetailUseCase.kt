/*
 * Fetches the detail of one subscription's number from the repository and maps it to a domain
 * model, as a cold single-value Flow run on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.number

import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.phone_number.BratevoNumberDetailModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class BratevoNumberDetailUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(subscriptionId: String): Flow<BratevoNumberDetailModel> = flow {
        val dto = repository.bratevoNumberDetail(subscriptionId)
        // A null mapping result fails the flow with an exception instead of emitting anything.
        emit(dto.toModel() ?: throw Exception("Parse error"))
    }.flowOn(dispatcher)
}
