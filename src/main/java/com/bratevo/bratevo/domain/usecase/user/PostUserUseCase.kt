/*
 * Passes the token and request body straight to UserRepository.postUser and returns its Resource
 * flow unmodified.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.user.PostUserRequestBodyModel
import com.bratevo.bratevo.domain.model.SuccessResponse
import com.bratevo.bratevo.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PostUserUseCase @Inject constructor(
    private val repository: UserRepository,
) {

    /**
     * Not declared operator, so callers must write invoke(...) explicitly rather than calling the
     * use case like a function.
     */
    suspend fun invoke(
        token: String,
        postUserRequestBodyModel: PostUserRequestBodyModel
    ) : Flow<Resource<SuccessResponse>> {
        return repository.postUser(token, postUserRequestBodyModel)
    }
}
