/*
 * Posts a token-refresh request that carries device signals. The first value from the location use
 * case and the device's rooted flag are written into a copy of the caller's request. The
 * repository response is then mapped to a domain model and emitted as the only value, on the
 * injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.refresh_token

import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.data.remote.request.RefreshTokenRequest
import com.bratevo.bratevo.domain.model.RefreshTokenModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.location.FusedLocationUseCase
import com.bratevo.bratevo.presentation.common.DeviceManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PostRefreshTokenUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val deviceManager: DeviceManager,
    private val fusedLocationUseCase: FusedLocationUseCase,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(request: RefreshTokenRequest): Flow<RefreshTokenModel> = flow {
        // Only the first location emission is taken, so the flow suspends until the location use
        // case emits; if that flow completes without a value, first() throws
        // NoSuchElementException.
        val location = fusedLocationUseCase().first()
        val rooted = deviceManager.isRooted()

        // copy keeps every other field of the caller's request and overwrites only these two.
        val refreshTokenRequest = request.copy(
            rootedPhone = rooted,
            gpsCountryCode = location,
        )

        val response = repository.postRefreshToken(refreshTokenRequest)

        val refreshTokenModel = response.toModel()

        emit(refreshTokenModel)
    }.flowOn(dispatcher)
}
