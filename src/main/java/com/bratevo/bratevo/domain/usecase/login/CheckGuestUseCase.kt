/*
 * Runs the repository's guest check for an email on the injected dispatcher and signals success
 * with true.
 */
package com.bratevo.bratevo.domain.usecase.login

import com.bratevo.bratevo.domain.repository.BratevoRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CheckGuestUseCase @Inject constructor(
    private val repository: BratevoRepository, private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(email: String) = flow {
        // Surrounding whitespace is trimmed before the email reaches the repository.
        repository.checkGuest(email.trim())
        // Emitted only after checkGuest returns; if that call throws, the flow fails without
        // emitting.
        emit(true)
    }.flowOn(dispatcher)
}
