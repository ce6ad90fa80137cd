package com.bratevo.bratevo.domain.usecase.call

import com.bratevo.bratevo.domain.model.CallRatesV3Model
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Formats each typed B number to E.164 digits for the call region (see GetFormattedPhoneNumberUseCase),
 * drops those that don't parse, then gets their call rates.
 */
class FormatAndGetCallRateV3UseCase @Inject constructor(
    private val getFormattedPhoneNumberUseCase: GetFormattedPhoneNumberUseCase,
    private val callRateV3UseCase: CallRateV3UseCase,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(
        aNumbers: List<String>,
        bNumbers: List<String>,
        fromKeypad: Boolean = false
    ): Flow<CallRatesV3Model> = flow {
        val formatted = bNumbers
            .map { getFormattedPhoneNumberUseCase(it, fromKeypad).first() }
            .filter { it.isNotEmpty() }
        if (formatted.isEmpty()) throw IllegalArgumentException("No valid phone number")
        emit(callRateV3UseCase(aNumbers, formatted).first())
    }.flowOn(dispatcher)
}
