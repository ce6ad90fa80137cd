/*
 * Holds the latest authorization status in a StateFlow that starts as not failed. Updates and
 * resets are emitted by coroutines on an IO scope with a SupervisorJob, so each call returns its
 * Job and the new value appears asynchronously. Collectors see only the most recent value.
 */
package com.bratevo.bratevo.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AuthorizationListener {
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val _authorizationStatus = MutableStateFlow(AuthorizationStatus(false))
    val authorizationStatus: StateFlow<AuthorizationStatus> = _authorizationStatus.asStateFlow()

    fun updateAuthorizationStatus(authorizationStatus: AuthorizationStatus): Job = coroutineScope.launch {
        _authorizationStatus.emit(authorizationStatus)
    }

    fun resetAuthorizationStatus(): Job = coroutineScope.launch {
        _authorizationStatus.emit(AuthorizationStatus(false))
    }
}
