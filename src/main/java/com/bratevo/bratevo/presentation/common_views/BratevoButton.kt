/*
 * Wraps the Material 3 Button in the app's primary colour, with 8dp rounded corners and a loading
 * state that the caller's two flags control; the button keeps no state of its own.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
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
 * Full-width 56dp primary button of the older screens. While loading it shows a spinner instead
 * of the label; a disabled or loading button ignores taps.
 */
@Composable
fun BratevoButton(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    // Because loading also turns enabled off, a loading button takes the disabled container
    // colour: isEnabled=true with isLoading=true gives enabled=false, so the spinner sits on
    // disabledResendCodeTextColor, not on bratevoPrimaryColor.
    Button(
        onClick = { onClick() },
        enabled = isEnabled && !isLoading,
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = bratevoPrimaryColor,
            disabledContainerColor = disabledResendCodeTextColor,
        )
    ) {
        // The loading branch takes precedence over the label, whatever the text holds, and the
        // fixed 56dp height keeps the button the same size when the content switches.
        if (isLoading) {
            // A 24dp white spinner with a 2dp stroke fits inside the 56dp height.
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            // lineHeight equals fontSize (16sp), so the label gets no extra leading and stays
            // centred in the button.
            Text(
                text = text,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_bold))
                )
            )
        }
    }
}
