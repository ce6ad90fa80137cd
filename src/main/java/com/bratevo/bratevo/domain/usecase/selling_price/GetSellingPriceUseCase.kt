/*
 * Fetches selling prices through the repository and reports progress as a cold flow: Loading
 * first, then one Success or Error. A successful reply is parsed with Gson into the reply DTO and
 * mapped to the domain model. A failed reply has its error body parsed for a message. A network
 * IOException becomes an Error tagged with the no-internet code.
 */
package com.bratevo.bratevo.domain.usecase.selling_price

import com.google.gson.Gson
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.common.BratevoErrorCodes
import com.bratevo.bratevo.data.remote.dto.ErrorResponseDto
import com.bratevo.bratevo.data.remote.dto.toErrorResponse
import com.bratevo.bratevo.data.remote.dto.selling_price.SellingPriceResponseDto
import com.bratevo.bratevo.data.remote.dto.selling_price.toSellingPrice
import com.bratevo.bratevo.domain.model.SellingPriceResponse
import com.bratevo.bratevo.domain.repository.BratevoRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSellingPriceUseCase @Inject constructor(private val repository: BratevoRepository) {

    fun invokeGetSellingPrice(token: String): Flow<Resource<SellingPriceResponse>> =
        flow {
            try {
                emit(Resource.Loading())
                val response = repository.getSellingPrice(token)
                if (response.isSuccessful) {
                    // string() reads the whole body. A null or empty body makes Gson return null,
                    // which leads to the generic error below.
                    val jsonString = response.body()?.string()
                    val success = Gson().fromJson(jsonString, SellingPriceResponseDto::class.java)
                    if (success != null) {
                        emit(Resource.Success(data = success.toSellingPrice()))
                    } else {
                        emit(Resource.Error(message = "An unexpected error occurred"))
                    }
                } else {
                    // The default message stays when the error body is empty or cannot be parsed,
                    // since parse failures are swallowed. It also stays when the parsed error
                    // field is null.
                    val errorBodyString = response.errorBody()?.string()
                    var errorMessage = "An unexpected error occurred"
                    if (!errorBodyString.isNullOrEmpty()) {
                        try {
                            val errorResponseDto = Gson().fromJson(errorBodyString, ErrorResponseDto::class.java)
                            errorMessage = errorResponseDto.toErrorResponse().error ?: "An unexpected error occurred"
                        } catch (_: Exception) { }
                    }
                    emit(Resource.Error(message = errorMessage))
                }
            } catch (_: IOException) {
                emit(
                    Resource.Error(
                        message = "Couldn't reach the server. Check your internet connection.",
                        errorCode = BratevoErrorCodes.NO_INTERNET.codeNumber
                    )
                )
            }
        }
}
