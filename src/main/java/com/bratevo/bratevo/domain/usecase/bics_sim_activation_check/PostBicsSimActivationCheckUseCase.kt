/*
 * Wraps the repository's activation-check call for a token in a Flow of Resource states that runs
 * on Dispatchers.IO: Loading, then a Success with the mapped domain model or an Error. Successful
 * bodies are parsed with Gson into the check DTO. A failed response contributes only the server's
 * error text, never a status code. A network IOException becomes an Error carrying the NO_INTERNET
 * code number.
 */
package com.bratevo.bratevo.domain.usecase.bics_sim_activation_check

import com.google.gson.Gson
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.common.BratevoErrorCodes
import com.bratevo.bratevo.data.remote.dto.ErrorResponseDto
import com.bratevo.bratevo.data.remote.dto.toErrorResponse
import com.bratevo.bratevo.data.remote.dto.bics_sim_activation_check.BicsSimActivationCheckResponseDto
import com.bratevo.bratevo.data.remote.dto.bics_sim_activation_check.toBicsSimActivationCheckResponse
import com.bratevo.bratevo.domain.model.BicsSimActivationCheckResponse
import com.bratevo.bratevo.domain.repository.BratevoRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PostBicsSimActivationCheckUseCase @Inject constructor(
    private val repository: BratevoRepository
) {

    fun invokePostBicsSimActivationCheck(token: String): Flow<Resource<BicsSimActivationCheckResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.postBicsSimActivationCheck(token)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val gson = Gson()
                    // Reading string() consumes the body; empty text parses to null and produces
                    // the generic Error.
                    val responseDto = gson.fromJson(body.string(), BicsSimActivationCheckResponseDto::class.java)
                    if (responseDto != null) {
                        emit(Resource.Success(responseDto.toBicsSimActivationCheckResponse()))
                    } else {
                        emit(Resource.Error(message = "An unexpected error occurred"))
                    }
                } else {
                    emit(Resource.Error(message = "An unexpected error occurred"))
                }
            } else {
                val errorBody = response.errorBody()?.string()
                var errorMessage = "An unexpected error occurred"
                // A null, empty or unparseable error body keeps the default message; the !! sends
                // a null parse result into the empty catch.
                if (!errorBody.isNullOrEmpty()) {
                    try {
                        val gson = Gson()
                        val errorDto = gson.fromJson(errorBody, ErrorResponseDto::class.java)!!
                        val errorResponse = errorDto.toErrorResponse()
                        errorMessage = errorResponse.error ?: errorMessage
                    } catch (e: Exception) {}
                }
                // No errorCode is passed, so an HTTP failure reaches the collector with only a
                // message.
                emit(Resource.Error(message = errorMessage))
            }
        } catch (e: IOException) {
            // Only IOException is handled; other exceptions, such as malformed JSON in a
            // successful body, propagate to the collector.
            emit(Resource.Error(message = "Couldn't reach the server. Check your internet connection.", errorCode = BratevoErrorCodes.NO_INTERNET.codeNumber))
        }
    }.flowOn(Dispatchers.IO)

}
