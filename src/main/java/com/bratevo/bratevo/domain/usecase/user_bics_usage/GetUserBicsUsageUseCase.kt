/*
 * Forwards the token to BratevoRepository.getUserBicsUsage and returns the resulting flow as is.
 */
package com.bratevo.bratevo.domain.usecase.user_bics_usage

import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.domain.model.UserBicsUsageResponse
import com.bratevo.bratevo.domain.repository.BratevoRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUserBicsUsageUseCase @Inject constructor(
    private val repository: BratevoRepository,
) {

    /**
     * Not an operator function, so it must be called as invoke(token).
     */
    suspend fun invoke(
        token: String,
    ) : Flow<Resource<UserBicsUsageResponse>> {
        return repository.getUserBicsUsage(
            token
        )
    }
}
