/*
 * Runs the sign-out request as a cold Flow that emits Loading and then a Success or Error. A
 * successful body is parsed by Gson and mapped to the domain model, and the early sign-up banner's
 * closed flag is reset before Success is emitted. A rejected request takes its Error message from
 * the error body when that body parses, and an IOException becomes a connectivity Error.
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

class PostSignOutUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
) {
     fun invokeSignOut(token: String) : Flow<Resource<SuccessResponse>> = flow {
         try {
             emit(Resource.Loading())
             val response = repository.postSignOut(token)
             if (response.isSuccessful) {
                 // The elvis below fires only when body() is null, because the let block ends in
                 // emit and returns Unit.
                 response.body()?.let {
                     val responseStr = it.string()
                     // Gson yields null for an empty body, and the check below turns that into the
                     // generic error.
                     val successResponse = Gson().fromJson(responseStr, SuccessResponseDto::class.java)
                     if (successResponse != null) {
                         val successResponseModel = successResponse.toSuccessResponse()
                         // Reset only after a parsed success, so a failed sign-out leaves the
                         // stored banner state as it was.
                         sharedPreferencesManager.saveEarlySignUpBannerIsClosedState(false)
                         emit(Resource.Success(successResponseModel))
                     } else {
                         emit(Resource.Error("An unexpected error occurred"))
                     }

                 } ?: emit(Resource.Error("An unexpected error occurred"))
             } else {
                 response.errorBody()?.let {
                     var errorMessage: String = "An unexpected error occurred" // Set default message

                     val errorMessageStr = it.string()
                     // Parsing failures are swallowed here, so an empty or malformed error body
                     // still ends in an Error with the default message.
                     try {
                         if (errorMessageStr.isNotEmpty()) {
                             val errorResponse = Gson().fromJson(errorMessageStr, ErrorResponseDto::class.java)
                             val errorResponseModel = errorResponse.toErrorResponse()
                             errorMessage = errorResponseModel.error ?: "An unexpected error occurred"
                         }
                     } catch (e: Exception) {
                        // errorMessage has the default value set already
                     }
                     emit(Resource.Error(errorMessage))
                 } ?: emit(Resource.Error("An unexpected error occurred"))

             }

         } catch (e: IOException) {
             // Only IOException is caught here, covering network failures during the request or
             // while reading a body.
             emit(Resource.Error("Couldn't reach the server. Check your internet connection."))
         }
    }
}
