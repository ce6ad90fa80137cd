/*
 * Fetches the onboarding status for a token and exposes it as a cold flow of Resource values.
 * Loading always comes first, followed by exactly one Success or Error, so collectors can show
 * progress and then the outcome. The body text is read once and parsed with Gson into
 * GetOnboardingResponseDto before mapping to the domain model. Non-2xx responses have their error
 * body decoded into ErrorResponseDto to surface the server's message.
 */
package com.bratevo.bratevo.domain.usecase.get_onboarding_status

import com.google.gson.Gson
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.ErrorResponseDto
import com.bratevo.bratevo.data.remote.dto.toErrorResponse
import com.bratevo.bratevo.data.remote.dto.update_onboarding_status.GetOnboardingResponseDto
import com.bratevo.bratevo.data.remote.dto.update_onboarding_status.toGetOnboardingResponse
import com.bratevo.bratevo.domain.model.GetOnboardingResponse
import com.bratevo.bratevo.domain.repository.BratevoRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOnboardingStatusUseCase @Inject constructor(
    private val repository: BratevoRepository
) {
    fun invokeGetOnboardingStatus(token: String) : Flow<Resource<GetOnboardingResponse>> = flow {
        try {
            emit(Resource.Loading())
            val response = repository.getOnboardingStatus(token)
            if(response.isSuccessful) {
                // ResponseBody.string() consumes the stream, so the text is captured once and
                // reused for parsing.
                val body = response.body()?.string()
                val dto = Gson().fromJson(body, GetOnboardingResponseDto::class.java)
                dto?.let { emit(Resource.Success(it.toGetOnboardingResponse())) }
                    ?: emit(Resource.Error("An unexpected error occurred"))
            }else {
                val errorBodyString = response.errorBody()?.string()

                // Blank error bodies, or ones that fail to parse, yield the generic text instead
                // of the server message.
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

                // The elvis fallback applies if the parsed error field turns out null.
                emit(Resource.Error(errorMessage ?: "An unexpected error occurred"))
            }

        }catch (e: IOException) {
            // Network failures surface as this fixed message; other exception types are not caught
            // here.
            emit(Resource.Error("Couldn't reach the server. Check your internet connection."))
        }
    }
}
