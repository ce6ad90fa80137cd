/*
 * Wraps the repository's verify-forgot-password call for an email and code in a cold flow of
 * Resource states. Loading is emitted first, then either Success carrying the mapped
 * SuccessResponse or Error carrying a user-facing message. Success and error bodies are parsed by
 * hand with Gson into their own DTOs. Nothing runs until the flow is collected, and each
 * collection sends a new request.
 */
package com.bratevo.bratevo.domain.usecase.forgot_password

import com.google.gson.Gson
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.ErrorResponseDto
import com.bratevo.bratevo.data.remote.dto.SuccessResponseDto
import com.bratevo.bratevo.data.remote.dto.toErrorResponse
import com.bratevo.bratevo.data.remote.dto.toSuccessResponse
import com.bratevo.bratevo.domain.model.SuccessResponse
import com.bratevo.bratevo.domain.repository.BratevoRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostVerifyForgotPasswordUseCase @Inject constructor(
    private val repository: BratevoRepository
) {
    fun invokeVerifyForgotPassword(email: String, code: String): Flow<Resource<SuccessResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.postVerifyForgotPassword(email, code)
            if (response.isSuccessful) {
                val body = response.body()?.string()
                // Gson returns null for a null or empty body, so a response with no payload ends
                // as the generic Error rather than Success.
                val dto = Gson().fromJson(body, SuccessResponseDto::class.java)
                dto?.let { emit(Resource.Success(it.toSuccessResponse())) }
                    ?: emit(Resource.Error("An unexpected error occurred"))
            } else {
                val errorBodyString = response.errorBody()?.string()

                // The server's own error text is preferred; a blank error body or any exception
                // while parsing it falls back to the generic message.
                val errorMessage = if (!errorBodyString.isNullOrEmpty()) {
                    try {
                        val errorDto = Gson().fromJson(errorBodyString, ErrorResponseDto::class.java)
                        errorDto.toErrorResponse().error
                    } catch (e: Exception) {
                        "An unexpected error occurred"
                    }
                } else {
                    "An unexpected error occurred"
                }

                emit(Resource.Error(errorMessage ?: "An unexpected error occurred"))
            }
        } catch (e: IOException) {
            // Only IOException maps to the connectivity message; any other exception thrown here
            // propagates to whoever collects the flow.
            emit(Resource.Error("Couldn't reach the server. Check your internet connection."))
        }
    }
}
