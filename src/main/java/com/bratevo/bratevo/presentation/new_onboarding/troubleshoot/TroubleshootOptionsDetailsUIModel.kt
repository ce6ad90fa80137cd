/*
 * Troubleshooting option details: optional styled text plus a flag for showing VPN settings.
 */
package com.bratevo.bratevo.presentation.new_onboarding.troubleshoot

import androidx.compose.ui.text.AnnotatedString

data class TroubleshootOptionsDetailsUIModel(
    val text: AnnotatedString?,
    val shouldShowVpnSettings: Boolean
)
