/*
 * Supplies one reusable composable lambda that draws the login flow decision loading state into a
 * padding-aware slot. Padding is applied before fillMaxSize, so the white layer covers only the
 * area inside the given insets and not the area behind them.
 */
package com.bratevo.bratevo.presentation.login.decision

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.bratevo.bratevo.ui.theme.Design

// Full-screen white loading overlay with a centered spinner; the empty click handler consumes touches.
internal val loginFlowDecisionLoadingContent: @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize()
            .background(Color.White)
            .clickable { },
    ) {
        // Centering relies on the Box scope's align; the spinner's color and stroke width come
        // from the shared Design tokens.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
            strokeWidth = Design.Spacing.XS.dp,
        )
    }
}
