/*
 * Serializable promotion details: reward amount and percentage, payment count, code and an
 * optional end date.
 */
package com.bratevo.bratevo.domain.model.phone_number

import com.bratevo.bratevo.domain.model.LocalDateTimeSerializer
import com.bratevo.bratevo.domain.model.dollar.Dollar
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * endDate defaults to null, so decoded input may leave it out.
 */
@Serializable
data class BratevoNumberDetailPromoModel(
    val rewardAmount: Dollar,
    val rewardPercentage: String,
    val numberOfPayments: Int,
    val code: String,
    @Serializable(with = LocalDateTimeSerializer::class)
    val endDate: LocalDateTime? = null
)
