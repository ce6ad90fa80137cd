/*
 * Lists three eSIM settings screens, each storing its constant name as a screenName string.
 */
package com.bratevo.bratevo.presentation.new_onboarding.settings_configuration

enum class ESimSettingsAccessibleScreens(val screenName: String) {
    LANDING("LANDING"),
    ACTIVATION("ACTIVATION"),
    GET_HELP("GET_HELP")
}
