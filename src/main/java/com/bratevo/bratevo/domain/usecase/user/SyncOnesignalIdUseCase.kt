/*
 * Sends the device's current OneSignal id to the server only when it differs from the locally
 * saved id and a token is present. invoke reads the saved id, waits in getOneSignalId for an id
 * from the OneSignal SDK, then calls the repository and stores the new id. getOneSignalId turns
 * OneSignal's observer callback into a suspend call, and an AtomicBoolean makes the continuation
 * resume at most once.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.onesignal.OneSignal
import com.onesignal.user.state.IUserStateObserver
import com.onesignal.user.state.UserChangedState
import com.bratevo.bratevo.data.remote.request.SyncOneSignalIdRequest
import com.bratevo.bratevo.domain.repository.UserRepository
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.TokenManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine

class SyncOnesignalIdUseCase @Inject constructor(
    private val repository: UserRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val tokenManager: TokenManager,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<Boolean> = flow {
        val savedID = sharedPreferencesManager.getOneSignalID()
        val newID = getOneSignalId()
        // An empty token skips the sync and leaves the saved id unchanged, so the next run
        // compares again.
        if (savedID != newID && tokenManager.getToken().isNotEmpty()) {
            // Saved after the server call, so if that call throws, later runs still see the change
            // and retry it.
            repository.syncOneSignalId(SyncOneSignalIdRequest(newID))
            sharedPreferencesManager.saveOneSignalID(newID)
        }
        // Emits true whether or not a sync was needed.
        emit(true)
    }.flowOn(dispatcher)

    // Returns the current OneSignal id, suspending until OneSignal reports a user state change
    // when none is set yet.
    suspend fun getOneSignalId(): String = suspendCancellableCoroutine { continuation ->
        val resumed = AtomicBoolean(false)
        val observer = object : IUserStateObserver {
            override fun onUserStateChange(state: UserChangedState) {
                OneSignal.getUser().removeObserver(this)
                // The flag stops a second resume if the observer fires after the immediate-id path
                // below has already resumed, or fires twice.
                if (resumed.compareAndSet(false, true)) continuation.resume(state.current.onesignalId)
            }
        }
        OneSignal.getUser().addObserver(observer)
        continuation.invokeOnCancellation { OneSignal.getUser().removeObserver(observer) }
        // Read only after the observer is registered, so a change that lands between the read and
        // the registration still resumes the call.
        val currentId = OneSignal.getUser().onesignalId
        if (currentId.isNotEmpty() && resumed.compareAndSet(false, true)) {
            OneSignal.getUser().removeObserver(observer)
            continuation.resume(currentId)
        }
    }
}
