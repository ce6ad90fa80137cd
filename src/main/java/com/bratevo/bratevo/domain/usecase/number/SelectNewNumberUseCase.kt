/*
 * Submits the chosen phone number to the repository in E.164 form and emits true once that call
 * returns. Failures propagate as flow errors rather than a false value.
 */
package com.bratevo.bratevo.domain.usecase.number

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.data.remote.request.SelectNewNumberRequest
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.repository.BratevoRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class SelectNewNumberUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(selectedNumber: PhoneNumber): Flow<Boolean> = flow {
        // E.164 is "+", the country code and the national digits with no separators. For example,
        // country code 1 with national number 5551234567 gives "+15551234567", which is sent as
        // "15551234567".
        val format = PhoneNumberUtil.getInstance().format(
            selectedNumber.number,
            PhoneNumberUtil.PhoneNumberFormat.E164
        )!!
        // The backend expects the E.164 number without the leading "+"
        repository.selectNewNumber(SelectNewNumberRequest(number = format.removePrefix("+")))
        // Only true is ever emitted.
        emit(true)
    }.flowOn(dispatcher)
}
