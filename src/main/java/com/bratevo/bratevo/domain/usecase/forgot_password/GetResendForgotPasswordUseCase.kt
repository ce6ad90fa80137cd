/*
 * Turns the repository's request to resend the forgot-password code into a cold Flow, which runs
 * once on each collection and emits Loading followed by a single Success or Error. A 2xx body is
 * read as raw text, parsed with Gson into a SuccessResponseDto and mapped to the domain
 * SuccessResponse. A non-2xx reply has its error body parsed for a server message, with a fixed
 * text as the fallback. An IOException from the call or from reading a body becomes a connectivity
 * Error, so collectors get a Resource for that failure rather than an exception.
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

class GetResendForgotPasswordUseCase @Inject constructor(
    private val repository: BratevoRepository
) {
    fun invokeResendForgotPassword(email: String): Flow<Resource<SuccessResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.getResendForgotPasswordCode(email)
            // isSuccessful is true only for 2xx codes. Any other status, such as 404, goes to the
            // error-body branch and yields an Error that carries the server's text when that text
            // can be parsed.
            if (response.isSuccessful) {
                val successResponseDto =
                    Gson().fromJson(response.body()?.string(), SuccessResponseDto::class.java)
                if (successResponseDto != null) {
                    emit(Resource.Success(successResponseDto.toSuccessResponse()))
                } else {
                    emit(Resource.Error(message = "An unexpected error occurred"))
                }
            } else {
                val errorString = response.errorBody()?.string()
                var errorMessage = "An unexpected error occurred"

                if (!errorString.isNullOrEmpty()) {
                    try {
                        val errorResponseDto: ErrorResponseDto? =
                            Gson().fromJson(errorString, ErrorResponseDto::class.java)
                        errorResponseDto?.let {
                            errorMessage = it.toErrorResponse().error ?: errorMessage
                        }
                    } catch (e: Exception) {
                        // Use default error message if parsing fails
                    }
                }

                emit(Resource.Error(message = errorMessage))
            }
        } catch (ioException: IOException) {
            emit(Resource.Error(message = "Couldn't reach the server. Check your internet connection."))
        }
    }
}
