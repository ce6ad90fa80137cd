/*
 * Maps the DTO to the domain model, passing on only the payload's rate list and dropping the
 * message.
 */
package com.bratevo.bratevo.data.remote.dto.selling_price

import com.bratevo.bratevo.domain.model.SellingPriceRSResponse

fun SellingPriceRSResponseDto.toSellingPrice(): SellingPriceRSResponse {
    return SellingPriceRSResponse(
        payload.rateDataList
    )
}
