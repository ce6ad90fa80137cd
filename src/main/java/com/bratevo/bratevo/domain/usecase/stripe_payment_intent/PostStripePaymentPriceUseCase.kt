/*
 * Sends a Stripe payment intent request with a token and body through the repository and reports
 * the outcome as a cold Flow of Resource states. Collecting emits Loading, then Success with the
 * DTO mapped to the domain model, or Error with a message. Non-2xx responses take their message
 * from the parsed error body when one exists.
 */
package com.bratevo.bratevo.domain.usecase.stripe_payment_intent

import com.google.gson.Gson
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.common.BratevoErrorCodes
import com.bratevo.bratevo.data.remote.dto.ErrorResponseDto
import com.bratevo.bratevo.data.remote.dto.stripe_payment_intent.StripePaymentIntentRequestBodyModel
import com.bratevo.bratevo.data.remote.dto.stripe_payment_intent.StripePaymentIntentResponseDto
import com.bratevo.bratevo.data.remote.dto.stripe_payment_intent.toStripePaymentIntent
import com.bratevo.bratevo.data.remote.dto.toErrorResponse
import com.bratevo.bratevo.domain.model.StripePaymentIntentResponse
import com.bratevo.bratevo.domain.repository.BratevoRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostStripePaymentPriceUseCase @Inject constructor(
    private val repository: BratevoRepository
){
    /**
     * The request runs anew on every collect, and exceptions other than IOException, including
     * Gson failures on a success body, propagate to the collector.
     */
    fun invokePostStripePaymentIntent(token: String, postStripePaymentIntentRequestBodyModel: StripePaymentIntentRequestBodyModel): Flow<Resource<StripePaymentIntentResponse>> = flow {
        emit(Resource.Loading())
        try {
            val response = repository.postStripePaymentIntent(token, postStripePaymentIntentRequestBodyModel)
            if(response.isSuccessful){
                // A null body, or one Gson turns into null, yields the generic error with no error
                // code.
                response.body()?.let { api_response ->
                    val api_response_json = Gson().fromJson(api_response.string(), StripePaymentIntentResponseDto::class.java)
                    if(api_response_json != null) {
                        emit(Resource.Success(api_response_json.toStripePaymentIntent()))
                    }else{
                        emit(Resource.Error("An unexpected error occurred"))
                    }
                } ?: emit(Resource.Error("An unexpected error occurred"))
            }else{
                val http_error_message = response.errorBody()?.string()
                var error_message = "An unexpected error occurred"

                // Parsing is tried only for a non-empty error body; any exception while parsing or
                // mapping is swallowed so the default message is kept.
                if(http_error_message.isNullOrEmpty() == false){
                    try {
                        val error_message_json = Gson().fromJson(http_error_message, ErrorResponseDto::class.java)
                        error_message = error_message_json.toErrorResponse().error?:"An unexpected error occurred"
                    }catch (_: Exception){}
                }

                emit(Resource.Error(error_message))
            }
        } catch(_: IOException) {
            // Only this error carries a code, NO_INTERNET's number, so callers can tell lost
            // connectivity apart from server and parsing errors.
            emit(Resource.Error("Couldn't reach the server. Check your internet connection.", BratevoErrorCodes.NO_INTERNET.codeNumber))
        }
    }
}
