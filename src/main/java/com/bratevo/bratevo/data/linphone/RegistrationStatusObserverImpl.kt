/*
 * Turns the Linphone manager's registration status stream into a stream of domain registration
 * states, translating each emitted value as it passes through.
 */
package com.bratevo.bratevo.data.linphone

import com.bratevo.bratevo.domain.messages.RegistrationStatusObserver
import com.bratevo.bratevo.domain.model.SipRegistrationState
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.linphone.core.RegistrationState

/**
 * Exposes `BratevoLinphoneManager.registrationStatus` mapped to the domain
 * registration state.
 */
@Singleton
class RegistrationStatusObserverImpl @Inject constructor(
    linphoneManager: BratevoLinphoneManager,
) : RegistrationStatusObserver {
    /**
     * The map is lazy, so nothing is translated until a collector subscribes, and values arrive in
     * upstream order.
     */
    override val status: Flow<SipRegistrationState> =
        linphoneManager.registrationStatus.map { state ->
            state.toDomain()
        }

    /**
     * Four Linphone states map one-to-one by name; every other value falls back to
     * SipRegistrationState.None.
     */
    private fun RegistrationState.toDomain(): SipRegistrationState =
        when (this) {
            RegistrationState.Ok -> SipRegistrationState.Ok
            RegistrationState.Progress -> SipRegistrationState.Progress
            RegistrationState.Failed -> SipRegistrationState.Failed
            RegistrationState.Cleared -> SipRegistrationState.Cleared
            else -> SipRegistrationState.None
        }
}
