/*
 * Message delivery states with fixed integer codes; toInt and fromInt convert between them, and
 * fromInt maps any code outside 0 to 10 to Idle with a logged warning.
 */
package com.bratevo.bratevo.domain.model.messages

import timber.log.Timber

enum class ChatMessageState(protected val mValue: Int) {
    Idle(0),
    InProgress(1),
    Delivered(2),
    NotDelivered(3),
    FileTransferError(4),
    FileTransferDone(5),
    DeliveredToUser(6),
    Displayed(7),
    FileTransferInProgress(8),
    PendingDelivery(9),
    FileTransferCancelling(10);

    fun toInt(): Int = mValue

    companion object {
        @Throws(RuntimeException::class)
        fun fromInt(value: Int): ChatMessageState =
            when (value) {
                0 -> Idle
                1 -> InProgress
                2 -> Delivered
                3 -> NotDelivered
                4 -> FileTransferError
                5 -> FileTransferDone
                6 -> DeliveredToUser
                7 -> Displayed
                8 -> FileTransferInProgress
                9 -> PendingDelivery
                10 -> FileTransferCancelling
                else -> {
                    Timber.w("Unknown ChatMessageState value: $value, falling back to Idle")
                    Idle
                }
            }
    }
}
