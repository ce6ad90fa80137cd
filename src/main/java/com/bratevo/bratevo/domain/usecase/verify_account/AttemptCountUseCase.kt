/*
 * Maps the verification page source to an attempt-count request type, asks the repository with the
 * trimmed e-mail, and emits the mapped model once per collection on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.verify_account

import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.data.remote.request.VerificationCodeAttemptCountRequestType
import com.bratevo.bratevo.domain.model.RequestVerificationCodeModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase.Companion.Source
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Reads how many code resends the e-mail has used for the page's purpose, and when the next one
 * is allowed.
 */
class AttemptCountUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(pageSource: Source, email: String): Flow<RequestVerificationCodeModel> = flow {
        // The when has no else branch, so a new Source value will not compile until it is mapped
        // here. Both forgot-password sources share one request type.
        val type = when (pageSource) {
            Source.CreateAccount -> VerificationCodeAttemptCountRequestType.CreateAccount
            Source.ForgotPassword,
            Source.ForgotPasswordFromAccountSettings -> VerificationCodeAttemptCountRequestType.ForgotPassword
            Source.ChangeEmailAddress -> VerificationCodeAttemptCountRequestType.ChangeEmailAddress
            Source.SetPassword -> VerificationCodeAttemptCountRequestType.SetPassword
        }
        // Spaces typed around the address are trimmed before the call. A repository exception ends
        // the flow with that exception instead of an emission.
        emit(repository.getAttemptCount(email.trim(), type).toModel())
    }.flowOn(dispatcher)
}
