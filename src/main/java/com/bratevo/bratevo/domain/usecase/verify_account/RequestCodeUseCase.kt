/*
 * Maps the page source to a mail type and sends one verification-code request, with the trimmed
 * e-mail as an "EMAIL" identifier and the mail type's serverKey. It emits the mapped response once
 * per collection on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.verify_account

import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.data.remote.request.RequestVerificationCodeRequest
import com.bratevo.bratevo.domain.model.RequestVerificationCodeModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase.Companion.Source
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase.Companion.VerificationMailType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Asks the backend to e-mail a verification code for the page's purpose (sign-up, forgot
 * password, change e-mail, set password); emits the resend information it answers with.
 */
class RequestCodeUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(email: String, pageSource: Source): Flow<RequestVerificationCodeModel> = flow {
        // Sign-up maps to the Verification mail. Both forgot-password sources send the same
        // ForgotPassword mail, so this request does not tell them apart. With no else branch, a
        // new Source must be mapped here before it compiles.
        val mailType = when (pageSource) {
            Source.CreateAccount -> VerificationMailType.Verification
            Source.ForgotPassword,
            Source.ForgotPasswordFromAccountSettings -> VerificationMailType.ForgotPassword
            Source.ChangeEmailAddress -> VerificationMailType.ChangeEmailAddress
            Source.SetPassword -> VerificationMailType.SetPassword
        }
        // identifierType is always "EMAIL"; only verificationMailType varies with the page source.
        val response = repository.requestVerificationCode(
            RequestVerificationCodeRequest(
                identifier = email.trim(),
                identifierType = "EMAIL",
                verificationMailType = mailType.serverKey()
            )
        )
        // If the repository throws, the flow ends with that exception and nothing is emitted.
        emit(response.toModel())
    }.flowOn(dispatcher)
}
