/*
 * Immutable snapshot of a selling-price request: a loading flag, the response when present, and
 * error details.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.add_funds

import com.bratevo.bratevo.domain.model.SellingPriceRSResponse

data class SellingPriceState (
    val isLoading: Boolean = false,
    val sellingPriceResponse: SellingPriceRSResponse? = null,
    val error: String = "",
    val errorStatus: Int? = -1
)
