/*
 * Supplies two composables for the wallet tab: one draws a logo image from a drawable resource,
 * the other draws nothing.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bratevo.bratevo.R

@Composable
fun WalletTabLogoLambda() {
    // The content description gives accessibility services a text label for the logo.
    Image(
        painter = painterResource(id = R.drawable.bratevo_topbar_logo),
        contentDescription = "Bratevo",
    )
}

/**
 * As an extension on AnimatedVisibilityScope, this can only be called where that scope is the
 * receiver.
 */
@Composable
fun AnimatedVisibilityScope.WalletTabAnimatedLambda() {
    // Intentionally renders no content
}
