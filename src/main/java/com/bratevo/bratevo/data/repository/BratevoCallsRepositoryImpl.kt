/*
 * Wraps two remote calls, fetching SIP credentials and posting voice billing, as cold Flows of
 * Resource states. Each flow emits Loading first and then runs the API call on Dispatchers.IO. A
 * non-null mapped success body is emitted as Success, and an error response is emitted as Error
 * carrying its error. Any exception thrown upstream is turned into an error Resource by catch.
 */
package com.bratevo.bratevo.data.repository

import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.common.getErrorResource
import com.bratevo.bratevo.common.handleApiResponse
import com.bratevo.bratevo.data.remote.BratevoCallsApi
import com.bratevo.bratevo.data.remote.dto.toSuccessResponse
import com.bratevo.bratevo.data.remote.dto.user_sip_credentials.toGetUserSipCredentialsResponse
import com.bratevo.bratevo.data.remote.dto.voice_billing.PostVoiceBillingRequestBodyModel
import com.bratevo.bratevo.domain.model.GetUserSipCredentialsResponse
import com.bratevo.bratevo.domain.model.SuccessResponse
import com.bratevo.bratevo.domain.repository.BratevoCallsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * Gets the API by injection and keeps no other state, so each returned flow repeats its request
 * every time it is collected.
 */
class BratevoCallsRepositoryImpl @Inject constructor(private val bratevoCallsApi: BratevoCallsApi) :
    BratevoCallsRepository {

    override suspend fun getUserSipCredentials(token: String): Flow<Resource<GetUserSipCredentialsResponse>> {

        return flow {
            val response = bratevoCallsApi.getUserSipCredentials(token)
            // If the success body is null, or maps to null, nothing follows Loading and the flow
            // simply completes.
            response.handleApiResponse(success = {

                val getUserSipCredentialsResponse = it?.toGetUserSipCredentialsResponse()
                if (getUserSipCredentialsResponse != null) emit(
                    Resource.Success(
                        data = getUserSipCredentialsResponse
                    )
                )


            }, error = { errorResponse ->
                emit(Resource.Error(errorResponse.error))
            })
        }.onStart {
            // onStart sits upstream of flowOn, so Loading is emitted on the IO dispatcher before
            // the request starts.
            emit(Resource.Loading())
        }.flowOn(Dispatchers.IO)
            .catch {
                emit(it.getErrorResource())
            }
    }

    override suspend fun postVoiceBilling(
        token: String,
        postVoiceBillingRequestBodyModel: PostVoiceBillingRequestBodyModel
    ): Flow<Resource<SuccessResponse>> {
        return flow {
            val response = bratevoCallsApi.postVoiceBilling(
                token,
                postVoiceBillingRequestBodyModel
            )
            // The same null rule applies: an empty success body yields only Loading.
            response.handleApiResponse(success = {

                val postVoiceBillingResponse = it?.toSuccessResponse()
                if (postVoiceBillingResponse != null) emit(
                    Resource.Success(
                        data = postVoiceBillingResponse
                    )
                )


            }, error = { errorResponse ->
                emit(Resource.Error(errorResponse.error))
            })
        }.onStart {
            emit(Resource.Loading())
        }.flowOn(Dispatchers.IO)
            .catch {
                emit(it.getErrorResource())
            }
    }

}
