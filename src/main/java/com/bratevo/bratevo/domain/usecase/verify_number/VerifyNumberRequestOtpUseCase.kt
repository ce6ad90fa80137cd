/*
 * Requests a one-time code for a phone number through the repository, maps the response and emits
 * one RequestVerificationCodeModel whose type depends on whether the call is a resend.
 */
package com.bratevo.bratevo.domain.usecase.verify_number

import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.data.remote.request.VerifyPhoneNumberRequestOtpRequest
import com.bratevo.bratevo.domain.model.RequestVerificationCodeModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.presentation.verify_account.ResendCodeInformationType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VerifyNumberRequestOtpUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(
        phoneNumber: String,
        isResend: Boolean,
    ): Flow<RequestVerificationCodeModel> {
        // The flow is cold, so the request is sent only when collected, and again on each new
        // collection; repository or mapping errors reach the collector uncaught.
        return flow {
            val response =
                repository.verifyPhoneNumberRequestOtp(VerifyPhoneNumberRequestOtpRequest(number = phoneNumber))
            val model = response.toModel()

            val resendCodeAttempt = model.resendCodeAttempt
            val resendCodeRemainingSeconds = model.resendCodeRemainingSeconds

            // Only the two resend fields come from the mapped response; type is set here, CodeSent
            // for a resend and Default for a first request.
            emit(
                RequestVerificationCodeModel(
                    type = if (isResend) ResendCodeInformationType.CodeSent else ResendCodeInformationType.Default,
                    resendCodeAttempt = resendCodeAttempt,
                    resendCodeRemainingSeconds = resendCodeRemainingSeconds,
                ),
            )
        }.flowOn(dispatcher)
    }
}
