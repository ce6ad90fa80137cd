/*
 * Holds message text with from and to; the id and part fields are nullable.
 */
package com.bratevo.bratevo.domain.model

data class ChatMessageWrapperModel(
    val text: String,
    val from: String,
    val to: String,
    val uniqueMessageId: String?,
    val totalPartCount: Int?,
    val partSequenceNo: Int?
)
