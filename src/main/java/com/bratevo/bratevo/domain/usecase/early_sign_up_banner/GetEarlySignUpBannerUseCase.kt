/*
 * Wraps the repository's early sign-up banner request in a cold Flow that emits Loading and then a
 * single Success or Error. A successful response has its raw body parsed by Gson into a DTO and
 * mapped to the domain model. A failed response has its error body searched for a server message.
 * An IOException becomes an Error carrying the no-internet code. Nothing runs until the flow is
 * collected, and each collection repeats the request.
 */
package com.bratevo.bratevo.domain.usecase.early_sign_up_banner

import com.google.gson.Gson
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.common.BratevoErrorCodes
import com.bratevo.bratevo.data.remote.dto.ErrorResponseDto
import com.bratevo.bratevo.data.remote.dto.toErrorResponse
import com.bratevo.bratevo.data.remote.dto.early_sign_up_banner.GetEarlySignUpBannerResponseDto
import com.bratevo.bratevo.data.remote.dto.early_sign_up_banner.toGetEarlySignUpBannerResponse
import com.bratevo.bratevo.domain.model.GetEarlySignUpBannerResponse
import com.bratevo.bratevo.domain.repository.BratevoRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetEarlySignUpBannerUseCase @Inject constructor(
    private val repository: BratevoRepository
) {
    fun invokeGetEarlySignUpBanner(token: String): Flow<Resource<GetEarlySignUpBannerResponse>> = flow {
        try {
            // Loading is emitted inside the try and before the request, so collectors see it even
            // when the call then fails.
            emit(Resource.Loading())
            val response = repository.getEarlySignUpBanner(token)

            if (response.isSuccessful) {
                response.body()?.let {
                    // An empty or literal null body makes fromJson return null, which falls
                    // through to the generic Error below.
                    val ok = Gson().fromJson(
                        it.string(),
                        GetEarlySignUpBannerResponseDto::class.java
                    )?.toGetEarlySignUpBannerResponse()
                    ok?.let { emit(Resource.Success(ok)) } ?: emit(
                        Resource.Error(
                            "An unexpected error occurred"
                        )
                    )
                } ?: emit(Resource.Error("An unexpected error occurred"))
            } else {
                // The message stays generic unless the error body is non-empty, parses, and has a
                // non-null error field.
                val error = response.errorBody()?.string()
                var errorMessage = "An unexpected error occurred"
                if (!error.isNullOrEmpty()) {
                    // Parse failures, including a null result tripping the !!, are swallowed so
                    // the generic message survives.
                    try {
                        val errorResponse =
                            Gson().fromJson(error, ErrorResponseDto::class.java)!!.toErrorResponse()
                        errorResponse.error?.let { errorMessage = it }
                    } catch (e: Exception) {
                        // Ignore parsing errors
                    }
                }
                emit(Resource.Error(errorMessage))
            }
        } catch (e: IOException) {
            // Only IOException is caught here, and it is tagged with NO_INTERNET's code number so
            // collectors can tell connectivity failures apart.
            emit(
                Resource.Error(
                    message = "Couldn't reach the server. Check your internet connection.",
                    errorCode = BratevoErrorCodes.NO_INTERNET.codeNumber
                )
            )
        }
    }
}
