/*
 * Wraps the repository's voice billing post as a callable use case. The token and request body go
 * to the repository unchanged, and its flow of Resource<SuccessResponse> results is returned
 * without any transformation.
 */
package com.bratevo.bratevo.domain.usecase.voice_billing

import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.voice_billing.PostVoiceBillingRequestBodyModel
import com.bratevo.bratevo.domain.model.SuccessResponse
import com.bratevo.bratevo.domain.repository.BratevoCallsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PostVoiceBillingUseCase @Inject constructor(
    private val bratevoCallsRepository: BratevoCallsRepository
){
    suspend operator fun invoke(token: String, postVoiceBillingRequestBodyModel: PostVoiceBillingRequestBodyModel) : Flow<Resource<SuccessResponse>> {
        return bratevoCallsRepository.postVoiceBilling(token, postVoiceBillingRequestBodyModel)
    }
}
