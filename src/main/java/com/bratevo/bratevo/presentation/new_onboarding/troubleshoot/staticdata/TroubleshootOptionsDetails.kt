/*
 * Holds an optional styled text together with a flag for showing VPN settings.
 */
package com.bratevo.bratevo.presentation.new_onboarding.troubleshoot.staticdata

import androidx.compose.ui.text.AnnotatedString

data class TroubleshootOptionsDetails(
    val text: AnnotatedString?,
    val shouldShowVpnSettings: Boolean
)
