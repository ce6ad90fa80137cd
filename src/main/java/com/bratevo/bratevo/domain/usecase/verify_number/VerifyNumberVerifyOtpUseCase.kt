/*
 * Submits a phone number and its one-time code with the stored SIP username, and emits true once
 * the repository call returns, running on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.verify_number

import com.bratevo.bratevo.data.remote.request.VerifyPhoneNumberVerifyOtpRequest
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.presentation.common.TokenManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VerifyNumberVerifyOtpUseCase @Inject constructor(
    private val tokenManager: TokenManager,
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(
        phoneNumber: String,
        otpCode: String,
    ): Flow<Boolean> {
        return flow {
            // A missing username becomes an empty string, so the request is still sent.
            val username = tokenManager.getUserSipCredentialsUsername().orEmpty()
            repository.verifyPhoneNumberVerifyOtp(
                request = VerifyPhoneNumberVerifyOtpRequest(
                    number = phoneNumber,
                    verificationCode = otpCode,
                    sipUserName = username,
                ),
            )
            // The response is ignored; true is emitted only if the call returns without throwing,
            // so a failure reaches the collector as an exception, never as false.
            emit(true)
        }.flowOn(dispatcher)
    }
}
