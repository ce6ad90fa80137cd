/*
 * Fixed set of reasons recorded for cancelling a Bratevo number.
 */
package com.bratevo.bratevo.domain.model.phone_number

enum class CancelBratevoNumberReason {
    NO_LONGER_NEED,
    TOO_EXPENSIVE,
    SERVICE_QUALITY_NOT_RELIABLE,
    SWITCHING_TO_DIFFERENT_APP
}
