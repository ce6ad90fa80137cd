package com.bratevo.bratevo.domain.model.payment

import com.bratevo.bratevo.R

/**
 * String resource for a payment provider failure. A known decline code wins over a known error
 * code; when neither is known the generic unable-to-process message is used.
 */
fun getPaymentErrorMessage(errorCode: String?, declineCode: String?): Int {
    val byDeclineCode = StripeErrorCodes.entries.find { it.serverId == declineCode }
    val byErrorCode = StripeErrorCodes.entries.find { it.serverId == errorCode }
    return (byDeclineCode ?: byErrorCode)?.resourceId
        ?: R.string.payment_flow_payment_unable_to_process_error
}
