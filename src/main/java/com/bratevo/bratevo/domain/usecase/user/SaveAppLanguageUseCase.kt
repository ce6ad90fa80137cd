/*
 * Wraps the chosen language in a request, passes it to the user repository and emits true when
 * that call returns, running on the injected dispatcher once collected.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.bratevo.bratevo.data.remote.request.SaveAppLanguageRequest
import com.bratevo.bratevo.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SaveAppLanguageUseCase @Inject constructor(
    private val repository: UserRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(selectedLanguage: String): Flow<Boolean> {
        return flow {
            val request = SaveAppLanguageRequest(selectedLanguage)
            // Any exception from the repository ends the flow before true is emitted.
            repository.saveAppLanguage(request)
            emit(true)
        }.flowOn(dispatcher)
    }
}
