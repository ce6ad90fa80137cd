/*
 * Promo billing periods, serializable so kotlinx.serialization encodes each by its constant name.
 */
package com.bratevo.bratevo.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class NumberPromoSubscriptionPeriod {
    MONTHLY, ANNUALLY, MONTHLY_ANNUALLY
}
