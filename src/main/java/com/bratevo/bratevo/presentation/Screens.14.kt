package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.presentation.payment.PaymentFlowSubScreen
import kotlinx.serialization.Serializable

sealed interface Screens {
    @Serializable
    data class PayGPlanDetail(
        val countryCode: String,
        val isPayG: Boolean,
        val isDataAvailable: Boolean
    ) : Screens

    @Serializable
    data object PayG : Screens

    @Serializable
    data class PaymentFlowScreen(val subScreen: PaymentFlowSubScreen) : Screens

    @Serializable
    data class OneTimeCodeSuccess(val benefitCode: BenefitCode) : Screens
}
