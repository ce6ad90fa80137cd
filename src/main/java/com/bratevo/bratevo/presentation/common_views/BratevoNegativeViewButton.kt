/*
 * Draws one outlined action button from two flags. isEnabled and isLoading are folded into one
 * enabled value, and that value drives Material's enabled state, the border color and the label
 * color together, so the three cannot disagree. While loading, a spinner replaces the label.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.disabledResendCodeTextColor

/**
 * Full-width 56dp outlined button (white with a primary border and label), the negative
 * counterpart of BratevoButton. While loading it shows a spinner; a disabled or loading button
 * ignores taps.
 */
@Composable
fun BratevoNegativeViewButton(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    // Loading counts as disabled. For example, isEnabled = true and isLoading = true gives enabled
    // = false, so a second tap cannot start the action again while the first is still running.
    val enabled = isEnabled && !isLoading
    // The caller's modifier comes first in the chain, and the full width and 56dp height are added
    // after it.
    OutlinedButton(
        onClick = { onClick() },
        enabled = enabled,
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(2.dp, if (enabled) bratevoPrimaryColor else disabledResendCodeTextColor),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White)
    ) {
        // The spinner takes the label's place rather than sitting on top of it, so the button
        // keeps its fixed height while it loads.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = bratevoPrimaryColor, strokeWidth = 2.dp)
        } else {
            // This text is only drawn when not loading. Its disabled color therefore only appears
            // when isEnabled is false.
            Text(
                text = text,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    color = if (enabled) bratevoPrimaryColor else disabledResendCodeTextColor,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_bold))
                )
            )
        }
    }
}
