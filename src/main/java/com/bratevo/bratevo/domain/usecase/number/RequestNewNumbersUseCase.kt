/*
 * Asks the repository for available numbers for a country, optionally narrowed by state, and
 * parses the raw strings into phone numbers. The work runs as a cold Flow on the injected
 * dispatcher and emits one list per collection.
 */
package com.bratevo.bratevo.domain.usecase.number

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType
import com.bratevo.bratevo.domain.repository.BratevoRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class RequestNewNumbersUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(
        countryCode: String,
        state: String? = null
    ): Flow<List<PhoneNumber>> = flow {
        // The parse below passes no default region, which works only because "+" is prepended.
        // Each result keeps the requested countryCode, not one read from the parse.
        val dto = repository.requestNewNumbers(countryCode = countryCode, state = state)
        // Numbers come without the leading "+"; entries that fail to parse are skipped
        val list = dto.payload?.numbers?.mapNotNull { raw ->
            runCatching { PhoneNumberUtil.getInstance().parse("+$raw", null) }.getOrNull()
                ?.let { PhoneNumber(countryCode, it, PhoneNumberType.Bratevo) }
        }.orEmpty()
        // A missing payload or numbers list gives an empty list rather than an error.
        emit(list)
    }.flowOn(dispatcher)
}
