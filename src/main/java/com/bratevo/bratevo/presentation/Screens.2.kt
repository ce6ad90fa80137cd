package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import kotlinx.serialization.Serializable

// Navigation destinations, each of them serializable.
sealed interface Screens {
    /**
     * A null amount opens the sheet with nothing preselected.
     */
    @Serializable
    data class AutoTopUpBottomSheet(val preSelectedAmount: String? = null) : Screens

    @Serializable
    data object AutoTopUpGraph

    /**
     * BenefitCode must itself be serializable, or this destination cannot be encoded.
     */
    @Serializable
    data class BenefitCodeDetail(val benefitCode: BenefitCode, val canShowButton: Boolean) : Screens
}
