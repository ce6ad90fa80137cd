/*
 * Sends auto top-up settings to the server for verification and turns the reply into an
 * AutoTopUpSaveSettingsResult. The request is built and sent inside exceptionHandler, then the
 * reply's client secret picks the result. The flow is cold: nothing is sent until it is collected,
 * each collection sends a new request and emits one value, and flowOn runs that work on the
 * injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.auto_top_up

import com.bratevo.bratevo.common.DomainProvider
import com.bratevo.bratevo.data.remote.BratevoApi
import com.bratevo.bratevo.data.remote.request.AutoTopUpSettingsVerifyRequest
import com.bratevo.bratevo.data.repository.exceptionHandler
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.common.DeviceManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AutoTopUpSaveSettingsUseCase @Inject constructor(
    private val bratevoApi: BratevoApi,
    private val deviceManager: DeviceManager,
    private val domainProvider: DomainProvider,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(
        isEnabled: Boolean,
        selectedAmount: Dollar,
        paymentMethodId: String,
    ): Flow<AutoTopUpSaveSettingsResult> = flow {
        val response = exceptionHandler {
            // The domain is read from domainFlow's current value when the request is built, so a
            // later domain change does not touch a request already sent.
            val request = AutoTopUpSettingsVerifyRequest(
                if (isEnabled) "ON" else "OFF",
                selectedAmount.toFloat(),
                paymentMethodId,
                domainProvider.domainFlow.value.domain,
                deviceManager.getDeviceType(),
            )
            bratevoApi.topUpSettingsVerify(request)
        }
        // A non-empty client secret means the payment needs 3DS confirmation
        val clientSecret = response.payload?.paymentSecurity?.clientSecret.orEmpty()
        val result = if (clientSecret.isEmpty()) {
            AutoTopUpSaveSettingsResult.Success
        } else {
            AutoTopUpSaveSettingsResult.Required3ds(clientSecret = clientSecret)
        }
        emit(result)
    }.flowOn(dispatcher)
}
