/*
 * Deletes the user's verified phone number on the server and emits true once the repository call
 * returns. The number is formatted as E.164 and its leading plus is removed, so "+14155550123" is
 * sent as "14155550123". The reason is sent as its enum constant name. The work runs on the
 * injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.verify_number

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.domain.model.VerifyNumberRemoveReason
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber
import com.bratevo.bratevo.domain.repository.BratevoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeleteVerifiedNumberUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(verifiedPhoneNumber: VerifiedPhoneNumber, reason: VerifyNumberRemoveReason): Flow<Boolean> =
        flow {
            val phoneNumber = PhoneNumberUtil.getInstance().format(
                verifiedPhoneNumber.phoneNumber.number,
                PhoneNumberUtil.PhoneNumberFormat.E164
            )

            repository.deleteVerifiedPhoneNumber(
                phoneNumber.removePrefix("+"),
                reason.name
            )

            emit(true)
        }.flowOn(dispatcher)
}
