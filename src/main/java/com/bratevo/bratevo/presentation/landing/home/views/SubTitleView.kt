/*
 * Shows a title in bold 16-size primary text, with a shimmer effect while loading.
 */
package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bratevo.bratevo.ui.theme.Design
import com.valentinilk.shimmer.shimmer

@Composable
fun SubTitle(modifier: Modifier = Modifier, title: String, isLoading: Boolean = false) {
    // The shimmer is chained after the caller's modifier, and an empty Modifier adds nothing when
    // not loading.
    Text(
        title, modifier = modifier.then(if (isLoading) Modifier.shimmer() else Modifier),
        style = Design.StyleBuilder().size16().weightBold().setColor(Design.Colors.Text.Primary).build()
    )
}
