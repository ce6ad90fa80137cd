/*
 * Models a purchased phone number as an id and a number plus exactly one of six subscription
 * states. All six states share a period, fee and start date through the Status interface, so
 * callers can read these without checking the subtype. Each subtype adds its own dates. The whole
 * tree is serializable with kotlinx.serialization. The sealed hierarchy is encoded
 * polymorphically, with the concrete subtype recorded so that decoding rebuilds the right class.
 */
package com.bratevo.bratevo.domain.model.phone_number

import com.bratevo.bratevo.domain.model.LocalDateTimeSerializer
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.dollar.DollarSerializer
import kotlinx.serialization.Serializable
import java.time.LocalDateTime

/**
 * phoneNumber has no custom serializer, so PhoneNumber must be serializable by itself. A state
 * change is a copy with a new status, because every field is immutable.
 */
@Serializable
data class PurchasedPhoneNumber(
    val id: String,
    val phoneNumber: PhoneNumber,
    val status: Status,
) {
    /**
     * By default the library stores each subtype's fully qualified class name as the
     * discriminator, so renaming or moving a subtype stops earlier encoded data from decoding.
     */
    @Serializable
    sealed interface Status {
        /**
         * These abstract properties carry no serializer annotations. The encoder uses each
         * subtype's overriding constructor property, so a new subtype must repeat the
         * LocalDateTimeSerializer and DollarSerializer annotations.
         */
        val startDate: LocalDateTime
        val subscriptionPeriod: SubscriptionPeriod
        val fee: Dollar

        /**
         * Active and PaymentWaiting have identical fields, so code must tell them apart by type,
         * not by content.
         */
        @Serializable
        data class Active(
            override val subscriptionPeriod: SubscriptionPeriod,
            @Serializable(with = DollarSerializer::class)
            override val fee: Dollar,
            @Serializable(with = LocalDateTimeSerializer::class)
            override val startDate: LocalDateTime,
            @Serializable(with = LocalDateTimeSerializer::class)
            val nextBillingDate: LocalDateTime,
        ) : Status

        @Serializable
        data class PaymentWaiting(
            override val subscriptionPeriod: SubscriptionPeriod,
            @Serializable(with = DollarSerializer::class)
            override val fee: Dollar,
            @Serializable(with = LocalDateTimeSerializer::class)
            override val startDate: LocalDateTime,
            @Serializable(with = LocalDateTimeSerializer::class)
            val nextBillingDate: LocalDateTime,
        ) : Status

        @Serializable
        data class Expired(
            override val subscriptionPeriod: SubscriptionPeriod,
            @Serializable(with = DollarSerializer::class)
            override val fee: Dollar,
            @Serializable(with = LocalDateTimeSerializer::class)
            override val startDate: LocalDateTime,
            @Serializable(with = LocalDateTimeSerializer::class)
            val expiredDate: LocalDateTime,
        ) : Status

        @Serializable
        data class Cancelled(
            override val subscriptionPeriod: SubscriptionPeriod,
            @Serializable(with = DollarSerializer::class)
            override val fee: Dollar,
            @Serializable(with = LocalDateTimeSerializer::class)
            override val startDate: LocalDateTime,
            @Serializable(with = LocalDateTimeSerializer::class)
            val endDate: LocalDateTime,
        ) : Status

        /**
         * Unlike Cancelled, this state keeps both the end date and a later expiration date.
         */
        @Serializable
        data class CancelledAndHold(
            override val subscriptionPeriod: SubscriptionPeriod,
            @Serializable(with = DollarSerializer::class)
            override val fee: Dollar,
            @Serializable(with = LocalDateTimeSerializer::class)
            override val startDate: LocalDateTime,
            @Serializable(with = LocalDateTimeSerializer::class)
            val endDate: LocalDateTime,
            @Serializable(with = LocalDateTimeSerializer::class)
            val expirationDate: LocalDateTime,
        ) : Status

        /**
         * This state pairs a suspension date with an expiration date.
         */
        @Serializable
        data class Suspended(
            override val subscriptionPeriod: SubscriptionPeriod,
            @Serializable(with = DollarSerializer::class)
            override val fee: Dollar,
            @Serializable(with = LocalDateTimeSerializer::class)
            override val startDate: LocalDateTime,
            @Serializable(with = LocalDateTimeSerializer::class)
            val suspensionDate: LocalDateTime,
            @Serializable(with = LocalDateTimeSerializer::class)
            val expirationDate: LocalDateTime,
        ) : Status
    }
}
