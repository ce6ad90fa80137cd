/*
 * Sends the change-password-with-code request through the repository and exposes the outcome as a
 * cold Flow of Resource states: Loading first, then a single Success or Error. A successful reply
 * is parsed from its raw body with Gson and converted to the domain SuccessResponse. For a failed
 * status, the message is taken from the ErrorResponseDto when one can be parsed, and otherwise
 * stays a generic text. Network IOExceptions are turned into a connectivity Error.
 */
package com.bratevo.bratevo.domain.usecase.forgot_password

import com.google.gson.Gson
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.ErrorResponseDto
import com.bratevo.bratevo.data.remote.dto.SuccessResponseDto
import com.bratevo.bratevo.data.remote.dto.change_password.ChangePasswordWithCodeRequestBodyModel
import com.bratevo.bratevo.data.remote.dto.toErrorResponse
import com.bratevo.bratevo.data.remote.dto.toSuccessResponse
import com.bratevo.bratevo.domain.model.SuccessResponse
import com.bratevo.bratevo.domain.repository.BratevoRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostChangePasswordWithCodeUseCase @Inject constructor(
    private val repository: BratevoRepository
) {
    fun invokeChangePasswordWithCode(userData: ChangePasswordWithCodeRequestBodyModel): Flow<Resource<SuccessResponse>> =
        flow {
            try {
                emit(Resource.Loading())
                val response = repository.postChangePasswordWithCode(userData)
                if (response.isSuccessful) {
                    val successResponseDto =
                        Gson().fromJson(response.body()?.string(), SuccessResponseDto::class.java)
                    // Gson returns null for a null or empty body, so a 2xx reply with no content
                    // is reported as an Error rather than a Success.
                    if (successResponseDto != null) {
                        emit(Resource.Success(successResponseDto.toSuccessResponse()))
                    } else {
                        emit(Resource.Error(message = "An unexpected error occurred"))
                    }
                } else {
                    val errorString = response.errorBody()?.string()
                    var errorMessage = "An unexpected error occurred"

                    // A null or empty error body skips parsing. A malformed one throws, and the
                    // catch below swallows it, so the default message survives in either case.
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
