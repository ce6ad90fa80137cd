/*
 * Declares Retrofit endpoints for posting voice billing and fetching SIP credentials. Each suspend
 * call sends the given token as the Authorization header exactly as passed. Each returns the raw
 * Response, so callers must check the status and a possibly null body themselves.
 */
package com.bratevo.bratevo.data.remote

import com.bratevo.bratevo.data.remote.dto.SuccessResponseDto
import com.bratevo.bratevo.data.remote.dto.user_sip_credentials.GetUserSipCredentialsResponseDto
import com.bratevo.bratevo.data.remote.dto.voice_billing.PostVoiceBillingRequestBodyModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface BratevoCallsApi {
    @POST("/account/v1/voice-billing")
    suspend fun postVoiceBilling(@Header("Authorization") token: String,
                                 @Body postVoiceBillingRequestBodyModel: PostVoiceBillingRequestBodyModel): Response<SuccessResponseDto>
    @GET("/account/v1/user-sip-credentials")
    suspend fun getUserSipCredentials(@Header("Authorization") token: String): Response<GetUserSipCredentialsResponseDto>
}
