/*
 * Fetches the auto top-up settings from the API, maps the response to a domain model and reshapes
 * it into one AutoTopUpSettings value, which is emitted once on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.auto_top_up

import com.bratevo.bratevo.data.remote.BratevoApi
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.AutoTopUpState
import com.bratevo.bratevo.domain.model.payment.getPaymentErrorMessage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AutoTopUpSettingsUseCase @Inject constructor(
    private val bratevoApi: BratevoApi,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * The flow is cold, so each collection makes a new topUpSettings call. Nothing here catches
     * failures from the call or the mapping, so they reach the collector.
     */
    operator fun invoke(): Flow<AutoTopUpSettings> = flow {
        val response = bratevoApi.topUpSettings()
        val model = response.toModel()
        emit(
            AutoTopUpSettings(
                isEnabled = model.state != AutoTopUpState.Off,
                selectedAmount = model.amount,
                selectedPaymentMethodId = model.paymentMethodId,
                paymentErrorRes = if (model.providerErrorCode.isNotBlank() || model.providerDeclineCode.isNotBlank()) {
                    // A message is looked up when either provider code is non-blank. For example,
                    // a blank error code with a non-blank decline code still yields one.
                    getPaymentErrorMessage(
                        errorCode = model.providerErrorCode,
                        declineCode = model.providerDeclineCode,
                    )
                } else {
                    null
                },
                providerDeclineCode = model.providerDeclineCode,
            ),
        )
    }.flowOn(dispatcher)
}
