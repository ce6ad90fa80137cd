/*
 * Submits the code the user typed for an identifier through the repository and reports the outcome
 * as a cold flow of Resource values. Loading comes first. A successful response with a parsable
 * body becomes Success, and any other response becomes an Error carrying the server's message when
 * one can be read. An IOException becomes a connectivity Error.
 */
package com.bratevo.bratevo.domain.usecase.code_verification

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

class PostCodeVerificationUseCase @Inject constructor(
    private val repository: BratevoRepository
) {
    fun invokeCodeVerify(
        identifierType: String,
        identifierValue: String,
        code: String
    ): Flow<Resource<SuccessResponse>> = flow {

        try {
            // Sent before postVerify so collectors can show progress while the request is pending.
            emit(Resource.Loading())

            val response = repository.postVerify(identifierType, identifierValue, code)

            if (response.isSuccessful) {
                val json = response.body()?.string()
                // Null or empty JSON makes Gson return null, which is reported as a generic Error
                // rather than a Success.
                val dto = Gson().fromJson(json, SuccessResponseDto::class.java)
                if (dto != null) {
                    emit(Resource.Success(dto.toSuccessResponse()))
                } else {
                    emit(Resource.Error("An unexpected error occurred"))
                }
            } else {
                val errorJson = response.errorBody()?.string()
                // No error body, an empty one, or one that fails to parse each leave message null,
                // and the generic text is then emitted below.
                val message = errorJson
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        try {
                            Gson().fromJson(it, ErrorResponseDto::class.java).toErrorResponse().error
                        } catch (e: Exception) {
                            null
                        }
                    }
                emit(Resource.Error(message ?: "An unexpected error occurred"))
            }
        } catch (e: IOException) {
            emit(Resource.Error("Couldn't reach the server. Check your internet connection."))
        }
    }
}
