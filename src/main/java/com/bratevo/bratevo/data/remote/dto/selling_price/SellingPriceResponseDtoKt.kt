/*
 * Maps the reply to the domain model, keeping only the payload's rate list.
 */
package com.bratevo.bratevo.data.remote.dto.selling_price

import com.bratevo.bratevo.domain.model.SellingPriceResponse

fun SellingPriceResponseDto.toSellingPrice(): SellingPriceResponse {
    return SellingPriceResponse(
        rates = payload.rates
    )
}
