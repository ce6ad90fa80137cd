/*
 * Holds two composable lambdas as top-level values: one emits nothing, the other draws the top-bar
 * logo.
 */
package com.bratevo.bratevo.presentation.new_onboarding.preview_step

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R

internal val lambda1: @Composable () -> Unit = {}

/**
 * The offset shifts the drawn logo 4 dp left without changing the space its layout reserves.
 */
internal val lambda2: @Composable () -> Unit = {
    Image(
        painterResource(R.drawable.bratevo_topbar_logo),
        "Globetrek",
        modifier = Modifier.offset(x = -4.dp)
    )
}
