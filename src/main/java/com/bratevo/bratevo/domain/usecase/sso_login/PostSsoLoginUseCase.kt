/*
 * Wraps the repository's SSO login v2 request in a cold Flow of Resource states. Each collection
 * emits Loading, then a Success built from the parsed body or an Error carrying a message. Only
 * IOException is caught, so other failures reach the collector.
 */
package com.bratevo.bratevo.domain.usecase.sso_login

import com.google.gson.Gson
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.ErrorResponseDto
import com.bratevo.bratevo.data.remote.dto.SuccessResponseDto
import com.bratevo.bratevo.data.remote.dto.sso_login.SsoLoginV2RequestBodyModel
import com.bratevo.bratevo.data.remote.dto.toErrorResponse
import com.bratevo.bratevo.data.remote.dto.toSuccessResponse
import com.bratevo.bratevo.domain.model.SuccessResponse
import com.bratevo.bratevo.domain.repository.BratevoRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostSsoLoginUseCase @Inject constructor(
    private val repository: BratevoRepository
){
    fun invokeSsoLoginV2(ssoLoginV2Data: SsoLoginV2RequestBodyModel): Flow<Resource<SuccessResponse>> = flow {
        emit(Resource.Loading())
        try {
            val response = repository.postSsoLoginV2(ssoLoginV2Data)
            if(response.isSuccessful){
                // A missing body, or JSON that Gson parses to null, such as an empty body, both
                // end as the generic error.
                response.body()?.let { api_response ->
                    val api_response_json = Gson().fromJson(api_response.string(), SuccessResponseDto::class.java)
                    if(api_response_json != null) {
                        emit(Resource.Success(api_response_json.toSuccessResponse()))
                    }else{
                        emit(Resource.Error("An unexpected error occurred"))
                    }
                } ?: emit(Resource.Error("An unexpected error occurred"))
            }else{
                // string() reads the whole error body; it is null only when no error body exists.
                val http_error_message = response.errorBody()?.string()
                var error_message = "An unexpected error occurred"

                // The default message stays when the error body is null or empty, fails to parse,
                // or maps to a null error field.
                if(http_error_message.isNullOrEmpty() == false){
                    try {
                        val error_message_json = Gson().fromJson(http_error_message, ErrorResponseDto::class.java)
                        error_message = error_message_json.toErrorResponse().error?:"An unexpected error occurred"
                    }catch (_: Exception){}
                }

                emit(Resource.Error(error_message))
            }
        } catch(_: IOException) {
            emit(Resource.Error("Couldn't reach the server. Check your internet connection."))
        }
    }
}
