/*
 * Builds the user's list of active sessions for display, fetched anew each time the flow is
 * collected. The repository response is mapped to domain form, and each session becomes a
 * DeviceModel with a platform type, a localized country name and a flag marking the device this
 * app runs on. All of the work, including the repository call, runs on the injected dispatcher
 * through flowOn.
 */
package com.bratevo.bratevo.domain.usecase.active_sessions

import android.content.Context
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.DeviceModel
import com.bratevo.bratevo.domain.model.DeviceType
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.presentation.common.DeviceManager
import com.bratevo.bratevo.presentation.common.LocalizationManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetActiveSessionsUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val deviceManager: DeviceManager,
    @ApplicationContext private val content: Context,
    private val localizationManager: LocalizationManager,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<List<DeviceModel>> = flow {
        val response = repository.getActiveSessions().toModel(content)
        val userLocale = localizationManager.getUserLocale()
        // The id is read once, before mapping, so every session is compared against the same
        // value. isCurrent is true only where deviceId equals it, so if no session matches, none
        // is marked current.
        val currentDeviceId = deviceManager.getDeviceId()

        emit(
            response.sessions.map {
                DeviceModel(
                    type = when (it.deviceType) {
                        DeviceType.ANDROID -> DeviceModel.DeviceType.Android
                        DeviceType.APPLE -> DeviceModel.DeviceType.Apple
                        DeviceType.WEB -> DeviceModel.DeviceType.Web
                        DeviceType.WINDOWS -> DeviceModel.DeviceType.Windows
                        DeviceType.LINUX -> DeviceModel.DeviceType.Linux
                        DeviceType.UNKNOWN -> DeviceModel.DeviceType.Unknown
                    },
                    name = it.userAssignedDeviceName,
                    location = it.country.getCountryName(context = content,
                        userLocale = userLocale),
                    isCurrent = currentDeviceId == it.deviceId,
                    lastTimeAgoString = it.lastTimeAgoString
                )
            }
        )
    }.flowOn(dispatcher)
}
