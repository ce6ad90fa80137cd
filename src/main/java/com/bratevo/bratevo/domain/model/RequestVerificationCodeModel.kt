package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.presentation.verify_account.ResendCodeInformationType
import kotlin.random.Random
import kotlinx.serialization.Serializable

/**
 * Serializable with defaults, so a missing field decodes as Default type, zero attempts and zero
 * seconds remaining.
 */
@Serializable
data class RequestVerificationCodeModel(
    val type: ResendCodeInformationType = ResendCodeInformationType.Default,
    val resendCodeAttempt: Int = 0,
    val resendCodeRemainingSeconds: Long = 0,
) {
    // Never equal to another instance, so every emitted value counts as a change
    override fun hashCode(): Int {
        return Random.Default.nextInt()
    }

    override fun equals(other: Any?): Boolean {
        // False even when compared with itself, so lookups in sets or maps never find an instance.
        return false
    }
}
