/*
 * Fetches the user's SIP credentials from the repository, hands them to the token manager, then
 * emits a single true, with the whole block running on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.bratevo.bratevo.domain.repository.UserRepository
import com.bratevo.bratevo.presentation.common.TokenManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class UserSipCredentialsUseCase @Inject constructor(
    private val repository: UserRepository,
    private val tokenManager: TokenManager,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(): Flow<Boolean> = flow {
        val response = repository.getUserSipCredentials().payload
        // A null payload or null field is passed as an empty string, so true is still emitted when
        // nothing usable came back.
        tokenManager.saveUserSipCredentials(
            username = response?.username.orEmpty(),
            password = response?.password.orEmpty(),
            domain = response?.domain.orEmpty(),
        )
        emit(true)
    }.flowOn(dispatcher)
}
