/*
 * Turns typed phone text into E.164 digits without the leading "+" using libphonenumber. The
 * region comes from the caller or from GetCallRegionCodeUseCase, and one string is emitted on the
 * injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.call

import com.google.i18n.phonenumbers.PhoneNumberUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetFormattedPhoneNumberUseCase @Inject constructor(
    private val getCallRegionCodeUseCase: GetCallRegionCodeUseCase,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(
        phoneText: String,
        fromKeypad: Boolean = false,
        callRegionCode: String? = null
    ): Flow<String> = flow {
        // A non-null callRegionCode skips the lookup, and then fromKeypad has no effect.
        val region = callRegionCode ?: getCallRegionCodeUseCase(fromKeypad).first()
        val phoneUtil = PhoneNumberUtil.getInstance()
        // Any parse or format failure emits "", so callers must treat an empty result as unusable
        // input.
        val formattedNumber = try {
            val number = phoneUtil.parse(phoneText, region)
            // With region "GB", "020 7946 0000" becomes +442079460000 and is emitted as
            // "442079460000".
            phoneUtil
                .format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
                .replace("+", "")
        } catch (e: Exception) {
            ""
        }
        emit(formattedNumber)
    }.flowOn(dispatcher)
}
