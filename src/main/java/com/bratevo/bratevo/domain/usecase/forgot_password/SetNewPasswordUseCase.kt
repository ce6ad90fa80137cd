/*
 * Sends the new-password request through the repository and emits true once the call returns,
 * running on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.forgot_password

import com.bratevo.bratevo.data.remote.request.SetNewPasswordRequest
import com.bratevo.bratevo.domain.repository.BratevoRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SetNewPasswordUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(request: SetNewPasswordRequest): Flow<Boolean> = flow {
        repository.setNewPassword(request)
        // Only reached when setNewPassword returns normally; a thrown error goes to the collector,
        // so false is never emitted.
        emit(true)
    }.flowOn(dispatcher)
}
