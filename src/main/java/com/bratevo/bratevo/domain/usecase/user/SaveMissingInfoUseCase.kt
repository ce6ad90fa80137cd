/*
 * Saves the user's missing profile details in a fixed order: first the API through the repository,
 * then UpdateUserMissingInfoToDBUseCase, then the user held by UserStateManager. It emits true
 * only after all three finish, and a step that throws stops the ones after it.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.bratevo.bratevo.data.remote.request.SaveMissingInfoRequest
import com.bratevo.bratevo.domain.repository.UserRepository
import com.bratevo.bratevo.presentation.common.UserStateManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SaveMissingInfoUseCase @Inject constructor(
    private val repository: UserRepository,
    private val userStateManager: UserStateManager,
    private val updateUserMissingInfoToDBUseCase: UpdateUserMissingInfoToDBUseCase,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(request: SaveMissingInfoRequest): Flow<Boolean> {
        return flow {
            repository.saveMissingInfoToApi(request)
            updateUserMissingInfoToDBUseCase.invoke(
                firstName = request.firstName,
                lastName = request.lastName,
                homeCountryCode = request.countryCode
            ).first()
            // The copy keeps every other field of the current user. A null country code becomes an
            // empty string here, while the earlier use case receives it unchanged.
            userStateManager.updateUser(
                userStateManager.user.copy(
                    firstName = request.firstName,
                    lastName = request.lastName,
                    homeCountryCode = request.countryCode ?: ""
                )
            )
            emit(true)
        }.flowOn(dispatcher)
    }

}
