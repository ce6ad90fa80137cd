/*
 * Keeps one shared composable that draws a black close icon, ready to pass as a button's content.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object `ComposableSingletons$OneTimeSetupReferralSuccessScreenKt` {

    /**
     * The "Close" description gives screen readers a label, since the icon shows no text.
     */
    internal val lambda_1 : @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = Color.Black
        )
    }
}
