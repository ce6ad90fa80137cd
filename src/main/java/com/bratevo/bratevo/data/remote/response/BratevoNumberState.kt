/*
 * Lists the states a number can take, and kotlinx.serialization matches each constant by its name.
 */
package com.bratevo.bratevo.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
enum class BratevoNumberState {
    ACTIVE,
    PAYMENT_WAITING,
    SUSPENDED,
    CANCELLED,
    CANCELLED_HOLD,
    EXPIRED,
}
