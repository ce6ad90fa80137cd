/*
 * Shows a loading state: a purple accent circular progress indicator, centered in a Box that fills
 * whatever space the caller's modifier allows.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun DefaultLoadingView(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // No progress value is passed, so the indicator spins indefinitely. Its stroke width comes
        // from the XS spacing token.
        CircularProgressIndicator(
            color = Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
            strokeWidth = Design.Spacing.XS.dp,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    DefaultLoadingView()
}
