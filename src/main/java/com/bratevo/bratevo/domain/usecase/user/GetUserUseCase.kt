/*
 * Forwards to UserRepository.getUser and returns its flow unchanged.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.domain.model.UserResponse
import com.bratevo.bratevo.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUserUseCase @Inject constructor(
    private val repository: UserRepository,
) {

    /**
     * When callers omit them, the defaults pass an empty registration method and false for
     * read-only details.
     */
    suspend operator fun invoke(
        token: String,
        completeRegistrationMethod : String = "",
        needReadOnlyDetails: Boolean = false
    ) : Flow<Resource<UserResponse>> {
        return repository.getUser(token, completeRegistrationMethod, needReadOnlyDetails)
    }
}
