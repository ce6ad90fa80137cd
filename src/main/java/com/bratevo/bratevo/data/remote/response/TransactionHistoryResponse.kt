/*
 * Gson model of a transaction history list, where each entry's type is read from server strings
 * through the nested enum.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

data class TransactionHistoryResponse(
    @SerializedName("payload")
    val payload: List<Transaction>?,
) {
    /**
     * Every field of a transaction is nullable, so any key the server omits arrives as null.
     */
    data class Transaction(
        @SerializedName("type") val type: Type?,
        @SerializedName("alpha2Code") val alpha2Code: String?,
        @SerializedName("usageGB") val usageGB: Double?,
        @SerializedName("paymentDate") val paymentDate: LocalDateTime?,
        @SerializedName("amount") val amount: Double?,
        @SerializedName("totalAmount") val totalAmount: Double?,
        @SerializedName("number") val number: String?,
        @SerializedName("subscriptionPeriod") val subscriptionPeriod: SubscriptionPeriod?,
    )

    @Serializable
    enum class Type {
        @SerializedName("FIX")
        PLAN,

        @SerializedName("FLEX")
        CREDIT,

        @SerializedName("NUMBERS")
        NUMBERS,

        @SerializedName("NUMBERS_RECURRING")
        NUMBERS_RECURRING,

        @SerializedName("AUTO_TOP_UP")
        AUTO_TOP_UP,
    }
}
