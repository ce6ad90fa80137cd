/*
 * Describes the JSON body of a number-detail reply so Gson can build it: a message plus a payload
 * that groups the subscription, the payment, the rate and a discount code. Each key is bound by
 * name with @SerializedName. Every property is nullable, so a key missing from the JSON leaves
 * null instead of failing, and callers must check each level before reading deeper.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import java.time.LocalDateTime

/**
 * Top-level envelope: payload is null when the JSON has no payload key, so nested reads start with
 * a null check.
 */
data class BratevoNumberDetailResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("payload")
    val payload: Payload?
) {
    data class Payload(
        @SerializedName("subscription")
        val subscription: Subscription?,
        @SerializedName("payment")
        val payment: Payment?,
        @SerializedName("rate")
        val rate: Rate?,
        @SerializedName("code")
        val code: Code?
    ) {
        /**
         * Its payment property resolves to Payload.Payment, the same type as the payload-level
         * payment, so both can be read by one code path.
         */
        data class Subscription(
            @SerializedName("alpha2Code")
            val alpha2Code: String?,
            @SerializedName("endDate")
            val endDate: LocalDateTime?,
            @SerializedName("monthlyRate")
            val monthlyRate: Int?,
            @SerializedName("payment")
            val payment: Payment?,
            @SerializedName("period")
            val period: SubscriptionPeriod?,
            @SerializedName("phoneNumber")
            val phoneNumber: String?,
            @SerializedName("startDate")
            val startDate: LocalDateTime?,
            @SerializedName("state")
            val state: BratevoNumberState?,
            @SerializedName("subscriptionFee")
            val subscriptionFee: Double?,
            @SerializedName("subscriptionId")
            val subscriptionId: String?,
            @SerializedName("suspendedUntilDate")
            val suspendedUntilDate: LocalDateTime?,
            @SerializedName("yearlyRate")
            val yearlyRate: Int?
        )

        /**
         * items holds Item entries, each with its own totals and a sequence number; nothing here
         * orders the list by sequence, so it stays in JSON order.
         */
        data class Payment(
            @SerializedName("error")
            val error: Error?,
            @SerializedName("paymentMethodId")
            val paymentMethodId: String?,
            @SerializedName("totalAmount")
            val totalAmount: Double?,
            @SerializedName("payableAmount")
            val payableAmount: Double?,
            @SerializedName("isPaymentRequired")
            val isPaymentRequired: Boolean?,
            @SerializedName("items")
            val items: List<Item>?
        ) {
            // Keeps the provider's decline and error codes as raw strings, with no mapping to an
            // enum.
            data class Error(
                @SerializedName("providerDeclineCode")
                val providerDeclineCode: String?,
                @SerializedName("providerErrorCode")
                val providerErrorCode: String?
            )

            data class Item(
                @SerializedName("totalAmount")
                val totalAmount: Double?,
                @SerializedName("payableAmount")
                val payableAmount: Double?,
                @SerializedName("sequence")
                val sequence: Int?
            )
        }

        /**
         * Prices here are Double, while Subscription carries its monthly and yearly rates as Int.
         */
        data class Rate(
            @SerializedName("annually")
            val annually: Double?,
            @SerializedName("monthly")
            val monthly: Double?
        )

        data class Code(
            @SerializedName("discount")
            val discount: Discount?
        ) {
            /**
             * Holds both a fixed rewardAmount and a rewardPercentage; both are nullable and
             * nothing here decides which one applies.
             */
            data class Discount(
                @SerializedName("code")
                val code: String?,
                @SerializedName("endDate")
                val endDate: LocalDateTime?,
                @SerializedName("numberOfPayments")
                val numberOfPayments: Int?,
                @SerializedName("rewardAmount")
                val rewardAmount: Double?,
                @SerializedName("rewardPercentage")
                val rewardPercentage: Double?
            )
        }
    }
}
