/*
 * Sends a guest's new password through the repository on the injected dispatcher, using the guest
 * token as a bearer credential.
 */
package com.bratevo.bratevo.domain.usecase.login

import com.bratevo.bratevo.data.remote.request.GuestSetPasswordRequest
import com.bratevo.bratevo.domain.repository.BratevoRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GuestSetPasswordUseCase @Inject constructor(
    private val repository: BratevoRepository, private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(guestToken: String, request: GuestSetPasswordRequest) = flow {
        // The Bearer prefix is added here, so callers pass the raw token without it.
        repository.guestSetPassword("Bearer $guestToken", request)
        emit(true)
    }.flowOn(dispatcher)
}
