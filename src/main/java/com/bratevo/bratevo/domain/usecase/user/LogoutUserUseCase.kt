/*
 * Signs the user out as a cold flow on the injected dispatcher. It runs one remote call picked by
 * the flag, then userDeletedOrLogoutUseCase, then the Intercom logout, and emits true once all of
 * them finish.
 */
package com.bratevo.bratevo.domain.usecase.user

import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LogoutUserUseCase @Inject constructor(
    val userRemoteLogoutUseCase: UserRemoteLogoutUseCase,
    val userRemoteKillSessionsUseCase: UserRemoteKillSessionsUseCase,
    val userDeletedOrLogoutUseCase: UserDeletedOrLogoutUseCase,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(isKillAllSessions: Boolean): Flow<Boolean> {
        return flow {
            // Each inner flow is awaited only for its first value, and a throw at any step skips
            // the steps after it and the emit.
            if (isKillAllSessions.not()) userRemoteLogoutUseCase.invoke().first()
            else userRemoteKillSessionsUseCase.invoke().first()
            userDeletedOrLogoutUseCase.invoke().first()
            Intercom.client().logout()
            emit(true)
        }.flowOn(dispatcher)
    }
}
