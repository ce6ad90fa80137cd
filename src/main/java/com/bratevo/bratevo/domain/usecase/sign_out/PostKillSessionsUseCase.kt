/*
 * Asks the server to end sessions for a token and reports progress as a cold flow of Resource
 * states: Loading, then a Success or an Error. Parsing follows the same pattern as sign-in, with
 * Gson turning the raw body into a SuccessResponseDto or an ErrorResponseDto. The success path
 * also writes local state: it resets the stored early sign-up banner closed flag to false before
 * emitting Success. A network IOException maps to an Error with a connectivity message.
 */
package com.bratevo.bratevo.domain.usecase.sign_out

import com.google.gson.Gson
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.ErrorResponseDto
import com.bratevo.bratevo.data.remote.dto.SuccessResponseDto
import com.bratevo.bratevo.data.remote.dto.toErrorResponse
import com.bratevo.bratevo.data.remote.dto.toSuccessResponse
import com.bratevo.bratevo.domain.model.SuccessResponse
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostKillSessionsUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) {

    /**
     * The token goes to the repository unchanged, and each collection issues a fresh request.
     * Exceptions other than IOException propagate to the collector.
     */
    fun invokeKillSessions(token: String): Flow<Resource<SuccessResponse>> = flow {
        try {
            emit(Resource.Loading())

            val response = repository.postKillSessions(token)

            if (response.isSuccessful) {
                response.body()?.let { responseBody ->
                    val jsonString = responseBody.string()
                    val gson = Gson()
                    val killSessionResponse = gson.fromJson(jsonString, SuccessResponseDto::class.java)
                    // Null, for example from an empty body, is treated as failure and leaves the
                    // stored banner flag untouched.
                    if (killSessionResponse != null) {
                        val mappedResponse = killSessionResponse.toSuccessResponse()
                        // The flag is written before Success is emitted, so a collector reacting
                        // to Success already sees the reset value. Failed requests never change
                        // it.
                        sharedPreferencesManager.saveEarlySignUpBannerIsClosedState(false)
                        emit(Resource.Success(mappedResponse))
                    } else {
                        emit(Resource.Error("An unexpected error occurred"))
                    }
                } ?: emit(Resource.Error("An unexpected error occurred"))
            } else {
                val errorBodyString = response.errorBody()?.string()
                var errorMessage = "An unexpected error occurred"

                if (!errorBodyString.isNullOrEmpty()) {
                    try {
                        val gson = Gson()
                        val errorResponseDto = gson.fromJson(errorBodyString, ErrorResponseDto::class.java)
                        // A null DTO makes the !! throw, and the catch then keeps the default
                        // message.
                        errorResponseDto!!.toErrorResponse().error?.let { errorMessage = it }
                    } catch (e: Exception) {
                        // Use default error message
                    }
                }
                // Only a message is passed here, never a status code, even when the error body
                // contains one.
                emit(Resource.Error(errorMessage))
            }
        } catch (e: IOException) {
            emit(Resource.Error("Couldn't reach the server. Check your internet connection."))
        }
    }
}
