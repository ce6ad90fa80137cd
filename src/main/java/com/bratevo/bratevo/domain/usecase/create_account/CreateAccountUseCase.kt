/*
 * Creates an account through the repository after copying a click id from shared preferences into
 * the request, then clears the stored id. Everything runs as a cold Flow on the injected
 * dispatcher and emits true at the end.
 */
package com.bratevo.bratevo.domain.usecase.create_account

import com.bratevo.bratevo.data.remote.request.CreateAccountRequest
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class CreateAccountUseCase @Inject constructor(
    private val repository: BratevoRepository,
    val sharedPreferencesManager: SharedPreferencesManager,
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(
        request: CreateAccountRequest
    ) : Flow<Boolean> = flow{

        // If reading the preference fails, the id falls back to empty and account creation still
        // goes ahead.
        val impactClickId = runCatching {
            sharedPreferencesManager.getImpactClickId()
        }.getOrDefault("")

        val requestWithImpactClickId = request.copy(irClickId = impactClickId)

        // If this throws, the flow stops here and the stored id is kept for a later attempt.
        repository.createAccount(request = requestWithImpactClickId)

        // The click id is only sent once; clear it after a successful account creation
        runCatching {
            if (impactClickId.isNotEmpty()) {
                sharedPreferencesManager.saveImpactClickId("")
            }
        }

        emit(true)
    }.flowOn(dispatcher)

}
