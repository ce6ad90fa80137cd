/*
 * Lets previews render content inside BratevoMobileTheme with a chosen locale, stacked top-start
 * in a Column painted with a background colour.
 */
package com.bratevo.bratevo.ui.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.theme.BratevoMobileTheme
import java.util.Locale

@Composable
fun BratevoPreview(
    locale: Locale = Locale.US,
    backgroundColor: Color = Design.Colors.Surface.Contrast.Light.color,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The theme provides the locale through LocalLocale, so the default of Locale.US sets the
    // locale for any locale-dependent text in the preview.
    BratevoMobileTheme(userLocale = locale) {
        // No size modifier is set, so the Column wraps its content and the background covers only
        // the content's bounds.
        Column(
            modifier = Modifier
                .background(backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content
        )
    }
}

/**
 * Multi-preview used on screen previews: renders the composable in the device frame with a
 * background.
 */
@Preview(showBackground = true, showSystemUi = true)
annotation class BratevoPreview
