/*
 * Decides whether the user may activate an eSIM and emits one CanIActivateESIMModel. It takes the
 * first value from the content engine flow for the activation-restriction type. A restriction
 * found there takes priority. Otherwise the device's eSIM capability picks Yes or
 * DeviceNotCapable. The work runs on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.esim

import android.content.Context
import com.bratevo.bratevo.common.isDeviceESimCapable
import com.bratevo.bratevo.domain.model.CanIActivateESIMModel
import com.bratevo.bratevo.domain.model.content_engine.ContentEngineType
import com.bratevo.bratevo.domain.usecase.content.ContentEngineUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CanIActivateESIMUseCase @Inject constructor(
    private val contentEngineUseCase: ContentEngineUseCase,
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) {
    fun invoke(): Flow<CanIActivateESIMModel> =
        flow<CanIActivateESIMModel> {
            // first() suspends until the content engine emits. It throws NoSuchElementException if
            // that flow completes without a value.
            val model = contentEngineUseCase(listOf(ContentEngineType.ACTIVATION_RESTRICTION), "", "").first()
            if (model.activationRestriction != null) {
                emit(CanIActivateESIMModel.RestrictionExist(model.activationRestriction!!))
            } else if (context.isDeviceESimCapable()) {
                emit(CanIActivateESIMModel.Yes)
            } else {
                emit(CanIActivateESIMModel.DeviceNotCapable)
            }
        }
            .flowOn(dispatcher)
}
