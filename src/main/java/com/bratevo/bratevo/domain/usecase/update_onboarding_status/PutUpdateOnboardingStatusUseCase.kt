/*
 * Turns the onboarding-status PUT into a cold flow of Resource states: Loading first, then one
 * Success or Error. The repository call returns a raw response whose body is read as a string,
 * parsed with Gson into SuccessResponseDto and mapped to the domain SuccessResponse. A non-success
 * status has its error body parsed for a message, and an IOException becomes a connectivity error;
 * other exceptions reach the collector.
 */
package com.bratevo.bratevo.domain.usecase.update_onboarding_status

import com.google.gson.Gson
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.ErrorResponseDto
import com.bratevo.bratevo.data.remote.dto.SuccessResponseDto
import com.bratevo.bratevo.data.remote.dto.toErrorResponse
import com.bratevo.bratevo.data.remote.dto.toSuccessResponse
import com.bratevo.bratevo.data.remote.dto.update_onboarding_status.UpdateOnboardingStatusRequestBodyModel
import com.bratevo.bratevo.domain.model.SuccessResponse
import com.bratevo.bratevo.domain.repository.BratevoRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PutUpdateOnboardingStatusUseCase @Inject constructor(
    private val repository: BratevoRepository
) {

    fun invokeUpdateOnboardingStatus(
        token: String,
        updateOnboardingStatusRequestBodyModel: UpdateOnboardingStatusRequestBodyModel
    ) : Flow<Resource<SuccessResponse>> = flow {
        // Emitted before the request starts, so collectors can show progress; nothing runs until
        // the flow is collected.
        emit(Resource.Loading())

        try {
            val response = repository.putUpdateOnboardingStatus(
                token,
                updateOnboardingStatusRequestBodyModel
            )
            // isSuccessful is true only for 2xx status codes.
            if(response.isSuccessful) {

                // string() consumes the body stream, so it is read once and kept in a local.
                val responseBody = response.body()?.string()
                val successResponseDto = Gson().fromJson(responseBody, SuccessResponseDto::class.java)
                // A DTO that parses to null falls through to the generic error instead of emitting
                // Success.
                successResponseDto?.let { dto ->
                    val responseObj = dto.toSuccessResponse()
                    emit(Resource.Success(responseObj))
                } ?: emit(Resource.Error("An unexpected error occurred"))

            } else {
                val errorBodyString = response.errorBody()?.string()
                // Fallback kept when the error body is empty, cannot be parsed, or has no error
                // field.
                var errorMessage = "An unexpected error occurred"
                if (!errorBodyString.isNullOrEmpty()) {
                    try {
                        val errorResponse =
                            Gson().fromJson(errorBodyString, ErrorResponseDto::class.java)
                        errorMessage = errorResponse.toErrorResponse().error ?: errorMessage
                    } catch (e: Exception) {
                        // Unparseable error body: keep the generic message
                    }
                }

                emit(Resource.Error(errorMessage))
            }
        } catch (e: IOException) {

            // Only IOException is caught here, so a JSON syntax error in a 2xx body propagates out
            // of the flow.
            val errorMessage = "Couldn't reach the server. Check your internet connection."
            emit(Resource.Error(errorMessage))
        }
    }
}
