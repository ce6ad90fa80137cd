/*
 * Domain result of a selling-price request, carrying just the rate list.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.data.remote.dto.selling_price.Rate

data class SellingPriceResponse(
    val rates: List<Rate>
)
