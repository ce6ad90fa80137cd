/*
 * Carries a nullable onboarding status string, so readers must handle null.
 */
package com.bratevo.bratevo.domain.model

data class GetOnboardingResponse (
    val onboardingStatus: String?
)
