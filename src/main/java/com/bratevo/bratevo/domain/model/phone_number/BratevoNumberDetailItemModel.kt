/*
 * Holds one item's total and payable Dollar amounts plus an Int sequence, serializable with
 * kotlinx.serialization, with both amounts going through DollarSerializer.
 */
package com.bratevo.bratevo.domain.model.phone_number

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.dollar.DollarSerializer
import kotlinx.serialization.Serializable

@Serializable
data class BratevoNumberDetailItemModel(
    @Serializable(with = DollarSerializer::class)
    val totalAmount: Dollar,
    @Serializable(with = DollarSerializer::class)
    val payableAmount: Dollar,
    val sequence: Int,
)
