/*
 * Submits a referral code with a token and reports the result as a cold flow of Resource values.
 * Each collection first emits Loading, calls the repository, then parses the raw response body
 * with Gson and emits one Success or Error. A successful body becomes a SuccessResponse; an error
 * body supplies the message and code when it parses. IOExceptions become a connectivity error,
 * while other exceptions, such as a Gson parse failure on a success body, reach the collector.
 */
package com.bratevo.bratevo.domain.usecase.referral_code

import com.google.gson.Gson
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.ErrorResponseDto
import com.bratevo.bratevo.data.remote.dto.SuccessResponseDto
import com.bratevo.bratevo.data.remote.dto.referral_code.SubmitReferralCodeRequestBodyModel
import com.bratevo.bratevo.data.remote.dto.toErrorResponse
import com.bratevo.bratevo.data.remote.dto.toSuccessResponse
import com.bratevo.bratevo.domain.model.SuccessResponse
import com.bratevo.bratevo.domain.repository.BratevoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import javax.inject.Inject

class PostSubmitReferralCodeUseCase @Inject constructor(
        private val repository: BratevoRepository
) {
    fun invokeSubmitReferralCode(
            token: String,
            submitReferralCodeRequestBodyModel: SubmitReferralCodeRequestBodyModel
    ): Flow<Resource<SuccessResponse>> = flow {
        // The try covers the whole body, including Loading, so a caught IOException still arrives
        // after Loading: collectors see Loading and then the connectivity Error.
        try {
            emit(Resource.Loading())
            val bratevoResp =
                    repository.postSubmitReferralCode(token, submitReferralCodeRequestBodyModel)

            if (bratevoResp.isSuccessful) {
                val responseBody = bratevoResp.body()
                if (responseBody != null) {
                    // The body is read once as a string and parsed by hand; a null parse result,
                    // such as from a JSON null literal, falls through to the generic error below.
                    val responseBodySerialized: SuccessResponseDto? =
                            Gson().fromJson(
                                    responseBody.string(),
                                    SuccessResponseDto::class.java
                            )
                    if (responseBodySerialized != null) {
                        emit(Resource.Success(responseBodySerialized.toSuccessResponse()))
                    } else {
                        emit(Resource.Error("An unexpected error occurred"))
                    }
                } else {
                    emit(Resource.Error("An unexpected error occurred"))
                }
            } else {
                // The error body may be absent; code and message start as null and the generic
                // text and keep those values if nothing better is parsed.
                val errorSerialized: String? = bratevoResp.errorBody()?.string()
                var errorHttpCode: Int? = null
                var errorMsg: String = "An unexpected error occurred"
                try {
                    // Any parse or mapping failure is swallowed, so the emitted Error keeps its
                    // defaults; for example, an HTML error page gives the generic message and a
                    // null code.
                    if (!errorSerialized.isNullOrEmpty()) {
                        val dto =
                                Gson().fromJson(errorSerialized, ErrorResponseDto::class.java)
                        val errorResponse = dto.toErrorResponse()
                        // The code comes from the parsed body's status field, not from the HTTP
                        // response itself.
                        errorHttpCode = errorResponse.status
                        try {
                            if (errorResponse.error != null) {
                                errorMsg = errorResponse.error
                            }
                        } catch (e: Exception) {
                            //ignore
                        }
                    }
                } catch (e: Exception) {
                    //ignore
                }
                emit(
                        Resource.Error(
                                errorMsg,
                                errorHttpCode,
                        )
                )
            }
        } catch (e: IOException) {
            // Only IOException is caught here, which covers connection failures and failures while
            // reading either body stream.
            emit(Resource.Error("Couldn't reach the server. Check your internet connection."))
        }
    }
}
