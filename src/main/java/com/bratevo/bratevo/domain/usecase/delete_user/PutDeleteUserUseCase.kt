/*
 * Asks the repository to delete the user and reports progress as a cold flow of Resource values:
 * Loading first, then a Success or an Error. A successful HTTP reply is parsed as a success DTO,
 * and only then are two saved preferences reset before Success is emitted. A failed reply's error
 * body is parsed for a message, with a generic message as the fallback.
 */
package com.bratevo.bratevo.domain.usecase.delete_user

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

class PutDeleteUserUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) {
    fun invokeDeleteUser(token: String): Flow<Resource<SuccessResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.putDeleteUser(
                token = token
            )
            if (response.isSuccessful) {
                response.body()?.let { responseBody ->
                    responseBody.string().let { body ->
                        val gson = Gson()
                        val errorResponseDto =
                            gson.fromJson(body, SuccessResponseDto::class.java)
                        errorResponseDto?.let { dto ->
                            val returnedResponse = dto.toSuccessResponse()
                            // The preference resets run only after the body parses to a non-null
                            // DTO, so an empty or unusable success body leaves the banner state
                            // and the stored name data unchanged.
                            sharedPreferencesManager.saveEarlySignUpBannerIsClosedState(isClosed = false)
                            sharedPreferencesManager.deleteEmptyFirstOrLastnameRegistration()
                            emit(Resource.Success(data = returnedResponse))
                        } ?: emit(Resource.Error("An unexpected error occurred"))

                    }
                } ?: emit(Resource.Error("An unexpected error occurred"))
            } else {
                // Reading the error body as a string consumes it, and a null or empty body skips
                // parsing and keeps the generic message.
                val body = response.errorBody()?.string()
                var errorMessage = "An unexpected error occurred"
                if (!body.isNullOrEmpty()) {
                    try {
                        val gson = Gson()
                        val errorResponseDto = gson.fromJson(
                            body,
                            ErrorResponseDto::class.java
                        )
                        // Any failure here ends with the generic message: a null DTO throws at the
                        // !! and is caught below, and a missing error field falls through the ?:
                        // default.
                        errorMessage = errorResponseDto!!.toErrorResponse().error
                            ?: "An unexpected error occurred"
                    } catch (e: Exception) {
                        errorMessage = "An unexpected error occurred"
                    }
                }
                emit(Resource.Error(errorMessage))

            }
        } catch (e: IOException) {
            // Only an IOException from the request or from reading a body becomes this
            // connectivity message, and other exceptions pass on to whoever collects the flow.
            emit(
                Resource.Error(
                    message = "Couldn't reach the server. Check your internet connection."
                )
            )
        }
    }
}
