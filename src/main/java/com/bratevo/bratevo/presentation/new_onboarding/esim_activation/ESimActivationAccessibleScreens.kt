/*
 * Enumerates six eSIM activation screens; every screenName string is the same text as its
 * constant's own name.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

enum class ESimActivationAccessibleScreens(
    val screenName: String
) {
    PREVIEW("PREVIEW"),
    LANDING("LANDING"),
    ACTIVATION("ACTIVATION"),
    ACTIVATION_ERROR("ACTIVATION_ERROR"),
    ACTIVATION_SIM_AVAILABILITY_ERROR("ACTIVATION_SIM_AVAILABILITY_ERROR"),
    GET_HELP("GET_HELP")
}
