/*
 * Exposes the repository's SIP credential lookup as a callable use case: the token goes to the
 * repository unchanged, and the repository's flow of Resource results comes back as is.
 */
package com.bratevo.bratevo.domain.usecase.user_sip_credentials

import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.domain.model.GetUserSipCredentialsResponse
import com.bratevo.bratevo.domain.repository.BratevoCallsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUserSipCredentialsUseCase @Inject constructor(
    private val bratevoCallsRepository: BratevoCallsRepository
) {
    suspend operator fun invoke(token: String) : Flow<Resource<GetUserSipCredentialsResponse>> {
        return bratevoCallsRepository.getUserSipCredentials(token)
    }
}
