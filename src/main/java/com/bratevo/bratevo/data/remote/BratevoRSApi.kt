/*
 * Declares a Retrofit endpoint that posts a selling-price request with an Authorization header. It
 * returns the raw Response, leaving status and null-body handling to the caller.
 */
package com.bratevo.bratevo.data.remote

import com.bratevo.bratevo.data.remote.dto.selling_price.SellingPriceRSResponseDto
import com.bratevo.bratevo.data.remote.dto.selling_price.SellingPriceRequestModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BratevoRSApi {
    @POST("/api/rs/selling-price")
    suspend fun getSellingPrice(
        @Header("Authorization") token: String,
        @Body sellingPriceRequestModel: SellingPriceRequestModel
    ): Response<SellingPriceRSResponseDto>
}
