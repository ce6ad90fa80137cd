/*
 * Full-screen overlay shown while loading; both variants fill the screen and add a no-op click
 * handler so taps do not reach the content underneath.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun LoadingView(isInvisible: Boolean = false) {
    // The invisible variant draws nothing but still consumes clicks, blocking input without
    // dimming the screen.
    if (isInvisible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    onClick = { /* prevent click events while loading */ }),
            contentAlignment = Alignment.Center,
            content = { }
        )
    } else {
        // The visible variant dims the screen with black at 40% alpha and centers a purple spinner
        // whose stroke width is the extra-small spacing token.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(0.4f))
                .clickable(
                    onClick = { /* prevent click events while loading */ }),
            contentAlignment = Alignment.Center,
            content = {
                CircularProgressIndicator(
                    color = Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
                    strokeWidth = Design.Spacing.XS.dp
                )
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    LoadingView()
}
