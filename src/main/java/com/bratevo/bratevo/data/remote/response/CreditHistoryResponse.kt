/*
 * Gson model of credit history: a nullable list of entries, each with an amount, a date, a reward
 * name and a Type category.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

data class CreditHistoryResponse(
    @SerializedName("payload")
    val payload: List<HistoryItem>?
) {
    data class HistoryItem(
        @SerializedName("amount")
        val amount: Double?,
        @SerializedName("date")
        val date: LocalDateTime?,
        @SerializedName("rewardName")
        val rewardName: String?,
        @SerializedName("type")
        val type: Type?
    )

    /**
     * Gson maps enum constants by name, so these names must match the JSON strings exactly.
     */
    @Serializable
    enum class Type {
        CREDITS,
        PROMOTION,
        PRE_DEFINED,
        ONE_TIME,
        REFERRAL,
        AUTO_TOP_UP
    }
}
