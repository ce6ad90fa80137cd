/*
 * Runs the forgot-password request for an email as a cold Flow: Loading first, then Success with
 * the mapped SuccessResponse or Error with a server-supplied or generic message. Each collection
 * sends the request again.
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

class GetForgotPasswordUseCase @Inject constructor(
    private val repository: BratevoRepository
) {
    fun invokeForgotPassword(email: String): Flow<Resource<SuccessResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.getForgotPassword(email)

            if (response.isSuccessful) {
                response.body()?.let {
                    // An empty or null JSON body yields null here and so a generic Error rather
                    // than a Success.
                    val ok = Gson().fromJson(it.string(), SuccessResponseDto::class.java)
                        ?.toSuccessResponse()
                    ok?.let { emit(Resource.Success(ok)) }
                        ?: emit(Resource.Error("An unexpected error occurred"))
                } ?: emit(Resource.Error("An unexpected error occurred"))
            } else {
                // A non-success status is turned into an Error whose text comes from the body's
                // error field when it can be parsed.
                val error = response.errorBody()?.string()
                var errorMessage = "An unexpected error occurred"
                if (!error.isNullOrEmpty()) {
                    try {
                        val errorResponse =
                            Gson().fromJson(error, ErrorResponseDto::class.java)!!.toErrorResponse()
                        // A missing error field keeps the generic message instead of clearing it.
                        errorResponse.error?.let { errorMessage = it }
                    } catch (e: Exception) {
                        // Ignore parsing errors
                    }
                }
                emit(Resource.Error(errorMessage))
            }
        } catch (e: IOException) {
            // This Error carries only a message with no error code, so collectors cannot use a
            // code to tell a network failure from a server error.
            emit(Resource.Error("Couldn't reach the server. Check your internet connection."))
        }
    }
}
