package com.bratevo.bratevo.domain.usecase.login

import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.data.remote.request.SSOLoginRequest
import com.bratevo.bratevo.domain.model.SSOModel
import com.bratevo.bratevo.domain.model.SSOProvider
import com.bratevo.bratevo.domain.model.error.ClientError
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.throwable.ClientErrorThrowable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

/**
 * Signs in with a token from an SSO provider (Google, Facebook). Like LoginUseCase, an answer
 * without a token fails with TokenResponseEmpty.
 */
class SSOLoginUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(provider: SSOProvider, request: SSOLoginRequest): Flow<SSOModel> = flow {
        Timber.d("SSO login with ${provider.serverKey}")
        val model = repository.ssoLogin(request).toModel()
        if (model.token.isEmpty()) throw ClientErrorThrowable(ClientError.TokenResponseEmpty)
        emit(model)
    }.flowOn(dispatcher)
}
