/*
 * Logs a user in by enriching the login request with the device's rooted status, the fused
 * location result as the GPS country code and a Firebase installation id. It sends the request to
 * the repository on the injected dispatcher. It emits the mapped model only when that model
 * carries a token.
 */
package com.bratevo.bratevo.domain.usecase.login

import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.data.remote.request.LoginRequest
import com.bratevo.bratevo.domain.model.error.ClientError
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.throwable.ClientErrorThrowable
import com.bratevo.bratevo.domain.usecase.location.FusedLocationUseCase
import com.bratevo.bratevo.presentation.common.DeviceManager

import javax.inject.Inject

import com.google.firebase.installations.FirebaseInstallations

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import kotlin.time.Duration.Companion.seconds

class LoginUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val deviceManager: DeviceManager,
    private val fusedLocationUseCase: FusedLocationUseCase,
    private val dispatcher: CoroutineDispatcher) {
    operator fun invoke(request: LoginRequest) = flow {
        // Only the first value of the location flow is taken, so login waits for one location
        // result.
        val location = fusedLocationUseCase().first()
        // Fall back to the Firebase installation id, waiting at most two seconds for it
        val firebaseAppInstanceId = request.firebaseAppInstanceId.ifBlank {
            // The installation id is fetched only when the request's id is blank; on timeout the
            // null result becomes an empty string and login continues.
            withTimeoutOrNull(2.seconds) {
                FirebaseInstallations.getInstance().id.await()
            } ?: ""
        }
        val newRequest = request.copy(
            rootedPhone = deviceManager.isRooted(),
            gpsCountryCode = location,
            firebaseAppInstanceId = firebaseAppInstanceId
        )
        val loginModel =
            repository.login(request = newRequest).toModel()
        // An empty token is thrown as a client error instead of being emitted.
        if (loginModel.token.isEmpty()) throw ClientErrorThrowable(ClientError.TokenResponseEmpty)
        emit(loginModel)
    }.flowOn(dispatcher)
}
