/*
 * Runs the sign-up request as a cold Flow of Loading followed by a Success or Error, using the
 * same body parsing as sign-out. Unlike sign-out, the Error for a rejected request also carries
 * the status and payload from the parsed error body, so callers can react to them. No preferences
 * are changed.
 */
package com.bratevo.bratevo.domain.usecase.sign_up

import com.google.gson.Gson
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.ErrorResponseDto
import com.bratevo.bratevo.data.remote.dto.PayloadErrorDto
import com.bratevo.bratevo.data.remote.dto.SuccessResponseDto
import com.bratevo.bratevo.data.remote.dto.sign_up.SignUpRequestBodyModel
import com.bratevo.bratevo.data.remote.dto.toErrorResponse
import com.bratevo.bratevo.data.remote.dto.toSuccessResponse
import com.bratevo.bratevo.domain.model.SuccessResponse
import com.bratevo.bratevo.domain.repository.BratevoRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostSignUpUseCase @Inject constructor(
    private val repository: BratevoRepository
) {

    /**
     * userData goes to the repository unchanged, and each collection of the flow sends the request
     * again.
     */
    fun invokeSignUp(userData: SignUpRequestBodyModel) : Flow<Resource<SuccessResponse>> = flow {

        try {
            emit(Resource.Loading())
            val response = repository.postSignUp(userData)

            if (response.isSuccessful) {
                response.body()?.let {
                    val responseStr = it.string()
                    val successResponse = Gson().fromJson(responseStr, SuccessResponseDto::class.java)
                    // A null result, which Gson gives for an empty body, becomes the generic
                    // error.
                    if (successResponse != null) {
                        val responseModel = successResponse.toSuccessResponse()
                        emit(Resource.Success(responseModel))
                    } else {
                        emit(Resource.Error("An unexpected error occurred"))
                    }
                } ?: emit(Resource.Error("An unexpected error occurred"))

            } else {
                response.errorBody()?.let {
                    var errorMessage: String = "An unexpected error occurred" // Set default message
                    // status and payload stay null when the error body is empty or fails to parse,
                    // so the Error then holds only the default message.
                    var status: Int? = null // Set default value
                    var payload: PayloadErrorDto? = null

                    val errorMessageStr = it.string()
                    try {
                        if (errorMessageStr.isNotEmpty()) {
                            val errorResponse = Gson().fromJson(errorMessageStr, ErrorResponseDto::class.java)
                            val errorResponseModel = errorResponse.toErrorResponse()

                            // All three values are set only after toErrorResponse succeeds, so a
                            // parse failure leaves every default intact.
                            status = errorResponseModel.status
                            payload = errorResponseModel.payload
                            errorMessage = errorResponseModel.error ?: "An unexpected error occurred"
                        }
                    } catch (e: Exception) {
                        // errorMessage has the default value set already
                    }
                    emit(Resource.Error(errorMessage, status, payload))
                } ?: emit(Resource.Error("An unexpected error occurred"))

            }
        } catch (e: IOException) {
            // Only IOException is caught, and it maps to the connectivity message.
            emit(Resource.Error("Couldn't reach the server. Check your internet connection."))
        }
    }
}
