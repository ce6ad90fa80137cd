/*
 * Lists the reasons a user can choose when removing a verified number.
 */
package com.bratevo.bratevo.domain.model

enum class VerifyNumberRemoveReason {
    NO_LONGER_USING, SERVICE_QUALITY_NOT_RELIABLE, SWITCHING_TO_DIFFERENT_APP, PREFER_BRATEVO_NUMBER
}
