/*
 * Declares the calls data source; each operation takes a token and returns a Flow of
 * Resource-wrapped results.
 */
package com.bratevo.bratevo.domain.repository

import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.voice_billing.PostVoiceBillingRequestBodyModel
import com.bratevo.bratevo.domain.model.GetUserSipCredentialsResponse
import com.bratevo.bratevo.domain.model.SuccessResponse
import kotlinx.coroutines.flow.Flow

interface BratevoCallsRepository {

    /**
     * Resolves the SIP credentials for the user behind the given token.
     */
    suspend fun getUserSipCredentials(token: String): Flow<Resource<GetUserSipCredentialsResponse>>

    /**
     * Billing details travel in the request body model, and a SuccessResponse is emitted on
     * success.
     */
    suspend fun postVoiceBilling(token: String, postVoiceBillingRequestBodyModel: PostVoiceBillingRequestBodyModel): Flow<Resource<SuccessResponse>>

}
