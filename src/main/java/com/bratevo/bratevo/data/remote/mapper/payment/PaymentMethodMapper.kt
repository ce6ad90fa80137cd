/*
 * Maps a payment method response to a credit card model. A missing id, last4 or bin becomes an
 * empty string, and missing links become an empty list. Expiry comes from isExpired called on the
 * response.
 */
package com.bratevo.bratevo.data.remote.mapper.payment

import com.bratevo.bratevo.common.isExpired
import com.bratevo.bratevo.data.remote.response.payment.PaymentMethodResponse
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel

fun PaymentMethodResponse.toCreditCardModel(): PaymentMethodModel.CreditCard =
    PaymentMethodModel.CreditCard(
        id = id ?: "",
        isExpired = isExpired(),
        last4 = last4 ?: "",
        binNumber = bin ?: "",
        linkedTo = linkedInto ?: listOf()
    )
