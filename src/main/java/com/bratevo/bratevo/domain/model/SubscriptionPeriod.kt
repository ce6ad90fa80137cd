/*
 * Two subscription periods whose serialized text matches each constant's name exactly.
 */
package com.bratevo.bratevo.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionPeriod {
    @SerialName("MONTHLY")
    MONTHLY,
    @SerialName("ANNUALLY")
    ANNUALLY
}
