/*
 * Holds the user's own numbers with the call and SMS rates shown for one conversation.
 */
package com.bratevo.bratevo.domain.usecase.messages

import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar

data class MessageDetailsResult(
    val aNumbers: List<UserNumbersModel>,
    val callRate: Dollar,
    val smsRate: Dollar,
)
