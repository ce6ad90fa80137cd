/*
 * Turns the repository's activate call for a token into a cold Flow of Resource states: Loading
 * first, then a Success with the mapped domain model or an Error. A successful body is parsed with
 * Gson into the DTO. A failed response's error body is parsed as ErrorResponseDto to get a message
 * and status code. Each collection repeats the network call.
 */
package com.bratevo.bratevo.domain.usecase.activate_bics_esim

import com.google.gson.Gson
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.ErrorResponseDto
import com.bratevo.bratevo.data.remote.dto.toErrorResponse
import com.bratevo.bratevo.data.remote.dto.activate_bics_esim.ActivateBicsESimResponseDto
import com.bratevo.bratevo.data.remote.dto.activate_bics_esim.toActivateBicsESimResponse
import com.bratevo.bratevo.domain.model.ActivateBicsESimResponse
import com.bratevo.bratevo.domain.repository.BratevoRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostActivateBicsESimUseCase @Inject constructor(
    private val repository: BratevoRepository
) {

    fun invokePostActivateBicsESim(token: String): Flow<Resource<ActivateBicsESimResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.postActivateBicsESim(token)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val gson = Gson()
                    // string() reads and consumes the body, so it can only be read once; Gson
                    // returns null for empty text, which leads to the generic Error below.
                    val responseDto = gson.fromJson(body.string(), ActivateBicsESimResponseDto::class.java)
                    if (responseDto != null) {
                        emit(Resource.Success(responseDto.toActivateBicsESimResponse()))
                    } else {
                        emit(Resource.Error(message = "An unexpected error occurred"))
                    }
                } else {
                    emit(Resource.Error(message = "An unexpected error occurred"))
                }
            } else {
                val errorBody = response.errorBody()?.string()
                var errorMessage = "An unexpected error occurred"
                // errorCode is the parsed status, or null when the error body is null, empty or
                // unparseable; the !! sends a null parse into the catch.
                val errorCode = if (!errorBody.isNullOrEmpty()) {
                    try {
                        val gson = Gson()
                        val errorDto = gson.fromJson(errorBody, ErrorResponseDto::class.java)!!
                        val errorResponse = errorDto.toErrorResponse()
                        // also returns status unchanged and, as a side effect, replaces the
                        // default message with the server's error text when that text is not null.
                        errorResponse.status.also {
                            errorMessage = errorResponse.error ?: errorMessage
                        }
                    } catch (e: Exception) {
                        null
                    }
                } else null
                emit(Resource.Error(message = errorMessage, errorCode))
            }
        } catch (e: IOException) {
            emit(Resource.Error(message = "Couldn't reach the server. Check your internet connection."))
        }
    }

}
