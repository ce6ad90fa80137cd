/*
 * Registers the current user with OneSignal under their analytics tracker id and adds their email
 * address, then runs the OneSignal id sync use case. It emits true once done, and nothing runs
 * until the flow is collected on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.onesignal.OneSignal
import com.bratevo.bratevo.presentation.common.UserStateManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OneSignalUseCase @Inject constructor(
    private val syncOnesignalIdUseCase: SyncOnesignalIdUseCase,
    private val userStateManager: UserStateManager,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<Boolean> {
        return flow {
            OneSignal.login(userStateManager.user.analyticsTrackerId)
            OneSignal.User.addEmail(userStateManager.user.emailAddress)
            // This runs after both OneSignal calls and awaits only its first value; if it throws,
            // true is never emitted.
            syncOnesignalIdUseCase.invoke().first()
            emit(true)
        }.flowOn(dispatcher)
    }
}
