/*
 * Turns a sign-in request into a cold flow of Resource states: Loading first, then a Success or an
 * Error. The repository returns a raw HTTP response, which is parsed by hand with Gson, into a
 * SuccessResponseDto on success or an ErrorResponseDto otherwise, and then mapped to domain types.
 * A network IOException becomes an Error with a connectivity message.
 */
package com.bratevo.bratevo.domain.usecase.sign_in

import com.google.gson.Gson
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.ErrorResponseDto
import com.bratevo.bratevo.data.remote.dto.SuccessResponseDto
import com.bratevo.bratevo.data.remote.dto.sign_in.SignInRequestBodyModel
import com.bratevo.bratevo.data.remote.dto.toErrorResponse
import com.bratevo.bratevo.data.remote.dto.toSuccessResponse
import com.bratevo.bratevo.domain.model.SuccessResponse
import com.bratevo.bratevo.domain.repository.BratevoRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostSignInUseCase @Inject constructor(
    private val repository: BratevoRepository
) {

    /**
     * Nothing runs until the flow is collected, and each collection sends a new request.
     * Exceptions other than IOException are not caught here and reach the collector, for example
     * Gson throwing on a malformed success body.
     */
    fun invokeSignIn(userData: SignInRequestBodyModel): Flow<Resource<SuccessResponse>> = flow {
        try {
            emit(Resource.Loading())

            val response = repository.postSignIn(userData)

            if (response.isSuccessful) {
                // A null body counts as failure through the elvis below, so each path that does
                // not throw ends in exactly one Success or Error after Loading.
                response.body()?.let { responseBody ->
                    val jsonString = responseBody.string()
                    val gson = Gson()
                    val signInResponseDto = gson.fromJson(jsonString, SuccessResponseDto::class.java)
                    // Gson returns null for an empty body, so that case lands here instead of
                    // throwing.
                    if (signInResponseDto != null) {
                        emit(Resource.Success(signInResponseDto.toSuccessResponse()))
                    } else {
                        emit(Resource.Error("An unexpected error occurred"))
                    }
                } ?: emit(Resource.Error("An unexpected error occurred"))
            } else {
                val errorBodyString = response.errorBody()?.string()
                var errorMessage = "An unexpected error occurred"
                var statusCode: Int? = null

                // An absent or empty error body skips parsing and keeps the default message with a
                // null status code.
                if (!errorBodyString.isNullOrEmpty()) {
                    try {
                        val gson = Gson()
                        val errorResponseDto = gson.fromJson(errorBodyString, ErrorResponseDto::class.java)
                        // If Gson returns null, the !! throws and the catch keeps the defaults.
                        // The status is assigned before the error text is read, so a body with a
                        // status but no error text still reports its code.
                        val errorResponse = errorResponseDto!!.toErrorResponse()
                        statusCode = errorResponse.status
                        errorResponse.error?.let { errorMessage = it }
                    } catch (e: Exception) {
                        // Use default error message
                    }
                }
                // The status passed here comes from the parsed body, not from the HTTP response
                // code.
                emit(Resource.Error(errorMessage, statusCode))
            }

        } catch (e: IOException) {
            emit(Resource.Error("Couldn't reach the server. Check your internet connection."))
        }
    }
}
