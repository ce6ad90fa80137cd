/*
 * Wraps a list of RateData entries as one immutable value.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.data.remote.dto.selling_price.RateData

data class SellingPriceRSResponse (
    val rates: List<RateData>
)
