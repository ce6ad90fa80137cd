/*
 * Lists the forced onboarding steps, each with a string tag, where WELCOME alone has a null tag.
 */
package com.bratevo.bratevo.presentation.forced_onboarding

enum class ForcedOnboardingScreenType(val stringValue: String?) {
    WELCOME(null),
    REFERRAL("REFERRAL"),
    ADD_FUNDS("ADD_FUNDS"),
    ESIM_ACTIVATION("ESIM_ACTIVATION"),
    ESIM_CONFIGURATION("ESIM_CONFIGURATION")
}
