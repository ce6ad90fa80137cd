/*
 * Fetches the verified phone number from the repository and maps the response with toModel. It
 * emits that single result, which may be null, on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.verify_number

import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber

class GetVerifiedNumberUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<VerifiedPhoneNumber?> = flow {
        val response = repository.verifiedPhoneNumber()
        val verifiedPhoneNumber = response.toModel()
        emit(verifiedPhoneNumber)
    }.flowOn(dispatcher)
}
