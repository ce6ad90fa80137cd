/*
 * Disconnects the user from the given SSO provider through the user repository and emits true,
 * running on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.sso

import com.bratevo.bratevo.domain.model.SSOProvider
import com.bratevo.bratevo.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DisconnectSSOUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(ssoProvider: SSOProvider): Flow<Boolean> = flow {
        userRepository.disconnectSSO(ssoProvider)

        // true is emitted only after disconnectSSO returns normally; a thrown error reaches the
        // collector instead.
        emit(true)
    }.flowOn(dispatcher)
}
